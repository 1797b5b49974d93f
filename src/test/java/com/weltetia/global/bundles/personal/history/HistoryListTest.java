/*
 * Robolectric tests drive the browsing history list from end to end. Each test starts from the
 * default ServerStandIn data, may edit it, and then opens the list: usually through the header
 * count of the personal page (openHistory), and once directly with an Intent. The tests then act
 * on rows, dialogs and the edit controls, and check both the screen and the history that
 * ServerStandIn now stores. The static helpers find views by their shown text, and a failed lookup
 * reports every text on screen. storedSkus lets each deletion be counted against the 28 seeded
 * records.
 */
package com.weltetia.global.bundles.personal.history;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.weltetia.common.database.table.HistoryTable;
import com.weltetia.common.entity.personal.BrowseHistorySwitches;
import com.weltetia.global.bundles.personal.PersonalHomeActivity;
import com.weltetia.global.bundles.personal.Screens;
import com.weltetia.global.bundles.personal.feature.R;
import com.weltetia.jdsdk.network.toolbox.ServerStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The browsing history screen, reached from the personal page's header count (seed: 28 records over 3 days). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2400dp")
public class HistoryListTest {

    /**
     * Runs before every test, so each test starts from the same user, history and switches no
     * matter what the previous test changed.
     */
    @Before
    public void seed() {
        ServerStandIn.getInstance().loadDefault();
    }

    /** The app's start, then the history count in the personal page's header. */
    static Activity openHistory() throws Exception {
        PersonalHomeActivity home = Screens.launch();
        Screens.tap(home.findViewById(R.id.jg));
        // The returned activity must be the history list, so a header tap that opened some other
        // screen fails here rather than in a later lookup.
        Activity history = Screens.follow();
        assertTrue(history instanceof HistoryListActivity);
        return history;
    }

    static View root(Activity activity) {
        // Using the decor view means lookups cover the whole window, title bar included, not just
        // the content view.
        return activity.getWindow().getDecorView();
    }

    static View shown(Activity activity, String text) {
        TextView view = Screens.findText(root(activity), text);
        // On failure the message lists every text on the screen, so a wrong label or a layout
        // change can be read straight from the test report.
        assertNotNull(text + " not shown in:\n" + Screens.texts(activity), view);
        return view;
    }

    /** The row (product) whose name is shown. */
    static View row(Activity activity, String name) {
        // The direct parent of the name is taken as the row, so per-row lookups such as "Similar"
        // or a child id match only this product and never the same label in another row; nesting
        // the name deeper would break every row lookup.
        return (View) shown(activity, name).getParent();
    }

    static List<String> storedSkus() {
        List<String> skus = new ArrayList<>();
        // Reads the server-side history in its stored order, one sku string per entry, so tests
        // can count deletions and check which skus are gone.
        for (Object o : ServerStandIn.getInstance().user().getJSONArray("history")) {
            skus.add(((JSONObject) o).getString("sku"));
        }
        return skus;
    }

