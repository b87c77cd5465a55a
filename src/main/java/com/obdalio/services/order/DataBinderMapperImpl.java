/*
 * Serves data binding lookups for a module that has no bound layouts and exposes six other
 * modules' mappers through collectDependencies. Empty layout tables make both getDataBinder
 * variants return null and getLayoutId return 0, and convertBrIdToString knows only id 0.
 */
package com.obdalio.services.order;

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
   * Empty, so get returns SparseIntArray's default of 0, and "> 0" is false for every layoutId.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Short-circuit order matters: views[0] is evaluated only after the null and zero-length tests
    // pass.
    if (views != null && views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    int notFound = 0;
    // Null gives 0 directly, the same result an unknown tag gets from the lookup below.
    if (tag == null) {
      return 0;
    }
    Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
    return layoutId != null ? layoutId.intValue() : notFound;
  }

  @Override
  public String convertBrIdToString(int brId) {
    // Any brId but 0 is absent, so SparseArray.get returns null.
    return InnerBrLookup.sKeys.get(brId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 6 matches the six mappers added.
    ArrayList<DataBinderMapper> list = new ArrayList<>(6);
    // Every call creates a new list and new mapper instances in this order.
    list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    list.add(new com.obdalio.base.DataBinderMapperImpl());
    list.add(new com.obdalio.libraries.l10n.DataBinderMapperImpl());
    list.add(new com.obdalio.libraries.resources.DataBinderMapperImpl());
    list.add(new com.obdalio.network.DataBinderMapperImpl());
    list.add(new com.obdalio.uicomponent.DataBinderMapperImpl());
    return list;
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<>(0);
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<>(1);

    static {
      sKeys.put(0, "_all");
    }
  }
}
