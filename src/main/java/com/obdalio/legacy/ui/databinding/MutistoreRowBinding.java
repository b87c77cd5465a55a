/*
 * Holds the row layout's root and its single store text view. The inflate overloads inflate
 * R.layout.mutistore_row without attaching and add it to the parent only when attachToParent is
 * true. They then pass the root to bind, which finds the text view by ID.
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

public final class MutistoreRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceTextView oneclickStoreTxt;

  private MutistoreRowBinding(@NonNull LinearLayout rootView,
      @NonNull TypefaceTextView oneclickStoreTxt) {
    this.rootView = rootView;
    this.oneclickStoreTxt = oneclickStoreTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MutistoreRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MutistoreRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent must be non-null, because the view is added by hand
    // after inflation.
    View root = inflater.inflate(R.layout.mutistore_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MutistoreRowBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID so it can be reported by name.
    int id;
    missingId: {
      id = R.id.oneclick_store_txt;
      TypefaceTextView oneclickStoreTxt = ViewBindings.findChildViewById(rootView, id);
      if (oneclickStoreTxt == null) {
        break missingId;
      }

      // Reached only when the lookup succeeded; the root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new MutistoreRowBinding((LinearLayout) rootView, oneclickStoreTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message ends with the resource name of the missing ID, not its number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
