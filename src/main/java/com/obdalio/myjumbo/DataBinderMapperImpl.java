/*
 * Maps this module's layouts to their binding classes. getDataBinder turns the layoutId argument
 * into a small internal number through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's
 * tag against the one string that layout expects, and either builds the matching binding or
 * throws. getLayoutId and convertBrIdToString answer the reverse questions from the two nested
 * tables, and collectDependencies lists other modules' mappers. The same 45 layouts appear in the
 * lookup, the switch and InnerLayoutIdLookup, so a layout added to one place must be added to all
 * three.
 */
package com.obdalio.myjumbo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdalio.myjumbo.databinding.BottomSheetLoginBindingImpl;
import com.obdalio.myjumbo.databinding.CellAuth0BindingImpl;
import com.obdalio.myjumbo.databinding.CellInspirationHeaderBindingImpl;
import com.obdalio.myjumbo.databinding.CellMyJumboAlertBarBindingImpl;
import com.obdalio.myjumbo.databinding.CellMyJumboButtonBindingImpl;
import com.obdalio.myjumbo.databinding.CellMyJumboCarouselBindingImpl;
import com.obdalio.myjumbo.databinding.CellMyJumboGroceryListBindingImpl;
import com.obdalio.myjumbo.databinding.CellMyJumboInboxBindingImpl;
import com.obdalio.myjumbo.databinding.CellMyJumboMyStoreBindingImpl;
import com.obdalio.myjumbo.databinding.CellMyJumboSearchBindingImpl;
import com.obdalio.myjumbo.databinding.CellMyJumboOnbardingLinkBindingImpl;
import com.obdalio.myjumbo.databinding.CellMyJumboOnboardingTitleBindingImpl;
import com.obdalio.myjumbo.databinding.CellMyJumboOrderBindingImpl;
import com.obdalio.myjumbo.databinding.CellMyJumboOrdersServiceBindingImpl;
import com.obdalio.myjumbo.databinding.CellMyJumboRocBindingImpl;
import com.obdalio.myjumbo.databinding.CellMyJumboRowLinkCellBindingImpl;
import com.obdalio.myjumbo.databinding.CellMyJumboWebAppBindingImpl;
import com.obdalio.myjumbo.databinding.CellMyjumboB2bInformationBindingImpl;
import com.obdalio.myjumbo.databinding.CellMyjumboProfileBindingImpl;
import com.obdalio.myjumbo.databinding.ChangeHomeStoreFragmentBindingImpl;
import com.obdalio.myjumbo.databinding.DialogOnboardingMakePublicListsBindingImpl;
import com.obdalio.myjumbo.databinding.DialogOneHundredYearsAnnouncementBindingImpl;
import com.obdalio.myjumbo.databinding.FragmentChangePasswordBindingImpl;
import com.obdalio.myjumbo.databinding.FragmentEditAddressBindingImpl;
import com.obdalio.myjumbo.databinding.FragmentEditContactInfoBindingImpl;
import com.obdalio.myjumbo.databinding.FragmentJumboExtrasPasBindingImpl;
import com.obdalio.myjumbo.databinding.FragmentLostPasswordBindingImpl;
import com.obdalio.myjumbo.databinding.FragmentMyJumboBindingImpl;
import com.obdalio.myjumbo.databinding.FragmentMyjumboLoggedInBindingImpl;
import com.obdalio.myjumbo.databinding.FragmentMyjumboLoggedOutBindingImpl;
import com.obdalio.myjumbo.databinding.FragmentMyjumboMainBindingImpl;
import com.obdalio.myjumbo.databinding.FragmentNewMyJumboBindingImpl;
import com.obdalio.myjumbo.databinding.FragmentPreferenceCenterBindingImpl;
import com.obdalio.myjumbo.databinding.FragmentProfileBindingImpl;
import com.obdalio.myjumbo.databinding.InboxNotificationBottomSheetBindingImpl;
import com.obdalio.myjumbo.databinding.InboxNotificationEmptyViewBindingImpl;
import com.obdalio.myjumbo.databinding.InboxNotificationFragmentBindingImpl;
import com.obdalio.myjumbo.databinding.JumboRelevantOrderBannerLayoutBindingImpl;
import com.obdalio.myjumbo.databinding.LayoutMyjumboReservationBindingImpl;
import com.obdalio.myjumbo.databinding.MyJumboBannerProcessingHdOrderBindingImpl;
import com.obdalio.myjumbo.databinding.MyJumboBannerProcessingOrderBindingImpl;
import com.obdalio.myjumbo.databinding.MyjumboBannerOpenOrderBindingImpl;
import com.obdalio.myjumbo.databinding.NotificationItemRowBindingImpl;
import com.obdalio.myjumbo.databinding.ViewDeliveryCommunicationBindingImpl;
import com.obdalio.myjumbo.databinding.ViewDeliveryCommunicationSimpleBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All lookup tables are static and filled in static initialisers. Every instance shares them, and
 * no method changes them after loading.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers 1 to 45. They only need to be distinct and above 0: SparseIntArray.get
   * returns 0 for an unknown key, and getDataBinder treats 0 as not found.
   */
  private static final int LAYOUT_BOTTOMSHEETLOGIN = 1;

  private static final int LAYOUT_CELLAUTH0 = 2;

  private static final int LAYOUT_CELLINSPIRATIONHEADER = 3;

  private static final int LAYOUT_CELLMYJUMBOALERTBAR = 4;

  private static final int LAYOUT_CELLMYJUMBOBUTTON = 5;

  private static final int LAYOUT_CELLMYJUMBOCAROUSEL = 6;

  private static final int LAYOUT_CELLMYJUMBOGROCERYLIST = 7;

  private static final int LAYOUT_CELLMYJUMBOINBOX = 8;

  private static final int LAYOUT_CELLMYJUMBOONBARDINGLINK = 9;

  private static final int LAYOUT_CELLMYJUMBOONBOARDINGTITLE = 10;

  private static final int LAYOUT_CELLMYJUMBOORDER = 11;

  private static final int LAYOUT_CELLMYJUMBOORDERSSERVICE = 12;

  private static final int LAYOUT_CELLMYJUMBOROC = 13;

  private static final int LAYOUT_CELLMYJUMBOROWLINKCELL = 14;

  private static final int LAYOUT_CELLMYJUMBOWEBAPP = 15;

  private static final int LAYOUT_CELLMYJUMBOB2BINFORMATION = 16;

  private static final int LAYOUT_CELLMYJUMBOPROFILE = 17;

  private static final int LAYOUT_CHANGEHOMESTOREFRAGMENT = 18;

  private static final int LAYOUT_DIALOGONBOARDINGMAKEPUBLICLISTS = 19;

  private static final int LAYOUT_DIALOGONEHUNDREDYEARSANNOUNCEMENT = 20;

  private static final int LAYOUT_FRAGMENTCHANGEPASSWORD = 21;

  private static final int LAYOUT_FRAGMENTEDITADDRESS = 22;

  private static final int LAYOUT_FRAGMENTEDITCONTACTINFO = 23;

  private static final int LAYOUT_FRAGMENTJUMBOEXTRASPAS = 24;

  private static final int LAYOUT_FRAGMENTLOSTPASSWORD = 25;

  private static final int LAYOUT_FRAGMENTMYJUMBO = 26;

  private static final int LAYOUT_FRAGMENTMYJUMBOLOGGEDIN = 27;

  private static final int LAYOUT_FRAGMENTMYJUMBOLOGGEDOUT = 28;

  private static final int LAYOUT_FRAGMENTMYJUMBOMAIN = 29;

  private static final int LAYOUT_FRAGMENTNEWMYJUMBO = 30;

  private static final int LAYOUT_FRAGMENTPREFERENCECENTER = 31;

  private static final int LAYOUT_FRAGMENTPROFILE = 32;

  private static final int LAYOUT_INBOXNOTIFICATIONBOTTOMSHEET = 33;

  private static final int LAYOUT_INBOXNOTIFICATIONEMPTYVIEW = 34;

  private static final int LAYOUT_INBOXNOTIFICATIONFRAGMENT = 35;

  private static final int LAYOUT_JUMBORELEVANTORDERBANNERLAYOUT = 36;

  private static final int LAYOUT_LAYOUTMYJUMBORESERVATION = 37;

  private static final int LAYOUT_MYJUMBOBANNERPROCESSINGHDORDER = 38;

  private static final int LAYOUT_MYJUMBOBANNERPROCESSINGORDER = 39;

  private static final int LAYOUT_MYJUMBOBANNEROPENORDER = 40;

  private static final int LAYOUT_NOTIFICATIONITEMROW = 41;

  private static final int LAYOUT_VIEWDELIVERYCOMMUNICATION = 42;

  private static final int LAYOUT_VIEWDELIVERYCOMMUNICATIONSIMPLE = 43;

  /**
   * The numbers need not follow the alphabetical order of the layout names; cell_my_jumbo_my_store
   * and cell_my_jumbo_search take 44 and 45 at the end.
   */
  private static final int LAYOUT_CELLMYJUMBOMYSTORE = 44;

  private static final int LAYOUT_CELLMYJUMBOSEARCH = 45;

  /**
   * Keys are R.layout values and values are the internal numbers above. The capacity of 45 equals
   * the number of puts below, so the array does not grow while it is filled.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(45);

  static {
    // Each put pairs one R.layout value with its constant. A layout left out here makes
    // getDataBinder return null for it, even if its switch case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_login, LAYOUT_BOTTOMSHEETLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_auth0, LAYOUT_CELLAUTH0);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_inspiration_header, LAYOUT_CELLINSPIRATIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_my_jumbo_alert_bar, LAYOUT_CELLMYJUMBOALERTBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_my_jumbo_button, LAYOUT_CELLMYJUMBOBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_my_jumbo_carousel, LAYOUT_CELLMYJUMBOCAROUSEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_my_jumbo_grocery_list, LAYOUT_CELLMYJUMBOGROCERYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_my_jumbo_inbox, LAYOUT_CELLMYJUMBOINBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_my_jumbo_onbarding_link, LAYOUT_CELLMYJUMBOONBARDINGLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_my_jumbo_onboarding_title, LAYOUT_CELLMYJUMBOONBOARDINGTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_my_jumbo_order, LAYOUT_CELLMYJUMBOORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_my_jumbo_orders_service, LAYOUT_CELLMYJUMBOORDERSSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_my_jumbo_roc, LAYOUT_CELLMYJUMBOROC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_my_jumbo_row_link_cell, LAYOUT_CELLMYJUMBOROWLINKCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_my_jumbo_web_app, LAYOUT_CELLMYJUMBOWEBAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_myjumbo_b2b_information, LAYOUT_CELLMYJUMBOB2BINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_myjumbo_profile, LAYOUT_CELLMYJUMBOPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.change_home_store_fragment, LAYOUT_CHANGEHOMESTOREFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_onboarding_make_public_lists, LAYOUT_DIALOGONBOARDINGMAKEPUBLICLISTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_one_hundred_years_announcement, LAYOUT_DIALOGONEHUNDREDYEARSANNOUNCEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_password, LAYOUT_FRAGMENTCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_address, LAYOUT_FRAGMENTEDITADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_contact_info, LAYOUT_FRAGMENTEDITCONTACTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_jumbo_extras_pas, LAYOUT_FRAGMENTJUMBOEXTRASPAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lost_password, LAYOUT_FRAGMENTLOSTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_jumbo, LAYOUT_FRAGMENTMYJUMBO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_myjumbo_logged_in, LAYOUT_FRAGMENTMYJUMBOLOGGEDIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_myjumbo_logged_out, LAYOUT_FRAGMENTMYJUMBOLOGGEDOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_myjumbo_main, LAYOUT_FRAGMENTMYJUMBOMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_my_jumbo, LAYOUT_FRAGMENTNEWMYJUMBO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_preference_center, LAYOUT_FRAGMENTPREFERENCECENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inbox_notification_bottom_sheet, LAYOUT_INBOXNOTIFICATIONBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inbox_notification_empty_view, LAYOUT_INBOXNOTIFICATIONEMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inbox_notification_fragment, LAYOUT_INBOXNOTIFICATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.jumbo_relevant_order_banner_layout, LAYOUT_JUMBORELEVANTORDERBANNERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_myjumbo_reservation, LAYOUT_LAYOUTMYJUMBORESERVATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_jumbo_banner_processing_hd_order, LAYOUT_MYJUMBOBANNERPROCESSINGHDORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_jumbo_banner_processing_order, LAYOUT_MYJUMBOBANNERPROCESSINGORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.myjumbo_banner_open_order, LAYOUT_MYJUMBOBANNEROPENORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notification_item_row, LAYOUT_NOTIFICATIONITEMROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_delivery_communication, LAYOUT_VIEWDELIVERYCOMMUNICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_delivery_communication_simple, LAYOUT_VIEWDELIVERYCOMMUNICATIONSIMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_my_jumbo_my_store, LAYOUT_CELLMYJUMBOMYSTORE);
    // Last of the 45 entries; the order of the puts has no effect on lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_my_jumbo_search, LAYOUT_CELLMYJUMBOSEARCH);
  }

  /**
   * Single-root variant. For a known layout the path is: layout value, internal number, tag check,
   * then a new binding built from the given component and view. An unknown layout returns null
   * without reading the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.cell_my_jumbo_order gives 11, and a layout value not put above gives
    // 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so views of other layouts
      // never need a tag for this method.
      final Object tag = view.getTag();
      // A known layout whose root has no tag fails with a RuntimeException before any binding is
      // constructed.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with exactly one string and either returns or throws, so no
      // case falls through to the next. There is no default, because the lookup yields only the
      // numbers listed.
      switch(localizedLayoutId) {
        // Each case label names a different constant; two layouts sharing a number would give
        // duplicate labels, which do not compile.
        case  LAYOUT_BOTTOMSHEETLOGIN: {
          // equals is called on the literal, so a tag of another type, such as an Integer, just
          // fails the check and reaches the IllegalArgumentException below.
          if ("layout/bottom_sheet_login_0".equals(tag)) {
            return new BottomSheetLoginBindingImpl(component, view);
          }
          // The message names the expected layout and repeats what was received. A root tagged
          // "layout/cell_auth0_0" but passed with the bottom_sheet_login id reports that
          // cell_auth0 tag.
          throw new IllegalArgumentException("The tag for bottom_sheet_login is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLAUTH0: {
          if ("layout/cell_auth0_0".equals(tag)) {
            return new CellAuth0BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_auth0 is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLINSPIRATIONHEADER: {
          if ("layout/cell_inspiration_header_0".equals(tag)) {
            return new CellInspirationHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_inspiration_header is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLMYJUMBOALERTBAR: {
          if ("layout/cell_my_jumbo_alert_bar_0".equals(tag)) {
            return new CellMyJumboAlertBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_my_jumbo_alert_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLMYJUMBOBUTTON: {
          if ("layout/cell_my_jumbo_button_0".equals(tag)) {
            return new CellMyJumboButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_my_jumbo_button is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLMYJUMBOCAROUSEL: {
          if ("layout/cell_my_jumbo_carousel_0".equals(tag)) {
            return new CellMyJumboCarouselBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_my_jumbo_carousel is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLMYJUMBOGROCERYLIST: {
          if ("layout/cell_my_jumbo_grocery_list_0".equals(tag)) {
            return new CellMyJumboGroceryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_my_jumbo_grocery_list is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLMYJUMBOINBOX: {
          if ("layout/cell_my_jumbo_inbox_0".equals(tag)) {
            return new CellMyJumboInboxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_my_jumbo_inbox is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLMYJUMBOONBARDINGLINK: {
          if ("layout/cell_my_jumbo_onbarding_link_0".equals(tag)) {
            return new CellMyJumboOnbardingLinkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_my_jumbo_onbarding_link is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLMYJUMBOONBOARDINGTITLE: {
          if ("layout/cell_my_jumbo_onboarding_title_0".equals(tag)) {
            return new CellMyJumboOnboardingTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_my_jumbo_onboarding_title is invalid. Received: " + tag);
        }
        // Traced example: the cell_my_jumbo_order layout value gives 11, and the tag
        // "layout/cell_my_jumbo_order_0" gives a CellMyJumboOrderBindingImpl. The tag
        // "layout/cell_my_jumbo_order" without the suffix is refused, since the match is exact and
        // case-sensitive.
        case  LAYOUT_CELLMYJUMBOORDER: {
          if ("layout/cell_my_jumbo_order_0".equals(tag)) {
            return new CellMyJumboOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_my_jumbo_order is invalid. Received: " + tag);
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
        case  LAYOUT_CELLMYJUMBOROWLINKCELL: {
          if ("layout/cell_my_jumbo_row_link_cell_0".equals(tag)) {
            return new CellMyJumboRowLinkCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_my_jumbo_row_link_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLMYJUMBOWEBAPP: {
          if ("layout/cell_my_jumbo_web_app_0".equals(tag)) {
            return new CellMyJumboWebAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_my_jumbo_web_app is invalid. Received: " + tag);
        }
        // Here the layout name writes myjumbo as one word, so the tag
        // "layout/cell_my_jumbo_b2b_information_0" would be refused; the tag has to follow the
        // layout name exactly.
        case  LAYOUT_CELLMYJUMBOB2BINFORMATION: {
          if ("layout/cell_myjumbo_b2b_information_0".equals(tag)) {
            return new CellMyjumboB2bInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_myjumbo_b2b_information is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLMYJUMBOPROFILE: {
          if ("layout/cell_myjumbo_profile_0".equals(tag)) {
            return new CellMyjumboProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_myjumbo_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_CHANGEHOMESTOREFRAGMENT: {
          if ("layout/change_home_store_fragment_0".equals(tag)) {
            return new ChangeHomeStoreFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for change_home_store_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGONBOARDINGMAKEPUBLICLISTS: {
          if ("layout/dialog_onboarding_make_public_lists_0".equals(tag)) {
            return new DialogOnboardingMakePublicListsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_onboarding_make_public_lists is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGONEHUNDREDYEARSANNOUNCEMENT: {
          if ("layout/dialog_one_hundred_years_announcement_0".equals(tag)) {
            return new DialogOneHundredYearsAnnouncementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_one_hundred_years_announcement is invalid. Received: " + tag);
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
        case  LAYOUT_FRAGMENTJUMBOEXTRASPAS: {
          if ("layout/fragment_jumbo_extras_pas_0".equals(tag)) {
            return new FragmentJumboExtrasPasBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_jumbo_extras_pas is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOSTPASSWORD: {
          if ("layout/fragment_lost_password_0".equals(tag)) {
            return new FragmentLostPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lost_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYJUMBO: {
          if ("layout/fragment_my_jumbo_0".equals(tag)) {
            return new FragmentMyJumboBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_jumbo is invalid. Received: " + tag);
        }
        // The logged-in and logged-out layouts have separate numbers and tags, so a root inflated
        // from one cannot be bound with the other's layout value.
        case  LAYOUT_FRAGMENTMYJUMBOLOGGEDIN: {
          if ("layout/fragment_myjumbo_logged_in_0".equals(tag)) {
            return new FragmentMyjumboLoggedInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_myjumbo_logged_in is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYJUMBOLOGGEDOUT: {
          if ("layout/fragment_myjumbo_logged_out_0".equals(tag)) {
            return new FragmentMyjumboLoggedOutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_myjumbo_logged_out is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYJUMBOMAIN: {
          if ("layout/fragment_myjumbo_main_0".equals(tag)) {
            return new FragmentMyjumboMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_myjumbo_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWMYJUMBO: {
          if ("layout/fragment_new_my_jumbo_0".equals(tag)) {
            return new FragmentNewMyJumboBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_my_jumbo is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPREFERENCECENTER: {
          if ("layout/fragment_preference_center_0".equals(tag)) {
            return new FragmentPreferenceCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_preference_center is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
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
        case  LAYOUT_JUMBORELEVANTORDERBANNERLAYOUT: {
          if ("layout/jumbo_relevant_order_banner_layout_0".equals(tag)) {
            return new JumboRelevantOrderBannerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for jumbo_relevant_order_banner_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMYJUMBORESERVATION: {
          if ("layout/layout_myjumbo_reservation_0".equals(tag)) {
            return new LayoutMyjumboReservationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_myjumbo_reservation is invalid. Received: " + tag);
        }
        case  LAYOUT_MYJUMBOBANNERPROCESSINGHDORDER: {
          if ("layout/my_jumbo_banner_processing_hd_order_0".equals(tag)) {
            return new MyJumboBannerProcessingHdOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_jumbo_banner_processing_hd_order is invalid. Received: " + tag);
        }
        case  LAYOUT_MYJUMBOBANNERPROCESSINGORDER: {
          if ("layout/my_jumbo_banner_processing_order_0".equals(tag)) {
            return new MyJumboBannerProcessingOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_jumbo_banner_processing_order is invalid. Received: " + tag);
        }
        case  LAYOUT_MYJUMBOBANNEROPENORDER: {
          if ("layout/myjumbo_banner_open_order_0".equals(tag)) {
            return new MyjumboBannerOpenOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for myjumbo_banner_open_order is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFICATIONITEMROW: {
          if ("layout/notification_item_row_0".equals(tag)) {
            return new NotificationItemRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notification_item_row is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDELIVERYCOMMUNICATION: {
          if ("layout/view_delivery_communication_0".equals(tag)) {
            return new ViewDeliveryCommunicationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_delivery_communication is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDELIVERYCOMMUNICATIONSIMPLE: {
          if ("layout/view_delivery_communication_simple_0".equals(tag)) {
            return new ViewDeliveryCommunicationSimpleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_delivery_communication_simple is invalid. Received: " + tag);
        }
        // The two layouts numbered 44 and 45 go through the same check as the others. The order of
        // the cases, like the numbers, is free as long as each constant appears once.
        case  LAYOUT_CELLMYJUMBOMYSTORE: {
          if ("layout/cell_my_jumbo_my_store_0".equals(tag)) {
            return new CellMyJumboMyStoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_my_jumbo_my_store is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLMYJUMBOSEARCH: {
          if ("layout/cell_my_jumbo_search_0".equals(tag)) {
            return new CellMyJumboSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_my_jumbo_search is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout value is not in INTERNAL_LAYOUT_ID_LOOKUP; every known layout
    // has already returned or thrown above.
    return null;
  }

  /**
   * Variant that takes an array of root views. It returns null in every case; its only other
   * effect is the tag check below.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view method; the tag is read only for a known layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned both for unknown layouts and for known ones whose first view carries a tag.
    return null;
  }

  /**
   * Turns a tag string back into its R.layout value through InnerLayoutIdLookup. A result of 0
   * means none of this mapper's layouts uses that tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching InnerLayoutIdLookup, whose table is built on first
    // access.
    if (tag == null) {
      return 0;
    }
    // A miss shows up as a null Integer, and unboxing happens only when a value was found, so an
    // unknown tag such as "layout/x_0" gives 0 instead of a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * For example, 29 gives "viewModel", matching BR.viewModel. Any id outside 0 to 30 gives null,
   * because SparseArray.get returns null for missing keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Mappers of other modules whose layouts and variables this mapper does not cover. A fresh list
   * of fresh instances is built on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 39 equals the number of mappers added below, so the list does not grow while it is
    // filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(39);
    // The list keeps the order of the adds; nothing here removes duplicates or checks for overlap
    // between mappers.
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
    // Last of the 39 entries; the capacity above counts this one too.
    result.add(new com.myjumbo.myapplication.DataBinderMapperImpl());
    return result;
  }

  /**
   * Reverse lookup from binding id to variable name, used by convertBrIdToString. The capacity of
   * 31 equals the number of entries.
   */
  private static class InnerBrLookup {
    /**
     * Ids are the keys and names the values. The keys run without gaps from 0 and are the same ids
     * as in BR.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(31);

    static {
      // Entry 0 is _all, mirroring BR._all; each later put pairs one BR id with its variable name.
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
      // Last entry, id 30. A variable added to BR without a put here makes convertBrIdToString
      // return null for it.
      sKeys.put(30, "withPadding");
    }
  }

  /**
   * Lookup from tag to layout resource id. It has to list the same 45 layouts as
   * INTERNAL_LAYOUT_ID_LOOKUP and the switch in getDataBinder.
   */
  private static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 45 rounds up to a table of 64 slots, whose resize threshold at the
     * default load factor of 0.75 is 48, so all 45 entries fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(45);

    static {
      // Keys are the exact tag strings tested in getDataBinder, and values are the R.layout values
      // used as keys in INTERNAL_LAYOUT_ID_LOOKUP. Both sides must match for getLayoutId and
      // getDataBinder to agree.
      sKeys.put("layout/bottom_sheet_login_0", R.layout.bottom_sheet_login);
      sKeys.put("layout/cell_auth0_0", R.layout.cell_auth0);
      sKeys.put("layout/cell_inspiration_header_0", R.layout.cell_inspiration_header);
      sKeys.put("layout/cell_my_jumbo_alert_bar_0", R.layout.cell_my_jumbo_alert_bar);
      sKeys.put("layout/cell_my_jumbo_button_0", R.layout.cell_my_jumbo_button);
      sKeys.put("layout/cell_my_jumbo_carousel_0", R.layout.cell_my_jumbo_carousel);
      sKeys.put("layout/cell_my_jumbo_grocery_list_0", R.layout.cell_my_jumbo_grocery_list);
      sKeys.put("layout/cell_my_jumbo_inbox_0", R.layout.cell_my_jumbo_inbox);
      sKeys.put("layout/cell_my_jumbo_onbarding_link_0", R.layout.cell_my_jumbo_onbarding_link);
      sKeys.put("layout/cell_my_jumbo_onboarding_title_0", R.layout.cell_my_jumbo_onboarding_title);
      sKeys.put("layout/cell_my_jumbo_order_0", R.layout.cell_my_jumbo_order);
      sKeys.put("layout/cell_my_jumbo_orders_service_0", R.layout.cell_my_jumbo_orders_service);
      sKeys.put("layout/cell_my_jumbo_roc_0", R.layout.cell_my_jumbo_roc);
      sKeys.put("layout/cell_my_jumbo_row_link_cell_0", R.layout.cell_my_jumbo_row_link_cell);
      sKeys.put("layout/cell_my_jumbo_web_app_0", R.layout.cell_my_jumbo_web_app);
      sKeys.put("layout/cell_myjumbo_b2b_information_0", R.layout.cell_myjumbo_b2b_information);
      sKeys.put("layout/cell_myjumbo_profile_0", R.layout.cell_myjumbo_profile);
      sKeys.put("layout/change_home_store_fragment_0", R.layout.change_home_store_fragment);
      sKeys.put("layout/dialog_onboarding_make_public_lists_0", R.layout.dialog_onboarding_make_public_lists);
      sKeys.put("layout/dialog_one_hundred_years_announcement_0", R.layout.dialog_one_hundred_years_announcement);
      sKeys.put("layout/fragment_change_password_0", R.layout.fragment_change_password);
      sKeys.put("layout/fragment_edit_address_0", R.layout.fragment_edit_address);
      sKeys.put("layout/fragment_edit_contact_info_0", R.layout.fragment_edit_contact_info);
      sKeys.put("layout/fragment_jumbo_extras_pas_0", R.layout.fragment_jumbo_extras_pas);
      sKeys.put("layout/fragment_lost_password_0", R.layout.fragment_lost_password);
      sKeys.put("layout/fragment_my_jumbo_0", R.layout.fragment_my_jumbo);
      sKeys.put("layout/fragment_myjumbo_logged_in_0", R.layout.fragment_myjumbo_logged_in);
      sKeys.put("layout/fragment_myjumbo_logged_out_0", R.layout.fragment_myjumbo_logged_out);
      sKeys.put("layout/fragment_myjumbo_main_0", R.layout.fragment_myjumbo_main);
      sKeys.put("layout/fragment_new_my_jumbo_0", R.layout.fragment_new_my_jumbo);
      sKeys.put("layout/fragment_preference_center_0", R.layout.fragment_preference_center);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/inbox_notification_bottom_sheet_0", R.layout.inbox_notification_bottom_sheet);
      sKeys.put("layout/inbox_notification_empty_view_0", R.layout.inbox_notification_empty_view);
      sKeys.put("layout/inbox_notification_fragment_0", R.layout.inbox_notification_fragment);
      sKeys.put("layout/jumbo_relevant_order_banner_layout_0", R.layout.jumbo_relevant_order_banner_layout);
      sKeys.put("layout/layout_myjumbo_reservation_0", R.layout.layout_myjumbo_reservation);
      sKeys.put("layout/my_jumbo_banner_processing_hd_order_0", R.layout.my_jumbo_banner_processing_hd_order);
      sKeys.put("layout/my_jumbo_banner_processing_order_0", R.layout.my_jumbo_banner_processing_order);
      sKeys.put("layout/myjumbo_banner_open_order_0", R.layout.myjumbo_banner_open_order);
      sKeys.put("layout/notification_item_row_0", R.layout.notification_item_row);
      sKeys.put("layout/view_delivery_communication_0", R.layout.view_delivery_communication);
      sKeys.put("layout/view_delivery_communication_simple_0", R.layout.view_delivery_communication_simple);
      sKeys.put("layout/cell_my_jumbo_my_store_0", R.layout.cell_my_jumbo_my_store);
      // Last of the 45 entries, paired with LAYOUT_CELLMYJUMBOSEARCH in the other two places.
      sKeys.put("layout/cell_my_jumbo_search_0", R.layout.cell_my_jumbo_search);
    }
  }
}
