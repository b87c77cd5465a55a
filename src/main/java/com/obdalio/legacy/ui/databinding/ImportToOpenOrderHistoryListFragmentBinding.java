/*
 * Binds the order-history screen's info text and list view, found under a LinearLayout root.
 * inflate builds the layout and passes its root to bind, which requires both children and
 * otherwise throws naming the first missing ID.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.obdalio.legacy.ui.R;

public final class ImportToOpenOrderHistoryListFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceTextView checkListInfoText;

  @NonNull
  public final ListView orderHistoryList;

  private ImportToOpenOrderHistoryListFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TypefaceTextView checkListInfoText, @NonNull ListView orderHistoryList) {
    this.rootView = rootView;
    this.checkListInfoText = checkListInfoText;
    this.orderHistoryList = orderHistoryList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImportToOpenOrderHistoryListFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImportToOpenOrderHistoryListFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater so that bind receives the inflated root rather than
    // parent.
    View root = inflater.inflate(R.layout.import_to_open_order_history_list_fragment, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImportToOpenOrderHistoryListFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break means a lookup failed and id still names it.
    missingId: {
      id = R.id.check_list_info_text;
      TypefaceTextView checkListInfoText = ViewBindings.findChildViewById(rootView, id);
      if (checkListInfoText == null) {
        break missingId;
      }

      id = R.id.order_history_list;
      // Looked up only after the info text was found, so when both are missing only
      // check_list_info_text is reported.
      ListView orderHistoryList = ViewBindings.findChildViewById(rootView, id);
      if (orderHistoryList == null) {
        break missingId;
      }

      // Casts the root unchecked; a root of another class throws ClassCastException.
      return new ImportToOpenOrderHistoryListFragmentBinding((LinearLayout) rootView,
          checkListInfoText, orderHistoryList);
    }
    // Turns the numeric ID into its resource name so the exception message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
