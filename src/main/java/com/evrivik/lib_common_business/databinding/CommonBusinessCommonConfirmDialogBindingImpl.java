/*
 * Concrete confirm-dialog binding that maps six view ids to slots, casts each slot to its field
 * type and stores the CardView root. It binds no variables, so its state is a dirty flag: set by
 * invalidateAll, cleared by executeBindings and read by hasPendingBindings under the instance
 * lock.
 */
package com.evrivik.lib_common_business.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evrivik.lib_common_business.R;

public class CommonBusinessCommonConfirmDialogBindingImpl extends CommonBusinessCommonConfirmDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indices start at 1 because mapBindings places the root at 0.
        sViewsWithIds.put(R.id.Eh, 1);
        sViewsWithIds.put(R.id.w1, 2);
        sViewsWithIds.put(R.id.a0, 3);
        sViewsWithIds.put(R.id.g1, 4);
        sViewsWithIds.put(R.id.t1, 5);
        sViewsWithIds.put(R.id.n0, 6);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView rootCard;

    public CommonBusinessCommonConfirmDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root plus six ids, the highest index being 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CommonBusinessCommonConfirmDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot trace: 3 actionContainer, 6 adContainer, 4 cancelButton, 5 confirmButton, 2
        // content, 1 title.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (com.evrivik.lib_common_business.views.CommonFontTextView) bindings[4]
            , (com.evrivik.lib_common_business.views.CommonFontTextView) bindings[5]
            , (com.evrivik.lib_common_business.views.CommonFontTextView) bindings[2]
            , (com.evrivik.lib_common_business.views.CommonFontTextView) bindings[1]
            );
        // The root must be a CardView for this cast to succeed.
        this.rootCard = (androidx.cardview.widget.CardView) bindings[0];
        this.rootCard.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first requested rebind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag, as there are no variables.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means pending, which covers the initial all-ones value too.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id, since the layout has no variables to assign.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so the result is always no rebind.
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag is the entire rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
