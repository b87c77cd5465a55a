/*
 * Wraps the order menu layout and holds its required views as final fields, so callers read them
 * without repeated lookups. Both inflate overloads end in bind, and bind can also be called on a
 * view that already holds this layout. The root view is exposed twice, through getRoot and through
 * orderDetailMenuActivityLayout.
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
import androidx.viewbinding.ViewBindings;

import com.obdalio.legacy.ui.R;

public final class SlOrderMenuFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llMenuContainer;

  @NonNull
  public final LinearLayout openOrdersMenuContainer;

  @NonNull
  public final FrameLayout orderDetailMenuActivityLayout;

  @NonNull
  public final LinearLayout orderDetailMenuClose;

  private SlOrderMenuFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llMenuContainer, @NonNull LinearLayout openOrdersMenuContainer,
      @NonNull FrameLayout orderDetailMenuActivityLayout,
      @NonNull LinearLayout orderDetailMenuClose) {
    this.rootView = rootView;
    this.llMenuContainer = llMenuContainer;
    this.openOrdersMenuContainer = openOrdersMenuContainer;
    this.orderDetailMenuActivityLayout = orderDetailMenuActivityLayout;
    this.orderDetailMenuClose = orderDetailMenuClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlOrderMenuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater but never attached there, so the parent's layout params
   * still apply. When attachToParent is true, parent must be non-null or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static SlOrderMenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sl_order_menu_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlOrderMenuFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first missing
    // view, in the order ll_menu_container, open_orders_menu_container, order_detail_menu_close.
    missingId: {
      id = R.id.ll_menu_container;
      LinearLayout llMenuContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMenuContainer == null) {
        break missingId;
      }

      id = R.id.open_orders_menu_container;
      LinearLayout openOrdersMenuContainer = ViewBindings.findChildViewById(rootView, id);
      if (openOrdersMenuContainer == null) {
        break missingId;
      }

      // No null check is needed because the root is this view; a root that is not a FrameLayout
      // throws a ClassCastException here.
      FrameLayout orderDetailMenuActivityLayout = (FrameLayout) rootView;

      id = R.id.order_detail_menu_close;
      LinearLayout orderDetailMenuClose = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailMenuClose == null) {
        break missingId;
      }

      return new SlOrderMenuFragmentBinding((FrameLayout) rootView, llMenuContainer,
          openOrdersMenuContainer, orderDetailMenuActivityLayout, orderDetailMenuClose);
    }
    // getResourceName turns the int id into its package:type/entry form, so a missing close view
    // gives a message ending in ":id/order_detail_menu_close".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
