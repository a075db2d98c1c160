/*
 * Concrete binding for R.layout.m4 that maps its 25 slots in one pass and links the two included
 * R.layout.l4 blocks in as child bindings. Static tables say which slots are include sites and
 * which are views found by id. The private constructor casts each slot into its field and
 * registers both children. The layout binds no expressions of its own, so invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings mostly forward to the two children.
 * The local dirty flags only record that a rebind is due.
 */
package com.evrivik.module_word.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrivik.module_word.BR;
import com.evrivik.module_word.R;

public class WordWorddetailPageFragmentBindingImpl extends WordWorddetailPageFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to 25, the same as the bindings array, so any slot can carry include information.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(25);
        // Slot 1 (contentContainer) hosts an include of R.layout.l4 whose binding goes into slot
        // 3, which becomes baseinfoContainer.
        sIncludes.setIncludes(1, 
            new String[] {"word_worddetail_page_baseinfo_container"},
            new int[] {3},
            new int[] { R.layout.l4});
        // Slot 2 (maskContainer) hosts the second include; its binding goes into slot 4, which
        // becomes maskBaseinfoContainer.
        sIncludes.setIncludes(2, 
            new String[] {"word_worddetail_page_baseinfo_container"},
            new int[] {4},
            new int[] { R.layout.l4});
        // Views found by id take slots 5 to 24; for example, R.id.o0 maps to 22, which the
        // constructor casts to the CardView adContainer.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.t0, 5);
        sViewsWithIds.put(R.id.i2, 6);
        sViewsWithIds.put(R.id.Qf, 7);
        sViewsWithIds.put(R.id.Sf, 8);
        sViewsWithIds.put(R.id.Rf, 9);
        sViewsWithIds.put(R.id.F2, 10);
        sViewsWithIds.put(R.id.H2, 11);
        sViewsWithIds.put(R.id.G2, 12);
        sViewsWithIds.put(R.id.I2, 13);
        sViewsWithIds.put(R.id.K2, 14);
        sViewsWithIds.put(R.id.J2, 15);
        sViewsWithIds.put(R.id.n2, 16);
        sViewsWithIds.put(R.id.q2, 17);
        sViewsWithIds.put(R.id.o2, 18);
        sViewsWithIds.put(R.id.p2, 19);
        sViewsWithIds.put(R.id.m2, 20);
        sViewsWithIds.put(R.id.r2, 21);
        sViewsWithIds.put(R.id.o0, 22);
        sViewsWithIds.put(R.id.O0, 23);
        sViewsWithIds.put(R.id.Q2, 24);
    }

    public WordWorddetailPageFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings has to run first, because the private constructor only casts slots that are
        // already filled.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private WordWorddetailPageFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 reserves local field ids 0 and 1, which match the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.cardview.widget.CardView) bindings[22]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (com.evrivik.module_word.databinding.WordWorddetailPageBaseinfoContainerBinding) bindings[3]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (com.evrivik.lib_common_business.views.CommonFontTextView) bindings[20]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[18]
            , (com.evrivik.lib_common_business.views.CommonFontTextView) bindings[19]
            , (com.evrivik.lib_common_business.views.CommonFontTextView) bindings[17]
            , (com.evrivik.lib_common_business.views.CommonFontTextView) bindings[21]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (com.evrivik.lib_common_business.views.CommonFontTextView) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (com.evrivik.lib_common_business.views.CommonFontTextView) bindings[14]
            , (android.widget.ImageView) bindings[24]
            , (com.evrivik.module_word.databinding.WordWorddetailPageBaseinfoContainerBinding) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (com.evrivik.lib_common_business.views.CommonFontTextView) bindings[8]
            );
        // Clears the tags that mapBindings used to find slots 0, 1 and 2.
        this.allContainer.setTag(null);
        // Links each child to this binding, so a rebind that the child requests is routed through
        // this one.
        setContainedBinding(this.baseinfoContainer);
        this.contentContainer.setTag(null);
        setContainedBinding(this.maskBaseinfoContainer);
        this.maskContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the catch-all bit, above the per-child bits 0x1 and 0x2.
                mDirtyFlags = 0x4L;
        }
        // Children are invalidated too, because their views are only refreshed through their own
        // flags.
        baseinfoContainer.invalidateAll();
        maskBaseinfoContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child can be dirty while this binding is clean, for example after only
        // maskBaseinfoContainer.invalidateAll() has been called, so each child is checked.
        if (baseinfoContainer.hasPendingBindings()) {
            return true;
        }
        if (maskBaseinfoContainer.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarding keeps both children on the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        baseinfoContainer.setLifecycleOwner(lifecycleOwner);
        maskBaseinfoContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the mask copy and 1 is the main copy; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeMaskBaseinfoContainer((com.evrivik.module_word.databinding.WordWorddetailPageBaseinfoContainerBinding) object, fieldId);
            case 1 :
                return onChangeBaseinfoContainer((com.evrivik.module_word.databinding.WordWorddetailPageBaseinfoContainerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMaskBaseinfoContainer(com.evrivik.module_word.databinding.WordWorddetailPageBaseinfoContainerBinding MaskBaseinfoContainer, int fieldId) {
        // Only a whole-binding change (BR._all) sets bit 0x1; any other field id leaves the flags
        // alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBaseinfoContainer(com.evrivik.module_word.databinding.WordWorddetailPageBaseinfoContainerBinding BaseinfoContainer, int fieldId) {
        // Same rule as above, using bit 0x2 for the main copy.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, so an invalidation that arrives during
            // their rebind is kept for the next pass.
            mDirtyFlags = 0;
        }
        // Both children are rebound on every pass, whichever bits were set.
        executeBindingsOn(baseinfoContainer);
        executeBindingsOn(maskBaseinfoContainer);
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): maskBaseinfoContainer
        flag 1 (0x2L): baseinfoContainer
        flag 2 (0x4L): null
    flag mapping end*/
}