    /** Taps the button of the shown dialog that has this text. */
    static void tapDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Asserting that the dialog is showing keeps a tap on an already dismissed dialog from
        // passing silently.
        assertTrue(dialog.isShowing());
        Screens.tap(Screens.findText(dialog.getWindow().getDecorView(), text));
    }

    static String day(int daysAgo) {
        Calendar day = Calendar.getInstance();
        // Counting back whole days on today's date gives the group header text; for example day(1)
        // is yesterday in dd/MM/yyyy. The English locale keeps the digits independent of the
        // machine's settings, while today's group is headed "Today" instead.
        day.add(Calendar.DAY_OF_MONTH, -daysAgo);
        return new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(day.getTime());
    }

    static ExpandableListView list(Activity activity) {
        return Screens.find(root(activity), ExpandableListView.class);
    }

    @Test
    public void switchConfigFromTheServerOrTheOpenersSwitches() throws Exception {
        // The server's switch is turned off before the screen opens. Edit mode must then leave the
        // view checked below GONE, while the Intent-handed switches in the second half must show
        // it.
        ServerStandIn.getInstance().state().getJSONObject("switches").put("showSelectAllButton", false);
        Activity history = openHistory();
        assertNotNull(Screens.findText(row(history, "Desk Lamp"), "Similar"));
        Screens.tap(shown(history, "Edit"));
        assertEquals(View.GONE, history.findViewById(R.id.e5).getVisibility());

        // Switches passed under "extra_history_switches" are used in place of the server's, which
        // is why the handed screen loses "Similar" and the edit result flips.
        BrowseHistorySwitches switches = new BrowseHistorySwitches();
        switches.showSelectAllButton = true;
        switches.browseHistorySource = 1;
        Activity handed = Screens.start(HistoryListActivity.class,
                new Intent().putExtra("extra_history_switches", switches));
        assertNull(Screens.findText(row(handed, "Desk Lamp"), "Similar"));
        Screens.tap(row(handed, "Desk Lamp").findViewById(R.id.ea));
        assertEquals("Added to cart", ShadowToast.getTextOfLatestToast());
        // Checked right after the tap, without advancing the main looper.
        assertNotEquals(View.VISIBLE, handed.findViewById(R.id.fe).getVisibility());
        Screens.tap(shown(handed, "Edit"));
        assertEquals(View.VISIBLE, handed.findViewById(R.id.e5).getVisibility());
    }

    @Test
    public void listPagesNewestFirstGroupedByDay() throws Exception {
        Activity history = openHistory();
        String texts = Screens.texts(history);
        // The exact opening sequence proves the order: title, Edit, Clear all, the "Today" header,
        // and then the newest record.
        assertTrue(texts, texts.startsWith("Browsing history\nEdit\nClear all\nToday\nWireless Earbuds\n"));
        // Sunglasses comes before yesterday's header and Bluetooth Speaker after it, which pins
        // down where one day's group ends.
        assertTrue(texts, texts.indexOf("Sunglasses") < texts.indexOf(day(1)));
        assertTrue(texts, texts.indexOf(day(1)) < texts.indexOf("Bluetooth Speaker"));
        ExpandableListView list = list(history);
        // Jumping to the last position and idling lets the list lay out and load what follows, so
        // the oldest day's header and row can be found.
        list.setSelection(list.getCount() - 1);
        Screens.idle();
        texts = Screens.texts(history);
        assertTrue(texts, texts.contains(day(2)));
        assertTrue(texts, texts.contains("Cotton T-Shirt"));
    }

    @Test
    public void onShelfProductWithoutAPriceIsListed() throws Exception {
        // Entry 1 of the seeded history is Desk Lamp (sku 200002); both price fields are blanked
        // to check that the row still appears.
        JSONObject lamp = ServerStandIn.getInstance().user().getJSONArray("history").getJSONObject(1);
        lamp.put("jprice", "");
        lamp.put("priceLabel", "");
        Activity history = openHistory();
        // The row is still built and its price text is empty, rather than the record being
        // dropped.
        assertEquals("", ((TextView) row(history, "Desk Lamp").findViewById(R.id.ed)).getText().toString());
    }

    @Test
    public void rowOpensItsProduct() throws Exception {
        Activity history = openHistory();
        Screens.tap(shown(history, "Desk Lamp"));
        Intent started = Screens.nextStarted();
        assertEquals("com.weltetia.intent.PRODUCT_DETAIL", started.getAction());
        // The product page gets the sku as a long extra, even though the history stores it as the
        // string "200002".
        assertEquals(200002L, started.getLongExtra("skuId", 0));
    }

    @Test
    public void longPressDeletesOneRecord() throws Exception {
        // A local HistoryTable row with the same sku is added, so the delete has to clear the
        // local copy as well as the server record; the count of 0 at the end checks that.
        SQLiteDatabase db = HistoryTable.open();
        ContentValues local = new ContentValues();
        local.put("sku_id", "200002");
        db.insert(HistoryTable.TABLE, null, local);
        db.close();
        Activity history = openHistory();
        row(history, "Desk Lamp").performLongClick();
        tapDialog("Delete");
        assertFalse(storedSkus().contains("200002"));
        // 28 seeded records minus the one deleted leaves 27.
        assertEquals(27, storedSkus().size());
        assertNull(Screens.findText(root(history), "Desk Lamp"));
        // A neighbouring product is still shown, so exactly one row left the list.
        assertNotNull(Screens.findText(root(history), "Backpack 20L"));
        assertEquals("Deleted", ShadowToast.getTextOfLatestToast());
        db = HistoryTable.open();
        assertEquals(0, DatabaseUtils.queryNumEntries(db, HistoryTable.TABLE));
        db.close();
    }

    @Test
    public void editModeDeletesTheSelectionOrEverything() throws Exception {
        Activity history = openHistory();
        // In edit mode a tap on a row toggles its check instead of opening the product; Desk Lamp
        // (200002) and Yoga Mat (200005) are selected.
        Screens.tap(shown(history, "Edit"));
        Screens.tap(shown(history, "Desk Lamp"));
        Screens.tap(shown(history, "Yoga Mat"));
        assertTrue(((CheckBox) row(history, "Yoga Mat").findViewById(R.id.e7)).isChecked());
        Screens.tap(shown(history, "Delete"));
        // 28 minus the 2 selected leaves 26.
        assertEquals(26, storedSkus().size());
        assertFalse(storedSkus().contains("200002"));
        assertFalse(storedSkus().contains("200005"));
        assertNull(Screens.findText(root(history), "Yoga Mat"));

        // Tapping this view and then Delete must empty the whole stored history and bring up the
        // empty page.
        Screens.tap(history.findViewById(R.id.e5));
        Screens.tap(shown(history, "Delete"));
        assertTrue(storedSkus().isEmpty());
        shown(history, "No browsing history yet");
    }

    @Test
    public void deletingNothingOrFailingKeepsTheRecords() throws Exception {
        Activity history = openHistory();
        Screens.tap(shown(history, "Edit"));
        // Delete with nothing selected only shows a toast, and all 28 records stay.
        Screens.tap(shown(history, "Delete"));
        assertEquals("Select at least one item", ShadowToast.getTextOfLatestToast());
        assertEquals(28, storedSkus().size());

        Screens.tap(shown(history, "Done"));
        // With no signed-in user the server refuses requests, so the long-press delete and the add
        // to cart both fail; the row stays and each action shows its own failure toast.
        ServerStandIn.getInstance().setSignedInUser(null);
        row(history, "Desk Lamp").performLongClick();
        tapDialog("Delete");
        assertEquals("Could not delete. Please try again", ShadowToast.getTextOfLatestToast());
        shown(history, "Desk Lamp");
        Screens.tap(row(history, "Desk Lamp").findViewById(R.id.ea));
        assertEquals("Could not add to cart", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void clearAllFromTheTitle() throws Exception {
        Activity history = openHistory();
        Screens.tap(shown(history, "Clear all"));
        // Clear all only asks first; the records go only after "Clear" is confirmed.
        tapDialog("Clear");
        assertTrue(storedSkus().isEmpty());
        shown(history, "No browsing history yet");
        assertNull(Screens.findText(root(history), "Wireless Earbuds"));
    }

    @Test
    public void cartIconAddsToTheCartAndOpensIt() throws Exception {
        Activity history = openHistory();
        View cartIcon = row(history, "Desk Lamp").findViewById(R.id.ea);
        assertEquals(View.VISIBLE, cartIcon.getVisibility());
        Screens.tap(cartIcon);
        // Two seconds of main looper time let delayed work finish before the cart and the views
        // are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        JSONArray cart = ServerStandIn.getInstance().user().getJSONArray("cart");
        assertEquals("200002", cart.getJSONObject(0).getString("skuId"));
        assertEquals(View.VISIBLE, history.findViewById(R.id.fe).getVisibility());
        // One add gives a count of "1".
        assertEquals("1", ((TextView) history.findViewById(R.id.ff)).getText().toString());
        Screens.tap(history.findViewById(R.id.fe));
        assertEquals("com.weltetia.intent.SHOPPING_CART", Screens.nextStarted().getAction());

        Screens.tap(Screens.findText(row(history, "Yoga Mat"), "Similar"));
        Intent similar = Screens.nextStarted();
        assertEquals("com.weltetia.intent.SIMILAR", similar.getAction());
        // The similar-items screen receives the sku as a string extra, unlike the long extra the
        // product page gets.
        assertEquals("200005", similar.getStringExtra("skuId"));
    }

    @Test
    public void emptyPageShowsRecommendationsAndGoesHome() throws Exception {
        // An empty history array makes the list open on its empty page.
        ServerStandIn.getInstance().user().put("history", new JSONArray());
        Activity history = openHistory();
        shown(history, "No browsing history yet");
        // The empty page must show the first entry of the state's recommend array by name.
        String firstRecommended = ServerStandIn.getInstance().state().getJSONArray("recommend").getJSONObject(0).getString("name");
        shown(history, firstRecommended);
        Screens.tap(shown(history, "Go shopping"));
        Intent home = Screens.nextStarted();
        // "Go shopping" starts the home Intent with this host extra and also finishes the history
        // activity.
        assertEquals("jdtaskclearactivity", home.getStringExtra("host"));
        assertTrue(history.isFinishing());
    }

    @Test
    public void errorPageRetries() throws Exception {
        JSONObject switches = ServerStandIn.getInstance().state().getJSONObject("switches");
        // Without switches in the state the load fails; the object is kept so it can be put back
        // before Retry.
        ServerStandIn.getInstance().state().remove("switches");
        Activity history = openHistory();
        shown(history, "Could not load your history");
        assertNull(Screens.findText(root(history), "Wireless Earbuds"));
        ServerStandIn.getInstance().state().put("switches", switches);
        Screens.tap(shown(history, "Retry"));
        shown(history, "Wireless Earbuds");
        // After a successful retry the error text must be gone, not just the list added under it.
        assertNull(Screens.findText(root(history), "Could not load your history"));
    }

    /** A shorter screen, so that the list scrolls past half its height. */
    @Test
    @Config(qualifiers = "w411dp-h800dp")
    public void backToTopAfterScrollingHalfAScreen() throws Exception {
        Activity history = openHistory();
        // At the top of the list there is no "Top" control.
        assertNull(Screens.findText(root(history), "Top"));
        ExpandableListView list = list(history);
        // On the 800dp screen, position 15 is far enough down to pass half the screen height,
        // which makes "Top" appear.
        list.setSelection(15);
        Screens.idle();
        Screens.tap(shown(history, "Top"));
        // Tapping "Top" brings the first visible position back to 0.
        assertEquals(0, list.getFirstVisiblePosition());
        shown(history, "Wireless Earbuds");
    }

    @Test
    public void historyCountIsSentAsThePageView() throws Exception {
        openHistory();
        boolean sent = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("JDMta")) {
            // Any one JDMta line will do, whatever the log order: it must be a page view ("pv ")
            // that carries the seeded count 28 as param and the MyHistory_Main page id.
            sent |= item.msg.startsWith("pv ") && item.msg.contains("param=28 pageId=MyHistory_Main");
        }
        assertTrue(sent);
    }
}
