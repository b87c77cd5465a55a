/*
 * Wraps an inflated store-list row in typed references to its button and text views. Both inflate
 * overloads inflate the row unattached, optionally add it to the parent, and hand the result to
 * bind. bind looks up each required child by id in a fixed order, and the first missing one aborts
 * the whole bind with an exception naming that view's resource. The root LinearLayout is also
 * exposed as sfRowWrapper, so the two fields hold the same view.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceButton;
import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.obdalio.legacy.ui.R;

public final class SelectHomeStoreListRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceButton selectButton;

  /**
   * Always the same object as rootView, because bind casts the root itself rather than looking up
   * a child.
   */
  @NonNull
  public final LinearLayout sfRowWrapper;

  @NonNull
  public final TypefaceTextView storeLocationDistance;

  @NonNull
  public final TypefaceTextView txtStoreAddress;

  @NonNull
  public final TypefaceTextView txtStoreCity;

  @NonNull
  public final TypefaceTextView txtStoreName;

  @NonNull
  public final TypefaceTextView txtStoreOpeningTime;

  private SelectHomeStoreListRowBinding(@NonNull LinearLayout rootView,
      @NonNull TypefaceButton selectButton, @NonNull LinearLayout sfRowWrapper,
      @NonNull TypefaceTextView storeLocationDistance, @NonNull TypefaceTextView txtStoreAddress,
      @NonNull TypefaceTextView txtStoreCity, @NonNull TypefaceTextView txtStoreName,
      @NonNull TypefaceTextView txtStoreOpeningTime) {
    this.rootView = rootView;
    this.selectButton = selectButton;
    this.sfRowWrapper = sfRowWrapper;
    this.storeLocationDistance = storeLocationDistance;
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
  public static SelectHomeStoreListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectHomeStoreListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the row itself rather than the
    // parent, so bind receives the row. When attachToParent is true, parent must be non-null
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.select_home_store_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectHomeStoreListRowBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its resource id into id before searching. A break therefore leaves id
    // naming exactly the view that was missing, and the code after the block reports it.
    missingId: {
      id = R.id.select_button;
      // findChildViewById searches below rootView and returns null when no view carries the id,
      // which is the signal to stop.
      TypefaceButton selectButton = ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }
      // A root that is not a LinearLayout fails here with a ClassCastException, not with the
      // missing-view exception.
      LinearLayout sfRowWrapper = (LinearLayout) rootView;

      id = R.id.store_location_distance;
      TypefaceTextView storeLocationDistance = ViewBindings.findChildViewById(rootView, id);
      if (storeLocationDistance == null) {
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

      // Reached only when all six lookups succeeded, so every non-null field is filled.
      return new SelectHomeStoreListRowBinding((LinearLayout) rootView, selectButton, sfRowWrapper,
          storeLocationDistance, txtStoreAddress, txtStoreCity, txtStoreName, txtStoreOpeningTime);
    }
    // getResourceName turns the numeric id into its full resource name, which makes the exception
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
