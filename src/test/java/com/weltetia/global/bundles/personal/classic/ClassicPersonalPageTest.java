/*
 * Robolectric tests for the older personal page, opened by starting PersonalHomeActivity with
 * EXTRA_PAGE naming JDPersonalFragment. Each test reloads the default ServerStandIn state, then
 * may edit it: the myJdHome.home config, the signed-in user or the profile. It then opens the page
 * or pulls to refresh, because the page reads the server when it starts and on refresh. Taps go
 * through tap, which empties the queue of started Intents first and returns only those the tap
 * started. Checks cover shown texts, view visibility, drawable resource ids, and the preference
 * keys written for red dots, the assets toggle and the config's modify time.
 */
package com.weltetia.global.bundles.personal.classic;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.drawable.ArrayDrawable;
import com.facebook.drawee.drawable.ForwardingDrawable;
import com.weltetia.common.entity.personal.BrowseHistorySwitches;
import com.weltetia.common.utils.CommonUtil;
import com.weltetia.global.bundles.personal.PersonalHomeActivity;
import com.weltetia.global.bundles.personal.Screens;
import com.weltetia.global.bundles.personal.favorite.shop.FavoriteShopActivity;
import com.weltetia.global.bundles.personal.favorite.sku.FavoriteSkuActivity;
import com.weltetia.global.bundles.personal.feature.R;
import com.weltetia.global.bundles.personal.history.HistoryListActivity;
import com.weltetia.global.bundles.personal.view.view.PersonalHomeRecyclerview;
import com.weltetia.jdsdk.network.toolbox.ServerStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The older personal page (JDPersonalFragment), started by the launcher when its Intent names it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2400dp")
public class ClassicPersonalPageTest {

    @Before
    public void seed() {
        // Every test starts from the seeded state. Tests that remove config, sign out or rename
        // rows rely on this to avoid leaking into the next test.
        ServerStandIn.getInstance().loadDefault();
    }

