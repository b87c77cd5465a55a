/*
 * Wraps an inflated order-history row and keeps typed references to its four child views, so
 * callers reach them without repeated lookups. Both inflate overloads end in bind. bind resolves
 * each child by ID in a fixed order and either builds the holder or throws, naming the first ID it
 * could not find. getRoot returns the FrameLayout the row was inflated as.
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

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.obdalio.legacy.ui.R;

public final class ImportOrderHistoryItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TypefaceTextView importOrderNr;

  @NonNull
  public final TypefaceTextView orderDate;

  @NonNull
  public final LinearLayout orderStatusBar;

  @NonNull
  public final TypefaceTextView orderTypeTitle;

  private ImportOrderHistoryItemBinding(@NonNull FrameLayout rootView,
      @NonNull TypefaceTextView importOrderNr, @NonNull TypefaceTextView orderDate,
      @NonNull LinearLayout orderStatusBar, @NonNull TypefaceTextView orderTypeTitle) {
    this.rootView = rootView;
    this.importOrderNr = importOrderNr;
    this.orderDate = orderDate;
    this.orderStatusBar = orderStatusBar;
    this.orderTypeTitle = orderTypeTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImportOrderHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated row gets no layout parameters from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImportOrderHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters. Attaching
    // happens separately below, so attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.import_order_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImportOrderHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump straight to the error path, with id still
    // holding the ID that failed. For example, if order_date is absent, id equals R.id.order_date
    // when the block is left.
    missingId: {
      id = R.id.import_order_nr;
      TypefaceTextView importOrderNr = rootView.findViewById(id);
      if (importOrderNr == null) {
        break missingId;
      }

      id = R.id.order_date;
      TypefaceTextView orderDate = rootView.findViewById(id);
      if (orderDate == null) {
        break missingId;
      }

      id = R.id.order_status_bar;
      LinearLayout orderStatusBar = rootView.findViewById(id);
      if (orderStatusBar == null) {
        break missingId;
      }

      id = R.id.order_type_title;
      TypefaceTextView orderTypeTitle = rootView.findViewById(id);
      if (orderTypeTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast requires the layout's root to be a
      // FrameLayout, otherwise it throws ClassCastException.
      return new ImportOrderHistoryItemBinding((FrameLayout) rootView, importOrderNr, orderDate,
          orderStatusBar, orderTypeTitle);
    }
    // getResourceName expands the integer ID into its full resource name, so the exception message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
