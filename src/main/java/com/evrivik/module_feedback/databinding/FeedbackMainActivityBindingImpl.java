/*
 * Builds the form binding from an inflated tree and keeps it in step with the included action bar.
 * Static tables assign each view a slot, the constructor casts the filled slots into the base
 * fields, and two dirty bits track pending work: bit 1 from invalidateAll and bit 0 from
 * onFieldChange on local field 0. executeBindings clears both and hands the refresh to the action
 * bar binding.
 */
package com.evrivik.module_feedback.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evrivik.lib_common_business.databinding.CommonBusinessActionbarBinding;
import com.evrivik.module_feedback.BR;

/**
 * Concrete binding with no variables. It only tracks and refreshes the included action bar.
 */
public class FeedbackMainActivityBindingImpl extends FeedbackMainActivityBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots: 0 the root layout, 1 the included action bar, 2 to 4 the views found by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, 
        new String[] {"common_business_actionbar"},
        new int[] {1},
        new int[] {com.evrivik.lib_common_business.R.layout.G});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.evrivik.module_feedback.R.id.feedback_title, 2);
    sViewsWithIds.put(com.evrivik.module_feedback.R.id.feedback_content, 3);
    sViewsWithIds.put(com.evrivik.module_feedback.R.id.feedback_submit, 4);
  }

  @NonNull
  private final LinearLayout rootLayout;

  private long dirtyFlags = -1L;

  public FeedbackMainActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots must cover the highest index used, 4. Slot 1 must stay the include so the cast in
    // the private constructor matches.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FeedbackMainActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count of 1 sizes the framework's table of observed fields, giving index 0,
    // which onFieldChange treats as the action bar. The slots arrive as 3, 4, 2 to fit the base
    // constructor's parameter order.
    super(bindingComponent, root, 1
        , (CommonBusinessActionbarBinding) bindings[1]
        , (EditText) bindings[3]
        , (Button) bindings[4]
        , (EditText) bindings[2]
        );
    setContainedBinding(this.actionBar);
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the layout tag the mapper checked, before setRootTag stores this binding on the root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites rather than ORs, so any bit 0 left by an earlier action bar change is
        // dropped. Either bit keeps hasPendingBindings true.
        dirtyFlags = 0x2L;
    }
    actionBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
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
    // Passes the same owner to the included binding, so both use one lifecycle.
    actionBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is cast to the action bar binding. Any other id is unhandled and returns
        // false.
        return onActionBarFieldChange((CommonBusinessActionbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onActionBarFieldChange(CommonBusinessActionbarBinding ActionBar, int fieldId) {
    // Only BR._all (id 0) marks this binding dirty. For example, dirtyFlags 0x2 becomes 0x3, while
    // any other field id returns false and leaves the flags alone.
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
      // Cleared before forwarding, so a change arriving during the forward sets a bit again.
      this.dirtyFlags = 0;
    }
    // Asks the included action bar binding to run its own pending bindings.
    executeBindingsOn(actionBar);
  }
}
