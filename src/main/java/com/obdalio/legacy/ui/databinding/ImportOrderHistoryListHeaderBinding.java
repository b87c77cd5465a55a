/*
 * Binds the order-history list header, whose root LinearLayout is itself the status bar view, so
 * the holder exposes the same object twice. Both inflate overloads route through bind, which does
 * no child lookups and can fail only on a null or wrongly typed root.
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

public final class ImportOrderHistoryListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout orderStatusBar;

  private ImportOrderHistoryListHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout orderStatusBar) {
    this.rootView = rootView;
    this.orderStatusBar = orderStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImportOrderHistoryListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImportOrderHistoryListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.import_order_history_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImportOrderHistoryListHeaderBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would yield a holder whose
    // fields are both null instead of failing here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // orderStatusBar and rootView are the same object. The cast throws ClassCastException if the
    // root is not a LinearLayout.
    LinearLayout orderStatusBar = (LinearLayout) rootView;

    return new ImportOrderHistoryListHeaderBinding((LinearLayout) rootView, orderStatusBar);
  }
}
