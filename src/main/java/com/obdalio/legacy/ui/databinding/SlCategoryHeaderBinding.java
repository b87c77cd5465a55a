/*
 * Binds the sl_category_header layout: a LinearLayout root with one required TypefaceTextView,
 * exposed as categoryHeaderTitleText. inflate creates the tree and bind checks for
 * category_header_title_text below the root, throwing a NullPointerException with its resource
 * name if it is absent.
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

public final class SlCategoryHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceTextView categoryHeaderTitleText;

  private SlCategoryHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TypefaceTextView categoryHeaderTitleText) {
    this.rootView = rootView;
    this.categoryHeaderTitleText = categoryHeaderTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params without attaching. The optional addView below does the
    // attaching and requires parent to be non-null.
    View root = inflater.inflate(R.layout.sl_category_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlCategoryHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so any missing-view error from this binding names
      // category_header_title_text.
      id = R.id.category_header_title_text;
      TypefaceTextView categoryHeaderTitleText = ViewBindings.findChildViewById(rootView, id);
      if (categoryHeaderTitleText == null) {
        break missingId;
      }

      // The cast runs after the lookup; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new SlCategoryHeaderBinding((LinearLayout) rootView, categoryHeaderTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
