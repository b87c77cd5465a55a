/*
 * Wraps the b2b_regular_profile layout, whose root is a LinearLayout, and holds direct references
 * to its seven FrameLayout containers. Callers either let an inflate method build the view tree
 * from the layout resource or pass an existing tree to bind. Both paths end in bind, which looks
 * up every container by id once and throws if any is absent. After construction the object only
 * hands out these fixed references and does no further lookups.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obdalio.legacy.ui.R;

public final class B2bRegularProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup has returned a non-null view.
   */
  private B2bRegularProfileBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout b2bCompanyInfoContainer, @NonNull FrameLayout b2bContactInfoContainer,
      @NonNull FrameLayout b2bCredentialsContainer, @NonNull FrameLayout b2bDeliveryInfoContainer,
      @NonNull FrameLayout b2bHomeStoreContainer, @NonNull FrameLayout b2bInvoiceInfoContainer,
      @NonNull FrameLayout b2bPaymentInfoContainer) {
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
    // Passes a null parent and false, so the root gets no layout params from a parent and stays
    // detached; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static B2bRegularProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching was requested, so the parent only
    // supplies layout params; with true, LayoutInflater would return the parent instead of the
    // layout root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.b2b_regular_profile, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because addView is called on
      // it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static B2bRegularProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The checks run in field order, so if both the contact and payment containers are missing,
    // the message names only the contact container.
    missingId: {
      id = R.id.b2b_company_info_container;
      FrameLayout b2bCompanyInfoContainer = rootView.findViewById(id);
      if (b2bCompanyInfoContainer == null) {
        break missingId;
      }

      id = R.id.b2b_contact_info_container;
      FrameLayout b2bContactInfoContainer = rootView.findViewById(id);
      if (b2bContactInfoContainer == null) {
        break missingId;
      }

      id = R.id.b2b_credentials_container;
      FrameLayout b2bCredentialsContainer = rootView.findViewById(id);
      if (b2bCredentialsContainer == null) {
        break missingId;
      }

      id = R.id.b2b_delivery_info_container;
      FrameLayout b2bDeliveryInfoContainer = rootView.findViewById(id);
      if (b2bDeliveryInfoContainer == null) {
        break missingId;
      }

      id = R.id.b2b_home_store_container;
      FrameLayout b2bHomeStoreContainer = rootView.findViewById(id);
      if (b2bHomeStoreContainer == null) {
        break missingId;
      }

      id = R.id.b2b_invoice_info_container;
      FrameLayout b2bInvoiceInfoContainer = rootView.findViewById(id);
      if (b2bInvoiceInfoContainer == null) {
        break missingId;
      }

      id = R.id.b2b_payment_info_container;
      FrameLayout b2bPaymentInfoContainer = rootView.findViewById(id);
      if (b2bPaymentInfoContainer == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; otherwise this cast throws ClassCastException even
      // though every id was found.
      return new B2bRegularProfileBinding((LinearLayout) rootView, b2bCompanyInfoContainer,
          b2bContactInfoContainer, b2bCredentialsContainer, b2bDeliveryInfoContainer,
          b2bHomeStoreContainer, b2bInvoiceInfoContainer, b2bPaymentInfoContainer);
    }
    // getResourceName turns the int id into the full package:type/entry name, for example one
    // ending in id/b2b_invoice_info_container, so the exception text names the view rather than a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
