/*
 * Wraps an inflated fragment_swipe_onboarding_third layout and exposes its root ConstraintLayout,
 * two guidelines, the next button and two text views as typed fields. Both inflate overloads
 * inflate without attaching, add the root to the parent only when asked, and then hand it to bind,
 * which resolves every child by ID. A binding is complete once built, because bind throws rather
 * than returning one with a child missing.
 */
package com.obdalio.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.obdalio.onboarding.R;

public final class FragmentSwipeOnboardingThirdBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the passed view to ConstraintLayout, so the layout's
   * root has to be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineLeftMargin;

  @NonNull
  public final Guideline guidelineRightMargin;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final TextView subtext;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, after all five children have been found non-null.
   */
  private FragmentSwipeOnboardingThirdBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineLeftMargin, @NonNull Guideline guidelineRightMargin,
      @NonNull MaterialButton nextButton, @NonNull TextView subtext, @NonNull TextView title) {
    this.rootView = rootView;
    this.guidelineLeftMargin = guidelineLeftMargin;
    this.guidelineRightMargin = guidelineRightMargin;
    this.nextButton = nextButton;
    this.subtext = subtext;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSwipeOnboardingThirdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSwipeOnboardingThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the layout's own root and not the
    // parent; the addView below does the attaching, and with attachToParent true a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_swipe_onboarding_third, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSwipeOnboardingThirdBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the ID that was not
    // found, and the code after the block turns it into a resource name.
    missingId: {
      id = R.id.guideline_left_margin;
      Guideline guidelineLeftMargin = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeftMargin == null) {
        break missingId;
      }

      id = R.id.guideline_right_margin;
      Guideline guidelineRightMargin = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRightMargin == null) {
        break missingId;
      }

      id = R.id.next_button;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.subtext;
      TextView subtext = ViewBindings.findChildViewById(rootView, id);
      if (subtext == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentSwipeOnboardingThirdBinding((ConstraintLayout) rootView,
          guidelineLeftMargin, guidelineRightMargin, nextButton, subtext, title);
    }
    // For example, if next_button is absent, id still holds R.id.next_button and the message ends
    // with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
