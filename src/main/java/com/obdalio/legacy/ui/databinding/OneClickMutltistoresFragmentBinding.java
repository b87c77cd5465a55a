/*
 * Binds the one-click multistores layout, a LinearLayout root holding the oneClickMenuClose layout
 * and the storesContainer frame. bind looks up the two views in order and throws naming the first
 * missing id; otherwise it builds an instance holding both. The inflate overloads create the tree
 * and pass it to bind.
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

public final class OneClickMutltistoresFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout oneClickMenuClose;

  @NonNull
  public final FrameLayout storesContainer;

  private OneClickMutltistoresFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout oneClickMenuClose, @NonNull FrameLayout storesContainer) {
    this.rootView = rootView;
    this.oneClickMenuClose = oneClickMenuClose;
    this.storesContainer = storesContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneClickMutltistoresFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneClickMutltistoresFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; false keeps the returned view the layout's own root,
    // and attaching is done separately.
    View root = inflater.inflate(R.layout.one_click_mutltistores_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneClickMutltistoresFragmentBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing child view for the error message.
    int id;
    missingId: {
      // oneClickMenuClose is checked first, so if both views are missing the message names only
      // one_click_menu_close.
      id = R.id.one_click_menu_close;
      LinearLayout oneClickMenuClose = ViewBindings.findChildViewById(rootView, id);
      if (oneClickMenuClose == null) {
        break missingId;
      }

      id = R.id.stores_container;
      FrameLayout storesContainer = ViewBindings.findChildViewById(rootView, id);
      if (storesContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new OneClickMutltistoresFragmentBinding((LinearLayout) rootView, oneClickMenuClose,
          storesContainer);
    }
    // Reached only through a break, with id set to whichever of the two lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
