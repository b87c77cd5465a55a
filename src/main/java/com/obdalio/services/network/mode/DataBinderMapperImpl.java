/*
 * Acts as this package's data binding mapper without any layouts of its own. Its layout table is
 * empty, so both getDataBinder overloads return null, and getLayoutId returns 0 for every tag.
 * Unlike the interceptor mapper, it can name 15 property ids through its own table, which is
 * numbered separately from this package's BR constants. collectDependencies supplies four other
 * modules' mappers, which is where any real layout lookups would go.
 */
package com.obdalio.services.network.mode;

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
   * An absent key reads as 0 from SparseIntArray, so 0 marks a layout this mapper does not own.
   * Because the table is empty, every id reads as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The missing-tag exception can fire only for a listed layout. For an unlisted id such as 42,
    // get returns 0 and the method returns null.
    if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null first, so views[0] is never read from it.
    if (views == null || views.length == 0) {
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
    // A null tag returns 0, the same result as a tag missing from the map.
    if (tag == null) return 0;
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Looks the id up in the 15-name table below. Any id outside 0 to 14 gives null.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call creates four new mappers, added in this order. The capacity of 4 equals the number
    // of entries.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.obdalio.base.DataBinderMapperImpl());
    result.add(new com.obdalio.configuration.DataBinderMapperImpl());
    result.add(new com.obdalio.services.network.constants.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Ids here run densely from 0 to 14 over an alphabetical subset of names and do not match this
     * package's BR values. For example, 1 yields "emptyListResourceId" while
     * BR.emptyListResourceId is 5, and 14 yields "viewModel" while BR.viewModel is 29.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(15);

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

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
