/*
 * Hosts the discovery tab inside a bare BaseActivity through MineMainFragmentTest.addTab and
 * checks it against the test server. The list loads three items, and only the first row shows its
 * Sh view. Each item opens its route, and a pull refresh reloads the list and settles. The header
 * feed ad appears when the ad config allows it, hides on dislike, and is shown once after the
 * fragment's view is recreated. tearDown destroys the host activity only when a test built one.
 */
package com.evrivik.module_discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evrivik.cet4.TestSupport;
import com.evrivik.lib_common_base.activity.BaseActivity;
import com.evrivik.lib_common_business.module.ads.IAdProvider;
import com.evrivik.lib_common_business.router.ConfigManager;
import com.evrivik.module_discovery.main.datas.DiscoveryMainEntity;
import com.evrivik.module_mine.MineMainFragmentTest;
import com.evrivik.module_word.wordindex.WordIndexActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class DiscoveryMainFragmentTest {

    @Before
    public void setUp() {
        TestSupport.pointApp();
    }

    @After
    public void tearDown() {
        if (host != null) {
            host.destroy();
        }
        TestSupport.reset();
    }

    /**
     * Set by hostDiscoveryTab so tearDown can destroy the activity; it stays null in a test that
     * never hosts the tab.
     */
    private ActivityController<BaseActivity> host;

    private Fragment hostDiscoveryTab() {
        host = Robolectric.buildActivity(BaseActivity.class);
        // addTab hosts the fragment found at this router path inside the controller's activity and
        // returns it.
        return MineMainFragmentTest.addTab(host, "/discovery/discovery_main");
    }

    @Test
    public void theListComesFromTheServerRefreshesOnPullAndAnItemOpensItsRoute() {
        Fragment tab = hostDiscoveryTab();
        RecyclerView list = tab.getView().findViewById(R.id.ig);
        // The adapter is read back from the list, so the checks see the same data the fragment
        // gave it.
        BaseQuickAdapter<DiscoveryMainEntity, ?> adapter = (BaseQuickAdapter<DiscoveryMainEntity, ?>) list.getAdapter();
        // The list loads asynchronously; the wait ends when all three server items are in the
        // adapter.
        TestSupport.waitFor(() -> adapter.getData().size() == 3);
        assertEquals("四六级考试官网", adapter.getData().get(0).getTitle());
        assertEquals("/word/wordindex", adapter.getData().get(1).getAction());

        // Only the first row (after the header) shows the Sh view.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        // Without an exact measure and a layout, the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition would return null.
        list.layout(0, 0, 480, 2000);
        // Adapter position 0 is the header, so data item 0 sits at position 1 and data item 1 at
        // position 2.
        View first = list.findViewHolderForAdapterPosition(1).itemView;
        View second = list.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("四六级考试官网", ((TextView) first.findViewById(R.id.Ih)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.Sh).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.Sh).getVisibility());

        // The item's action is its route.
        second.performClick();
        Application app = RuntimeEnvironment.getApplication();
        Intent next = shadowOf(app).getNextStartedActivity();
        // Item 1's action, /word/wordindex, is navigated as a route. The started activity is
        // WordIndexActivity, and the raw path travels under ARouter.RAW_URI.
        assertEquals(WordIndexActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("/word/wordindex", next.getStringExtra(ARouter.RAW_URI));
        // Item 0 carries a web address instead, so its click starts an intent whose title and url
        // extras are the item's.
        first.performClick();
        Intent browser = shadowOf(app).getNextStartedActivity();
        assertEquals("四六级考试官网", browser.getStringExtra("title"));
        assertEquals("https://cet.neea.edu.cn/", browser.getStringExtra("url"));

        // A pull reloads the list from the server and then ends the refresh.
        adapter.setList(new ArrayList<>());
        // The fragment's root view is the SmartRefreshLayout, so casting getView holds.
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) tab.getView();
        // autoRefresh starts a refresh as a pull would. The list was emptied just before, so the
        // wait can only pass once a new load has filled it again.
        refreshLayout.autoRefresh();
        // Idles the main looper for one second of virtual time, so that delayed work posted by
        // autoRefresh can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Both conditions are needed, because the data can be back before the refresh state has
        // returned to None.
        TestSupport.waitFor(() -> adapter.getData().size() == 3 && refreshLayout.getState() == RefreshState.None);
        assertEquals(3, adapter.getData().size());
        assertEquals(RefreshState.None, refreshLayout.getState());
    }

    @Test
    public void theHeaderShowsTheFeedAdTheAdConfigAllowsAndDislikeHidesIt() {
        Fragment tab = hostDiscoveryTabWithAds();
        ViewGroup card = header(tab);
        // The wait covers the asynchronous ad load. A single child in the card means one ad view
        // was added.
        TestSupport.waitFor(() -> card.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, card.getVisibility());
        assertEquals(1, card.getChildCount());

        // Dislike (a long press on the stand-in's ad) hides the card again.
        card.getChildAt(0).performLongClick();
        assertEquals(View.GONE, card.getVisibility());
    }

    @Test
    public void aRecreatedViewShowsALiveAdOnce() {
        Fragment tab = hostDiscoveryTabWithAds();
        TestSupport.waitFor(() -> header(tab).getVisibility() == View.VISIBLE);
        // The view goes and comes back while the fragment lives, as off the back stack.
        tab.getParentFragmentManager().beginTransaction().detach(tab).commitNow();
        tab.getParentFragmentManager().beginTransaction().attach(tab).commitNow();
        ViewGroup card = header(tab);
        TestSupport.waitFor(() -> card.getVisibility() == View.VISIBLE);
        // Exactly one child after the rebuild means the ad was not added a second time.
        assertEquals(1, card.getChildCount());

        // The ad shown still answers: a dislike hides the card.
        card.getChildAt(0).performLongClick();
        assertEquals(View.GONE, card.getVisibility());
    }

    /** The tab, once the server's ad config that the splash fetches has switched its feed ad on. */
    private Fragment hostDiscoveryTabWithAds() {
        // Runs the start-up steps in order: refresh, then SDK init, then preload. The tab is
        // hosted only after the fetched config has switched the discovery feed ad on.
        ConfigManager.getInstance().getAppProvider().refresh();
        IAdProvider ads = ConfigManager.getInstance().getAdProvider();
        ads.initAds();
        ads.preloadAds();
        TestSupport.waitFor(() -> ads.getAdConfig().getEnableSwitch().shouldLoadDiscoveryFeedAd());
        return hostDiscoveryTab();
    }

    private static ViewGroup header(Fragment tab) {
        // The first child of the header layout is the ad card. The chain of casts fails if the
        // list's adapter is not a BaseQuickAdapter.
        return (ViewGroup) ((BaseQuickAdapter<?, ?>) ((RecyclerView) tab.getView().findViewById(R.id.ig)).getAdapter()).getHeaderLayout().getChildAt(0);
    }
}
