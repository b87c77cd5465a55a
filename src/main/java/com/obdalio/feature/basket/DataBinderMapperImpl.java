/*
 * Connects this module's layout resources to the binding classes that bind them, for the androidx
 * data binding library. A static table turns each resource layout id into a small local code.
 * getDataBinder switches on that code, checks the root view's tag and builds the matching binding.
 * getLayoutId runs the reverse path from a tag string to a resource id, and convertBrIdToString
 * gives names for bindable variable ids. collectDependencies lists the mappers of other modules so
 * that layouts this class does not know can be resolved there; all lookup tables are filled once
 * in static initializers and only read afterwards.
 */
package com.obdalio.feature.basket;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdalio.feature.basket.databinding.BottomSheetAssignCategoryBindingImpl;
import com.obdalio.feature.basket.databinding.BottomSheetCategoryLocationBindingImpl;
import com.obdalio.feature.basket.databinding.BottomSheetChangeSortingBindingImpl;
import com.obdalio.feature.basket.databinding.BottomSheetEditVagueTermBindingImpl;
import com.obdalio.feature.basket.databinding.BottomSheetMenuBindingImpl;
import com.obdalio.feature.basket.databinding.FragmentBasketBindingImpl;
import com.obdalio.feature.basket.databinding.FragmentImportBasketBindingImpl;
import com.obdalio.feature.basket.databinding.FragmentInStoreBasketBindingImpl;
import com.obdalio.feature.basket.databinding.FragmentUnavailableProductsBindingImpl;
import com.obdalio.feature.basket.databinding.GroceryListSuggestionsViewBindingImpl;
import com.obdalio.feature.basket.databinding.ItemImportBasketBindingImpl;
import com.obdalio.feature.basket.databinding.ItemUnavailableProductDialogBindingImpl;
import com.obdalio.feature.basket.databinding.ListitemBasketVagueTermBindingImpl;
import com.obdalio.feature.basket.databinding.ListitemBottomSheetCategoryBindingImpl;
import com.obdalio.feature.basket.databinding.ListitemGroceryListEmptyStateBindingImpl;
import com.obdalio.feature.basket.databinding.ListitemGroceryListProductBindingImpl;
import com.obdalio.feature.basket.databinding.ListitemGroceryListStoreBindingImpl;
import com.obdalio.feature.basket.databinding.ListitemGroceryListSuggestionHeaderBindingImpl;
import com.obdalio.feature.basket.databinding.ListitemGroceryListVagueTermBindingImpl;
import com.obdalio.feature.basket.databinding.FragmentSelectOrderBindingImpl;
import com.obdalio.feature.basket.databinding.ListitemOpenOrderBindingImpl;
import com.obdalio.feature.basket.databinding.ListitemSelectOpenOrderBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each lookup method answers with null or 0 when the layout, tag or id is not one of its own, so a
 * caller holding several mappers can treat that answer as a miss and try the next one.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  
  /**
   * Local codes run from 1 to 22 with no gaps. 0 is left unused because SparseIntArray.get returns
   * 0 for a missing key, so a code of 0 can only mean that the layout does not belong to this
   * module.
   */
  private static final int LAYOUT_BOTTOMSHEETASSIGNCATEGORY = 1;

  private static final int LAYOUT_BOTTOMSHEETCATEGORYLOCATION = 2;

  private static final int LAYOUT_BOTTOMSHEETCHANGESORTING = 3;

  private static final int LAYOUT_BOTTOMSHEETEDITVAGUETERM = 4;

  private static final int LAYOUT_BOTTOMSHEETMENU = 5;

  private static final int LAYOUT_FRAGMENTBASKET = 6;

  private static final int LAYOUT_FRAGMENTIMPORTBASKET = 7;

  private static final int LAYOUT_FRAGMENTINSTOREBASKET = 8;

  private static final int LAYOUT_FRAGMENTUNAVAILABLEPRODUCTS = 9;

  private static final int LAYOUT_GROCERYLISTSUGGESTIONSVIEW = 10;

  private static final int LAYOUT_ITEMIMPORTBASKET = 11;

  private static final int LAYOUT_ITEMUNAVAILABLEPRODUCTDIALOG = 12;

  private static final int LAYOUT_LISTITEMBASKETVAGUETERM = 13;

  private static final int LAYOUT_LISTITEMBOTTOMSHEETCATEGORY = 14;

  private static final int LAYOUT_LISTITEMGROCERYLISTEMPTYSTATE = 15;

  private static final int LAYOUT_LISTITEMGROCERYLISTPRODUCT = 16;

  private static final int LAYOUT_LISTITEMGROCERYLISTSTORE = 17;

  private static final int LAYOUT_LISTITEMGROCERYLISTSUGGESTIONHEADER = 18;

  private static final int LAYOUT_LISTITEMGROCERYLISTVAGUETERM = 19;

  /**
   * Codes 20 to 22 follow the first run of 1 to 19. Adding a layout needs four things kept in
   * step: a new unique positive code, an entry in the lookup table, a switch case in getDataBinder
   * and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_FRAGMENTSELECTORDER = 20;

  private static final int LAYOUT_LISTITEMOPENORDER = 21;

  private static final int LAYOUT_LISTITEMSELECTOPENORDER = 22;

  /**
   * Keyed by R.layout resource id and valued by local code; the initial capacity of 22 equals the
   * number of entries put below, so filling it needs no growth.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(22);

  static {
    // Runs once when the class initializes, so the table is complete before any method reads it;
    // nothing writes to it after this block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_assign_category, LAYOUT_BOTTOMSHEETASSIGNCATEGORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_category_location, LAYOUT_BOTTOMSHEETCATEGORYLOCATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_change_sorting, LAYOUT_BOTTOMSHEETCHANGESORTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_edit_vague_term, LAYOUT_BOTTOMSHEETEDITVAGUETERM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_menu, LAYOUT_BOTTOMSHEETMENU);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_basket, LAYOUT_FRAGMENTBASKET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_import_basket, LAYOUT_FRAGMENTIMPORTBASKET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_in_store_basket, LAYOUT_FRAGMENTINSTOREBASKET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_unavailable_products, LAYOUT_FRAGMENTUNAVAILABLEPRODUCTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.grocery_list_suggestions_view, LAYOUT_GROCERYLISTSUGGESTIONSVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_import_basket, LAYOUT_ITEMIMPORTBASKET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_unavailable_product_dialog, LAYOUT_ITEMUNAVAILABLEPRODUCTDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listitem_basket_vague_term, LAYOUT_LISTITEMBASKETVAGUETERM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listitem_bottom_sheet_category, LAYOUT_LISTITEMBOTTOMSHEETCATEGORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listitem_grocery_list_empty_state, LAYOUT_LISTITEMGROCERYLISTEMPTYSTATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listitem_grocery_list_product, LAYOUT_LISTITEMGROCERYLISTPRODUCT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listitem_grocery_list_store, LAYOUT_LISTITEMGROCERYLISTSTORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listitem_grocery_list_suggestion_header, LAYOUT_LISTITEMGROCERYLISTSUGGESTIONHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listitem_grocery_list_vague_term, LAYOUT_LISTITEMGROCERYLISTVAGUETERM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_order, LAYOUT_FRAGMENTSELECTORDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listitem_open_order, LAYOUT_LISTITEMOPENORDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listitem_select_open_order, LAYOUT_LISTITEMSELECTOPENORDER);
      }
  
  /**
   * Resolves a single-root layout. For example, R.layout.fragment_basket maps to 6, and the switch
   * takes case LAYOUT_FRAGMENTBASKET. The tag "layout/fragment_basket_0" matches, and a new
   * FragmentBasketBindingImpl is returned over the given view. A layout id from another module
   * maps to 0, skips the whole block and returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id with no entry yields 0 here instead of throwing, and the test below treats that
    // 0 as a miss.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for this module's layouts, so an untagged view of a foreign layout
      // never reaches the throw below.
      final Object tag = view.getTag();
      // A tagged root view is required. A null tag throws RuntimeException before any binding is
      // built, and there is no fallback.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each of the 22 codes has its own case, and each case compares against one exact tag
      // string. The switch has no default, so a positive code without a case would drop through to
      // return null.
      switch(localizedLayoutId) {
        case  LAYOUT_BOTTOMSHEETASSIGNCATEGORY: {
          // equals is called on the literal, so a tag of any non-String type fails the match and
          // reaches the throw, which quotes the received tag in its message.
          if ("layout/bottom_sheet_assign_category_0".equals(tag)) {
            return new BottomSheetAssignCategoryBindingImpl(component, view);
          }
          // A known layout with the wrong tag counts as an error, not a miss. It throws instead of
          // returning null, so no other mapper gets a chance to handle it.
          throw new IllegalArgumentException("The tag for bottom_sheet_assign_category is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETCATEGORYLOCATION: {
          if ("layout/bottom_sheet_category_location_0".equals(tag)) {
            return new BottomSheetCategoryLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_category_location is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETCHANGESORTING: {
          if ("layout/bottom_sheet_change_sorting_0".equals(tag)) {
            return new BottomSheetChangeSortingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_change_sorting is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETEDITVAGUETERM: {
          if ("layout/bottom_sheet_edit_vague_term_0".equals(tag)) {
            return new BottomSheetEditVagueTermBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_edit_vague_term is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETMENU: {
          if ("layout/bottom_sheet_menu_0".equals(tag)) {
            return new BottomSheetMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBASKET: {
          if ("layout/fragment_basket_0".equals(tag)) {
            return new FragmentBasketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_basket is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIMPORTBASKET: {
          if ("layout/fragment_import_basket_0".equals(tag)) {
            return new FragmentImportBasketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_import_basket is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINSTOREBASKET: {
          if ("layout/fragment_in_store_basket_0".equals(tag)) {
            return new FragmentInStoreBasketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_in_store_basket is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUNAVAILABLEPRODUCTS: {
          if ("layout/fragment_unavailable_products_0".equals(tag)) {
            return new FragmentUnavailableProductsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_unavailable_products is invalid. Received: " + tag);
        }
        case  LAYOUT_GROCERYLISTSUGGESTIONSVIEW: {
          if ("layout/grocery_list_suggestions_view_0".equals(tag)) {
            return new GroceryListSuggestionsViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for grocery_list_suggestions_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMPORTBASKET: {
          if ("layout/item_import_basket_0".equals(tag)) {
            return new ItemImportBasketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_import_basket is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUNAVAILABLEPRODUCTDIALOG: {
          if ("layout/item_unavailable_product_dialog_0".equals(tag)) {
            return new ItemUnavailableProductDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_unavailable_product_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMBASKETVAGUETERM: {
          if ("layout/listitem_basket_vague_term_0".equals(tag)) {
            return new ListitemBasketVagueTermBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for listitem_basket_vague_term is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMBOTTOMSHEETCATEGORY: {
          if ("layout/listitem_bottom_sheet_category_0".equals(tag)) {
            return new ListitemBottomSheetCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for listitem_bottom_sheet_category is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMGROCERYLISTEMPTYSTATE: {
          if ("layout/listitem_grocery_list_empty_state_0".equals(tag)) {
            return new ListitemGroceryListEmptyStateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for listitem_grocery_list_empty_state is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMGROCERYLISTPRODUCT: {
          if ("layout/listitem_grocery_list_product_0".equals(tag)) {
            return new ListitemGroceryListProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for listitem_grocery_list_product is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMGROCERYLISTSTORE: {
          if ("layout/listitem_grocery_list_store_0".equals(tag)) {
            return new ListitemGroceryListStoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for listitem_grocery_list_store is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMGROCERYLISTSUGGESTIONHEADER: {
          if ("layout/listitem_grocery_list_suggestion_header_0".equals(tag)) {
            return new ListitemGroceryListSuggestionHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for listitem_grocery_list_suggestion_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMGROCERYLISTVAGUETERM: {
          if ("layout/listitem_grocery_list_vague_term_0".equals(tag)) {
            return new ListitemGroceryListVagueTermBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for listitem_grocery_list_vague_term is invalid. Received: " + tag);
        }
        // The codes 20 to 22 close the switch just as they close the constant list. Case order
        // does not change which branch runs, because every code is distinct.
        case  LAYOUT_FRAGMENTSELECTORDER: {
          if ("layout/fragment_select_order_0".equals(tag)) {
            return new FragmentSelectOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_order is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMOPENORDER: {
          if ("layout/listitem_open_order_0".equals(tag)) {
            return new ListitemOpenOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for listitem_open_order is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMSELECTOPENORDER: {
          if ("layout/listitem_select_open_order_0".equals(tag)) {
            return new ListitemSelectOpenOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for listitem_select_open_order is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids that have no local code, because every case either returns or
    // throws.
    return null;
  }

  /**
   * Multi-root variant of the lookup. A null or empty array returns null at once, so views[0] is
   * read only when at least one view exists. For one of this module's layouts the first view must
   * still carry a tag, or RuntimeException is thrown. After that check the method returns null for
   * every layout, because no binding is built here from several roots.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the remaining views are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root tag string to its R.layout id. A null tag returns 0 without
   * touching the map. An unknown string, such as a tag from another module or one whose suffix is
   * not _0, also returns 0, because HashMap.get yields null and the ternary maps that null to 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup runs its static initializer, so the string table is
    // built only when this method is first needed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so the null test must come before
    // the value is unboxed to int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a bindable variable id into its name: for example, 18 gives "viewModel" and 0 gives
   * "_all". Ids outside 0 to 19 return null, because SparseArray.get returns null for a missing
   * key, and no default string is put in its place.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 28 matches the 28 mappers added below. Each call builds new mapper
    // instances, and they appear in the list in the order they are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(28);
    // The androidx base adapters mapper comes first. Every entry after it belongs to one of this
    // application's other modules, and each supplies its own layouts and binding classes.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.obdalio.base.DataBinderMapperImpl());
    result.add(new com.obdalio.basketlegacy.DataBinderMapperImpl());
    result.add(new com.obdalio.checkout.DataBinderMapperImpl());
    result.add(new com.obdalio.configuration.DataBinderMapperImpl());
    result.add(new com.obdalio.disclaimer.DataBinderMapperImpl());
    result.add(new com.obdalio.legacy.services.DataBinderMapperImpl());
    result.add(new com.obdalio.legacy_uicomponent.DataBinderMapperImpl());
    result.add(new com.obdalio.libraries.checkout.DataBinderMapperImpl());
    result.add(new com.obdalio.libraries.l10n.DataBinderMapperImpl());
    result.add(new com.obdalio.libraries.resources.DataBinderMapperImpl());
    result.add(new com.obdalio.libraries.search.DataBinderMapperImpl());
    result.add(new com.obdalio.network.DataBinderMapperImpl());
    result.add(new com.obdalio.product.DataBinderMapperImpl());
    result.add(new com.obdalio.services.account.DataBinderMapperImpl());
    result.add(new com.obdalio.services.basket.DataBinderMapperImpl());
    result.add(new com.obdalio.services.lists.DataBinderMapperImpl());
    result.add(new com.obdalio.services.order.DataBinderMapperImpl());
    result.add(new com.obdalio.services.product.DataBinderMapperImpl());
    result.add(new com.obdalio.services.remoteconfig.DataBinderMapperImpl());
    result.add(new com.obdalio.services.shoppingmode.DataBinderMapperImpl());
    result.add(new com.obdalio.services.sponsored.DataBinderMapperImpl());
    result.add(new com.obdalio.services.store.DataBinderMapperImpl());
    result.add(new com.obdalio.shoppingmode.DataBinderMapperImpl());
    result.add(new com.obdalio.storage.DataBinderMapperImpl());
    result.add(new com.obdalio.uicomponent.DataBinderMapperImpl());
    result.add(new com.obdalio.uicompose.DataBinderMapperImpl());
    result.add(new com.myjumbo.myapplication.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the variable-name table. As a nested static class it is initialized on the first
   * use of sKeys, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Holds 20 names under keys 0 to 19 with no gaps; the capacity of 20 equals the entry count.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(20);

    static {
      // Key 0 is the data binding library's _all id, which refers to every bindable property at
      // once rather than to a single one.
      sKeys.put(0, "_all");
      sKeys.put(1, "availability");
      sKeys.put(2, "bottomSheetViewModel");
      sKeys.put(3, "centered");
      sKeys.put(4, "emptyListResourceId");
      sKeys.put(5, "filterGroup");
      sKeys.put(6, "filterItem");
      sKeys.put(7, "icon");
      sKeys.put(8, "isBarcodeVisible");
      sKeys.put(9, "isEmptyStateVisible");
      sKeys.put(10, "isLoading");
      sKeys.put(11, "isVisible");
      sKeys.put(12, "onBarcodeClick");
      sKeys.put(13, "onClickListener");
      sKeys.put(14, "onSearchClick");
      sKeys.put(15, "sortOption");
      sKeys.put(16, "tabName");
      sKeys.put(17, "title");
      sKeys.put(18, "viewModel");
      sKeys.put(19, "withPadding");
    }
  }

  /**
   * Inverse of the tag checks in getDataBinder. Every tag string compared there appears here as a
   * key with its matching R.layout id, so both must change together when a layout is added or
   * renamed. A requested capacity of 22 rounds up to 32 buckets, and with the default load factor
   * of 0.75 that allows 24 entries before any resize.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(22);

    static {
      // Keys are the exact "layout/<name>_0" strings, so lookups must match in full and in case;
      // no prefix or suffix matching takes place.
      sKeys.put("layout/bottom_sheet_assign_category_0", R.layout.bottom_sheet_assign_category);
      sKeys.put("layout/bottom_sheet_category_location_0", R.layout.bottom_sheet_category_location);
      sKeys.put("layout/bottom_sheet_change_sorting_0", R.layout.bottom_sheet_change_sorting);
      sKeys.put("layout/bottom_sheet_edit_vague_term_0", R.layout.bottom_sheet_edit_vague_term);
      sKeys.put("layout/bottom_sheet_menu_0", R.layout.bottom_sheet_menu);
      sKeys.put("layout/fragment_basket_0", R.layout.fragment_basket);
      sKeys.put("layout/fragment_import_basket_0", R.layout.fragment_import_basket);
      sKeys.put("layout/fragment_in_store_basket_0", R.layout.fragment_in_store_basket);
      sKeys.put("layout/fragment_unavailable_products_0", R.layout.fragment_unavailable_products);
      sKeys.put("layout/grocery_list_suggestions_view_0", R.layout.grocery_list_suggestions_view);
      sKeys.put("layout/item_import_basket_0", R.layout.item_import_basket);
      sKeys.put("layout/item_unavailable_product_dialog_0", R.layout.item_unavailable_product_dialog);
      sKeys.put("layout/listitem_basket_vague_term_0", R.layout.listitem_basket_vague_term);
      sKeys.put("layout/listitem_bottom_sheet_category_0", R.layout.listitem_bottom_sheet_category);
      sKeys.put("layout/listitem_grocery_list_empty_state_0", R.layout.listitem_grocery_list_empty_state);
      sKeys.put("layout/listitem_grocery_list_product_0", R.layout.listitem_grocery_list_product);
      sKeys.put("layout/listitem_grocery_list_store_0", R.layout.listitem_grocery_list_store);
      sKeys.put("layout/listitem_grocery_list_suggestion_header_0", R.layout.listitem_grocery_list_suggestion_header);
      sKeys.put("layout/listitem_grocery_list_vague_term_0", R.layout.listitem_grocery_list_vague_term);
      sKeys.put("layout/fragment_select_order_0", R.layout.fragment_select_order);
      sKeys.put("layout/listitem_open_order_0", R.layout.listitem_open_order);
      // Last of the 22 entries; its key must match the literal in the
      // LAYOUT_LISTITEMSELECTOPENORDER case, or getLayoutId and getDataBinder would disagree about
      // this layout.
      sKeys.put("layout/listitem_select_open_order_0", R.layout.listitem_select_open_order);
    }
  }
}
