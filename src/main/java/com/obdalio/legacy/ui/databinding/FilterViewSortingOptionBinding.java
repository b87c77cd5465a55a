/*
 * Wraps a sorting option layout whose root is a LinearLayout with no bound children. inflate
 * builds the view, optionally adds it to a parent, and passes it to bind, which checks for null
 * and stores the cast root.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obdalio.legacy.ui.R;

public final class FilterViewSortingOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FilterViewSortingOptionBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterViewSortingOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterViewSortingOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the layout root comes back directly, so bind always sees it.
    View root = inflater.inflate(R.layout.filter_view_sorting_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterViewSortingOptionBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this explicit check is the only null check on rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new FilterViewSortingOptionBinding((LinearLayout) rootView);
  }
}
