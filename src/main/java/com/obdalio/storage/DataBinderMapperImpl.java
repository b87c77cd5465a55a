/*
 * Binding mapper for this module. It resolves layout ids and tags to generated bindings, turns
 * property ids into names, and lists the mappers of the modules it depends on. Both lookup tables
 * for layouts are empty here, so getDataBinder returns null and getLayoutId returns 0; the binding
 * framework can then consult the dependency mappers.
 */
package com.obdalio.storage;

import androidx.databinding.DataBinderMapper;

import java.util.HashMap;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Created empty and never filled, so get returns its default of 0 for every layout id.
     */
    private static final android.util.SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new android.util.SparseIntArray(0);

    @Override
    public androidx.databinding.ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, android.view.View view, int layoutId) {
        // An unmapped id yields 0, which skips the tag check and falls through to return null. The
        // check only runs for ids mapped above zero.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
            if(localizedLayoutId > 0) {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new java.lang.RuntimeException("view must have a tag");
                }
            }
        return null;
    }

    @Override
    public androidx.databinding.ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, android.view.View[] views, int layoutId) {
        // A null or empty array returns null before views[0] is read.
        if (views == null || views.length == 0) {
            return null;
        }
            int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
            if(localizedLayoutId > 0) {
                final Object tag = views[0].getTag();
                if(tag == null) {
                    throw new java.lang.RuntimeException("view must have a tag");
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
        // SparseArray.get returns null for ids outside 0 to 14; for example, 15 gives null.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public java.util.List<DataBinderMapper> collectDependencies() {
        java.util.ArrayList<DataBinderMapper> result = new java.util.ArrayList<DataBinderMapper>(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.obdalio.base.DataBinderMapperImpl());
        result.add(new com.obdalio.libraries.l10n.DataBinderMapperImpl());
        result.add(new com.obdalio.services.product.DataBinderMapperImpl());
        return result;
    }

    /**
     * Holder class whose static block fills the table on first access, which happens the first
     * time convertBrIdToString runs.
     */
    private static class InnerBrLookup {
        static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(15);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "emptyListResourceId");
            sKeys.put(2, "filterGroup");
            sKeys.put(3, "filterItem");
            sKeys.put(4, "icon");
            sKeys.put(5, "isBarcodeVisible");
            sKeys.put(6, "isEmptyStateVisible");
            sKeys.put(7, "isLoading");
            sKeys.put(8, "isVisible");
            sKeys.put(9, "onBarcodeClick");
            sKeys.put(10, "onSearchClick");
            sKeys.put(11, "sortOption");
            sKeys.put(12, "tabName");
            sKeys.put(13, "title");
            sKeys.put(14, "viewModel");
        }
    }

    /**
     * Empty map, so getLayoutId returns 0 for every non-null tag.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
    }
}
