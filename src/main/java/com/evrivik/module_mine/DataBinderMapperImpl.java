/*
 * Maps this module's two data-binding layouts to their binding classes. A layout resource id
 * becomes a local code, the root view's tag is checked against the expected tag, and the matching
 * binding class is built. It also answers reverse lookups from tag to layout id and from binding
 * id to name. Finally, it lists three dependency mappers.
 */
package com.evrivik.module_mine;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evrivik.module_mine.databinding.MineAboutusActivityBindingImpl;
import com.evrivik.module_mine.databinding.MineMainFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int MINE_ABOUTUS_ACTIVITY = 1;
  private static final int MINE_MAIN_FRAGMENT = 2;

  /**
   * Maps the two layout resource ids to local codes 1 and 2; get returns 0 for any other id, which
   * the > 0 checks treat as not this module's layout.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);
  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_aboutus_activity, MINE_ABOUTUS_ACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_main_fragment, MINE_MAIN_FRAGMENT);
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag names the layout variant; a missing tag is an error rather than a null
      // result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  MINE_ABOUTUS_ACTIVITY: {
          // Only the exact tag with the _0 suffix is accepted; any other tag for a known layout
          // throws.
          if("layout/mine_aboutus_activity_0".equals(tag)) {
            return new MineAboutusActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_aboutus_activity is invalid. Received: " + tag);
        }
        case  MINE_MAIN_FRAGMENT: {
          if("layout/mine_main_fragment_0".equals(tag)) {
            return new MineMainFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_main_fragment is invalid. Received: " + tag);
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
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check: a tag maps back to its layout resource id, with 0 for null or
   * unknown tags.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns the BR field name for an id, or null if absent; only 0, _all, is known.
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

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/mine_aboutus_activity_0", R.layout.mine_aboutus_activity);
      sKeys.put("layout/mine_main_fragment_0", R.layout.mine_main_fragment);
    }
  }
}
