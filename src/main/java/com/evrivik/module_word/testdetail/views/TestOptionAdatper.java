/*
 * Binds test answer options to list rows and sets each row's background from the stored selected
 * answer.
 */
package com.evrivik.module_word.testdetail.views;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evrivik.module_word.R;
import com.evrivik.module_word.db.word.entities.WordQuestionEntity;

import java.util.List;

public class TestOptionAdatper extends BaseQuickAdapter<WordQuestionEntity, BaseViewHolder> {

    private Context context;
    private WordQuestionEntity selected;

    public TestOptionAdatper(Context context, int layoutResId, @Nullable List<WordQuestionEntity> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, WordQuestionEntity item) {
        // The tag lets the fragment's click listener read the tapped entity.
        helper.itemView.setTag(item);

        TextView option = helper.getView(R.id.C1);
        option.setText(item.getOption());
        // The background is reset on every bind because rows are recycled; without this, a reused
        // row would keep an old highlight.
        option.setBackgroundResource(R.drawable.word_testdetail_option_normal);

        // Options are matched by option text. Suppose B is correct: if A is chosen, A gets J7 and
        // B gets I7; if B is chosen, only B gets I7. With no selection, every row stays normal.
        if (selected != null) {
            if (selected.isCorrect()) {
                if (item.getOption().equals(selected.getOption())) {
                    option.setBackgroundResource(R.drawable.I7);
                }
            } else {
                if (item.getOption().equals(selected.getOption())) {
                    option.setBackgroundResource(R.drawable.J7);
                }
                if (item.isCorrect()) {
                    option.setBackgroundResource(R.drawable.I7);
                }
            }
        }
    }

    public WordQuestionEntity getSelected() {
        return selected;
    }

    public void setSelected(WordQuestionEntity selectQuestionEntity) {
        // The selection is only stored here; rows change on their next bind, so the caller must
        // refresh the list.
        this.selected = selectQuestionEntity;
    }
}
