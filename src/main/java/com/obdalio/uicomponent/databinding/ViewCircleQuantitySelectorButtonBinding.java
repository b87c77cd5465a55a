/*
 * Wraps the view_circle_quantity_selector_button layout, whose root ConstraintLayout is both the
 * binding root and the circle button, together with its icon ImageView. inflate builds the layout
 * and passes it to bind, which looks up the icon and fails with the missing resource name if it is
 * absent.
 */
package com.obdalio.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdalio.uicomponent.R;

public final class ViewCircleQuantitySelectorButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCircleButton;

  @NonNull
  public final ImageView ivIcon;

  private ViewCircleQuantitySelectorButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCircleButton, @NonNull ImageView ivIcon) {
    this.rootView = rootView;
    this.clCircleButton = clCircleButton;
    this.ivIcon = ivIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCircleQuantitySelectorButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCircleQuantitySelectorButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the layout. Attaching happens below, so calling with
    // attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_circle_quantity_selector_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCircleQuantitySelectorButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself is the circle button, so no lookup is needed for it.
      ConstraintLayout clCircleButton = (ConstraintLayout) rootView;

      id = R.id.iv_icon;
      // Only the root's children are searched. If the id is missing, control leaves the block with
      // id still holding it, for the error below.
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      return new ViewCircleQuantitySelectorButtonBinding((ConstraintLayout) rootView,
          clCircleButton, ivIcon);
    }
    // The message names the missing view, for example "Missing required view with ID: " followed
    // by the iv_icon resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
