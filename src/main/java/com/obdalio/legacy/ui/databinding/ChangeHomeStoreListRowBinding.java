/*
 * Wraps the change_home_store_list_row layout, a LinearLayout root with an icon, a select button
 * and four text views for store details. bind resolves those six children by id in field order and
 * takes the root itself as the wrapper field, so seven references are set on success. The inflate
 * methods build the tree and pass it to bind. A missing child ends bind with a
 * NullPointerException that names its id.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceButton;
import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.obdalio.legacy.ui.R;

public final class ChangeHomeStoreListRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgStoreIcon;

  @NonNull
  public final TypefaceButton selectButton;

  @NonNull
  public final LinearLayout sfRowWrapper;

  @NonNull
  public final TypefaceTextView txtStoreAddress;

  @NonNull
  public final TypefaceTextView txtStoreCity;

  @NonNull
  public final TypefaceTextView txtStoreName;

  @NonNull
  public final TypefaceTextView txtStoreOpeningTime;

  /**
   * Private; rootView and sfRowWrapper are both set from the same root view by bind.
   */
  private ChangeHomeStoreListRowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgStoreIcon, @NonNull TypefaceButton selectButton,
      @NonNull LinearLayout sfRowWrapper, @NonNull TypefaceTextView txtStoreAddress,
      @NonNull TypefaceTextView txtStoreCity, @NonNull TypefaceTextView txtStoreName,
      @NonNull TypefaceTextView txtStoreOpeningTime) {
    this.rootView = rootView;
    this.imgStoreIcon = imgStoreIcon;
    this.selectButton = selectButton;
    this.sfRowWrapper = sfRowWrapper;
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
  public static ChangeHomeStoreListRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeHomeStoreListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; the optional addView below attaches the
    // row so that bind still receives the row root.
    View root = inflater.inflate(R.layout.change_home_store_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeHomeStoreListRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The lookups run in field order: icon, button, address, city, name, opening time. If both
    // city and name are missing, only city is reported.
    missingId: {
      id = R.id.img_store_icon;
      ImageView imgStoreIcon = rootView.findViewById(id);
      if (imgStoreIcon == null) {
        break missingId;
      }

      id = R.id.select_button;
      TypefaceButton selectButton = rootView.findViewById(id);
      if (selectButton == null) {
        break missingId;
      }

      // No lookup is needed because the wrapper is the root itself; a non-LinearLayout root throws
      // ClassCastException here, before the address check runs.
      LinearLayout sfRowWrapper = (LinearLayout) rootView;

      id = R.id.txt_store_address;
      TypefaceTextView txtStoreAddress = rootView.findViewById(id);
      if (txtStoreAddress == null) {
        break missingId;
      }

      id = R.id.txt_store_city;
      TypefaceTextView txtStoreCity = rootView.findViewById(id);
      if (txtStoreCity == null) {
        break missingId;
      }

      id = R.id.txt_store_name;
      TypefaceTextView txtStoreName = rootView.findViewById(id);
      if (txtStoreName == null) {
        break missingId;
      }

      id = R.id.txt_store_opening_time;
      TypefaceTextView txtStoreOpeningTime = rootView.findViewById(id);
      if (txtStoreOpeningTime == null) {
        break missingId;
      }

      // Each call to bind repeats all six findViewById searches, so the returned object is what
      // saves later lookups.
      return new ChangeHomeStoreListRowBinding((LinearLayout) rootView, imgStoreIcon, selectButton,
          sfRowWrapper, txtStoreAddress, txtStoreCity, txtStoreName, txtStoreOpeningTime);
    }
    // The failing int id becomes a full resource name such as one ending in id/txt_store_city.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
