/*
 * Binds a header layout whose root is a LinearLayout and exposes its one divider child. inflate
 * builds the view tree, optionally adds it to a parent, then hands the root to bind, which looks
 * up the divider by ID and wraps both views. Callers reach the views through the public field and
 * getRoot.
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

import com.obdalio.legacy.ui.R;

public final class FavouriteProductsHelperHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View resultHeaderDivider;

  private FavouriteProductsHelperHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull View resultHeaderDivider) {
    this.rootView = rootView;
    this.resultHeaderDivider = resultHeaderDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavouriteProductsHelperHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavouriteProductsHelperHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root and parent
    // only supplies layout params. Attaching is then done separately, so bind always receives the
    // layout root.
    View root = inflater.inflate(R.layout.favourite_products_helper_header, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavouriteProductsHelperHeaderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its ID.
    int id;
    // id keeps the last ID looked up, so the code after the block can name the missing view. The
    // block ends only by return or break.
    missingId: {
      View resultHeaderDivider;
      id = R.id.result_header_divider;
      resultHeaderDivider = ViewBindings.findChildViewById(rootView, id);
      if (resultHeaderDivider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new FavouriteProductsHelperHeaderBinding((LinearLayout) rootView, resultHeaderDivider);
    }
    // getResourceName turns the numeric ID into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
