/*
 * Inflates or binds the quick-filter group row layout and exposes its title text view. Both
 * inflate overloads end in bind. bind checks that the title view exists under the root, then casts
 * the root to LinearLayout. A layout without the title fails with a NullPointerException naming
 * the id, and a root of another type fails with a ClassCastException.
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

public final class CafQuickfilterGroupRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceTextView txtFilterGroupTitle;

  private CafQuickfilterGroupRowBinding(@NonNull LinearLayout rootView,
      @NonNull TypefaceTextView txtFilterGroupTitle) {
    this.rootView = rootView;
    this.txtFilterGroupTitle = txtFilterGroupTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CafQuickfilterGroupRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CafQuickfilterGroupRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the root
    // from the parent's type without adding it. The one-argument overload passes null, so its root
    // gets no such params.
    View root = inflater.inflate(R.layout.caf_quickfilter_group_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CafQuickfilterGroupRowBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.txt_filter_group_title;
      TypefaceTextView txtFilterGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterGroupTitle == null) {
        break missingId;
      }

      return new CafQuickfilterGroupRowBinding((LinearLayout) rootView, txtFilterGroupTitle);
    }
    // This line is reached only through a break, so id still holds the lookup that failed.
    // getResourceName turns that id into a package:type/entry string, so the message names the
    // view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
