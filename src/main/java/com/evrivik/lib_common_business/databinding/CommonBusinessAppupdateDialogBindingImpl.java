/*
 * Concrete update-dialog binding that collects nine child views by id and passes them, plus a
 * CardView root, to the abstract parent. It has no variables or expressions, so a rebind only
 * clears a one-bit dirty flag that invalidateAll sets and hasPendingBindings reads, both under the
 * instance lock.
 */
package com.evrivik.lib_common_business.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evrivik.lib_common_business.R;

public class CommonBusinessAppupdateDialogBindingImpl extends CommonBusinessAppupdateDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Index 0 is reserved for the root; the nine ids fill indices 1 through 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.Q2, 1);
        sViewsWithIds.put(R.id.o1, 2);
        sViewsWithIds.put(R.id.Eh, 3);
        sViewsWithIds.put(R.id.w1, 4);
        sViewsWithIds.put(R.id.Sf, 5);
        sViewsWithIds.put(R.id.f2, 6);
        sViewsWithIds.put(R.id.g2, 7);
        sViewsWithIds.put(R.id.e2, 8);
        sViewsWithIds.put(R.id.Z, 9);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView rootCard;

    public CommonBusinessAppupdateDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root plus nine ids, with the highest index being 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CommonBusinessAppupdateDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot-to-field trace: 9 actionButton, 2 close, 4 content, 8 downloadProgress, 6
        // downloadProgressBar, 7 downloadSize, 1 icon, 5 progressContainer, 3 title.
        super(bindingComponent, root, 0
            , (com.evrivik.lib_common_business.views.CommonFontTextView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (com.evrivik.lib_common_business.views.CommonFontTextView) bindings[3]
            );
        // The cast requires the layout root to be a CardView, or construction throws
        // ClassCastException.
        this.rootCard = (androidx.cardview.widget.CardView) bindings[0];
        this.rootCard.setTag(null);
        setRootTag(root);
        // Setting the flag here schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit suffices because no variable needs its own flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The all-ones initial value also reads as pending until executeBindings first clears
            // it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids exist for this layout; true is returned for every id without storing
        // anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, this never requests a rebind.
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // A rebind has no view properties to apply, so clearing the flag is all it does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
