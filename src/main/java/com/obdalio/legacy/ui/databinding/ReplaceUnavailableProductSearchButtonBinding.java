/*
 * Binds the replace_unavailable_product_search_button layout, which exposes one ImageView. inflate
 * adds the layout straight into the given parent and binds against that parent. The binding's root
 * is therefore the parent itself, not a new view.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdalio.legacy.ui.R;

/**
 * A view binding class for the layout replace_unavailable_product_search_button.xml.
 * Each public field in instances of this class is an individual view from the XML.
 */
public final class ReplaceUnavailableProductSearchButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivUnavailableItemSearch;

  private ReplaceUnavailableProductSearchButtonBinding(@NonNull View rootView,
      @NonNull ImageView ivUnavailableItemSearch) {
    this.rootView = rootView;
    this.ivUnavailableItemSearch = ivUnavailableItemSearch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReplaceUnavailableProductSearchButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required, so a null one fails here before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to the parent, so the ImageView is then
    // searched for under the parent.
    inflater.inflate(R.layout.replace_unavailable_product_search_button, parent);
    return bind(parent);
  }

  @NonNull
  public static ReplaceUnavailableProductSearchButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_unavailable_item_search;
      ImageView ivUnavailableItemSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivUnavailableItemSearch == null) {
        break missingId;
      }

      return new ReplaceUnavailableProductSearchButtonBinding(rootView, ivUnavailableItemSearch);
    }
    // Reached only when the ImageView is not found; the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
