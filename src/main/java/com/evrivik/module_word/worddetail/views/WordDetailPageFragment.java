/*
 * Shows one word's detail page: a header, meanings, exam phrases, example sentences, an ad slot
 * and a blur mask that can hide the content. The pager adapter hands in the entry, mode and
 * position through setters. onCreateView then wires listeners, copies those values into a
 * WordDetailPageViewModel, observes its detail and ad LiveData plus the hidden flag, and asks for
 * a load if the detail is pending. Each detail update rebuilds every section through bindDetail,
 * which ends by refreshing the blur. The hidden flag lives in the shared DetailHiddenManager, so a
 * double tap on one page hides or reveals content on every page observing it.
 */
package com.evrivik.module_word.worddetail.views;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.evrivik.lib_common_base.utils.TaskRunner;
import com.evrivik.lib_common_base.fragment.ViewModelBaseFragment;
import com.evrivik.module_word.R;
import com.evrivik.module_word.databinding.WordWorddetailPageFragmentBinding;
import com.evrivik.module_word.db.record.entities.StrangeRecordEntity;
import com.evrivik.module_word.db.word.entities.WordExaminationEntity;
import com.evrivik.module_word.db.word.entities.WordExampleEntity;
import com.evrivik.module_word.db.word.entities.WordExplainEntity;
import com.evrivik.module_word.db.word.entities.WordInfoEntity;
import com.evrivik.module_word.pronounce.WordPronounceManager;
import com.evrivik.module_word.worddetail.datas.WordDetailEntity;
import com.evrivik.module_word.worddetail.links.WordUrls;
import com.evrivik.module_word.worddetail.viewmodels.DetailHiddenManager;
import com.evrivik.module_word.worddetail.viewmodels.WordDetailPageViewModel;

import jp.wasabeef.blurry.Blurry;

import java.util.List;

