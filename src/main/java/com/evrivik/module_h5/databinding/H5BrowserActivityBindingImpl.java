/*
 * Creates the binding for a layout whose only bound part is the included action bar. mapBindings
 * fills two slots, the constructor passes slot 1 to the base class and links it as a contained
 * binding, and the dirty flag just records a pending refresh. executeBindings passes that refresh
 * to the toolbar binding.
 */
package com.evrivik.module_h5.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evrivik.module_h5.R;

public class H5BrowserActivityBindingImpl extends H5BrowserActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are two slots: 0 is the root and 1 is the include. No view is looked up by id, so
        // sViewsWithIds stays empty.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0,
                new String[]{"common_business_actionbar"},
                new int[]{1},
                new int[]{com.evrivik.lib_common_business.R.layout.G});
        sViewsWithIds = new SparseIntArray();
    }

    public H5BrowserActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private H5BrowserActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.evrivik.lib_common_business.databinding.CommonBusinessActionbarBinding) bindings[1]
        );
        // Must precede invalidateAll, so the toolbar's rebind request made there is routed through
        // this binding.
        setContainedBinding(this.toolbar);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        toolbar.invalidateAll();
        // Only bit 0 is used; any non-zero value keeps hasPendingBindings true.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // With its own flag clear, a change still pending in the toolbar binding counts as pending
        // here.
        return toolbar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and ignores the value, returning true; this binding has no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared under the lock before the toolbar runs, so a later request sets the flag
            // again.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }

    /**
     * Starts as -1L (all bits set) and becomes 0x1 in the constructor's invalidateAll call.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
