/*
 * Concrete binding for R.layout.n3: a FrameLayout root that includes the content layout.
 * Construction maps the view tree into a two-slot array, wraps the included content binding and
 * marks everything dirty. Invalidation, pending-binding checks, the lifecycle owner and binding
 * execution are all passed down to the content binding, so both rebind together. A change reported
 * by the content binding sets dirty bit 0x1, while invalidateAll uses 0x2.
 */
package com.evrivik.module_main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evrivik.module_main.BR;
import com.evrivik.module_main.R;

public class MainMainActivityBindingImpl extends MainMainActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are two slots: 0 for the root and 1 for the included content. The include sits
        // inside view index 0 and uses the content layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0,
                new String[]{"main_main_activity_content"},
                new int[]{1},
                new int[]{R.layout.o3});
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final FrameLayout rootLayout;

    public MainMainActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the two-element array from the view tree before the private
        // constructor casts its slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private MainMainActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (MainMainActivityContentBinding) bindings[1]
        );
        // Marks this binding as the container of the content binding, tying the two together.
        setContainedBinding(this.content);
        this.rootLayout = (FrameLayout) bindings[0];
        // Clearing the tag removes the layout marker after mapping; setRootTag then links the root
        // view to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the catch-all flag; the content flag 0x1 is set only through onChangeContent.
            mDirtyFlags = 0x2L;
        }
        content.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no variables, so any ID is accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the content binding, the only observed field (the count of 1 passed
            // to the constructor).
            case 0 :
                return onChangeContent((MainMainActivityContentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContent(MainMainActivityContentBinding Content, int fieldId) {
        // Only a whole-binding change marks the content dirty; changes to specific field IDs are
        // ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes the same lifecycle as this binding.
        content.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared under the lock before the work runs, so a change that arrives
            // during execution sets them again and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(content);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): null
    flag mapping end*/
}
