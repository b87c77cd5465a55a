/*
 * Binds the product_sl_visual_item resource to an async image view, a title text and an
 * unavailable label under a RelativeLayout root. The inflate overloads load the layout and
 * delegate to bind. bind looks up the three children in order and throws on the first one absent,
 * so a returned binding never has a null field.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.application.ui.component.image.JumboAsyncImageView;
import com.obdalio.legacy.ui.R;

public final class ProductSlVisualItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The image view is the first lookup, so a layout missing both it and a text view reports this
   * ID.
   */
  @NonNull
  public final JumboAsyncImageView productsSlRowImage;

  @NonNull
  public final TypefaceTextView productsSlRowTitle;

  @NonNull
  public final TypefaceTextView productsSlRowUnavailable;

  private ProductSlVisualItemBinding(@NonNull RelativeLayout rootView,
      @NonNull JumboAsyncImageView productsSlRowImage,
      @NonNull TypefaceTextView productsSlRowTitle,
      @NonNull TypefaceTextView productsSlRowUnavailable) {
    this.rootView = rootView;
    this.productsSlRowImage = productsSlRowImage;
    this.productsSlRowTitle = productsSlRowTitle;
    this.productsSlRowUnavailable = productsSlRowUnavailable;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductSlVisualItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductSlVisualItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. When attachToParent is true, the view is added through addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.product_sl_visual_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductSlVisualItemBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID being searched. On a null result the break skips construction, and the code
    // after the block reports that ID.
    missingId: {
      id = R.id.products_sl_row_image;
      JumboAsyncImageView productsSlRowImage = ViewBindings.findChildViewById(rootView, id);
      if (productsSlRowImage == null) {
        break missingId;
      }

      id = R.id.products_sl_row_title;
      TypefaceTextView productsSlRowTitle = ViewBindings.findChildViewById(rootView, id);
      if (productsSlRowTitle == null) {
        break missingId;
      }

      id = R.id.products_sl_row_unavailable;
      TypefaceTextView productsSlRowUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (productsSlRowUnavailable == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout, or a ClassCastException follows.
      return new ProductSlVisualItemBinding((RelativeLayout) rootView, productsSlRowImage,
          productsSlRowTitle, productsSlRowUnavailable);
    }
    // Resolves the failing ID to its resource name for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
