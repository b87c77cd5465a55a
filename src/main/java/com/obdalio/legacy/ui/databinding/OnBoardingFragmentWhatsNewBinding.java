/*
 * Binds the what's-new onboarding layout: a RelativeLayout root with a container layout, content
 * and title text views, a FillWidthStaticImageView and a FrameLayout button. bind looks up the
 * five views in a fixed order and stops at the first missing id, reporting it in a
 * NullPointerException. Otherwise it builds an instance holding every view. The inflate overloads
 * create the tree and delegate to bind, so callers get either a fully populated binding or an
 * exception.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.application.ui.component.image.FillWidthStaticImageView;
import com.obdalio.legacy.ui.R;

public final class OnBoardingFragmentWhatsNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout onBoardingWhatsNewContainerLayout;

  @NonNull
  public final TypefaceTextView onBoardingWhatsNewContent;

  /**
   * Typed as the custom image class, so callers reach its methods without a cast; the check that
   * the view really is of this class happens in bind.
   */
  @NonNull
  public final FillWidthStaticImageView onBoardingWhatsNewImage;

  @NonNull
  public final TypefaceTextView onBoardingWhatsNewTitle;

  @NonNull
  public final FrameLayout onboardingWhatsNewButton;

  private OnBoardingFragmentWhatsNewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout onBoardingWhatsNewContainerLayout,
      @NonNull TypefaceTextView onBoardingWhatsNewContent,
      @NonNull FillWidthStaticImageView onBoardingWhatsNewImage,
      @NonNull TypefaceTextView onBoardingWhatsNewTitle, @NonNull FrameLayout onboardingWhatsNewButton) {
    this.rootView = rootView;
    this.onBoardingWhatsNewContainerLayout = onBoardingWhatsNewContainerLayout;
    this.onBoardingWhatsNewContent = onBoardingWhatsNewContent;
    this.onBoardingWhatsNewImage = onBoardingWhatsNewImage;
    this.onBoardingWhatsNewTitle = onBoardingWhatsNewTitle;
    this.onboardingWhatsNewButton = onboardingWhatsNewButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnBoardingFragmentWhatsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnBoardingFragmentWhatsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent lets the inflater pick matching layout params, and false keeps the
    // returned view the layout's own root so bind searches the right tree; attaching is a separate
    // step.
    View root = inflater.inflate(R.layout.on_boarding_fragment_whats_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnBoardingFragmentWhatsNewBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing child view for the error message.
    int id;
    // Each lookup sets id just before searching, so whichever check breaks out of this block
    // leaves id naming exactly the view that was not found.
    missingId: {
      id = R.id.on_boarding_whats_new_container_layout;
      LinearLayout onBoardingWhatsNewContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingWhatsNewContainerLayout == null) {
        break missingId;
      }

      id = R.id.on_boarding_whats_new_content;
      TypefaceTextView onBoardingWhatsNewContent = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingWhatsNewContent == null) {
        break missingId;
      }

      id = R.id.on_boarding_whats_new_image;
      // findChildViewById is generic, so the type check happens at this assignment: a view of
      // another class under this id throws ClassCastException rather than reaching the null check.
      FillWidthStaticImageView onBoardingWhatsNewImage = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingWhatsNewImage == null) {
        break missingId;
      }

      id = R.id.on_boarding_whats_new_title;
      TypefaceTextView onBoardingWhatsNewTitle = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingWhatsNewTitle == null) {
        break missingId;
      }

      // This id is spelled onboarding_whats_new_button, without the underscore the other four use
      // after on; the layout's id has to match this spelling exactly.
      id = R.id.onboarding_whats_new_button;
      FrameLayout onboardingWhatsNewButton = ViewBindings.findChildViewById(rootView, id);
      if (onboardingWhatsNewButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even when all five
      // children were found.
      return new OnBoardingFragmentWhatsNewBinding((RelativeLayout) rootView,
          onBoardingWhatsNewContainerLayout, onBoardingWhatsNewContent, onBoardingWhatsNewImage,
          onBoardingWhatsNewTitle, onboardingWhatsNewButton);
    }
    // If only the title is missing, the first three checks pass and id is
    // R.id.on_boarding_whats_new_title, whose full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
