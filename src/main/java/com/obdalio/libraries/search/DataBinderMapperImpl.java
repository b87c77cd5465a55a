/*
 * Maps layout ids, layout tags and binding-property ids for the search package, whose layout
 * tables are both empty. For any layout id, INTERNAL_LAYOUT_ID_LOOKUP yields 0, so both
 * getDataBinder methods skip the tag check and return null, and getLayoutId returns 0 for every
 * tag. convertBrIdToString reads a fixed 19-name table, and collectDependencies returns five other
 * mappers for the caller to consult.
 */
package com.obdalio.libraries.search;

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
  /**
   * Empty, and SparseIntArray.get returns 0 for an absent key, so every lookup here yields 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Local ids start at 1, so a result of 0 means the layout is not handled here.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Returning early on null or empty input keeps views[0] from being read when there is no first
    // element.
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
    // The map is empty, so this is null for any tag and the method returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key, so ids outside 0 to 18, for example 19 or
    // -1, yield null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 5 matches the five mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.obdalio.base.DataBinderMapperImpl());
    result.add(new com.obdalio.product.DataBinderMapperImpl());
    result.add(new com.obdalio.services.product.DataBinderMapperImpl());
    result.add(new com.obdalio.uicomponent.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Holds 19 names at keys 0 to 18 in alphabetical order: 2 gives "centered", 18 gives
     * "withPadding".
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(19);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "availability");
      sKeys.put(2, "centered");
      sKeys.put(3, "emptyListResourceId");
      sKeys.put(4, "filterGroup");
      sKeys.put(5, "filterItem");
      sKeys.put(6, "icon");
      sKeys.put(7, "isBarcodeVisible");
      sKeys.put(8, "isEmptyStateVisible");
      sKeys.put(9, "isLoading");
      sKeys.put(10, "isVisible");
      sKeys.put(11, "onBarcodeClick");
      sKeys.put(12, "onClickListener");
      sKeys.put(13, "onSearchClick");
      sKeys.put(14, "sortOption");
      sKeys.put(15, "tabName");
      sKeys.put(16, "title");
      sKeys.put(17, "viewModel");
      sKeys.put(18, "withPadding");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Empty, so getLayoutId has no tag to resolve.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
