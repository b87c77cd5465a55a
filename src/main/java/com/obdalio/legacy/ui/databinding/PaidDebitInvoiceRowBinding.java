/*
 * Binds the paid_debit_invoice_row layout: one of the two inflate overloads, or bind on an
 * existing view, yields an object exposing the row's dividers, invoice id, date and price views
 * plus the root. bind checks the required children in a fixed order and throws a
 * NullPointerException naming the first id it cannot find, so a returned binding has no null
 * fields.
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

public final class PaidDebitInvoiceRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TypefaceTextView invoiceId;

  /**
   * Same object as the private root; bind takes it from the root view rather than from a child
   * lookup.
   */
  @NonNull
  public final LinearLayout invoiceWrapper;

  @NonNull
  public final TypefaceTextView paidDebitInvoiceDate;

  @NonNull
  public final TypefaceTextView paidDebitInvoicePrice;

  @NonNull
  public final View topDivider;

  private PaidDebitInvoiceRowBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomDivider, @NonNull TypefaceTextView invoiceId,
      @NonNull LinearLayout invoiceWrapper, @NonNull TypefaceTextView paidDebitInvoiceDate,
      @NonNull TypefaceTextView paidDebitInvoicePrice, @NonNull View topDivider) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.invoiceId = invoiceId;
    this.invoiceWrapper = invoiceWrapper;
    this.paidDebitInvoiceDate = paidDebitInvoiceDate;
    this.paidDebitInvoicePrice = paidDebitInvoicePrice;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaidDebitInvoiceRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only for layout parameters; the view is added to it below
   * only when attachToParent is true, which then requires parent to be non-null.
   */
  @NonNull
  public static PaidDebitInvoiceRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.paid_debit_invoice_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaidDebitInvoiceRowBinding bind(@NonNull View rootView) {
    // Set before each lookup so the code after the labeled block can report which id failed.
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

      // Needs no null check because it is the root itself; placed between lookups, it leaves id
      // unchanged, so a later miss still reports the right view. A root that is not a LinearLayout
      // fails here with ClassCastException.
      LinearLayout invoiceWrapper = (LinearLayout) rootView;

      id = R.id.paid_debit_invoice_date;
      TypefaceTextView paidDebitInvoiceDate = rootView.findViewById(id);
      if (paidDebitInvoiceDate == null) {
        break missingId;
      }

      id = R.id.paid_debit_invoice_price;
      TypefaceTextView paidDebitInvoicePrice = rootView.findViewById(id);
      if (paidDebitInvoicePrice == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = rootView.findViewById(id);
      if (topDivider == null) {
        break missingId;
      }

      return new PaidDebitInvoiceRowBinding((LinearLayout) rootView, bottomDivider, invoiceId,
          invoiceWrapper, paidDebitInvoiceDate, paidDebitInvoicePrice, topDivider);
    }
    // Reached only through a break; getResourceName turns the stored id into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
