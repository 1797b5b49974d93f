/*
 * Checks, on a tall phone-sized screen, the floors the personal page builds from the default
 * server data: the service grid and its full list, the banner carousel, the assets, the survey
 * entry, the coupon pop-up, the header theme and the page event. Each test reloads the data, may
 * edit a floor or the user in place, and launches the page through Screens. It then taps views and
 * reads the Intents those taps queued, or the lines logged under the JDMta tag. tapAndGetStarted
 * and refresh are the shared steps: the first empties the Intent queue before a tap, and the
 * second reloads the page by pull-to-refresh.
 */
package com.weltetia.global.bundles.personal.dynamic;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshLoadMoreRecyclerView;
import com.weltetia.global.amon.globalsdk.widget.CarouselView;
import com.weltetia.global.bundles.personal.PersonalHomeActivity;
import com.weltetia.global.bundles.personal.Screens;
import com.weltetia.global.bundles.personal.favorite.sku.ServiceCardActivity;
import com.weltetia.global.bundles.personal.feature.R;
import com.weltetia.global.bundles.personal.view.view.PropertyItemView;
import com.weltetia.jdsdk.network.toolbox.ServerStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The personal page's own floors: service grid and its "more" page, banners, assets, survey entry, coupon pop-up and theme. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2400dp")
public class DynamicFloorsTest {

    /**
     * Runs before every test, so each test starts from the data loadDefault provides before it
     * changes anything; allowNextJump is also called here, ahead of any launch.
     */
    @Before
    public void seed() throws Exception {
        ServerStandIn.getInstance().loadDefault();
        Screens.allowNextJump();
    }

    /**
     * Walks the floors of the page stored under myJdMenu.style and returns the data object of the
     * floor whose mId matches. Tests edit that object in place before Screens.launch, so the page
     * is built from the edited floor. An unknown mId throws an AssertionError carrying the id, so
     * a renamed floor fails here rather than later as a missing view.
     */
    private static JSONObject floorData(String mId) {
        for (Object f : ServerStandIn.getInstance().state().getJSONObject("pages").getJSONObject("myJdMenu.style").getJSONArray("floors")) {
            if (mId.equals(((JSONObject) f).getString("mId"))) {
                return ((JSONObject) f).getJSONObject("data");
            }
        }
        throw new AssertionError(mId);
    }

    /** The next started Intent, after dropping those started before. */
    private static Intent tapAndGetStarted(View view) {
        // Empties every Intent queued so far, so the one read after the tap can only come from
        // this tap; the result is null if the tap started nothing.
        while (Screens.nextStarted() != null) {
        }
        Screens.tap(view);
        return Screens.nextStarted();
    }

    /** The cell (icon, corner, badge, title) of the service titled so. */
    private static View serviceCell(View root, String title) {
        // The title's parent is the whole cell, so the cell's other views can be found by id from
        // it.
        return (View) Screens.findText(root, title).getParent();
    }

    private static Activity refresh(Activity activity) {
        // setRefreshing starts a pull-to-refresh reload of the page, and idle lets it finish
        // before the caller reads views. The activity is returned so that calls can be chained, as
        // in refresh(activity).findViewById.
        Screens.find(activity.getWindow().getDecorView(), PullToRefreshLoadMoreRecyclerView.class).setRefreshing();
        Screens.idle();
        return activity;
    }

    @Test
    public void serviceGridShowsOneRowAndATapOpensTheServiceAndHidesItsCornerMark() {
        View root = Screens.launch().getWindow().getDecorView();
        assertNotNull(Screens.findText(root, "Help center"));
        assertNotNull(Screens.findText(root, "My coupons"));
        assertNull("line_num 1 keeps four services", Screens.findText(root, "Followed stores"));
        // Both views are checked before any tap, so the GONE check further down proves that the
        // tap changed the view.
        assertEquals(View.VISIBLE, serviceCell(root, "Customer service").findViewById(R.id.ez).getVisibility());
        assertEquals(View.VISIBLE, serviceCell(root, "My coupons").findViewById(R.id.ey).getVisibility());

        Intent coupons = tapAndGetStarted(Screens.findText(root, "My coupons"));
        assertEquals("router://JDMyCouponModule?fromWhere=MyJD", coupons.getDataString());
        assertEquals(View.GONE, serviceCell(root, "My coupons").findViewById(R.id.ey).getVisibility());
        // The tap also records the service's tag in the my_saveArr preferences under
        // mServiceIDTags; on failure, the assertion message prints the whole stored string.
        String seen = RuntimeEnvironment.getApplication().getSharedPreferences("my_saveArr", Context.MODE_PRIVATE)
                .getString("mServiceIDTags", "");
        assertTrue(seen, seen.contains("youhuiquan"));

        // Help center opens through the WEB action with its page in the url extra, unlike My
        // coupons, which carries a router URI as its data.
        Intent help = tapAndGetStarted(Screens.findText(root, "Help center"));
        assertEquals("com.weltetia.intent.WEB", help.getAction());
        assertEquals("https://help.example/", help.getStringExtra("url"));
    }

