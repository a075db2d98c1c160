/*
 * Maps this module's six data-binding layouts to their binding classes. getDataBinder converts a
 * layout resource id to a local id through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag
 * against the expected tag, and builds the matching binding. getLayoutId does the reverse lookup
 * from tag to resource id. Unknown layouts give null or 0, and collectDependencies lists the
 * mappers of the libraries this module depends on. Both lookup tables must hold the same six
 * layouts with matching tags.
 */
package com.evrivik.module_word;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evrivik.module_word.databinding.WordTestdetailActivityBindingImpl;
import com.evrivik.module_word.databinding.WordTestdetailPageFragmentBindingImpl;
import com.evrivik.module_word.databinding.WordWorddetailActivityBindingImpl;
import com.evrivik.module_word.databinding.WordWorddetailPageBaseinfoContainerBindingImpl;
import com.evrivik.module_word.databinding.WordWorddetailPageFragmentBindingImpl;
import com.evrivik.module_word.databinding.WordWordindexActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local ids start at 1 because SparseIntArray.get returns 0 for an absent key, which
     * getDataBinder reads as a layout this mapper does not handle.
     */
    private static final int LAYOUT_TESTDETAILACTIVITY = 1;

    private static final int LAYOUT_TESTDETAILPAGEFRAGMENT = 2;

    private static final int LAYOUT_WORDDETAILACTIVITY = 3;

    private static final int LAYOUT_WORDDETAILPAGEBASEINFOCONTAINER = 4;

    private static final int LAYOUT_WORDDETAILPAGEFRAGMENT = 5;

    private static final int LAYOUT_WORDINDEXACTIVITY = 6;

    /**
     * Keyed by R.layout id, with the local ids above as values; its size hint of 6 matches the six
     * entries.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.h4, LAYOUT_TESTDETAILACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.j4, LAYOUT_TESTDETAILPAGEFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.k4, LAYOUT_WORDDETAILACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.l4, LAYOUT_WORDDETAILPAGEBASEINFOCONTAINER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.m4, LAYOUT_WORDDETAILPAGEFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n4, LAYOUT_WORDINDEXACTIVITY);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: R.layout.n4 gives 6 and, when the tag matches, builds
        // WordWordindexActivityBindingImpl; any other layout id gives 0 and falls through to
        // return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // Without a tag the root cannot be matched to its layout variant, so a known layout
            // throws here instead of returning null.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_TESTDETAILACTIVITY: {
                    // Only this exact tag string is accepted; any other tag on a known layout
                    // throws IllegalArgumentException that shows the received value.
                    if ("layout/word_testdetail_activity_0".equals(tag)) {
                        return new WordTestdetailActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for word_testdetail_activity is invalid. Received: " + tag);
                }
                case LAYOUT_TESTDETAILPAGEFRAGMENT: {
                    if ("layout/word_testdetail_page_fragment_0".equals(tag)) {
                        return new WordTestdetailPageFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for word_testdetail_page_fragment is invalid. Received: " + tag);
                }
                case LAYOUT_WORDDETAILACTIVITY: {
                    if ("layout/word_worddetail_activity_0".equals(tag)) {
                        return new WordWorddetailActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for word_worddetail_activity is invalid. Received: " + tag);
                }
                case LAYOUT_WORDDETAILPAGEBASEINFOCONTAINER: {
                    if ("layout/word_worddetail_page_baseinfo_container_0".equals(tag)) {
                        return new WordWorddetailPageBaseinfoContainerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for word_worddetail_page_baseinfo_container is invalid. Received: " + tag);
                }
                case LAYOUT_WORDDETAILPAGEFRAGMENT: {
                    if ("layout/word_worddetail_page_fragment_0".equals(tag)) {
                        return new WordWorddetailPageFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for word_worddetail_page_fragment is invalid. Received: " + tag);
                }
                case LAYOUT_WORDINDEXACTIVITY: {
                    if ("layout/word_wordindex_activity_0".equals(tag)) {
                        return new WordWordindexActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for word_wordindex_activity is invalid. Received: " + tag);
                }
            }
        }
        // Null tells the caller that this mapper does not handle the layout id.
        return null;
    }

    /**
     * For several root views: null or empty input gives null, and for one of the six layouts only
     * the first view's tag is checked. This overload returns null in every non-throwing case.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            if (views[0].getTag() == null) {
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
        // Example: "layout/word_wordindex_activity_0" returns R.layout.n4; an unknown tag returns
        // 0, the same as a null tag.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 is known and maps to "_all"; SparseArray.get returns null for any other id.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 3 matches the three mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.evrivik.lib_common_base.DataBinderMapperImpl());
        result.add(new com.evrivik.lib_common_business.DataBinderMapperImpl());
        return result;
    }

    /**
     * Static nested holders are initialised on first access, so each table is built only when its
     * method first runs.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    /**
     * Reverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by root tag; its keys must match the tag strings
     * that getDataBinder checks.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

        static {
            sKeys.put("layout/word_testdetail_activity_0", R.layout.h4);
            sKeys.put("layout/word_testdetail_page_fragment_0", R.layout.j4);
            sKeys.put("layout/word_worddetail_activity_0", R.layout.k4);
            sKeys.put("layout/word_worddetail_page_baseinfo_container_0", R.layout.l4);
            sKeys.put("layout/word_worddetail_page_fragment_0", R.layout.m4);
            sKeys.put("layout/word_wordindex_activity_0", R.layout.n4);
        }
    }
}
