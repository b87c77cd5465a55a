/*
 * Holds typed references to the invoice-info profile section: a container, a change button and
 * four text fields, all found under a LinearLayout root. Inflating builds the layout, optionally
 * attaches it, then passes the root to bind, which resolves the six children by ID one after
 * another. The first child not found stops the sequence and is named in a NullPointerException, so
 * either every field is set or no holder is returned. The public fields are final and fixed at
 * construction.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.obdalio.legacy.ui.R;

public final class InvoiceInfoViewProfileFragmentBinding implements ViewBinding {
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceInfoViewProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, while the layout parameters still
    // come from parent. Attaching, when requested, is done in the next step with addView.
    View root = inflater.inflate(R.layout.invoice_info_view_profile_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoiceInfoViewProfileFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, so when several views are missing only the first one is
    // reported, with personal_details_container_b2c checked before the others.
    missingId: {
      id = R.id.personal_details_container_b2c;
      LinearLayout personalDetailsContainerB2c = rootView.findViewById(id);
      if (personalDetailsContainerB2c == null) {
        break missingId;
      }

      // Each assignment to id must come before its lookup so that the error path reports the view
      // that actually failed.
      id = R.id.profile_change_invoice_info;
      MaterialButton profileChangeInvoiceInfo = rootView.findViewById(id);
      if (profileChangeInvoiceInfo == null) {
        break missingId;
      }

      id = R.id.text_billing_reference;
      TypefaceTextView textBillingReference = rootView.findViewById(id);
      if (textBillingReference == null) {
        break missingId;
      }

      id = R.id.text_debtor_number;
      TypefaceTextView textDebtorNumber = rootView.findViewById(id);
      if (textDebtorNumber == null) {
        break missingId;
      }

      id = R.id.text_email_address_for_billing;
      TypefaceTextView textEmailAddressForBilling = rootView.findViewById(id);
      if (textEmailAddressForBilling == null) {
        break missingId;
      }

      id = R.id.text_invoice_address;
      TypefaceTextView textInvoiceAddress = rootView.findViewById(id);
      if (textInvoiceAddress == null) {
        break missingId;
      }

      // All six children were found at this point. The root must be a LinearLayout for this cast
      // to succeed.
      return new InvoiceInfoViewProfileFragmentBinding((LinearLayout) rootView,
          personalDetailsContainerB2c, profileChangeInvoiceInfo, textBillingReference,
          textDebtorNumber, textEmailAddressForBilling, textInvoiceAddress);
    }
    // Example: if text_debtor_number is missing, the block exits after four assignments to id, and
    // the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
