/*
 * Binds the detail_navigation_fragment_toolbar_search_view layout: a LinearLayout root with a
 * searched icon image and a title text. inflate builds the tree and passes it to bind, which finds
 * searched_icon and then toolbar_title by id, casting the root only after both exist.
 */
package com.obdalio.legacy_uicomponent.databinding;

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
import com.obdalio.legacy_uicomponent.R;

public final class DetailNavigationFragmentToolbarSearchViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView searchedIcon;

  @NonNull
  public final TypefaceTextView toolbarTitle;

  private DetailNavigationFragmentToolbarSearchViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView searchedIcon, @NonNull TypefaceTextView toolbarTitle) {
    this.rootView = rootView;
    this.searchedIcon = searchedIcon;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailNavigationFragmentToolbarSearchViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailNavigationFragmentToolbarSearchViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.detail_navigation_fragment_toolbar_search_view, parent, false);
    // With attachToParent true, a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailNavigationFragmentToolbarSearchViewBinding bind(@NonNull View rootView) {

    int id;
    // A break from this block leaves id at the failed lookup: searched_icon if the icon is absent,
    // else toolbar_title.
    missingId: {
      id = R.id.searched_icon;
      ImageView searchedIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchedIcon == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TypefaceTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Both children were found; a root that is not a LinearLayout throws ClassCastException.
      return new DetailNavigationFragmentToolbarSearchViewBinding((LinearLayout) rootView,
          searchedIcon, toolbarTitle);
    }
    // The thrown message ends with the resource name of the missing id, for example one ending in
    // id/toolbar_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
