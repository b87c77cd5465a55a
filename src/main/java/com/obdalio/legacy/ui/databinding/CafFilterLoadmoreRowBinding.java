/*
 * Binds the caf_filter_loadmore_row layout, a LinearLayout root with a CheckableImageView chevron
 * and a title text view, to final typed fields. Both inflate overloads inflate the layout and pass
 * the root to bind. bind resolves the chevron first and then the title. If either view is missing,
 * no binding is built and a NullPointerException names that id.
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
import com.eldevex.jumboclient.modules.ui.view.CheckableImageView;
import com.obdalio.legacy.ui.R;

public final class CafFilterLoadmoreRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * If the view at filter_load_more_chevron is not a CheckableImageView, bind fails with
   * ClassCastException at the lookup instead of reporting a missing id.
   */
  @NonNull
  public final CheckableImageView filterLoadMoreChevron;

  @NonNull
  public final TypefaceTextView txtFilterTitle;

  private CafFilterLoadmoreRowBinding(@NonNull LinearLayout rootView,
      @NonNull CheckableImageView filterLoadMoreChevron,
      @NonNull TypefaceTextView txtFilterTitle) {
    this.rootView = rootView;
    this.filterLoadMoreChevron = filterLoadMoreChevron;
    this.txtFilterTitle = txtFilterTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CafFilterLoadmoreRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CafFilterLoadmoreRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent giving only layout params. When attachToParent is true,
    // addView attaches the row and parent must not be null.
    View root = inflater.inflate(R.layout.caf_filter_loadmore_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CafFilterLoadmoreRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out with id still set to the failed id. A missing chevron is therefore
    // reported even when the title is also absent.
    missingId: {
      id = R.id.filter_load_more_chevron;
      CheckableImageView filterLoadMoreChevron = ViewBindings.findChildViewById(rootView, id);
      if (filterLoadMoreChevron == null) {
        break missingId;
      }

      id = R.id.txt_filter_title;
      TypefaceTextView txtFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterTitle == null) {
        break missingId;
      }

      return new CafFilterLoadmoreRowBinding((LinearLayout) rootView, filterLoadMoreChevron,
          txtFilterTitle);
    }
    // The id left by the failing lookup is converted to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
