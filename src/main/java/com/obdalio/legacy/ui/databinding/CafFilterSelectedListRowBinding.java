/*
 * Binds the caf_filter_selected_list_row layout, a LinearLayout root, to a checkbox image, a row
 * background container and a title text view. Both inflate overloads inflate the layout and
 * delegate to bind. bind finds the three views by id in field order and builds the binding only
 * when none is missing. The first missing id is reported by its resource name in a
 * NullPointerException.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.obdalio.legacy.ui.R;

public final class CafFilterSelectedListRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cafFilterCheckbox;

  @NonNull
  public final LinearLayout filterSelectedRowBackground;

  @NonNull
  public final TypefaceTextView txtFilterTitle;

  private CafFilterSelectedListRowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cafFilterCheckbox,
      @NonNull LinearLayout filterSelectedRowBackground,
      @NonNull TypefaceTextView txtFilterTitle) {
    this.rootView = rootView;
    this.cafFilterCheckbox = cafFilterCheckbox;
    this.filterSelectedRowBackground = filterSelectedRowBackground;
    this.txtFilterTitle = txtFilterTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CafFilterSelectedListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CafFilterSelectedListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent only provides layout params. When attachToParent is true,
    // addView attaches the row and parent must be non-null.
    View root = inflater.inflate(R.layout.caf_filter_selected_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CafFilterSelectedListRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out with id holding the missing id. The views after it are not looked
    // up, so one missing id is reported at a time.
    missingId: {
      id = R.id.caf_filter_checkbox;
      ImageView cafFilterCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (cafFilterCheckbox == null) {
        break missingId;
      }

      id = R.id.filter_selected_row_background;
      LinearLayout filterSelectedRowBackground = ViewBindings.findChildViewById(rootView, id);
      if (filterSelectedRowBackground == null) {
        break missingId;
      }

      // The list-row and load-more-row bindings use the same txt_filter_title id. The lookup
      // searches only under this rootView, so views in those other rows are not matched.
      id = R.id.txt_filter_title;
      TypefaceTextView txtFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterTitle == null) {
        break missingId;
      }

      return new CafFilterSelectedListRowBinding((LinearLayout) rootView, cafFilterCheckbox,
          filterSelectedRowBackground, txtFilterTitle);
    }
    // Resolves the id of the failed lookup to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
