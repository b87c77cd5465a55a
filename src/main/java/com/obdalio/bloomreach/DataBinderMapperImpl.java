/*
 * Maps layout ids and tags to bindings, and binding-variable ids back to names, for this module.
 * It also lists the mappers of the modules it depends on. The layout tables are empty, so
 * getLayoutId yields 0 for any tag and both getDataBinder overloads return null. Only the
 * variable-name table has entries, filled once by a static initializer when InnerBrLookup is first
 * used.
 */
package com.obdalio.bloomreach;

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
   * A key that was never put reads back as 0. The getDataBinder methods take 0 to mean the layout
   * has no binding in this module.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only a positive id is handled here. A view without a tag then ends the call with a
    // RuntimeException.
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
    // A null or empty array returns null before views[0] is read, so no index error can occur.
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
    // A null tag returns 0 without querying the map, the same result as a tag that is not in it.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that was never put below, e.g. 15 or any negative id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 7 equals the number of mappers added below. The list keeps them in the order
    // written.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.obdalio.base.DataBinderMapperImpl());
    result.add(new com.obdalio.basketlegacy.DataBinderMapperImpl());
    result.add(new com.obdalio.legacy.services.DataBinderMapperImpl());
    result.add(new com.obdalio.network.DataBinderMapperImpl());
    result.add(new com.obdalio.onetrust.DataBinderMapperImpl());
    result.add(new com.obdalio.services.network.config.DataBinderMapperImpl());
    return result;
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }

  private static class InnerBrLookup {
    /**
     * The capacity of 15 covers the keys 0 to 14 put below. The names are listed alphabetically,
     * starting with _all at 0.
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
}
