/*
 * Shows a three-column grid of per-letter word index entries, lets the user open a letter's detail
 * page, and lets the user clear that letter's recite records. onCreate binds the layout, creates
 * the confirm dialog, wires the adapter and then gets the view model, handing it the routed mode.
 * onResume asks the view model to reload, and each list the view model publishes replaces the
 * adapter's data. Item taps route to the detail page with the same mode, while action taps open a
 * confirm dialog whose second button runs both deletes. onDestroy detaches the dialog and removes
 * the view model's observers.
 */
package com.evrivik.module_word.wordindex;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.evrivik.lib_common_base.views.GridSpaceItemDecoration;
import com.evrivik.lib_common_business.activity.AppBaseActivity;
import com.evrivik.lib_common_business.analytics.AnalyticsTracker;
import com.evrivik.lib_common_business.dialogs.ConfirmDialogHelper;
import com.evrivik.module_word.R;
import com.evrivik.module_word.databinding.WordWordindexActivityBinding;
import com.evrivik.module_word.wordindex.datas.WordIndexEntity;
import com.evrivik.module_word.wordindex.viewmodels.WordIndexViewModel;
import com.evrivik.module_word.wordindex.views.WordIndexAdapter;

import java.util.List;

@Route(path = "/word/wordindex")
public class WordIndexActivity extends AppBaseActivity {

    /**
     * Set from the Intent's "mode" extra by the generated injector. It is read in observeData and
     * again on every item tap.
     */
    @Autowired
    public int mode;

    private WordWordindexActivityBinding binding;

    private WordIndexAdapter adapter;

    private WordIndexViewModel viewModel;

    /**
     * Cleared in onDestroy. showConfirmDialog and both dialog listeners check for null, so late
     * clicks do nothing.
     */
    private ConfirmDialogHelper dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before initViews, which reaches into its action bar and recycler
        // view.
        binding = DataBindingUtil.setContentView(this, R.layout.n4);
        dialog = new ConfirmDialogHelper(this);

        initViews();
        // Must follow initViews, because the observer registered here calls adapter.setNewData and
        // needs the adapter to exist.
        observeData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Nulling dialog after detaching is what makes the null checks elsewhere skip any click
        // that arrives after destruction.
        if(dialog != null){
            dialog.detach();
            dialog = null;
        }

        if(viewModel != null){
            viewModel.removeObservers(this);
            viewModel = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every return to the foreground, so the grid is re-queried after the detail page
        // or a delete. viewModel is never null here, because onCreate sets it first.
        viewModel.loadData();
    }

    private void initViews(){
        binding.actionBar.title.setText(R.string.word_wordindex_title);
        binding.actionBar.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Starts with no data. Items arrive only through setNewData in observeData's observer.
        adapter = new WordIndexAdapter(getApplicationContext(), R.layout.word_wordindex_item, null);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                AnalyticsTracker.trackClick("wordindex_item");
                // The letter comes from the clicked view's tag. The click has already been
                // tracked, even when the tag is null or is not a WordIndexEntity.
                Object tag = view.getTag();
                if(tag == null){
                    return;
                }
                if(tag instanceof WordIndexEntity){
                    WordIndexEntity entity = (WordIndexEntity)tag;
                    // Forwards the page's mode unchanged and passes the entity's letter as the
                    // "index" extra.
                    ARouter.getInstance().build("/word/worddetail")
                            .withInt("mode", mode)
                            .withString("index", entity.getLetter())
                            .navigation();
                }
            }
        });
        // Action clicks use the same tag lookup as item clicks, but they ask for confirmation
        // instead of navigating.
        adapter.setOnActionClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Object tag = view.getTag();
                if(tag == null){
                    return;
                }
                if(tag instanceof WordIndexEntity){
                    WordIndexEntity entity = (WordIndexEntity)tag;
                    showConfirmDialog(entity);
                }
            }
        });
        // Three columns. The same pixel size is used for both spacing arguments of
        // GridSpaceItemDecoration.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        int padding = getResources().getDimensionPixelSize(R.dimen.word_wordindex_item_space);

        binding.recyclerView.addItemDecoration(new GridSpaceItemDecoration(padding, padding));
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Shows nothing once onDestroy has cleared dialog. entity is final because both listeners
     * capture it.
     */
    private void showConfirmDialog(final WordIndexEntity entity){
        if(dialog == null){
            return;
        }
        String title = getString(R.string.word_wordindex_dialog_title);
        String content = getString(R.string.word_wordindex_dialog_content);
        // The first listener only closes the dialog. The second also deletes that letter's recite
        // and high-frequency recite records.
        dialog.showConfirm(title, content, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(dialog != null){
                    dialog.dismissDialog();
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(dialog != null){
                    dialog.dismissDialog();
                }
                // Each call starts its own background job, so nothing here orders the high-frequency
                // delete after the recite delete.
                viewModel.deleteReciteRecordsByLetter(entity.getLetter());
                viewModel.deleteHighFrequencyRecordsByLetter(entity.getLetter());
            }
        });
    }

    private void observeData(){
        // setMode runs here in onCreate, so the mode is set before onResume first calls loadData.
        viewModel = getViewModel(WordIndexViewModel.class);
        viewModel.setMode(mode);

        viewModel.getWordIndexData().observe(this, new Observer<List<WordIndexEntity>>() {
            @Override
            public void onChanged(List<WordIndexEntity> entities) {
                // Drops any list delivered after isPageDestroyed reports the page gone, leaving
                // the adapter untouched.
                if(isPageDestroyed()){
                    return;
                }
                adapter.setNewData(entities);
            }
        });
    }

}
