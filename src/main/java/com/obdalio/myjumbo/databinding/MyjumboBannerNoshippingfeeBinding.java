/*
 * Binds a layout whose only exposed view is its root LinearLayout, also offered as
 * buttonNoShippingFee. bind needs no ID lookups: it checks for null and casts the root once for
 * each field.
 */
package com.obdalio.myjumbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obdalio.myjumbo.R;

import java.util.Objects;

public final class MyjumboBannerNoshippingfeeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonNoShippingFee;

  private MyjumboBannerNoshippingfeeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonNoShippingFee) {
    this.rootView = rootView;
    this.buttonNoShippingFee = buttonNoShippingFee;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyjumboBannerNoshippingfeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyjumboBannerNoshippingfeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attached manually after inflating so bind gets the layout root. A true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.myjumbo_banner_noshippingfee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyjumboBannerNoshippingfeeBinding bind(@NonNull View rootView) {
    // A null view fails here with a NullPointerException carrying the message "rootView".
    Objects.requireNonNull(rootView, "rootView");

    // The button is the root itself, so both fields end up holding the same object. A root that is
    // not a LinearLayout throws ClassCastException.
    LinearLayout buttonNoShippingFee = (LinearLayout) rootView;

    return new MyjumboBannerNoshippingfeeBinding((LinearLayout) rootView, buttonNoShippingFee);
  }
}
