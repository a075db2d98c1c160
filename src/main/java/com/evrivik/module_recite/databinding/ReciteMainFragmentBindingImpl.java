/*
 * Concrete binding for R.layout.V3 that only locates views and binds no data. mapBindings walks
 * the inflated tree into a 29-slot array. Slots 0 and 1 hold a NestedScrollView and a CardView,
 * and slots 2 to 28 hold the views whose ids are listed in sViewsWithIds. The private constructor
 * then casts each slot into the parent's fields. With no variables or observed fields,
 * invalidateAll and executeBindings only set and clear a dirty flag.
 */
package com.evrivik.module_recite.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evrivik.module_recite.R;

public class ReciteMainFragmentBindingImpl extends ReciteMainFragmentBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.U2, 2);
    sViewsWithIds.put(R.id.wi, 3);
    sViewsWithIds.put(R.id.J1, 4);
    sViewsWithIds.put(R.id.s0, 5);
    sViewsWithIds.put(R.id.t0, 6);
    sViewsWithIds.put(R.id.Cg, 7);
    sViewsWithIds.put(R.id.Dg, 8);
    sViewsWithIds.put(R.id.ri, 9);
    sViewsWithIds.put(R.id.si, 10);
    sViewsWithIds.put(R.id.cf, 11);
    sViewsWithIds.put(R.id.ef, 12);
    sViewsWithIds.put(R.id.ff, 13);
    sViewsWithIds.put(R.id.df, 14);
    sViewsWithIds.put(R.id.bf, 15);
    sViewsWithIds.put(R.id.Bh, 16);
    sViewsWithIds.put(R.id.Eh, 17);
    sViewsWithIds.put(R.id.Dh, 18);
    sViewsWithIds.put(R.id.Fh, 19);
    sViewsWithIds.put(R.id.Hh, 20);
    sViewsWithIds.put(R.id.Ih, 21);
    sViewsWithIds.put(R.id.Gh, 22);
    sViewsWithIds.put(R.id.T2, 23);
    sViewsWithIds.put(R.id.S2, 24);
    sViewsWithIds.put(R.id.X2, 25);
    sViewsWithIds.put(R.id.Y2, 26);
    sViewsWithIds.put(R.id.W2, 27);
    sViewsWithIds.put(R.id.V2, 28);
  }
  @NonNull
  private final androidx.core.widget.NestedScrollView mboundView0;
  @NonNull
  private final androidx.cardview.widget.CardView mboundView1;

  public ReciteMainFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 29 slots are the two for mboundView0 and mboundView1 plus the 27 ids at slots 2 to 28.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
  }
  private ReciteMainFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed fields; each cast picks one view's slot, for example allWordTitle takes
    // bindings[5], the slot R.id.s0 maps to.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[5]
        , (com.evrivik.lib_common_business.views.CommonFontTextView) bindings[6]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.ImageView) bindings[24]
        , (android.widget.RelativeLayout) bindings[23]
        , (android.view.View) bindings[2]
        , (android.widget.TextView) bindings[28]
        , (android.widget.TextView) bindings[27]
        , (com.evrivik.lib_common_business.views.CommonFontTextView) bindings[25]
        , (android.widget.TextView) bindings[26]
        , (android.widget.ProgressBar) bindings[15]
        , (android.widget.RelativeLayout) bindings[11]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[12]
        , (com.evrivik.lib_common_business.views.CommonFontTextView) bindings[13]
        , (android.widget.TextView) bindings[7]
        , (com.evrivik.lib_common_business.views.CommonFontTextView) bindings[8]
        , (com.evrivik.lib_common_business.views.CommonFontTextView) bindings[16]
        , (android.widget.ImageView) bindings[18]
        , (android.widget.RelativeLayout) bindings[17]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[22]
        , (com.evrivik.lib_common_business.views.CommonFontTextView) bindings[20]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[9]
        , (com.evrivik.lib_common_business.views.CommonFontTextView) bindings[10]
        , (android.widget.LinearLayout) bindings[3]
        );
    this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
    // Clears the tag that mapBindings used to find this view.
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.cardview.widget.CardView) bindings[1];
    this.mboundView1.setTag(null);
    // Stores this binding on the root view so a later lookup of that view returns it.
    setRootTag(root);
    // Marks the binding dirty and schedules executeBindings through requestRebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the all-ones initial value with bit 0, the only flag since there are no
        // variables.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction until executeBindings next resets the flags to 0.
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
      // Nothing is bound, so the pass only clears the flags and hasPendingBindings turns false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
