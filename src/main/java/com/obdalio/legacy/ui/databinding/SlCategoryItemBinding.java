/*
 * Binds the sl_category_item layout, a LinearLayout root containing one TypefaceTextView. bind
 * finds sl_category_text below the root and reuses the root itself as slCategoryView.
 * slCategoryView and getRoot() therefore return the same object. A missing text view makes bind
 * throw a NullPointerException naming sl_category_text.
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

public final class SlCategoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceTextView slCategoryText;

  @NonNull
  public final LinearLayout slCategoryView;

  private SlCategoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull TypefaceTextView slCategoryText, @NonNull LinearLayout slCategoryView) {
    this.rootView = rootView;
    this.slCategoryText = slCategoryText;
    this.slCategoryView = slCategoryView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still takes layout params from parent. The addView call
    // attaches only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.sl_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlCategoryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sl_category_text;
      TypefaceTextView slCategoryText = ViewBindings.findChildViewById(rootView, id);
      if (slCategoryText == null) {
        break missingId;
      }

      // findChildViewById does not test the root itself, so the root-level view is obtained by
      // casting. A root of another type throws ClassCastException.
      LinearLayout slCategoryView = (LinearLayout) rootView;

      return new SlCategoryItemBinding((LinearLayout) rootView, slCategoryText, slCategoryView);
    }
    // Example: if sl_category_text is absent, the message is the fixed prefix followed by a name
    // of the form package:id/sl_category_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
