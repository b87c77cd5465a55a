/*
 * Gives typed access to the views of the my_products_filter_menu_activity layout, whose root must
 * be a RelativeLayout. inflate builds the layout and hands the root to bind. bind finds the
 * background and the fragment container by id, takes the root itself for the container field, and
 * throws naming the first id it cannot find.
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

public final class MyProductsFilterMenuActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout myProductsFilterMenuBackground;

  /**
   * Holds the same object as rootView; bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final RelativeLayout myProductsFilterMenuContainer;

  @NonNull
  public final FrameLayout myProductsFilterMenuFragmentContainer;

  private MyProductsFilterMenuActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout myProductsFilterMenuBackground,
      @NonNull RelativeLayout myProductsFilterMenuContainer,
      @NonNull FrameLayout myProductsFilterMenuFragmentContainer) {
    this.rootView = rootView;
    this.myProductsFilterMenuBackground = myProductsFilterMenuBackground;
    this.myProductsFilterMenuContainer = myProductsFilterMenuContainer;
    this.myProductsFilterMenuFragmentContainer = myProductsFilterMenuFragmentContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyProductsFilterMenuActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyProductsFilterMenuActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; parent, when given, only shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.my_products_filter_menu_activity, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyProductsFilterMenuActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id keeps the last id tried. For example, if the background is found but the fragment
    // container is not, the message names my_products_filter_menu_fragment_container.
    missingId: {
      id = R.id.my_products_filter_menu_background;
      RelativeLayout myProductsFilterMenuBackground = ViewBindings.findChildViewById(rootView, id);
      if (myProductsFilterMenuBackground == null) {
        break missingId;
      }

      // The cast comes after the background lookup, so a wrong root that also lacks the background
      // is reported as a missing view, not as a ClassCastException.
      RelativeLayout myProductsFilterMenuContainer = (RelativeLayout) rootView;

      id = R.id.my_products_filter_menu_fragment_container;
      FrameLayout myProductsFilterMenuFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (myProductsFilterMenuFragmentContainer == null) {
        break missingId;
      }

      return new MyProductsFilterMenuActivityBinding((RelativeLayout) rootView,
          myProductsFilterMenuBackground, myProductsFilterMenuContainer,
          myProductsFilterMenuFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
