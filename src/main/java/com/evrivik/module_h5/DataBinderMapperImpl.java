/*
 * Maps this module's two data-binding layouts to their binding classes. A layout resource id is
 * translated to an internal constant, and the root view's tag is checked against the expected
 * layout tag before the matching binding is built. Mappers from the modules this one depends on
 * are returned for the binding library to consult too.
 */
package com.evrivik.module_h5;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evrivik.module_h5.databinding.H5BrowserActivityBindingImpl;
import com.evrivik.module_h5.databinding.H5BrowserFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Internal constants that LAYOUT_IDS maps layout ids to. SparseIntArray returns 0 for an
     * absent key, so both constants are positive.
     */
    private static final int LAYOUT_FRAGMENT = 2;

    private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(2);

    private static final int LAYOUT_ACTIVITY = 1;

    public DataBinderMapperImpl() {
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Lists the mappers of the base adapters library and the two common modules, which cover
        // layouts not mapped here.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.evrivik.lib_common_base.DataBinderMapperImpl());
        result.add(new com.evrivik.lib_common_business.DataBinderMapperImpl());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0, named _all, is known; any other id yields null.
        String tmpVal = BrIdHolder.brNames.get(localId);
        return tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int localizedLayoutId) {
        // A layout this module does not map gives 0 and falls through to null, leaving it to the
        // dependency mappers.
        int tmpVal = LAYOUT_IDS.get(localizedLayoutId);
        if(tmpVal > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                // The id did match one of these layouts, so a missing or mismatched tag is treated
                // as an error instead of returning null.
                throw new RuntimeException("view must have a tag");
            }
            switch(tmpVal) {
                case  LAYOUT_ACTIVITY: {
                    if ("layout/h5_browser_activity_0".equals(tag)) {
                        return new H5BrowserActivityBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for h5_browser_activity is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENT: {
                    if ("layout/h5_browser_fragment_0".equals(tag)) {
                        return new H5BrowserFragmentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for h5_browser_fragment is invalid. Received: " + tag);
                }
            }        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Null and unknown tags both give 0.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdHolder.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int localizedLayoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int tmpVal = LAYOUT_IDS.get(localizedLayoutId);
        if(tmpVal <= 0) {
            return null;
        }
        if(views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }
    static {
        LAYOUT_IDS.put(R.layout.h5_browser_activity, LAYOUT_ACTIVITY);
        LAYOUT_IDS.put(R.layout.h5_browser_fragment, LAYOUT_FRAGMENT);
    }

    private static class BrIdHolder {
        public static final SparseArray<String> brNames = new SparseArray<String>(1);
        static {
            brNames.put(0, "_all");
        }
    }

    private static class LayoutIdHolder {
        public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(2);
        static {
            layoutIds.put("layout/h5_browser_activity_0", R.layout.h5_browser_activity);
            layoutIds.put("layout/h5_browser_fragment_0", R.layout.h5_browser_fragment);
        }
    }
}
