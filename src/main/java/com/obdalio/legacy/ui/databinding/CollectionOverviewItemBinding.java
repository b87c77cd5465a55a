/*
 * Builds a typed holder for one collection_overview_item row. A LinearLayout root contains four
 * image views, an inner container and two text views. inflate creates the tree and hands it to
 * bind. bind finds the seven children one after another and passes them, with the root, to the
 * private constructor. The first child that cannot be found ends the search and becomes the
 * subject of the thrown exception.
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

public final class CollectionOverviewItemBinding implements ViewBinding {
  /**
   * The root is taken as given, not looked up by id. collectionItemContainer is therefore a
   * separate, nested LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JumboAsyncImageView collectionImageBottomLeft;

  @NonNull
  public final JumboAsyncImageView collectionImageBottomRight;

  @NonNull
  public final JumboAsyncImageView collectionImageTopLeft;

  @NonNull
  public final JumboAsyncImageView collectionImageTopRight;

  @NonNull
  public final LinearLayout collectionItemContainer;

  @NonNull
  public final TypefaceTextView collectionTitle;

  @NonNull
  public final TypefaceTextView collectionTotalProducts;

  private CollectionOverviewItemBinding(@NonNull LinearLayout rootView,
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
  public static CollectionOverviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectionOverviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without being attached. When attachToParent is true, the
    // parent must be non-null, or addView fails.
    View root = inflater.inflate(R.layout.collection_overview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectionOverviewItemBinding bind(@NonNull View rootView) {
    // This is overwritten before each search, so the error path reports exactly the view whose
    // lookup returned null.
    int id;
    missingId: {
      // The lookups run in a fixed order and stop at the first miss. For example, if both bottom
      // images were absent, only collection_image_bottom_left would be reported.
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

      // findChildViewById searches the root's descendants, not the root itself, so this must be a
      // child element rather than the row's root.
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

      // This is reached only after all seven lookups succeed, so every public field is non-null.
      // The root cast throws ClassCastException if the row's root is not a LinearLayout.
      return new CollectionOverviewItemBinding((LinearLayout) rootView, collectionImageBottomLeft,
          collectionImageBottomRight, collectionImageTopLeft, collectionImageTopRight,
          collectionItemContainer, collectionTitle, collectionTotalProducts);
    }
    // This converts the failing integer id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
