/*
 * Binds the sl_edit layout into a caller-owned parent. inflate adds the layout's views straight
 * into parent and then binds parent itself, so getRoot() returns that parent rather than a view
 * built from the layout. There is no parent-less inflate overload.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdalio.legacy.ui.R;

public final class SlEditBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView btnIconAction;

  private SlEditBinding(@NonNull View rootView, @NonNull ImageView btnIconAction) {
    this.rootView = rootView;
    this.btnIconAction = btnIconAction;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SlEditBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // parent must be non-null, since the views are attached to it and it becomes the binding root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. Its return value is not
    // kept, because bind searches parent.
    inflater.inflate(R.layout.sl_edit, parent);
    return bind(parent);
  }

  @NonNull
  public static SlEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_icon_action;
      // Any View can be the root here; only btn_icon_action has to be found beneath it, otherwise
      // the error names that ID.
      ImageView btnIconAction = ViewBindings.findChildViewById(rootView, id);
      if (btnIconAction == null) {
        break missingId;
      }

      return new SlEditBinding(rootView, btnIconAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
