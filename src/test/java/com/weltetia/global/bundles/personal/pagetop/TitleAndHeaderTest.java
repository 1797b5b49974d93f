/*
 * Tests cover the personal page's title bar and header floor, signed in and signed out. Each test
 * seeds ServerStandIn, may sign the user out or edit the profile, and launches the page. It then
 * taps, scrolls with scrollByHeader or reloads with refresh, and checks visibilities, texts, image
 * addresses and the Intents started. shown and refresh are also used by AvatarTest and
 * DeliveriesTest, so changing them changes those tests too.
 */
package com.weltetia.global.bundles.personal.pagetop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.handmark.pulltorefresh.library.PullToRefreshLoadMoreRecyclerView;
import com.weltetia.common.login.LoginUserHelper;
import com.weltetia.global.bundles.personal.Screens;
import com.weltetia.global.bundles.personal.favorite.shop.FavoriteShopActivity;
import com.weltetia.global.bundles.personal.favorite.sku.FavoriteSkuActivity;
import com.weltetia.global.bundles.personal.feature.R;
import com.weltetia.global.bundles.personal.history.HistoryListActivity;
import com.weltetia.jdsdk.network.toolbox.ServerStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The personal page's title bar and header floor, signed in and signed out. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2400dp")
public class TitleAndHeaderTest {

    /**
     * These two screens are compared by class name as strings rather than through class
     * references.
     */
    private static final String PROFILE = "com.weltetia.global.bundles.personal.usermanager.view.activity.PersonalInfoSecActivity";
    private static final String SETTINGS = "com.weltetia.global.bundles.personal.setting.view.activity.MoreSettingActivity";

    @Before
    public void seed() {
        ServerStandIn.getInstance().loadDefault();
    }

    /** A Fresco view's controller as text, which names the image address the view was last given. */
    static String shown(View view) {
        // String.valueOf turns a view with no controller into "null", so a contains check fails
        // instead of throwing.
        return String.valueOf(((SimpleDraweeView) view).getController());
    }

    static void refresh(Activity activity) {
        ((PullToRefreshLoadMoreRecyclerView) activity.findViewById(R.id.d4)).setRefreshing();
        Screens.idle();
    }

    private static String smallAvatar() {
        return ServerStandIn.getInstance().user().getJSONObject("profile").getJSONObject("imageUrls").getString("small");
    }

    private static View messageDot(Activity activity) {
        // The dot is found by position as the group's second child, so reordering that group
        // breaks these checks.
        return ((ViewGroup) activity.findViewById(R.id.b5)).getChildAt(1);
    }

    /** Scrolls the page by part of its first row (the header floor). */
    static void scrollByHeader(Activity activity, float part) {
        RecyclerView list = ((PullToRefreshLoadMoreRecyclerView) activity.findViewById(R.id.d4)).getRefreshableView();
        // The distance is a share of the header's height; for example a 1000 px header with part
        // 0.125 scrolls 125 px, truncated to whole pixels.
        list.scrollBy(0, (int) (list.getChildAt(0).getHeight() * part));
        Screens.idle();
    }

    @Test
    public void titleOpensSettingsAndReadsTheMessages() {
        Activity activity = Screens.launch();
        // The title's avatar is loaded from the small image address, not the big one.
        assertTrue(shown(activity.findViewById(R.id.b4)).contains(smallAvatar()));

        Screens.tap(activity.findViewById(R.id.b8));
        assertEquals(SETTINGS, Screens.nextStarted().getComponent().getClassName());

        assertEquals(View.VISIBLE, messageDot(activity).getVisibility());
        Screens.tap(activity.findViewById(R.id.b5));
        assertEquals("com.weltetia.intent.MESSAGE_CENTER", Screens.nextStarted().getAction());
        // Opening the messages marks them read on the server: unread drops to 0 and lastReadNotice
        // records a message.
        assertEquals(0, ServerStandIn.getInstance().user().getIntValue("unreadMessages"));
        assertTrue(ServerStandIn.getInstance().user().getJSONObject("lastReadNotice").containsKey("message"));
        refresh(activity);
        // The dot reflects the server only after a reload, which is why refresh comes before this
        // check.
        assertEquals(View.GONE, messageDot(activity).getVisibility());
    }

    @Test
    @Config(qualifiers = "w411dp-h640dp")
    public void titleFadesInWithTheScrollAndItsAvatarOpensTheProfile() {
        ServerStandIn.getInstance().user().getJSONObject("profile").put("petName", "Noi");
        Activity activity = Screens.launch();
        View avatar = activity.findViewById(R.id.b4);
        View bar = activity.findViewById(R.id.b7);
        // At the top of the page the title's avatar is hidden.
        assertEquals(View.INVISIBLE, avatar.getVisibility());

        // Scrolling by 1/8 of the header leaves the bar only partly opaque, with alpha strictly
        // between 0 and 255, and the avatar still hidden.
        scrollByHeader(activity, 0.125f);
        int alpha = ((ColorDrawable) bar.getBackground()).getAlpha();
        assertTrue("alpha " + alpha, alpha > 0 && alpha < 255);
        assertEquals(View.INVISIBLE, avatar.getVisibility());

        // Scrolls add up, so this brings the total to 3/8 of the header: the bar is then fully
        // opaque and the avatar and pet name are shown.
        scrollByHeader(activity, 0.25f);
        assertEquals(255, ((ColorDrawable) bar.getBackground()).getAlpha());
        assertEquals(View.VISIBLE, avatar.getVisibility());
        TextView name = activity.findViewById(R.id.b6);
        assertEquals(View.VISIBLE, name.getVisibility());
        assertEquals("Noi", name.getText().toString());
        Screens.tap(avatar);
        assertEquals(PROFILE, Screens.nextStarted().getComponent().getClassName());

        ServerStandIn.getInstance().setSignedInUser(null);
        refresh(activity);
        // After sign-out and a refresh the name view is emptied rather than keeping the old name.
        assertEquals("", name.getText().toString());
    }

