/*
 * Maps layout ids and view tags to bindings for this module's one bound layout, R.layout.Y3.
 * getDataBinder looks the requested id up in layoutIdMap, checks the root view's tag and builds a
 * SettingsMainActivityBindingImpl. getLayoutId does the reverse lookup from tag to layout id.
 * collectDependencies lists the mappers of the libraries this module builds on.
 */
package com.evrivik.module_settings;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evrivik.module_settings.databinding.SettingsMainActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local key for R.layout.Y3; it must be non-zero, because SparseIntArray.get returns 0 for
   * absent keys and getDataBinder reads 0 as a layout that is not in this map.
   */
  private static final int settingsLayoutId = 1;
  
  private static final SparseIntArray layoutIdMap = new SparseIntArray(1);
  
  static {
    layoutIdMap.put(R.layout.Y3, settingsLayoutId);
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
    // A layout id that was never put into layoutIdMap yields 0, so the method skips the tag check
    // and returns null.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  settingsLayoutId: {
          // The tag must match exactly; a view with the right layout id but any other tag throws
          // instead of being bound.
          if ("layout/settings_main_activity_0".equals(tag)) {
            return new SettingsMainActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_main_activity is invalid. Received: " + tag);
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
    // For R.layout.Y3 the first view still needs a tag or this throws; in every other case the
    // result is null.
    int localizedLayoutId = layoutIdMap.get(layoutId);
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
    // Unknown tags give 0, the same no-layout value that layoutIdMap uses.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }
  
  @Override
  public String convertBrIdToString(int localId) {
    // Ids other than 0 are absent from InnerBrLookup, so they yield null.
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
      sKeys.put("layout/settings_main_activity_0", R.layout.Y3);
    }
  }
}
