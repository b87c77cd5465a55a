/*
 * Binds the open-order menu row, a LinearLayout root holding one text view, and exposes that view
 * as openOrderMenuText. inflate creates the row and bind looks up the text view, throwing with its
 * id if it is absent.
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
import com.obdalio.legacy.ui.R;

public final class OpenOrderMenuRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceTextView openOrderMenuText;

  private OpenOrderMenuRowBinding(@NonNull LinearLayout rootView,
      @NonNull TypefaceTextView openOrderMenuText) {
    this.rootView = rootView;
    this.openOrderMenuText = openOrderMenuText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenOrderMenuRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenOrderMenuRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; false keeps the return value the row's own root, and
    // attaching is done separately.
    View root = inflater.inflate(R.layout.open_order_menu_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenOrderMenuRowBinding bind(@NonNull View rootView) {
    // With a single lookup, id always names open_order_menu_text when the throw below is reached.
    int id;
    missingId: {
      id = R.id.open_order_menu_text;
      TypefaceTextView openOrderMenuText = ViewBindings.findChildViewById(rootView, id);
      if (openOrderMenuText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the row's root is not a LinearLayout.
      return new OpenOrderMenuRowBinding((LinearLayout) rootView, openOrderMenuText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
