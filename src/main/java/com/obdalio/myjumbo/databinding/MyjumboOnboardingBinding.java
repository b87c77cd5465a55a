/*
 * Binds the myjumbo_onboarding layout, rooted at a ConstraintLayout, to typed fields, including a
 * nested binding for the divider. Inflation and binding both finish in bind, which checks each
 * required child in order and either builds the binding or throws with the resource name of the
 * first missing id.
 */
package com.obdalio.myjumbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdalio.myjumbo.R;
import com.obdalio.uicomponent.databinding.ViewDividerBinding;

public final class MyjumboOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivDoodle;

  @NonNull
  public final ConstraintLayout myjumboOnboarding;

  @NonNull
  public final LinearLayout myjumboOnboardingLinksContainer;

  @NonNull
  public final AppCompatTextView myjumboOnboardingTitle;

  @NonNull
  public final ViewDividerBinding vDivider;

  private MyjumboOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivDoodle, @NonNull ConstraintLayout myjumboOnboarding,
      @NonNull LinearLayout myjumboOnboardingLinksContainer,
      @NonNull AppCompatTextView myjumboOnboardingTitle, @NonNull ViewDividerBinding vDivider) {
    this.rootView = rootView;
    this.ivDoodle = ivDoodle;
    this.myjumboOnboarding = myjumboOnboarding;
    this.myjumboOnboardingLinksContainer = myjumboOnboardingLinksContainer;
    this.myjumboOnboardingTitle = myjumboOnboardingTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyjumboOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyjumboOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.myjumbo_onboarding, parent, false);
    if (attachToParent) {
      // The root is attached only here, after unattached inflation, so bind receives the
      // onboarding root and not the parent; parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyjumboOnboardingBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.iv_doodle;
      AppCompatImageView ivDoodle = ViewBindings.findChildViewById(rootView, id);
      if (ivDoodle == null) {
        break missingId;
      }

      // The root is not searched by findChildViewById, so it is taken by a cast; a root of another
      // type throws ClassCastException before the remaining lookups.
      ConstraintLayout myjumboOnboarding = (ConstraintLayout) rootView;

      id = R.id.myjumbo_onboarding_links_container;
      LinearLayout myjumboOnboardingLinksContainer = ViewBindings.findChildViewById(rootView, id);
      if (myjumboOnboardingLinksContainer == null) {
        break missingId;
      }

      id = R.id.myjumbo_onboarding_title;
      AppCompatTextView myjumboOnboardingTitle = ViewBindings.findChildViewById(rootView, id);
      if (myjumboOnboardingTitle == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }
      // Any exception thrown by ViewDividerBinding.bind propagates from here rather than through
      // the missing-id path below.
      ViewDividerBinding binding_vDivider = ViewDividerBinding.bind(vDivider);

      return new MyjumboOnboardingBinding((ConstraintLayout) rootView, ivDoodle, myjumboOnboarding,
          myjumboOnboardingLinksContainer, myjumboOnboardingTitle, binding_vDivider);
    }
    // id still holds the lookup that failed, such as R.id.v_divider when every earlier view was
    // found, so the message names that id's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
