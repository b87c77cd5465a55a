/*
 * Binds the invoices screen layout and exposes its one FrameLayout child, fragment_container,
 * beside the LinearLayout root. bind checks for that single child and throws with its resource
 * name when it is absent.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obdalio.legacy.ui.R;

public final class InvoicesActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  private InvoicesActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoicesActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload leaves the view detached and without parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoicesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attachment is a separate addView step,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.invoices_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoicesActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is only one required child, so the error path can only ever report
      // fragment_container.
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a LinearLayout and throws
      // ClassCastException otherwise.
      return new InvoicesActivityBinding((LinearLayout) rootView, fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
