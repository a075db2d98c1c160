/*
 * Binds R.layout.Y3 to its fields. The constructor maps the view tree into an array (index 0 the
 * root LinearLayout, 1 the included action bar binding, 2 the view with id Yf), passes indexes 1
 * and 2 to the parent constructor and requests a first rebind. dirtyFlags records pending work
 * under the object's own lock: invalidateAll sets it, onActionBarFieldChange adds a bit to it and
 * executeBindings clears it. No variables are declared, so executeBindings clears the flags and
 * re-runs the action bar binding.
 */
package com.evrivik.module_settings.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evrivik.lib_common_business.databinding.CommonBusinessActionbarBinding;
import com.evrivik.module_settings.BR;
import com.kyleduo.switchbutton.SwitchButton;

public class SettingsMainActivityBindingImpl extends SettingsMainActivityBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0, the root, includes one layout, common_business_actionbar, whose binding is stored at
    // index 1 of the mapped array.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
        new String[] {"common_business_actionbar"},
        new int[] {1},
        new int[] {com.evrivik.lib_common_business.R.layout.G});
    sViewsWithIds = new SparseIntArray();
    // The view with id Yf goes to index 2, which the constructor casts to SwitchButton.
    sViewsWithIds.put(com.evrivik.module_settings.R.id.Yf, 2);
  }

  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Starts with every bit set, so the binding counts as pending until invalidateAll narrows it to
   * 0x2.
   */
  private long dirtyFlags = -1L;

  public SettingsMainActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private SettingsMainActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (CommonBusinessActionbarBinding) bindings[1]
        , (SwitchButton) bindings[2]
        );
    // Links the included action bar binding to this one as its container.
    setContainedBinding(this.actionBar);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 requests a full rebind; bit 0x1 is the one onActionBarFieldChange sets.
        dirtyFlags = 0x2L;
    }
    actionBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Pending if either this binding or the included action bar still has work.
        if (dirtyFlags != 0) {
            return true;
        }
    }
    if (actionBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    actionBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the action bar binding; any other id is not observed and returns false.
    switch (localFieldId) {
      case 0 :
        return onActionBarFieldChange((CommonBusinessActionbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onActionBarFieldChange(CommonBusinessActionbarBinding ActionBar, int fieldId) {
    // Only a whole-object change (BR._all) marks bit 0x1 dirty. Other field ids are ignored.
    if (fieldId == BR._all) {
      synchronized(this) {
              dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Flags are cleared before the nested binding runs, so a change that arrives during
      // executeBindingsOn sets new bits for the next pass.
      this.dirtyFlags = 0;
    }
    executeBindingsOn(actionBar);
  }
}
