/*
 * Wraps the order_detail_disclaimers layout and exposes its two disclaimer text views and two
 * containers as non-null fields. Every path goes through bind, which
 * OrderDetailFragmentFooterBinding also calls for its included disclaimers section. A child
 * missing from that section is therefore reported from this bind, under its own id.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.obdalio.legacy.ui.R;

public final class OrderDetailDisclaimersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceTextView cratesDisclaimer;

  @NonNull
  public final LinearLayout cratesDisclaimerContainer;

  @NonNull
  public final LinearLayout nix18DisclaimerContainer;

  @NonNull
  public final TypefaceTextView priceDisclaimer;

  /**
   * Only bind calls this, after confirming that every view is present.
   */
  private OrderDetailDisclaimersBinding(@NonNull LinearLayout rootView,
      @NonNull TypefaceTextView cratesDisclaimer,
      @NonNull LinearLayout cratesDisclaimerContainer,
      @NonNull LinearLayout nix18DisclaimerContainer,
      @NonNull TypefaceTextView priceDisclaimer) {
    this.rootView = rootView;
    this.cratesDisclaimer = cratesDisclaimer;
    this.cratesDisclaimerContainer = cratesDisclaimerContainer;
    this.nix18DisclaimerContainer = nix18DisclaimerContainer;
    this.priceDisclaimer = priceDisclaimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailDisclaimersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailDisclaimersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that bind receives the layout's root, not parent. It is
    // added by hand only when asked, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.order_detail_disclaimers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailDisclaimersBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The four lookups run in a fixed order, and the first null breaks out with id still set. If
    // both crate views are missing, only crates_disclaimer is reported.
    missingId: {
      id = R.id.crates_disclaimer;
      TypefaceTextView cratesDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (cratesDisclaimer == null) {
        break missingId;
      }

      id = R.id.crates_disclaimer_container;
      LinearLayout cratesDisclaimerContainer = ViewBindings.findChildViewById(rootView, id);
      if (cratesDisclaimerContainer == null) {
        break missingId;
      }

      id = R.id.nix_18_disclaimer_container;
      LinearLayout nix18DisclaimerContainer = ViewBindings.findChildViewById(rootView, id);
      if (nix18DisclaimerContainer == null) {
        break missingId;
      }

      id = R.id.price_disclaimer;
      TypefaceTextView priceDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (priceDisclaimer == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout. The root is not one of the looked-up views, so it
      // need not carry any of these ids.
      return new OrderDetailDisclaimersBinding((LinearLayout) rootView, cratesDisclaimer,
          cratesDisclaimerContainer, nix18DisclaimerContainer, priceDisclaimer);
    }
    // getResourceName turns the numeric id into its package:type/entry form, for example a name
    // ending in id/price_disclaimer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
