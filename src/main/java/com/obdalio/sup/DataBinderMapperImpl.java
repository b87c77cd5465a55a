/*
 * Answers data-binding lookups for this module from static tables and lists eight other modules'
 * mappers through collectDependencies. Neither layout table has entries, so both getDataBinder
 * overloads return null and getLayoutId returns 0. Only the name table, ids 0 to 14, is filled.
 */
package com.obdalio.sup;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * DataBinderMapper
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Nothing is put into this table, so get returns SparseIntArray's default of 0 for any layoutId.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Because the lookup yields 0, this branch and its tag check are skipped and null is returned.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, since reading it would otherwise
    // throw.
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
    // A null tag returns 0 before the map is consulted. An unknown tag also gives 0, because a
    // missing key yields null.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any key not put below, for example 15 or -1.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 8 matches the eight mappers added, and a new list is built on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.obdalio.base.DataBinderMapperImpl());
    result.add(new com.obdalio.configuration.DataBinderMapperImpl());
    result.add(new com.obdalio.libraries.l10n.DataBinderMapperImpl());
    result.add(new com.obdalio.libraries.resources.DataBinderMapperImpl());
    result.add(new com.obdalio.network.DataBinderMapperImpl());
    result.add(new com.obdalio.uicomponent.DataBinderMapperImpl());
    result.add(new com.obdalio.uicompose.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Maps keys 0 to 14 to names in alphabetical order after _all, and is filled once when this
     * holder class is first initialized.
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
