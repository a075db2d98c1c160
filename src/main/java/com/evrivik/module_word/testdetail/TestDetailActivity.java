/*
 * Runs a paged word test. setupViews builds a ViewPager that cannot be swiped, so pages move only
 * through the previous and next buttons and, in mode 3, a jump-to-number field. observeData feeds
 * the pager adapter from TestDetailViewModel and keeps the strange and incorrect toggle texts in
 * step with the current page's entity. Leaving with unanswered questions shows a confirm dialog;
 * leaving a fully answered test shows a result dialog with correct and wrong counts. A feed ad is
 * handed to the current page through EventBus events and reloaded after the view model's use count
 * of page changes.
 */
package com.evrivik.module_word.testdetail;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.evrivik.lib_common_base.event.BaseEvent;
import com.evrivik.lib_common_base.utils.ViewUtils;
import com.evrivik.lib_common_business.activity.AppBaseActivity;
import com.evrivik.lib_common_business.analytics.AnalyticsTracker;
import com.evrivik.lib_common_business.dialogs.ExitConfirmDialogHelper;
import com.evrivik.lib_common_business.dialogs.InfoDialogHelper;
import com.evrivik.lib_common_business.module.ads.FeedAdDelegate;
import com.evrivik.module_word.R;
import com.evrivik.module_word.databinding.WordTestdetailActivityBinding;
import com.evrivik.module_word.db.word.entities.WordQuestionEntity;
import com.evrivik.module_word.testdetail.events.RemovePageAdEvent;
import com.evrivik.module_word.testdetail.events.ShowPageAdEvent;
import com.evrivik.module_word.testdetail.datas.TestDetailEntity;
import com.evrivik.module_word.testdetail.viewmodels.TestDetailViewModel;
import com.evrivik.module_word.testdetail.views.TestDetailPageAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/word/testdetail")
public class TestDetailActivity extends AppBaseActivity {
    /**
     * Inflated in onCreate before anything else, since every view access goes through it.
     */
    private WordTestdetailActivityBinding binding;
    /**
     * Created in onCreate and nulled in onDestroy, which is why its users check it for null.
     */
    private InfoDialogHelper resultDialog;
    /**
     * Built by initDialogs with texts that depend on mode; shown when the user leaves before
     * answering every question.
     */
    private ExitConfirmDialogHelper confirmDialog;
    /**
     * Created in setupViews. It holds the entity list that the counts, the answered check and the
     * current-entity lookup all read.
     */
    private TestDetailPageAdapter pageAdapter;
    private TestDetailViewModel viewModel;
    /**
     * Non-null only between loadAd creating it and releaseAd clearing it.
     */
    private FeedAdDelegate adManager;

    /**
     * Filled from the "mode" intent extra by the generated ARouter injector; mode 3 switches
     * several behaviours in this class.
     */
    @Autowired
    public int mode;

    /**
     * Stays false until the list observer has set a non-empty list, so back presses before data
     * arrives simply close the screen.
     */
    private boolean hasPages() {
        return pageAdapter != null && pageAdapter.getCount() > 0;
    }

