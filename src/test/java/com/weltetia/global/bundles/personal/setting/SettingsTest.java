/*
 * Robolectric tests of the settings screen opened from the personal page's title bar: the menu
 * built from ServerStandIn's config or its built-in fallback, switch rows kept in shared
 * preferences, cache sizing and clearing, the permission-gated call reminder, location lookup, row
 * navigation, log out and the language page. The static helpers find a row by its label, climbing
 * from the label's view to the ExpandableListView's child, and then click it, read its CheckBox or
 * value text, or test a child view's visibility. Most tests act, check the stored preference, then
 * open settings again to prove the value is read back and not only drawn.
 */
package com.weltetia.global.bundles.personal.setting;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.fastjson.JSONObject;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.deeplinkhelper.DeepLinkCommonHelper;
import com.weltetia.common.deeplinkhelper.DeepLinkSettingHelper;
import com.weltetia.common.frame.ILogoutListener;
import com.weltetia.common.login.LoginUserHelper;
import com.weltetia.common.ui.JDDialog;
import com.weltetia.common.ui.JDProgressBar;
import com.weltetia.common.utils.CommonUtil;
import com.weltetia.global.bundles.personal.PersonalHomeActivity;
import com.weltetia.global.bundles.personal.Screens;
import com.weltetia.global.bundles.personal.feature.R;
import com.weltetia.global.bundles.personal.setting.view.activity.LanguageSwitchActivity;
import com.weltetia.global.bundles.personal.setting.view.activity.MoreSettingActivity;
import com.weltetia.jdsdk.image.JDFrescoUtils;
import com.weltetia.jdsdk.network.toolbox.ServerStandIn;
import com.weltetia.sdk.language.LanguageController;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The settings screen (from the personal page's title bar), its rows, log out, and the language page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2400dp")
public class SettingsTest {

    @Before
    public void seed() {
        ServerStandIn.getInstance().loadDefault();
    }

    /** The app's start, then the settings entry on the personal page's title bar. */
    static MoreSettingActivity openSettings() throws Exception {
        PersonalHomeActivity home = Screens.launch();
        Screens.tap(home.findViewById(R.id.b8));
        ShadowDialog.reset(); // the personal page's coupon pop-up is not this page's
        return Screens.follow();
    }

    /** The list row that shows this label. */
    static View row(Activity activity, String label) {
        View view = Screens.findText(activity.getWindow().getDecorView(), label);
        // The label is the failure message, so a missing row fails by name instead of with a
        // NullPointerException in the loop below.
        assertNotNull(label, view);
        // Stops when the parent is the list itself, so the result is the list's direct child for
        // that row; a label outside any ExpandableListView climbs past the top and ends in an
        // exception.
        while (!(view.getParent() instanceof ExpandableListView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    static void click(Activity activity, String label) {
        View row = row(activity, label);
        ExpandableListView list = (ExpandableListView) row.getParent();
        // Position and id come from the list, as for a real touch, so the screen's item-click
        // listener gets the same arguments it would in use.
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
    }

    static void tapRow(Activity activity, String label) {
        click(activity, label);
        // click alone leaves posted work pending; idling afterwards makes preference writes and
        // started screens visible to the next assertion.
        Screens.idle();
    }

    static boolean shown(Activity activity, String label, int id) {
        // Only VISIBLE counts; INVISIBLE and GONE both give false, and a row without that child
        // throws a NullPointerException.
        return row(activity, label).findViewById(id).getVisibility() == View.VISIBLE;
    }

    static boolean checked(Activity activity, String label) {
        return ((CheckBox) row(activity, label).findViewById(R.id.d8)).isChecked();
    }

    static String value(Activity activity, String label) {
        return ((TextView) row(activity, label).findViewById(R.id.db)).getText().toString();
    }

    static JDDialog dialog() {
        // The latest dialog shown anywhere, cast to the app's dialog class; null when none has
        // been shown since the last reset.
        return (JDDialog) ShadowDialog.getLatestDialog();
    }

    static SharedPreferences prefs() {
        return CommonUtil.getJdSharedPreferences();
    }

    /** Runs the main looper until the condition holds (the screen's background threads post their results there). */
    static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        // 500 rounds with a 10 ms sleep bound the wait to about five seconds plus idle time; the
        // condition is tested after each idle, so a result posted in that round is seen at once.
        for (int i = 0; i < 500; i++) {
            Screens.idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        // Reached only when all 500 checks came back false.
        fail("timed out waiting for " + what);
    }

    static File fileOf(File file, int bytes) throws Exception {
        // The mkdirs result is ignored because the folder may already exist.
        file.getParentFile().mkdirs();
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            // setLength gives a file of exactly this many bytes without writing content, so any
            // size the screen reports depends only on the lengths chosen here.
            out.setLength(bytes);
        }
        return file;
    }

    @Test
    public void settingsShowTheServersRowsWithSwitchesRedDotsAndArrows() throws Exception {
        MoreSettingActivity settings = openSettings();
        View decor = settings.getWindow().getDecorView();
        // Rows from the server's menu config are present, while built-in rows it leaves out
        // ("Cache", "Developer settings") are absent.
        assertNotNull(Screens.findText(decor, "Account settings"));
        assertNotNull(Screens.findText(decor, "React dev mode"));
        assertNull(Screens.findText(decor, "Cache"));
        assertNull(Screens.findText(decor, "Developer settings"));
        assertEquals("English", value(settings, "Language"));
        // The same child views are checked across rows configured differently, so a row that shows
        // the wrong child for its type fails here.
        assertTrue(shown(settings, "Night mode", R.id.d8));
        assertFalse(shown(settings, "Night mode", R.id.d6));
        assertTrue(shown(settings, "Terms of use", R.id.d6));
        assertTrue(shown(settings, "Push messages", R.id.dc));
        assertFalse(shown(settings, "Terms of use", R.id.dc));

        tapRow(settings, "Push messages");
        // The tap stores 2 under this row's key, and a freshly opened screen hides the child that
        // was shown before, so the state comes from the stored value and not from the tapped view.
        assertEquals(2L, prefs().getLong("personal_redot_tuisongxiaoxishezhi", 0));
        assertFalse(shown(openSettings(), "Push messages", R.id.dc));
    }

    @Test
    public void withoutTheServersConfigTheBuiltInMenuStays() throws Exception {
        // With the "myJdHome.more" page removed the screen has no server menu, and the built-in
        // one supplies Cache and About but no night-mode row.
        ServerStandIn.getInstance().state().getJSONObject("pages").remove("myJdHome.more");
        MoreSettingActivity settings = openSettings();
        View decor = settings.getWindow().getDecorView();
        assertNotNull(Screens.findText(decor, "Cache"));
        assertNotNull(Screens.findText(decor, "About"));
        assertNull(Screens.findText(decor, "Night mode"));
    }

    @Test
    public void cacheSizeIsShownAndDropsAfterClearing() throws Exception {
        File cacheDir = RuntimeEnvironment.getApplication().getCacheDir();
        File image = fileOf(new File(cacheDir, "image/a.jpg"), 1024 * 1024);
        File fresco = fileOf(new File(JDFrescoUtils.getDiskCacheDir(), "b.cnt"), 512 * 1024);
        MoreSettingActivity settings = openSettings();
        // 1 MiB + 512 KiB = 1,572,864 bytes = 1.5 MiB, shown as "1.50M"; the size arrives from a
        // background thread, so the test polls for it.
        waitFor("the cache size", () -> "1.50M".equals(value(settings, "Clear cache")));

        tapRow(settings, "Clear cache");
        assertEquals("Clear cached images?", dialog().messageView.getText().toString());
        Screens.tap(dialog().posButton);
        // The label reads "0M" straight after confirming, before deletion is done, which is why
        // the files are polled for separately.
        assertEquals("0M", value(settings, "Clear cache"));
        waitFor("the files to go", () -> !image.exists() && !fresco.exists());

        MoreSettingActivity again = openSettings();
        // A new screen measures again, proving the files are gone and not only the label reset.
        waitFor("the new cache size", () -> "0M".equals(value(again, "Clear cache")));
    }

    @Test
    public void longPressOnTheCacheRowForceClearsAndRestartsTheApp() throws Exception {
        File image = fileOf(new File(RuntimeEnvironment.getApplication().getCacheDir(), "image/a.jpg"), 1024);
        MoreSettingActivity settings = openSettings();
        View row = row(settings, "Clear cache");
        ExpandableListView list = (ExpandableListView) row.getParent();
        int position = list.getPositionForView(row);
        // The long-click listener is called directly, with the position passed as both position
        // and id.
        list.getOnItemLongClickListener().onItemLongClick(list, row, position, position);

        assertEquals("Force-clear all cached data? The app will restart.", dialog().messageView.getText().toString());
        Screens.tap(dialog().posButton);
        assertEquals("Cache cleared. The app will restart.", ShadowToast.getTextOfLatestToast());
        // Advances the main looper clock by 600 ms, enough for the delayed restart this test
        // expects to be posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Intent restart = Screens.nextStarted();
        assertEquals(PersonalHomeActivity.class.getName(), restart.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK set means the new home page replaces the whole task.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        waitFor("the image to go", () -> !image.exists());
    }

    @Test
    public void switchRowsAreSavedAndShownAgainOnTheNextStart() throws Exception {
        MoreSettingActivity settings = openSettings();
        assertFalse(checked(settings, "Images on Wi-Fi only"));
        assertTrue(checked(settings, "Auto-update on Wi-Fi"));
        tapRow(settings, "Images on Wi-Fi only");
        tapRow(settings, "Auto-update on Wi-Fi");
        tapRow(settings, "Leak check");
        // Read right after the "Leak check" tap, so this toast comes from that row and not from
        // "React dev mode".
        assertEquals("The change takes effect after a restart", ShadowToast.getTextOfLatestToast());
        tapRow(settings, "React dev mode");
        assertTrue(prefs().getBoolean("jd_no_image_switch", false));
        assertFalse(prefs().getBoolean("upgrade_wifi_auto", true));
        // The auto-update row stores a second flag, true, alongside its own value, which flips
        // from its default of true to false.
        assertTrue(prefs().getBoolean("upgrade_wifi_setted", false));
        assertTrue(prefs().getBoolean("leakcanary_flag", false));
        assertTrue(prefs().getBoolean("react_develop_flag", false));

        // A new screen reads every switch back from preferences; all four must show the flipped
        // state.
        MoreSettingActivity again = openSettings();
        assertTrue(checked(again, "Images on Wi-Fi only"));
        assertFalse(checked(again, "Auto-update on Wi-Fi"));
        assertTrue(checked(again, "Leak check"));
        assertTrue(checked(again, "React dev mode"));
    }

    @Test
    public void nightModeIsSavedWithItsBrightnessAndShownAgain() throws Exception {
        MoreSettingActivity settings = openSettings();
        assertFalse(shown(settings, "Night mode", R.id.j));
        tapRow(settings, "Night mode");
        assertTrue(checked(settings, "Night mode"));
        // Turning night mode on stores two separate switch keys plus a starting alpha of 0.1.
        assertTrue(prefs().getBoolean("nightModeSwitch", false));
        assertTrue(prefs().getBoolean("jd_night_mode_switch", false));
        assertEquals(0.1f, prefs().getFloat("nightModeAlpha", -1f), 0.0001f);
        SeekBar slider = row(settings, "Night mode").findViewById(R.id.ew);
        assertTrue(slider.isShown());
        slider.setProgress(59);
        // setProgress ends no touch, so onStopTrackingTouch is called by hand; the stored alpha is
        // checked after it, and progress 59 must give 0.3.
        shadowOf(slider).getOnSeekBarChangeListener().onStopTrackingTouch(slider);
        assertEquals(0.3f, prefs().getFloat("nightModeAlpha", -1f), 0.0001f);

        MoreSettingActivity again = openSettings();
        assertTrue(checked(again, "Night mode"));
        slider = row(again, "Night mode").findViewById(R.id.ew);
        // The reopened screen restores progress 59, and 80 after a second save, so the slider
        // position is read back from stored state.
        assertEquals(59, slider.getProgress());
        slider.setProgress(80);
        shadowOf(slider).getOnSeekBarChangeListener().onStopTrackingTouch(slider);
        again = openSettings();
        assertEquals(80, ((SeekBar) row(again, "Night mode").findViewById(R.id.ew)).getProgress());
        // Turning off clears both switch keys and hides the child that appeared when it was turned
        // on.
        tapRow(again, "Night mode");
        assertFalse(prefs().getBoolean("nightModeSwitch", true));
        assertFalse(prefs().getBoolean("jd_night_mode_switch", true));
        assertFalse(shown(again, "Night mode", R.id.j));
    }

    @Test
    public void callReminderWithThePhonePermissionIsSavedAndShownAgain() throws Exception {
        MoreSettingActivity settings = openSettings();
        assertTrue(shown(settings, "Call reminder", R.id.d8));
        assertFalse(checked(settings, "Call reminder"));
        tapRow(settings, "Call reminder");
        // Robolectric records the permission request without showing a system prompt; the test
        // answers it with the same request code and permissions.
        ShadowActivity.PermissionsRequest asked = shadowOf(settings).getLastRequestedPermission();
        settings.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        Screens.idle();
        assertTrue(checked(settings, "Call reminder"));
        assertTrue(prefs().getBoolean("personal_phone_msg_key", false));

        MoreSettingActivity again = openSettings();
        assertTrue(checked(again, "Call reminder"));
        tapRow(again, "Call reminder");
        assertFalse(checked(again, "Call reminder"));
        assertFalse(prefs().getBoolean("personal_phone_msg_key", true));
    }

    @Test
    public void callReminderStaysOffWhenThePhonePermissionIsRefusedOrTheRequestCanceled() throws Exception {
        MoreSettingActivity settings = openSettings();
        tapRow(settings, "Call reminder");
        ShadowActivity.PermissionsRequest asked = shadowOf(settings).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, asked.requestedPermissions[0]);
        settings.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        Screens.idle();
        assertFalse(checked(settings, "Call reminder"));
        assertFalse(prefs().getBoolean("personal_phone_msg_key", false));
        // A plain refusal shows no dialog, unlike the canceled request below.
        assertNull(ShadowDialog.getLatestDialog());

        tapRow(settings, "Call reminder");
        asked = shadowOf(settings).getLastRequestedPermission();
        // An empty result array is what Android delivers when a permission request is interrupted;
        // here the screen shows a dialog while the switch and preference stay off.
        settings.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[0]);
        Screens.idle();
        assertTrue(dialog().isShowing());
        assertEquals(settings.getString(R.string.b2), dialog().messageView.getText().toString());
        assertFalse(checked(settings, "Call reminder"));
        assertFalse(prefs().getBoolean("personal_phone_msg_key", false));
    }

    @Test
    public void locationRowShowsTheLocatedPlaceAfterAnOverlayWhileAsking() throws Exception {
        MoreSettingActivity settings = openSettings();
        View decor = settings.getWindow().getDecorView();
        click(settings, "Location");
        // The progress overlay is attached right after the click and removed once the looper runs
        // the lookup's result.
        assertNotNull(Screens.find(decor, JDProgressBar.class));
        Screens.idle();
        assertNull(Screens.find(decor, JDProgressBar.class));
        assertTrue(dialog().isShowing());
        assertEquals("Bangkok", dialog().messageView.getText().toString());
        assertEquals("Bangkok", value(settings, "Location"));
        assertEquals("Bangkok", prefs().getString("locProvinceName", null));

        // Changing "devicePlace" makes the next lookup report the new place, so the row and
        // preference are not kept from the first lookup.
        ServerStandIn.getInstance().state().put("devicePlace", "Chiang Mai");
        click(settings, "Location");
        Screens.idle();
        assertEquals("Chiang Mai", dialog().messageView.getText().toString());
        assertEquals("Chiang Mai", value(settings, "Location"));
        assertEquals("Chiang Mai", prefs().getString("locProvinceName", null));

        click(settings, "Location");
        // Leaving while a lookup is pending removes the overlay and finishes the screen before any
        // result is shown.
        Screens.tap(settings.findViewById(com.weltetia.common.R.id.title_back));
        assertNull(Screens.find(decor, JDProgressBar.class));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void rowsOpenTheirScreens() throws Exception {
        MoreSettingActivity settings = openSettings();
        tapRow(settings, "Account settings");
        // Each tap is followed by reading the next started Intent, so the starts are checked in
        // the order they happen.
        assertEquals(DeepLinkCommonHelper.USER_SECOND_ACTIVITY, Screens.nextStarted().getComponent().getClassName());
        tapRow(settings, "Language");
        assertEquals(DeepLinkSettingHelper.LANGUAGE_ACTIVITY, Screens.nextStarted().getComponent().getClassName());
        tapRow(settings, "Push messages");
        assertEquals("com.weltetia.intent.MESSAGE_SETTING", Screens.nextStarted().getAction());
        tapRow(settings, "About");
        assertEquals(DeepLinkSettingHelper.ABOUT_ACTIVITY, Screens.nextStarted().getComponent().getClassName());
        tapRow(settings, "Terms of use");
        Intent web = Screens.nextStarted();
        assertEquals("com.weltetia.intent.WEB", web.getAction());
        assertEquals("https://pages.store.example/app/terms.html", web.getStringExtra("url"));
        tapRow(settings, "Rate the app");
        Intent scheme = Screens.nextStarted();
        assertEquals(Intent.ACTION_VIEW, scheme.getAction());
        assertEquals("openapp.jdmobile://virtual?params=rate", scheme.getDataString());
        tapRow(settings, "Customer service");
        Intent chat = Screens.nextStarted();
        assertEquals("com.weltetia.intent.DONGDONG", chat.getAction());
        assertEquals("mali_2024", chat.getStringExtra("pin"));
        // Tapping a child view inside the Call reminder row, not the row itself, starts a web page
        // with its own url extra.
        Screens.tap(row(settings, "Call reminder").findViewById(R.id.df));
        assertEquals("https://help.store.example/call-reminder.html", Screens.nextStarted().getStringExtra("url"));
    }

    @Test
    public void signedOutTheLoginComesFirstAndLogOutIsHidden() throws Exception {
        ServerStandIn.getInstance().setSignedInUser(null);
        MoreSettingActivity settings = openSettings();
        // With no signed-in user, the view the log-out test taps is GONE.
        assertEquals(View.GONE, settings.findViewById(R.id.e3).getVisibility());

        tapRow(settings, "Customer service");
        // Two starts are expected in this order: the chat Intent carrying the pin, then the login
        // action.
        assertEquals("mali_2024", Screens.nextStarted().getStringExtra("pin"));
        assertEquals(LoginUserHelper.ACTION_LOGIN, Screens.nextStarted().getAction());

        // Cleared again before the next row; account settings then starts the login screen and
        // nothing after it.
        ServerStandIn.getInstance().setSignedInUser(null);
        tapRow(settings, "Account settings");
        assertEquals(LoginUserHelper.ACTION_LOGIN, Screens.nextStarted().getAction());
        assertNull(Screens.nextStarted());
    }

    @Test
    public void logOutSignsOutTellsTheListenersAndThePersonalPageShowsSignedOut() throws Exception {
        // Built here instead of through Screens.launch so the controller can later drive the home
        // page through pause, stop and resume.
        ActivityController<PersonalHomeActivity> home = Robolectric.buildActivity(PersonalHomeActivity.class, new Intent()).setup();
        Screens.idle();
        assertTrue(Screens.texts(home.get()).contains("Mali"));
        Screens.tap(home.get().findViewById(R.id.b8));
        MoreSettingActivity settings = Screens.follow();
        List<String> told = new ArrayList<>();
        ILogoutListener listener = () -> told.add("logout");
        // logoutListenerList is static and outlives this test; removing the listener in finally
        // stops it firing in later tests even when an assertion fails.
        BaseActivity.logoutListenerList.add(listener);
        try {
            View logout = settings.findViewById(R.id.e3);
            assertEquals(View.VISIBLE, logout.getVisibility());
            Screens.tap(logout);
            assertEquals("Log out of this account?", dialog().messageView.getText().toString());
            Screens.tap(dialog().posButton);
        } finally {
            BaseActivity.logoutListenerList.remove(listener);
        }
        // Exactly one call, so the listeners are told once per log out.
        assertEquals(1, told.size());
        assertNull(ServerStandIn.getInstance().signedInUser());
        assertTrue(settings.isFinishing());

        // After returning, the resumed home page must no longer show the signed-out user's
        // nickname.
        home.pause().stop().restart().start().resume();
        Screens.idle();
        assertFalse(Screens.texts(home.get()).contains("Mali"));
    }

    @Test
    public void patchInfoAfterFiveQuickTapsOnTheTitleAndTheDebugRowWhereConfigured() throws Exception {
        JSONObject build = new JSONObject();
        build.put("showDebugConfig", "1");
        // Sets config.build.showDebugConfig to "1"; without it the first test finds no "Developer
        // settings" entry.
        ServerStandIn.getInstance().state().getJSONObject("config").put("build", build);
        MoreSettingActivity settings = openSettings();
        View decor = settings.getWindow().getDecorView();
        TextView title = Screens.findText(decor, "Settings");
        // Four quick taps must leave no toast; only the fifth shows the patch info, here "no".
        for (int i = 0; i < 4; i++) {
            Screens.tap(title);
        }
        assertNull(ShadowToast.getTextOfLatestToast());
        Screens.tap(title);
        assertEquals("no", ShadowToast.getTextOfLatestToast());

        Screens.tap(Screens.findText(decor, "Developer settings"));
        assertEquals("com.weltetia.global.app.more.MoreSettingSecActivity",
                Screens.nextStarted().getComponent().getClassName());
    }

    @Test
    public void languagePageMarksTheCurrentLanguageAndSwitchesToAnother() throws Exception {
        MoreSettingActivity settings = openSettings();
        tapRow(settings, "Language");
        LanguageSwitchActivity languages = Screens.follow();
        assertNotNull(Screens.findText(languages.getWindow().getDecorView(), "Language"));
        // The current language's row shows that child as VISIBLE and the other as INVISIBLE,
        // keeping its space.
        assertEquals(View.VISIBLE, row(languages, "English").findViewById(R.id.dd).getVisibility());
        assertEquals(View.INVISIBLE, row(languages, "Thai").findViewById(R.id.dd).getVisibility());
        List<Intent> heard = new ArrayList<>();
        // Registered on the local broadcast manager, so it catches only in-app broadcasts of the
        // language-change action.
        LocalBroadcastManager.getInstance(languages).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard.add(intent);
            }
        }, new IntentFilter("com.weltetia.global.app.personal.setting.LANGUAGECHANGE"));

        // Picking the language already in use does nothing: no broadcast and no screen started.
        tapRow(languages, "English");
        assertTrue(heard.isEmpty());
        assertNull(Screens.nextStarted());

        // Switching sets the app language code, raises three per-page changed flags, sends one
        // broadcast and starts the main frame screen.
        tapRow(languages, "Thai");
        assertEquals("th_TH", LanguageController.getAppLanguageCode());
        assertTrue(prefs().getBoolean("languageChangedForCart", false));
        assertTrue(prefs().getBoolean("languageChangedForCategroy", false));
        assertTrue(prefs().getBoolean("languageChangedForJDHome", false));
        assertEquals(1, heard.size());
        assertEquals("com.weltetia.global.app.main.MainFrameActivity", Screens.nextStarted().getComponent().getClassName());
    }
}
