/*
 * Binds the store_finder_map_info layout, the detail panel for one store, to typed references for
 * twenty-one views and one nested binding. The root is a StoreFinderExpandableMapScrollLayout and
 * is exposed both by getRoot and as expandableView. The store_finder_timetable_view child is not
 * kept as a plain view; instead it is wrapped in a StoreFinderTimetableBinding. inflate hands the
 * root to bind, which resolves children one ID at a time and stops at the first missing one with a
 * NullPointerException that names it.
 */
package com.obdalio.more.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.application.ui.views.contentstate.JumboContentStateView;
import com.obdalio.more.R;
import com.obdalio.more.storefinder.detailview.StoreFinderExpandableMapLayout;
import com.obdalio.more.storefinder.detailview.StoreFinderExpandableMapScrollLayout;
import com.obdalio.uicompose.images.AsyncImageBridgeView;

public final class StoreFinderMapInfoBinding implements ViewBinding {
  @NonNull
  private final StoreFinderExpandableMapScrollLayout rootView;

  @NonNull
  public final TypefaceTextView btnCallText;

  @NonNull
  public final LinearLayout btnRoute;

  @NonNull
  public final ScrollView enpandableInfoView;

  /**
   * Same object as rootView, so this field and getRoot always return one instance.
   */
  @NonNull
  public final StoreFinderExpandableMapScrollLayout expandableView;

  @NonNull
  public final StoreFinderExpandableMapLayout expandableWrapperView;

  @NonNull
  public final AsyncImageBridgeView imageStore;

  @NonNull
  public final LinearLayout infoCall;

  @NonNull
  public final RelativeLayout mainInfoView;

  @NonNull
  public final ImageView routeIcon;

  @NonNull
  public final TypefaceTextView sfDetailFacilitiesTitleText;

  @NonNull
  public final LinearLayout storeDetailInfoExt;

  @NonNull
  public final JumboContentStateView storeFinderMapContentState;

  /**
   * Holds a binding object built from the store_finder_timetable_view child. The timetable's own
   * views are therefore reached through that object, not through fields of this class.
   */
  @NonNull
  public final StoreFinderTimetableBinding storeFinderTimetableView;

  @NonNull
  public final LinearLayout storeSpecialOpeningHours;

  /**
   * Typed as a plain View, so only generic View operations are available on it without a cast.
   */
  @NonNull
  public final View storeSpecialOpeningHoursDivider;

  @NonNull
  public final TypefaceTextView txtDistance;

  @NonNull
  public final TypefaceTextView txtStoreAddress;

  @NonNull
  public final TypefaceTextView txtStoreCity;

  @NonNull
  public final TypefaceTextView txtStoreFacilities;

  @NonNull
  public final TypefaceTextView txtStoreName;

  @NonNull
  public final TypefaceTextView txtStoreOpeningTimeToday;

  @NonNull
  public final ImageView typeIcon;