    @Test
    public void moreLinkShowsAllServicesWhoseTapsWorkBehindLogin() throws Exception {
        // The user is signed out, so the Feedback tap below has to pass through login.
        ServerStandIn.getInstance().setSignedInUser(null);
        View page = Screens.launch().getWindow().getDecorView();
        Screens.tap(Screens.findText(page, "All"));
        // follow starts the screen named by the tap's Intent; the grid's All link leads to
        // ServiceCardActivity.
        Activity more = Screens.follow();
        assertTrue(more instanceof ServiceCardActivity);
        View root = more.getWindow().getDecorView();
        assertNotNull(Screens.findText(root, "My services"));
        // Followed stores appears here even though the one-row grid on the personal page leaves it
        // out, so this page is not limited by line_num.
        assertNotNull(Screens.findText(root, "Followed stores"));

        // Empties the Intents queued by earlier steps, so the two reads below belong to the
        // Feedback tap.
        while (Screens.nextStarted() != null) {
        }
        Screens.tap(Screens.findText(root, "Feedback"));
        // The tap queues two Intents in this order: the feedback page first, then login. After the
        // tap, a user is signed in again.
        assertEquals("https://help.example/feedback", Screens.nextStarted().getStringExtra("url"));
        assertEquals("com.weltetia.intent.LOGIN", Screens.nextStarted().getAction());
        assertEquals("mali_2024", ServerStandIn.getInstance().signedInUser());
        assertEquals(View.GONE, serviceCell(root, "Feedback").findViewById(R.id.ey).getVisibility());
    }

    @Test
    public void missingLineNumShowsAllServices() {
        // Without line_num the grid shows every service, so services beyond the first four, such
        // as Addresses and Feedback, appear on the page itself.
        floorData("THServiceFloor").getJSONObject("extend").remove("line_num");
        View root = Screens.launch().getWindow().getDecorView();
        assertNotNull(Screens.findText(root, "Addresses"));
        assertNotNull(Screens.findText(root, "Feedback"));
    }

    @Test
    public void bannersScrollByThemselvesAndATapOpensTheBannersTarget() {
        View root = Screens.launch().getWindow().getDecorView();
        // The carousel's ViewPager holds the banner pages, and currentPage picks the one on
        // screen.
        ViewPager pager = ((CarouselView) root.findViewById(R.id.i)).getViewPager();
        Intent first = tapAndGetStarted(currentPage(pager));
        assertEquals("https://promo.example/summer-sale", first.getStringExtra("url"));

        // Three seconds of main-looper time must advance the carousel by exactly one page.
        int page = pager.getCurrentItem();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(page + 1, pager.getCurrentItem());
        // The frames drawn within the next second finish the scroll's animation.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // computeScroll applies the scroller's position to the pager, so getScrollX settles on the
        // new page's left edge, which currentPage needs in order to find that page.
        pager.computeScroll();
        pager.computeScroll();
        Intent second = tapAndGetStarted(currentPage(pager));
        assertEquals("router://JDMyCouponModule?fromWhere=MyJD", second.getDataString());
    }

