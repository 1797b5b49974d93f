/*
 * Launches the personal page, taps the items of its server-styled floors and checks where each tap
 * leads: the Intent it queues, a log point, or a dialog. tap empties the Intent queue and insists
 * that the tap started something. target turns the Intent into one short string, so a whole table
 * of items can be compared in a single loop.
 */
package com.weltetia.global.bundles.personal.floor;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.weltetia.global.bundles.personal.Screens;
import com.weltetia.jdsdk.network.toolbox.ServerStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The server-styled (bpConfig) floors: their items, and what BaseActionHandler does with a tap. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2400dp")
public class TemplateActionsTest {

    /**
     * The package prefix is stripped from class names, so project screens are compared by their
     * path below it.
     */
    private static final String PERSONAL = "com.weltetia.global.bundles.personal.";

    @Before
    public void seed() throws Exception {
        ServerStandIn.getInstance().loadDefault();
        Screens.allowNextJump();
    }

    /** Taps the item shown with this text; the last Intent it started. */
    private static Intent tap(View root, String text) {
        // Empties the queue, so the Intent read next can only come from this tap.
        while (Screens.nextStarted() != null) {
        }
        Screens.tap(Screens.findText(root, text));
        Intent started = Screens.nextStarted();
        assertNotNull(text + " started nothing", started);
        return started;
    }

    /** What the started Intent names: its class for the project's screens, else its action and target. */
    private static String target(Intent intent) {
        // An explicit component means a project screen, reported as its class name minus PERSONAL.
        // Otherwise the action loses its shared intent prefix and is followed by the first present
        // extra among functionId, moduleName and pin, or else by the data URI. For Delivery
        // addresses none of these is set, so the string concatenation yields ADDRESS_LIST null.
        if (intent.getComponent() != null) {
            return intent.getComponent().getClassName().replace(PERSONAL, "");
        }
        String extra = intent.getStringExtra("functionId") != null ? intent.getStringExtra("functionId")
                : intent.getStringExtra("moduleName") != null ? intent.getStringExtra("moduleName")
                : intent.getStringExtra("pin") != null ? intent.getStringExtra("pin") : intent.getDataString();
        return intent.getAction().replace("com.weltetia.intent.", "") + " " + extra;
    }

    @Test
    public void templateItemsReachEveryJumpTarget() {
        View root = Screens.launch().getWindow().getDecorView();
        String[][] expected = {
                {"Delivery addresses", "ADDRESS_LIST null"},
                {"My orders", "ORDER_LIST quanbudingdan"},
                {"To pay", "ORDER_LIST daifukuan"},
                {"To receive", "ORDER_LIST daishouhuo"},
                {"To review", "ROUTER JDShareOrderModule"},
                {"Coupon centre", "ROUTER JDMyCouponModule"},
                {"Saved products", "favorite.sku.FavoriteSkuActivity"},
                {"Saved shops", "favorite.shop.FavoriteShopActivity"},
                {"Recently viewed", "history.HistoryListActivity"},
                {"Rate this app", "android.intent.action.VIEW market://details?id=" + root.getContext().getPackageName()},
                {"App language", "setting.view.activity.LanguageSwitchActivity"},
                {"Chat with us", "DONGDONG mali_2024"},
                {"Account info", "usermanager.view.activity.PersonalInfoSecActivity"},
        };
        for (String[] item : expected) {
            // item[0] is the failure message, so a mismatch names the item whose tap went
            // elsewhere.
            assertEquals(item[0], item[1], target(tap(root, item[0])));
        }
    }

    @Test
    public void urlItemOpensItsPageAndSendsItsPoint() {
        View root = Screens.launch().getWindow().getDecorView();
        ShadowLog.clear();
        Intent web = tap(root, "Help and FAQ");
        assertEquals("com.weltetia.intent.WEB", web.getAction());
        assertEquals("https://help.example/faq", web.getStringExtra("url"));
        boolean point = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("JDMta")) {
            // The point must equal one logged line exactly, with its page, param and pageId,
            // rather than just contain the event name.
            point |= item.msg.equals("click event=MyJD_Help page=DynamicPersonalFragment param=faq pageId=MyJD_Main");
        }
        assertTrue(point);
    }

    @Test
    public void customActionItemOffersThePhotoPicker() {
        View root = Screens.launch().getWindow().getDecorView();
        // Recording the latest dialog before the tap proves that the dialog checked afterwards is
        // new; the picker must list two choices.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        Screens.tap(Screens.findText(root, "Change photo"));
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(picker != before && picker.isShowing());
        assertEquals(2, picker.getListView().getAdapter().getCount());
    }
}
