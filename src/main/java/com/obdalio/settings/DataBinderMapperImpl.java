/*
 * Answers data-binding lookups for this package: layout ids to bindings, tags to layout ids, and
 * local property ids to names, plus the seven mappers returned as dependencies. Both layout tables
 * start empty and nothing here fills them, so layout lookups end in null or 0, while the
 * property-name table holds sixteen entries.
 */
package com.obdalio.settings;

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
   * SparseIntArray.get returns 0 for an absent key, so with this empty table every layoutId yields
   * 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only a positive local id would require a tag; with the empty table this branch is skipped
    // and any view gets null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before views[0] is read, which would otherwise throw.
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
    // The map is empty, so a non-null tag also gives 0, the same result as a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids outside 0..15, so callers get null rather than an
    // exception.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 7 matches the seven mappers added; each call builds a new list and new mapper
    // instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.obdalio.base.DataBinderMapperImpl());
    result.add(new com.obdalio.legacy_uicomponent.DataBinderMapperImpl());
    result.add(new com.obdalio.libraries.l10n.DataBinderMapperImpl());
    result.add(new com.obdalio.libraries.resources.DataBinderMapperImpl());
    result.add(new com.obdalio.services.settings.DataBinderMapperImpl());
    result.add(new com.obdalio.uicomponent.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(16);

    static {
      // Keys run from 0 to 15 without gaps.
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
      sKeys.put(10, "onClickListener");
      sKeys.put(11, "onSearchClick");
      sKeys.put(12, "sortOption");
      sKeys.put(13, "tabName");
      sKeys.put(14, "title");
      sKeys.put(15, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
