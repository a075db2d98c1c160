/*
 * Resolves this module's two data-binding layouts to their binding classes. getLayoutId turns a
 * root view tag into a layout resource id, INTERNAL_LAYOUT_ID_LOOKUP turns that id into a local
 * constant, and getDataBinder switches on the constant, rechecks the tag and builds the matching
 * binding. Unknown layouts yield 0 or null, and collectDependencies lists three further mappers
 * for other layouts.
 */
package com.evrivik.module_recite;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evrivik.module_recite.databinding.ReciteMainFragmentBindingImpl;
import com.evrivik.module_recite.databinding.ReciteMainPermissionsDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout is not this module's.
   */
  private static final int LAYOUT_RECITEMAINFRAGMENT = 1;

  private static final int LAYOUT_RECITEMAINPERMISSIONSDIALOG = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.V3, LAYOUT_RECITEMAINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.W3, LAYOUT_RECITEMAINPERMISSIONSDIALOG);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.evrivik.lib_common_base.DataBinderMapperImpl());
    result.add(new com.evrivik.lib_common_business.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered; any other id returns null from SparseArray.get.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, a layout id from another module is absent, gets 0, fails the check below and
    // falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Without a tag the layout cannot be confirmed, so a missing tag throws rather than
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_RECITEMAINFRAGMENT: {
          // The layout id matched, but the tag must match too; a mismatched tag throws instead of
          // returning null.
          if ("layout/recite_main_fragment_0".equals(tag)) {
            return new ReciteMainFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recite_main_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_RECITEMAINPERMISSIONSDIALOG: {
          if ("layout/recite_main_permissions_dialog_0".equals(tag)) {
            return new ReciteMainPermissionsDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recite_main_permissions_dialog is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; after that both known layouts still end in null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      // These keys must equal the tags compared in getDataBinder, or getLayoutId and getDataBinder
      // disagree about a layout.
      sKeys.put("layout/recite_main_fragment_0", R.layout.V3);
      sKeys.put("layout/recite_main_permissions_dialog_0", R.layout.W3);
    }
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 must stay equal to BR._all.
      sKeys.put(0, "_all");
    }
  }
}
