/*
 * Supplies the data binding lookups for this package and names the mappers of the packages it
 * depends on. No layout is registered here, so getDataBinder yields null and getLayoutId yields 0
 * for every input. convertBrIdToString reads a fixed table of 19 property names keyed 0 through
 * 18. collectDependencies builds a new list of 18 mapper instances on each call.
 */
package com.obdalio.onboarding;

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
   * Left empty; SparseIntArray.get returns 0 for an absent key, so the lookups below are never
   * positive.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A positively mapped layout requires its root view to carry a tag; without one an exception
    // is thrown rather than returning a binding.
    if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Guards the views[0] read below against a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // As in the single-view form, only the first view's tag is checked.
    if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
      if (views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 directly, the same answer as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // get gives null for an unknown tag, and the null check keeps the ternary from unboxing it.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Any id outside 0 to 18 returns null, since SparseArray.get gives null for absent keys.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 18 equals the number of mappers added, so the list never grows while being filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(18);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.obdalio.base.DataBinderMapperImpl());
    result.add(new com.obdalio.basketlegacy.DataBinderMapperImpl());
    result.add(new com.obdalio.checkout.DataBinderMapperImpl());
    result.add(new com.obdalio.configuration.DataBinderMapperImpl());
    result.add(new com.obdalio.contentpage.DataBinderMapperImpl());
    result.add(new com.obdalio.legacy.services.DataBinderMapperImpl());
    result.add(new com.obdalio.libraries.authentication.DataBinderMapperImpl());
    result.add(new com.obdalio.libraries.l10n.DataBinderMapperImpl());
    result.add(new com.obdalio.libraries.resources.DataBinderMapperImpl());
    result.add(new com.obdalio.network.DataBinderMapperImpl());
    result.add(new com.obdalio.onetrust.DataBinderMapperImpl());
    result.add(new com.obdalio.services.account.DataBinderMapperImpl());
    result.add(new com.obdalio.services.basket.DataBinderMapperImpl());
    result.add(new com.obdalio.services.network.config.DataBinderMapperImpl());
    result.add(new com.obdalio.services.store.DataBinderMapperImpl());
    result.add(new com.obdalio.uicomponent.DataBinderMapperImpl());
    result.add(new com.obdalio.uicompose.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Capacity 19 fits the entries put in the static block. That block runs once, when this nested
     * class is first used, so the table is built on the first convertBrIdToString call.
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
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
