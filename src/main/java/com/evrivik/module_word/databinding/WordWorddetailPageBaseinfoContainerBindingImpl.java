/*
 * Concrete binding for R.layout.l4 that finds the layout's ten views in a single pass over the
 * tree and hands them to the inherited fields. A static table maps view ids to slots in the array
 * that mapBindings fills, and the private constructor casts each slot into its matching field. No
 * field reads a variable or an observed value, so a rebind only clears the single dirty flag that
 * invalidateAll sets.
 */
package com.evrivik.module_word.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrivik.module_word.R;

public class WordWorddetailPageBaseinfoContainerBindingImpl extends WordWorddetailPageBaseinfoContainerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so this binding has no child bindings to create or forward to.
        sIncludes = null;
        // Maps each view id to a slot in the bindings array; slot 0 is kept for the root, so the
        // ids take slots 1 to 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.Wj, 1);
        sViewsWithIds.put(R.id.ah, 2);
        sViewsWithIds.put(R.id.n3, 3);
        sViewsWithIds.put(R.id.di, 4);
        sViewsWithIds.put(R.id.Og, 5);
        sViewsWithIds.put(R.id.Pg, 6);
        sViewsWithIds.put(R.id.k3, 7);
        sViewsWithIds.put(R.id.l3, 8);
        sViewsWithIds.put(R.id.m3, 9);
    }

    public WordWorddetailPageBaseinfoContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sizes the array to 10 (the root plus nine id-mapped views) and fills it before the
        // private constructor reads any slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private WordWorddetailPageBaseinfoContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers come from the table above; for example, R.id.k3 was mapped to 7, so
        // bindings[7] becomes highFrequencyInfoContainer.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.evrivik.lib_common_business.views.CommonStarBar) bindings[9]
            , (com.evrivik.lib_common_business.views.CommonFontTextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (com.evrivik.lib_common_business.views.CommonFontTextView) bindings[4]
            , (com.evrivik.lib_common_business.views.CommonFontTextView) bindings[1]
            );
        // Clears the tag that mapBindings used to find the root; views found by id carry no such
        // tag.
        this.baseinfoContainer.setTag(null);
        // Marks the root as owned by this binding, so a later lookup on the same view finds this
        // instance.
        setRootTag(root);
        // Schedules the first bind straight away.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is this layout's only flag and stands for everything being dirty.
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and stores nothing; no field here reads a variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to the views, so clearing the flags is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
