/*
 * Fills the abstract k4 binding by mapping the inflated tree once into a 13-entry slot array, then
 * passing the slots to the parent constructor in field order. The two included layouts take slots
 * 1 and 2 and become child bindings. Invalidation, pending checks, lifecycle owner and execution
 * are all forwarded from here to those children. One long of dirty bits tracks pending work.
 * executeBindings clears it and runs only the children, as this layout binds no expressions
 * itself.
 */
package com.evrivik.module_word.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class WordWorddetailActivityBindingImpl extends WordWorddetailActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Size 13 matches the slot count passed to mapBindings; the includes under slot 0 go into
        // slots 1 and 2, built from layouts G and S in that order.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"common_business_actionbar", "common_business_no_data_page"},
            new int[] {1, 2},
            new int[] {com.evrivik.lib_common_business.R.layout.G,
                com.evrivik.lib_common_business.R.layout.S});
        // Maps each view id to the slot receiving that view; id slots run from 3 to 12, after the
        // include slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.evrivik.module_word.R.id.R0, 3);
        sViewsWithIds.put(com.evrivik.module_word.R.id.Fg, 4);
        sViewsWithIds.put(com.evrivik.module_word.R.id.Pi, 5);
        sViewsWithIds.put(com.evrivik.module_word.R.id.Oi, 6);
        sViewsWithIds.put(com.evrivik.module_word.R.id.ig, 7);
        sViewsWithIds.put(com.evrivik.module_word.R.id.E3, 8);
        sViewsWithIds.put(com.evrivik.module_word.R.id.F3, 9);
        sViewsWithIds.put(com.evrivik.module_word.R.id.H3, 10);
        sViewsWithIds.put(com.evrivik.module_word.R.id.G3, 11);
        sViewsWithIds.put(com.evrivik.module_word.R.id.yg, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public WordWorddetailActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot array is built inside the this(...) argument because Java allows no work before
        // the super call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private WordWorddetailActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 2 makes actionBar local field 0 and noDataPage field 1, as onFieldChange
        // expects. Slots are read out of order, e.g. id Oi in slot 6 becomes toggleHideDetail and
        // id Pi in slot 5 becomes toggleStrange, so both lists must change together.
        super(bindingComponent, root, 2
            , (com.evrivik.lib_common_business.databinding.CommonBusinessActionbarBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.evrivik.lib_common_business.views.CommonFontTextView) bindings[9]
            , (com.evrivik.lib_common_business.views.CommonFontTextView) bindings[11]
            , (android.widget.EditText) bindings[10]
            , (com.evrivik.lib_common_business.views.CommonFontTextView) bindings[7]
            , (com.evrivik.lib_common_business.databinding.CommonBusinessNoDataPageBinding) bindings[2]
            , (com.evrivik.lib_common_base.views.FixViewPager) bindings[12]
            , (com.evrivik.lib_common_business.views.CommonFontTextView) bindings[4]
            , (com.evrivik.lib_common_business.views.CommonFontTextView) bindings[6]
            , (com.evrivik.lib_common_business.views.CommonFontTextView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Slot 0 is the layout root; its tag is cleared before setRootTag(root) associates the
        // root with this binding.
        this.mboundView0.setTag(null);
        // Registers both children as contained bindings of this one.
        setContainedBinding(this.actionBar);
        setContainedBinding(this.noDataPage);
        setRootTag(root);
        // Schedules the first rebind and overwrites the all-ones starting value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 (flag 2) marks this binding itself; each child is invalidated through
                // its own invalidateAll, leaving bits 0x1 and 0x2 clear.
                mDirtyFlags = 0x4L;
        }
        actionBar.invalidateAll();
        noDataPage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in either child also makes this return true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (actionBar.hasPendingBindings()) {
            return true;
        }
        if (noDataPage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id as set and keeps no value; nothing in this class reads a variable.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner reaches the base class first, then both included bindings.
        super.setLifecycleOwner(lifecycleOwner);
        actionBar.setLifecycleOwner(lifecycleOwner);
        noDataPage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0 is actionBar and 1 is noDataPage, the order of registration; any other id returns
        // false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeActionBar((com.evrivik.lib_common_business.databinding.CommonBusinessActionbarBinding) object, fieldId);
            case 1 :
                return onChangeNoDataPage((com.evrivik.lib_common_business.databinding.CommonBusinessNoDataPageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActionBar(com.evrivik.lib_common_business.databinding.CommonBusinessActionbarBinding ActionBar, int fieldId) {
        // Only a change reported with BR._all marks the child dirty. Any other field id
        // is ignored and returns false.
        if (fieldId == com.evrivik.module_word.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNoDataPage(com.evrivik.lib_common_business.databinding.CommonBusinessNoDataPageBinding NoDataPage, int fieldId) {
        // Same rule as for the action bar, but it sets bit 0x2 (flag 1).
        if (fieldId == com.evrivik.module_word.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing first means a change raised while the children execute sets a new bit and
            // is kept for the next pass.
            mDirtyFlags = 0;
        }
        // executeBindingsOn applies each child's pending bindings immediately rather than waiting
        // for a separate rebind.
        executeBindingsOn(actionBar);
        executeBindingsOn(noDataPage);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): actionBar
        flag 1 (0x2L): noDataPage
        flag 2 (0x4L): null
    flag mapping end*/
}
