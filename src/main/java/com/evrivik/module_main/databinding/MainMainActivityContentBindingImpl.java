/*
 * Concrete binding for R.layout.o3, with a RelativeLayout root, no includes and no variables.
 * Construction finds six views by ID and puts them in a seven-slot array, with slot 0 as the root.
 * It then hands them to the parent constructor in its field order. Since nothing is observed, the
 * dirty flag only tracks whether a rebind was requested, and executing the bindings just clears
 * it.
 */
package com.evrivik.module_main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evrivik.lib_common_base.views.FixViewPager;
import com.evrivik.module_main.R;

public class MainMainActivityContentBindingImpl extends MainMainActivityContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The slot numbers here decide the casts below. For example, R.id.M0 lands in slot 2 and
        // becomes bottomBar, and R.id.aj lands in slot 1 and becomes viewPager.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.aj, 1);
        sViewsWithIds.put(R.id.M0, 2);
        sViewsWithIds.put(R.id.th, 3);
        sViewsWithIds.put(R.id.uh, 4);
        sViewsWithIds.put(R.id.rh, 5);
        sViewsWithIds.put(R.id.sh, 6);
    }

    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public MainMainActivityContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 7 is the root plus the six IDs listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private MainMainActivityContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[4]
                , (FixViewPager) bindings[1]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets flag 0x1, so the first executeBindings call has work pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so no change is ever reported here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass; no view values are set here.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
