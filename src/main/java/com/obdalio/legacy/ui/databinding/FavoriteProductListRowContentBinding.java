/*
 * Binds a layout whose RelativeLayout root is itself the product row button, so no child lookups
 * take place. Both inflate overloads pass the new tree to bind, which only checks for null and
 * casts.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obdalio.legacy.ui.R;

public final class FavoriteProductListRowContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout productRowButton;

  private FavoriteProductListRowContentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout productRowButton) {
    this.rootView = rootView;
    this.productRowButton = productRowButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteProductListRowContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteProductListRowContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.favorite_product_list_row_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteProductListRowContentBinding bind(@NonNull View rootView) {
    // A null root is rejected here with the message "rootView". This is the only failure besides a
    // ClassCastException from the casts below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // productRowButton is the root itself, not a child, so both fields hold the same object. A
    // listener or state set on one applies to the other.
    RelativeLayout productRowButton = (RelativeLayout) rootView;

    return new FavoriteProductListRowContentBinding((RelativeLayout) rootView, productRowButton);
  }
}