    @Test
    public void titleTakesTheDefaultAvatarAfterSignOut() {
        Activity activity = Screens.launch();
        String avatar = smallAvatar();
        assertTrue(shown(activity.findViewById(R.id.b4)).contains(avatar));

        ServerStandIn.getInstance().setSignedInUser(null);
        refresh(activity);
        // After sign-out the title's avatar no longer shows the user's small image.
        assertFalse(shown(activity.findViewById(R.id.b4)).contains(avatar));
        assertEquals(View.GONE, messageDot(activity).getVisibility());
    }

    @Test
    @Config(qualifiers = "w411dp-h640dp")
    public void signedOutTitleAsksForLogin() {
        ServerStandIn.getInstance().setSignedInUser(null);
        Activity activity = Screens.launch();
        assertEquals(View.GONE, messageDot(activity).getVisibility());

        // Half a header scroll makes the title's name view available to tap.
        scrollByHeader(activity, 0.5f);
        Screens.tap(activity.findViewById(R.id.b6));
        assertEquals(LoginUserHelper.ACTION_LOGIN, Screens.nextStarted().getAction());
        // A signed-out tap starts only the login page, with nothing started after it.
        assertNull(Screens.nextStarted());
    }

    @Test
    public void headerShowsTheUserAndOpensEachList() {
        Activity activity = Screens.launch();
        JSONObject user = ServerStandIn.getInstance().user();
        assertEquals("Mali", ((TextView) activity.findViewById(R.id.ft)).getText().toString());
        // Each header count equals the size of the matching array in the user's data.
        assertEquals(String.valueOf(user.getJSONArray("favoriteSkus").size()), ((TextView) activity.findViewById(R.id.dv)).getText().toString());
        assertEquals(String.valueOf(user.getJSONArray("favoriteShops").size()), ((TextView) activity.findViewById(R.id.dt)).getText().toString());
        assertEquals(String.valueOf(user.getJSONArray("history").size()), ((TextView) activity.findViewById(R.id.jg)).getText().toString());
        assertTrue(shown(activity.findViewById(R.id.dk)).contains(user.getJSONObject("profile").getJSONObject("imageUrls").getString("big")));
        assertEquals(View.GONE, activity.findViewById(R.id.dr).getVisibility());
        // The background keeps its picture's shape, widened past the sides of the narrower view.
        Drawable background = ((ImageView) activity.findViewById(R.id.dl)).getDrawable();
        // The ratio of the drawn bounds must match the picture's own ratio within 0.02; for
        // example a 1000×500 picture gives 2.0, so the bounds must fall between 1.98 and 2.02.
        assertEquals(background.getIntrinsicWidth() / (float) background.getIntrinsicHeight(),
                background.getBounds().width() / (float) background.getBounds().height(), 0.02f);

        Screens.tap(activity.findViewById(R.id.dv));
        assertEquals(FavoriteSkuActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        Screens.tap(activity.findViewById(R.id.ds));
        assertEquals(FavoriteShopActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        Screens.tap(activity.findViewById(R.id.jg));
        assertEquals(HistoryListActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        Screens.tap(activity.findViewById(R.id.dk));
        assertEquals(PROFILE, Screens.nextStarted().getComponent().getClassName());
        // A link tap within a second of the one before (in any test) is dropped as a double tap,
        // so the badge is tapped again a second later.
        Screens.tap(activity.findViewById(R.id.dq));
        // Drains every Intent started so far, so the next read belongs only to the second tap.
        while (Screens.nextStarted() != null) {
        }
        // 1001 ms is just past the one-second window, so the second tap counts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1001));
        Screens.tap(activity.findViewById(R.id.dq));
        Intent badge = Screens.nextStarted();
        assertEquals("com.weltetia.intent.WEB", badge.getAction());
        // The web page opened is the profile's memberOpenUrl.
        assertEquals(user.getJSONObject("profile").getString("memberOpenUrl"), badge.getStringExtra("url"));
    }

    @Test
    public void signedOutHeaderShowsTheLoginPromptAndOpensListsAfterLogin() {
        ServerStandIn.getInstance().setSignedInUser(null);
        Activity activity = Screens.launch();
        assertNotNull(Screens.findText(activity.getWindow().getDecorView(), "Log in / Sign up"));
        // Signed out, every count shows the "- -" placeholder instead of a number.
        assertEquals("- -", ((TextView) activity.findViewById(R.id.dv)).getText().toString());
        assertEquals("- -", ((TextView) activity.findViewById(R.id.dt)).getText().toString());
        assertEquals("- -", ((TextView) activity.findViewById(R.id.jg)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.dq).getVisibility());

        // The most recent start comes first: the list, opened once the login page signed the user in.
        Screens.tap(activity.findViewById(R.id.du));
        assertEquals(FavoriteSkuActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        assertEquals(LoginUserHelper.ACTION_LOGIN, Screens.nextStarted().getAction());
        // The login flow leaves the seeded user signed in again.
        assertEquals(ServerStandIn.getInstance().seedUser(), ServerStandIn.getInstance().signedInUser());
    }
}
