/*
 * Binds the orders menu screen layout, whose RelativeLayout root holds a background and a frame
 * for hosting content. Inflation and binding work as in the other bindings here: every inflate
 * path passes through bind, which resolves the two child views or fails naming the absent one.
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

public final class SlOrdersMenuActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, because the layout's root carries this id.
   */
  @NonNull
  public final RelativeLayout orderDetailMenuContainer;

  @NonNull
  public final RelativeLayout slOrdersMenuBackground;

  @NonNull
  public final FrameLayout slOrdersMenuFragmentContainer;

  private SlOrdersMenuActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout orderDetailMenuContainer,
      @NonNull RelativeLayout slOrdersMenuBackground,
      @NonNull FrameLayout slOrdersMenuFragmentContainer) {
    this.rootView = rootView;
    this.orderDetailMenuContainer = orderDetailMenuContainer;
    this.slOrdersMenuBackground = slOrdersMenuBackground;
    this.slOrdersMenuFragmentContainer = slOrdersMenuFragmentContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlOrdersMenuActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself; addView is called only when attachToParent is true, which
   * needs a non-null parent.
   */
  @NonNull
  public static SlOrdersMenuActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sl_orders_menu_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlOrdersMenuActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this block early by break is the only route to the exception below, and id still
    // holds the id whose lookup failed.
    missingId: {
      // Taken from the root by cast, before any lookup, so it can never be the reported missing
      // id; a non-RelativeLayout root throws a ClassCastException instead.
      RelativeLayout orderDetailMenuContainer = (RelativeLayout) rootView;

      id = R.id.sl_orders_menu_background;
      RelativeLayout slOrdersMenuBackground = ViewBindings.findChildViewById(rootView, id);
      if (slOrdersMenuBackground == null) {
        break missingId;
      }

      id = R.id.sl_orders_menu_fragment_container;
      FrameLayout slOrdersMenuFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (slOrdersMenuFragmentContainer == null) {
        break missingId;
      }

      return new SlOrdersMenuActivityBinding((RelativeLayout) rootView,
          orderDetailMenuContainer, slOrdersMenuBackground, slOrdersMenuFragmentContainer);
    }
    // For example, if the fragment container is absent, id equals
    // R.id.sl_orders_menu_fragment_container, and the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
