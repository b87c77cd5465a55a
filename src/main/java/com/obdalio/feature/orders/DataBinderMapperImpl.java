/*
 * Maps this module's 25 layout resources to their generated binding classes for the androidx
 * data-binding runtime. getDataBinder turns an R.layout id into a local number from 1 to 25
 * through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the expected
 * "layout/<name>_0" string and constructs the matching binding class. getLayoutId goes the other
 * way, from tag to R.layout id, through InnerLayoutIdLookup. convertBrIdToString reads names from
 * InnerBrLookup, and collectDependencies lists the mappers of the other modules; every table is
 * static and filled once by a static initializer, so instances hold no state of their own.
 */
package com.obdalio.feature.orders;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdalio.feature.orders.databinding.EmptyOrderOverviewLayoutBindingImpl;
import com.obdalio.feature.orders.databinding.FragmentOrderDetailsBindingImpl;
import com.obdalio.feature.orders.databinding.FragmentOrderOverviewBindingImpl;
import com.obdalio.feature.orders.databinding.ItemOrderBindingImpl;
import com.obdalio.feature.orders.databinding.ItemOrderBtwDisclaimerBindingImpl;
import com.obdalio.feature.orders.databinding.ItemOrderButtonBindingImpl;
import com.obdalio.feature.orders.databinding.ItemOrderCardIconsBindingImpl;
import com.obdalio.feature.orders.databinding.ItemOrderDisabledCancelBindingImpl;
import com.obdalio.feature.orders.databinding.ItemOrderExtrasBindingImpl;
import com.obdalio.feature.orders.databinding.ItemOrderGenericBindingImpl;
import com.obdalio.feature.orders.databinding.ItemOrderNixDisclaimerBindingImpl;
import com.obdalio.feature.orders.databinding.ItemOrderPaymentMethodDisclaimerBindingImpl;
import com.obdalio.feature.orders.databinding.ItemOrderPlaceholderBindingImpl;
import com.obdalio.feature.orders.databinding.ItemOrderPriceDisclaimerBindingImpl;
import com.obdalio.feature.orders.databinding.ItemOrderPricesBindingImpl;
import com.obdalio.feature.orders.databinding.ItemOrderPricesSectionHeaderBindingImpl;
import com.obdalio.feature.orders.databinding.ItemOrderProductBindingImpl;
import com.obdalio.feature.orders.databinding.ItemOrderProductsBindingImpl;
import com.obdalio.feature.orders.databinding.ItemOrderReplacedProductsBindingImpl;
import com.obdalio.feature.orders.databinding.ItemOrderSectionHeaderBindingImpl;
import com.obdalio.feature.orders.databinding.ItemOrderStatusBindingImpl;
import com.obdalio.feature.orders.databinding.ItemOrderUnavailableProductBindingImpl;
import com.obdalio.feature.orders.databinding.ItemPricesInfoBindingImpl;
import com.obdalio.feature.orders.databinding.ItemPricesSubInfoBindingImpl;
import com.obdalio.feature.orders.databinding.ItemSuperchargeInfoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every lookup returns null or 0 for layouts and tags it does not know, which tells the
 * data-binding caller that this mapper has nothing for that input.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 25 with no gaps; 0 is never used because SparseIntArray.get
   * returns 0 for an absent key, and getDataBinder treats 0 as "not one of this module's layouts".
   */
  private static final int LAYOUT_EMPTYORDEROVERVIEWLAYOUT = 1;
  
  private static final int LAYOUT_FRAGMENTORDERDETAILS = 2;
  
  private static final int LAYOUT_FRAGMENTORDEROVERVIEW = 3;
  
  private static final int LAYOUT_ITEMORDER = 4;
  
  private static final int LAYOUT_ITEMORDERBTWDISCLAIMER = 5;
  
  private static final int LAYOUT_ITEMORDERBUTTON = 6;
  
  private static final int LAYOUT_ITEMORDERCARDICONS = 7;
  
  private static final int LAYOUT_ITEMORDERDISABLEDCANCEL = 8;
  
  private static final int LAYOUT_ITEMORDEREXTRAS = 9;
  
  private static final int LAYOUT_ITEMORDERGENERIC = 10;
  
  private static final int LAYOUT_ITEMORDERNIXDISCLAIMER = 11;
  
  private static final int LAYOUT_ITEMORDERPAYMENTMETHODDISCLAIMER = 12;
  
  private static final int LAYOUT_ITEMORDERPLACEHOLDER = 13;
  
  private static final int LAYOUT_ITEMORDERPRICEDISCLAIMER = 14;
  
  private static final int LAYOUT_ITEMORDERPRICES = 15;
  
  private static final int LAYOUT_ITEMORDERPRICESSECTIONHEADER = 16;
  
  private static final int LAYOUT_ITEMORDERPRODUCT = 17;
  
  private static final int LAYOUT_ITEMORDERPRODUCTS = 18;
  
  private static final int LAYOUT_ITEMORDERREPLACEDPRODUCTS = 19;
  
  private static final int LAYOUT_ITEMORDERSECTIONHEADER = 20;
  
  private static final int LAYOUT_ITEMORDERSTATUS = 21;
  
  private static final int LAYOUT_ITEMORDERUNAVAILABLEPRODUCT = 22;
  
  private static final int LAYOUT_ITEMPRICESINFO = 23;
  
  private static final int LAYOUT_ITEMPRICESSUBINFO = 24;
  
  private static final int LAYOUT_ITEMSUPERCHARGEINFO = 25;
  
  /**
   * Initial capacity 25 equals the number of put calls in the static block below; keys are
   * R.layout ids and values are the local numbers above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(25);
  
  static {
    // Adding a layout needs four edits kept in step: a new local constant, an entry here, a switch
    // case in getDataBinder, and a tag entry in InnerLayoutIdLookup; skipping this entry makes
    // getDataBinder return null for that layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_order_overview_layout, LAYOUT_EMPTYORDEROVERVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_details, LAYOUT_FRAGMENTORDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_overview, LAYOUT_FRAGMENTORDEROVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order, LAYOUT_ITEMORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_btw_disclaimer, LAYOUT_ITEMORDERBTWDISCLAIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_button, LAYOUT_ITEMORDERBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_card_icons, LAYOUT_ITEMORDERCARDICONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_disabled_cancel, LAYOUT_ITEMORDERDISABLEDCANCEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_extras, LAYOUT_ITEMORDEREXTRAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_generic, LAYOUT_ITEMORDERGENERIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_nix_disclaimer, LAYOUT_ITEMORDERNIXDISCLAIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_payment_method_disclaimer, LAYOUT_ITEMORDERPAYMENTMETHODDISCLAIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_placeholder, LAYOUT_ITEMORDERPLACEHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_price_disclaimer, LAYOUT_ITEMORDERPRICEDISCLAIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_prices, LAYOUT_ITEMORDERPRICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_prices_section_header, LAYOUT_ITEMORDERPRICESSECTIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_product, LAYOUT_ITEMORDERPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_products, LAYOUT_ITEMORDERPRODUCTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_replaced_products, LAYOUT_ITEMORDERREPLACEDPRODUCTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_section_header, LAYOUT_ITEMORDERSECTIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_status, LAYOUT_ITEMORDERSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_unavailable_product, LAYOUT_ITEMORDERUNAVAILABLEPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_prices_info, LAYOUT_ITEMPRICESINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_prices_sub_info, LAYOUT_ITEMPRICESSUBINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_supercharge_info, LAYOUT_ITEMSUPERCHARGEINFO);
  }
  
  /**
   * Builds the binding for a layout inflated as one root view; the switch turns the local number
   * into exactly one binding class, or throws if the view's tag disagrees.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // For example, item_order maps to 4 here, while any id absent from the table yields 0 and
    // falls straight through to the final return null without reading the view's tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong to this module, so foreign
      // layouts never trigger the exceptions below.
      Object tag = view.getTag();
      // A view without a tag cannot be matched to a layout variant, so it fails with
      // RuntimeException before any binding is constructed.
      if (tag == null)
        throw new RuntimeException("view must have a tag"); 
      // Cases run from 25 down to 2, and each one either returns a new binding or throws; only
      // case 1 leaves the switch, and default returns null for a number with no case, which the
      // lookup table never produces.
      switch (localizedLayoutId) {
        default:
          return null;
        // The literal is on the left of equals, so a tag of any type is compared without a cast; a
        // non-String tag, or the tag of another layout, fails the test and reaches the
        // IllegalArgumentException, which reports the received value.
        case 25:
          if ("layout/item_supercharge_info_0".equals(tag))
            return new ItemSuperchargeInfoBindingImpl(bindingComponent, view); 
          throw new IllegalArgumentException("The tag for item_supercharge_info is invalid. Received: " + tag);
        // item_prices_sub_info and item_prices_info (case 23) have distinct tags, and matching is
        // on the whole string, so one layout's tag never satisfies the other's case.
        case 24:
          if ("layout/item_prices_sub_info_0".equals(tag))
            return new ItemPricesSubInfoBindingImpl(bindingComponent, view); 
          throw new IllegalArgumentException("The tag for item_prices_sub_info is invalid. Received: " + tag);
        case 23:
          if ("layout/item_prices_info_0".equals(tag))
            return new ItemPricesInfoBindingImpl(bindingComponent, view); 
          throw new IllegalArgumentException("The tag for item_prices_info is invalid. Received: " + tag);
        case 22:
          if ("layout/item_order_unavailable_product_0".equals(tag))
            return new ItemOrderUnavailableProductBindingImpl(bindingComponent, view); 
          throw new IllegalArgumentException("The tag for item_order_unavailable_product is invalid. Received: " + tag);
        case 21:
          if ("layout/item_order_status_0".equals(tag))
            return new ItemOrderStatusBindingImpl(bindingComponent, view); 
          throw new IllegalArgumentException("The tag for item_order_status is invalid. Received: " + tag);
        case 20:
          if ("layout/item_order_section_header_0".equals(tag))
            return new ItemOrderSectionHeaderBindingImpl(bindingComponent, view); 
          throw new IllegalArgumentException("The tag for item_order_section_header is invalid. Received: " + tag);
        case 19:
          if ("layout/item_order_replaced_products_0".equals(tag))
            return new ItemOrderReplacedProductsBindingImpl(bindingComponent, view); 
          throw new IllegalArgumentException("The tag for item_order_replaced_products is invalid. Received: " + tag);
        // Case 18 expects "layout/item_order_products_0" and case 17 expects
        // "layout/item_order_product_0"; one letter separates them, and equals keeps them apart.
        case 18:
          if ("layout/item_order_products_0".equals(tag))
            return new ItemOrderProductsBindingImpl(bindingComponent, view); 
          throw new IllegalArgumentException("The tag for item_order_products is invalid. Received: " + tag);
        case 17:
          if ("layout/item_order_product_0".equals(tag))
            return new ItemOrderProductBindingImpl(bindingComponent, view); 
          throw new IllegalArgumentException("The tag for item_order_product is invalid. Received: " + tag);
        case 16:
          if ("layout/item_order_prices_section_header_0".equals(tag))
            return new ItemOrderPricesSectionHeaderBindingImpl(bindingComponent, view); 
          throw new IllegalArgumentException("The tag for item_order_prices_section_header is invalid. Received: " + tag);
        case 15:
          if ("layout/item_order_prices_0".equals(tag))
            return new ItemOrderPricesBindingImpl(bindingComponent, view); 
          throw new IllegalArgumentException("The tag for item_order_prices is invalid. Received: " + tag);
        case 14:
          if ("layout/item_order_price_disclaimer_0".equals(tag))
            return new ItemOrderPriceDisclaimerBindingImpl(bindingComponent, view); 
          throw new IllegalArgumentException("The tag for item_order_price_disclaimer is invalid. Received: " + tag);
        case 13:
          if ("layout/item_order_placeholder_0".equals(tag))
            return new ItemOrderPlaceholderBindingImpl(bindingComponent, view); 
          throw new IllegalArgumentException("The tag for item_order_placeholder is invalid. Received: " + tag);
        case 12:
          if ("layout/item_order_payment_method_disclaimer_0".equals(tag))
            return new ItemOrderPaymentMethodDisclaimerBindingImpl(bindingComponent, view); 
          throw new IllegalArgumentException("The tag for item_order_payment_method_disclaimer is invalid. Received: " + tag);
        case 11:
          if ("layout/item_order_nix_disclaimer_0".equals(tag))
            return new ItemOrderNixDisclaimerBindingImpl(bindingComponent, view); 
          throw new IllegalArgumentException("The tag for item_order_nix_disclaimer is invalid. Received: " + tag);
        case 10:
          if ("layout/item_order_generic_0".equals(tag))
            return new ItemOrderGenericBindingImpl(bindingComponent, view); 
          throw new IllegalArgumentException("The tag for item_order_generic is invalid. Received: " + tag);
        case 9:
          if ("layout/item_order_extras_0".equals(tag))
            return new ItemOrderExtrasBindingImpl(bindingComponent, view); 
          throw new IllegalArgumentException("The tag for item_order_extras is invalid. Received: " + tag);
        case 8:
          if ("layout/item_order_disabled_cancel_0".equals(tag))
            return new ItemOrderDisabledCancelBindingImpl(bindingComponent, view); 
          throw new IllegalArgumentException("The tag for item_order_disabled_cancel is invalid. Received: " + tag);
        case 7:
          if ("layout/item_order_card_icons_0".equals(tag))
            return new ItemOrderCardIconsBindingImpl(bindingComponent, view); 
          throw new IllegalArgumentException("The tag for item_order_card_icons is invalid. Received: " + tag);
        case 6:
          if ("layout/item_order_button_0".equals(tag))
            return new ItemOrderButtonBindingImpl(bindingComponent, view); 
          throw new IllegalArgumentException("The tag for item_order_button is invalid. Received: " + tag);
        case 5:
          if ("layout/item_order_btw_disclaimer_0".equals(tag))
            return new ItemOrderBtwDisclaimerBindingImpl(bindingComponent, view); 
          throw new IllegalArgumentException("The tag for item_order_btw_disclaimer is invalid. Received: " + tag);
        // Case 4 accepts only "layout/item_order_0" exactly; longer tags that start with the same
        // prefix, such as "layout/item_order_button_0", fall through to the exception rather than
        // building an ItemOrderBindingImpl.
        case 4:
          if ("layout/item_order_0".equals(tag))
            return new ItemOrderBindingImpl(bindingComponent, view); 
          throw new IllegalArgumentException("The tag for item_order is invalid. Received: " + tag);
        case 3:
          if ("layout/fragment_order_overview_0".equals(tag))
            return new FragmentOrderOverviewBindingImpl(bindingComponent, view); 
          throw new IllegalArgumentException("The tag for fragment_order_overview is invalid. Received: " + tag);
        // The two fragment layouts, cases 2 and 3, follow the same tag check as the list items, so
        // a fragment whose root view carries the wrong tag throws at bind time.
        case 2:
          if ("layout/fragment_order_details_0".equals(tag))
            return new FragmentOrderDetailsBindingImpl(bindingComponent, view); 
          throw new IllegalArgumentException("The tag for fragment_order_details is invalid. Received: " + tag);
        // Case 1 only breaks out of the switch; its tag check and construction are the statements
        // right after it, so they run for empty_order_overview_layout alone.
        case 1:
          break;
      } 
      // This is reached only when localizedLayoutId is 1, since every other case has already
      // returned or thrown.
      if ("layout/empty_order_overview_layout_0".equals(tag))
        return new EmptyOrderOverviewLayoutBindingImpl(bindingComponent, view); 
      throw new IllegalArgumentException("The tag for empty_order_overview_layout is invalid. Received: " + tag);
    } 
    // Reached when INTERNAL_LAYOUT_ID_LOOKUP gave 0, meaning the layout id belongs to no layout of
    // this module.
    return null;
  }
  
  /**
   * Handles the overload for several root views: it checks views[0]'s tag only when the array is
   * non-null, non-empty and the layout is one of this module's, and it returns null in every path,
   * so it never yields a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // The conditions short-circuit left to right, so a null or empty array, or an unknown layout
    // id, skips the tag read entirely.
    if (views != null && views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && 
      views[0].getTag() == null)
      throw new RuntimeException("view must have a tag"); 
    return null;
  }
  
  /**
   * Reverse lookup from a view tag to the R.layout id; for example "layout/item_order_0" yields
   * R.layout.item_order, while a null tag or an unknown tag both give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check comes first so that a null tag returns 0 without reaching the table.
    if (tag == null)
      return 0; 
    // The first access here runs InnerLayoutIdLookup's static initializer, because Java
    // initializes a nested class only on first use; later calls are plain HashMap lookups.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A null from the map means the tag names no layout of this module; it is turned into 0 so
    // callers get the same "not found" value that the R.layout side uses.
    return (tmpVal == null) ? 0 : tmpVal.intValue();
  }
  
  /**
   * Returns the property name stored in InnerBrLookup for localId, for example 18 gives "title";
   * ids outside 0 to 20 return null, because SparseArray.get returns null for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }
  
  /**
   * Builds a new list on every call; its capacity of 21 equals the number of add calls, one for
   * the androidx base adapters mapper and twenty for other modules of the program, and ArrayList
   * keeps them in the order added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(21);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.obdalio.base.DataBinderMapperImpl());
    result.add(new com.obdalio.basketlegacy.DataBinderMapperImpl());
    result.add(new com.obdalio.checkout.DataBinderMapperImpl());
    result.add(new com.obdalio.disclaimer.DataBinderMapperImpl());
    result.add(new com.obdalio.legacy.services.DataBinderMapperImpl());
    result.add(new com.obdalio.libraries.checkout.DataBinderMapperImpl());
    result.add(new com.obdalio.libraries.l10n.DataBinderMapperImpl());
    result.add(new com.obdalio.libraries.resources.DataBinderMapperImpl());
    result.add(new com.obdalio.network.DataBinderMapperImpl());
    result.add(new com.obdalio.order.DataBinderMapperImpl());
    result.add(new com.obdalio.product.DataBinderMapperImpl());
    result.add(new com.obdalio.service.contentpage.DataBinderMapperImpl());
    result.add(new com.obdalio.services.account.DataBinderMapperImpl());
    result.add(new com.obdalio.services.order.DataBinderMapperImpl());
    result.add(new com.obdalio.services.product.DataBinderMapperImpl());
    result.add(new com.obdalio.services.remoteconfig.DataBinderMapperImpl());
    result.add(new com.obdalio.services.service.DataBinderMapperImpl());
    result.add(new com.obdalio.services.store.DataBinderMapperImpl());
    result.add(new com.obdalio.uicomponent.DataBinderMapperImpl());
    result.add(new com.obdalio.uicompose.DataBinderMapperImpl());
    return result;
  }
  
  /**
   * Holds the same 25 tag strings that getDataBinder compares against, each paired with its
   * R.layout id; renaming a layout means changing the string here and in the switch together, or
   * getLayoutId and getDataBinder will disagree.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 25 matches the entry count; keys are full tag strings, so lookup needs an exact
     * match including the "layout/" prefix and "_0" suffix.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(25);
    
    static {
      sKeys.put("layout/empty_order_overview_layout_0", R.layout.empty_order_overview_layout);
      sKeys.put("layout/fragment_order_details_0", R.layout.fragment_order_details);
      sKeys.put("layout/fragment_order_overview_0", R.layout.fragment_order_overview);
      sKeys.put("layout/item_order_0", R.layout.item_order);
      sKeys.put("layout/item_order_btw_disclaimer_0", R.layout.item_order_btw_disclaimer);
      sKeys.put("layout/item_order_button_0", R.layout.item_order_button);
      sKeys.put("layout/item_order_card_icons_0", R.layout.item_order_card_icons);
      sKeys.put("layout/item_order_disabled_cancel_0", R.layout.item_order_disabled_cancel);
      sKeys.put("layout/item_order_extras_0", R.layout.item_order_extras);
      sKeys.put("layout/item_order_generic_0", R.layout.item_order_generic);
      sKeys.put("layout/item_order_nix_disclaimer_0", R.layout.item_order_nix_disclaimer);
      sKeys.put("layout/item_order_payment_method_disclaimer_0", R.layout.item_order_payment_method_disclaimer);
      sKeys.put("layout/item_order_placeholder_0", R.layout.item_order_placeholder);
      sKeys.put("layout/item_order_price_disclaimer_0", R.layout.item_order_price_disclaimer);
      sKeys.put("layout/item_order_prices_0", R.layout.item_order_prices);
      sKeys.put("layout/item_order_prices_section_header_0", R.layout.item_order_prices_section_header);
      sKeys.put("layout/item_order_product_0", R.layout.item_order_product);
      sKeys.put("layout/item_order_products_0", R.layout.item_order_products);
      sKeys.put("layout/item_order_replaced_products_0", R.layout.item_order_replaced_products);
      sKeys.put("layout/item_order_section_header_0", R.layout.item_order_section_header);
      sKeys.put("layout/item_order_status_0", R.layout.item_order_status);
      sKeys.put("layout/item_order_unavailable_product_0", R.layout.item_order_unavailable_product);
      sKeys.put("layout/item_prices_info_0", R.layout.item_prices_info);
      sKeys.put("layout/item_prices_sub_info_0", R.layout.item_prices_sub_info);
      sKeys.put("layout/item_supercharge_info_0", R.layout.item_supercharge_info);
    }
  }
  
  /**
   * Id-to-name table read only by convertBrIdToString; built lazily on first use, like
   * InnerLayoutIdLookup.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 21 equals the number of entries below, keyed by the consecutive ids 0 to 20.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(21);
    
    static {
      // Each id from 0 to 20 has exactly one name and none repeats, so this table gives one name
      // per id in that range.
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
      sKeys.put(13, "onNavigateToOnlineOrdering");
      sKeys.put(14, "onNavigateToStartOrdering");
      sKeys.put(15, "onSearchClick");
      sKeys.put(16, "sortOption");
      sKeys.put(17, "tabName");
      sKeys.put(18, "title");
      sKeys.put(19, "viewModel");
      sKeys.put(20, "withPadding");
    }
  }
}
