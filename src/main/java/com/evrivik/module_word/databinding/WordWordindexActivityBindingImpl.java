/*
 * Concrete binding for R.layout.n4 that maps three slots (the root LinearLayout, the included
 * action bar and the RecyclerView) and registers the action bar as a child binding. Apart from
 * clearing its own dirty flags, this binding hands every rebind, invalidation and lifecycle change
 * to actionBar, since the layout binds no expressions of its own.
 */
package com.evrivik.module_word.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrivik.module_word.BR;
import com.evrivik.module_word.R;

public class WordWordindexActivityBindingImpl extends WordWordindexActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 3 matches the slot count; slot 0, the root, hosts the include, and the included binding
        // goes into slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"common_business_actionbar"},
            new int[] {1},
            new int[] { com.evrivik.lib_common_business.R.layout.G});
        sViewsWithIds = new android.util.SparseIntArray();
        // The RecyclerView is found by id and placed in slot 2.
        sViewsWithIds.put(R.id.eh, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public WordWordindexActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the three slots before the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private WordWordindexActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 reserves local field id 0 for actionBar, the one case that onFieldChange handles.
        super(bindingComponent, root, 1
            , (com.evrivik.lib_common_business.databinding.CommonBusinessActionbarBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Links actionBar to this binding, so the rebinds it requests are routed through this one.
        setContainedBinding(this.actionBar);
        // The root has no public field, so it is held privately here in order to clear its mapping
        // tag.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the catch-all bit; 0x1 belongs to actionBar.
                mDirtyFlags = 0x2L;
        }
        // Also invalidates the action bar, because its views are only refreshed through its own
        // flags.
        actionBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The action bar can have pending work while this binding is clean, so it is checked as
        // well.
        if (actionBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the action bar on the same lifecycle owner as this binding.
        actionBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActionBar((com.evrivik.lib_common_business.databinding.CommonBusinessActionbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActionBar(com.evrivik.lib_common_business.databinding.CommonBusinessActionbarBinding ActionBar, int fieldId) {
        // Only a whole-binding change (BR._all) sets the actionBar bit; any other field id returns
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags first keeps any invalidation raised during the child's rebind for
            // the next pass.
            mDirtyFlags = 0;
        }
        // The action bar is rebound on every pass, whichever bits were set.
        executeBindingsOn(actionBar);
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): actionBar
        flag 1 (0x2L): null
    flag mapping end*/
}
