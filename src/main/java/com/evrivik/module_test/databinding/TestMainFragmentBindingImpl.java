/*
 * Concrete binding for R.layout.Z3 with no variables or observable fields. mapBindings walks the
 * root view and fills a 27-slot array. Slots 3 to 26 are assigned by view ID through
 * sViewsWithIds, and slots 0 to 2 hold the tagged views without IDs: the root scroll view and two
 * cards. The constructor passes these slots to the parent in its parameter order. Rebinding only
 * clears the dirty flag, because there is nothing to bind.
 */
package com.evrivik.module_test.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrivik.module_test.R;

public class TestMainFragmentBindingImpl extends TestMainFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts.
        sIncludes = null;
        // Each slot number must be unique and below 27, the array size passed to mapBindings;
        // slots 0 to 2 are reserved for the untagged-ID views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.Qf, 3);
        sViewsWithIds.put(R.id.xg, 4);
        sViewsWithIds.put(R.id.li, 5);
        sViewsWithIds.put(R.id.Rf, 6);
        sViewsWithIds.put(R.id.Sf, 7);
        sViewsWithIds.put(R.id.Zf, 8);
        sViewsWithIds.put(R.id.Yf, 9);
        sViewsWithIds.put(R.id.Uf, 10);
        sViewsWithIds.put(R.id.Wf, 11);
        sViewsWithIds.put(R.id.Xf, 12);
        sViewsWithIds.put(R.id.Vf, 13);
        sViewsWithIds.put(R.id.Tf, 14);
        sViewsWithIds.put(R.id.Pf, 15);
        sViewsWithIds.put(R.id.yg, 16);
        sViewsWithIds.put(R.id.zg, 17);
        sViewsWithIds.put(R.id.Bg, 18);
        sViewsWithIds.put(R.id.Ag, 19);
        sViewsWithIds.put(R.id.wg, 20);
        sViewsWithIds.put(R.id.p2, 21);
        sViewsWithIds.put(R.id.q2, 22);
        sViewsWithIds.put(R.id.r2, 23);
        sViewsWithIds.put(R.id.t2, 24);
        sViewsWithIds.put(R.id.u2, 25);
        sViewsWithIds.put(R.id.s2, 26);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView1;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView2;

    public TestMainFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 equals the highest slot, 26, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private TestMainFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares no observable fields. Each cast index is a slot from the static table:
        // for example errorContainer takes bindings[21], which is the slot given to R.id.p2.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[26]
            , (com.evrivik.lib_common_business.views.CommonFontTextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (com.evrivik.lib_common_business.views.CommonFontTextView) bindings[15]
            , (android.view.View) bindings[3]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ProgressBar) bindings[14]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (com.evrivik.lib_common_business.views.CommonFontTextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (com.evrivik.lib_common_business.views.CommonFontTextView) bindings[8]
            , (com.evrivik.lib_common_business.views.CommonFontTextView) bindings[20]
            , (android.view.View) bindings[4]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (com.evrivik.lib_common_business.views.CommonFontTextView) bindings[18]
            , (android.widget.LinearLayout) bindings[5]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Once a view is captured, its layout tag is no longer needed and is cleared.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.cardview.widget.CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.cardview.widget.CardView) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view, so it can later be found from that view.
        setRootTag(root);
        // Marks everything dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks bindings as pending until executeBindings resets it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction or invalidateAll until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and every variableId is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so a rebind only clears the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
