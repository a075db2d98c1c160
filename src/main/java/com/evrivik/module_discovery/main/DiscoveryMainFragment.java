/*
 * Shows the discovery list in a pull-to-refresh RecyclerView, with a feed ad in a card above the
 * list. onCreateView builds the views and subscribes to the view model's loading, list and ad
 * LiveData, then starts the list load and the ad request; results reach the page only through
 * those observers. A delivered ad is rendered, and once rendered its view replaces whatever the
 * header card held. On resume, or when the page becomes visible, a new ad is requested only if
 * more time than the configured refresh interval has passed since the last request.
 */
package com.evrivik.module_discovery.main;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.evrivik.lib_common_base.fragment.ViewModelBaseFragment;
import com.evrivik.lib_common_base.utils.ViewUtils;
import com.evrivik.lib_common_business.router.ConfigManager;
import com.evrivik.lib_common_business.analytics.AnalyticsTracker;
import com.evrivik.module_discovery.R;
import com.evrivik.module_discovery.databinding.DiscoveryMainFragmentBinding;
import com.evrivik.module_discovery.main.datas.DiscoveryMainEntity;
import com.evrivik.module_discovery.main.viewmodels.DiscoveryMainViewModel;
import com.evrivik.module_discovery.main.views.DiscoveryMainAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

@Route(path = "/discovery/discovery_main")
public class DiscoveryMainFragment extends ViewModelBaseFragment {

    private DiscoveryMainFragmentBinding binding;

    private DiscoveryMainAdapter adapter;

    /**
     * Null until observeViewModel assigns it and again after onDestroy; the ad request path checks
     * for null.
     */
    private DiscoveryMainViewModel viewModel;

    /**
     * The ad whose view is in headerCard; the fragment destroys it before replacing or dropping
     * it.
     */
    private TTFeedAd feedAd;

    /**
     * Header of the list adapter, hidden until an ad renders and hidden again after the user
     * dislikes the ad.
     */
    private CardView headerCard;

    // 上一次刷新广告时间
    private long lastFeedAdRefreshTime;

