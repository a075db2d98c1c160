/*
 * Binds each WordIndexEntity to a grid cell, formatting letter, count, start to end range, recite
 * count and progress through string resources with the given Context. One click listener is shared
 * by every action view, so it reads the clicked entity back from the view's tag rather than from a
 * position.
 */
package com.evrivik.module_word.wordindex.views;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evrivik.module_word.R;
import com.evrivik.module_word.wordindex.datas.WordIndexEntity;

import java.util.List;

/**
 * One grid cell per first letter. Both the cell and its action view carry the entity as tag.
 */
public class WordIndexAdapter extends BaseQuickAdapter<WordIndexEntity, BaseViewHolder> {

    private Context context;
    private View.OnClickListener onActionClickListener;

    public WordIndexAdapter(Context context, int layoutResId, @Nullable List<WordIndexEntity> data) {
        super(layoutResId, data);
        this.context = context;
    }

    /**
     * Must be set before cells are bound: convert attaches the listener current at bind time, so
     * cells bound earlier keep the old one, or none.
     */
    public void setOnActionClickListener(View.OnClickListener onActionClickListener) {
        this.onActionClickListener = onActionClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, WordIndexEntity item) {
        helper.itemView.setTag(item);
        helper.setText(R.id.word_wordindex_item_letter, item.getLetter());
        // Each format resource gets one int argument, except the range, which gets two. The
        // @Ignore values read 0 unless set, for example a range of 0 to 0.
        helper.setText(R.id.word_wordindex_item_count, context.getString(R.string.word_wordindex_item_count, item.getCount()));
        helper.setText(R.id.word_wordindex_item_range, context.getString(R.string.word_wordindex_item_range, item.getStartIndex(), item.getEndIndex()));
        helper.setText(R.id.word_wordindex_item_recite, context.getString(R.string.word_wordindex_item_recite, item.getReciteCount()));
        helper.setText(R.id.word_wordindex_item_progress, context.getString(R.string.word_wordindex_item_progress, item.getProgress()));
        View action = helper.getView(R.id.word_wordindex_item_action);
        action.setTag(item);
        action.setOnClickListener(onActionClickListener);
    }
}
