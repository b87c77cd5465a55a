/*
 * Binds the b2b_edit_delivery_address layout, a ScrollView holding two address text views, a
 * validating instructions input, an edit button and a save button. The inflate overloads create
 * the tree without attaching it, add it to the parent only on request and delegate to bind. bind
 * resolves all five children by id and either builds the binding or throws, so a returned binding
 * never has a null view field.
 */
package com.obdalio.myjumbo.databinding;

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
import com.obdalio.myjumbo.R;

public final class B2bEditDeliveryAddressBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TypefaceTextView deliveryAddress;

  @NonNull
  public final TypefaceTextView deliveryAddressCountryName;

  @NonNull
  public final JumboValidationEditText deliveryInstructionsInput;

  @NonNull
  public final ImageButton editAddressButton;

  @NonNull
  public final TypefaceButton saveB2bDeliveryAddressRegisterButton;

  /**
   * Private: instances come only from bind, after every view has been found.
   */
  private B2bEditDeliveryAddressBinding(@NonNull ScrollView rootView,
      @NonNull TypefaceTextView deliveryAddress, @NonNull TypefaceTextView deliveryAddressCountryName,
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

  /**
   * Overload with no parent; the result is detached and the caller attaches the root itself.
   */
  @NonNull
  public static B2bEditDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static B2bEditDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false lets the inflater create layout params for that
    // parent while the attach step stays explicit below; attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.b2b_edit_delivery_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static B2bEditDeliveryAddressBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Checks run delivery address, country name, instructions input, edit button and save button
    // in that order; id is reassigned before each lookup so the failure path reports the view just
    // tried.
    missingId: {
      id = R.id.delivery_address;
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

      // The root is cast to ScrollView; a root of another type fails here with ClassCastException
      // rather than with the missing-view error.
      return new B2bEditDeliveryAddressBinding((ScrollView) rootView, deliveryAddress,
          deliveryAddressCountryName, deliveryInstructionsInput, editAddressButton,
          saveB2bDeliveryAddressRegisterButton);
    }
    // Reached only through a break, with id naming the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
