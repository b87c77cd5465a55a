/*
 * Builds the data binding object for the fragment_aem_service layout and resolves layout tags and
 * property ids for the more package. getDataBinder turns the resource layout id into a local
 * number through INTERNAL_LAYOUT_ID_LOOKUP, where 0 means unknown. It then requires the view's tag
 * to be "layout/fragment_aem_service_0" before it constructs FragmentAemServiceBindingImpl.
 * getLayoutId maps that same tag back to the resource id, convertBrIdToString reads a fixed
 * 19-name table, and collectDependencies returns 22 further mappers. All tables are filled by
 * static initializers before first use.
 */
package com.obdalio.more;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdalio.more.databinding.FragmentAemServiceBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so the
   * greater-than-zero tests below can tell known layouts from unknown ones.
   */
  private static final int LAYOUT_FRAGMENTAEMSERVICE = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    // Maps the resource id of fragment_aem_service, 0x7f0d00ab, to the local id 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdalio.more.R.layout.fragment_aem_service, LAYOUT_FRAGMENTAEMSERVICE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // For example, 0x7f0d00ab gives 1 and the switch builds the binding, while any other id gives
    // 0 and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is needed to tell which layout variant the view was inflated from, so a view
      // without one is rejected outright.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTAEMSERVICE: {
          // Calling equals on the literal means a null or non-String tag compares false rather
          // than throwing ClassCastException.
          if ("layout/fragment_aem_service_0".equals(tag)) {
            return new FragmentAemServiceBindingImpl(component, view);
          }
          // A matching layout id with the wrong tag is reported as an error rather than returned
          // as null.
          throw new IllegalArgumentException("The tag for fragment_aem_service is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Returns before views[0] is read when there is no first view.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // On this path only the first view's tag is checked, and the method returns null for every
    // layout id.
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
    // Only "layout/fragment_aem_service_0" is present, and it gives 0x7f0d00ab; any other tag
    // gives null and the method returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for ids outside 0 to 18.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 22 equals the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(22);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.obdalio.base.DataBinderMapperImpl());
    result.add(new com.obdalio.basketlegacy.DataBinderMapperImpl());
    result.add(new com.obdalio.contentpage.DataBinderMapperImpl());
    result.add(new com.obdalio.legacy.services.DataBinderMapperImpl());
    result.add(new com.obdalio.legacy_uicomponent.DataBinderMapperImpl());
    result.add(new com.obdalio.libraries.l10n.DataBinderMapperImpl());
    result.add(new com.obdalio.libraries.resources.DataBinderMapperImpl());
    result.add(new com.obdalio.network.DataBinderMapperImpl());
    result.add(new com.obdalio.service.contentpage.DataBinderMapperImpl());
    result.add(new com.obdalio.services.account.DataBinderMapperImpl());
    result.add(new com.obdalio.services.basket.DataBinderMapperImpl());
    result.add(new com.obdalio.services.filter.DataBinderMapperImpl());
    result.add(new com.obdalio.services.location.DataBinderMapperImpl());
    result.add(new com.obdalio.services.network.storage.DataBinderMapperImpl());
    result.add(new com.obdalio.services.remoteconfig.DataBinderMapperImpl());
    result.add(new com.obdalio.services.service.DataBinderMapperImpl());
    result.add(new com.obdalio.services.session.DataBinderMapperImpl());
    result.add(new com.obdalio.services.settings.DataBinderMapperImpl());
    result.add(new com.obdalio.services.store.DataBinderMapperImpl());
    result.add(new com.obdalio.uicomponent.DataBinderMapperImpl());
    result.add(new com.obdalio.uicompose.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Holds 19 names at keys 0 to 18 in alphabetical order, so 0 gives "_all" and 17 gives
     * "viewModel".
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
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      // This key is the same string that getDataBinder requires as the view tag, so getLayoutId
      // and getDataBinder agree on which tag stands for this layout.
      sKeys.put("layout/fragment_aem_service_0", com.obdalio.more.R.layout.fragment_aem_service);
    }
  }
}
