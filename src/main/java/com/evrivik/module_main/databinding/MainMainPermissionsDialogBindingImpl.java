/*
 * Concrete binding for the permission dialog layout. A static table maps each view id to a slot in
 * the array that mapBindings fills, and the private constructor casts those slots into the
 * base-class fields, with slot 0 holding the CardView root. The layout has no variables or
 * observed fields, so the rebind cycle only toggles pendingFlags: invalidateAll sets it and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports it. Every access to
 * pendingFlags is synchronized on the instance.
 */
package com.evrivik.module_main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evrivik.module_main.R;

public class MainMainPermissionsDialogBindingImpl extends MainMainPermissionsDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIndexById;

    /**
     * -1 sets every bit, so hasPendingBindings reports true until the first executeBindings.
     */
    private long pendingFlags = -1L;

    @NonNull
    private final androidx.cardview.widget.CardView cardRoot;

    static {
        includedLayouts = null;
        // Keys are view ids and values are indexes into the bindings array. Index 0 has no entry
        // because it belongs to the root card.
        viewIndexById = new SparseIntArray();

        // ===================================================================
        // 【关键映射】对应 XML 中的 ID
        // ===================================================================
        viewIndexById.put(R.id.icon, 1);
        viewIndexById.put(R.id.permission_one_dot, 2);
        viewIndexById.put(R.id.permission_one_title, 3);
        viewIndexById.put(R.id.permission_one_desc, 4);
        viewIndexById.put(R.id.permission_two_dot, 5);
        viewIndexById.put(R.id.permission_two_title, 6);
        viewIndexById.put(R.id.permission_two_desc, 7);
        viewIndexById.put(R.id.agress_button, 8);       // 同意按钮
        viewIndexById.put(R.id.disagress_button, 9);    // 拒绝按钮
    }

    public MainMainPermissionsDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array size: the root at 0 plus nine mapped views at 1 to 9. Adding a view
        // needs both a new put above and a larger count here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewIndexById));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to apply, so clearing the flag marks the bindings as up to date.
            pendingFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return pendingFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 1;
        }
        // Schedules a pass that later calls executeBindings.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    private MainMainPermissionsDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the base constructor's parameter order. For example, R.id.agress_button
        // maps to 8, and bindings[8] becomes agressButton.
        super(bindingComponent, root, 0,
                (com.evrivik.lib_common_business.views.CommonFontTextView) bindings[8],
                (com.evrivik.lib_common_business.views.CommonFontTextView) bindings[9],
                (android.widget.ImageView) bindings[1],
                (com.evrivik.lib_common_business.views.CommonFontTextView) bindings[4],
                (View) bindings[2],
                (com.evrivik.lib_common_business.views.CommonFontTextView) bindings[3],
                (com.evrivik.lib_common_business.views.CommonFontTextView) bindings[7],
                (View) bindings[5],
                (com.evrivik.lib_common_business.views.CommonFontTextView) bindings[6]
        );

        this.cardRoot = (androidx.cardview.widget.CardView) bindings[0];
        this.cardRoot.setTag(null);
        // Attaches this binding to root so it can later be retrieved from the view.
        setRootTag(root);
        // Marks bindings pending so the first frame runs executeBindings.
        invalidateAll();
    }
}
