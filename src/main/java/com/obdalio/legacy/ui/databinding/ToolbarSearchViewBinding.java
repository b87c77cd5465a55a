/*
 * Wraps the toolbar search layout so callers reach its RelativeLayout root and three child views
 * through typed final fields instead of repeated lookups. Both inflate overloads end in bind,
 * which finds each child by id in a fixed order and fails fast with the resource name of the first
 * one that is absent. A binding is only built once all three views are present.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.obdalio.legacy.ui.R;

public final class ToolbarSearchViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final View slToolbarDivider;

  @NonNull
  public final TypefaceTextView toolbarTitle;

  private ToolbarSearchViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView searchIcon,
      @NonNull View slToolbarDivider, @NonNull TypefaceTextView toolbarTitle) {
    this.rootView = rootView;
    this.searchIcon = searchIcon;
    this.slToolbarDivider = slToolbarDivider;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means nothing is attached, and the root's layout_ attributes have no container
    // to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because inflating with true would return the parent instead of the
    // layout root. The parent is still passed so the root gets layout params of the parent's type,
    // and attaching is done by hand below.
    View root = inflater.inflate(R.layout.toolbar_search_view, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this line throws a NullPointerException
      // before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarSearchViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the missing view.
    // For example, if search_icon is found but sl_toolbar_divider is not, id holds the divider's
    // id and the message names it.
    missingId: {
      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.sl_toolbar_divider;
      View slToolbarDivider = ViewBindings.findChildViewById(rootView, id);
      if (slToolbarDivider == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TypefaceTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a RelativeLayout, even if
      // every child was found.
      return new ToolbarSearchViewBinding((RelativeLayout) rootView, searchIcon, slToolbarDivider,
          toolbarTitle);
    }
    // getResourceName turns the numeric id into its full "package:type/entry" form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
