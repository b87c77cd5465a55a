/*
 * Binds the credit_invoice_row layout: a LinearLayout root, also exposed as invoiceWrapper,
 * holding a bottomDivider view, four TypefaceTextView fields for date, price, status and invoice
 * id, and two LinearLayout tree views. Each inflate call parses a fresh copy of the layout and
 * passes it to bind, so every binding owns its own separate views. bind resolves the children in
 * field order and throws a NullPointerException naming the first id it cannot find.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.obdalio.legacy.ui.R;

/**
 * rootView and invoiceWrapper point to the same LinearLayout; the two tree views are separate
 * children found by id.
 */
public final class CreditInvoiceRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so whatever view type the layout uses for bottom_divider passes the lookup
   * without a cast failure.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TypefaceTextView creditInvoiceDate;

  @NonNull
  public final TypefaceTextView creditInvoicePrice;

  @NonNull
  public final TypefaceTextView creditInvoiceStatus;

  @NonNull
  public final TypefaceTextView invoiceId;

  @NonNull
  public final LinearLayout invoiceWrapper;

  @NonNull
  public final LinearLayout lastSubinvoiceTreeView;

  @NonNull
  public final LinearLayout subinvoiceTreeView;

  private CreditInvoiceRowBinding(@NonNull LinearLayout rootView, @NonNull View bottomDivider,
      @NonNull TypefaceTextView creditInvoiceDate, @NonNull TypefaceTextView creditInvoicePrice,
      @NonNull TypefaceTextView creditInvoiceStatus, @NonNull TypefaceTextView invoiceId,
      @NonNull LinearLayout invoiceWrapper, @NonNull LinearLayout lastSubinvoiceTreeView,
      @NonNull LinearLayout subinvoiceTreeView) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.creditInvoiceDate = creditInvoiceDate;
    this.creditInvoicePrice = creditInvoicePrice;
    this.creditInvoiceStatus = creditInvoiceStatus;
    this.invoiceId = invoiceId;
    this.invoiceWrapper = invoiceWrapper;
    this.lastSubinvoiceTreeView = lastSubinvoiceTreeView;
    this.subinvoiceTreeView = subinvoiceTreeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditInvoiceRowBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes are ignored and the row is left
    // unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditInvoiceRowBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent but false lets the inflater create layout params suited to that parent
    // while still returning the row root, which bind needs; attaching follows by hand and needs a
    // non-null parent.
    android.view.View root = inflater.inflate(R.layout.credit_invoice_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditInvoiceRowBinding bind(@NonNull android.view.View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    missingId: {
      // Lookups run in field order: bottom_divider first, then the four text views, then the two
      // tree views, so the reported id is always the earliest missing one in that order.
      id = R.id.bottom_divider;
      View bottomDivider = rootView.findViewById(id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.credit_invoice_date;
      TypefaceTextView creditInvoiceDate = rootView.findViewById(id);
      if (creditInvoiceDate == null) {
        break missingId;
      }

      id = R.id.credit_invoice_price;
      TypefaceTextView creditInvoicePrice = rootView.findViewById(id);
      if (creditInvoicePrice == null) {
        break missingId;
      }

      id = R.id.credit_invoice_status;
      TypefaceTextView creditInvoiceStatus = rootView.findViewById(id);
      if (creditInvoiceStatus == null) {
        break missingId;
      }

      id = R.id.invoice_id;
      TypefaceTextView invoiceId = rootView.findViewById(id);
      if (invoiceId == null) {
        break missingId;
      }

      // No lookup is made for the wrapper: the root is cast and reused, so it can never be
      // reported missing, and a root that is not a LinearLayout throws ClassCastException here,
      // after the five lookups above.
      LinearLayout invoiceWrapper = (LinearLayout) rootView;

      // id is reassigned here because the wrapper step above left it at R.id.invoice_id; without
      // that, a missing tree view would be reported under the wrong name.
      id = R.id.last_subinvoice_tree_view;
      LinearLayout lastSubinvoiceTreeView = rootView.findViewById(id);
      if (lastSubinvoiceTreeView == null) {
        break missingId;
      }

      id = R.id.subinvoice_tree_view;
      LinearLayout subinvoiceTreeView = rootView.findViewById(id);
      if (subinvoiceTreeView == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument; the wrapper cast above has already
      // passed, so this second cast cannot fail.
      return new CreditInvoiceRowBinding((LinearLayout) rootView, bottomDivider, creditInvoiceDate,
          creditInvoicePrice, creditInvoiceStatus, invoiceId, invoiceWrapper,
          lastSubinvoiceTreeView, subinvoiceTreeView);
    }
    // Example: if only subinvoice_tree_view is absent, seven views were already found, id holds
    // R.id.subinvoice_tree_view, and the exception names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
