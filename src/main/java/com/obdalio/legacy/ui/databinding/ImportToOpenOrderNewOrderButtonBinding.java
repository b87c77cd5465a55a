/*
 * Wraps the import_to_open_order_new_order_button layout in typed, non-null references to its
 * LinearLayout root and four child views. Both inflate overloads lead into bind. bind looks up
 * each child by id in a fixed order and builds the instance only when all four are found;
 * otherwise it throws, naming the first id that was absent. Instances can only come from bind,
 * because the constructor is private, and their fields never change after construction.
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

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.obdalio.legacy.ui.R;

public final class ImportToOpenOrderNewOrderButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceTextView addToReservationInfo;

  @NonNull
  public final TypefaceTextView addToReservationTitle;

  @NonNull
  public final LinearLayout importReservationInfo;

  @NonNull
  public final LinearLayout slCheckoutButton;

  private ImportToOpenOrderNewOrderButtonBinding(@NonNull LinearLayout rootView,
      @NonNull TypefaceTextView addToReservationInfo,
      @NonNull TypefaceTextView addToReservationTitle,
      @NonNull LinearLayout importReservationInfo, @NonNull LinearLayout slCheckoutButton) {
    this.rootView = rootView;
    this.addToReservationInfo = addToReservationInfo;
    this.addToReservationTitle = addToReservationTitle;
    this.importReservationInfo = importReservationInfo;
    this.slCheckoutButton = slCheckoutButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImportToOpenOrderNewOrderButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImportToOpenOrderNewOrderButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When parent is non-null it only supplies layout params.
    // Attaching is done by hand below, so bind always receives the inflated root rather than the
    // parent.
    View root = inflater.inflate(R.layout.import_to_open_order_new_order_button, parent, false);
    // attachToParent true needs a non-null parent; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImportToOpenOrderNewOrderButtonBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so breaking out of this block lets the
    // code after it report exactly which child was missing. For example, if
    // add_to_reservation_info is found but add_to_reservation_title is not, the message names
    // add_to_reservation_title.
    missingId: {
      id = R.id.add_to_reservation_info;
      TypefaceTextView addToReservationInfo = ViewBindings.findChildViewById(rootView, id);
      if (addToReservationInfo == null) {
        break missingId;
      }

      id = R.id.add_to_reservation_title;
      TypefaceTextView addToReservationTitle = ViewBindings.findChildViewById(rootView, id);
      if (addToReservationTitle == null) {
        break missingId;
      }

      id = R.id.import_reservation_info;
      LinearLayout importReservationInfo = ViewBindings.findChildViewById(rootView, id);
      if (importReservationInfo == null) {
        break missingId;
      }

      id = R.id.sl_checkout_button;
      LinearLayout slCheckoutButton = ViewBindings.findChildViewById(rootView, id);
      if (slCheckoutButton == null) {
        break missingId;
      }

      return new ImportToOpenOrderNewOrderButtonBinding((LinearLayout) rootView, addToReservationInfo,
          addToReservationTitle, importReservationInfo, slCheckoutButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
