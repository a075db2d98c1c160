/*
 * Shows word entries as pages of a ViewPager with scrolling turned off. Pages change through
 * previous/next buttons, a jump-to-number field, and a return to the last viewed word after each
 * load. onCreate binds the layout, builds the adapter and listeners, then creates the view model
 * and wires LiveData observers before asking it to reload. Each loaded list goes into the adapter
 * and the page indicator, and back into the view model as the current entity. One feed ad view is
 * loaded and handed between pages through EventBus events until a per-ad limit forces a fresh
 * load. A reward ad dialog is prepared at start when the view model asks for it and shown when
 * today's count from WordStatsRepository passes the view model's check.
 */
package com.evrivik.module_word.worddetail;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.evrivik.lib_common_base.event.BaseEvent;
import com.evrivik.lib_common_base.utils.ToastUtils2;
import com.evrivik.lib_common_base.utils.ViewUtils;
import com.evrivik.lib_common_business.activity.AppBaseActivity;
import com.evrivik.lib_common_business.router.ConfigManager;
import com.evrivik.lib_common_business.analytics.AnalyticsTracker;
import com.evrivik.lib_common_business.dialogs.BaseCommonAdDialog;
import com.evrivik.lib_common_business.dialogs.CommonInfoDialog;
import com.evrivik.lib_common_business.dialogs.ExitConfirmDialogHelper;
import com.evrivik.lib_common_business.module.ads.FeedAdDelegate;
import com.evrivik.module_word.R;
import com.evrivik.module_word.WordStatsRepository;
import com.evrivik.module_word.databinding.WordWorddetailActivityBinding;
import com.evrivik.module_word.worddetail.datas.WordDetailEntity;
import com.evrivik.module_word.worddetail.events.RemovePageAdEvent;
import com.evrivik.module_word.worddetail.events.ShowPageAdEvent;
import com.evrivik.module_word.worddetail.viewmodels.DetailHiddenManager;
import com.evrivik.module_word.worddetail.viewmodels.WordDetailViewModel;
import com.evrivik.module_word.worddetail.views.WordDetailPageAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

@Route(path = "/word/worddetail")
public class WordDetailActivity extends AppBaseActivity {

  /**
   * Filled from the "mode" extra by the ARouter injector, then passed to both the view model and
   * the pager adapter; the value 3 also makes the next button record high-frequency recites.
   */
  @Autowired
  public int mode;

  /**
   * Filled from the "index" extra, null when absent, and handed to the view model before the first
   * reload.
   */
  @Autowired
  public String index;
  /**
   * Loader for the current feed ad; replaced on every loadExpressAd that passes the view model
   * check, and released and nulled by releaseExpressAd.
   */
  private FeedAdDelegate expressAd;
  /**
   * How many page selections the current ad view has been shown for; a successful load sets it to
   * 1, and onPageSelected compares it with the view model's feed ad use count.
   */
  private int viewedCount = 0;
  /**
   * Last successfully loaded ad view, detached and reattached as pages change; null until a load
   * succeeds and again after releaseExpressAd.
   */
  private View adView;
  /**
   * Non-null only between showReciteRewardDialog and dismissRewardDialog; showCountDialog builds
   * one when it is null.
   */
  private CommonInfoDialog rewardDialog;
  private ExitConfirmDialogHelper exitDialog;
  private WordWorddetailActivityBinding binding;
  private WordDetailPageAdapter pagerAdapter;
  private WordDetailViewModel viewModel;
  private WordStatsRepository statsRepository;

