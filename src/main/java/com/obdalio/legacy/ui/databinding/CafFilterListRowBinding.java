/*
 * Binds the caf_filter_list_row layout, which has a LinearLayout root, to a row container and two
 * text views. Both inflate overloads delegate to bind. bind looks up the three views by id in
 * field order and builds the binding only if all of them are found. A missing view stops the
 * lookup and is reported by its resource name in a NullPointerException.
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

public final class CafFilterListRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout filterListRowContainer;

  @NonNull
  public final TypefaceTextView txtFilterCount;

  @NonNull
  public final TypefaceTextView txtFilterTitle;

  private CafFilterListRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout filterListRowContainer, @NonNull TypefaceTextView txtFilterCount,
      @NonNull TypefaceTextView txtFilterTitle) {
    this.rootView = rootView;
    this.filterListRowContainer = filterListRowContainer;
    this.txtFilterCount = txtFilterCount;
    this.txtFilterTitle = txtFilterTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CafFilterListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CafFilterListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params. When attachToParent is true,
    // addView adds the row and needs a non-null parent.
    View root = inflater.inflate(R.layout.caf_filter_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CafFilterListRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null result breaks out with id holding the missing id. For example, if txt_filter_count is
    // absent, the container has been found, txt_filter_title is never looked up, and the message
    // names txt_filter_count.
    missingId: {
      id = R.id.filter_list_row_container;
      LinearLayout filterListRowContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterListRowContainer == null) {
        break missingId;
      }

      id = R.id.txt_filter_count;
      TypefaceTextView txtFilterCount = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterCount == null) {
        break missingId;
      }

      id = R.id.txt_filter_title;
      TypefaceTextView txtFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The root cast fails with ClassCastException
      // if the root is not a LinearLayout.
      return new CafFilterListRowBinding((LinearLayout) rootView, filterListRowContainer,
          txtFilterCount, txtFilterTitle);
    }
    // Turns the failed numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
