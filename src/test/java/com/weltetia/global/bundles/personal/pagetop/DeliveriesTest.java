/*
 * Tests cover the deliveries carousel on the personal page and the tracking sheet a card opens.
 * Each test seeds, may edit an order found through order, then launches. open taps a card by its
 * status text and returns the sheet after 100 ms of main looper time. Checks look inside the
 * sheet's decor view and the call dialog, read the clipboard and scan JDMta log lines. FIRST and
 * SECOND are the two seeded orders on the way, and the sheet counts them as "1/2" and "2/2".
 */
package com.weltetia.global.bundles.personal.pagetop;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.weltetia.global.amon.globalsdk.widget.CarouselView;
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

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The deliveries floor: a card per order on the way, and the tracking sheet a card opens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2400dp")
public class DeliveriesTest {

    private static final String FIRST = "24061200011";
    private static final String SECOND = "24061100023";

    @Before
    public void seed() {
        ServerStandIn.getInstance().loadDefault();
    }

    private static JSONObject order(String orderId) {
        for (Object o : ServerStandIn.getInstance().user().getJSONArray("orders")) {
            if (orderId.equals(((JSONObject) o).getString("orderId"))) {
                return (JSONObject) o;
            }
        }
        // A mistyped id fails the test at once, where returning null would fail later at an
        // unrelated line.
        throw new AssertionError(orderId);
    }

    /** Taps the delivery card showing this state, lets the sheet lay out, and returns it. */
    private static Dialog open(Activity activity, String state) {
        // The status text is looked up only inside the carousel, so the same words in an open
        // sheet are never tapped.
        Screens.tap(Screens.findText(activity.findViewById(R.id.cp), state));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        return sheet;
    }

    private static View sheetRoot(Dialog sheet) {
        return sheet.getWindow().getDecorView();
    }

