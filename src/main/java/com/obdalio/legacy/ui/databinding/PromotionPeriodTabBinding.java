/*
 * Wraps the promotion_period_tab layout: a LinearLayout root with two plain Views and a
 * TypefaceTextView, each found by id. bind checks the three lookups in order and either returns a
 * binding holding all of them or throws a NullPointerException naming the first absent id.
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

public final class PromotionPeriodTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so a view of any class under this id satisfies the lookup.
   */
  @NonNull
  public final View promotionMarginLeft;

  @NonNull
  public final View promotionMarginRight;

  @NonNull
  public final TypefaceTextView promotionPeriodName;

  private PromotionPeriodTabBinding(@NonNull LinearLayout rootView,
      @NonNull View promotionMarginLeft, @NonNull View promotionMarginRight,
      @NonNull TypefaceTextView promotionPeriodName) {
    this.rootView = rootView;
    this.promotionMarginLeft = promotionMarginLeft;
    this.promotionMarginRight = promotionMarginRight;
    this.promotionPeriodName = promotionPeriodName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromotionPeriodTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromotionPeriodTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, as addView below does the attaching.
    View root = inflater.inflate(R.layout.promotion_period_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromotionPeriodTabBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // id is overwritten before every lookup, so after a break it names exactly the lookup that
    // returned null.
    missingId: {
      id = R.id.promotion_margin_left;
      View promotionMarginLeft = ViewBindings.findChildViewById(rootView, id);
      if (promotionMarginLeft == null) {
        break missingId;
      }

      // If promotion_margin_left is present but this one is not, the break leaves id at
      // R.id.promotion_margin_right and promotion_period_name is never searched.
      id = R.id.promotion_margin_right;
      View promotionMarginRight = ViewBindings.findChildViewById(rootView, id);
      if (promotionMarginRight == null) {
        break missingId;
      }

      id = R.id.promotion_period_name;
      TypefaceTextView promotionPeriodName = ViewBindings.findChildViewById(rootView, id);
      if (promotionPeriodName == null) {
        break missingId;
      }

      // The root is cast, not looked up, and fails with ClassCastException if it is not a
      // LinearLayout.
      return new PromotionPeriodTabBinding((LinearLayout) rootView, promotionMarginLeft,
          promotionMarginRight, promotionPeriodName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
