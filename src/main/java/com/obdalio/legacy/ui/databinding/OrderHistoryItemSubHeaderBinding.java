/*
 * Wraps an inflated order-history sub-header layout and holds five of its child views in public
 * final fields that are never null. Both inflate overloads build the layout and pass it to bind,
 * and callers that already have the view can call bind directly. bind looks up each child by id in
 * a fixed order and builds the object only when every lookup succeeds. Otherwise it throws a
 * NullPointerException naming the first id it could not find, so a layout that loses or renames an
 * id fails at bind time rather than later.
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

public final class OrderHistoryItemSubHeaderBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot. bind casts the given view to LinearLayout, so a root
   * of any other type throws ClassCastException there instead of the missing-id error.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutCompletedOrCancelled;

  @NonNull
  public final View orderHeaderSpacingView;

  @NonNull
  public final TypefaceTextView orderStatusCancelled;

  @NonNull
  public final TypefaceTextView orderStatusCompleted;

  @NonNull
  public final LinearLayout orderStatusProcessing;

  private OrderHistoryItemSubHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutCompletedOrCancelled, @NonNull View orderHeaderSpacingView,
      @NonNull TypefaceTextView orderStatusCancelled, @NonNull TypefaceTextView orderStatusCompleted,
      @NonNull LinearLayout orderStatusProcessing) {
    this.rootView = rootView;
    this.layoutCompletedOrCancelled = layoutCompletedOrCancelled;
    this.orderHeaderSpacingView = orderHeaderSpacingView;
    this.orderStatusCancelled = orderStatusCancelled;
    this.orderStatusCompleted = orderStatusCompleted;
    this.orderStatusProcessing = orderStatusProcessing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderHistoryItemSubHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a parent until a caller adds it
    // to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderHistoryItemSubHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below. The parent
    // is still passed so the inflater can build the root's layout parameters from it. A true
    // attachToParent needs a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.order_history_item_sub_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderHistoryItemSubHeaderBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first view that was not found.
    int id;
    // The label and the String local further down share a name. Java keeps labels and variables in
    // separate namespaces, so the two never clash.
    missingId: {
      id = R.id.layout_completed_or_cancelled;
      LinearLayout layoutCompletedOrCancelled = rootView.findViewById(id);
      if (layoutCompletedOrCancelled == null) {
        break missingId;
      }

      id = R.id.order_header_spacing_view;
      View orderHeaderSpacingView = rootView.findViewById(id);
      if (orderHeaderSpacingView == null) {
        break missingId;
      }

      id = R.id.order_status_cancelled;
      TypefaceTextView orderStatusCancelled = rootView.findViewById(id);
      if (orderStatusCancelled == null) {
        break missingId;
      }

      id = R.id.order_status_completed;
      TypefaceTextView orderStatusCompleted = rootView.findViewById(id);
      if (orderStatusCompleted == null) {
        break missingId;
      }

      id = R.id.order_status_processing;
      LinearLayout orderStatusProcessing = rootView.findViewById(id);
      if (orderStatusProcessing == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view, which is what lets every field carry
      // @NonNull.
      return new OrderHistoryItemSubHeaderBinding((LinearLayout) rootView, layoutCompletedOrCancelled,
          orderHeaderSpacingView, orderStatusCancelled, orderStatusCompleted, orderStatusProcessing);
    }
    // Reached only through a break, while id holds the failed lookup. getResourceName turns the
    // integer into the resource's full name, with package, type and entry, so a missing
    // order_status_completed appears in the message by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
