/*
 * Binds the sl_one_click_checkout_menu_fragment layout, a FrameLayout root with two FrameLayout
 * button containers and two LinearLayouts. bind looks up first_button_container,
 * ll_menu_container, one_click_menu_close and second_button_container in that order and throws a
 * NullPointerException naming the first one missing. oneClickMenuFragment is the root itself, not
 * a looked-up child, so it equals getRoot().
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

public final class SlOneClickCheckoutMenuFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout firstButtonContainer;

  @NonNull
  public final LinearLayout llMenuContainer;

  @NonNull
  public final LinearLayout oneClickMenuClose;

  @NonNull
  public final FrameLayout oneClickMenuFragment;

  @NonNull
  public final FrameLayout secondButtonContainer;

  private SlOneClickCheckoutMenuFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout firstButtonContainer, @NonNull LinearLayout llMenuContainer,
      @NonNull LinearLayout oneClickMenuClose, @NonNull FrameLayout oneClickMenuFragment,
      @NonNull FrameLayout secondButtonContainer) {
    this.rootView = rootView;
    this.firstButtonContainer = firstButtonContainer;
    this.llMenuContainer = llMenuContainer;
    this.oneClickMenuClose = oneClickMenuClose;
    this.oneClickMenuFragment = oneClickMenuFragment;
    this.secondButtonContainer = secondButtonContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlOneClickCheckoutMenuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlOneClickCheckoutMenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent for layout params only. The separate addView attaches on request and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.sl_one_click_checkout_menu_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlOneClickCheckoutMenuFragmentBinding bind(@NonNull View rootView) {
    // Each lookup first stores its ID here, so a break leaves the failing ID for the error
    // message.
    int id;
    missingId: {
      id = R.id.first_button_container;
      FrameLayout firstButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstButtonContainer == null) {
        break missingId;
      }

      id = R.id.ll_menu_container;
      LinearLayout llMenuContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMenuContainer == null) {
        break missingId;
      }

      // Order decides the reported ID. If one_click_menu_close and second_button_container are
      // both absent, only one_click_menu_close is named.
      id = R.id.one_click_menu_close;
      LinearLayout oneClickMenuClose = ViewBindings.findChildViewById(rootView, id);
      if (oneClickMenuClose == null) {
        break missingId;
      }

      // The root is cast here, between lookups. A root that is not a FrameLayout throws
      // ClassCastException after the first three children were found.
      FrameLayout oneClickMenuFragment = (FrameLayout) rootView;

      id = R.id.second_button_container;
      FrameLayout secondButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondButtonContainer == null) {
        break missingId;
      }

      // rootView is passed both as the private root and, through the local above, as
      // oneClickMenuFragment, so they are one object.
      return new SlOneClickCheckoutMenuFragmentBinding((FrameLayout) rootView,
          firstButtonContainer, llMenuContainer, oneClickMenuClose, oneClickMenuFragment,
          secondButtonContainer);
    }
    // Example: a missing second_button_container produces the prefix followed by its
    // package:id/second_button_container name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
