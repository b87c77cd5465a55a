/*
 * Supplies this package's data binding lookups and lists the mappers of the packages it depends
 * on. Its layout tables are empty, so getDataBinder yields null and getLayoutId yields 0 for every
 * input. The only property name it knows is _all at id 0.
 */
package com.obdalio.network;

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
   * Left empty, so get returns its default 0 for any layoutId and the tag checks below never run.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Only a layout mapped to a positive value needs a tagged root view; a missing tag then throws
    // instead of binding.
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
    // Checked first so views[0] is never read from a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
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
    // An unknown tag maps to 0, the same answer as a null tag; the null check also keeps the
    // ternary from unboxing null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is present, so SparseArray.get returns null for every other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 10 matches the ten mapper instances added below, and each call creates new ones.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.obdalio.base.DataBinderMapperImpl());
    result.add(new com.obdalio.botmanager.DataBinderMapperImpl());
    result.add(new com.obdalio.libraries.l10n.DataBinderMapperImpl());
    result.add(new com.obdalio.libraries.resources.DataBinderMapperImpl());
    result.add(new com.obdalio.services.jwt.DataBinderMapperImpl());
    result.add(new com.obdalio.services.network.config.DataBinderMapperImpl());
    result.add(new com.obdalio.services.network.constants.DataBinderMapperImpl());
    result.add(new com.obdalio.services.network.interceptor.DataBinderMapperImpl());
    result.add(new com.obdalio.services.network.storage.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
