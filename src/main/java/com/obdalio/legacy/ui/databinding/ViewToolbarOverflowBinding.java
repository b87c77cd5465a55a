/*
 * Binds a toolbar overflow layout made of a single ImageView root. The root is exposed through
 * getRoot and through shoppingListButtonImageView, which bind fills from the same cast. There are
 * no child lookups and no missing-id error.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obdalio.legacy.ui.R;

public final class ViewToolbarOverflowBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * This is the same reference as rootView, not a separate child view.
   */
  @NonNull
  public final ImageView shoppingListButtonImageView;

  private ViewToolbarOverflowBinding(@NonNull ImageView rootView,
      @NonNull ImageView shoppingListButtonImageView) {
    this.rootView = rootView;
    this.shoppingListButtonImageView = shoppingListButtonImageView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolbarOverflowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolbarOverflowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_toolbar_overflow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolbarOverflowBinding bind(@NonNull View rootView) {
    // The explicit null check throws with the message "rootView" before either cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast instead of searched by id. A root that is not an ImageView throws
    // ClassCastException.
    ImageView shoppingListButtonImageView = (ImageView) rootView;

    return new ViewToolbarOverflowBinding((ImageView) rootView, shoppingListButtonImageView);
  }
}
