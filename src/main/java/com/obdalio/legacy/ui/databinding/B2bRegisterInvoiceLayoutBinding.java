/*
 * Gives typed, non-null access to the views of the b2b_register_invoice_layout layout, whose root
 * is a ScrollView. Callers either inflate the layout through one of the two inflate overloads,
 * which both end in bind, or pass an already inflated root straight to bind. bind looks up seven
 * child views by id in a fixed order and builds the binding only when every one is found. The
 * first missing id is turned into its resource name and thrown as a NullPointerException. The view
 * fields are final and set once in the private constructor, so an instance keeps the views of the
 * root it was bound from.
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

public final class B2bRegisterInvoiceLayoutBinding implements ViewBinding {
  /**
   * The inflated root, exposed only through getRoot(). bind casts the passed view to ScrollView,
   * so a root of another type fails with a ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageButton editAddressButton;

  @NonNull
  public final JumboValidationEditText inputEmail;

  @NonNull
  public final JumboValidationEditText inputReference;

  @NonNull
  public final TypefaceTextView invoiceAddress;

  @NonNull
  public final TypefaceTextView invoiceAddressCountryName;

  @NonNull
  public final TypefaceButton registerB2bInvoiceNextButton;

  @NonNull
  public final TypefaceTextView textEmailError;

  private B2bRegisterInvoiceLayoutBinding(@NonNull ScrollView rootView,
      @NonNull ImageButton editAddressButton, @NonNull JumboValidationEditText inputEmail,
      @NonNull JumboValidationEditText inputReference, @NonNull TypefaceTextView invoiceAddress,
      @NonNull TypefaceTextView invoiceAddressCountryName,
      @NonNull TypefaceButton registerB2bInvoiceNextButton,
      @NonNull TypefaceTextView textEmailError) {
    this.rootView = rootView;
    this.editAddressButton = editAddressButton;
    this.inputEmail = inputEmail;
    this.inputReference = inputReference;
    this.invoiceAddress = invoiceAddress;
    this.invoiceAddressCountryName = invoiceAddressCountryName;
    this.registerB2bInvoiceNextButton = registerB2bInvoiceNextButton;
    this.textEmailError = textEmailError;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the layout is inflated without parent-derived layout params
   * and is left detached.
   */
  @NonNull
  public static B2bRegisterInvoiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static B2bRegisterInvoiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater only uses parent to build layout params and never attaches
    // the view itself. Attaching is done by the explicit addView below, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.b2b_register_invoice_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static B2bRegisterInvoiceLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labelled block and skips the return, so control reaches
    // the error path with id still holding the id that was not found. For example, if input_email
    // is absent, edit_address_button has already been found, the break happens at the second
    // check, and the message names input_email; later ids are never looked up.
    missingId: {
      id = R.id.edit_address_button;
      // The result type is inferred from the variable. A view of a different type at this id
      // therefore throws ClassCastException here instead of yielding null.
      ImageButton editAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (editAddressButton == null) {
        break missingId;
      }

      id = R.id.input_email;
      JumboValidationEditText inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.input_reference;
      JumboValidationEditText inputReference = ViewBindings.findChildViewById(rootView, id);
      if (inputReference == null) {
        break missingId;
      }

      id = R.id.invoice_address;
      TypefaceTextView invoiceAddress = ViewBindings.findChildViewById(rootView, id);
      if (invoiceAddress == null) {
        break missingId;
      }

      id = R.id.invoice_address_country_name;
      TypefaceTextView invoiceAddressCountryName = ViewBindings.findChildViewById(rootView, id);
      if (invoiceAddressCountryName == null) {
        break missingId;
      }

      id = R.id.register_b2b_invoice_next_button;
      TypefaceButton registerB2bInvoiceNextButton = ViewBindings.findChildViewById(rootView, id);
      if (registerB2bInvoiceNextButton == null) {
        break missingId;
      }

      id = R.id.text_email_error;
      TypefaceTextView textEmailError = ViewBindings.findChildViewById(rootView, id);
      if (textEmailError == null) {
        break missingId;
      }

      return new B2bRegisterInvoiceLayoutBinding((ScrollView) rootView, editAddressButton,
          inputEmail, inputReference, invoiceAddress, invoiceAddressCountryName,
          registerB2bInvoiceNextButton, textEmailError);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
