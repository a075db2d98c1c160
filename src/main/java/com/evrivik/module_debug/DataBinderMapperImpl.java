/*
 * Maps this module's three data-binding layouts to their binding classes. getDataBinder turns a
 * resource ID into a local constant through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag
 * against the expected layout tag and builds the matching binding. getLayoutId goes the other way,
 * from tag to resource ID. convertBrIdToString names variable IDs, and collectDependencies lists
 * the mappers of the library modules this one depends on.
 */
package com.evrivik.module_debug;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evrivik.module_debug.databinding.DebugMainActivityBindingImpl;
import com.evrivik.module_debug.databinding.DebugNetworkRecordActivityBindingImpl;
import com.evrivik.module_debug.databinding.DebugNetworkRecordHeaderItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_MAINACTIVITY = 1;

  private static final int LAYOUT_NETWORKRECORDACTIVITY = 2;

  private static final int LAYOUT_NETWORKRECORDHEADERITEM = 3;

  /**
   * SparseIntArray.get returns 0 for a missing key, which is why the local constants start at 1.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrivik.module_debug.R.layout.debug_main_activity, LAYOUT_MAINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrivik.module_debug.R.layout.debug_network_record_activity, LAYOUT_NETWORKRECORDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evrivik.module_debug.R.layout.debug_network_record_header_item, LAYOUT_NETWORKRECORDHEADERITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 means the layout isn't one of this module's three, so the method returns null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view without a tag throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MAINACTIVITY: {
          // Only the "_0" tag is accepted; any other tag for a known layout throws
          // IllegalArgumentException.
          if ("layout/debug_main_activity_0".equals(tag)) {
            return new DebugMainActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for debug_main_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_NETWORKRECORDACTIVITY: {
          if ("layout/debug_network_record_activity_0".equals(tag)) {
            return new DebugNetworkRecordActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for debug_network_record_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_NETWORKRECORDHEADERITEM: {
          if ("layout/debug_network_record_header_item_0".equals(tag)) {
            return new DebugNetworkRecordHeaderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for debug_network_record_header_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Multi-root overload: a null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no cases, a known layout still ends in null once the tag check passes.
      switch(localizedLayoutId) {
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

  @Override
  public String convertBrIdToString(int localId) {
    // Any ID other than 0 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.evrivik.lib_common_base.DataBinderMapperImpl());
    result.add(new com.evrivik.lib_common_business.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder classes: each table is built when its class is first used.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      // These tag strings must match the ones checked in getDataBinder.
      sKeys.put("layout/debug_main_activity_0", com.evrivik.module_debug.R.layout.debug_main_activity);
      sKeys.put("layout/debug_network_record_activity_0", com.evrivik.module_debug.R.layout.debug_network_record_activity);
      sKeys.put("layout/debug_network_record_header_item_0", com.evrivik.module_debug.R.layout.debug_network_record_header_item);
    }
  }
}
