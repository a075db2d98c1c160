/*
 * Builds the concrete binding for the screen. A static table gives each view a slot, the
 * constructor has the framework fill those slots from the inflated tree and casts them into the
 * base fields, and a dirty flag records only whether a rebind is pending. With no variables or
 * observed fields, a rebind just passes the refresh on to the included action bar binding.
 */
package com.evrivik.module_debug.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evrivik.module_debug.R;

public class DebugMainActivityBindingImpl extends DebugMainActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are eleven slots: 0 is the root, 1 to 9 are the views found by id below, and 10 is
        // the included layout's binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // Inside the view at slot 0, the include tagged common_business_actionbar is bound into
        // slot 10, inflated from the resource in the last array.
        sIncludes.setIncludes(0,
                new String[]{"common_business_actionbar"},
                new int[]{10},
                new int[]{com.evrivik.lib_common_business.R.layout.G});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.api_address, 1);
        sViewsWithIds.put(R.id.change_api_address_button, 2);
        sViewsWithIds.put(R.id.change_env, 3);
        sViewsWithIds.put(R.id.h5_address, 4);
        sViewsWithIds.put(R.id.jpush_code, 5);
        sViewsWithIds.put(R.id.machine_code, 6);
        sViewsWithIds.put(R.id.open_h5_button, 7);
        sViewsWithIds.put(R.id.open_web_view_cache, 8);
        sViewsWithIds.put(R.id.open_web_view_debug, 9);
    }

    public DebugMainActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the filled slot array. Its size, 11, must cover
        // slot 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private DebugMainActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[1]
                , (android.widget.Button) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.EditText) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.Button) bindings[7]
                , (android.widget.Switch) bindings[8]
                , (android.widget.Switch) bindings[9]
                , (com.evrivik.lib_common_business.databinding.CommonBusinessActionbarBinding) bindings[10]
        );
        // Links the action bar binding to this one, so a rebind it requests is routed here. It has
        // to come before invalidateAll, which makes the toolbar request one.
        setContainedBinding(this.toolbar);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets bit 0 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return toolbar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }

    /**
     * All bits set, equal to -1L, from just after super() until invalidateAll in the constructor
     * narrows it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