    /**
     * Pages sit side by side, so the page on screen is the child whose left edge equals the
     * pager's scrollX. For example, with pages W pixels wide, the second page's left edge is W,
     * and scrollX is W while that page is shown. This throws if the scroll has not settled on any
     * page edge.
     */
    private static View currentPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no current page");
    }

    @Test
    public void emptyBannerListHidesTheFloor() {
        // Clearing chindItemList leaves the floor with no banners, yet the page must still build
        // the remaining floors.
        floorData("THScrollBannerFloor").getJSONArray("chindItemList").clear();
        Activity activity = Screens.launch();
        assertFalse(activity.findViewById(R.id.i).isShown());
        assertNotNull(Screens.findText(activity.getWindow().getDecorView(), "My services"));
    }

    @Test
    public void assetsShowTheUsersValuesAndOpenThem() {
        Activity activity = Screens.launch();
        // Each of the three asset views shows its value in the child with id er; for points, that
        // is 1280 from the default user.
        PropertyItemView points = activity.findViewById(R.id.en);
        assertEquals("1280", ((TextView) points.findViewById(R.id.er)).getText().toString());
        assertEquals("4", ((TextView) activity.findViewById(R.id.em).findViewById(R.id.er)).getText().toString());
        View wallet = activity.findViewById(R.id.eo);
        assertEquals("\u0e3f350.00", ((TextView) wallet.findViewById(R.id.er)).getText().toString());

        // Changing the stored user value and refreshing shows 1300, so the assets are read again
        // on each refresh rather than kept from launch.
        ServerStandIn.getInstance().user().getJSONObject("assets").put("jingdou", 1300);
        refresh(activity);
        assertEquals("1300", ((TextView) points.findViewById(R.id.er)).getText().toString());

        // Clearing the log first means logged sees only the events from the taps below.
        ShadowLog.clear();
        assertEquals("https://points.example/", tapAndGetStarted(points).getStringExtra("url"));
        assertTrue(logged("event=MyJD_JDbean"));
        assertEquals("router://JDMyCouponModule?fromWhere=MyJD", tapAndGetStarted(activity.findViewById(R.id.em)).getDataString());
        // The wallet uses its own DOFIN_WEB action rather than WEB, still with its page in the url
        // extra.
        Intent dofin = tapAndGetStarted(wallet);
        assertEquals("com.weltetia.intent.DOFIN_WEB", dofin.getAction());
        assertEquals("https://wallet.example/", dofin.getStringExtra("url"));
    }

    /**
     * True when any message logged under the JDMta tag contains the text as a substring.
     */
    private static boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("JDMta")) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void surveyEntryOpensTheSurveyAndClosingItStopsTheOffer() {
        Activity activity = Screens.launch();
        View entry = activity.findViewById(R.id.et);
        assertEquals(View.VISIBLE, entry.getVisibility());
        Intent survey = tapAndGetStarted(entry);
        assertEquals("https://survey.example/nps?source=1", survey.getStringExtra("url"));

        // Tapping the view with id bc hides the entry at once and clears surveyOpen on the server.
        // The refresh afterwards confirms that the entry stays hidden once the server no longer
        // offers it.
        Screens.tap(activity.findViewById(R.id.bc));
        assertEquals(View.GONE, entry.getVisibility());
        assertFalse(ServerStandIn.getInstance().user().getBooleanValue("surveyOpen"));
        assertEquals(View.GONE, refresh(activity).findViewById(R.id.et).getVisibility());
    }

    @Test
    public void pageUpdateShowsTheWaitingCouponsOnce() {
        Activity activity = Screens.launch();
        // Launching alone shows the coupon dialog listing both waiting coupons and empties the
        // server's popupCoupons list.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        String message = String.valueOf(shadowOf(dialog).getMessage());
        assertTrue(message, message.contains("50 off orders over 500") && message.contains("Free shipping this week"));
        assertTrue(ServerStandIn.getInstance().user().getJSONArray("popupCoupons").isEmpty());

        // After a refresh the latest dialog is still the same object, so no second pop-up was
        // shown.
        refresh(activity);
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void headerShowsTheThemeBackground() throws Exception {
        // NATIVE graphics mode makes draw paint real pixels, so the centre pixel holds the
        // background's actual colour.
        ImageView background = Screens.launch().findViewById(R.id.dl);
        int color = 0;
        // Polls up to 50 times, 100 ms apart, because the expected colour appears only after later
        // looper work; the loop stops as soon as the centre pixel matches.
        for (int i = 0; i < 50 && color != 0xFF6A1B9A; i++) {
            Thread.sleep(100);
            Screens.idle();
            Bitmap shot = Bitmap.createBitmap(background.getWidth(), background.getHeight(), Bitmap.Config.ARGB_8888);
            background.draw(new Canvas(shot));
            color = shot.getPixel(shot.getWidth() / 2, shot.getHeight() / 2);
        }
        // Comparing hex strings makes a failure print both colours in readable form.
        assertEquals(Integer.toHexString(0xFF6A1B9A), Integer.toHexString(color));
    }

    @Test
    public void pageEventIsSentOncePerResume() {
        // setup creates, starts and resumes the activity once, and pause then resume adds a second
        // resume, so exactly two page events must be logged.
        ActivityController<PersonalHomeActivity> controller = Robolectric.buildActivity(PersonalHomeActivity.class).setup();
        Screens.idle();
        controller.pause().resume();
        Screens.idle();
        int sent = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("JDMta")) {
            if (item.msg.contains("event=MyJD_Main page=DynamicPersonalFragment")) {
                sent++;
            }
        }
        assertEquals(2, sent);
    }
}
