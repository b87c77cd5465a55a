/*
 * Maps layout ids to binding classes for this module, which has one bound layout,
 * fragment_atb_barcode_scanner. getDataBinder turns a layout id into a local number, checks the
 * root view's tag and builds FragmentAtbBarcodeScannerBindingImpl. getLayoutId goes the other way,
 * from a tag string to a layout id, and convertBrIdToString names a property id.
 * collectDependencies lists the mappers of seven other modules.
 */
package com.obdalio.feature.barcodescanner;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdalio.feature.barcodescanner.databinding.FragmentAtbBarcodeScannerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1, because 0 is what SparseIntArray.get returns on a miss.
   */
  private static final int LAYOUT_FRAGMENTATBBARCODESCANNER = 1;

  /**
   * Keys are layout resource ids and values are the local numbers used in the switch; capacity 1
   * fits the single layout.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_atb_barcode_scanner, LAYOUT_FRAGMENTATBBARCODESCANNER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout id that is not in the table gives 0 and falls through to null, meaning this mapper
    // has no binding for it.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A view without a tag cannot be matched to a layout variant, so it is rejected rather
        // than bound.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTATBBARCODESCANNER: {
          // Only this exact tag string is accepted; any other value ends in
          // IllegalArgumentException, with the received tag in the message.
          if ("layout/fragment_atb_barcode_scanner_0".equals(tag)) {
            return new FragmentAtbBarcodeScannerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_atb_barcode_scanner is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array gives null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout only the tag check runs here. A missing tag still throws, but a tagged
    // set of views also ends in null, since no case here builds a binding from several views.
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
    // A tag that is not in the table yields 0, just as a null tag does.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id outside 0 to 30.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 7 matches the seven mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.obdalio.base.DataBinderMapperImpl());
    result.add(new com.obdalio.disclaimer.DataBinderMapperImpl());
    result.add(new com.obdalio.network.DataBinderMapperImpl());
    result.add(new com.obdalio.product.DataBinderMapperImpl());
    result.add(new com.obdalio.services.product.DataBinderMapperImpl());
    result.add(new com.obdalio.uicomponent.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Holds 31 entries, ids 0 to 30, matching BR including _all.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(31);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "availability");
      sKeys.put(2, "bottomSheetViewModel");
      sKeys.put(3, "centered");
      sKeys.put(4, "dialog");
      sKeys.put(5, "emptyListResourceId");
      sKeys.put(6, "filterGroup");
      sKeys.put(7, "filterItem");
      sKeys.put(8, "icon");
      sKeys.put(9, "isBarcodeVisible");
      sKeys.put(10, "isEmptyStateVisible");
      sKeys.put(11, "isListPublic");
      sKeys.put(12, "isLoading");
      sKeys.put(13, "isNotificationButtonVisible");
      sKeys.put(14, "isOwnList");
      sKeys.put(15, "isVisible");
      sKeys.put(16, "listLabel");
      sKeys.put(17, "onBarcodeClick");
      sKeys.put(18, "onClickListener");
      sKeys.put(19, "onNavigateToOnlineOrdering");
      sKeys.put(20, "onNavigateToStartOrdering");
      sKeys.put(21, "onSearchClick");
      sKeys.put(22, "shouldShowShareLink");
      sKeys.put(23, "showListQuantities");
      sKeys.put(24, "showReportList");
      sKeys.put(25, "showSearch");
      sKeys.put(26, "sortOption");
      sKeys.put(27, "tabName");
      sKeys.put(28, "title");
      sKeys.put(29, "viewModel");
      sKeys.put(30, "withPadding");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The key is the tag string checked in getDataBinder, and the value is the layout resource id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/fragment_atb_barcode_scanner_0", R.layout.fragment_atb_barcode_scanner);
    }
  }
}