    public DiscoveryMainFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.discovery_main_fragment, null, false);
        // The order matters: viewModel is assigned in observeViewModel, so loadMainList and
        // requestFeedAd must run after it, or requestFeedAd would return early.
        setupViews();
        observeViewModel();
        viewModel.loadMainList();
        requestFeedAd();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The held ad is destroyed here. The view model then drops this fragment's observers and
        // is cleared, which stops any later ad request.
        releaseFeedAd();
        if (viewModel != null) {
            viewModel.removeObservers(this);
            viewModel = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshFeedAdIfStale();
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        refreshFeedAdIfStale();
    }

    private void observeViewModel() {
        viewModel = getViewModel(DiscoveryMainViewModel.class);
        viewModel.getLoading().removeObservers(this);
        // Observers are tied to the view lifecycle owner, so LiveData removes them when the
        // fragment's view is destroyed.
        viewModel.getLoading().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean loading) {
                if (isPageDestroyed()) {
                    return;
                }
                // Only the end of a load stops the refresh animation; a true value is ignored.
                if (!loading) {
                    binding.refreshLayout.finishRefresh();
                }
            }
        });
        viewModel.getMainListData().observe(getViewLifecycleOwner(), new Observer<List<DiscoveryMainEntity>>() {
            @Override
            public void onChanged(List<DiscoveryMainEntity> discoveryMainEntities) {
                if (isPageDestroyed()) {
                    return;
                }
                adapter.setNewData(discoveryMainEntities);
            }
        });
        viewModel.getFeedAdData().observe(getViewLifecycleOwner(), new Observer<TTFeedAd>() {
            @Override
            public void onChanged(TTFeedAd ttFeedAd) {
                // A null value is ignored and leaves the current header as it is.
                if (ttFeedAd == null) {
                    return;
                }
                if (isPageDestroyed()) {
                    // An ad that arrives after the page is gone is destroyed at once, since no
                    // view will show it.
                    ttFeedAd.destroy();
                    return;
                }
                showFeedAd(ttFeedAd);
            }
        });
    }

    private void setupViews() {
        final Context context = getContext();
        // Only pull-to-refresh is used, and each pull reloads the whole list.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                viewModel.loadMainList();
            }
        });
        // The adapter starts with no data; the list observer fills it.
        adapter = new DiscoveryMainAdapter(context, R.layout.j0, null);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every item click is tracked, before the tag checks.
                AnalyticsTracker.trackClick("discovery_item");
                Object tag = view.getTag();
                // Navigation happens only when the item view's tag is a DiscoveryMainEntity with a
                // non-empty action. That action is parsed as a URI and handed to ARouter.
                if (tag != null && tag instanceof DiscoveryMainEntity) {
                    String action = ((DiscoveryMainEntity) tag).getAction();
                    if (TextUtils.isEmpty(action)) {
                        return;
                    }
                    ARouter.getInstance()
                            .build(Uri.parse(action))
                            .navigation();
                }
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        int headerPadding = getResources().getDimensionPixelSize(R.dimen.K2);
        // 设置feed广告卡片
        headerCard = new CardView(getContext());
        // Full width, inset by the K2 margin on each side.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = headerPadding;
        layoutParams.rightMargin = headerPadding;
        headerCard.setLayoutParams(layoutParams);
        headerCard.setBackgroundResource(R.drawable.K1);
        headerCard.setRadius(SizeUtils.dp2px(4f));
        headerCard.setCardElevation(0);
        headerCard.setContentPadding(0, 0, 0, 0);
        adapter.setHeaderView(headerCard);
        headerCard.setVisibility(View.GONE);
    }

    private void showFeedAd(final TTFeedAd ad) {
        if (ad == null || isPageDestroyed()) {
            return;
        }
        MediationNativeManager mediationNativeManager = ad.getMediationManager();
        // Only express ads are handled; for other ads no listener is set and render is not called.
        if (mediationNativeManager != null && mediationNativeManager.isExpress()) { // 配置穿山甲模板渲染
            ad.setExpressRenderListener(new MediationExpressRenderListener() {
                @Override
                public void onRenderSuccess(View view, float width, float height, boolean isExpress) {
                    if (isPageDestroyed()) {
                        return;
                    }
                    // The previous ad is destroyed before the new one takes its place, so the
                    // fragment holds at most one. The held ad, shown again on a new view, is kept.
                    if (feedAd != ad) {
                        releaseFeedAd();
                    }
                    headerCard.removeAllViews();
                    feedAd = ad;
                    View adView = feedAd.getAdView();
                    ViewUtils.removeFromParent(adView);
                    headerCard.addView(adView);
                    headerCard.setVisibility(View.VISIBLE);
                }

                @Override
                public void onRenderFail(View view, String msg, int code) {
                    // On a failed render the view model drops the ad, while the card keeps any ad
                    // already shown.
                    if (viewModel != null) {
                        viewModel.releaseFeedAd();
                    }
                }

                @Override
                public void onAdClick() {
                    AnalyticsTracker.trackClick("discovery_feedad");
                }

                @Override
                public void onAdShow() {
                }
            });

            // 穿山甲支持配置"dislike" 回调监听
            ad.setDislikeCallback(getActivity(), new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onShow() {

                }

                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    // A dislike removes the ad entirely: the held ad is destroyed, the card is
                    // emptied and hidden, and the view model releases its ad.
                    releaseFeedAd();
                    headerCard.removeAllViews();
                    headerCard.setVisibility(View.GONE);
                    if (viewModel != null) {
                        viewModel.releaseFeedAd();
                    }
                }

                @Override
                public void onCancel() {

                }
            });

            ad.render(); //调用render方法进行广告渲染
        }
    }

    private void requestFeedAd() {
        // viewModel is checked because requestFeedAd also runs from resume paths. Width
        // is the screenWidth value minus the card padding on both sides, matching the header
        // margins: 1080 with 16 padding gives 1048.
        if (viewModel == null) {
            return;
        }
        Resources res = getResources();
        int cardPadding = res.getDimensionPixelSize(R.dimen.K2);
        int screenWidth = ScreenUtils.getScreenWidth();
        int expectedWidth = screenWidth - cardPadding * 2;
        int expectedHeight = res.getDimensionPixelSize(R.dimen.Q2);
        viewModel.loadFeedAd(expectedWidth, expectedHeight);
        // The staleness check measures from the time of this request, not from when the ad
        // arrives.
        lastFeedAdRefreshTime = System.currentTimeMillis();
    }

    private void releaseFeedAd() {
        if (feedAd != null) {
            feedAd.destroy();
            feedAd = null;
        }
    }

    private void refreshFeedAdIfStale() {
        // While isUserVisible is false, nothing is requested.
        if (!isUserVisible) {
            return;
        }
        long refreshInterval = ConfigManager.getInstance()
                .getAdProvider()
                .getAdConfig()
                .getEnableSwitch()
                .getRefreshFeedAdTime();
        long now = System.currentTimeMillis();
        // The comparison is strictly greater. With an interval of 30000 ms and the last request at
        // 1000, a check at 31000 does nothing and one at 31001 requests again. Both onResume and
        // onFragmentVisible call this, and the timestamp keeps the second call from repeating a
        // request within the interval.
        if (now - lastFeedAdRefreshTime > refreshInterval) {
            requestFeedAd();
        }
    }
}
