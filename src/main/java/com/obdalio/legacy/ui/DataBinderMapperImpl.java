/*
 * Connects this module's layout resources to their data binding classes for androidx data binding.
 * getDataBinder turns a layout resource id into a dense local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against that layout's expected tag string
 * and constructs the matching BindingImpl. getLayoutId runs the other way, from tag string to
 * resource id, convertBrIdToString names this module's BR ids, and collectDependencies lists other
 * modules' mappers. All tables are static and filled once in static initializers, and the methods
 * here only read them.
 */
package com.obdalio.legacy.ui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdalio.legacy.ui.databinding.ProductsSelectFragmentBindingImpl;
import com.obdalio.legacy.ui.databinding.SelectProductsDialogProductRowBindingImpl;
import com.obdalio.legacy.ui.databinding.UserFeedbackActivityBindingImpl;
import com.obdalio.legacy.ui.databinding.ActivityOrderAftersalesBindingImpl;
import com.obdalio.legacy.ui.databinding.CutoffTimeActivityBindingImpl;
import com.obdalio.legacy.ui.databinding.FragmentAddToListBindingImpl;
import com.obdalio.sociallist.databinding.FragmentAddToSociallistBindingImpl;
import com.obdalio.legacy.ui.databinding.FragmentCutoffBindingImpl;
import com.obdalio.legacy.ui.databinding.FragmentOrderDetailWrapperBindingImpl;
import com.obdalio.legacy.ui.databinding.FragmentSelectIngredientsBindingImpl;
import com.obdalio.legacy.ui.databinding.FragmentThankyouBindingImpl;
import com.obdalio.legacy.ui.databinding.ItemSelectableProductIconBindingImpl;
import com.obdalio.legacy.ui.databinding.LayoutCheckoutButtonBindingImpl;
import com.obdalio.legacy.ui.databinding.PrefilledShoppingListBindingImpl;
import com.obdalio.legacy.ui.databinding.ProductTabNavigationBindingImpl;
import com.obdalio.legacy.ui.databinding.ProfilingActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout constants run densely from 1 to 16; none may be 0, since SparseIntArray.get
   * returns 0 for an unknown key and getDataBinder treats only values above 0 as layouts of this
   * module. Each value must be unique and have exactly one switch case.
   */
  private static final int LAYOUT_PRODUCTSSELECTFRAGMENT = 1;

  private static final int LAYOUT_SELECTPRODUCTSDIALOGPRODUCTROW = 2;

  private static final int LAYOUT_USERFEEDBACKACTIVITY = 3;

  private static final int LAYOUT_ACTIVITYORDERAFTERSALES = 4;

  private static final int LAYOUT_CUTOFFTIMEACTIVITY = 5;

  private static final int LAYOUT_FRAGMENTADDTOLIST = 6;

  private static final int LAYOUT_FRAGMENTADDTOSOCIALLIST = 7;

  private static final int LAYOUT_FRAGMENTCUTOFF = 8;

  private static final int LAYOUT_FRAGMENTORDERDETAILWRAPPER = 9;

  private static final int LAYOUT_FRAGMENTSELECTINGREDIENTS = 10;

  private static final int LAYOUT_FRAGMENTTHANKYOU = 11;

  private static final int LAYOUT_ITEMSELECTABLEPRODUCTICON = 12;

  private static final int LAYOUT_LAYOUTCHECKOUTBUTTON = 13;

  private static final int LAYOUT_PREFILLEDSHOPPINGLIST = 14;

  private static final int LAYOUT_PRODUCTTABNAVIGATION = 15;

  private static final int LAYOUT_PROFILINGACTIVITY = 16;

  /**
   * Maps an R.layout resource id to one of the local constants above; the initial capacity 16
   * matches the number of entries put in the static block. A layout missing from this table is
   * never bound here, even if it has a switch case.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    // Each R.layout id is a key once; putting the same key twice would keep only the later
    // constant. Adding a layout needs a new constant, an entry here, a switch case and a tag entry
    // in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.products_select_fragment, LAYOUT_PRODUCTSSELECTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_products_dialog_product_row, LAYOUT_SELECTPRODUCTSDIALOGPRODUCTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_feedback_activity, LAYOUT_USERFEEDBACKACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_aftersales, LAYOUT_ACTIVITYORDERAFTERSALES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cutoff_time_activity, LAYOUT_CUTOFFTIMEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_to_list, LAYOUT_FRAGMENTADDTOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_to_sociallist, LAYOUT_FRAGMENTADDTOSOCIALLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cutoff, LAYOUT_FRAGMENTCUTOFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_detail_wrapper, LAYOUT_FRAGMENTORDERDETAILWRAPPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_ingredients, LAYOUT_FRAGMENTSELECTINGREDIENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_thankyou, LAYOUT_FRAGMENTTHANKYOU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_selectable_product_icon, LAYOUT_ITEMSELECTABLEPRODUCTICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_checkout_button, LAYOUT_LAYOUTCHECKOUTBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prefilled_shopping_list, LAYOUT_PREFILLEDSHOPPINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_tab_navigation, LAYOUT_PRODUCTTABNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profiling_activity, LAYOUT_PROFILINGACTIVITY);
  }

  /**
   * Builds the binding for a single inflated root view. Example: layoutId R.layout.fragment_cutoff
   * gives local 8, the view's tag must equal "layout/fragment_cutoff_0", and a
   * FragmentCutoffBindingImpl is returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids registered in the static block pass; otherwise the view is never touched, so even a
    // null view with a foreign layout id returns null rather than failing.
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to belong here; a root view with no tag at
      // all is rejected with a RuntimeException before the switch.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with one exact string, calling equals on the literal. Any other
      // tag, including one for a different layout, throws IllegalArgumentException naming the
      // layout and the received tag. No case falls through, since each ends in return or throw.
      switch(localizedLayoutId) {
        case  LAYOUT_PRODUCTSSELECTFRAGMENT: {
          if ("layout/products_select_fragment_0".equals(tag)) {
            return new ProductsSelectFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for products_select_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTPRODUCTSDIALOGPRODUCTROW: {
          if ("layout/select_products_dialog_product_row_0".equals(tag)) {
            return new SelectProductsDialogProductRowBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for select_products_dialog_product_row is invalid. Received: " + tag);
        }
        case  LAYOUT_USERFEEDBACKACTIVITY: {
          if ("layout/user_feedback_activity_0".equals(tag)) {
            return new UserFeedbackActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for user_feedback_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERAFTERSALES: {
          if ("layout/activity_order_aftersales_0".equals(tag)) {
            return new ActivityOrderAftersalesBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_aftersales is invalid. Received: " + tag);
        }
        case  LAYOUT_CUTOFFTIMEACTIVITY: {
          if ("layout/cutoff_time_activity_0".equals(tag)) {
            return new CutoffTimeActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cutoff_time_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDTOLIST: {
          if ("layout/fragment_add_to_list_0".equals(tag)) {
            return new FragmentAddToListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_to_list is invalid. Received: " + tag);
        }
        // The binding class for this layout is imported from the sociallist databinding package
        // rather than legacy.ui.databinding, while the layout id and tag string still come from
        // this module.
        case  LAYOUT_FRAGMENTADDTOSOCIALLIST: {
          if ("layout/fragment_add_to_sociallist_0".equals(tag)) {
            return new FragmentAddToSociallistBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_to_sociallist is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCUTOFF: {
          if ("layout/fragment_cutoff_0".equals(tag)) {
            return new FragmentCutoffBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cutoff is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERDETAILWRAPPER: {
          if ("layout/fragment_order_detail_wrapper_0".equals(tag)) {
            return new FragmentOrderDetailWrapperBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_detail_wrapper is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTINGREDIENTS: {
          if ("layout/fragment_select_ingredients_0".equals(tag)) {
            return new FragmentSelectIngredientsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_ingredients is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTHANKYOU: {
          if ("layout/fragment_thankyou_0".equals(tag)) {
            return new FragmentThankyouBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_thankyou is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTABLEPRODUCTICON: {
          if ("layout/item_selectable_product_icon_0".equals(tag)) {
            return new ItemSelectableProductIconBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_selectable_product_icon is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCHECKOUTBUTTON: {
          if ("layout/layout_checkout_button_0".equals(tag)) {
            return new LayoutCheckoutButtonBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_checkout_button is invalid. Received: " + tag);
        }
        case  LAYOUT_PREFILLEDSHOPPINGLIST: {
          if ("layout/prefilled_shopping_list_0".equals(tag)) {
            return new PrefilledShoppingListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for prefilled_shopping_list is invalid. Received: " + tag);
        }
        case  LAYOUT_PRODUCTTABNAVIGATION: {
          if ("layout/product_tab_navigation_0".equals(tag)) {
            return new ProductTabNavigationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for product_tab_navigation is invalid. Received: " + tag);
        }
        // Last of the 16 cases; a new layout needs a case whose tag literal matches its
        // InnerLayoutIdLookup key character for character.
        case  LAYOUT_PROFILINGACTIVITY: {
          if ("layout/profiling_activity_0".equals(tag)) {
            return new ProfilingActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for profiling_activity is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids absent from INTERNAL_LAYOUT_ID_LOOKUP, because every registered
    // constant has a case that returns or throws.
    return null;
  }

  /**
   * Overload for layouts given as several root views, where only views[0] supplies the tag. The
   * switch has no cases, so the result is null in every case that does not throw: a null or empty
   * array, an unknown layout id, or a known id whose first view has a tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Checked first, so reading views[0] below cannot fail with an index error on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: turns a root view tag into its R.layout id, which
   * can then be passed back as layoutId. Example: "layout/fragment_thankyou_0" gives
   * R.layout.fragment_thankyou, while a null tag or any string not in InnerLayoutIdLookup gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Unboxing happens only after the null test below, so a missing key cannot throw a
    // NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name of a BR id in InnerBrLookup, for example 31 gives "config" and 29 gives
   * "viewModel"; ids outside 0 to 33 give null, which SparseArray.get returns for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list of fresh mapper instances on every call, one per other module, in the order
   * they are added; this mapper itself is not in the list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 56 matches the number of add calls below, so the list does not grow while being
    // filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(56);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.obdalio.agechecker.DataBinderMapperImpl());
    result.add(new com.obdalio.base.DataBinderMapperImpl());
    result.add(new com.obdalio.basketlegacy.DataBinderMapperImpl());
    result.add(new com.obdalio.checkout.DataBinderMapperImpl());
    result.add(new com.obdalio.configuration.DataBinderMapperImpl());
    result.add(new com.obdalio.contentpage.DataBinderMapperImpl());
    result.add(new com.obdalio.disclaimer.DataBinderMapperImpl());
    result.add(new com.obdalio.feature.amendorder.DataBinderMapperImpl());
    result.add(new com.obdalio.feature.barcodescanner.DataBinderMapperImpl());
    result.add(new com.obdalio.feature.basket.DataBinderMapperImpl());
    result.add(new com.obdalio.feature.checkout.DataBinderMapperImpl());
    result.add(new com.obdalio.feature.orders.DataBinderMapperImpl());
    result.add(new com.obdalio.feature.recipe.DataBinderMapperImpl());
    result.add(new com.obdalio.groceries.DataBinderMapperImpl());
    // The legacy services mapper is one of these; its own dependency list repeats several of the
    // modules here, such as base and network.
    result.add(new com.obdalio.legacy.services.DataBinderMapperImpl());
    result.add(new com.obdalio.legacy_uicomponent.DataBinderMapperImpl());
    result.add(new com.obdalio.libraries.checkout.DataBinderMapperImpl());
    result.add(new com.obdalio.libraries.l10n.DataBinderMapperImpl());
    result.add(new com.obdalio.libraries.resources.DataBinderMapperImpl());
    result.add(new com.obdalio.libraries.search.DataBinderMapperImpl());
    result.add(new com.obdalio.more.DataBinderMapperImpl());
    result.add(new com.obdalio.myjumbo.DataBinderMapperImpl());
    result.add(new com.obdalio.network.DataBinderMapperImpl());
    result.add(new com.obdalio.onboarding.DataBinderMapperImpl());
    result.add(new com.obdalio.onetrust.DataBinderMapperImpl());
    result.add(new com.obdalio.product.DataBinderMapperImpl());
    result.add(new com.obdalio.productdetail.DataBinderMapperImpl());
    result.add(new com.obdalio.promotions.DataBinderMapperImpl());
    result.add(new com.obdalio.search.DataBinderMapperImpl());
    result.add(new com.obdalio.service.contentpage.DataBinderMapperImpl());
    result.add(new com.obdalio.services.account.DataBinderMapperImpl());
    result.add(new com.obdalio.services.agechecker.DataBinderMapperImpl());
    result.add(new com.obdalio.services.basket.DataBinderMapperImpl());
    result.add(new com.obdalio.services.filter.DataBinderMapperImpl());
    result.add(new com.obdalio.services.lists.DataBinderMapperImpl());
    result.add(new com.obdalio.services.location.DataBinderMapperImpl());
    result.add(new com.obdalio.services.network.config.DataBinderMapperImpl());
    result.add(new com.obdalio.services.network.storage.DataBinderMapperImpl());
    result.add(new com.obdalio.services.notification.DataBinderMapperImpl());
    result.add(new com.obdalio.services.order.DataBinderMapperImpl());
    result.add(new com.obdalio.services.product.DataBinderMapperImpl());
    result.add(new com.obdalio.services.recipe.DataBinderMapperImpl());
    result.add(new com.obdalio.services.remoteconfig.DataBinderMapperImpl());
    result.add(new com.obdalio.services.settings.DataBinderMapperImpl());
    result.add(new com.obdalio.services.shoppingmode.DataBinderMapperImpl());
    result.add(new com.obdalio.services.store.DataBinderMapperImpl());
    result.add(new com.obdalio.settings.DataBinderMapperImpl());
    result.add(new com.obdalio.shoppingmode.DataBinderMapperImpl());
    result.add(new com.obdalio.sociallist.DataBinderMapperImpl());
    result.add(new com.obdalio.storage.DataBinderMapperImpl());
    result.add(new com.obdalio.sup.DataBinderMapperImpl());
    result.add(new com.obdalio.uicomponent.DataBinderMapperImpl());
    result.add(new com.obdalio.uicompose.DataBinderMapperImpl());
    result.add(new com.obdalio.usabilla.DataBinderMapperImpl());
    result.add(new com.obdalio.web.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds names for BR ids 0 to 33, keyed by the same numbers as the fields of
   * com.obdalio.legacy.ui.BR. The holder class, and with it this table, is initialized on the
   * first convertBrIdToString call.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(34);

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
      // These three entries mirror the last BR constants, so ids 31 to 33 resolve to names like
      // any other id.
      sKeys.put(31, "config");
      sKeys.put(32, "item");
      sKeys.put(33, "vm");
    }
  }

  /**
   * Tag-to-layout table read by getLayoutId and initialized on first use, like InnerBrLookup. Its
   * 16 keys must be exactly the strings the switch in getDataBinder compares against, or a tag
   * accepted here would be rejected there.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      sKeys.put("layout/products_select_fragment_0", com.obdalio.legacy.ui.R.layout.products_select_fragment);
      sKeys.put("layout/select_products_dialog_product_row_0", com.obdalio.legacy.ui.R.layout.select_products_dialog_product_row);
      sKeys.put("layout/user_feedback_activity_0", com.obdalio.legacy.ui.R.layout.user_feedback_activity);
      sKeys.put("layout/activity_order_aftersales_0", com.obdalio.legacy.ui.R.layout.activity_order_aftersales);
      sKeys.put("layout/cutoff_time_activity_0", com.obdalio.legacy.ui.R.layout.cutoff_time_activity);
      sKeys.put("layout/fragment_add_to_list_0", com.obdalio.legacy.ui.R.layout.fragment_add_to_list);
      sKeys.put("layout/fragment_add_to_sociallist_0", com.obdalio.legacy.ui.R.layout.fragment_add_to_sociallist);
      sKeys.put("layout/fragment_cutoff_0", com.obdalio.legacy.ui.R.layout.fragment_cutoff);
      sKeys.put("layout/fragment_order_detail_wrapper_0", com.obdalio.legacy.ui.R.layout.fragment_order_detail_wrapper);
      sKeys.put("layout/fragment_select_ingredients_0", com.obdalio.legacy.ui.R.layout.fragment_select_ingredients);
      sKeys.put("layout/fragment_thankyou_0", com.obdalio.legacy.ui.R.layout.fragment_thankyou);
      sKeys.put("layout/item_selectable_product_icon_0", com.obdalio.legacy.ui.R.layout.item_selectable_product_icon);
      sKeys.put("layout/layout_checkout_button_0", com.obdalio.legacy.ui.R.layout.layout_checkout_button);
      sKeys.put("layout/prefilled_shopping_list_0", com.obdalio.legacy.ui.R.layout.prefilled_shopping_list);
      sKeys.put("layout/product_tab_navigation_0", com.obdalio.legacy.ui.R.layout.product_tab_navigation);
      sKeys.put("layout/profiling_activity_0", com.obdalio.legacy.ui.R.layout.profiling_activity);
    }
  }
}
