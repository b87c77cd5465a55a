/*
 * Binds the favourite product row layout: a FrameLayout root holding a ViewStub, a row container,
 * a back layer and a delete item text view. inflate builds the tree and bind requires all four
 * children, checked in the order stub, row container, back layer, delete item; the first absent
 * one is reported by resource name. A ViewStub removes itself from its parent when inflated, so
 * after that the contentContainer field still refers to the stub but the stub no longer sits in
 * the tree.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.obdalio.legacy.ui.R;

public final class FavoriteProductListRowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewStub contentContainer;

  @NonNull
  public final LinearLayout rowContainer;

  @NonNull
  public final LinearLayout slRowBack;

  @NonNull
  public final TypefaceTextView slRowDeleteItem;

  private FavoriteProductListRowBinding(@NonNull FrameLayout rootView,
      @NonNull ViewStub contentContainer, @NonNull LinearLayout rowContainer,
      @NonNull LinearLayout slRowBack, @NonNull TypefaceTextView slRowDeleteItem) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.rowContainer = rowContainer;
    this.slRowBack = slRowBack;
    this.slRowDeleteItem = slRowDeleteItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteProductListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteProductListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Adding the root to the parent is left
    // to the check that follows.
    View root = inflater.inflate(R.layout.favorite_product_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteProductListRowBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    missingId: {
      // The stub is looked up and typed as a ViewStub. bind therefore expects it not yet inflated,
      // since an inflated stub has already left the tree.
      id = R.id.content_container;
      ViewStub contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.row_container;
      LinearLayout rowContainer = ViewBindings.findChildViewById(rootView, id);
      if (rowContainer == null) {
        break missingId;
      }

      // The back layer and the delete item are separate required views. Example: if only
      // sl_row_delete_item is missing, the first three lookups pass and the error names
      // sl_row_delete_item.
      id = R.id.sl_row_back;
      LinearLayout slRowBack = ViewBindings.findChildViewById(rootView, id);
      if (slRowBack == null) {
        break missingId;
      }

      id = R.id.sl_row_delete_item;
      TypefaceTextView slRowDeleteItem = ViewBindings.findChildViewById(rootView, id);
      if (slRowDeleteItem == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after every child is found, so a missing child is
      // reported ahead of a root-type mismatch.
      return new FavoriteProductListRowBinding((FrameLayout) rootView, contentContainer,
          rowContainer, slRowBack, slRowDeleteItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
