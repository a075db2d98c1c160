/*
 * Concrete binding for the about layout. Static tables record the included action bar at slot 1
 * and map view ids to slots 2–7. mapBindings walks the view tree into an 8-slot array, which the
 * constructor casts into the parent's fields. The only observed field is the action bar binding
 * (local field 0): its changes set bit 0x1, and invalidateAll sets 0x2. executeBindings clears the
 * bits and runs the action bar's bindings. No variables or expressions are bound here.
 */
package com.evrivik.module_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evrivik.lib_common_business.R;
import com.evrivik.module_mine.BR;

public class MineAboutusActivityBindingImpl extends MineAboutusActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 8 covers slot 0 for the root plus slots 1–7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The include belongs to the view at slot 0, and its binding is stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"common_business_actionbar"},
            new int[] {1},
            new int[] {R.layout.G});
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers are the bindings[] indices the constructor casts from; the two must
        // stay in step.
        sViewsWithIds.put(com.evrivik.module_mine.R.id.icon, 2);
        sViewsWithIds.put(com.evrivik.module_mine.R.id.app_name, 3);
        sViewsWithIds.put(com.evrivik.module_mine.R.id.app_version, 4);
        sViewsWithIds.put(com.evrivik.module_mine.R.id.mark_num, 5);
        sViewsWithIds.put(com.evrivik.module_mine.R.id.copy_right, 6);
        sViewsWithIds.put(com.evrivik.module_mine.R.id.protocal, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MineAboutusActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 must match the size given to IncludedLayouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MineAboutusActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, here only the action bar binding.
        super(bindingComponent, root, 1
            , (com.evrivik.lib_common_business.databinding.CommonBusinessActionbarBinding) bindings[1]
            , (com.evrivik.lib_common_business.views.CommonFontTextView) bindings[3]
            , (com.evrivik.lib_common_business.views.CommonFontTextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        // Registers the nested binding so it takes part in this binding's rebind passes.
        setContainedBinding(this.actionBar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag data binding used to find the root view during mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass; it also replaces the all-ones initial value of
        // mDirtyFlags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, so bits set earlier are dropped. The action bar is
                // then invalidated separately.
                mDirtyFlags = 0x2L;
        }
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
        // Pending work is reported when either this binding or the nested action bar has dirty
        // bits.
        if (actionBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // There are no variables, so every id is reported as set and nothing is stored.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the nested binding so both observe the same lifecycle.
        actionBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onActionBarFieldChange((com.evrivik.lib_common_business.databinding.CommonBusinessActionbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onActionBarFieldChange(com.evrivik.lib_common_business.databinding.CommonBusinessActionbarBinding ActionBar, int fieldId) {
        // Only a field id equal to BR._all marks the action bar dirty. Every
        // other id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                // ORed in so any bit already pending is kept.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being inspected, because the only work is running the
            // nested binding.
            mDirtyFlags = 0;
        }
        executeBindingsOn(actionBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): actionBar
        flag 1 (0x2L): null
    flag mapping end*/
}
