/*
 * Binds the paid_invoice_header layout, which exposes no child views: inflate or bind only wraps
 * the root LinearLayout so callers can reach it through getRoot.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obdalio.legacy.ui.R;

public final class PaidInvoiceHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PaidInvoiceHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaidInvoiceHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by hand after inflation, so a true attachToParent with a null parent fails
   * at addView.
   */
  @NonNull
  public static PaidInvoiceHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.paid_invoice_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaidInvoiceHeaderBinding bind(@NonNull View rootView) {
    // With no child lookups to fail on, this explicit check is the only guard, raising a
    // NullPointerException named rootView; a root that is not a LinearLayout still fails at the
    // cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PaidInvoiceHeaderBinding((LinearLayout) rootView);
  }
}
