/*
 * Binds a layout made of a root LinearLayout and one required text view. inflate creates the view
 * tree and hands its root to bind. bind either finds the text view by ID and builds the binding or
 * throws a NullPointerException naming the missing ID.
 */
package com.obdalio.myjumbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.obdalio.myjumbo.R;

public final class MyProfileErrorViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceTextView txtError;

  private MyProfileErrorViewBinding(@NonNull LinearLayout rootView,
      @NonNull TypefaceTextView txtError) {
    this.rootView = rootView;
    this.txtError = txtError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyProfileErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyProfileErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the root, not the parent, reaches bind. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.my_profile_error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyProfileErrorViewBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the labeled block's only failure exit is a missing txt_error.
    missingId: {
      id = R.id.txt_error;
      // Searches the descendants of rootView. A view with this ID but a different class throws
      // ClassCastException on assignment.
      TypefaceTextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      return new MyProfileErrorViewBinding((LinearLayout) rootView, txtError);
    }
    // id can only hold txt_error at this point, so the message always names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
