/*
 * Robolectric tests that drive the About page the way a user reaches it: personal page, then the
 * settings gear, then the settings list's About row, following the Intent each tap starts. Every
 * test begins from ServerStandIn.loadDefault. A test that needs another server answer edits that
 * state in place before opening the page, such as removing the more config, changing platList
 * values or lowering the latest version code. Assertions read the shown texts, the row markers,
 * the dialogs ShadowDialog records and the preference keys the update check writes.
 */
package com.weltetia.global.bundles.personal.about;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.weltetia.common.utils.CommonUtil;
import com.weltetia.global.bundles.personal.Screens;
import com.weltetia.global.bundles.personal.feature.R;
import com.weltetia.global.bundles.personal.setting.view.activity.AboutActivity;
import com.weltetia.jdsdk.network.toolbox.ServerStandIn;
import com.weltetia.sdk.language.LanguageController;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The About page, reached from the personal page through the settings list's About row. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2400dp")
public class AboutTest {

    /**
     * Runs before every test. The tests below mutate ServerStandIn's state in place and compare
     * against seeded values, so each depends on this reload happening first.
     */
    @Before
    public void seed() {
        ServerStandIn.getInstance().loadDefault();
    }

    /** Personal page → settings gear → the settings page. */
    private static Activity openSettings() throws Exception {
        Activity home = Screens.launch();
        Screens.tap(home.findViewById(R.id.b8));
        ShadowDialog.reset(); // the personal page's coupon pop-up is not this page's
        // follow returns the activity that the gear tap started. tapAboutRow needs that settings
        // page, because it searches this activity for the R.id.f list.
        return Screens.follow();
    }

    /** Taps the settings list's About row and starts the page its Intent names. */
    private static Activity tapAboutRow(Activity settings) throws Exception {
        // The settings rows live in an ExpandableListView, so the About row is located by its
        // visible text rather than by position.
        ExpandableListView list = settings.findViewById(R.id.f);
        View row = Screens.findText(list, "About");
        // findText returns the TextView nested inside the row layout. Climbing parents until the
        // direct child of the list gives the view that getPositionForView and performItemClick
        // work on; a nested view would not map to a position.
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        // performItemClick runs the list's item-click handling as a real tap does, so the About
        // Intent is started by the app's own code.
        list.performItemClick(row, list.getPositionForView(row), 0);
        // idle runs before follow so work posted by the click has finished and the started Intent
        // is available to read.
        Screens.idle();
        return Screens.follow();
    }

    private static Activity openAbout() throws Exception {
        return tapAboutRow(openSettings());
    }

    private static View row(Activity about, String title) {
        // The row is taken as the title's direct parent, so this only works where the title
        // TextView sits straight inside its row. An unknown title returns null, and markerShown
        // would then fail with a NullPointerException.
        View view = Screens.findText(about.getWindow().getDecorView(), title);
        return view == null ? null : (View) view.getParent();
    }

    private static boolean markerShown(Activity about, String title) {
        // Only VISIBLE counts as shown; GONE and INVISIBLE both read as no marker.
        return row(about, title).findViewById(R.id.d6).getVisibility() == View.VISIBLE;
    }

    private static SharedPreferences prefs() {
        return CommonUtil.getJdSharedPreferences();
    }

    private static JSONObject pages() {
        // Returns the live "pages" object of the server state, so a remove or put here changes
        // what the page receives when it is next opened.
        return ServerStandIn.getInstance().state().getJSONObject("pages");
    }

