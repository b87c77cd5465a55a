/*
 * Resolves this module's layouts to their binding classes for the data binding runtime.
 * getDataBinder turns a global R.layout id into a small local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag and builds the matching BindingImpl.
 * getLayoutId maps a tag string back to its R.layout id. collectDependencies returns the mappers
 * of the other modules, so layouts this class does not know can be resolved there.
 */
package com.obdalio.order;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdalio.order.databinding.FragmentUnavailableProductsWarningBindingImpl;
import com.obdalio.order.databinding.ItemUnavailableProductBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * can only mean the layout is not one of this module's.
   */
  private static final int LAYOUT_FRAGMENTUNAVAILABLEPRODUCTSWARNING = 1;

  private static final int LAYOUT_ITEMUNAVAILABLEPRODUCT = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdalio.order.R.layout.fragment_unavailable_products_warning, LAYOUT_FRAGMENTUNAVAILABLEPRODUCTSWARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdalio.order.R.layout.item_unavailable_product, LAYOUT_ITEMUNAVAILABLEPRODUCT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.item_unavailable_product gives 2, which selects the second case, while
    // any foreign layout id gives 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout with a null tag throws instead of returning null, so handing an untagged
      // view to this mapper fails here.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTUNAVAILABLEPRODUCTSWARNING: {
          // The tag must match the whole string, including the _0 suffix; any other tag is
          // rejected with IllegalArgumentException rather than producing a binding for the wrong
          // views.
          if ("layout/fragment_unavailable_products_warning_0".equals(tag)) {
            return new FragmentUnavailableProductsWarningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_unavailable_products_warning is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUNAVAILABLEPRODUCT: {
          if ("layout/item_unavailable_product_0".equals(tag)) {
            return new ItemUnavailableProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_unavailable_product is invalid. Received: " + tag);
        }
      }
    }
    // A null result means this mapper does not own the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup is done.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Even for a known layout, this overload only checks that views[0] has a tag and then returns
    // null; it never builds a binding.
    if (localizedLayoutId > 0) {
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
    // For example, "layout/item_unavailable_product_0" yields R.layout.item_unavailable_product,
    // while an unknown tag yields 0, the same not-found value used for null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside the keys 0 to 15 held in InnerBrLookup.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 19 matches the nineteen mappers added below, and the list keeps the order in
    // which they are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(19);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.obdalio.agechecker.DataBinderMapperImpl());
    result.add(new com.obdalio.base.DataBinderMapperImpl());
    result.add(new com.obdalio.basketlegacy.DataBinderMapperImpl());
    result.add(new com.obdalio.checkout.DataBinderMapperImpl());
    result.add(new com.obdalio.legacy.services.DataBinderMapperImpl());
    result.add(new com.obdalio.legacy_uicomponent.DataBinderMapperImpl());
    result.add(new com.obdalio.libraries.checkout.DataBinderMapperImpl());
    result.add(new com.obdalio.libraries.l10n.DataBinderMapperImpl());
    result.add(new com.obdalio.libraries.resources.DataBinderMapperImpl());
    result.add(new com.obdalio.network.DataBinderMapperImpl());
    result.add(new com.obdalio.services.account.DataBinderMapperImpl());
    result.add(new com.obdalio.services.order.DataBinderMapperImpl());
    result.add(new com.obdalio.services.product.DataBinderMapperImpl());
    result.add(new com.obdalio.services.shoppingmode.DataBinderMapperImpl());
    result.add(new com.obdalio.services.store.DataBinderMapperImpl());
    result.add(new com.obdalio.shoppingmode.DataBinderMapperImpl());
    result.add(new com.obdalio.uicomponent.DataBinderMapperImpl());
    result.add(new com.obdalio.uicompose.DataBinderMapperImpl());
    return result;
  }

  /**
   * Being a nested holder, its map is filled when getLayoutId first touches sKeys, not when the
   * outer class loads.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/fragment_unavailable_products_warning_0", com.obdalio.order.R.layout.fragment_unavailable_products_warning);
      sKeys.put("layout/item_unavailable_product_0", com.obdalio.order.R.layout.item_unavailable_product);
    }
  }

  /**
   * Holds sixteen entries keyed 0 to 15, each giving the property name for a local id.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(16);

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
      sKeys.put(10, "onClickListener");
      sKeys.put(11, "onSearchClick");
      sKeys.put(12, "sortOption");
      sKeys.put(13, "tabName");
      sKeys.put(14, "title");
      sKeys.put(15, "viewModel");
    }
  }
}
