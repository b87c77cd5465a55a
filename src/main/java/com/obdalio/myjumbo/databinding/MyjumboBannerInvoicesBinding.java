/*
 * Binds a layout with a root LinearLayout that also serves as the wrapper field, plus one
 * LinearLayout child used as the button field. inflate passes the inflated root to bind. bind
 * finds the child by ID or throws with its resource name, and takes the wrapper from the root by a
 * cast.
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

import com.obdalio.myjumbo.R;

public final class MyjumboBannerInvoicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a LinearLayout, not a Button. The layout's view at this ID must be a LinearLayout
   * or its subclass.
   */
  @NonNull
  public final LinearLayout myjumboInvoicesButton;

  @NonNull
  public final LinearLayout myjumboInvoicesWrapper;

  private MyjumboBannerInvoicesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout myjumboInvoicesButton, @NonNull LinearLayout myjumboInvoicesWrapper) {
    this.rootView = rootView;
    this.myjumboInvoicesButton = myjumboInvoicesButton;
    this.myjumboInvoicesWrapper = myjumboInvoicesWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyjumboBannerInvoicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyjumboBannerInvoicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind sees the layout root. An attach request needs a non-null parent.
    View root = inflater.inflate(R.layout.myjumbo_banner_invoices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyjumboBannerInvoicesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.myjumbo_invoices_button;
      // A view with this ID that is not a LinearLayout throws ClassCastException on assignment,
      // not the missing-ID exception.
      LinearLayout myjumboInvoicesButton = ViewBindings.findChildViewById(rootView, id);
      if (myjumboInvoicesButton == null) {
        break missingId;
      }

      // The wrapper and rootView are the same object. The lookup helper searches descendants only,
      // so the root is taken by a cast.
      LinearLayout myjumboInvoicesWrapper = (LinearLayout) rootView;

      return new MyjumboBannerInvoicesBinding((LinearLayout) rootView, myjumboInvoicesButton,
          myjumboInvoicesWrapper);
    }
    // Only myjumbo_invoices_button can be missing here, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
