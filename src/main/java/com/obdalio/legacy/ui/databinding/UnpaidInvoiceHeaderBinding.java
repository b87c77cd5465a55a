/*
 * Binds the unpaid_invoice_header layout and exposes only its LinearLayout root, since no child
 * views are referenced. inflate creates the view detached, optionally adds it to a parent, and
 * calls bind. bind checks for null and casts the view.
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

public final class UnpaidInvoiceHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private UnpaidInvoiceHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnpaidInvoiceHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnpaidInvoiceHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the header root is returned and parent only supplies layout params. Attaching
    // with a null parent would throw a NullPointerException at addView.
    View root = inflater.inflate(R.layout.unpaid_invoice_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnpaidInvoiceHeaderBinding bind(@NonNull View rootView) {
    // The explicit check is needed because no lookup exists that could report a missing view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than LinearLayout fails this cast with a ClassCastException.
    return new UnpaidInvoiceHeaderBinding((LinearLayout) rootView);
  }
}
