/*
 * Shows one test question page: the word, its pronunciation, tag markers, answer options and an
 * optional ad view. The pager adapter sets entity, mode and position before the view exists.
 * onCreateView draws that entity at once, then binds a TestDetailPageViewModel that receives the
 * same values; its detail and ad LiveData redraw the page from then on. Tapping an option hands
 * the tagged WordQuestionEntity to the view model, and visibility hints are forwarded to it while
 * it is bound.
 */
package com.evrivik.module_word.testdetail.views;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.evrivik.lib_common_base.fragment.ViewModelBaseFragment;
import com.evrivik.module_word.R;
import com.evrivik.module_word.databinding.WordTestdetailPageFragmentBinding;
import com.evrivik.module_word.db.word.entities.WordInfoEntity;
import com.evrivik.module_word.db.word.entities.WordQuestionEntity;
import com.evrivik.module_word.pronounce.WordPronounceManager;
import com.evrivik.module_word.testdetail.datas.TestDetailEntity;
import com.evrivik.module_word.testdetail.viewmodels.TestDetailPageViewModel;

public class TestDetailPageFragment extends ViewModelBaseFragment {

    private WordTestdetailPageFragmentBinding binding;
    private TestDetailEntity entity;
    private TestOptionAdatper optionAdapter;
    private int mode;
    private int position;
    private TestDetailPageViewModel viewModel;

    private void bindViewModel() {
        viewModel = getViewModel(TestDetailPageViewModel.class);
        viewModel.setDetailEntity(entity);
        viewModel.setMode(mode);
        viewModel.setPosition(position);
        // The hint may have been set before the view model existed, so its current value is copied
        // here.
        viewModel.setPageVisible(getUserVisibleHint());
        viewModel.getDetailLiveData().observe(this, new Observer<TestDetailEntity>() {
            @Override
            public void onChanged(TestDetailEntity testDetailEntity) {
                // Returning early once the page is destroyed keeps late updates from touching the
                // binding.
                if (isPageDestroyed()) return;
                updateDetail(testDetailEntity);
            }
        });
        viewModel.getAdViewLiveData().observe(this, new Observer<View>() {
            @Override
            public void onChanged(View view) {
                if (isPageDestroyed()) return;
                // Clearing first leaves at most one ad view in the container; a null view hides
                // the container instead.
                binding.adContainer.removeAllViews();
                if (view != null) {
                    binding.adContainer.addView(view);
                    binding.adContainer.setVisibility(View.VISIBLE);
                } else {
                    binding.adContainer.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initListeners() {
        binding.pronunciationIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The word comes from the entity set by the adapter, not from the view model's
                // LiveData. A missing entity or an empty word makes the tap do nothing.
                String word = null;
                if (entity != null) {
                    word = entity.getWord();
                }
                if (TextUtils.isEmpty(word)) {
                    return;
                }
                WordPronounceManager.getInstance(getContext().getApplicationContext()).pronounce(word);
            }
        });
    }

    private void updateDetail(TestDetailEntity entity) {
        if (entity == null) {
            return;
        }
        WordInfoEntity wordInfoEntity = entity.getInfoEntity();
        if (wordInfoEntity != null) {
            binding.word.setText(wordInfoEntity.getWord());
            binding.pronunciation.setText(wordInfoEntity.getPronunciation());
            // The high-frequency tag is hidden whenever word info is present, whatever the entity
            // holds.
            binding.highFrequencyTag.setVisibility(View.INVISIBLE);
        }
        binding.strangeTag.setVisibility(entity.isStrangeWord() ? View.VISIBLE : View.INVISIBLE);
        binding.incorrectTag.setVisibility(entity.isIncorrect() ? View.VISIBLE : View.INVISIBLE);
        // The option list is set up once per fragment instance and reused by every later update.
        if (optionAdapter == null) {
            optionAdapter = new TestOptionAdatper(getContext(), R.layout.i4, null);
            optionAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // Once the view model holds a selected question, further taps are ignored, so
                    // each page accepts one answer.
                    if (viewModel.getSelectQuestion() != null) return;
                    // TestOptionAdatper tags each row with its WordQuestionEntity, which is how
                    // the tapped option is recovered here.
                    Object tag = view.getTag();
                    if (tag != null && tag instanceof WordQuestionEntity) {
                        WordQuestionEntity questionEntity = (WordQuestionEntity) tag;
                        viewModel.answerQuestion(questionEntity);
                    }
                }
            });
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.recyclerView.setAdapter(optionAdapter);
        }
        // The selection is set before the data so the rows redrawn by this refresh show the right
        // highlights.
        optionAdapter.setSelected(entity.getSelectQuestionEntity());
        optionAdapter.setNewData(entity.getQuestionEntities());
        optionAdapter.notifyDataSetChanged();
    }

    private void loadQuestionIfPending() {
        // A question is loaded only when the view model reports no detail yet and has a non-empty
        // word, so recreating the view after a load does not fetch again.
        if (!viewModel.isDetailNotLoaded()) return;
        String word = viewModel.getCurrentWord();
        if (TextUtils.isEmpty(word)) return;
        viewModel.loadTestQuestion(word);
    }

    public int getMode() {
        return mode;
    }

    public int getPosition() {
        return position;
    }

    public void setEntity(TestDetailEntity entity) {
        this.entity = entity;
    }

    public void setMode(int mode) {
        // The adapter calls this on every instantiateItem, possibly after the view model is bound,
        // so the value is also forwarded to it.
        this.mode = mode;
        if (viewModel != null) {
            viewModel.setMode(mode);
        }
    }

    public void setPosition(int position) {
        // Like setMode, this forwards to an already-bound view model so a reused fragment picks up
        // its new index.
        this.position = position;
        if (viewModel != null) {
            viewModel.setPosition(position);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before updateDetail, which draws the adapter-set entity
        // immediately, ahead of bindViewModel and its LiveData.
        binding = DataBindingUtil.inflate(inflater, R.layout.j4, null, false);
        updateDetail(entity);
        bindViewModel();
        initListeners();
        loadQuestionIfPending();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            // Removing the observers and dropping the view model stops setMode, setPosition and
            // setUserVisibleHint from forwarding after destruction.
            viewModel.removeObservers(this);
            viewModel = null;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A visibility change that arrives before bindViewModel is passed on there; one after
        // onDestroy is dropped.
        if (viewModel != null) {
            viewModel.setPageVisible(isVisibleToUser);
        }
    }

    public TestDetailEntity getEntity() {
        return entity;
    }

}
