/*
 * Binds the b2b_regular_profile layout to its LinearLayout root and seven FrameLayout containers,
 * one per profile section. Both inflate overloads end in bind, which checks the containers in
 * declared order and fails on the first one absent, so a binding exists only when all seven were
 * found and every public field is non-null for its lifetime.
 */
package com.obdalio.myjumbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdalio.myjumbo.R;

public final class B2bRegularProfileBinding implements ViewBinding {
  /**
   * Exposed through getRoot, which narrows the ViewBinding return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each container is a descendant of rootView found by ID, not a separate view, so whatever is
   * placed in it shows inside the root's hierarchy.
   */
  @NonNull
  public final FrameLayout b2bCompanyInfoContainer;

  @NonNull
  public final FrameLayout b2bContactInfoContainer;

  @NonNull
  public final FrameLayout b2bCredentialsContainer;

  @NonNull
  public final FrameLayout b2bDeliveryInfoContainer;

  @NonNull
  public final FrameLayout b2bHomeStoreContainer;

  @NonNull
  public final FrameLayout b2bInvoiceInfoContainer;

  @NonNull
  public final FrameLayout b2bPaymentInfoContainer;

  private B2bRegularProfileBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout b2bCompanyInfoContainer, @NonNull FrameLayout b2bContactInfoContainer,
      @NonNull FrameLayout b2bCredentialsContainer,
      @NonNull FrameLayout b2bDeliveryInfoContainer, @NonNull FrameLayout b2bHomeStoreContainer,
      @NonNull FrameLayout b2bInvoiceInfoContainer, @NonNull FrameLayout b2bPaymentInfoContainer) {
    this.rootView = rootView;
    this.b2bCompanyInfoContainer = b2bCompanyInfoContainer;
    this.b2bContactInfoContainer = b2bContactInfoContainer;
    this.b2bCredentialsContainer = b2bCredentialsContainer;
    this.b2bDeliveryInfoContainer = b2bDeliveryInfoContainer;
    this.b2bHomeStoreContainer = b2bHomeStoreContainer;
    this.b2bInvoiceInfoContainer = b2bInvoiceInfoContainer;
    this.b2bPaymentInfoContainer = b2bPaymentInfoContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static B2bRegularProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout parameters from a container, so whoever adds it later
    // must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static B2bRegularProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so that adding happens once, in addView below; passing true with a
    // null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.b2b_regular_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static B2bRegularProfileBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    // Lookups run company, contact, credentials, delivery, home store, invoice, payment; if
    // invoice and payment are both missing, id still holds b2b_invoice_info_container at the
    // break, since that check stops the block first.
    missingId: {
      id = R.id.b2b_company_info_container;
      FrameLayout b2bCompanyInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (b2bCompanyInfoContainer == null) {
        break missingId;
      }

      id = R.id.b2b_contact_info_container;
      FrameLayout b2bContactInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (b2bContactInfoContainer == null) {
        break missingId;
      }

      id = R.id.b2b_credentials_container;
      FrameLayout b2bCredentialsContainer = ViewBindings.findChildViewById(rootView, id);
      if (b2bCredentialsContainer == null) {
        break missingId;
      }

      id = R.id.b2b_delivery_info_container;
      FrameLayout b2bDeliveryInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (b2bDeliveryInfoContainer == null) {
        break missingId;
      }

      id = R.id.b2b_home_store_container;
      FrameLayout b2bHomeStoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (b2bHomeStoreContainer == null) {
        break missingId;
      }

      id = R.id.b2b_invoice_info_container;
      FrameLayout b2bInvoiceInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (b2bInvoiceInfoContainer == null) {
        break missingId;
      }

      id = R.id.b2b_payment_info_container;
      FrameLayout b2bPaymentInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (b2bPaymentInfoContainer == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed, so a root that is not a
      // LinearLayout surfaces as ClassCastException here, not as a missing-view error.
      return new B2bRegularProfileBinding((LinearLayout) rootView, b2bCompanyInfoContainer,
          b2bContactInfoContainer, b2bCredentialsContainer, b2bDeliveryInfoContainer,
          b2bHomeStoreContainer, b2bInvoiceInfoContainer, b2bPaymentInfoContainer);
    }
    // Reached only through a break; the resource name in package:type/entry form makes the failing
    // container readable in the crash message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
