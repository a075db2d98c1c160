/*
 * Maps this module's layout resource IDs to their binding classes, so data binding can build the
 * right binding for an inflated view. A layout ID is first turned into a small internal code
 * through the static lookup. The view's tag string is then checked against the expected layout tag
 * before the matching binding is constructed. getLayoutId runs the reverse path from tag to layout
 * ID, convertBrIdToString turns a field ID into its name, and collectDependencies lists the
 * mappers of the libraries this module builds on. Layout IDs outside the lookup yield null, but a
 * known layout with a missing or mismatched tag throws.
 */
package com.evrivik.module_main;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evrivik.module_main.databinding.MainMainActivityBindingImpl;
import com.evrivik.module_main.databinding.MainMainActivityContentBindingImpl;
import com.evrivik.module_main.databinding.MainMainActivitySplashBindingImpl;
import com.evrivik.module_main.databinding.MainSplashActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_MAINMAINACTIVITY = 1;

  private static final int LAYOUT_MAINMAINACTIVITYCONTENT = 2;

  private static final int LAYOUT_MAINMAINACTIVITYSPLASH = 3;

  private static final int LAYOUT_MAINSPLASHACTIVITY = 4;

  /**
   * SparseIntArray returns 0 for a key it does not hold, which is why the internal codes start at
   * 1 and callers test for a value above 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n3, LAYOUT_MAINMAINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.o3, LAYOUT_MAINMAINACTIVITYCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.p3, LAYOUT_MAINMAINACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.r3, LAYOUT_MAINSPLASHACTIVITY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For example, a view inflated from R.layout.p3 gets code 3, and it must carry the tag
    // "layout/main_main_activity_splash_0" to produce a MainMainActivitySplashBindingImpl.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view without a tag cannot be checked against its layout, so this fails hard instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MAINMAINACTIVITY: {
          if ("layout/main_main_activity_0".equals(tag)) {
            return new MainMainActivityBindingImpl(component, view);
          }
          // The layout ID matched, but the tag names a different layout, so no binding is built.
          throw new IllegalArgumentException("The tag for main_main_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINMAINACTIVITYCONTENT: {
          if ("layout/main_main_activity_content_0".equals(tag)) {
            return new MainMainActivityContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_main_activity_content is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINMAINACTIVITYSPLASH: {
          if ("layout/main_main_activity_splash_0".equals(tag)) {
            return new MainMainActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_main_activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINSPLASHACTIVITY: {
          if ("layout/main_splash_activity_0".equals(tag)) {
            return new MainSplashActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_splash_activity is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup takes place.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout listed here takes a view array, so after the tag check every case falls through
      // to null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // This is the reverse of INTERNAL_LAYOUT_ID_LOOKUP; for example,
    // "layout/main_splash_activity_0" gives R.layout.r3.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any ID other than 0, since only _all is registered.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Lets the binding framework resolve layouts and field IDs from these three libraries
    // alongside this module's own.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.evrivik.lib_common_base.DataBinderMapperImpl());
    result.add(new com.evrivik.lib_common_business.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested holder class, this name table is built only the first time it is accessed.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Kept in step with INTERNAL_LAYOUT_ID_LOOKUP: each tag here names one of the four layouts
   * listed there.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/main_main_activity_0", R.layout.n3);
      sKeys.put("layout/main_main_activity_content_0", R.layout.o3);
      sKeys.put("layout/main_main_activity_splash_0", R.layout.p3);
      sKeys.put("layout/main_splash_activity_0", R.layout.r3);
    }
  }
}
