/*
 * A data binding mapper for a module with no bound layouts of its own. It lists the mappers of the
 * libraries it depends on, and its own lookups come back empty. The tag table and the layout map
 * are empty, so the tag checks never throw, and getLayoutId returns 0 for every tag. Only property
 * id 0 resolves to a name.
 */
package com.evrivik.module_ad;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final SparseIntArray TAG_REQUIRED_LAYOUTS = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Lists the base adapters mapper and the two common libraries' mappers as dependencies, so
    // their layouts can be bound through this module.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.evrivik.lib_common_base.DataBinderMapperImpl());
    result.add(new com.evrivik.lib_common_business.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    if (TAG_REQUIRED_LAYOUTS.get(layoutId) > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId) {
    // Returns null for a null or empty array before view[0] is read. It throws only for a layout
    // that needs a tag when the first view has none.
    if (view == null || view.length == 0
        || TAG_REQUIRED_LAYOUTS.get(layoutId) <= 0
        || view[0].getTag() != null) {
      return null;
    }
    throw new RuntimeException("view must have a tag");
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    final Integer tmpVal = LayoutIdHolder.LAYOUT_IDS.get(tag);
    // An unknown tag gives 0, the same as a null tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get returns null for any id other than 0.
    return BrNameHolder.BR_NAMES.get(id);
  }

  /**
   * The table sits in a nested class, so it is built only on the first name lookup.
   */
  private static class BrNameHolder {
    static final SparseArray<String> BR_NAMES = new SparseArray<String>(1);

    static {
      // Id 0 is the catch-all property name, matching BR._all.
      BR_NAMES.put(0, "_all");
    }
  }

  private static class LayoutIdHolder {
    static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<String, Integer>(0);
  }
}