  /**
   * Private; its only caller is bind, which passes the root twice, as rootView and as
   * expandableView.
   */
  private StoreFinderMapInfoBinding(@NonNull StoreFinderExpandableMapScrollLayout rootView,
      @NonNull TypefaceTextView btnCallText, @NonNull LinearLayout btnRoute,
      @NonNull ScrollView enpandableInfoView,
      @NonNull StoreFinderExpandableMapScrollLayout expandableView,
      @NonNull StoreFinderExpandableMapLayout expandableWrapperView,
      @NonNull AsyncImageBridgeView imageStore, @NonNull LinearLayout infoCall,
      @NonNull RelativeLayout mainInfoView, @NonNull ImageView routeIcon,
      @NonNull TypefaceTextView sfDetailFacilitiesTitleText,
      @NonNull LinearLayout storeDetailInfoExt,
      @NonNull JumboContentStateView storeFinderMapContentState,
      @NonNull StoreFinderTimetableBinding storeFinderTimetableView,
      @NonNull LinearLayout storeSpecialOpeningHours,
      @NonNull View storeSpecialOpeningHoursDivider, @NonNull TypefaceTextView txtDistance,
      @NonNull TypefaceTextView txtStoreAddress, @NonNull TypefaceTextView txtStoreCity,
      @NonNull TypefaceTextView txtStoreFacilities, @NonNull TypefaceTextView txtStoreName,
      @NonNull TypefaceTextView txtStoreOpeningTimeToday, @NonNull ImageView typeIcon) {
    this.rootView = rootView;
    this.btnCallText = btnCallText;
    this.btnRoute = btnRoute;
    this.enpandableInfoView = enpandableInfoView;
    this.expandableView = expandableView;
    this.expandableWrapperView = expandableWrapperView;
    this.imageStore = imageStore;
    this.infoCall = infoCall;
    this.mainInfoView = mainInfoView;
    this.routeIcon = routeIcon;
    this.sfDetailFacilitiesTitleText = sfDetailFacilitiesTitleText;
    this.storeDetailInfoExt = storeDetailInfoExt;
    this.storeFinderMapContentState = storeFinderMapContentState;
    this.storeFinderTimetableView = storeFinderTimetableView;
    this.storeSpecialOpeningHours = storeSpecialOpeningHours;
    this.storeSpecialOpeningHoursDivider = storeSpecialOpeningHoursDivider;
    this.txtDistance = txtDistance;
    this.txtStoreAddress = txtStoreAddress;
    this.txtStoreCity = txtStoreCity;
    this.txtStoreFacilities = txtStoreFacilities;
    this.txtStoreName = txtStoreName;
    this.txtStoreOpeningTimeToday = txtStoreOpeningTimeToday;
    this.typeIcon = typeIcon;
  }

