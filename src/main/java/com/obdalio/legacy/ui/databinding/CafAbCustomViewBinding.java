/*
 * Gives typed access to the caf_ab_custom_view layout. Inflate builds the view tree without
 * attaching it, adds it to the parent if asked, then passes it to bind. Bind looks up three
 * children by id in a fixed order, casts the root to RelativeLayout, and stores everything in
 * final fields. The first child that cannot be found ends the lookup and is reported by its
 * resource name in a NullPointerException.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.obdalio.legacy.ui.R;

public final class CafAbCustomViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout cafAbContainer;

  @NonNull
  public final TypefaceTextView cafAbTitle;

  @NonNull
  public final ImageView cafMenuButton;

  /**
   * This is the root RelativeLayout itself, not a child, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout cafMenuContainer;

  private CafAbCustomViewBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout cafAbContainer, @NonNull TypefaceTextView cafAbTitle,
      @NonNull ImageView cafMenuButton, @NonNull RelativeLayout cafMenuContainer) {
    this.rootView = rootView;
    this.cafAbContainer = cafAbContainer;
    this.cafAbTitle = cafAbTitle;
    this.cafMenuButton = cafMenuButton;
    this.cafMenuContainer = cafMenuContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CafAbCustomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CafAbCustomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent supply layout params to the root
    // without adding it. Adding is done on the next lines, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.caf_ab_custom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CafAbCustomViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.caf_ab_container;
      FrameLayout cafAbContainer = ViewBindings.findChildViewById(rootView, id);
      if (cafAbContainer == null) {
        break missingId;
      }

      id = R.id.caf_ab_title;
      TypefaceTextView cafAbTitle = ViewBindings.findChildViewById(rootView, id);
      if (cafAbTitle == null) {
        break missingId;
      }

      id = R.id.caf_menu_button;
      ImageView cafMenuButton = ViewBindings.findChildViewById(rootView, id);
      if (cafMenuButton == null) {
        break missingId;
      }

      // No id lookup is needed here. The cast throws ClassCastException if the root is not a
      // RelativeLayout.
      RelativeLayout cafMenuContainer = (RelativeLayout) rootView;

      return new CafAbCustomViewBinding((RelativeLayout) rootView, cafAbContainer, cafAbTitle,
          cafMenuButton, cafMenuContainer);
    }
    // Id still holds the last id tried, which is the first missing one in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
