/*
 * Binds j4 by collecting its inflated views into a ten-slot array and handing them to the parent
 * constructor; there are no includes and no observed fields. The single dirty flag only tracks
 * full invalidation. invalidateAll sets the flag and schedules a rebind, and executeBindings
 * merely clears it, because nothing here is bound from expressions.
 */
package com.evrivik.module_word.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class WordTestdetailPageFragmentBindingImpl extends WordTestdetailPageFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no included layouts, mapBindings receives null and fills only slot 0 (the root) and
        // id slots 1 to 9.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.evrivik.module_word.R.id.Xj, 1);
        sViewsWithIds.put(com.evrivik.module_word.R.id.Wj, 2);
        sViewsWithIds.put(com.evrivik.module_word.R.id.n3, 3);
        sViewsWithIds.put(com.evrivik.module_word.R.id.di, 4);
        sViewsWithIds.put(com.evrivik.module_word.R.id.Og, 5);
        sViewsWithIds.put(com.evrivik.module_word.R.id.Pg, 6);
        sViewsWithIds.put(com.evrivik.module_word.R.id.D3, 7);
        sViewsWithIds.put(com.evrivik.module_word.R.id.eh, 8);
        sViewsWithIds.put(com.evrivik.module_word.R.id.o0, 9);
    }

    public WordTestdetailPageFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot array must exist before the super call, so it is built in the this(...)
        // argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private WordTestdetailPageFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 0 means no observables, so onFieldChange is never given a field. Slot 0 is
        // the root itself, passed as allInfoScrollview, and the rest come by id, e.g. id o0 in
        // slot 9 becomes adContainer and id Xj in slot 1 becomes wordInfoContainer.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (com.evrivik.lib_common_business.views.CommonFontTextView) bindings[3]
            , (com.evrivik.lib_common_business.views.CommonFontTextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.evrivik.lib_common_business.views.CommonFontTextView) bindings[4]
            , (com.evrivik.lib_common_business.views.CommonFontTextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            );
        // allInfoScrollview is the root (slot 0); its tag is cleared before setRootTag(root)
        // associates the root with this binding.
        this.allInfoScrollview.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this class uses.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable was registered that could report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is applied after clearing; the flag only lets hasPendingBindings report true
        // between invalidateAll and the next execution.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
