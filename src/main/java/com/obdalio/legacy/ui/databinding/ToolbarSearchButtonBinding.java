/*
 * Binds toolbar_search_button, whose LinearLayout root acts as the search-activating button and
 * holds a required ImageView with id search_button_icon. Inflating creates the tree, optionally
 * attaches it to a parent, and calls bind. bind casts the root and then finds the icon, throwing a
 * NullPointerException that names the id when it is missing.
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

import com.obdalio.legacy.ui.R;

public final class ToolbarSearchButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root itself rather than a separate child, so a listener on it covers the root
   * view of this layout.
   */
  @NonNull
  public final LinearLayout activateSearchButton;

  @NonNull
  public final ImageView searchButtonIcon;

  private ToolbarSearchButtonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activateSearchButton, @NonNull ImageView searchButtonIcon) {
    this.rootView = rootView;
    this.activateSearchButton = activateSearchButton;
    this.searchButtonIcon = searchButtonIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarSearchButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarSearchButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, is returned and bound. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar_search_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarSearchButtonBinding bind(@NonNull View rootView) {
    // The root is cast up front, so a wrong root type throws ClassCastException before the icon is
    // searched for.
    LinearLayout activateSearchButton = (LinearLayout) rootView;

    int id;
    ImageView searchButtonIcon;
    id = R.id.search_button_icon;
    // findChildViewById returns null instead of throwing, and the check below converts that into
    // the descriptive exception.
    searchButtonIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (searchButtonIcon == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    return new ToolbarSearchButtonBinding((LinearLayout) rootView, activateSearchButton, searchButtonIcon);
  }
}
