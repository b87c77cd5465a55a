/*
 * Wraps one inflated layout resource and exposes its root LinearLayout and six descendant views as
 * final fields. Both inflate overloads end in bind. bind looks up each required descendant by
 * resource ID in a fixed order. It either builds the binding or throws, naming the first ID it
 * could not find. A binding never changes after construction, so each one belongs to exactly one
 * inflated view tree.
 */
package com.obdalio.myjumbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.obdalio.myjumbo.R;

public final class InvoiceInfoViewProfileFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to LinearLayout, so a root of any other
   * type fails with ClassCastException before this is set.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout personalDetailsContainerB2c;

  @NonNull
  public final MaterialButton profileChangeInvoiceInfo;

  @NonNull
  public final TypefaceTextView textBillingReference;

  @NonNull
  public final TypefaceTextView textDebtorNumber;

  @NonNull
  public final TypefaceTextView textEmailAddressForBilling;

  @NonNull
  public final TypefaceTextView textInvoiceAddress;

  private InvoiceInfoViewProfileFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout personalDetailsContainerB2c,
      @NonNull MaterialButton profileChangeInvoiceInfo,
      @NonNull TypefaceTextView textBillingReference, @NonNull TypefaceTextView textDebtorNumber,
      @NonNull TypefaceTextView textEmailAddressForBilling,
      @NonNull TypefaceTextView textInvoiceAddress) {
    this.rootView = rootView;
    this.personalDetailsContainerB2c = personalDetailsContainerB2c;
    this.profileChangeInvoiceInfo = profileChangeInvoiceInfo;
    this.textBillingReference = textBillingReference;
    this.textDebtorNumber = textDebtorNumber;
    this.textEmailAddressForBilling = textEmailAddressForBilling;
    this.textInvoiceAddress = textInvoiceAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoiceInfoViewProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout is inflated without layout parameters from any container and
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceInfoViewProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attaching is requested. With attaching,
    // LayoutInflater would return the parent instead of the layout's own root, and bind needs the
    // latter. The parent is still passed so the root gets layout parameters that suit it.
    View root = inflater.inflate(R.layout.invoice_info_view_profile_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoiceInfoViewProfileFragmentBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the view that was
    // absent.
    int id;
    // The labeled block gives all failures one exit: each missing view breaks to the shared throw
    // below, and only a complete set of views returns from inside.
    missingId: {
      id = R.id.personal_details_container_b2c;
      // findChildViewById returns null when no descendant has this ID. Its result is cast to the
      // declared type, so a view of another class fails with ClassCastException, not through the
      // missing-ID path.
      LinearLayout personalDetailsContainerB2c = ViewBindings.findChildViewById(rootView, id);
      if (personalDetailsContainerB2c == null) {
        break missingId;
      }

      id = R.id.profile_change_invoice_info;
      MaterialButton profileChangeInvoiceInfo = ViewBindings.findChildViewById(rootView, id);
      if (profileChangeInvoiceInfo == null) {
        break missingId;
      }

      id = R.id.text_billing_reference;
      TypefaceTextView textBillingReference = ViewBindings.findChildViewById(rootView, id);
      if (textBillingReference == null) {
        break missingId;
      }

      id = R.id.text_debtor_number;
      TypefaceTextView textDebtorNumber = ViewBindings.findChildViewById(rootView, id);
      if (textDebtorNumber == null) {
        break missingId;
      }

      id = R.id.text_email_address_for_billing;
      TypefaceTextView textEmailAddressForBilling = ViewBindings.findChildViewById(rootView, id);
      if (textEmailAddressForBilling == null) {
        break missingId;
      }

      id = R.id.text_invoice_address;
      // Example: if the layout lacks text_invoice_address, id holds that ID at the break, and the
      // exception message ends with its full resource name.
      TypefaceTextView textInvoiceAddress = ViewBindings.findChildViewById(rootView, id);
      if (textInvoiceAddress == null) {
        break missingId;
      }

      return new InvoiceInfoViewProfileFragmentBinding((LinearLayout) rootView,
          personalDetailsContainerB2c, profileChangeInvoiceInfo, textBillingReference,
          textDebtorNumber, textEmailAddressForBilling, textInvoiceAddress);
    }
    // getResourceName expands the numeric ID into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
