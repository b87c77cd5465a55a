/*
 * Wraps the enter_coupon_activity layout, whose root FrameLayout is the only view exposed.
 * fragmentPreviewContainer and getRoot return the same object. Because bind does no child lookups,
 * it cannot fail on a missing id.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obdalio.legacy.ui.R;

public final class EnterCouponActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentPreviewContainer;

  private EnterCouponActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentPreviewContainer) {
    this.rootView = rootView;
    this.fragmentPreviewContainer = fragmentPreviewContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnterCouponActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnterCouponActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.enter_coupon_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnterCouponActivityBinding bind(@NonNull View rootView) {
    // This check is needed because no lookup touches rootView first. Without it, a null root would
    // cast without error and leave nulls in the @NonNull fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root itself, so changes through either field act on one FrameLayout. A
    // root of another type throws ClassCastException here.
    FrameLayout fragmentPreviewContainer = (FrameLayout) rootView;

    return new EnterCouponActivityBinding((FrameLayout) rootView, fragmentPreviewContainer);
  }
}
