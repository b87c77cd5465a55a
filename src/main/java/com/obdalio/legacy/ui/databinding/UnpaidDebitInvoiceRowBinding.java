/*
 * Binds one row of the unpaid_debit_invoice_row layout: a LinearLayout holding top and bottom
 * divider views plus text views for the invoice ID, date and price. inflate creates the row
 * detached, optionally adds it to a parent, and passes it to bind. bind finds five views by ID and
 * takes invoiceWrapper from the root itself, so getRoot and invoiceWrapper return the same object.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.obdalio.legacy.ui.R;

public final class UnpaidDebitInvoiceRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View because the code calls no subclass methods on it; topDivider is handled the
   * same way.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TypefaceTextView invoiceId;

  /**
   * The same object as rootView, not a separate child found by ID.
   */
  @NonNull
  public final LinearLayout invoiceWrapper;

  @NonNull
  public final View topDivider;

  @NonNull
  public final TypefaceTextView unpaidDebitInvoiceDate;

  @NonNull
  public final TypefaceTextView unpaidDebitInvoicePrice;

  private UnpaidDebitInvoiceRowBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomDivider, @NonNull TypefaceTextView invoiceId,
      @NonNull LinearLayout invoiceWrapper, @NonNull View topDivider,
      @NonNull TypefaceTextView unpaidDebitInvoiceDate,
      @NonNull TypefaceTextView unpaidDebitInvoicePrice) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.invoiceId = invoiceId;
    this.invoiceWrapper = invoiceWrapper;
    this.topDivider = topDivider;
    this.unpaidDebitInvoiceDate = unpaidDebitInvoiceDate;
    this.unpaidDebitInvoicePrice = unpaidDebitInvoicePrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnpaidDebitInvoiceRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnpaidDebitInvoiceRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the row's own root. parent, when given, only supplies layout params
    // until addView attaches it below.
    View root = inflater.inflate(R.layout.unpaid_debit_invoice_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order bottom_divider, invoice_id, top_divider, unpaid_debit_invoice_date,
   * unpaid_debit_invoice_price. For example, a row lacking top_divider fails with a message naming
   * top_divider.
   */
  @NonNull
  public static UnpaidDebitInvoiceRowBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottom_divider;
      View bottomDivider = rootView.findViewById(id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.invoice_id;
      TypefaceTextView invoiceId = rootView.findViewById(id);
      if (invoiceId == null) {
        break missingId;
      }

      // No lookup happens here, so id still holds R.id.invoice_id. A root that is not a
      // LinearLayout throws a ClassCastException at this point instead of the missing-view
      // exception.
      LinearLayout invoiceWrapper = (LinearLayout) rootView;

      id = R.id.top_divider;
      View topDivider = rootView.findViewById(id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.unpaid_debit_invoice_date;
      TypefaceTextView unpaidDebitInvoiceDate = rootView.findViewById(id);
      if (unpaidDebitInvoiceDate == null) {
        break missingId;
      }

      id = R.id.unpaid_debit_invoice_price;
      TypefaceTextView unpaidDebitInvoicePrice = rootView.findViewById(id);
      if (unpaidDebitInvoicePrice == null) {
        break missingId;
      }

      // Reached only when all five lookups found views; rootView and invoiceWrapper are passed as
      // the same instance.
      return new UnpaidDebitInvoiceRowBinding((LinearLayout) rootView, bottomDivider, invoiceId,
          invoiceWrapper, topDivider, unpaidDebitInvoiceDate, unpaidDebitInvoicePrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
