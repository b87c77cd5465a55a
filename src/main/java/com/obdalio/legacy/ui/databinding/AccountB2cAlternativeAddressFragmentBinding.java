/*
 * Wraps the account_b2c_alternative_address_fragment layout in one object with typed fields: a
 * ScrollView root, a nested address-input block and one button. Both inflate overloads build the
 * view tree and then hand it to bind. bind can also wrap a tree that already exists. It looks up
 * each required child by id and stops at the first one it cannot find. The address block is
 * wrapped by AddressInputsLayoutBinding.bind, so every view inside that block is checked before
 * the button is looked up.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceButton;
import com.obdalio.legacy.ui.R;

public final class AccountB2cAlternativeAddressFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Nested binding over the address_input view; the individual address fields and error texts are
   * reached through its own fields, not through this class.
   */
  @NonNull
  public final AddressInputsLayoutBinding addressInput;

  @NonNull
  public final TypefaceButton registerB2cAlternativeValidatedButtonEdit;

  private AccountB2cAlternativeAddressFragmentBinding(@NonNull ScrollView rootView,
      @NonNull AddressInputsLayoutBinding addressInput,
      @NonNull TypefaceButton registerB2cAlternativeValidatedButtonEdit) {
    this.rootView = rootView;
    this.addressInput = addressInput;
    this.registerB2cAlternativeValidatedButtonEdit = registerB2cAlternativeValidatedButtonEdit;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountB2cAlternativeAddressFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountB2cAlternativeAddressFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // always done by the step below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.account_b2c_alternative_address_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountB2cAlternativeAddressFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.address_input;
      View addressInput = ViewBindings.findChildViewById(rootView, id);
      if (addressInput == null) {
        break missingId;
      }
      // Any view missing inside the address block throws from this nested call, so a missing
      // button is reported only once the address block itself is complete.
      AddressInputsLayoutBinding binding_addressInput = AddressInputsLayoutBinding.bind(addressInput);

      id = R.id.register_b2c_alternative_validated_button_edit;
      TypefaceButton registerB2cAlternativeValidatedButtonEdit = ViewBindings.findChildViewById(rootView, id);
      if (registerB2cAlternativeValidatedButtonEdit == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded, so a root that is not a ScrollView
      // fails with ClassCastException rather than the missing-view message.
      return new AccountB2cAlternativeAddressFragmentBinding((ScrollView) rootView, binding_addressInput,
          registerB2cAlternativeValidatedButtonEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
