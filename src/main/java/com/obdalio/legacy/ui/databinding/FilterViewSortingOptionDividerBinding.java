/*
 * Wraps a divider layout whose root is stored as a plain View with no bound children. inflate
 * builds the view, optionally adds it to a parent, and passes it to bind, which checks for null
 * and stores it.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obdalio.legacy.ui.R;

public final class FilterViewSortingOptionDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private FilterViewSortingOptionDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterViewSortingOptionDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterViewSortingOptionDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the divider root itself; attaching to parent is a separate
    // step.
    View root = inflater.inflate(R.layout.filter_view_sorting_option_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterViewSortingOptionDividerBinding bind(@NonNull View rootView) {
    // rootView is otherwise only stored, so a null reaching this point fails here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No cast is applied, so the root may be any View type.
    return new FilterViewSortingOptionDividerBinding(rootView);
  }
}