  @Override
  public void onBackPressed() {
    // With at least one page, back asks for confirmation through the exit dialog instead of
    // leaving; with no adapter or an empty one, normal back handling runs.
    if (hasPages()) {
      if (null != exitDialog) {
        exitDialog.showDialog();
      }
    } else {
      super.onBackPressed();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must come first, since every later step reads views through binding.
    binding = DataBindingUtil.setContentView(this, R.layout.k4);
    // Creates pagerAdapter, which the list observer registered next writes into.
    initViews();
    // Creates viewModel and gives it mode and index; the reload, the reward check and
    // loadExpressAd below all read viewModel, so this has to run before them.
    observeViewModel();
    observeCounts();
    DetailHiddenManager.getInstance(getApplicationContext()).reloadState();
    // Results arrive asynchronously through the list LiveData observer set up above, not as a
    // return value.
    viewModel.reloadByMode();

    if (viewModel.shouldShowReciteRewardAd()) {
      showReciteRewardDialog();
    }

    // Built only here, after the first reload request; both back paths skip showing it while it is
    // null.
    exitDialog = new ExitConfirmDialogHelper(this);
    exitDialog.buildDialog();

    loadExpressAd();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    dismissRewardDialog();
    if (pagerAdapter != null) {
      pagerAdapter.release();
      pagerAdapter = null;
    }
    if (exitDialog != null) {
      exitDialog.detach();
      exitDialog = null;
    }
    if (viewModel != null) {
      viewModel.removeObservers(this);
      viewModel = null;
    }
    releaseExpressAd();
  }

  private void dismissRewardDialog() {
    if (null != rewardDialog) {
      // Removing the dismiss listener first stops dismiss from re-entering this method and from
      // building a new dialog through onDismiss.
      rewardDialog.setOnDismissListener(null);
      rewardDialog.dismiss();
      rewardDialog.release();
      rewardDialog = null;
    }
  }

  /**
   * Returns the entity at the pager's current item, or null for a null or empty list or an item
   * past the end; e.g. current item 5 with three entities gives null.
   */
  private WordDetailEntity getCurrentEntity() {
    int currentItem = binding.pageViewPager.getCurrentItem();
    List<WordDetailEntity> list = pagerAdapter.getDatas();
    if (list == null || list.isEmpty() || currentItem >= list.size()) {
      return null;
    }
    return list.get(currentItem);
  }

  private boolean hasPages() {
    return pagerAdapter != null && pagerAdapter.getCount() > 0;
  }

  private void updatePageIndicator() {
    // Converts to 1-based numbers: current item 2 of 10 pages shows "<3/10>" and puts "3" into the
    // jump field.
    int page = binding.pageViewPager.getCurrentItem() + 1;
    binding.indexCount.setText("<" + page + "/" + pagerAdapter.getCount() + ">");
    binding.indexTarget.setText(String.valueOf(page));
  }

  /**
   * Builds a new dialog for the word-detail recite reward ad site and starts loading its feed and
   * reward ads; this method does not call show itself. After the reward ad closes or the dialog is
   * dismissed, the dialog is dropped, and a new one is built if the view model still asks for one.
   */
  private void showReciteRewardDialog() {
    // Captured by the click and close listeners below, so it is final and read once per dialog.
    final String rewardSite = ConfigManager.getInstance().getAdProvider().getAdConfig()
      .getAdSiteConfig().getWordDetailReciteRewardAdSite();
    rewardDialog = new CommonInfoDialog(this);
    rewardDialog.setIconResource(R.drawable.word_reward_dialog_icon)
      .setActionText(R.string.X3)
      .setActionClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // The field is checked because dismissRewardDialog may already have released and nulled
          // this dialog.
          if (rewardDialog != null) {
            rewardDialog.showRewardAd(rewardSite);
          }
        }
      })
      .setRewardInteractionListener(new BaseCommonAdDialog.AdInteractionAdapter() {
        @Override
        public void onClose(boolean reward) {
          // The toast is shown whatever the reward flag is.
          ToastUtils2.showToast(R.string.Y3, Toast.LENGTH_LONG);
          dismissRewardDialog();
          if (viewModel.shouldShowReciteRewardAd()) {
            showReciteRewardDialog();
          }
        }
      });
    rewardDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
      @Override
      public void onDismiss(DialogInterface dialogInterface) {
        dismissRewardDialog();
        if (viewModel.shouldShowReciteRewardAd()) {
          showReciteRewardDialog();
        }
      }
    });
    rewardDialog.loadFeedAd();
    rewardDialog.loadRewardAd(rewardSite);
  }

  private void observeViewModel() {
    // The route extras must reach the view model before reloadByMode runs in onCreate. Each
    // observer below returns early once the page is destroyed.
    viewModel = getViewModel(WordDetailViewModel.class);
    viewModel.setMode(mode);
    viewModel.setIndex(index);

    viewModel.getListLiveData().observe(this, new Observer<List<WordDetailEntity>>() {
      @Override
      public void onChanged(List<WordDetailEntity> wordDetailEntities) {
        if (isPageDestroyed()) {
          return;
        }
        // The adapter gets the new list first, so the indicator count and getCurrentEntity below
        // see the new size.
        pagerAdapter.setDatas(wordDetailEntities);
        pagerAdapter.notifyDataSetChanged();
        updatePageIndicator();

        WordDetailEntity item = getCurrentEntity();
        // Passes null when the list is empty or the current item is past its end.
        viewModel.setCurrentEntity(item);

        // Returns to the last saved word. For example, key "apple" in [cat, apple] stops the scan
        // at 1, and the pager jumps there without animation. When the item changes, that triggers
        // onPageSelected, which refreshes the indicator and current entity again.
        String key = viewModel.getLatestWord();
        if (!TextUtils.isEmpty(key) && wordDetailEntities != null) {
          // 未找到时索引为列表长度，不跳转
          int findIndex;
          for (findIndex = 0; findIndex < wordDetailEntities.size(); ++findIndex) {
            if (key.equals(wordDetailEntities.get(findIndex).getWord())) {
              break;
            }
          }
          if (findIndex < wordDetailEntities.size()) {
            binding.pageViewPager.setCurrentItem(findIndex, false);
          }
        }

        // The no-data page is shown for a null or empty list and hidden otherwise.
        if (wordDetailEntities == null || wordDetailEntities.isEmpty()) {
          binding.noDataPage.getRoot().setVisibility(View.VISIBLE);
        } else {
          binding.noDataPage.getRoot().setVisibility(View.GONE);
        }
      }
    });

    viewModel.getStrangeLiveData().observe(this, new Observer<Boolean>() {
      @Override
      public void onChanged(Boolean isStrange) {
        if (isPageDestroyed()) {
          return;
        }
        // The label tracks the view model's strange flag; the toggle button only calls the view
        // model and never sets this text directly.
        if (isStrange) {
          binding.toggleStrange.setText(R.string.V3);
        } else {
          binding.toggleStrange.setText(R.string.v3);
        }
      }
    });

    // The hidden-detail state lives in an app-wide singleton, but this observer is tied to the
    // activity's lifecycle and is removed with it.
    DetailHiddenManager.getInstance(getApplicationContext()).getHiddenLiveData()
      .observe(this, new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean isHide) {
          if (isPageDestroyed()) {
            return;
          }
          binding.toggleHideDetail.setText(isHide ? R.string.b4 : R.string.M3);
        }
      });
  }

  private void initViews() {
    binding.actionBar.title.setText(R.string.e4);
    // Mirrors onBackPressed: confirmation when pages exist, otherwise a plain finish.
    binding.actionBar.backButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (hasPages()) {
          if (exitDialog != null) {
            exitDialog.showDialog();
          }
        } else {
          finish();
        }
      }
    });

    // An empty listener makes the no-data page consume taps so they do not reach the pager
    // underneath.
    binding.noDataPage.getRoot().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
      }
    });
    binding.noDataPage.actionButton.setText(R.string.T3);
    binding.noDataPage.actionButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        ARouter.getInstance().build("/word/wordindex").navigation();
        finish();
      }
    });

    pagerAdapter = new WordDetailPageAdapter(getSupportFragmentManager());
    pagerAdapter.setMode(mode);
    // With scrolling off, page changes come only from the buttons, the jump field and the restore
    // step in the list observer.
    binding.pageViewPager.setScrollEnabled(false);
    // Keeps one page on each side of the current one alive.
    binding.pageViewPager.setOffscreenPageLimit(1);
    binding.pageViewPager.setAdapter(pagerAdapter);
    binding.pageViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        // Runs for every page change, including programmatic ones, so the indicator, current
        // entity and saved latest word always follow the pager.
        updatePageIndicator();

        final WordDetailEntity item = getCurrentEntity();
        if (null != item) {
          viewModel.setCurrentEntity(item);
          viewModel.saveLatestWord(item.getWord());
        }

        // Suppose the use count is 3. A new ad sets viewedCount to 1, and the next two selections
        // move the ad and raise the count to 2 and then 3. The third selection finds 3 >= 3,
        // strips the ad from pages and starts a fresh load.
        int adUseCount = viewModel.getFeedAdUseCount();
        if (viewedCount >= adUseCount) {
          // 广告展示次数已达上限：移除当前广告并重新加载
          ViewUtils.removeFromParent(adView);
          // RemovePageAdEvent makes every page drop its ad; the page index it carries is not read.
          final BaseEvent event = new RemovePageAdEvent();
          event.setArg1(binding.pageViewPager.getCurrentItem());
          EventBus.getDefault().post(event);

          // viewedCount is reset only when the new ad arrives, so selections before then take this
          // branch again and restart the load.
          releaseExpressAd();
          loadExpressAd();
        } else {
          if (null != adView) {
            // The view is detached first because it can have only one parent; the event then
            // carries the target position and the view itself.
            ViewUtils.removeFromParent(adView);
            final BaseEvent event = new ShowPageAdEvent();
            event.setArg1(position);
            event.setArg4(adView);
            EventBus.getDefault().post(event);
            viewedCount++;
          }
        }
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });

    binding.indexGoto.setOnClickListener(new View.OnClickListener() {
      // Reads a 1-based page number. With 10 pages, "0" or "11" gives the range toast, the current
      // page's number gives a toast showing that number, and "4" jumps to item 3 without
      // animation. Non-numeric text throws NumberFormatException, which the catch only logs.
      @Override
      public void onClick(View v) {
        try {
          Editable indexTarget = binding.indexTarget.getText();
          if (indexTarget == null || TextUtils.isEmpty(indexTarget)) {
            ToastUtils.showShort(R.string.J3);
          } else {
            int target = Integer.valueOf(indexTarget.toString().trim());
            int maxTarget = pagerAdapter.getCount();
            if (target < 1 || target > maxTarget) {
              ToastUtils.showShort(R.string.K3);
            } else {
              if (target == (binding.pageViewPager.getCurrentItem() + 1)) {
                ToastUtils.showShort(String.format(getString(R.string.I3), target));
              } else {
                binding.pageViewPager.setCurrentItem(target - 1, false);
                ToastUtils.showShort(R.string.L3);
              }
            }
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });

    binding.preOne.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        AnalyticsTracker.trackClick("worddetail_pre_button");
        int current = binding.pageViewPager.getCurrentItem();
        // Toasts on the first page; otherwise steps back one page with animation.
        if (current == 0) {
          ToastUtils.showShort(R.string.H3);
        } else {
          binding.pageViewPager.setCurrentItem(current - 1, true);
        }
      }
    });

    binding.toggleStrange.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        AnalyticsTracker.trackClick("worddetail_toggle_strange_button");
        // Does nothing without a current word; otherwise adds or removes the word according to the
        // entity's strange flag.
        WordDetailEntity entity = getCurrentEntity();
        String word = entity != null ? entity.getWord() : null;
        if (TextUtils.isEmpty(word)) {
          return;
        }
        if (!entity.isStrangeWord()) {
          viewModel.addStrangeWord(word);
        } else {
          viewModel.removeStrangeWord(word);
        }
      }
    });

    binding.toggleHideDetail.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        AnalyticsTracker.trackClick("worddetail_toggle_hidedetail_button");
        DetailHiddenManager.getInstance(getApplicationContext()).toggleHidden();
      }
    });

    binding.nextOne.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        AnalyticsTracker.trackClick("worddetail_recite_button");
        // The recite is recorded before the end check, so on the last page it still counts and
        // then only a toast appears. With 5 pages and current item 4, next is 5, which is >= 5 and
        // so gives the toast.
        WordDetailEntity entity = getCurrentEntity();
        viewModel.addRecite(entity);
        if (isHighFrequencyMode()) {
          viewModel.addHighFrequencyRecite(entity);
        }
        final int next = binding.pageViewPager.getCurrentItem() + 1;
        if (next >= pagerAdapter.getCount()) {
          ToastUtils.showShort(R.string.Q3);
          return;
        }
        binding.pageViewPager.setCurrentItem(next, true);
      }
    });
  }

  private void observeCounts() {
    // The repository is built here with the application context and kept in a field; its LiveData
    // is observed with this activity's lifecycle.
    statsRepository = new WordStatsRepository(getApplicationContext());
    statsRepository.getTodayCountLive().observe(this, new Observer<Integer>() {
      @Override
      public void onChanged(Integer count) {
        if (isPageDestroyed()) {
          return;
        }
        // When the count reaches the threshold, the dialog shows first and then the count is
        // marked shown and today's shown count goes up.
        if (viewModel.shouldShowReciteRewardAdForCount(count)) {
          showCountDialog(count);
          viewModel.markRewardAdShown(count);
          viewModel.incrementRewardAdCount();
        }
      }
    });
  }

  private boolean isHighFrequencyMode() {
    // Only this mode value enables the extra high-frequency recite in the next button handler.
    return mode == 3;
  }

  private void loadExpressAd() {
    // When the view model disables feed ads, nothing loads, and expressAd and adView stay null.
    if (!viewModel.shouldShowFeedAd()) {
      return;
    }

    expressAd = new FeedAdDelegate(this);
    expressAd.setLoadListener(new FeedAdDelegate.FeedLoadAdapter() {
      @Override
      public void onLoadResult(boolean success, View expressView) {
        super.onLoadResult(success, expressView);
        // A successful load posts the view to the current page and counts that as the first
        // showing.
        if (success && null != expressView) {
          adView = expressView;
          final BaseEvent event = new ShowPageAdEvent();
          event.setArg1(binding.pageViewPager.getCurrentItem());
          event.setArg4(expressView);
          EventBus.getDefault().post(event);
          viewedCount = 1;
        }
      }
    });
    expressAd.setInteractionListener(new FeedAdDelegate.FeedInteractionAdapter() {
      @Override
      public void onDislike() {
        super.onDislike();
        // 用户关闭广告后通知移除当前页的广告
        final BaseEvent event = new RemovePageAdEvent();
        event.setArg1(binding.pageViewPager.getCurrentItem());
        EventBus.getDefault().post(event);
      }
    });
    // Asks for an ad as wide as the screen minus twice R.dimen.ha and 200dp tall; e.g. a 1080px
    // screen with a 48px margin requests 984px.
    Resources resources = getResources();
    int widthPx = ScreenUtils.getScreenWidth() - resources.getDimensionPixelSize(R.dimen.ha) * 2;
    int heightPx = SizeUtils.dp2px(200.0F);
    expressAd.loadAd(widthPx, heightPx, viewModel.getFeedAdSite());
  }

  /**
   * Also clears adView so onPageSelected stops moving a view from the released loader; viewedCount
   * is left unchanged.
   */
  private void releaseExpressAd() {
    if (expressAd != null) {
      expressAd.release();
      expressAd = null;
    }
    adView = null;
  }

  /**
   * Reuses an existing reward dialog or builds one, then shows it with the formatted message. The
   * first occurrence of the count and of the R.string.a4 text are colored with R.color.f0; e.g.
   * for count 20, the first "20" in the message is colored.
   */
  private void showCountDialog(int count) {
    if (null == rewardDialog) {
      showReciteRewardDialog();
    }

    Resources resources = getResources();
    String contentText = String.format(
      getString(R.string.Z3), count);
    String countText = String.valueOf(count);
    String highlightText = getString(R.string.a4);
    SpannableString spannableString = new SpannableString(contentText);
    int preStartIndex = contentText.indexOf(countText);
    int lastStartIndex = contentText.indexOf(highlightText);
    spannableString.setSpan(new ForegroundColorSpan(resources.getColor(R.color.f0)),
      preStartIndex, preStartIndex + countText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    spannableString.setSpan(new ForegroundColorSpan(resources.getColor(R.color.f0)),
      lastStartIndex, lastStartIndex + highlightText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    rewardDialog.setContentText(spannableString);
    rewardDialog.show();
  }
}
