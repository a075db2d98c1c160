/*
 * Resolves data bindings for this module's single layout, R.layout.Z3. getDataBinder converts the
 * layout resource ID to a local constant through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's
 * tag, and builds a TestMainFragmentBindingImpl. getLayoutId performs the reverse lookup, from the
 * tag string back to the resource ID. collectDependencies returns the mappers of the base adapters
 * and of the two common libraries, so that their layouts can be resolved as well.
 */
package com.evrivik.module_test;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evrivik.module_test.databinding.TestMainFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Must stay above 0, because SparseIntArray.get returns 0 for a missing key and the code treats
   * 0 as a layout that does not belong to this mapper.
   */
  private static final int LAYOUT_TESTMAINFRAGMENT = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.Z3, LAYOUT_TESTMAINFRAGMENT);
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
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0, skips the block and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // The tag is the only way the mapper can tell which layout variant it has, so a view
        // without a tag is rejected.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_TESTMAINFRAGMENT: {
          // The tag must match this exact string; a view of the right layout with any other tag
          // throws instead of returning null.
          if ("layout/test_main_fragment_0".equals(tag)) {
            return new TestMainFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for test_main_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // For a known layout this overload only checks that the first view has a tag and then returns
    // null; no multi-root binding is built here.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A tag that is not in the table maps to 0, the same value used for a null tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only ID 0 is registered, so any other localId returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/test_main_fragment_0", R.layout.Z3);
    }
  }
}
