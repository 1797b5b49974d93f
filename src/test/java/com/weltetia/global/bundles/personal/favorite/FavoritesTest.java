/*
 * Opens the wishlist and followed-shop lists by tapping counts on the personal page, then checks
 * their rows, paging, empty and error states, removal, add-to-cart and shop links against the
 * stored user data. Every test starts from loadDefault. stored returns the user's arrays on the
 * server, which tests read to verify a change, or edit to make the server disagree with what the
 * list shows. Signing the user out with setSignedInUser(null) is how tests make a request fail.
 * row, text and shown find a list row by its visible text and read its child views.
 */
package com.weltetia.global.bundles.personal.favorite;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.weltetia.common.ui.JDDialog;
import com.weltetia.global.bundles.personal.Screens;
import com.weltetia.global.bundles.personal.favorite.shop.FavoriteShopActivity;
import com.weltetia.global.bundles.personal.favorite.sku.FavoriteSkuActivity;
import com.weltetia.global.bundles.personal.feature.R;
import com.weltetia.jdsdk.network.toolbox.ServerStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Favourite products and followed shops, opened from the personal page's header counts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2400dp")
public class FavoritesTest {

    /**
     * These are the ids of the header counts that openFromHeader taps on the personal page; the
     * error test compares against WISHLIST to choose 20 or 3 expected rows.
     */
    private static final int WISHLIST = R.id.dv;
    private static final int SHOPS = R.id.dt;

    @Before
    public void seed() {
        ServerStandIn.getInstance().loadDefault();
    }

    /** Taps a header count on the personal page and starts the screen its Intent names. */
    private static Activity openFromHeader(int countId) throws Exception {
        Screens.tap(Screens.launch().findViewById(countId));
        return Screens.follow();
    }

    private static RecyclerView list(Activity activity) {
        // The list lives inside the view with id a6, and find returns the RecyclerView under it.
        return Screens.find(activity.findViewById(R.id.a6), RecyclerView.class);
    }

