/*
 * Binds the payment information layout: a LinearLayout root and its one required TypefaceButton,
 * payment_information_ok_button. Both inflate overloads inflate unattached, add the root to parent
 * only when asked, and hand it to bind, which fails with NullPointerException if the button is
 * absent.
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

import com.eldevex.framework.ui.view.fontTypeface.TypefaceButton;
import com.obdalio.legacy.ui.R;

public final class PaymentInformationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceButton paymentInformationOkButton;

  private PaymentInformationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TypefaceButton paymentInformationOkButton) {
    this.rootView = rootView;
    this.paymentInformationOkButton = paymentInformationOkButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no parent layout params and stays detached.
   */
  @NonNull
  public static PaymentInformationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentInformationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payment_information_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentInformationLayoutBinding bind(@NonNull View rootView) {
    // A missing button throws before any binding is built, so callers never receive a binding with
    // a null button field; a root that is not a LinearLayout fails at the cast instead.
    int id = R.id.payment_information_ok_button;
    TypefaceButton paymentInformationOkButton = ViewBindings.findChildViewById(rootView, id);
    if (paymentInformationOkButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new PaymentInformationLayoutBinding((LinearLayout) rootView, paymentInformationOkButton);
  }
}
