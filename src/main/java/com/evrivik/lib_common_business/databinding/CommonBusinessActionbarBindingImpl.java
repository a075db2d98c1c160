/*
 * Concrete action bar binding that finds the four child views through an id-to-slot table and
 * passes them to the abstract parent. The layout has no variables or expressions, so binding work
 * is limited to a dirty flag. invalidateAll sets the flag and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reads it, each under the instance lock.
 */
package com.evrivik.lib_common_business.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evrivik.lib_common_business.R;

public class CommonBusinessActionbarBindingImpl extends CommonBusinessActionbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id maps to its index in the bindings array that mapBindings fills; index 0 is
        // kept for the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.D0, 1);
        sViewsWithIds.put(R.id.p1, 2);
        sViewsWithIds.put(R.id.Eh, 3);
        sViewsWithIds.put(R.id.if__2, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public CommonBusinessActionbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots = root at 0 plus the four ids above, whose highest index is 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CommonBusinessActionbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields. Slots follow the table: 1 is backButton, 2 is closeButton, 4
        // is menu and 3 is title, matching the parent's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The root's own tag is cleared before setRootTag records this binding on it, so a later
        // bind call on the root finds this instance.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marking dirty at construction makes the first pending rebind run executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is the whole mask because there is nothing else to track separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, including the all-ones initial value before invalidateAll
            // runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables, so every id is reported as accepted and nothing is
        // stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever triggers a rebind.
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a rebind does, since there are no view properties to set.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
