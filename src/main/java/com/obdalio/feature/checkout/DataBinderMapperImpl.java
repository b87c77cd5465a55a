/*
 * Maps this module's layout resources to the binding classes that bind them. getDataBinder turns a
 * layout resource id into a small local id through INTERNAL_LAYOUT_ID_LOOKUP, checks the root
 * view's tag and builds the matching BindingImpl. getLayoutId and convertBrIdToString do the
 * reverse lookups, tag string to layout id and property id to name, from two nested static tables.
 * collectDependencies lists the mappers of other modules so that layouts not listed here can still
 * be resolved elsewhere.
 */
package com.obdalio.feature.checkout;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdalio.feature.checkout.databinding.FragmentRemindMeBindingImpl;
import com.obdalio.feature.checkout.databinding.ActivityCheckoutBindingImpl;
import com.obdalio.feature.checkout.databinding.ActivityAmendOrderWarningBindingImpl;
import com.obdalio.feature.checkout.databinding.ActivityTimeSlotSelectionBindingImpl;
import com.obdalio.feature.checkout.databinding.ActivityUnavailableProductsBindingImpl;
import com.obdalio.feature.checkout.databinding.FragmentAmendOrderBindingImpl;
import com.obdalio.feature.checkout.databinding.FragmentDateOfBirthSelectionBindingImpl;
import com.obdalio.feature.checkout.databinding.FragmentExceedingProductsBindingImpl;
import com.obdalio.feature.checkout.databinding.FragmentHomeDeliverySelectionBindingImpl;
import com.obdalio.feature.checkout.databinding.FragmentPromoWarningTimeSlotBindingImpl;
import com.obdalio.feature.checkout.databinding.FragmentSlotSelectionBindingImpl;
import com.obdalio.feature.checkout.databinding.ItemDeliveryTypePupHdSelectionBindingImpl;
import com.obdalio.feature.checkout.databinding.ItemPupEditStorePlaceholderBindingImpl;
import com.obdalio.feature.checkout.databinding.ItemSlotBindingImpl;
import com.obdalio.feature.checkout.databinding.ItemSlotDayBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because the lookup array returns 0 for a layout it does not hold, so 0
   * has to mean "not from this module".
   */
  private static final int LAYOUT_FRAGMENTREMINDME = 1;

  private static final int LAYOUT_ACTIVITYAMENDORDERWARNING = 2;

  private static final int LAYOUT_ACTIVITYTIMESLOTSELECTION = 3;

  private static final int LAYOUT_ACTIVITYUNAVAILABLEPRODUCTS = 4;

  private static final int LAYOUT_FRAGMENTAMENDORDER = 5;

  private static final int LAYOUT_FRAGMENTDATEOFBIRTHSELECTION = 6;

  private static final int LAYOUT_FRAGMENTEXCEEDINGPRODUCTS = 7;

  private static final int LAYOUT_FRAGMENTHOMEDELIVERYSELECTION = 8;

  private static final int LAYOUT_FRAGMENTPROMOWARNINGTIMESLOT = 9;

  private static final int LAYOUT_FRAGMENTSLOTSELECTION = 10;

  private static final int LAYOUT_ITEMDELIVERYTYPEPUPHDSELECTION = 11;

  private static final int LAYOUT_ITEMPUPEDITSTOREPLACEHOLDER = 12;

  private static final int LAYOUT_ITEMSLOT = 13;

  private static final int LAYOUT_ITEMSLOTDAY = 14;

  /**
   * These fifteen constants cover the layouts listed here; adding a layout needs a new constant, a
   * put in the static block, a switch case and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYCHECKOUT = 15;

  /**
   * The initial capacity of 15 matches the number of entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

  static {
    // Keys are the app-wide layout resource ids; values are the local ids the switch in
    // getDataBinder uses.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdalio.feature.checkout.R.layout.fragment_remind_me, LAYOUT_FRAGMENTREMINDME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdalio.feature.checkout.R.layout.activity_amend_order_warning, LAYOUT_ACTIVITYAMENDORDERWARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdalio.feature.checkout.R.layout.activity_time_slot_selection, LAYOUT_ACTIVITYTIMESLOTSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdalio.feature.checkout.R.layout.activity_unavailable_products, LAYOUT_ACTIVITYUNAVAILABLEPRODUCTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdalio.feature.checkout.R.layout.fragment_amend_order, LAYOUT_FRAGMENTAMENDORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdalio.feature.checkout.R.layout.fragment_date_of_birth_selection, LAYOUT_FRAGMENTDATEOFBIRTHSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdalio.feature.checkout.R.layout.fragment_exceeding_products, LAYOUT_FRAGMENTEXCEEDINGPRODUCTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdalio.feature.checkout.R.layout.fragment_home_delivery_selection, LAYOUT_FRAGMENTHOMEDELIVERYSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdalio.feature.checkout.R.layout.fragment_promo_warning_time_slot, LAYOUT_FRAGMENTPROMOWARNINGTIMESLOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdalio.feature.checkout.R.layout.fragment_slot_selection, LAYOUT_FRAGMENTSLOTSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdalio.feature.checkout.R.layout.item_delivery_type_pup_hd_selection, LAYOUT_ITEMDELIVERYTYPEPUPHDSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdalio.feature.checkout.R.layout.item_pup_edit_store_placeholder, LAYOUT_ITEMPUPEDITSTOREPLACEHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdalio.feature.checkout.R.layout.item_slot, LAYOUT_ITEMSLOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdalio.feature.checkout.R.layout.item_slot_day, LAYOUT_ITEMSLOTDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obdalio.feature.checkout.R.layout.activity_checkout, LAYOUT_ACTIVITYCHECKOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id not in the table yields 0, skips the whole block and ends in null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag identifies which layout the view was inflated from and has to be present before a
      // binding can be chosen.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root view has no tag cannot be bound, so this fails at once instead
        // of returning null.
        throw new RuntimeException("view must have a tag");
      }
      // Example: R.layout.item_slot maps to 13, the tag has to equal "layout/item_slot_0", and an
      // ItemSlotBindingImpl is returned.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTREMINDME: {
          // The tag must equal "layout/" plus the layout name plus "_0"; equals is called on the
          // literal, so any tag object of another type simply fails the match.
          if ("layout/fragment_remind_me_0".equals(tag)) {
            return new FragmentRemindMeBindingImpl(component, view);
          }
          // A tag that does not match fails with the received tag in the message, which tells the
          // layout variant that actually arrived.
          throw new IllegalArgumentException("The tag for fragment_remind_me is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAMENDORDERWARNING: {
          if ("layout/activity_amend_order_warning_0".equals(tag)) {
            return new ActivityAmendOrderWarningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_amend_order_warning is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTIMESLOTSELECTION: {
          if ("layout/activity_time_slot_selection_0".equals(tag)) {
            return new ActivityTimeSlotSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_time_slot_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUNAVAILABLEPRODUCTS: {
          if ("layout/activity_unavailable_products_0".equals(tag)) {
            return new ActivityUnavailableProductsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_unavailable_products is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAMENDORDER: {
          if ("layout/fragment_amend_order_0".equals(tag)) {
            return new FragmentAmendOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_amend_order is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDATEOFBIRTHSELECTION: {
          if ("layout/fragment_date_of_birth_selection_0".equals(tag)) {
            return new FragmentDateOfBirthSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_date_of_birth_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXCEEDINGPRODUCTS: {
          if ("layout/fragment_exceeding_products_0".equals(tag)) {
            return new FragmentExceedingProductsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_exceeding_products is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEDELIVERYSELECTION: {
          if ("layout/fragment_home_delivery_selection_0".equals(tag)) {
            return new FragmentHomeDeliverySelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_delivery_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROMOWARNINGTIMESLOT: {
          if ("layout/fragment_promo_warning_time_slot_0".equals(tag)) {
            return new FragmentPromoWarningTimeSlotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_promo_warning_time_slot is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSLOTSELECTION: {
          if ("layout/fragment_slot_selection_0".equals(tag)) {
            return new FragmentSlotSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_slot_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDELIVERYTYPEPUPHDSELECTION: {
          if ("layout/item_delivery_type_pup_hd_selection_0".equals(tag)) {
            return new ItemDeliveryTypePupHdSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_delivery_type_pup_hd_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPUPEDITSTOREPLACEHOLDER: {
          if ("layout/item_pup_edit_store_placeholder_0".equals(tag)) {
            return new ItemPupEditStorePlaceholderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pup_edit_store_placeholder is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSLOT: {
          if ("layout/item_slot_0".equals(tag)) {
            return new ItemSlotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_slot is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSLOTDAY: {
          if ("layout/item_slot_day_0".equals(tag)) {
            return new ItemSlotDayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_slot_day is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHECKOUT: {
          if ("layout/activity_checkout_0".equals(tag)) {
            return new ActivityCheckoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_checkout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids this module does not list, since every listed case either
    // returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No views at all means nothing to bind, so this returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    // For a layout listed here, only the first view's tag is checked, and only for being non-null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, so this overload returns null for every layout id.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/item_slot_0" returns R.layout.item_slot; a tag not in the table gets null
    // back from the map, which becomes 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns the property name for ids 0 to 25 and null for any other id, since SparseArray.get
    // returns null for a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 32 matches the 32 mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(32);
    // The library's own base adapter mapper comes first; the rest follow, one per module.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.obdalio.agechecker.DataBinderMapperImpl());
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
    result.add(new com.obdalio.network.DataBinderMapperImpl());
    result.add(new com.obdalio.order.DataBinderMapperImpl());
    result.add(new com.obdalio.product.DataBinderMapperImpl());
    result.add(new com.obdalio.services.account.DataBinderMapperImpl());
    result.add(new com.obdalio.services.basket.DataBinderMapperImpl());
    result.add(new com.obdalio.services.filter.DataBinderMapperImpl());
    result.add(new com.obdalio.services.lists.DataBinderMapperImpl());
    result.add(new com.obdalio.services.location.DataBinderMapperImpl());
    result.add(new com.obdalio.services.network.config.DataBinderMapperImpl());
    result.add(new com.obdalio.services.order.DataBinderMapperImpl());
    result.add(new com.obdalio.services.product.DataBinderMapperImpl());
    result.add(new com.obdalio.services.shoppingmode.DataBinderMapperImpl());
    result.add(new com.obdalio.services.store.DataBinderMapperImpl());
    result.add(new com.obdalio.shoppingmode.DataBinderMapperImpl());
    result.add(new com.obdalio.sociallist.DataBinderMapperImpl());
    result.add(new com.obdalio.storage.DataBinderMapperImpl());
    result.add(new com.obdalio.sup.DataBinderMapperImpl());
    result.add(new com.obdalio.uicomponent.DataBinderMapperImpl());
    result.add(new com.obdalio.uicompose.DataBinderMapperImpl());
    result.add(new com.obdalio.usabilla.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Holds 26 entries, keyed 0 to 25 with no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(26);

    static {
      // Key 0 is "_all", the id for a change to all properties at once.
      sKeys.put(0, "_all");
      sKeys.put(1, "availability");
      sKeys.put(2, "centered");
      sKeys.put(3, "emptyListResourceId");
      sKeys.put(4, "filterGroup");
      sKeys.put(5, "filterItem");
      sKeys.put(6, "icon");
      sKeys.put(7, "isBarcodeVisible");
      sKeys.put(8, "isEmptyStateVisible");
      sKeys.put(9, "isListPublic");
      sKeys.put(10, "isLoading");
      sKeys.put(11, "isOwnList");
      sKeys.put(12, "isVisible");
      sKeys.put(13, "listLabel");
      sKeys.put(14, "onBarcodeClick");
      sKeys.put(15, "onClickListener");
      sKeys.put(16, "onSearchClick");
      sKeys.put(17, "shouldShowShareLink");
      sKeys.put(18, "showListQuantities");
      sKeys.put(19, "showReportList");
      sKeys.put(20, "showSearch");
      sKeys.put(21, "sortOption");
      sKeys.put(22, "tabName");
      sKeys.put(23, "title");
      sKeys.put(24, "viewModel");
      sKeys.put(25, "withPadding");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The capacity of 15 matches the entries put below, one per layout in
     * INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

    static {
      // Each key is the same tag string getDataBinder accepts for that layout, so the two lookups
      // stay inverse to each other.
      sKeys.put("layout/fragment_remind_me_0", com.obdalio.feature.checkout.R.layout.fragment_remind_me);
      sKeys.put("layout/activity_amend_order_warning_0", com.obdalio.feature.checkout.R.layout.activity_amend_order_warning);
      sKeys.put("layout/activity_time_slot_selection_0", com.obdalio.feature.checkout.R.layout.activity_time_slot_selection);
      sKeys.put("layout/activity_unavailable_products_0", com.obdalio.feature.checkout.R.layout.activity_unavailable_products);
      sKeys.put("layout/fragment_amend_order_0", com.obdalio.feature.checkout.R.layout.fragment_amend_order);
      sKeys.put("layout/fragment_date_of_birth_selection_0", com.obdalio.feature.checkout.R.layout.fragment_date_of_birth_selection);
      sKeys.put("layout/fragment_exceeding_products_0", com.obdalio.feature.checkout.R.layout.fragment_exceeding_products);
      sKeys.put("layout/fragment_home_delivery_selection_0", com.obdalio.feature.checkout.R.layout.fragment_home_delivery_selection);
      sKeys.put("layout/fragment_promo_warning_time_slot_0", com.obdalio.feature.checkout.R.layout.fragment_promo_warning_time_slot);
      sKeys.put("layout/fragment_slot_selection_0", com.obdalio.feature.checkout.R.layout.fragment_slot_selection);
      sKeys.put("layout/item_delivery_type_pup_hd_selection_0", com.obdalio.feature.checkout.R.layout.item_delivery_type_pup_hd_selection);
      sKeys.put("layout/item_pup_edit_store_placeholder_0", com.obdalio.feature.checkout.R.layout.item_pup_edit_store_placeholder);
      sKeys.put("layout/item_slot_0", com.obdalio.feature.checkout.R.layout.item_slot);
      sKeys.put("layout/item_slot_day_0", com.obdalio.feature.checkout.R.layout.item_slot_day);
      // Every layout in INTERNAL_LAYOUT_ID_LOOKUP needs its tag here too, or getLayoutId returns 0
      // for it.
      sKeys.put("layout/activity_checkout_0", com.obdalio.feature.checkout.R.layout.activity_checkout);
    }
  }
}
