package com.obdalio.myjumbo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdalio.myjumbo.databinding.BottomSheetLoginBindingImpl;
import com.obdalio.myjumbo.databinding.CellMyJumboOrdersServiceBindingImpl;
import com.obdalio.myjumbo.databinding.CellMyJumboRocBindingImpl;
import com.obdalio.myjumbo.databinding.CellMyJumboWebAppBindingImpl;
import com.obdalio.myjumbo.databinding.ChangeHomeStoreFragmentBindingImpl;
import com.obdalio.myjumbo.databinding.FragmentChangePasswordBindingImpl;
import com.obdalio.myjumbo.databinding.FragmentEditAddressBindingImpl;
import com.obdalio.myjumbo.databinding.FragmentEditContactInfoBindingImpl;
import com.obdalio.myjumbo.databinding.FragmentLostPasswordBindingImpl;
import com.obdalio.myjumbo.databinding.InboxNotificationBottomSheetBindingImpl;
import com.obdalio.myjumbo.databinding.InboxNotificationEmptyViewBindingImpl;
import com.obdalio.myjumbo.databinding.InboxNotificationFragmentBindingImpl;
import com.obdalio.myjumbo.databinding.NotificationItemRowBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout resource ids and root view tags to their binding classes. Mappers of
 * other modules are reached through collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, and that 0 means
   * "not one of these layouts".
   */
  private static final int LAYOUT_BOTTOMSHEETLOGIN = 1;

  private static final int LAYOUT_CELLMYJUMBOORDERSSERVICE = 2;

  private static final int LAYOUT_CELLMYJUMBOROC = 3;

  private static final int LAYOUT_CELLMYJUMBOWEBAPP = 4;

  private static final int LAYOUT_CHANGEHOMESTOREFRAGMENT = 5;

  private static final int LAYOUT_FRAGMENTCHANGEPASSWORD = 6;

  private static final int LAYOUT_FRAGMENTEDITADDRESS = 7;

  private static final int LAYOUT_FRAGMENTEDITCONTACTINFO = 8;

  private static final int LAYOUT_FRAGMENTLOSTPASSWORD = 9;

  private static final int LAYOUT_INBOXNOTIFICATIONBOTTOMSHEET = 10;

  private static final int LAYOUT_INBOXNOTIFICATIONEMPTYVIEW = 11;

  private static final int LAYOUT_INBOXNOTIFICATIONFRAGMENT = 12;

  private static final int LAYOUT_NOTIFICATIONITEMROW = 13;

  /**
   * Turns resource ids, which are large and not contiguous, into the small case numbers used by
   * the switch in getDataBinder.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_login, LAYOUT_BOTTOMSHEETLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_my_jumbo_orders_service, LAYOUT_CELLMYJUMBOORDERSSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_my_jumbo_roc, LAYOUT_CELLMYJUMBOROC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_my_jumbo_web_app, LAYOUT_CELLMYJUMBOWEBAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.change_home_store_fragment, LAYOUT_CHANGEHOMESTOREFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_password, LAYOUT_FRAGMENTCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_address, LAYOUT_FRAGMENTEDITADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_contact_info, LAYOUT_FRAGMENTEDITCONTACTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lost_password, LAYOUT_FRAGMENTLOSTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inbox_notification_bottom_sheet, LAYOUT_INBOXNOTIFICATIONBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inbox_notification_empty_view, LAYOUT_INBOXNOTIFICATIONEMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inbox_notification_fragment, LAYOUT_INBOXNOTIFICATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notification_item_row, LAYOUT_NOTIFICATIONITEMROW);
  }

  /**
   * Returns null for a layout not listed here. For a listed layout it throws when the root view
   * has no tag or an unexpected one.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root tag is the layout name with a "layout/" prefix and a "_0" suffix. A view without
      // a tag was not inflated from a binding layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BOTTOMSHEETLOGIN: {
          // Only an exact tag match builds a binding, so a view of a listed layout never gets the
          // wrong binding class. Any other tag throws.
          if ("layout/bottom_sheet_login_0".equals(tag)) {
            return new BottomSheetLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_login is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLMYJUMBOORDERSSERVICE: {
          if ("layout/cell_my_jumbo_orders_service_0".equals(tag)) {
            return new CellMyJumboOrdersServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_my_jumbo_orders_service is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLMYJUMBOROC: {
          if ("layout/cell_my_jumbo_roc_0".equals(tag)) {
            return new CellMyJumboRocBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_my_jumbo_roc is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLMYJUMBOWEBAPP: {
          if ("layout/cell_my_jumbo_web_app_0".equals(tag)) {
            return new CellMyJumboWebAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_my_jumbo_web_app is invalid. Received: " + tag);
        }
        case  LAYOUT_CHANGEHOMESTOREFRAGMENT: {
          if ("layout/change_home_store_fragment_0".equals(tag)) {
            return new ChangeHomeStoreFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for change_home_store_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGEPASSWORD: {
          if ("layout/fragment_change_password_0".equals(tag)) {
            return new FragmentChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITADDRESS: {
          if ("layout/fragment_edit_address_0".equals(tag)) {
            return new FragmentEditAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_address is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITCONTACTINFO: {
          if ("layout/fragment_edit_contact_info_0".equals(tag)) {
            return new FragmentEditContactInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_contact_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOSTPASSWORD: {
          if ("layout/fragment_lost_password_0".equals(tag)) {
            return new FragmentLostPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lost_password is invalid. Received: " + tag);
        }
        case  LAYOUT_INBOXNOTIFICATIONBOTTOMSHEET: {
          if ("layout/inbox_notification_bottom_sheet_0".equals(tag)) {
            return new InboxNotificationBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for inbox_notification_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_INBOXNOTIFICATIONEMPTYVIEW: {
          if ("layout/inbox_notification_empty_view_0".equals(tag)) {
            return new InboxNotificationEmptyViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for inbox_notification_empty_view is invalid. Received: " + tag);
        }
        case  LAYOUT_INBOXNOTIFICATIONFRAGMENT: {
          if ("layout/inbox_notification_fragment_0".equals(tag)) {
            return new InboxNotificationFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for inbox_notification_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFICATIONITEMROW: {
          if ("layout/notification_item_row_0".equals(tag)) {
            return new NotificationItemRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notification_item_row is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null. Only the tag of views[0] is checked, and every path
    // returns null unless that tag is missing.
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
    // 0 stands for "no layout" and is also returned for any tag not in the table.
    if (tag == null) {
      return 0;
    }
    // Keys are full tags, including the "layout/" prefix and the "_0" suffix.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids not in the table give null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 39 equals the number of mappers added below. Keep the two in step when a
    // dependency is added or removed.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(39);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.obdalio.ads.DataBinderMapperImpl());
    result.add(new com.obdalio.base.DataBinderMapperImpl());
    result.add(new com.obdalio.basketlegacy.DataBinderMapperImpl());
    result.add(new com.obdalio.checkout.DataBinderMapperImpl());
    result.add(new com.obdalio.configuration.DataBinderMapperImpl());
    result.add(new com.obdalio.contentpage.DataBinderMapperImpl());
    result.add(new com.obdalio.legacy.services.DataBinderMapperImpl());
    result.add(new com.obdalio.legacy_uicomponent.DataBinderMapperImpl());
    result.add(new com.obdalio.libraries.authentication.DataBinderMapperImpl());
    result.add(new com.obdalio.libraries.checkout.DataBinderMapperImpl());
    result.add(new com.obdalio.libraries.l10n.DataBinderMapperImpl());
    result.add(new com.obdalio.libraries.resources.DataBinderMapperImpl());
    result.add(new com.obdalio.network.DataBinderMapperImpl());
    result.add(new com.obdalio.onboarding.DataBinderMapperImpl());
    result.add(new com.obdalio.onetrust.DataBinderMapperImpl());
    result.add(new com.obdalio.order.DataBinderMapperImpl());
    result.add(new com.obdalio.service.contentpage.DataBinderMapperImpl());
    result.add(new com.obdalio.service.segmentation.DataBinderMapperImpl());
    result.add(new com.obdalio.services.account.DataBinderMapperImpl());
    result.add(new com.obdalio.services.authentication.DataBinderMapperImpl());
    result.add(new com.obdalio.services.basket.DataBinderMapperImpl());
    result.add(new com.obdalio.services.extras.DataBinderMapperImpl());
    result.add(new com.obdalio.services.lists.DataBinderMapperImpl());
    result.add(new com.obdalio.services.location.DataBinderMapperImpl());
    result.add(new com.obdalio.services.network.config.DataBinderMapperImpl());
    result.add(new com.obdalio.services.notification.DataBinderMapperImpl());
    result.add(new com.obdalio.services.order.DataBinderMapperImpl());
    result.add(new com.obdalio.services.product.DataBinderMapperImpl());
    result.add(new com.obdalio.services.recipe.DataBinderMapperImpl());
    result.add(new com.obdalio.services.remoteconfig.DataBinderMapperImpl());
    result.add(new com.obdalio.services.service.DataBinderMapperImpl());
    result.add(new com.obdalio.services.shoppingmode.DataBinderMapperImpl());
    result.add(new com.obdalio.services.store.DataBinderMapperImpl());
    result.add(new com.obdalio.shoppingmode.DataBinderMapperImpl());
    result.add(new com.obdalio.uicomponent.DataBinderMapperImpl());
    result.add(new com.obdalio.uicompose.DataBinderMapperImpl());
    result.add(new com.obdalio.usabilla.DataBinderMapperImpl());
    result.add(new com.myjumbo.myapplication.DataBinderMapperImpl());
    return result;
  }

  /**
   * Reverse lookup from binding id to variable name, used by convertBrIdToString. The capacity of
   * 21 equals the number of entries.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(21);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "availability");
      sKeys.put(2, "centered");
      sKeys.put(3, "dialog");
      sKeys.put(4, "emptyListResourceId");
      sKeys.put(5, "filterGroup");
      sKeys.put(6, "filterItem");
      sKeys.put(7, "icon");
      sKeys.put(8, "isBarcodeVisible");
      sKeys.put(9, "isEmptyStateVisible");
      sKeys.put(10, "isLoading");
      sKeys.put(11, "isNotificationButtonVisible");
      sKeys.put(12, "isVisible");
      sKeys.put(13, "onBarcodeClick");
      sKeys.put(14, "onClickListener");
      sKeys.put(15, "onSearchClick");
      sKeys.put(16, "sortOption");
      sKeys.put(17, "tabName");
      sKeys.put(18, "title");
      sKeys.put(19, "viewModel");
      sKeys.put(20, "withPadding");
    }
  }

  /**
   * Lookup from tag to layout resource id. It has to list the same 13 layouts as
   * INTERNAL_LAYOUT_ID_LOOKUP and the switch in getDataBinder.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

    static {
      sKeys.put("layout/bottom_sheet_login_0", R.layout.bottom_sheet_login);
      sKeys.put("layout/cell_my_jumbo_orders_service_0", R.layout.cell_my_jumbo_orders_service);
      sKeys.put("layout/cell_my_jumbo_roc_0", R.layout.cell_my_jumbo_roc);
      sKeys.put("layout/cell_my_jumbo_web_app_0", R.layout.cell_my_jumbo_web_app);
      sKeys.put("layout/change_home_store_fragment_0", R.layout.change_home_store_fragment);
      sKeys.put("layout/fragment_change_password_0", R.layout.fragment_change_password);
      sKeys.put("layout/fragment_edit_address_0", R.layout.fragment_edit_address);
      sKeys.put("layout/fragment_edit_contact_info_0", R.layout.fragment_edit_contact_info);
      sKeys.put("layout/fragment_lost_password_0", R.layout.fragment_lost_password);
      sKeys.put("layout/inbox_notification_bottom_sheet_0", R.layout.inbox_notification_bottom_sheet);
      sKeys.put("layout/inbox_notification_empty_view_0", R.layout.inbox_notification_empty_view);
      sKeys.put("layout/inbox_notification_fragment_0", R.layout.inbox_notification_fragment);
      sKeys.put("layout/notification_item_row_0", R.layout.notification_item_row);
    }
  }
}