    /** The list row that shows this text. */
    private static View row(Activity activity, String text) {
        View view = Screens.findText(activity.getWindow().getDecorView(), text);
        // Climbs from the text view until its parent is the RecyclerView, which gives the row
        // itself. When no view shows the text, it returns null, which tests use to prove that a
        // row is gone.
        while (view != null && !(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static boolean shown(View row, int id) {
        return row.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static void scrollDown(Activity activity) {
        // A 3000-pixel scroll moves toward the end of the list so that the next page is requested,
        // and idle lets that page load and bind; the wishlist test needs two calls to reach all 26
        // products.
        list(activity).scrollBy(0, 3000);
        Screens.idle();
    }

    /** Long-presses the row and confirms the dialog that opens. */
    private static void removeRow(Activity activity, String text) {
        // The long press opens a JDDialog, and tapping its posButton confirms the removal.
        row(activity, text).performLongClick();
        Screens.idle();
        Screens.tap(((JDDialog) ShadowDialog.getLatestDialog()).posButton);
    }

    private static JSONArray stored(String key) {
        // Returns the user's array on the server, which tests clear or trim before opening a list,
        // or read after a removal.
        return ServerStandIn.getInstance().user().getJSONArray(key);
    }

    private static int overlay(View row) {
        // Reads the resource id that the overlay image's drawable was created from, to tell which
        // overlay a row shows.
        return shadowOf(((ImageView) row.findViewById(R.id.aj)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void wishlistShowsTheStoredProductsPageByPage() throws Exception {
        Activity activity = openFromHeader(WISHLIST);
        assertTrue(activity instanceof FavoriteSkuActivity);
        assertEquals("Wishlist", ((TextView) activity.findViewById(R.id.f_)).getText().toString());
        // The first page holds 20 of the stored products, and the adapter has one more item than
        // there are rows.
        assertEquals(20 + 1, list(activity).getAdapter().getItemCount());

        View tShirt = row(activity, "Cotton T-Shirt");
        assertEquals("99.00", text(tShirt, R.id.am));
        assertEquals("149.00", text(tShirt, R.id.ak));
        assertEquals("-5%", text(tShirt, R.id.af));
        // The original price is drawn struck through and anti-aliased.
        int flags = ((TextView) tShirt.findViewById(R.id.ak)).getPaintFlags();
        assertTrue((flags & Paint.STRIKE_THRU_TEXT_FLAG) != 0 && (flags & Paint.ANTI_ALIAS_FLAG) != 0);
        assertTrue(shown(tShirt, R.id.bb));
        assertFalse(shown(tShirt, R.id.aj));
        assertTrue(shown(row(activity, "Running Shoes"), R.id.ah));
        assertFalse(shown(row(activity, "Steel Water Bottle"), R.id.al));
        View soldOut = row(activity, "Wireless Earbuds");
        // A sold-out product shows its own overlay, and the view with id ae is disabled.
        assertEquals(R.drawable.lib_personal_sku_sold_out, overlay(soldOut));
        assertFalse(soldOut.findViewById(R.id.ae).isEnabled());
        View offShelf = row(activity, "Yoga Mat");
        assertEquals("Not available", text(offShelf, R.id.am));
        assertEquals(R.drawable.lib_personal_sku_unavailable, overlay(offShelf));

        // Two scrolls load the rest: 20 plus the remaining 6 makes 26 products, again plus the
        // extra item, and the end text No more items is shown.
        scrollDown(activity);
        scrollDown(activity);
        assertEquals(26 + 1, list(activity).getAdapter().getItemCount());
        assertTrue(Screens.texts(activity).contains("No more items"));
        // Rows bound again in holders that showed a price icon show none unless their product has one.
        for (String name : new String[] {"Kitchen Scale", "Plant Pot", "Hair Dryer"}) {
            assertFalse(name, shown(row(activity, name), R.id.bb));
        }

        // The back-to-top view appears after scrolling; tapping it returns the list to the first
        // row and hides the view again.
        View backToTop = activity.findViewById(R.id.a8);
        assertTrue(backToTop.isShown());
        Screens.tap(backToTop);
        assertFalse(backToTop.isShown());
        assertTrue(row(activity, "Cotton T-Shirt").isShown());
    }

    @Test
    public void emptyListsShowTheirNoDataText() throws Exception {
        // With both stored arrays cleared, each list opens empty, and each screen shows its own
        // no-data text under the same view ids.
        stored("favoriteSkus").clear();
        stored("favoriteShops").clear();
        Activity products = openFromHeader(WISHLIST);
        assertTrue(products.findViewById(R.id.a1).isShown());
        assertEquals("You have no favourite products yet", text(products.findViewById(R.id.a1), R.id.a2));
        Activity shops = openFromHeader(SHOPS);
        assertTrue(shops.findViewById(R.id.a1).isShown());
        assertEquals("You do not follow any shops yet", text(shops.findViewById(R.id.a1), R.id.a2));
    }

    @Test
    public void failedFirstPageShowsTheErrorViewAndRetryReloads() throws Exception {
        ServerStandIn server = ServerStandIn.getInstance();
        for (int countId : new int[] {WISHLIST, SHOPS}) {
            // The header is tapped while still signed in, so the personal page loads normally;
            // signing out before follow makes the list's first page fail.
            Screens.tap(Screens.launch().findViewById(countId));
            server.setSignedInUser(null); // the server no longer knows the session
            Activity activity = Screens.follow();
            View error = activity.findViewById(R.id.a5);
            assertTrue(error.isShown());
            assertFalse(activity.findViewById(R.id.a6).isShown());

            // Signing the seed user back in before pressing retry lets the reload succeed. The
            // error view is swapped for the list with a full first page: 20 products or 3 shops,
            // each plus the extra item.
            server.setSignedInUser(server.seedUser());
            Screens.tap(error.findViewById(com.weltetia.common.R.id.jd_tip_button));
            assertFalse(error.isShown());
            assertTrue(activity.findViewById(R.id.a6).isShown());
            int rows = countId == WISHLIST ? 20 : 3;
            assertEquals(rows + 1, list(activity).getAdapter().getItemCount());
        }
    }

    @Test
    public void reloadingTheFirstPageDropsProductsRemovedElsewhere() throws Exception {
        FavoriteSkuActivity activity = (FavoriteSkuActivity) openFromHeader(WISHLIST);
        stored("favoriteSkus").remove(0); // Cotton T-Shirt, unfavourited elsewhere meanwhile
        // Reloads through the presenter directly. The first page is read afresh from storage, so
        // the removed product is gone while the 25 products left still fill 20 rows.
        FavoriteSkuActivity.Companion.getSkuPresenter(activity).loadFirstPage(activity);
        Screens.idle();
        assertEquals(20 + 1, list(activity).getAdapter().getItemCount());
        assertNull(row(activity, "Cotton T-Shirt"));
    }

    @Test
    public void tappingAProductOpensItsDetailPage() throws Exception {
        Activity activity = openFromHeader(WISHLIST);
        Screens.tap(row(activity, "Steel Water Bottle"));
        Intent started = Screens.nextStarted();
        assertEquals("com.weltetia.intent.PRODUCT_DETAIL", started.getAction());
        // The product's id travels as the long extra skuId; 0 is only the default that
        // getLongExtra returns when the extra is absent.
        assertEquals(100003L, started.getLongExtra("skuId", 0));
    }

    @Test
    public void removingAProductDeletesItAndTheHeaderCountFollows() throws Exception {
        Activity activity = openFromHeader(WISHLIST);
        removeRow(activity, "Cotton T-Shirt");
        // The 26 stored products minus the removed one leave 25, and the removed id no longer
        // appears in the stored JSON.
        assertEquals(25, stored("favoriteSkus").size());
        assertFalse(stored("favoriteSkus").toJSONString().contains("100001"));
        assertNull(row(activity, "Cotton T-Shirt"));
        // The row is dropped from the open list without a replacement being loaded, so 19 rows
        // plus the extra item remain.
        assertEquals(19 + 1, list(activity).getAdapter().getItemCount());

        // A fresh launch shows the new total on the header count, and a reopened list reaches all
        // 25 products after one scroll.
        assertEquals("25", ((TextView) Screens.launch().findViewById(WISHLIST)).getText().toString());
        Activity again = openFromHeader(WISHLIST);
        scrollDown(again);
        assertEquals(25 + 1, list(again).getAdapter().getItemCount());
    }

    @Test
    public void addingToCartShowsTheCartCountAndTheBadgeOpensTheCart() throws Exception {
        Activity activity = openFromHeader(WISHLIST);
        Screens.tap(row(activity, "Cotton T-Shirt").findViewById(R.id.ae));
        Screens.tap(row(activity, "Steel Water Bottle").findViewById(R.id.ae));
        // Each tap adds one product to the stored cart; the badge with id q then shows the count
        // 2, and a toast confirms the addition.
        assertEquals(2, stored("cart").size());
        TextView badge = activity.findViewById(R.id.q);
        assertTrue(badge.isShown());
        assertEquals("2", badge.getText().toString());
        assertEquals("Added to cart", ShadowToast.getTextOfLatestToast());

        Screens.tap(badge);
        assertEquals("com.weltetia.intent.SHOPPING_CART", Screens.nextStarted().getAction());
    }

    @Test
    public void addToCartFailureShowsItsToastAndNoBadge() throws Exception {
        Activity activity = openFromHeader(WISHLIST);
        // The user is signed out after the list has loaded, so only the add-to-cart request fails.
        ServerStandIn.getInstance().setSignedInUser(null); // the server no longer knows the session
        Screens.tap(row(activity, "Cotton T-Shirt").findViewById(R.id.ae));
        assertEquals("Could not add to cart", ShadowToast.getTextOfLatestToast());
        // After the failure, the badge view is not in the activity at all.
        assertNull(activity.findViewById(R.id.q));
    }

    @Test
    public void followedShopsOpenByTheirSchemeAndUnfollow() throws Exception {
        Activity activity = openFromHeader(SHOPS);
        assertTrue(activity instanceof FavoriteShopActivity);
        assertEquals(3 + 1, list(activity).getAdapter().getItemCount());
        View home = row(activity, "Home Goods Store");
        // Follower counts are shortened, to 12.5k here. The icon view is shown for some shops,
        // such as Home Goods Store, and hidden for others, such as Kitchen Corner.
        assertEquals("12.5k", text(home, R.id.favorite_shop_favCount));
        assertTrue(shown(home, R.id.favorite_shop_jdc_icon));
        assertFalse(shown(row(activity, "Kitchen Corner"), R.id.favorite_shop_jdc_icon));

        // Tapping a shop starts ACTION_VIEW on a URI ending with the shop's vendor id, which is
        // 5002 for Outdoor Gear Shop.
        Screens.tap(row(activity, "Outdoor Gear Shop"));
        Intent started = Screens.nextStarted();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertTrue(started.getDataString(), started.getDataString().endsWith("/vendorId/5002"));

        // Unfollowing removes shop 5001 from storage, leaving 2 shops, and drops its row from the
        // list.
        removeRow(activity, "Home Goods Store");
        assertEquals(2, stored("favoriteShops").size());
        assertFalse(stored("favoriteShops").toJSONString().contains("5001"));
        assertNull(row(activity, "Home Goods Store"));
    }

    @Test
    public void unfollowTheServerRefusesShowsTheErrorToastAndKeepsTheRow() throws Exception {
        Activity activity = openFromHeader(SHOPS);
        // Removing the entry on the server makes the later unfollow request fail, and the row
        // stays because the list still shows it.
        stored("favoriteShops").remove(1); // unfollowed elsewhere meanwhile
        removeRow(activity, "Outdoor Gear Shop");
        assertEquals("Could not unfollow the shop", ShadowToast.getTextOfLatestToast());
        assertTrue(row(activity, "Outdoor Gear Shop").isShown());
    }
}
