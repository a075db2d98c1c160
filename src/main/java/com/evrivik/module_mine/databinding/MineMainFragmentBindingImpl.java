/*
 * Concrete binding for the main mine fragment layout. With no includes, the 27 view ids map to
 * slots 1–27. mapBindings fills a 28-slot array, and the constructor passes the slots in the
 * parent's alphabetical parameter order. There are no observed fields and no variables, so a
 * binding pass only clears the single dirty bit. The view references are the only use of this
 * binding.
 */
package com.evrivik.module_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evrivik.module_mine.R;

public class MineMainFragmentBindingImpl extends MineMainFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because the layout has no include tags.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers given here are the bindings[] indices the constructor reads, so adding
        // or reordering ids means updating both places.
        sViewsWithIds.put(R.id.info_container, 1);
        sViewsWithIds.put(R.id.info_icon, 2);
        sViewsWithIds.put(R.id.info_arrow, 3);
        sViewsWithIds.put(R.id.info_name, 4);
        sViewsWithIds.put(R.id.info_signin, 5);
        sViewsWithIds.put(R.id.cal_container, 6);
        sViewsWithIds.put(R.id.cal_month, 7);
        sViewsWithIds.put(R.id.cal_day, 8);
        sViewsWithIds.put(R.id.left_time_container, 9);
        sViewsWithIds.put(R.id.left_time_tips, 10);
        sViewsWithIds.put(R.id.left_time_value, 11);
        sViewsWithIds.put(R.id.item_signin, 12);
        sViewsWithIds.put(R.id.item_signin_icon, 13);
        sViewsWithIds.put(R.id.item_message, 14);
        sViewsWithIds.put(R.id.item_message_icon, 15);
        sViewsWithIds.put(R.id.item_recommend, 16);
        sViewsWithIds.put(R.id.item_recommend_icon, 17);
        sViewsWithIds.put(R.id.item_score, 18);
        sViewsWithIds.put(R.id.item_score_icon, 19);
        sViewsWithIds.put(R.id.item_feedback, 20);
        sViewsWithIds.put(R.id.item_feedback_icon, 21);
        sViewsWithIds.put(R.id.item_aboutus, 22);
        sViewsWithIds.put(R.id.item_aboutus_icon, 23);
        sViewsWithIds.put(R.id.item_check_update, 24);
        sViewsWithIds.put(R.id.item_check_update_icon, 25);
        sViewsWithIds.put(R.id.item_settings, 26);
        sViewsWithIds.put(R.id.item_settings_icon, 27);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public MineMainFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 28 is the root at slot 0 plus the 27 mapped slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private MineMainFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means there are no observed local fields. Arguments are matched by slot, not by
        // position: for example, calContainer takes bindings[6], calDay takes bindings[8] and
        // calMonth takes bindings[7].
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[6]
            , (com.evrivik.lib_common_business.views.CommonFontTextView) bindings[8]
            , (com.evrivik.lib_common_business.views.CommonFontTextView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.evrivik.lib_common_business.views.CommonFontTextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[9]
            , (com.evrivik.lib_common_business.views.CommonFontTextView) bindings[10]
            , (com.evrivik.lib_common_business.views.CommonFontTextView) bindings[11]
            );
        // Slot 0 is the root, a NestedScrollView.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with the single bit 0x1 and schedules a pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // With no nested bindings, only this binding's own flags decide the result.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so every id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, since nothing is bound to expressions.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
