/*
 * Turns an inflated view into the binding object for its layout, and a layout tag string back into
 * a resource ID. getDataBinder first translates the resource ID into a private index through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then requires the view's tag to equal the exact string for that
 * index before constructing the matching BindingImpl. getLayoutId reads a second table,
 * InnerLayoutIdLookup, keyed by those same tag strings, so the two tables and the switch must list
 * the same eight layouts. collectDependencies returns a fresh list holding the mappers of two
 * other libraries.
 */
package com.evrivik.lib_common_business;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evrivik.lib_common_business.databinding.CommonBusinessActionbarBindingImpl;
import com.evrivik.lib_common_business.databinding.CommonBusinessAppupdateDialogBindingImpl;
import com.evrivik.lib_common_business.databinding.CommonBusinessCommonConfirmDialogBindingImpl;
import com.evrivik.lib_common_business.databinding.CommonBusinessCommonInfoDialogBindingImpl;
import com.evrivik.lib_common_business.databinding.CommonBusinessCommonListDialogBindingImpl;
import com.evrivik.lib_common_business.databinding.CommonBusinessDebugNetworkDialogBindingImpl;
import com.evrivik.lib_common_business.databinding.CommonBusinessDebugPanelBindingImpl;
import com.evrivik.lib_common_business.databinding.CommonBusinessNoDataPageBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this library's layouts to their bindings, and maps layout tags back to resource IDs.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indexes start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
   * reads any value of 0 or below as a layout it does not own.
   */
  private static final int LAYOUT_COMMONBUSINESSACTIONBAR = 1;

  private static final int LAYOUT_COMMONBUSINESSAPPUPDATEDIALOG = 2;

  private static final int LAYOUT_COMMONBUSINESSCOMMONCONFIRMDIALOG = 3;

  private static final int LAYOUT_COMMONBUSINESSCOMMONINFODIALOG = 4;

  private static final int LAYOUT_COMMONBUSINESSCOMMONLISTDIALOG = 5;

  private static final int LAYOUT_COMMONBUSINESSDEBUGNETWORKDIALOG = 6;

  private static final int LAYOUT_COMMONBUSINESSDEBUGPANEL = 7;

  private static final int LAYOUT_COMMONBUSINESSNODATAPAGE = 8;

  /**
   * Maps resource ID to private index; it is filled once in the static block below, with capacity
   * 8 for the eight entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.G, LAYOUT_COMMONBUSINESSACTIONBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.H, LAYOUT_COMMONBUSINESSAPPUPDATEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.J, LAYOUT_COMMONBUSINESSCOMMONCONFIRMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.K, LAYOUT_COMMONBUSINESSCOMMONINFODIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_business_common_list_dialog, LAYOUT_COMMONBUSINESSCOMMONLISTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_business_debug_network_dialog, LAYOUT_COMMONBUSINESSDEBUGNETWORKDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_business_debug_panel, LAYOUT_COMMONBUSINESSDEBUGPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.S, LAYOUT_COMMONBUSINESSNODATAPAGE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource ID outside this table yields 0, so the switch is skipped and the method returns
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view must carry its layout's tag string; a view with no tag throws
      // RuntimeException rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_COMMONBUSINESSACTIONBAR: {
          // Each case accepts one exact tag, and any other value for a known resource ID throws
          // IllegalArgumentException quoting the tag received. For example, a view tagged
          // "layout/common_business_debug_panel_0" passed with the ID mapped to
          // LAYOUT_COMMONBUSINESSACTIONBAR throws here.
          if ("layout/common_business_actionbar_0".equals(tag)) {
            return new CommonBusinessActionbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_business_actionbar is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONBUSINESSAPPUPDATEDIALOG: {
          if ("layout/common_business_appupdate_dialog_0".equals(tag)) {
            return new CommonBusinessAppupdateDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_business_appupdate_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONBUSINESSCOMMONCONFIRMDIALOG: {
          if ("layout/common_business_common_confirm_dialog_0".equals(tag)) {
            return new CommonBusinessCommonConfirmDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_business_common_confirm_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONBUSINESSCOMMONINFODIALOG: {
          if ("layout/common_business_common_info_dialog_0".equals(tag)) {
            return new CommonBusinessCommonInfoDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_business_common_info_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONBUSINESSCOMMONLISTDIALOG: {
          if ("layout/common_business_common_list_dialog_0".equals(tag)) {
            return new CommonBusinessCommonListDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_business_common_list_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONBUSINESSDEBUGNETWORKDIALOG: {
          if ("layout/common_business_debug_network_dialog_0".equals(tag)) {
            return new CommonBusinessDebugNetworkDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_business_debug_network_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONBUSINESSDEBUGPANEL: {
          if ("layout/common_business_debug_panel_0".equals(tag)) {
            return new CommonBusinessDebugPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_business_debug_panel is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONBUSINESSNODATAPAGE: {
          if ("layout/common_business_no_data_page_0".equals(tag)) {
            return new CommonBusinessNoDataPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_business_no_data_page is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, since every case returns or throws.
    return null;
  }

  /**
   * The overload for a binding spread over several root views always returns null here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both return 0.
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup here first initializes that nested class, so its HashMap is
    // filled only when getLayoutId is first called.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0, "_all", has a name; SparseArray.get returns null for any other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 is for the two mappers added next; a new list and new mapper instances are made
    // on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.evrivik.lib_common_base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps property id to name; it holds just the catch-all id 0 and is filled when
   * convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Maps tag to resource ID, the reverse direction of getDataBinder; each tag here must be the
   * same string the switch compares for that layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/common_business_actionbar_0", R.layout.G);
      sKeys.put("layout/common_business_appupdate_dialog_0", R.layout.H);
      sKeys.put("layout/common_business_common_confirm_dialog_0", R.layout.J);
      sKeys.put("layout/common_business_common_info_dialog_0", R.layout.K);
      sKeys.put("layout/common_business_common_list_dialog_0", R.layout.common_business_common_list_dialog);
      sKeys.put("layout/common_business_debug_network_dialog_0", R.layout.common_business_debug_network_dialog);
      sKeys.put("layout/common_business_debug_panel_0", R.layout.common_business_debug_panel);
      sKeys.put("layout/common_business_no_data_page_0", R.layout.S);
    }
  }
}
