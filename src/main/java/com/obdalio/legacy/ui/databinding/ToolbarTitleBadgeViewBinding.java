/*
 * Binds the title-with-badge toolbar layout, which is a RelativeLayout root holding one required
 * title text view. Both inflate overloads delegate to bind. bind looks the title up by id and
 * either returns a binding with both views or throws a NullPointerException naming the absent id.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.obdalio.legacy.ui.R;

public final class ToolbarTitleBadgeViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TypefaceTextView toolbarTitle;

  private ToolbarTitleBadgeViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TypefaceTextView toolbarTitle) {
    this.rootView = rootView;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarTitleBadgeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarTitleBadgeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's own root, which bind expects to be
    // a RelativeLayout. The parent only supplies layout params, and attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.toolbar_title_badge_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarTitleBadgeViewBinding bind(@NonNull View rootView) {
    int id;
    // With one required view the labeled block has two outcomes: the title is found and the
    // binding is returned, or the break reaches the throw with id still set to toolbar_title.
    missingId: {
      id = R.id.toolbar_title;
      TypefaceTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new ToolbarTitleBadgeViewBinding((RelativeLayout) rootView, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
