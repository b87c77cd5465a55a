/*
 * Wraps the b2b_edit_delivery_address layout in one object with typed fields. Its views are a
 * ScrollView root, two address text views, a delivery-instructions input, an image button and a
 * save button. Both inflate overloads create the tree and call bind. bind can also take a tree
 * built elsewhere. It resolves five views in a fixed order and stops at the first one missing,
 * reporting that id's resource name.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceButton;
import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.application.ui.views.edittextview.JumboValidationEditText;
import com.obdalio.legacy.ui.R;

public final class B2bEditDeliveryAddressBinding implements ViewBinding {
  /**
   * The inflated ScrollView, returned by getRoot; no other field refers to it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TypefaceTextView deliveryAddress;

  @NonNull
  public final TypefaceTextView deliveryAddressCountryName;

  @NonNull
  public final JumboValidationEditText deliveryInstructionsInput;

  /**
   * A plain ImageButton rather than one of the typeface views, so the layout must declare
   * edit_address_button with a type that fits ImageButton.
   */
  @NonNull
  public final ImageButton editAddressButton;

  @NonNull
  public final TypefaceButton saveB2bDeliveryAddressRegisterButton;

  /**
   * Private, so every instance comes from bind with all five views already confirmed non-null.
   */
  private B2bEditDeliveryAddressBinding(@NonNull ScrollView rootView,
      @NonNull TypefaceTextView deliveryAddress,
      @NonNull TypefaceTextView deliveryAddressCountryName,
      @NonNull JumboValidationEditText deliveryInstructionsInput,
      @NonNull ImageButton editAddressButton,
      @NonNull TypefaceButton saveB2bDeliveryAddressRegisterButton) {
    this.rootView = rootView;
    this.deliveryAddress = deliveryAddress;
    this.deliveryAddressCountryName = deliveryAddressCountryName;
    this.deliveryInstructionsInput = deliveryInstructionsInput;
    this.editAddressButton = editAddressButton;
    this.saveB2bDeliveryAddressRegisterButton = saveB2bDeliveryAddressRegisterButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static B2bEditDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container until a caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static B2bEditDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false and attaching is done below, so a non-null parent is needed
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.b2b_edit_delivery_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static B2bEditDeliveryAddressBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.delivery_address;
      // Each lookup first records its id. If delivery_address and delivery_address_country_name
      // are found but delivery_instructions_input is not, the block exits with that third id, and
      // it is the one named in the exception.
      TypefaceTextView deliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddress == null) {
        break missingId;
      }

      id = R.id.delivery_address_country_name;
      TypefaceTextView deliveryAddressCountryName = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddressCountryName == null) {
        break missingId;
      }

      id = R.id.delivery_instructions_input;
      JumboValidationEditText deliveryInstructionsInput = ViewBindings.findChildViewById(rootView, id);
      if (deliveryInstructionsInput == null) {
        break missingId;
      }

      id = R.id.edit_address_button;
      ImageButton editAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (editAddressButton == null) {
        break missingId;
      }

      id = R.id.save_b2b_delivery_address_register_button;
      TypefaceButton saveB2bDeliveryAddressRegisterButton = ViewBindings.findChildViewById(rootView, id);
      if (saveB2bDeliveryAddressRegisterButton == null) {
        break missingId;
      }

      // The cast comes after all five lookups, so a root that is not a ScrollView throws
      // ClassCastException only when every child view was found.
      return new B2bEditDeliveryAddressBinding((ScrollView) rootView, deliveryAddress,
          deliveryAddressCountryName, deliveryInstructionsInput, editAddressButton,
          saveB2bDeliveryAddressRegisterButton);
    }
    // getResourceName turns the recorded int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
