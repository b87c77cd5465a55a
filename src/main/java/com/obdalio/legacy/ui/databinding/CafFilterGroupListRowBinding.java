/*
 * Binds the caf_filter_group_list_row layout, a LinearLayout root holding one title text view, to
 * typed fields. Both inflate overloads inflate the layout and call bind. bind finds the title by
 * id and throws a NullPointerException naming that id if it is absent.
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

public final class CafFilterGroupListRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceTextView txtFilterGroupTitle;

  private CafFilterGroupListRowBinding(@NonNull LinearLayout rootView,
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
  public static CafFilterGroupListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CafFilterGroupListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout params. addView attaches the row when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.caf_filter_group_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CafFilterGroupListRowBinding bind(@NonNull View rootView) {
    // With only one required view there is no labelled block, and the check throws directly. The
    // root cast after it fails with ClassCastException if the root is not a LinearLayout.
    int id = R.id.txt_filter_group_title;
    TypefaceTextView txtFilterGroupTitle = ViewBindings.findChildViewById(rootView, id);
    if (txtFilterGroupTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new CafFilterGroupListRowBinding((LinearLayout) rootView, txtFilterGroupTitle);
  }
}
