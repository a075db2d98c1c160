/*
 * Creates the concrete binding for the request-record layout. The static tables assign slots,
 * mapBindings fills them from the inflated tree, and the private constructor casts them in the
 * base class's parameter order. No variables are bound, so the dirty flag only says whether a
 * refresh is pending, and executeBindings forwards that refresh to the included actionBar binding.
 */
package com.evrivik.module_debug.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evrivik.module_debug.R;

public class DebugNetworkRecordActivityBindingImpl extends DebugNetworkRecordActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are fourteen slots: 0 is the root, 1 is the action bar binding, and 2 to 13 are
        // the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // Here the include takes slot 1, which is why bindings[1] is the first cast passed to the
        // base constructor.
        sIncludes.setIncludes(0,
                new String[]{"common_business_actionbar"},
                new int[]{1},
                new int[]{com.evrivik.lib_common_business.R.layout.G});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.code_value, 2);
        sViewsWithIds.put(R.id.copy_request_body_button, 3);
        sViewsWithIds.put(R.id.copy_request_header_button, 4);
        sViewsWithIds.put(R.id.copy_response_body_button, 5);
        sViewsWithIds.put(R.id.copy_url_button, 6);
        sViewsWithIds.put(R.id.cost_value, 7);
        sViewsWithIds.put(R.id.method, 8);
        sViewsWithIds.put(R.id.request_body, 9);
        sViewsWithIds.put(R.id.request_headers_container, 10);
        sViewsWithIds.put(R.id.response_body, 11);
        sViewsWithIds.put(R.id.response_headers_container, 12);
        sViewsWithIds.put(R.id.url, 13);
    }

    public DebugNetworkRecordActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen must match the IncludedLayouts size above; a smaller array would have no room
        // for slot 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private DebugNetworkRecordActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.evrivik.lib_common_business.databinding.CommonBusinessActionbarBinding) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.TextView) bindings[13]
        );
        // Must precede invalidateAll, so the action bar's rebind request made there is routed
        // through this binding.
        setContainedBinding(this.actionBar);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is ever set by this class; any non-zero value means a rebind is pending.
            mDirtyFlags = 0x1L;
        }
        actionBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // With its own flag clear, the answer comes from the included binding, so a change pending
        // there still counts.
        return actionBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and ignores the value, returning true; this binding has no variables to
        // store.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared under the lock before the work runs, so a rebind requested
            // meanwhile sets it again and is not lost.
            mDirtyFlags = 0;
        }
        // Asks the included action bar binding to run its own pending bindings.
        executeBindingsOn(actionBar);
    }

    /**
     * Starts as -1L (all bits set) and is replaced by 0x1 in the constructor's invalidateAll call.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