    private static Activity open() {
        // EXTRA_PAGE chooses which page PersonalHomeActivity hosts. These tests need
        // JDPersonalFragment.
        Intent intent = new Intent().putExtra(PersonalHomeActivity.EXTRA_PAGE, "JDPersonalFragment");
        return Screens.start(PersonalHomeActivity.class, intent);
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private static TextView text(Activity activity, String text) {
        // A missing text fails the test at once, with all page texts in the message, so callers
        // use the returned view without a null check.
        TextView view = Screens.findText(root(activity), text);
        assertNotNull(text + " not shown:\n" + Screens.texts(activity), view);
        return view;
    }

    /** The list row whose title is the text. */
    private static View row(Activity activity, String title) {
        // Only rows currently laid out are children of the RecyclerView. A title that is not on
        // screen therefore ends in the AssertionError below, not in a later lookup.
        RecyclerView list = Screens.find(root(activity), PersonalHomeRecyclerview.class).getRefreshableView();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView titleView = list.getChildAt(i).findViewById(R.id.de);
            // Children without an R.id.de title, such as header or area views, are skipped.
            // contentEquals compares with the TextView's CharSequence directly.
            if (titleView != null && title.contentEquals(titleView.getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + title + ":\n" + Screens.texts(activity));
    }

    /** Taps the view and returns the Intents the tap started, in order. */
    private static List<Intent> tap(View view) {
        // Draining first keeps Intents started by opening the page, or by an earlier tap, out of
        // this tap's result.
        while (Screens.nextStarted() != null) {
            // drop Intents started before the tap
        }
        Screens.tap(view);
        List<Intent> started = new ArrayList<>();
        // Reading stops when nextStarted returns null. Each Intent goes in at index 0, so the list
        // is the reverse of the order nextStarted gives. Callers expect a login Intent at index 0,
        // ahead of the target it guards.
        for (Intent i = Screens.nextStarted(); i != null; i = Screens.nextStarted()) {
            started.add(0, i); // the latest comes first
        }
        return started;
    }

    private static void pullToRefresh(Activity activity) {
        // setRefreshing starts the same reload a user's pull would. idle then lets the responses
        // be applied before the test reads the list.
        Screens.find(root(activity), PersonalHomeRecyclerview.class).setRefreshing();
        Screens.idle();
    }

    private static JSONObject homeConfig() {
        return ServerStandIn.getInstance().state().getJSONObject("pages").getJSONObject("myJdHome.home");
    }

    private static boolean shown(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    /** The drawable resources a view shows: its drawable, and for an image with layers (Fresco) each layer's. */
    private static List<Integer> shownResIds(ImageView view) {
        List<Integer> ids = new ArrayList<>();
        collectResIds(view.getDrawable(), ids);
        return ids;
    }

    /**
     * Walks a drawable tree. An ArrayDrawable contributes each layer, a ForwardingDrawable its
     * wrapped drawable, and any other non-null drawable the resource id Robolectric recorded it
     * was created from. Null layers add nothing.
     */
    private static void collectResIds(Drawable drawable, List<Integer> out) {
        if (drawable instanceof ArrayDrawable) {
            for (int i = 0; i < ((ArrayDrawable) drawable).getNumberOfLayers(); i++) {
                collectResIds(((ArrayDrawable) drawable).getDrawable(i), out);
            }
        } else if (drawable instanceof ForwardingDrawable) {
            collectResIds(((ForwardingDrawable) drawable).getDrawable(), out);
        } else if (drawable != null) {
            out.add(shadowOf(drawable).getCreatedFromResId());
        }
    }

    // ---- 1. the list from myJdHome ----

    @Test
    public void listComesFromTheServersConfigAndPullToRefreshReloadsIt() {
        Activity activity = open();
        // Both labels come from the default home config and must be present before any edit.
        text(activity, "Addresses");
        text(activity, "Help center");
        // The first showItem of entry 3 is the Addresses row. Renaming it and refreshing must
        // replace the old label, which proves the list is rebuilt from the server's answer rather
        // than kept.
        homeConfig().getJSONArray("jdHomeConfig").getJSONObject(3).getJSONArray("showItem").getJSONObject(0)
                .put("lableName", "My addresses");
        pullToRefresh(activity);
        text(activity, "My addresses");
        assertNull(Screens.findText(root(activity), "Addresses"));
        // A successful load stores the config's modify time from the server under
        // myJdHomeModifyTime.
        assertEquals(1718222400000L, CommonUtil.getJdSharedPreferences().getLong("myJdHomeModifyTime", 0));

        // An entry without a function id takes an empty row; the rest of the list still follows the config.
        JSONArray entries = homeConfig().getJSONArray("jdHomeConfig");
        // The appended entry has only a label, so it gets an empty row. The rename of entry 5 goes
        // into the same refresh.
        entries.add(new JSONObject().fluentPut("lableName", "Gift cards"));
        entries.getJSONObject(5).put("lableName", "Help and support");
        pullToRefresh(activity);
        text(activity, "Help and support");
    }

    @Test
    public void nextStartShowsTheCachedConfigWhenTheServerFails() {
        // The first open loads the config and caches it. Finishing it and then removing the config
        // from the server makes the second open depend on that cache alone.
        open().finish();
        ServerStandIn.getInstance().state().getJSONObject("pages").remove("myJdHome.home");
        Activity activity = open();
        text(activity, "Addresses");
        text(activity, "My orders");
    }

    @Test
    public void anEmptyConfigKeepsTheLastList() {
        Activity activity = open();
        // An empty jdHomeConfig array counts as no usable config. The shown rows stay, and with -1
        // as the read default, the stored modify time must really be 0.
        homeConfig().put("jdHomeConfig", new JSONArray());
        pullToRefresh(activity);
        text(activity, "Addresses");
        text(activity, "My assets");
        assertEquals(0L, CommonUtil.getJdSharedPreferences().getLong("myJdHomeModifyTime", -1));
    }

    @Test
    public void assetsRowHiddenWhileSignedOutComesBackAfterSignInEvenWhenTheServerFails() {
        ServerStandIn.getInstance().setSignedInUser(null);
        Activity activity = open();
        // Signed out, the assets row is not built at all.
        assertNull(Screens.findText(root(activity), "My assets"));
        // Tapping the header signs in the seeded default user, which the next assertion checks.
        tap(activity.findViewById(R.id.dx));
        assertEquals("mali_2024", ServerStandIn.getInstance().signedInUser());
        // With the home config gone, the refresh cannot rebuild from the server. Yet after sign-in
        // the assets row and its bean count (1280) must still appear.
        ServerStandIn.getInstance().state().getJSONObject("pages").remove("myJdHome.home");
        pullToRefresh(activity);
        text(activity, "My assets");
        text(activity, "1280");
    }

    // ---- 2. header card ----

    @Test
    public void headerShowsTheSignedInUserAndOpensTheProfile() {
        Activity activity = open();
        View header = activity.findViewById(R.id.dx);
        // Signed in, the name view fs shows the user's name, the signed-out prompt fr is hidden,
        // and bh is visible. The background's layers must include personal_info_bg.
        assertEquals("Mali", ((TextView) header.findViewById(R.id.fs)).getText().toString());
        assertTrue(shown(header.findViewById(R.id.fs)));
        assertFalse(shown(header.findViewById(R.id.fr)));
        assertTrue(shown(header.findViewById(R.id.bh)));
        assertTrue(shownResIds((ImageView) activity.findViewById(R.id.dy)).contains(R.drawable.personal_info_bg));
        // A signed-in header tap starts exactly one Intent, for the profile screen, with no login
        // in front of it.
        List<Intent> started = tap(header);
        assertEquals(1, started.size());
        assertEquals("com.weltetia.global.bundles.personal.usermanager.view.activity.PersonalInfoSecActivity",
                started.get(0).getComponent().getClassName());
    }

    @Test
    public void headerSignedOutShowsTheArtOfTheTimeOfDayAndOpensLogin() {
        ServerStandIn.getInstance().setSignedInUser(null);
        Activity activity = open();
        View header = activity.findViewById(R.id.dx);
        assertTrue(shown(header.findViewById(R.id.fr)));
        assertFalse(shown(header.findViewById(R.id.fs)));
        assertFalse(shown(header.findViewById(R.id.bh)));
        // The expected art is worked out from the current time in minutes since midnight. 360–839
        // (06:00–13:59) gives the am art, 840–1319 (14:00–21:59) gives the noon art, and anything
        // else the pm art. For example, 15:30 is 930 minutes, so noon.
        int minutes = Calendar.getInstance().get(Calendar.HOUR_OF_DAY) * 60 + Calendar.getInstance().get(Calendar.MINUTE);
        int art = minutes >= 360 && minutes < 840 ? R.drawable.personal_info_bg_unlogin_am
                : minutes >= 840 && minutes < 1320 ? R.drawable.personal_info_bg_unlogin_noon
                : R.drawable.personal_info_bg_unlogin_pm;
        assertTrue(shownResIds((ImageView) activity.findViewById(R.id.dy)).contains(art));
        // Signed out, the header tap starts only the login action.
        List<Intent> started = tap(header);
        assertEquals(1, started.size());
        assertEquals("com.weltetia.intent.LOGIN", started.get(0).getAction());
    }

    // ---- 3. favourites strip ----

    @Test
    public void favouritesShowTheServersCountsAndOpenTheirScreens() throws Exception {
        Activity activity = open();
        JSONObject user = ServerStandIn.getInstance().user();
        View wishlist = text(activity, "Wishlist");
        // The wishlist count is read from a9 next to the label, in the label's parent, and must
        // equal the size of the user's favoriteSkus array. The shop and history counts are matched
        // by text only.
        assertEquals(String.valueOf(user.getJSONArray("favoriteSkus").size()),
                ((TextView) ((View) wishlist.getParent()).findViewById(R.id.a9)).getText().toString());
        text(activity, String.valueOf(user.getJSONArray("favoriteShops").size()));
        text(activity, String.valueOf(user.getJSONArray("history").size()));

        // The wishlist screen also gets the label as its title extra.
        Intent sku = tap(wishlist).get(0);
        assertEquals(FavoriteSkuActivity.class.getName(), sku.getComponent().getClassName());
        assertEquals("Wishlist", sku.getStringExtra("favorite_activity_title"));
        Intent shop = tap(text(activity, "Followed shops")).get(0);
        assertEquals(FavoriteShopActivity.class.getName(), shop.getComponent().getClassName());

        // The history screen loads its switches; the next time the page hands them on.
        Intent history = tap(text(activity, "History")).get(0);
        assertEquals(HistoryListActivity.class.getName(), history.getComponent().getClassName());
        // Starting and finishing the history screen lets it load its switches. The next History
        // tap must hand them on as the extra_history_switches parcelable.
        Screens.start(HistoryListActivity.class, history).finish();
        history = tap(text(activity, "History")).get(0);
        // The extras class loader is set so that BrowseHistorySwitches can be unparcelled from the
        // Intent's bundle.
        history.setExtrasClassLoader(BrowseHistorySwitches.class.getClassLoader());
        BrowseHistorySwitches switches = history.getParcelableExtra("extra_history_switches");
        assertNotNull(switches);
        assertTrue(switches.showCartFloatIcon);
        assertEquals(1, switches.browseHistorySource);
    }

    @Test
    public void favouritesSignedOutShowNoCountsAndOpenBehindLogin() {
        ServerStandIn.getInstance().setSignedInUser(null);
        Activity activity = open();
        View wishlist = text(activity, "Wishlist");
        // Signed out, the count slots show "--" instead of numbers.
        assertEquals("--", ((TextView) ((View) wishlist.getParent()).findViewById(R.id.a9)).getText().toString());
        // One tap starts two Intents: login at index 0 and the wishlist screen at index 1, the
        // target the login leads to.
        List<Intent> started = tap(wishlist);
        assertEquals("com.weltetia.intent.LOGIN", started.get(0).getAction());
        assertEquals(FavoriteSkuActivity.class.getName(), started.get(1).getComponent().getClassName());
    }

    // ---- 4. orders area ----

    @Test
    public void ordersShowCountsAndRedDotsAndOpenTheOrderListOrReviews() {
        Activity activity = open();
        View orders = row(activity, "My orders");
        View toPay = (View) text(activity, "To pay").getParent();
        View toReceive = (View) text(activity, "To receive").getParent();
        View returns = (View) text(activity, "Returns").getParent();
        // b1 is a button's count badge and b2 its red dot; Returns shows no badge. dc inside the
        // area header dj is the whole area's red dot.
        assertEquals("1", ((TextView) toPay.findViewById(R.id.b1)).getText().toString());
        assertEquals("2", ((TextView) toReceive.findViewById(R.id.b1)).getText().toString());
        assertFalse(shown(returns.findViewById(R.id.b1)));
        assertTrue(shown(toReceive.findViewById(R.id.b2)));
        assertFalse(shown(toPay.findViewById(R.id.b2)));
        View areaDot = orders.findViewById(R.id.dj).findViewById(R.id.dc);
        assertTrue(shown(areaDot));

        // A button keeps its own dot's version; the area's dot stays.
        Intent list = tap(toReceive).get(0);
        assertEquals("com.weltetia.intent.ORDER_LIST", list.getAction());
        assertEquals("daishouhuo", list.getStringExtra("functionId"));
        // The tap stores daishouhuo's dot version 5 and leaves quanbudingdan's key unset (0).
        // After the refresh, the button's dot is gone while the area's dot still shows.
        assertEquals(5L, CommonUtil.getJdSharedPreferences().getLong("personal_redot_daishouhuo", 0));
        assertEquals(0L, CommonUtil.getJdSharedPreferences().getLong("personal_redot_quanbudingdan", 0));
        pullToRefresh(activity);
        assertFalse(shown(((View) text(activity, "To receive").getParent()).findViewById(R.id.b2)));
        assertTrue(shown(row(activity, "My orders").findViewById(R.id.dj).findViewById(R.id.dc)));

        // Tapping the area header opens the full order list and stores that dot's version, 2.
        Intent all = tap(row(activity, "My orders").findViewById(R.id.dj)).get(0);
        assertEquals("quanbudingdan", all.getStringExtra("functionId"));
        assertEquals(2L, CommonUtil.getJdSharedPreferences().getLong("personal_redot_quanbudingdan", 0));

        // To review does not open the order list. It goes through the router to the comment
        // center.
        Intent review = tap(text(activity, "To review")).get(0);
        assertEquals("com.weltetia.intent.ROUTER", review.getAction());
        assertEquals("JDShareOrderModule", review.getStringExtra("moduleName"));
        assertEquals("showCommentCenter", review.getStringExtra("methodName"));
    }

    // ---- 5. assets row ----

    @Test
    public void assetsShowCouponsAndBeansWithAToggleKeptInPreferences() {
        Activity activity = open();
        View coupons = (View) text(activity, "Coupons").getParent();
        View beans = (View) text(activity, "Beans").getParent();
        // fx holds each asset's value: the coupon count and the bean balance.
        assertEquals("4", ((TextView) coupons.findViewById(R.id.fx)).getText().toString());
        assertEquals("1280", ((TextView) beans.findViewById(R.id.fx)).getText().toString());

        // d6 in the assets row toggles masking. Values change to **** and
        // personal_zichan_show_flag is stored false.
        Screens.tap(row(activity, "My assets").findViewById(R.id.d6));
        assertEquals("****", ((TextView) coupons.findViewById(R.id.fx)).getText().toString());
        assertFalse(CommonUtil.getJdSharedPreferences().getBoolean("personal_zichan_show_flag", true));
        activity.finish();
        // A freshly opened page still masks values, so the flag is read back from preferences when
        // the page starts.
        Activity again = open();
        assertEquals("****", ((TextView) ((View) text(again, "Beans").getParent()).findViewById(R.id.fx)).getText().toString());

        // Coupons open through the router with fromWhere MyJD; beans open a web page.
        Intent coupon = tap(text(again, "Coupons")).get(0);
        assertEquals("com.weltetia.intent.ROUTER", coupon.getAction());
        assertEquals("JDMyCouponModule", coupon.getStringExtra("moduleName"));
        assertEquals("MyJD", coupon.getStringExtra("fromWhere"));
        Intent bean = tap(text(again, "Beans")).get(0);
        assertEquals("com.weltetia.intent.WEB", bean.getAction());
        assertEquals("https://beans.example/", bean.getStringExtra("url"));
    }

    // ---- 6. shortcut rows ----

    @Test
    public void shortcutRowsShowTheirConfigAndOpenTheirTargets() {
        Activity activity = open();
        View addresses = row(activity, "Addresses");
        // The row's subtitle db and its icon da come from its config entry, and dc shows its red
        // dot.
        assertEquals("Delivery addresses", ((TextView) addresses.findViewById(R.id.db)).getText().toString());
        assertTrue(shownResIds((ImageView) addresses.findViewById(R.id.da)).contains(R.drawable.personal_icon_dizhiguanli));
        assertTrue(shown(addresses.findViewById(R.id.dc)));
        assertEquals("English", ((TextView) row(activity, "Language").findViewById(R.id.db)).getText().toString());
        // The Language row shows the current language as its subtitle and makes d9 visible.
        assertTrue(shown(row(activity, "Language").findViewById(R.id.d9)));
        // The History row's subtitle is the size of the user's history array.
        assertEquals(String.valueOf(ServerStandIn.getInstance().user().getJSONArray("history").size()),
                ((TextView) row(activity, "History").findViewById(R.id.db)).getText().toString());

        Intent address = tap(addresses).get(0);
        assertEquals("com.weltetia.intent.ADDRESS_LIST", address.getAction());
        // Opening the address list hides the row's dot and stores its version 2 under
        // personal_redot_dizhiguanli.
        assertFalse(shown(addresses.findViewById(R.id.dc)));
        assertEquals(2L, CommonUtil.getJdSharedPreferences().getLong("personal_redot_dizhiguanli", 0));

        Intent wallet = tap(row(activity, "Wallet")).get(0);
        // The Wallet row starts an ACTION_VIEW Intent with a custom-scheme data string instead of
        // an in-app screen.
        assertEquals(Intent.ACTION_VIEW, wallet.getAction());
        assertEquals("openwallet.example://home", wallet.getDataString());
        Intent language = tap(row(activity, "Language")).get(0);
        assertEquals("com.weltetia.global.bundles.personal.setting.view.activity.LanguageSwitchActivity",
                language.getComponent().getClassName());
        // The language switch screen receives the home config as the serializable homeconfig
        // extra.
        assertNotNull(language.getSerializableExtra("homeconfig"));
    }

    @Test
    public void signedOutAWebRowOpensDirectlyWhileANativeRowAsksForLoginFirst() {
        ServerStandIn.getInstance().setSignedInUser(null);
        Activity activity = open();
        // A web row does not ask for login when signed out. It starts one Intent, and no user is
        // signed in afterwards.
        List<Intent> help = tap(row(activity, "Help center"));
        assertEquals(1, help.size());
        assertEquals("https://help.example/", help.get(0).getStringExtra("url"));
        assertNull(ServerStandIn.getInstance().signedInUser());

        // A native row starts login first. The chat Intent then carries the pin of the user that
        // login signed in.
        List<Intent> chat = tap(row(activity, "Customer service"));
        assertEquals("com.weltetia.intent.LOGIN", chat.get(0).getAction());
        assertEquals("com.weltetia.intent.DONGDONG", chat.get(1).getAction());
        assertEquals("mali_2024", chat.get(1).getStringExtra("pin"));
    }

    // ---- 7. title bar ----

    @Test
    public void titleShowsTheMessageAndSettingsDotsAndOpensThem() {
        Activity activity = open();
        ViewGroup messages = activity.findViewById(R.id.b5);
        // Child 1 of the messages group b5 is its unread dot, visible while the user has unread
        // messages.
        assertTrue(shown(messages.getChildAt(1)));
        List<Intent> box = tap(messages);
        assertEquals("com.weltetia.intent.MESSAGE_CENTER", box.get(0).getAction());
        // Opening the message center sets the user's unreadMessages on the server to 0.
        assertEquals(0, ServerStandIn.getInstance().user().getIntValue("unreadMessages"));

        View settingsDot = activity.findViewById(R.id.b9);
        assertTrue(shown(settingsDot));
        // b8 opens the settings page, b9 is its red dot.
        Intent settings = tap(activity.findViewById(R.id.b8)).get(0);
        assertEquals("com.weltetia.global.bundles.personal.setting.view.activity.MoreSettingActivity",
                settings.getComponent().getClassName());
        // The tap hides the settings dot and stores version 3. A page opened afterwards keeps the
        // dot hidden.
        assertFalse(shown(settingsDot));
        assertEquals(3L, CommonUtil.getJdSharedPreferences().getLong("personal_redot_shezhi", 0));
        activity.finish();
        assertFalse(shown(open().findViewById(R.id.b9)));
    }

    /**
     * A short 300dp screen leaves room to scroll, so the title bar's scroll effects can be
     * exercised.
     */
    @Test
    @Config(qualifiers = "w411dp-h300dp")
    public void titleFadesInWithTheScrollAndBackToTopReturns() {
        // The nickname is set before the page is built, so the title later shows it.
        ServerStandIn.getInstance().user().getJSONObject("profile").put("petName", "Noi");
        // The page is built through an ActivityController so the test can pause and resume it
        // later.
        ActivityController<PersonalHomeActivity> page = Robolectric.buildActivity(PersonalHomeActivity.class,
                new Intent().putExtra(PersonalHomeActivity.EXTRA_PAGE, "JDPersonalFragment")).setup();
        Screens.idle();
        Activity activity = page.get();
        RecyclerView list = Screens.find(root(activity), PersonalHomeRecyclerview.class).getRefreshableView();
        View avatar = activity.findViewById(R.id.b4);
        View toTop = activity.findViewById(R.id.f6);
        assertFalse(shown(avatar));

        // A 10-pixel scroll starts the title bar's fade. Its background must be RGB E4393C with an
        // alpha strictly between 0 and 255, and the back-to-top button stays hidden.
        list.scrollBy(0, 10);
        Screens.idle();
        int color = ((ColorDrawable) activity.findViewById(R.id.b7).getBackground()).getColor();
        assertEquals(0xE4393C, color & 0xFFFFFF);
        assertTrue((color >>> 24) > 0 && (color >>> 24) < 255);
        assertFalse(shown(toTop));

        // A long scroll shows the title avatar, the back-to-top button and the nickname in b6.
        list.scrollBy(0, 2000);
        Screens.idle();
        assertTrue(shown(avatar));
        assertTrue(shown(toTop));
        TextView name = activity.findViewById(R.id.b6);
        assertTrue(shown(name));
        assertEquals("Noi", name.getText().toString());

        // Back-to-top returns the list to the top, hiding both the button and the avatar again.
        Screens.tap(toTop);
        assertFalse(shown(toTop));
        assertFalse(shown(avatar));

        // After sign-out, pausing and resuming the page refreshes the title name, which is then
        // cleared.
        ServerStandIn.getInstance().setSignedInUser(null);
        page.pause().resume();
        Screens.idle();
        assertEquals("", name.getText().toString());
    }
}
