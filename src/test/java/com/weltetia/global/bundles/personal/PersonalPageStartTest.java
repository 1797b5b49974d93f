/*
 * Robolectric tests that start the launcher against ServerStandIn's default data and judge the
 * page by its visible texts and views. They cover the served config's floors, the bundled page
 * when one served page is removed, the older page chosen by intent extra, and a PropertyItemView
 * inflated from its layout.
 */
package com.weltetia.global.bundles.personal;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.weltetia.global.amon.globalsdk.widget.CarouselView;
import com.weltetia.global.bundles.personal.feature.R;
import com.weltetia.global.bundles.personal.view.fragment.JDPersonalFragment;
import com.weltetia.global.bundles.personal.view.view.PropertyItemView;
import com.weltetia.jdsdk.network.toolbox.ServerStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The build's resources and the app's start: the personal page served by the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2400dp")
public class PersonalPageStartTest {

    @Before
    public void seed() {
        ServerStandIn.getInstance().loadDefault();
    }

    static Activity start(Intent intent) {
        return Screens.start(PersonalHomeActivity.class, intent);
    }

    @Test
    public void customViewInflatedFromItsLayoutShowsItsValues() {
        // Inflated with a null parent, so the root's layout params are dropped; only the child
        // views and their texts are checked.
        View floor = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.p, null);
        PropertyItemView item = floor.findViewById(R.id.en);
        item.setTitle("Points");
        item.setValue("120");
        // Reading the inner TextViews directly checks that setTitle writes to eq and setValue
        // writes to er.
        assertEquals("Points", ((TextView) item.findViewById(R.id.eq)).getText().toString());
        assertEquals("120", ((TextView) item.findViewById(R.id.er)).getText().toString());
    }

    @Test
    public void startShowsTheFloorsOfTheServersConfig() {
        Activity activity = start(new Intent());
        String texts = Screens.texts(activity);
        // "Mali" and "Customer service" come from the served config, while "My Q&A", which shows
        // only on the bundled page in the next test, must be absent.
        assertTrue(texts, texts.contains("Mali"));
        assertTrue(texts, texts.contains("Customer service"));
        assertFalse(texts, texts.contains("My Q&A"));
        // A CarouselView appears only with the served floors, and Screens.find returns only a
        // visible one.
        assertNotNull(Screens.find(activity.getWindow().getDecorView(), CarouselView.class));
    }

    @Test
    public void serverErrorLeavesTheBundledDefaultPage() {
        JSONObject seed = JSON.parseObject(JSON.toJSONString(ServerStandIn.getInstance().state()));
        // Removing the "myJdMenu.style" entry is how this test makes that request fail.
        seed.getJSONObject("pages").remove("myJdMenu.style");
        ServerStandIn.getInstance().load(seed.toJSONString());
        Activity activity = start(new Intent());
        String texts = Screens.texts(activity);
        // The bundled page is the reverse of the served one: "My Q&A" is shown, while "Customer
        // service" and the carousel are absent.
        assertTrue(texts, texts.contains("My Q&A"));
        assertFalse(texts, texts.contains("Customer service"));
        assertNull(Screens.find(activity.getWindow().getDecorView(), CarouselView.class));
    }

    @Test
    public void launcherHostsTheOlderPageWhenNamed() {
        // This literal must match JDPersonalFragment.class.getSimpleName(), which is what the
        // launcher compares against.
        Intent intent = new Intent().putExtra(PersonalHomeActivity.EXTRA_PAGE, "JDPersonalFragment");
        FragmentActivity activity = (FragmentActivity) start(intent);
        // The launcher puts its page in android.R.id.content, so the fragment is found by that
        // container id.
        Fragment page = activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertTrue(page instanceof JDPersonalFragment);
    }
}
