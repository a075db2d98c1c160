/*
 * Concrete binding for R.layout.W3 that locates views and binds no data. mapBindings fills a
 * 10-slot array, with slot 0 for the CardView kept in mboundView0 and slots 1 to 9 for the ids in
 * sViewsWithIds. The private constructor casts those slots into the parent's fields. The dirty
 * flag is set by invalidateAll and cleared by executeBindings, with nothing bound in between.
 */
package com.evrivik.module_recite.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evrivik.module_recite.R;

public class ReciteMainPermissionsDialogBindingImpl extends ReciteMainPermissionsDialogBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots start at 1 because slot 0 belongs to mboundView0.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.c3, 1);
    sViewsWithIds.put(R.id.gg, 2);
    sViewsWithIds.put(R.id.hg, 3);
    sViewsWithIds.put(R.id.fg, 4);
    sViewsWithIds.put(R.id.jg, 5);
    sViewsWithIds.put(R.id.kg, 6);
    sViewsWithIds.put(R.id.ig, 7);
    sViewsWithIds.put(R.id.q0, 8);
    sViewsWithIds.put(R.id.h2, 9);
  }
  @NonNull
  private final androidx.cardview.widget.CardView mboundView0;

  public ReciteMainPermissionsDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 10 slots are slot 0 plus the nine ids at slots 1 to 9.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ReciteMainPermissionsDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed fields; for example, icon takes bindings[1], the slot R.id.c3 maps to.
    super(bindingComponent, root, 0
        , (com.evrivik.lib_common_business.views.CommonFontTextView) bindings[8]
        , (com.evrivik.lib_common_business.views.CommonFontTextView) bindings[9]
        , (android.widget.ImageView) bindings[1]
        , (com.evrivik.lib_common_business.views.CommonFontTextView) bindings[4]
        , (android.view.View) bindings[2]
        , (com.evrivik.lib_common_business.views.CommonFontTextView) bindings[3]
        , (com.evrivik.lib_common_business.views.CommonFontTextView) bindings[7]
        , (android.view.View) bindings[5]
        , (com.evrivik.lib_common_business.views.CommonFontTextView) bindings[6]
        );
    this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
    // Clears the tag that mapBindings used to find this view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag; it replaces the all-ones initial value.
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
      // Clearing the flags is all this pass does, so hasPendingBindings turns false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