public class WordDetailPageFragment
        extends ViewModelBaseFragment
{
    /**
     * Null until onCreateView inflates the layout; every listener and observer reaches the views
     * through it.
     */
    private WordWorddetailPageFragmentBinding binding;

    /**
     * Null before onCreateView and again after onDestroy; setMode, setPosition and
     * setUserVisibleHint check it and only forward values while it is set.
     */
    private WordDetailPageViewModel viewModel;

    /**
     * Kept as fields so the touch listeners on the scroll view and on the mask can feed events to
     * them; this one sets the hidden flag, the next one clears it.
     */
    private GestureDetector blurGestures;
    private GestureDetector clearGestures;

    /**
     * Set by the adapter each time the page is instantiated, possibly before the view exists;
     * bindViewModel copies all three into the view model.
     */
    private WordDetailEntity wordDetail;
    private int mode;
    private int position;

    /**
     * Mirrors isLoad() of the last bound detail; no blurred snapshot is taken until a detail
     * reports itself loaded.
     */
    private boolean loaded = false;

    public WordDetailPageFragment() {
    }

    // Blurs the detail content behind the mask when hiding is on and the detail has loaded
    private void updateBlurBackground(){
        // Reads the flag directly instead of taking it as a parameter, because bindDetail calls
        // this method as well as the hidden-flag observer.
        Boolean isHide = DetailHiddenManager.getInstance(getContext().getApplicationContext()).getHiddenLiveData().getValue();

        if (isHide && loaded) {
            // The capture is queued through TaskRunner.post rather than done inline; any exception
            // from Blurry is printed and the mask is left as it was.
            TaskRunner.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Blurs a snapshot of the scroll view with radius 25 at half resolution
                        // (sampling 2) and draws it into blurryImg.
                        Blurry.with(getContext().getApplicationContext())
                                .radius(25)
                                .sampling(2)
                                .capture(binding.allInfoScrollview)
                                .into(binding.blurryImg);

                        // The mask is made visible only after the blurred image has been set, so
                        // it is not shown without its image.
                        binding.maskContainer.setVisibility(View.VISIBLE);
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        else {
            // Hiding is off or the detail is not loaded: the old snapshot is dropped so a stale
            // blur is not shown when the mask reappears.
            binding.blurryImg.setImageDrawable(null);
            binding.maskContainer.setVisibility(View.GONE);
        }
    }

    private void bindViewModel() {
        viewModel = getViewModel(WordDetailPageViewModel.class);
        viewModel.setDetailEntity(wordDetail);
        viewModel.setMode(mode);
        viewModel.setPosition(position);
        // Passes on any visibility hint set before the view model existed.
        viewModel.setPageVisible(getUserVisibleHint());

        // Bound to getViewLifecycleOwner, so all three observers end with the view rather than the
        // fragment, matching the binding they write to.
        viewModel.getDetailLiveData().observe(getViewLifecycleOwner(), new Observer<WordDetailEntity>() {
            @Override
            public void onChanged(WordDetailEntity wordDetail) {
                // Updates arriving while isPageDestroyed() reports true are dropped.
                if (isPageDestroyed()) {
                    return;
                }

                bindDetail(wordDetail);
            }
        });

        viewModel.getAdLiveData().observe(getViewLifecycleOwner(), new Observer<View>() {
            @Override
            public void onChanged(View adView) {
                if (isPageDestroyed()) {
                    return;
                }

                // Cleared first so at most one ad view sits in the container; a null ad hides the
                // slot.
                binding.adContainer.removeAllViews();

                if (adView != null) {
                    binding.adContainer.addView(adView);
                    binding.adContainer.setVisibility(View.VISIBLE);
                }
                else {
                    binding.adContainer.setVisibility(View.GONE);
                }
            }
        });

        // The manager is a shared instance, so a change made on any page reaches this observer and
        // re-runs the blur for this page.
        DetailHiddenManager.getInstance(getContext().getApplicationContext())
                           .getHiddenLiveData()
                .observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isHide) {
                if (isPageDestroyed()) {
                    return;
                }

                updateBlurBackground();
            }
        });
    }

    private void setupListeners() {
        binding.baseinfoContainer.pronunciationIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pronunciation uses the fragment's own entry, while the three dictionary buttons
                // ask the view model for the current word; an empty word does nothing in all four.
                String word = null;

                if (wordDetail != null) {
                    word = wordDetail.getWord();
                }

                if (TextUtils.isEmpty(word)) {
                    return;
                }

                WordPronounceManager.getInstance(getContext().getApplicationContext())
                                    .pronounce(word);
            }
        });

        binding.dictionaryYoudao.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                String word = viewModel.getCurrentWord();

                if (TextUtils.isEmpty(word)) {
                    return;
                }

                // Opens the "/h5/browser" route with the dictionary URL built for the word and the
                // word itself as page title; the next two buttons do the same with their own URL
                // builders.
                ARouter.getInstance()
                   .build("/h5/browser")
                   .withString("url", WordUrls.youdaoUrl(word))
                   .withString("title", word)
                   .navigation();
            }
        });

        binding.dictionaryJinshan.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                String word = viewModel.getCurrentWord();

                if (TextUtils.isEmpty(word)) {
                    return;
                }

                ARouter.getInstance()
                   .build("/h5/browser")
                   .withString("url", WordUrls.icibaUrl(word))
                   .withString("title", word)
                   .navigation();
            }
        });

        binding.dictionaryBiying.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                String word = viewModel.getCurrentWord();

                if (TextUtils.isEmpty(word)) {
                    return;
                }

                ARouter.getInstance()
                   .build("/h5/browser")
                   .withString("url", WordUrls.bingSearchUrl(word))
                   .withString("title", word)
                   .navigation();
            }
        });

        // Double tap on the content hides it behind the blur mask
        blurGestures = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener(){
            // Returning true from onDown makes onTouchEvent report the down event as handled, so
            // the touch listener consumes it and the view keeps receiving the rest of the gesture,
            // which onDoubleTap needs.
            public boolean onDown(MotionEvent event) {
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Only sets the shared flag; the blur itself is drawn by the hidden-flag observer
                // through updateBlurBackground.
                DetailHiddenManager.getInstance(getContext().getApplicationContext())
                                   .setHidden(true);

                return true;
            }
        });

        binding.allInfoScrollview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return blurGestures.onTouchEvent(event);
            }
        });

        // Double tap on the mask shows the content again
        clearGestures = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener(){
            // Claims the down event for the same reason as above, so the mask receives the second
            // tap.
            public boolean onDown(MotionEvent event) {
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Clearing the flag makes every observing page drop its snapshot and hide its
                // mask.
                DetailHiddenManager.getInstance(getContext().getApplicationContext())
                                   .setHidden(false);

                return true;
            }
        });

        binding.maskContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return clearGestures.onTouchEvent(event);
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void bindDetail(WordDetailEntity wordDetail){
        if (wordDetail == null) {
            return;
        }

        WordInfoEntity infoEntity = wordDetail.getInfoEntity();

        if (infoEntity != null) {
            // The mode decides both the header tag and whether the frequency panel below is shown.
            boolean isHighFrequencyMode = viewModel.isHighFrequencyMode();

            binding.baseinfoContainer.word.setText(infoEntity.getWord());
            binding.baseinfoContainer.reciteMark.setVisibility(wordDetail.isHasRecite() ?
                                                               View.VISIBLE :
                                                               View.GONE);
            binding.baseinfoContainer.pronunciation.setText(infoEntity.getPronunciation());
            // INVISIBLE rather than GONE keeps the tag's space whether or not it shows.
            binding.baseinfoContainer.highFrequencyTag.setVisibility(isHighFrequencyMode &&
                                                                      infoEntity.isHighFrequency() ?
                                                                      View.VISIBLE :
                                                                      View.INVISIBLE);

            // The copy of the header inside the mask gets 10 dp of bottom padding and is filled
            // with the same values, so the mask shows the same word information as the page
            // beneath it.
            binding.maskBaseinfoContainer.baseinfoContainer.setPadding(
                    0,
                    0, 0, SizeUtils.dp2px(10.0F));
            binding.maskBaseinfoContainer.word.setText(infoEntity.getWord());
            binding.maskBaseinfoContainer.reciteMark.setVisibility(wordDetail.isHasRecite() ?
                                                               View.VISIBLE :
                                                               View.GONE);
            binding.maskBaseinfoContainer.pronunciation.setText(infoEntity.getPronunciation());
            binding.maskBaseinfoContainer.highFrequencyTag.setVisibility(isHighFrequencyMode &&
                                                                      infoEntity.isHighFrequency() ?
                                                                      View.VISIBLE :
                                                                      View.INVISIBLE);

            if (isHighFrequencyMode) {
                binding.baseinfoContainer.highFrequencyInfoContainer.setVisibility(View.VISIBLE);

                // The formatted text must contain the frequency exactly as String.valueOf prints
                // it, so indexOf can find where to style it. E.g. frequency 52 found at index 8
                // gives the range 8 to 10, which gets a colour, a 16 dp size and bold. If the
                // number is absent, indexOf gives -1 and setSpan rejects the range.
                String wordFrequency = String.format(getString(R.string.N3), infoEntity.getBaiduFrequency());

                SpannableString frequencySpan = new SpannableString(wordFrequency);

                String frequency = String.valueOf(infoEntity.getBaiduFrequency());

                int frequencyIndex = wordFrequency.indexOf(frequency);

                frequencySpan.setSpan(new ForegroundColorSpan(getResources().getColor(
                                      R.color.f0)),
                              frequencyIndex,
                              frequency.length() + frequencyIndex,
                              Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                frequencySpan.setSpan(new AbsoluteSizeSpan(SizeUtils.dp2px(16.0F)), frequencyIndex,
                              frequency.length() + frequencyIndex,
                              Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                frequencySpan.setSpan(new StyleSpan(Typeface.BOLD), frequencyIndex,
                              frequency.length() + frequencyIndex,
                              Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                binding.baseinfoContainer.highFrequencyInfoTips.setText(frequencySpan);

                // The stars use the separate baiduRate value, not the frequency shown in the text.
                binding.baseinfoContainer.highFrequencyStar.showRating(infoEntity.getBaiduRate());
            }
            else {
                binding.baseinfoContainer.highFrequencyInfoContainer.setVisibility(View.GONE);
            }
        }

        // Any strange record marks the word in both headers; INVISIBLE keeps the tag's space when
        // there is none.
        StrangeRecordEntity strangeRecordEntity = wordDetail.getStrangeRecordEntity();
        binding.baseinfoContainer.strangeTag.setVisibility(strangeRecordEntity != null ?
                                                            View.VISIBLE : View.INVISIBLE);

        binding.maskBaseinfoContainer.strangeTag.setVisibility(strangeRecordEntity != null ?
                                                            View.VISIBLE : View.INVISIBLE);

        List<WordExplainEntity> explainEntityList = wordDetail.getExplainEntities();

        // A null or empty list hides the whole section instead of leaving an empty block.
        if (explainEntityList == null || explainEntityList.isEmpty()) {
            binding.meanContainer.setVisibility(View.GONE);
        }
        else {
            binding.meanContainer.setVisibility(View.VISIBLE);

            StringBuffer sb = new StringBuffer();

            for ( WordExplainEntity explainEntity : explainEntityList ) {
                String content = explainEntity.getExplain();

                // The separator goes only between entries: explains "a" and "b" give "a", a blank
                // line, then "b". An empty first explain leaves the buffer empty, so the next one
                // is appended without a separator.
                if (sb.length() <= 0) {
                    sb.append(content);
                }
                else {
                    sb.append("\n\n");
                    sb.append(content);
                }
            }

            binding.meanContent.setText(sb.toString());
        }

        List<WordExaminationEntity> examinationEntityList = wordDetail.getExaminationEntities();
        if (examinationEntityList == null || examinationEntityList.isEmpty()) {
            binding.examinationContainer.setVisibility(View.GONE);
        }
        else {
            binding.examinationContainer.setVisibility(View.VISIBLE);

            StringBuffer sb = new StringBuffer();

            for ( WordExaminationEntity examinationEntity : examinationEntityList ) {
                String title = examinationEntity.getPhrase();
                String content = examinationEntity.getExplain();

                // Each phrase and its explain form a two-line block, with blocks parted by a blank
                // line: two entries give phrase 1, explain 1, a blank line, phrase 2, explain 2.
                if (sb.length() <= 0) {
                    sb.append(title);
                    sb.append("\n");
                    sb.append(content);
                }
                else {
                    sb.append("\n\n");
                    sb.append(title);
                    sb.append("\n");
                    sb.append(content);
                }
            }

            binding.examinationContent.setText(sb.toString());
        }

        List<WordExampleEntity> exampleEntityList = wordDetail.getExampleEntities();
        if (exampleEntityList == null || exampleEntityList.isEmpty()) {
            binding.exampleContainer.setVisibility(View.GONE);
        }
        else {
            binding.exampleContainer.setVisibility(View.VISIBLE);

            StringBuffer sb = new StringBuffer();

            for ( WordExampleEntity exampleEntity : exampleEntityList ) {
                String eng = exampleEntity.getExample();
                String chi = exampleEntity.getExplain();

                // Same layout as the phrases: the example line over its explain, with blocks
                // parted by a blank line.
                if (sb.length() <= 0) {
                    sb.append(eng);
                    sb.append("\n");
                    sb.append(chi);
                }
                else {
                    sb.append("\n\n");
                    sb.append(eng);
                    sb.append("\n");
                    sb.append(chi);
                }
            }

            binding.exampleContent.setText(sb.toString());
        }

        // Set only after every section is filled; the blur refresh that follows then snapshots
        // this detail's content.
        loaded = wordDetail.isLoad();
        updateBlurBackground();
    }

    /**
     * Called from onCreateView after bindViewModel has registered the observers and handed over
     * the entry; does nothing unless the view model reports the detail pending and has a non-empty
     * current word.
     */
    private void loadDetailIfPending(){
        if (!viewModel.isDetailPending()) {
            return;
        }

        String word = viewModel.getCurrentWord();

        if (TextUtils.isEmpty(word)) {
            return;
        }

        viewModel.loadWord(word);
    }

    public WordDetailEntity getWordDetail() {
        return wordDetail;
    }

    public int getMode() {
        return mode;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Stored only; unlike setMode and setPosition it is not forwarded to an existing view model,
     * which keeps the entry it got in bindViewModel.
     */
    public void setWordDetail(WordDetailEntity wordDetail) {
        this.wordDetail = wordDetail;
    }

    public void setMode(int mode) {
        // Kept locally for bindViewModel and forwarded at once if the view model already exists.
        this.mode = mode;

        if (viewModel != null) {
            viewModel.setMode(mode);
        }
    }

    public void setPosition(int position) {
        this.position = position;

        if (viewModel != null) {
            viewModel.setPosition(position);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent and not attached; the returned root is attached by the
        // fragment manager.
        binding = DataBindingUtil.inflate(inflater, R.layout.m4, null, false);

        // The order matters: listeners and the view model both need binding, and
        // loadDetailIfPending needs the view model with its entry and observers in place.
        setupListeners();
        bindViewModel();
        loadDetailIfPending();

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Observers were registered against the view and went with it; these calls drop any left
        // against the fragment, and the view model clears its ad.
        DetailHiddenManager.getInstance(getContext().getApplicationContext()).removeObservers(this);

        // binding stays set if the view was ever created; removing the ad views detaches them from
        // this page's container.
        if (binding != null) {
            binding.adContainer.removeAllViews();
        }

        if (viewModel != null) {
            viewModel.removeObservers(this);
            // Nulled so later setter or visibility-hint calls stop forwarding to it.
            viewModel = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Forwarded only once the view model exists; a hint set before onCreateView is passed on
        // by bindViewModel.
        if (viewModel != null) {
            viewModel.setPageVisible(isVisibleToUser);
        }
    }
}
