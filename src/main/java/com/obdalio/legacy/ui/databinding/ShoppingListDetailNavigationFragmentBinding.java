/*
 * Binds the shopping_list_detail_navigation_fragment layout, a RelativeLayout root holding a
 * FrameLayout container, two ScrollViews and a FlowLayout, as typed final fields. Each inflate
 * path ends in bind. bind checks detail_navigation_fragment_container, quick_access_scroll,
 * shoppinglist_flowview and shoppinglist_flowview_scroll in that order and throws at the first one
 * missing. shoppingListDetailNavigationRoot is not looked up: it is the root cast to
 * RelativeLayout, so it is the same object getRoot() returns.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevex.framework.ui.view.fontTypeface.FlowLayout;
import com.obdalio.legacy.ui.R;

public final class ShoppingListDetailNavigationFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout detailNavigationFragmentContainer;

  @NonNull
  public final ScrollView quickAccessScroll;

  @NonNull
  public final RelativeLayout shoppingListDetailNavigationRoot;

  @NonNull
  public final FlowLayout shoppinglistFlowview;

  @NonNull
  public final ScrollView shoppinglistFlowviewScroll;

  private ShoppingListDetailNavigationFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout detailNavigationFragmentContainer,
      @NonNull ScrollView quickAccessScroll,
      @NonNull RelativeLayout shoppingListDetailNavigationRoot,
      @NonNull FlowLayout shoppinglistFlowview, @NonNull ScrollView shoppinglistFlowviewScroll) {
    this.rootView = rootView;
    this.detailNavigationFragmentContainer = detailNavigationFragmentContainer;
    this.quickAccessScroll = quickAccessScroll;
    this.shoppingListDetailNavigationRoot = shoppingListDetailNavigationRoot;
    this.shoppinglistFlowview = shoppinglistFlowview;
    this.shoppinglistFlowviewScroll = shoppinglistFlowviewScroll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppingListDetailNavigationFragmentBinding inflate(@NonNull
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppingListDetailNavigationFragmentBinding inflate(@NonNull
      LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment happens separately through addView
    // when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.shopping_list_detail_navigation_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppingListDetailNavigationFragmentBinding bind(@NonNull View rootView) {
    // id tracks the ID currently being looked up so that a break leaves the failing ID in place
    // for the error message.
    int id;
    missingId: {
      id = R.id.detail_navigation_fragment_container;
      FrameLayout detailNavigationFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailNavigationFragmentContainer == null) {
        break missingId;
      }

      id = R.id.quick_access_scroll;
      ScrollView quickAccessScroll = ViewBindings.findChildViewById(rootView, id);
      if (quickAccessScroll == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root field comes from a cast. A
      // non-RelativeLayout root throws ClassCastException here, after the first two lookups have
      // succeeded.
      RelativeLayout shoppingListDetailNavigationRoot = (RelativeLayout) rootView;

      id = R.id.shoppinglist_flowview;
      FlowLayout shoppinglistFlowview = ViewBindings.findChildViewById(rootView, id);
      if (shoppinglistFlowview == null) {
        break missingId;
      }

      // Lookups run in field order. With both flow-view IDs missing, the error names
      // shoppinglist_flowview, because that is the first to fail.
      id = R.id.shoppinglist_flowview_scroll;
      ScrollView shoppinglistFlowviewScroll = ViewBindings.findChildViewById(rootView, id);
      if (shoppinglistFlowviewScroll == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as
      // shoppingListDetailNavigationRoot, so both fields refer to one RelativeLayout.
      return new ShoppingListDetailNavigationFragmentBinding((RelativeLayout) rootView,
          detailNavigationFragmentContainer, quickAccessScroll, shoppingListDetailNavigationRoot,
          shoppinglistFlowview, shoppinglistFlowviewScroll);
    }
    // Example: a layout lacking quick_access_scroll yields a message ending in
    // package:id/quick_access_scroll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
