/*
 * Binds the notification-row layout: a FrameLayout root containing a ViewStub, a row container,
 * the slRowBack layout and the slRowDeleteItem text view. bind resolves four ids in a fixed order
 * and throws on the first one that is missing. Both inflate overloads end in bind, so the fields
 * are never null once an instance exists.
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

public final class NotificationRowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the ViewStub itself; inflating the stub replaces it in its parent with the inflated
   * content, which this field does not point to.
   */
  @NonNull
  public final ViewStub contentContainer;

  @NonNull
  public final LinearLayout rowContainer;

  @NonNull
  public final LinearLayout slRowBack;

  @NonNull
  public final TypefaceTextView slRowDeleteItem;

  private NotificationRowBinding(@NonNull FrameLayout rootView,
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
  public static NotificationRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; false keeps the return value the row's own root, and
    // attaching is done below if requested.
    View root = inflater.inflate(R.layout.notification_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationRowBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing child view for the error message.
    int id;
    missingId: {
      id = R.id.content_container;
      // Binding has to happen while the stub is still in the tree; after the stub has been
      // inflated it is gone from its parent, and this lookup comes back null unless another view
      // carries the same id.
      ViewStub contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.row_container;
      LinearLayout rowContainer = ViewBindings.findChildViewById(rootView, id);
      if (rowContainer == null) {
        break missingId;
      }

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

      // The cast throws ClassCastException when the row's root is not a FrameLayout.
      return new NotificationRowBinding((FrameLayout) rootView, contentContainer, rowContainer,
          slRowBack, slRowDeleteItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
