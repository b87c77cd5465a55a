/*
 * Binds the activity_products_sort_menu layout, whose RelativeLayout root also serves as the menu
 * container. inflate builds the view tree and calls bind. bind looks up the background and the
 * fragment frame as children and reuses the root for the container field, so getRoot and
 * productsSortMenuContainer return the same object. Any missing child makes bind throw with that
 * child's resource name.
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

public final class ActivityProductsSortMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout productsSortMenuBackground;

  /**
   * The same object as rootView; see bind.
   */
  @NonNull
  public final RelativeLayout productsSortMenuContainer;

  @NonNull
  public final FrameLayout productsSortMenuFragmentContainer;

  private ActivityProductsSortMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout productsSortMenuBackground,
      @NonNull RelativeLayout productsSortMenuContainer,
      @NonNull FrameLayout productsSortMenuFragmentContainer) {
    this.rootView = rootView;
    this.productsSortMenuBackground = productsSortMenuBackground;
    this.productsSortMenuContainer = productsSortMenuContainer;
    this.productsSortMenuFragmentContainer = productsSortMenuFragmentContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductsSortMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductsSortMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_products_sort_menu, parent, false);
    // parent must be non-null when attachToParent is true, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductsSortMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.products_sort_menu_background;
      RelativeLayout productsSortMenuBackground = ViewBindings.findChildViewById(rootView, id);
      if (productsSortMenuBackground == null) {
        break missingId;
      }

      // Not looked up: findChildViewById searches only beneath the view it is given, so the root
      // itself is taken by cast. No id check or break is needed for it.
      RelativeLayout productsSortMenuContainer = (RelativeLayout) rootView;

      id = R.id.products_sort_menu_fragment_container;
      FrameLayout productsSortMenuFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (productsSortMenuFragmentContainer == null) {
        break missingId;
      }

      // Both the first argument and the container are the same cast of rootView. A root that is
      // not a RelativeLayout has already thrown ClassCastException at the earlier cast.
      return new ActivityProductsSortMenuBinding((RelativeLayout) rootView,
          productsSortMenuBackground, productsSortMenuContainer, productsSortMenuFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