    private static String clipboardText(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Meaningful only after a copy; the first item of the primary clip is read as text.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** Taps the Copy beside an order number line, and answers what the clipboard then holds. */
    private static String copyBeside(TextView number) {
        // The Copy control is looked up beside this number only, so each copy is checked against
        // its own order.
        Screens.tap(((View) number.getParent()).findViewById(R.id.cd));
        return clipboardText(number.getContext());
    }

    @Test
    public void aCardOpensTheTrackingOfItsOrder() {
        Activity activity = Screens.launch();
        CarouselView cards = activity.findViewById(R.id.cp);
        assertNotNull(Screens.findText(cards, "Shipped"));
        assertNotNull(Screens.findText(cards, "Out for delivery"));
        assertNotNull(Screens.findText(cards, "Arrived at the local hub"));

        Dialog sheet = open(activity, "Shipped");
        View root = sheetRoot(sheet);
        // The sheet opened from the first card shows position 1 of 2.
        assertEquals("1/2", ((TextView) sheet.findViewById(R.id.ci)).getText().toString());
        TextView number = Screens.findText(root, "Order no. " + FIRST);
        assertNotNull(number);
        // The card is the number line's grandparent, so the detail lookups below stay within this
        // order's card.
        View card = (View) number.getParent().getParent();
        assertNotNull(Screens.findText(card, "Shipped"));
        assertNotNull(Screens.findText(card, "Carrier: City Express"));
        // The expected delivery time shown must be the order's own field.
        assertNotNull(Screens.findText(card, order(FIRST).getString("expectDeliveryTime")));
        assertNotNull(Screens.findText(card, "Arrived at the local hub"));
        assertNotNull(Screens.findText(card, "Order packed at the warehouse"));
        assertEquals(FIRST, copyBeside(number));
    }

    @Test
    public void aSwipedCardOpensItsOrderAndThePhoneInItsTrackingCanBeCalledOrCopied() {
        Activity activity = Screens.launch();
        CarouselView cards = activity.findViewById(R.id.cp);
        // Stepping the carousel through pages 1 to 3 without animation, idling after each step,
        // leaves it on a later card; that card must still open its own order, shown as 2/2.
        for (int page = 1; page <= 3; page++) {
            cards.getViewPager().setCurrentItem(page, false);
            Screens.idle();
        }
        Dialog sheet = open(activity, "Out for delivery");
        assertEquals("2/2", ((TextView) sheet.findViewById(R.id.ci)).getText().toString());
        assertEquals(SECOND, copyBeside(Screens.findText(sheetRoot(sheet), "Order no. " + SECOND)));

        TextView message = Screens.findText(sheetRoot(sheet), "Out for delivery with the courier, call 0812345678");
        // Exactly one clickable span is expected in the message, covering the phone number.
        ClickableSpan[] links = ((Spanned) message.getText()).getSpans(0, message.length(), ClickableSpan.class);
        assertEquals(1, links.length);
        // Calling the span's onClick directly stands in for a tap on the number and opens the call
        // dialog.
        links[0].onClick(message);
        Dialog call = ShadowDialog.getLatestDialog();
        assertEquals("0812345678", ((TextView) call.findViewById(R.id.bl)).getText().toString());
        Screens.tap(Screens.findText(call.getWindow().getDecorView(), "Call"));
        Intent dial = Screens.nextStarted();
        // "Call" starts ACTION_DIAL with a tel: Uri, which hands the number to the dialer rather
        // than placing the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0812345678", dial.getDataString());

        // Each tap on the number opens a new dialog, so the latest one is fetched again before
        // "Copy number" is used.
        links[0].onClick(message);
        call = ShadowDialog.getLatestDialog();
        Screens.tap(Screens.findText(call.getWindow().getDecorView(), "Copy number"));
        assertEquals("0812345678", clipboardText(activity));
    }

    @Test
    public void closingTheSheetReportsTheCardOnScreen() {
        Activity activity = Screens.launch();
        Dialog sheet = open(activity, "Shipped");
        ViewPager pager = ((CarouselView) sheet.findViewById(R.id.ca)).getViewPager();
        pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View page = Screens.findText(pager, "Order no. " + SECOND);
        // Walks up from the number text until the parent is the pager, which gives the page view
        // that the pager itself scales.
        while (page.getParent() != pager) {
            page = (View) page.getParent();
        }
        // A scale of exactly 1 shows that this page is the current one after the move.
        assertEquals(1f, page.getScaleX(), 0f);
        // The log is cleared so that only events from the close below are found.
        ShadowLog.clear();

        Screens.tap(sheet.findViewById(R.id.cc));
        assertFalse(sheet.isShowing());
        String close = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("JDMta")) {
            // The last close event is kept; it must name SECOND, the card on screen at closing,
            // and not FIRST, which opened the sheet.
            if (item.msg.contains("event=MyJD_CloseCard ")) {
                close = item.msg;
            }
        }
        assertNotNull(close);
        assertTrue(close, close.contains(SECOND));
        assertFalse(close, close.contains(FIRST));
    }

    @Test
    public void oneOrderHidesTheIndicatorMoreShowItAgainNoneHideTheFloor() {
        // With only FIRST on the way, the first view stays visible and the second is GONE.
        order(SECOND).put("onTheWay", false);
        Activity activity = Screens.launch();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cq).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.cs).getVisibility());

        order(SECOND).put("onTheWay", true);
        // A refresh reloads the page after the edit without relaunching, and the second card
        // appears again.
        TitleAndHeaderTest.refresh(activity);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cs).getVisibility());
        assertNotNull(Screens.findText(activity.findViewById(R.id.cp), "Out for delivery"));

        order(FIRST).put("onTheWay", false);
        order(SECOND).put("onTheWay", false);
        TitleAndHeaderTest.refresh(activity);
        // With no order on the way, the view checked here becomes GONE.
        assertEquals(View.GONE, activity.findViewById(R.id.cq).getVisibility());
    }

    @Test
    public void anOrderWithoutTrackingOpensOnTheEmptyTimeline() {
        // Empty tracking and no expected time are set before launch, so the card is built without
        // them.
        order(FIRST).getJSONArray("tracking").clear();
        order(FIRST).remove("expectDeliveryTime");
        Activity activity = Screens.launch();
        assertNull(Screens.findText(activity.findViewById(R.id.cp), "Arrived at the local hub"));

        Dialog sheet = open(activity, "Shipped");
        View card = (View) Screens.findText(sheetRoot(sheet), "Order no. " + FIRST).getParent().getParent();
        assertNotNull(Screens.findText(card, "No tracking updates yet"));
        // The empty timeline shows its message, and the view checked here is GONE.
        assertEquals(View.GONE, card.findViewById(R.id.cm).getVisibility());
    }
}
