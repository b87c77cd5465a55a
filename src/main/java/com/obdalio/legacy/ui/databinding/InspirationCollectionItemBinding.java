/*
 * Binds the inspiration_collection_item layout, whose LinearLayout root holds four image views
 * named by corner, a container LinearLayout and two text views for a title and a product total.
 * inflate creates the view tree, optionally adds it to a parent, and passes it to bind. bind
 * resolves the seven ids one by one and either returns a binding with all seven set or throws for
 * the first id that is missing. Instances hold no other state and never change after construction.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.application.ui.component.image.JumboAsyncImageView;
import com.obdalio.legacy.ui.R;

public final class InspirationCollectionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four corner image fields are separate lookups. A layout missing any one corner fails to
   * bind even if the other three exist.
   */
  @NonNull
  public final JumboAsyncImageView collectionImageBottomLeft;

  @NonNull
  public final JumboAsyncImageView collectionImageBottomRight;

  @NonNull
  public final JumboAsyncImageView collectionImageTopLeft;

  @NonNull
  public final JumboAsyncImageView collectionImageTopRight;

  /**
   * collectionItemContainer is a child found by id. getRoot returns the root itself.
   */
  @NonNull
  public final LinearLayout collectionItemContainer;

  @NonNull
  public final TypefaceTextView collectionTitle;

  @NonNull
  public final TypefaceTextView collectionTotalProducts;

  private InspirationCollectionItemBinding(@NonNull LinearLayout rootView,
      @NonNull JumboAsyncImageView collectionImageBottomLeft,
      @NonNull JumboAsyncImageView collectionImageBottomRight,
      @NonNull JumboAsyncImageView collectionImageTopLeft,
      @NonNull JumboAsyncImageView collectionImageTopRight,
      @NonNull LinearLayout collectionItemContainer, @NonNull TypefaceTextView collectionTitle,
      @NonNull TypefaceTextView collectionTotalProducts) {
    this.rootView = rootView;
    this.collectionImageBottomLeft = collectionImageBottomLeft;
    this.collectionImageBottomRight = collectionImageBottomRight;
    this.collectionImageTopLeft = collectionImageTopLeft;
    this.collectionImageTopRight = collectionImageTopRight;
    this.collectionItemContainer = collectionItemContainer;
    this.collectionTitle = collectionTitle;
    this.collectionTotalProducts = collectionTotalProducts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InspirationCollectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InspirationCollectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the call returns the item root. The attachToParent branch
    // below adds it to parent instead.
    View root = inflater.inflate(R.layout.inspiration_collection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InspirationCollectionItemBinding bind(@NonNull View rootView) {
    int id;
    // Corners are looked up bottom-left, bottom-right, top-left, top-right, then container, title
    // and total. Missing views are reported in that order.
    missingId: {
      id = R.id.collection_image_bottom_left;
      JumboAsyncImageView collectionImageBottomLeft = ViewBindings.findChildViewById(rootView, id);
      if (collectionImageBottomLeft == null) {
        break missingId;
      }

      id = R.id.collection_image_bottom_right;
      JumboAsyncImageView collectionImageBottomRight = ViewBindings.findChildViewById(rootView, id);
      if (collectionImageBottomRight == null) {
        break missingId;
      }

      id = R.id.collection_image_top_left;
      JumboAsyncImageView collectionImageTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (collectionImageTopLeft == null) {
        break missingId;
      }

      id = R.id.collection_image_top_right;
      JumboAsyncImageView collectionImageTopRight = ViewBindings.findChildViewById(rootView, id);
      if (collectionImageTopRight == null) {
        break missingId;
      }

      id = R.id.collection_item_container;
      LinearLayout collectionItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (collectionItemContainer == null) {
        break missingId;
      }

      id = R.id.collection_title;
      TypefaceTextView collectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (collectionTitle == null) {
        break missingId;
      }

      id = R.id.collection_total_products;
      TypefaceTextView collectionTotalProducts = ViewBindings.findChildViewById(rootView, id);
      if (collectionTotalProducts == null) {
        break missingId;
      }

      // The four image arguments share one type, so swapping two of them here would still compile.
      // They must stay in the constructor's bottom-left, bottom-right, top-left, top-right order.
      return new InspirationCollectionItemBinding((LinearLayout) rootView,
          collectionImageBottomLeft, collectionImageBottomRight, collectionImageTopLeft,
          collectionImageTopRight, collectionItemContainer, collectionTitle, collectionTotalProducts);
    }
    // For example, with only collection_total_products absent, six lookups pass and id holds
    // R.id.collection_total_products. The message then ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
