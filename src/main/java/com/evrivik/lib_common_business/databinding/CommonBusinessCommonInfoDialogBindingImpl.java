/*
 * Binds a layout rooted at a CardView that declares no variables. The constructor walks the
 * inflated tree once through mapBindings, which fills an array with the root at slot 0 and five
 * ID'd views at slots 1 to 5, and passes those slots to the superclass in order. Binding state is
 * one dirty bit guarded by synchronized(this): invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reads it.
 */
package com.evrivik.lib_common_business.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evrivik.lib_common_business.R;

public class CommonBusinessCommonInfoDialogBindingImpl extends CommonBusinessCommonInfoDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps view ID to array slot; slots start at 1 because slot 0 holds the root.
        sViewsWithIds.put(R.id.Z, 1);
        sViewsWithIds.put(R.id.n0, 2);
        sViewsWithIds.put(R.id.o1, 3);
        sViewsWithIds.put(R.id.w1, 4);
        sViewsWithIds.put(R.id.Q2, 5);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView rootLayout;

    public CommonBusinessCommonInfoDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array size: the root plus the five IDs above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CommonBusinessCommonInfoDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.evrivik.lib_common_business.views.CommonFontTextView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.evrivik.lib_common_business.views.CommonFontTextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            );
        this.rootLayout = (androidx.cardview.widget.CardView) bindings[0];
        // The root's layout tag has already served DataBinderMapperImpl's check, so it is cleared
        // before setRootTag associates this binding with root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with the single bit this layout needs, as
                // there are no variables to track separately.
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
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