    /**
     * A missing or empty list counts as fully answered. Otherwise it stops at the first unanswered
     * entity; with three entities and the second unanswered, it returns false without checking the
     * third.
     */
    private boolean hasAllAnswered() {
        List<TestDetailEntity> list = pageAdapter != null ? pageAdapter.getEntities() : null;
        if (list == null || list.isEmpty()) {
            return true;
        }
        for (TestDetailEntity item : list) {
            if (!item.hasAnswer()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Maps the pager's index onto the adapter list. It returns null when the list is missing or
     * empty, or when the index is beyond the list, for example index 0 with an empty list.
     */
    private TestDetailEntity getCurrentEntity() {
        int current = binding.pageViewPager.getCurrentItem();
        List<TestDetailEntity> list = pageAdapter.getEntities();
        if (list != null && !list.isEmpty() && current < list.size()) {
            return list.get(current);
        }
        return null;
    }

    /**
     * Mode 3 uses the helper's default texts, other modes pass four string resources. buildDialog
     * runs here so showDialog can later be called directly.
     */
    private void initDialogs() {
        if (isIncorrectMode()) {
            confirmDialog = new ExitConfirmDialogHelper(this);
        } else {
            confirmDialog = new ExitConfirmDialogHelper(this,
                    getString(R.string.d3),
                    getString(R.string.c3),
                    getString(R.string.X2),
                    getString(R.string.Y2));
        }
        confirmDialog.buildDialog();
    }

    /**
     * The displayed index is one-based: with pager item 4 of 10 the counter shows "<5/10>" and the
     * jump field is refilled with "5".
     */
    private void updateIndexText() {
        int current = binding.pageViewPager.getCurrentItem() + 1;
        binding.indexCount.setText("<" + current + "/" + pageAdapter.getCount() + ">");
        binding.indexTarget.setText(String.valueOf(current));
    }

    /**
     * Sets the mode on the view model before any observer is attached or any data is loaded.
     */
    private void observeData() {
        viewModel = getViewModel(TestDetailViewModel.class);
        viewModel.setMode(mode);
        viewModel.getTestListLiveData().observe(this, new Observer<List<TestDetailEntity>>() {
            @Override
            public void onChanged(List<TestDetailEntity> entities) {
                if (isPageDestroyed()) {
                    return;
                }
                // notifyDataSetChanged must follow setEntities so the pager recounts its pages;
                // the index text is refreshed afterwards so it reflects the new count.
                pageAdapter.setEntities(entities);
                pageAdapter.notifyDataSetChanged();
                updateIndexText();
                TestDetailEntity currentEntity = getCurrentEntity();
                // Keeps the view model's current entity in line with the page shown, which drives
                // the two toggle LiveData values below.
                viewModel.setCurrentDetailEntity(currentEntity);
                // A null or empty list shows the no-data page on top of the pager; any other list
                // hides it.
                if (entities == null || entities.isEmpty()) {
                    binding.noDataPage.getRoot().setVisibility(View.VISIBLE);
                } else {
                    binding.noDataPage.getRoot().setVisibility(View.GONE);
                }
            }
        });
        // The toggle texts change only through these observers, after the view model reacts to a
        // toggle click.
        viewModel.getStrangeLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isStrange) {
                if (isPageDestroyed()) {
                    return;
                }
                if (isStrange) {
                    binding.toggleStrange.setText(R.string.p3);
                } else {
                    binding.toggleStrange.setText(R.string.Q2);
                }
            }
        });
        viewModel.getIncorrectLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean hasMark) {
                if (isPageDestroyed()) {
                    return;
                }
                if (hasMark) {
                    binding.toggleIncorrect.setText(R.string.V2);
                } else {
                    binding.toggleIncorrect.setText(R.string.O2);
                }
            }
        });
    }

    private void setupViews() {
        binding.actionBar.title.setText(R.string.u3);
        // Same decision as onBackPressed: result dialog when every question has an answer, confirm
        // dialog otherwise, and plain finish when there are no pages.
        binding.actionBar.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                if (hasPages()) {
                    if (hasAllAnswered()) {
                        showResultDialog();
                    } else {
                        if (confirmDialog != null) {
                            confirmDialog.showDialog();
                        }
                    }
                } else {
                    finish();
                }
            }
        });

        binding.noDataPage.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // nothing, just intercept if on top
            }
        });

        // The no-data texts depend on mode, but its action button always just closes the screen.
        if (isIncorrectMode()) {
            binding.noDataPage.tipsView.setText(R.string.h3);
            binding.noDataPage.actionButton.setText(R.string.g3);
        } else {
            binding.noDataPage.tipsView.setText(R.string.n3);
            binding.noDataPage.actionButton.setText(R.string.m3);
        }
        binding.noDataPage.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                finish();
            }
        });

        // Swiping is disabled so that the answered check in the previous and next buttons cannot
        // be bypassed; the offscreen limit keeps one page on each side alive.
        pageAdapter = new TestDetailPageAdapter(getSupportFragmentManager());
        pageAdapter.setMode(mode);
        binding.pageViewPager.setScrollEnabled(false);
        binding.pageViewPager.setOffscreenPageLimit(1);

        binding.pageViewPager.setAdapter(pageAdapter);
        binding.pageViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateIndexText();

                TestDetailEntity currentEntity = getCurrentEntity();
                viewModel.setCurrentDetailEntity(currentEntity);

                int feedAdUseCount = viewModel.getFeedAdUseCount();
                if (shownCount >= feedAdUseCount) {
                    // The ad view is detached from its current page first, because an Android view
                    // can have only one parent.
                    ViewUtils.removeFromParent(adView);
                    BaseEvent<String, String> removeAdEvent = new RemovePageAdEvent();
                    // The remove event carries the newly selected index, since the pager has
                    // already changed page.
                    removeAdEvent.setArg1(binding.pageViewPager.getCurrentItem());
                    EventBus.getDefault().post(removeAdEvent);

                    releaseAd();
                    loadAd();
                } else {
                    // Without a loaded ad view nothing is shown and shownCount does not grow.
                    if (adView != null) {
                        ViewUtils.removeFromParent(adView);

                        BaseEvent<String, View> viewEvent = new ShowPageAdEvent();
                        viewEvent.setArg1(position);
                        viewEvent.setArg4(adView);
                        EventBus.getDefault().post(viewEvent);

                        shownCount++;
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The jump field and its button are visible only in mode 3.
        if (isIncorrectMode()) {
            binding.indexTarget.setVisibility(View.VISIBLE);
            binding.indexGoto.setVisibility(View.VISIBLE);
        } else {
            binding.indexTarget.setVisibility(View.GONE);
            binding.indexGoto.setVisibility(View.GONE);
        }

        // special handle, goto assign position
        binding.indexGoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Integer.valueOf throws on non-numeric text, which the catch logs. With 10 pages,
                // entering "7" moves straight to index 6 without animation; "0" or "11" gives the
                // out-of-range toast; entering the current page's number gives a toast that
                // includes that number.
                try {
                    Editable textValue = binding.indexTarget.getText();
                    if (textValue != null && !TextUtils.isEmpty(textValue)) {
                        int value = Integer.valueOf(textValue.toString().trim());
                        int totalSize = pageAdapter.getCount();
                        if (value >= 1 && value <= totalSize) {
                            if (value == binding.pageViewPager.getCurrentItem() + 1) {
                                ToastUtils.showShort(String.format(getString(R.string.I3), value));
                                return;
                            }
                            binding.pageViewPager.setCurrentItem(value - 1, false);
                            ToastUtils.showShort(R.string.L3);
                        } else {
                            ToastUtils.showShort(R.string.K3);
                        }
                    } else {
                        ToastUtils.showShort(R.string.J3);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        binding.preOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // On the first page this only shows a toast. Outside mode 3, an unanswered current
                // question blocks moving back.
                AnalyticsTracker.trackClick("testdetail_pre_button");

                int current = binding.pageViewPager.getCurrentItem();
                if (current == 0) {
                    ToastUtils.showShort(R.string.e3);
                } else {
                    TestDetailEntity currentEntity = getCurrentEntity();
                    if (currentEntity != null && !currentEntity.hasAnswer() && !isIncorrectMode()) {
                        ToastUtils.showShort(R.string.U2);
                        return;
                    }
                    binding.pageViewPager.setCurrentItem(current - 1, true);
                }
            }
        });
        binding.toggleStrange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // The add or remove choice comes from the current entity's own flag; the button
                // text is then updated through the strange LiveData observer.
                AnalyticsTracker.trackClick("testdetail_toggle_strange_button");

                TestDetailEntity currentEntity = getCurrentEntity();
                String word = currentEntity.getWord();
                if (TextUtils.isEmpty(word)) {
                    return;
                }
                if (!currentEntity.isStrangeWord()) {
                    viewModel.addWordToStrange(word);
                } else {
                    viewModel.removeWordFromStrange(word);
                }
            }
        });
        binding.toggleIncorrect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // Works like the strange toggle but with the incorrect flag, and updates through
                // the incorrect LiveData.
                AnalyticsTracker.trackClick("testdetail_toggle_incorrect_button");

                TestDetailEntity currentEntity = getCurrentEntity();
                String word = currentEntity.getWord();
                if (TextUtils.isEmpty(word)) {
                    return;
                }
                if (!currentEntity.isIncorrect()) {
                    viewModel.addIncorrectWord(word);
                } else {
                    viewModel.removeIncorrectWord(word);
                }
            }
        });
        binding.nextOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // On the last page (target equal to the count) this only shows a toast. Outside
                // mode 3, the current question must be answered before moving on.
                AnalyticsTracker.trackClick("testdetail_next_button");

                int target = binding.pageViewPager.getCurrentItem() + 1;
                int size = pageAdapter.getCount();
                if (target >= size) {
                    ToastUtils.showShort(R.string.k3);
                } else {
                    TestDetailEntity currentEntity = getCurrentEntity();
                    if (currentEntity != null && !currentEntity.hasAnswer() && !isIncorrectMode()) {
                        ToastUtils.showShort(R.string.U2);
                        return;
                    }
                    binding.pageViewPager.setCurrentItem(target, true);
                }
            }
        });
    }

    /**
     * Mode 3 shows the jump controls, allows moving past unanswered questions, uses the default
     * exit dialog texts and records no test finish time.
     */
    private boolean isIncorrectMode() {
        return mode == 3;
    }

    /**
     * Does nothing when the view model declines a feed ad. The ad width is the screen width minus
     * the margin on both sides; for example, a 1080 px screen with a 32 px margin gives 1016 px.
     * The height is 200 dp converted to pixels.
     */
    private void loadAd() {
        if (!viewModel.shouldLoadFeedAd()) {
            return;
        }
        adManager = new FeedAdDelegate(this);
        adManager.setLoadListener(new FeedAdDelegate.FeedLoadAdapter() {
            @Override
            public void onLoadResult(boolean success, View adView) {
                super.onLoadResult(success, adView);
                if (success && adView != null) {
                    // Keeps the ad view so onPageSelected can move it, shows it on the current
                    // page and restarts shownCount at 1 to count this page.
                    TestDetailActivity.this.adView = adView;

                    BaseEvent<String, View> viewEvent = new ShowPageAdEvent();
                    viewEvent.setArg1(binding.pageViewPager.getCurrentItem());
                    viewEvent.setArg4(adView);
                    EventBus.getDefault().post(viewEvent);

                    shownCount = 1;
                }
            }
        });
        adManager.setInteractionListener(new FeedAdDelegate.FeedInteractionAdapter() {
            @Override
            public void onDislike() {
                super.onDislike();
                // A dislike removes the ad from the current page only by event; the adView field
                // and shownCount stay as they are.
                BaseEvent<String, String> removeAdEvent = new RemovePageAdEvent();
                removeAdEvent.setArg1(binding.pageViewPager.getCurrentItem());
                EventBus.getDefault().post(removeAdEvent);
            }
        });
        Resources resources = getResources();
        int screenWidth = ScreenUtils.getScreenWidth();
        int feedMargin = resources.getDimensionPixelSize(R.dimen.v9);
        int feedWidth =  screenWidth - feedMargin * 2;
        int feedHeight = SizeUtils.dp2px(200);
        adManager.loadAd(feedWidth, feedHeight, viewModel.getFeedAdSite());
    }

    /**
     * Also clears adView, so page changes stop moving an ad until a new load succeeds.
     */
    private void releaseAd() {
        if (adManager != null) {
            adManager.release();
            adManager = null;
        }
        adView = null;
    }

    /**
     * Set by a successful load and cleared by releaseAd; onPageSelected moves it from page to
     * page.
     */
    private View adView;
    /**
     * Compared with the view model's feed ad use count in onPageSelected to decide when to reload.
     */
    private int shownCount = 0;

    private void showResultDialog() {
        // After onDestroy resultDialog is null, so this does nothing.
        if (resultDialog == null) {
            return;
        }
        // An entity without a selected answer counts as wrong. With 10 entities, 7 correct
        // choices, 2 wrong choices and 1 without a choice, the totals are 7 correct and 3 wrong.
        int correctCount = 0;
        int wrongCount = 0;
        List<TestDetailEntity> list = pageAdapter != null ? pageAdapter.getEntities() : null;
        if (list != null && !list.isEmpty()) {
            for (TestDetailEntity item : list) {
                WordQuestionEntity selectEntity = item.getSelectQuestionEntity();
                if (selectEntity != null && selectEntity.isCorrect()) {
                    correctCount++;
                } else {
                    wrongCount++;
                }
            }
        }
        Resources resources = getResources();
        String tips = String.format(getString(R.string.s3), correctCount, wrongCount);
        String correctStr = String.valueOf(correctCount);
        String wrongStr = String.valueOf(wrongCount);
        int correctIndex = tips.indexOf(correctStr);
        // Searching after the correct number matters when both counts are equal: with 5 and 5, the
        // second search skips the first "5" so the two spans land on different digits.
        int wrongIndex = tips.indexOf(wrongStr, correctIndex + correctStr.length());
        SpannableString spannableString = new SpannableString(tips);
        // Spans are placed at the first occurrence of each number in the formatted text, the
        // wrong count searched after the correct one.
        spannableString.setSpan(new ForegroundColorSpan(resources.getColor(R.color.e0)), correctIndex, correctIndex + correctStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Both numbers are enlarged to 23 dp, converted to pixels because AbsoluteSizeSpan takes
        // pixels here.
        spannableString.setSpan(new AbsoluteSizeSpan(SizeUtils.dp2px(23)), correctIndex, correctIndex + correctStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(resources.getColor(R.color.f0)), wrongIndex, wrongIndex + wrongStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(SizeUtils.dp2px(23)), wrongIndex, wrongIndex + wrongStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        Drawable resultDrawable = getDrawable(R.drawable.o1);
        String resultButton = getString(R.string.r3);
        // The dialog's single button is the only way this dialog closes the activity.
        resultDialog.showInfo(resultDrawable, spannableString, resultButton, new View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                if (resultDialog != null) {
                    resultDialog.dismissDialog();
                }
                // Outside mode 3 the finish time is recorded before the activity closes.
                if (!isIncorrectMode()) {
                    viewModel.recordFinishTime();
                }
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // While pages exist, back never closes the screen directly; without pages it falls through
        // to the default behaviour.
        if (hasPages()) {
            if (hasAllAnswered()) {
                showResultDialog();
            } else {
                if (confirmDialog != null) {
                    confirmDialog.showDialog();
                }
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The order matters: binding before setupViews, which creates pageAdapter before
        // observeData attaches the observers that use it. The test data is loaded only once the
        // observers are attached, and loadAd comes last because it needs the view model.
        binding = DataBindingUtil.setContentView(this, R.layout.h4);
        resultDialog = new InfoDialogHelper(this);
        setupViews();
        initDialogs();
        observeData();

        viewModel.loadCurrentTestData();

        loadAd();
    }

    @Override
    protected void onDestroy() {
        // Clearing these fields turns later dialog calls into no-ops. The view model's observers
        // for this activity are removed, and any loaded ad is released.
        super.onDestroy();
        if (pageAdapter != null) {
            pageAdapter.release();
            pageAdapter = null;
        }
        if (viewModel != null) {
            viewModel.removeObservers(this);
            viewModel = null;
        }
        if (resultDialog != null) {
            resultDialog.detach();
            resultDialog = null;
        }
        if (confirmDialog != null) {
            confirmDialog.detach();
            confirmDialog = null;
        }
        releaseAd();
    }
}
