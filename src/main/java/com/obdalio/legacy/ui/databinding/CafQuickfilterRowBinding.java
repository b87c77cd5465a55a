/*
 * Binds the quick-filter row layout: a container, a count text view and a title text view, all
 * found under a LinearLayout root. inflate creates the view tree and hands it to bind. bind looks
 * the three views up in a fixed order and stops at the first one that is absent. The binding holds
 * the root and the three views as final fields, so it keeps pointing at the views it was built
 * from even if the tree is changed later.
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

public final class CafQuickfilterRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout quickfilterListRowContainer;

  @NonNull
  public final TypefaceTextView txtFilterCount;

  @NonNull
  public final TypefaceTextView txtQuickfilterTitle;

  private CafQuickfilterRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout quickfilterListRowContainer,
      @NonNull TypefaceTextView txtFilterCount, @NonNull TypefaceTextView txtQuickfilterTitle) {
    this.rootView = rootView;
    this.quickfilterListRowContainer = quickfilterListRowContainer;
    this.txtFilterCount = txtFilterCount;
    this.txtQuickfilterTitle = txtQuickfilterTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CafQuickfilterRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CafQuickfilterRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params here. It is attached below just when
    // attachToParent is true, and it is attached after inflation, so bind always sees a fully
    // built tree.
    View root = inflater.inflate(R.layout.caf_quickfilter_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CafQuickfilterRowBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.quickfilter_list_row_container;
      LinearLayout quickfilterListRowContainer = ViewBindings.findChildViewById(rootView, id);
      if (quickfilterListRowContainer == null) {
        break missingId;
      }

      // Lookups run in the order container, count, title. If the container and the count are both
      // missing, id is left at the container's id, so only the first missing view is reported.
      id = R.id.txt_filter_count;
      TypefaceTextView txtFilterCount = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterCount == null) {
        break missingId;
      }

      id = R.id.txt_quickfilter_title;
      TypefaceTextView txtQuickfilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtQuickfilterTitle == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a missing child is reported
      // before a wrong root type is.
      return new CafQuickfilterRowBinding((LinearLayout) rootView, quickfilterListRowContainer,
          txtFilterCount, txtQuickfilterTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
