/*
 * Binds the sl_one_click_checkout_menu_activity layout: a RelativeLayout root holding a background
 * RelativeLayout and a FrameLayout meant to host a fragment. Both inflate overloads end in bind.
 * bind finds one_click_checkout_menu_background, then casts the root as
 * oneClickCheckoutMenuContainer, then finds one_click_checkout_menu_fragment_container. The first
 * missing child causes a NullPointerException naming its ID. oneClickCheckoutMenuContainer and
 * getRoot() are the same object.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdalio.legacy.ui.R;

public final class SlOneClickCheckoutMenuActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout oneClickCheckoutMenuBackground;

  @NonNull
  public final RelativeLayout oneClickCheckoutMenuContainer;

  @NonNull
  public final FrameLayout oneClickCheckoutMenuFragmentContainer;

  private SlOneClickCheckoutMenuActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout oneClickCheckoutMenuBackground,
      @NonNull RelativeLayout oneClickCheckoutMenuContainer,
      @NonNull FrameLayout oneClickCheckoutMenuFragmentContainer) {
    this.rootView = rootView;
    this.oneClickCheckoutMenuBackground = oneClickCheckoutMenuBackground;
    this.oneClickCheckoutMenuContainer = oneClickCheckoutMenuContainer;
    this.oneClickCheckoutMenuFragmentContainer = oneClickCheckoutMenuFragmentContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlOneClickCheckoutMenuActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlOneClickCheckoutMenuActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params without attaching. addView attaches when attachToParent is
    // true and fails on a null parent.
    View root = inflater.inflate(R.layout.sl_one_click_checkout_menu_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlOneClickCheckoutMenuActivityBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break, the message names the child that
    // returned null.
    int id;
    missingId: {
      id = R.id.one_click_checkout_menu_background;
      RelativeLayout oneClickCheckoutMenuBackground = ViewBindings.findChildViewById(rootView, id);
      if (oneClickCheckoutMenuBackground == null) {
        break missingId;
      }

      // The container field is the root, taken by cast because findChildViewById looks only below
      // the root. A root of another type throws ClassCastException, after the background lookup.
      RelativeLayout oneClickCheckoutMenuContainer = (RelativeLayout) rootView;

      id = R.id.one_click_checkout_menu_fragment_container;
      FrameLayout oneClickCheckoutMenuFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (oneClickCheckoutMenuFragmentContainer == null) {
        break missingId;
      }

      // rootView is cast twice, for the private root and via the earlier local, so both fields
      // hold the same RelativeLayout.
      return new SlOneClickCheckoutMenuActivityBinding((RelativeLayout) rootView,
          oneClickCheckoutMenuBackground, oneClickCheckoutMenuContainer,
          oneClickCheckoutMenuFragmentContainer);
    }
    // Example: a layout with the background but no fragment container yields a message ending in
    // package:id/one_click_checkout_menu_fragment_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
