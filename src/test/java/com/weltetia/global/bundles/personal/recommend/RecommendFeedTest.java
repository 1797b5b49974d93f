/*
 * Robolectric tests of the recommendation feed on the personal page, fed by the "recommend" array
 * in ServerStandIn's state. The helpers read product names from that same array, so the assertions
 * follow whatever the seed holds rather than fixed names. Each test launches the page, checks
 * which names are bound in the view tree, then scrolls or pulls to refresh and checks again.
 */
package com.weltetia.global.bundles.personal.recommend;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.handmark.pulltorefresh.library.PullToRefreshLoadMoreRecyclerView;
import com.weltetia.global.bundles.personal.Screens;
import com.weltetia.jdsdk.network.toolbox.ServerStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** The recommended products under the personal page's floors. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2400dp")
public class RecommendFeedTest {

    @Before
    public void seed() {
        // Runs before each test so that a test which edits the array, as the refresh test does,
        // does not shape the next one.
        ServerStandIn.getInstance().loadDefault();
    }

    private static JSONArray products() {
        return ServerStandIn.getInstance().state().getJSONArray("recommend");
    }

    private static String name(int index) {
        return products().getJSONObject(index).getString("name");
    }

    /** Scrolls the page's list to its last row and lets it settle. */
    private static RecyclerView scrollToEnd(Activity activity) {
        RecyclerView list = Screens.find(activity.getWindow().getDecorView(), PullToRefreshLoadMoreRecyclerView.class).getRefreshableView();
        // Positions are zero-based, so count - 1 is the last row; the count is read again on each
        // call because it can grow once more rows are bound.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Screens.idle();
        return list;
    }

    @Test
    public void recommendationsShowUnderTheFloorsAndMoreLoadNearTheEnd() {
        Activity activity = Screens.launch();
        View root = activity.getWindow().getDecorView();
        assertNotNull(Screens.findText(root, "Recommended for you"));
        assertNotNull(Screens.findText(root, name(0)));
        // With N products seeded this is the entry at index N - 1, which must not be laid out on
        // first screen, or the scroll part proves nothing.
        String last = name(products().size() - 1);
        assertNull(Screens.findText(root, last));
        RecyclerView list = scrollToEnd(activity);
        // At most five extra scrolls, each to the current end; the loop stops as soon as the last
        // seeded name is bound, so a shorter feed exits early.
        for (int i = 0; i < 5 && Screens.findText(list, last) == null; i++) {
            scrollToEnd(activity);
        }
        assertNotNull(Screens.findText(list, last));
        assertNotNull(Screens.findText(list, "No more recommendations"));
    }

    @Test
    public void pullToRefreshRestartsTheRecommendationsFromTheFirstPage() {
        Activity activity = Screens.launch();
        View root = activity.getWindow().getDecorView();
        String first = name(0);
        // After removing index 0, name(0) is the former second product; the old first must vanish
        // and the new first appear, which holds only if the refresh reloads from the first page of
        // the changed data.
        products().remove(0);
        Screens.find(root, PullToRefreshLoadMoreRecyclerView.class).setRefreshing();
        Screens.idle();
        assertNull(Screens.findText(root, first));
        assertNotNull(Screens.findText(root, name(0)));
    }
}