  @Override
  @NonNull
  public StoreFinderExpandableMapScrollLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreFinderMapInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller must add the returned root to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreFinderMapInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false stops the inflater from attaching. Attachment happens only through
    // addView, and only when requested, so parent must then be non-null.
    View root = inflater.inflate(R.layout.store_finder_map_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreFinderMapInfoBinding bind(@NonNull View rootView) {
    // Resolves each required child view; the first missing one is reported by its ID.
    int id;
    // The ID of the current lookup is stored before each search so the message after the block can
    // name it. If image_store is missing, id holds R.id.image_store when the break runs, and the
    // four earlier lookups plus the root cast have already completed.
    missingId: {
      id = R.id.btn_call_text;
      TypefaceTextView btnCallText = ViewBindings.findChildViewById(rootView, id);
      if (btnCallText == null) {
        break missingId;
      }

      id = R.id.btn_route;
      LinearLayout btnRoute = ViewBindings.findChildViewById(rootView, id);
      if (btnRoute == null) {
        break missingId;
      }

      id = R.id.enpandable_info_view;
      ScrollView enpandableInfoView = ViewBindings.findChildViewById(rootView, id);
      if (enpandableInfoView == null) {
        break missingId;
      }

      // The root serves as this field, with no lookup. The cast sits between the third and fourth
      // lookups, so a root of another type throws ClassCastException after btn_call_text,
      // btn_route and enpandable_info_view are found, but before the rest are checked.
      StoreFinderExpandableMapScrollLayout expandableView = (StoreFinderExpandableMapScrollLayout) rootView;

      id = R.id.expandable_wrapper_view;
      StoreFinderExpandableMapLayout expandableWrapperView = ViewBindings.findChildViewById(rootView, id);
      if (expandableWrapperView == null) {
        break missingId;
      }

      id = R.id.image_store;
      AsyncImageBridgeView imageStore = ViewBindings.findChildViewById(rootView, id);
      if (imageStore == null) {
        break missingId;
      }

      id = R.id.info_call;
      LinearLayout infoCall = ViewBindings.findChildViewById(rootView, id);
      if (infoCall == null) {
        break missingId;
      }

      id = R.id.main_info_view;
      RelativeLayout mainInfoView = ViewBindings.findChildViewById(rootView, id);
      if (mainInfoView == null) {
        break missingId;
      }

      id = R.id.route_icon;
      ImageView routeIcon = ViewBindings.findChildViewById(rootView, id);
      if (routeIcon == null) {
        break missingId;
      }

      id = R.id.sf_detail_facilities_title_text;
      TypefaceTextView sfDetailFacilitiesTitleText = ViewBindings.findChildViewById(rootView, id);
      if (sfDetailFacilitiesTitleText == null) {
        break missingId;
      }

      id = R.id.store_detail_info_ext;
      LinearLayout storeDetailInfoExt = ViewBindings.findChildViewById(rootView, id);
      if (storeDetailInfoExt == null) {
        break missingId;
      }

      id = R.id.store_finder_map_content_state;
      JumboContentStateView storeFinderMapContentState = ViewBindings.findChildViewById(rootView, id);
      if (storeFinderMapContentState == null) {
        break missingId;
      }

      id = R.id.store_finder_timetable_view;
      // Looked up as a plain View and null-checked here, so a missing timetable is reported
      // through the same missing-ID path as the other children.
      View storeFinderTimetableView = ViewBindings.findChildViewById(rootView, id);
      if (storeFinderTimetableView == null) {
        break missingId;
      }
      // Binding the nested layout at this point means its own children are resolved before the
      // lookups below. Any exception that the nested bind throws leaves this method directly
      // instead of reaching the missing-ID message.
      StoreFinderTimetableBinding binding_storeFinderTimetableView = StoreFinderTimetableBinding.bind(storeFinderTimetableView);

      id = R.id.store_special_opening_hours;
      LinearLayout storeSpecialOpeningHours = ViewBindings.findChildViewById(rootView, id);
      if (storeSpecialOpeningHours == null) {
        break missingId;
      }

      id = R.id.store_special_opening_hours_divider;
      View storeSpecialOpeningHoursDivider = ViewBindings.findChildViewById(rootView, id);
      if (storeSpecialOpeningHoursDivider == null) {
        break missingId;
      }

      id = R.id.txt_distance;
      TypefaceTextView txtDistance = ViewBindings.findChildViewById(rootView, id);
      if (txtDistance == null) {
        break missingId;
      }

      id = R.id.txt_store_address;
      TypefaceTextView txtStoreAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtStoreAddress == null) {
        break missingId;
      }

      id = R.id.txt_store_city;
      TypefaceTextView txtStoreCity = ViewBindings.findChildViewById(rootView, id);
      if (txtStoreCity == null) {
        break missingId;
      }

      id = R.id.txt_store_facilities;
      TypefaceTextView txtStoreFacilities = ViewBindings.findChildViewById(rootView, id);
      if (txtStoreFacilities == null) {
        break missingId;
      }

      id = R.id.txt_store_name;
      TypefaceTextView txtStoreName = ViewBindings.findChildViewById(rootView, id);
      if (txtStoreName == null) {
        break missingId;
      }

      id = R.id.txt_store_opening_time_today;
      TypefaceTextView txtStoreOpeningTimeToday = ViewBindings.findChildViewById(rootView, id);
      if (txtStoreOpeningTimeToday == null) {
        break missingId;
      }

      id = R.id.type_icon;
      ImageView typeIcon = ViewBindings.findChildViewById(rootView, id);
      if (typeIcon == null) {
        break missingId;
      }

      // This cast repeats the one made for expandableView on the same object, so it cannot fail
      // once that one succeeded. The nested binding, not the raw timetable view, is what goes to
      // the constructor.
      return new StoreFinderMapInfoBinding((StoreFinderExpandableMapScrollLayout) rootView,
          btnCallText, btnRoute, enpandableInfoView, expandableView, expandableWrapperView,
          imageStore, infoCall, mainInfoView, routeIcon, sfDetailFacilitiesTitleText,
          storeDetailInfoExt, storeFinderMapContentState, binding_storeFinderTimetableView,
          storeSpecialOpeningHours, storeSpecialOpeningHoursDivider, txtDistance, txtStoreAddress,
          txtStoreCity, txtStoreFacilities, txtStoreName, txtStoreOpeningTimeToday, typeIcon);
    }
    // getResourceName turns the integer ID into a readable name of the form package:id/entry, so
    // the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
