/*
 * Binds the myjumbo_onboarding_element layout, a LinearLayout holding an image and a title, to two
 * typed fields. Both inflate methods hand the inflated root to bind, which requires both children
 * and throws naming the first absent one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdalio.myjumbo.R;

public final class MyjumboOnboardingElementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView myjumboOnboardingElementImage;

  @NonNull
  public final AppCompatTextView myjumboOnboardingElementTitle;

  private MyjumboOnboardingElementBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView myjumboOnboardingElementImage,
      @NonNull AppCompatTextView myjumboOnboardingElementTitle) {
    this.rootView = rootView;
    this.myjumboOnboardingElementImage = myjumboOnboardingElementImage;
    this.myjumboOnboardingElementTitle = myjumboOnboardingElementTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyjumboOnboardingElementBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyjumboOnboardingElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout params, and the false flag keeps the returned view as the
    // element root, which bind needs; addView attaches it afterwards.
    View root = inflater.inflate(R.layout.myjumbo_onboarding_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyjumboOnboardingElementBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.myjumbo_onboarding_element_image;
      // This lookup runs first, so if both children are missing the error names
      // myjumbo_onboarding_element_image.
      AppCompatImageView myjumboOnboardingElementImage = ViewBindings.findChildViewById(rootView, id);
      if (myjumboOnboardingElementImage == null) {
        break missingId;
      }

      id = R.id.myjumbo_onboarding_element_title;
      AppCompatTextView myjumboOnboardingElementTitle = ViewBindings.findChildViewById(rootView, id);
      if (myjumboOnboardingElementTitle == null) {
        break missingId;
      }

      // The cast makes a root of any type other than LinearLayout throw ClassCastException, even
      // when both children were found.
      return new MyjumboOnboardingElementBinding((LinearLayout) rootView,
          myjumboOnboardingElementImage, myjumboOnboardingElementTitle);
    }
    // Only a break reaches this point, so id is the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
