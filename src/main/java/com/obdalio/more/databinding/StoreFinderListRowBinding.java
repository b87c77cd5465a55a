/*
 * Binds one row of the store finder list, the store_finder_list_row layout rooted at a
 * LinearLayout, to typed references for its route button, two icons, a wrapper and five text
 * views. Creation goes through inflate, which may attach the row to a parent, and then bind; bind
 * can also be called on a row that is already inflated. Nine child lookups run in a fixed order,
 * and the first one that returns null aborts the whole binding with an exception naming that ID. A
 * binding object therefore exists only when every child was found.
 */
package com.obdalio.more.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.obdalio.more.R;

/**
 * Every field is final and non-null once constructed, so code holding a binding can read any of
 * these views without null checks.
 */
public final class StoreFinderListRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnRoute;

  @NonNull
  public final ImageView imgStoreIcon;

  @NonNull
  public final ImageView routeIcon;

  @NonNull
  public final LinearLayout sfRowWrapper;

  @NonNull
  public final TypefaceTextView txtDistance;

  @NonNull
  public final TypefaceTextView txtStoreAddress;

  @NonNull
  public final TypefaceTextView txtStoreCity;

  @NonNull
  public final TypefaceTextView txtStoreName;

  @NonNull
  public final TypefaceTextView txtStoreOpeningTime;

  /**
   * Private, so instances come only from bind, which has already checked that each argument was
   * found under the root.
   */
  private StoreFinderListRowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnRoute,
      @NonNull ImageView imgStoreIcon, @NonNull ImageView routeIcon,
      @NonNull LinearLayout sfRowWrapper, @NonNull TypefaceTextView txtDistance,
      @NonNull TypefaceTextView txtStoreAddress, @NonNull TypefaceTextView txtStoreCity,
      @NonNull TypefaceTextView txtStoreName, @NonNull TypefaceTextView txtStoreOpeningTime) {
    this.rootView = rootView;
    this.btnRoute = btnRoute;
    this.imgStoreIcon = imgStoreIcon;
    this.routeIcon = routeIcon;
    this.sfRowWrapper = sfRowWrapper;
    this.txtDistance = txtDistance;
    this.txtStoreAddress = txtStoreAddress;
    this.txtStoreCity = txtStoreCity;
    this.txtStoreName = txtStoreName;
    this.txtStoreOpeningTime = txtStoreOpeningTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreFinderListRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false). The row comes back detached, with no layout
    // parameters derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreFinderListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the row's layout_ attributes become
    // LayoutParams of the parent's type. When attachToParent is true, the row is then appended to
    // the end of parent, which must be non-null.
    View root = inflater.inflate(R.layout.store_finder_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreFinderListRowBinding bind(@NonNull View rootView) {
    // Resolves each required child view; the first missing one is reported by its ID.
    int id;
    // Each lookup stores its ID in id before searching, so when a break leaves the labelled block,
    // id still names the missing view. For example, if txt_store_city is absent, the six earlier
    // lookups succeed and id holds R.id.txt_store_city. The message then ends with a name of the
    // form package:id/txt_store_city.
    missingId: {
      id = R.id.btn_route;
      LinearLayout btnRoute = ViewBindings.findChildViewById(rootView, id);
      if (btnRoute == null) {
        break missingId;
      }

      id = R.id.img_store_icon;
      ImageView imgStoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgStoreIcon == null) {
        break missingId;
      }

      id = R.id.route_icon;
      ImageView routeIcon = ViewBindings.findChildViewById(rootView, id);
      if (routeIcon == null) {
        break missingId;
      }

      id = R.id.sf_row_wrapper;
      LinearLayout sfRowWrapper = ViewBindings.findChildViewById(rootView, id);
      if (sfRowWrapper == null) {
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

      id = R.id.txt_store_name;
      TypefaceTextView txtStoreName = ViewBindings.findChildViewById(rootView, id);
      if (txtStoreName == null) {
        break missingId;
      }

      id = R.id.txt_store_opening_time;
      TypefaceTextView txtStoreOpeningTime = ViewBindings.findChildViewById(rootView, id);
      if (txtStoreOpeningTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other type makes this cast throw ClassCastException,
      // and only after all nine children were found.
      return new StoreFinderListRowBinding((LinearLayout) rootView, btnRoute, imgStoreIcon,
          routeIcon, sfRowWrapper, txtDistance, txtStoreAddress, txtStoreCity, txtStoreName,
          txtStoreOpeningTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