    /** The config entry with this functionId anywhere under node, or null. */
    private static JSONObject find(Object node, String functionId) {
        // Depth-first search. A JSONObject whose functionId matches is returned at once. Otherwise
        // an object's values, or an Iterable's elements, are searched in order, and any other
        // value such as a string or number ends that branch. With duplicate ids, the first one met
        // in this order wins.
        if (node instanceof JSONObject && functionId.equals(((JSONObject) node).getString("functionId"))) {
            return (JSONObject) node;
        }
        // fastjson's JSONArray implements List, so arrays fall into the Iterable branch and nested
        // arrays of entries are walked as well.
        Iterable<?> children = node instanceof JSONObject ? ((JSONObject) node).values()
                : node instanceof Iterable ? (Iterable<?>) node : java.util.Collections.emptyList();
        for (Object child : children) {
            JSONObject found = find(child, functionId);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void pageShowsTheVersionAndTheServersCopyright() throws Exception {
        Activity about = openAbout();
        // The About row must start AboutActivity specifically; any other activity fails here
        // before the text checks.
        assertTrue(about instanceof AboutActivity);
        // The joined page texts also serve as the assertion message, so a failed contains shows
        // everything that was on screen.
        String texts = Screens.texts(about);
        assertTrue(texts, texts.contains("For Android V1.2.0 build120"));
        assertTrue(texts, texts.contains("Copyright 2024 Store Example. All rights reserved."));
    }

    @Test
    public void rowsComeFromTheAboutEntryOfTheMoreConfig() throws Exception {
        Activity about = openAbout();
        ViewGroup rows = about.findViewById(R.id.bm);
        StringBuilder shown = new StringBuilder();
        // Each child of R.id.bm is one row. Its title (R.id.de) and subtitle (R.id.db) are joined
        // as "title/subtitle;", so the expected string fixes both the order and the content. There
        // are three rows, and only Help has a subtitle.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            shown.append(((TextView) row.findViewById(R.id.de)).getText()).append('/')
                    .append(((TextView) row.findViewById(R.id.db)).getText()).append(';');
        }
        assertEquals("Check for updates/;Help/FAQ;Privacy policy/;", shown.toString());
        // The update row's red dot (version 2, none seen yet) shows as its marker; the others have none.
        assertTrue(markerShown(about, "Check for updates"));
        assertFalse(markerShown(about, "Privacy policy"));
        // No QR code row may be built on this page.
        assertNull(Screens.findText(about.getWindow().getDecorView(), "QR code"));
    }

    @Test
    public void withoutTheMoreConfigThePageShowsNoRows() throws Exception {
        pages().remove("myJdHome.more");
        Activity about = openAbout();
        assertEquals(0, ((ViewGroup) about.findViewById(R.id.bm)).getChildCount());
        assertTrue(Screens.texts(about), Screens.texts(about).contains("Copyright 2024 Store Example."));
    }

    @Test
    public void updateAndHelpRowsShowOnlyWhenListedForAndroid() throws Exception {
        // guanyulistitems is searched anywhere under the more config. Every showItem's platList is
        // then set to apple before the page opens.
        JSONObject list = find(pages().getJSONObject("myJdHome.more"), "guanyulistitems");
        for (Object item : list.getJSONArray("showItem")) {
            ((JSONObject) item).put("platList", "apple");
        }
        String texts = Screens.texts(openAbout());
        assertFalse(texts, texts.contains("Check for updates"));
        assertFalse(texts, texts.contains("Help"));
        // Privacy policy still shows although its platList was changed too, so only the update and
        // Help rows depend on platList.
        assertTrue(texts, texts.contains("Privacy policy"));
    }

    @Test
    public void checkForUpdateOffersTheNewerVersion() throws Exception {
        Activity about = openAbout();
        // The row is tapped through its title text; the tap reaches the row's click handling.
        Screens.tap(Screens.findText(about.getWindow().getDecorView(), "Check for updates"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(Screens.findText(dialog.getWindow().getDecorView(), "Version 1.2.1 is available."));
        // Tapping clears the marker and records the red-dot version 2 as seen under
        // personal_redot_jiancegengxin.
        assertFalse(markerShown(about, "Check for updates"));
        assertEquals(2, prefs().getLong("personal_redot_jiancegengxin", 0));
        // Both flags default to false in these reads, so each passes only if the check wrote true
        // after finding the newer version.
        assertTrue(prefs().getBoolean("hasUpdate_or_not", false));
        assertTrue(prefs().getBoolean("version_has_tip", false));
    }

    @Test
    public void checkForUpdateSaysWhenTheVersionIsTheLatest() throws Exception {
        // Setting latestVersion.versionCode to 120, the build number the page shows as build120,
        // makes the installed build the latest.
        ServerStandIn.getInstance().state().getJSONObject("settings").getJSONObject("latestVersion").put("versionCode", 120);
        Activity about = openAbout();
        Screens.tap(Screens.findText(about.getWindow().getDecorView(), "Check for updates"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(Screens.findText(dialog.getWindow().getDecorView(), "You have the latest version."));
        // The default here is true, so the assertion passes only if the check actually wrote
        // false.
        assertFalse(prefs().getBoolean("hasUpdate_or_not", true));
    }

    @Test
    public void aPendingUpdateMarksTheRowUntilItIsTapped() throws Exception {
        // The settings activity is kept so that About can be reopened from the same settings page
        // after each round.
        Activity settings = openSettings();
        Activity about = tapAboutRow(settings);
        Screens.tap(Screens.findText(about.getWindow().getDecorView(), "Check for updates"));
        // OK dismisses the update dialog. By now the red-dot version is stored and both update
        // flags are true.
        Screens.tap(Screens.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK"));
        // Red dot seen, but an update is pending and not yet tipped off: the marker shows again.
        about = tapAboutRow(settings);
        // With an update pending and version_has_tip still true, the reopened page shows the
        // marker again even though the red dot was seen.
        assertTrue(markerShown(about, "Check for updates"));
        Screens.tap(Screens.findText(about.getWindow().getDecorView(), "Check for updates"));
        // The second tap sets version_has_tip to false while hasUpdate_or_not stays true. After
        // that, the reopened page shows no marker.
        assertFalse(prefs().getBoolean("version_has_tip", true));
        assertTrue(prefs().getBoolean("hasUpdate_or_not", false));
        about = tapAboutRow(settings);
        assertFalse(markerShown(about, "Check for updates"));
    }

    @Test
    public void aSecondTapWhileTheDialogShowsOpensNoSecondOne() throws Exception {
        Activity about = openAbout();
        View update = Screens.findText(about.getWindow().getDecorView(), "Check for updates");
        Screens.tap(update);
        // A second tap while the first dialog is showing must not add a dialog, so ShadowDialog
        // counts one.
        Screens.tap(update);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        // Once OK dismisses the dialog, a further tap opens a fresh one and the shown count
        // reaches 2.
        Screens.tap(Screens.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK"));
        Screens.tap(update);
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void helpAndTheOtherRowsOpenTheirPages() throws Exception {
        Activity about = openAbout();
        Screens.tap(Screens.findText(about.getWindow().getDecorView(), "Help"));
        // nextStarted hands back the Intent the Help tap started: a WEB action carrying the target
        // in its url extra.
        Intent help = Screens.nextStarted();
        assertEquals("com.weltetia.intent.WEB", help.getAction());
        assertEquals("https://help.store.example/help/app/index.html", help.getStringExtra("url"));
        Screens.tap(Screens.findText(about.getWindow().getDecorView(), "Privacy policy"));
        // The privacy row uses the same WEB action, with its own url extra.
        Intent privacy = Screens.nextStarted();
        assertEquals("com.weltetia.intent.WEB", privacy.getAction());
        assertEquals("https://pages.store.example/app/privacy.html", privacy.getStringExtra("url"));
    }

    @Test
    public void shareSendsTheDownloadLinkForTheAppLanguage() throws Exception {
        // The app language is set before the page opens, so the share text is built for it. The
        // th_TH code appears as lang=th, the part before the underscore.
        LanguageController.setAppLanguageCode(RuntimeEnvironment.getApplication(), "th_TH", null);
        Activity about = openAbout();
        // R.id.f5 is tapped as the share control. It must start ACTION_SEND with the download link
        // as EXTRA_TEXT.
        Screens.tap(about.findViewById(R.id.f5));
        Intent share = Screens.nextStarted();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("http://storage.example/babelglobal/appDownload/index.html?lang=th",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
