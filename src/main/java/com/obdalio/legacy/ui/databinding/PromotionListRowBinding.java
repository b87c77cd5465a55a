/*
 * Wraps the promotion_list_row layout: a LinearLayout root with two FillWidthAsyncImageViews, a
 * FrameLayout and two TypefaceTextViews, each found by id among its descendants. inflate builds
 * the view tree and hands it to bind, which either returns a binding whose public fields all point
 * at found views or throws naming the first id it could not find.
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
import androidx.viewbinding.ViewBindings;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.application.ui.component.image.FillWidthAsyncImageView;
import com.obdalio.legacy.ui.R;

public final class PromotionListRowBinding implements ViewBinding {
  /**
   * Kept private and read through getRoot(), while the child views below are public final fields
   * set once in the constructor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FillWidthAsyncImageView promotionImg;

  @NonNull
  public final FillWidthAsyncImageView promotionImgBadge;

  @NonNull
  public final FrameLayout promotionImgWrapper;

  @NonNull
  public final TypefaceTextView promotionName;

  @NonNull
  public final TypefaceTextView promotionShortName;

  private PromotionListRowBinding(@NonNull LinearLayout rootView,
      @NonNull FillWidthAsyncImageView promotionImg,
      @NonNull FillWidthAsyncImageView promotionImgBadge,
      @NonNull FrameLayout promotionImgWrapper, @NonNull TypefaceTextView promotionName,
      @NonNull TypefaceTextView promotionShortName) {
    this.rootView = rootView;
    this.promotionImg = promotionImg;
    this.promotionImgBadge = promotionImgBadge;
    this.promotionImgWrapper = promotionImgWrapper;
    this.promotionName = promotionName;
    this.promotionShortName = promotionShortName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromotionListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromotionListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because attaching is done here with addView
    // rather than by the inflater.
    View root = inflater.inflate(R.layout.promotion_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromotionListRowBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the view that was missing;
    // a successful run returns from inside the block and never reaches the throw.
    missingId: {
      id = R.id.promotion_img;
      // findChildViewById searches the descendants of rootView, not rootView itself, and yields
      // null when nothing with that id exists.
      FillWidthAsyncImageView promotionImg = ViewBindings.findChildViewById(rootView, id);
      if (promotionImg == null) {
        break missingId;
      }

      id = R.id.promotion_img_badge;
      FillWidthAsyncImageView promotionImgBadge = ViewBindings.findChildViewById(rootView, id);
      if (promotionImgBadge == null) {
        break missingId;
      }

      id = R.id.promotion_img_wrapper;
      FrameLayout promotionImgWrapper = ViewBindings.findChildViewById(rootView, id);
      if (promotionImgWrapper == null) {
        break missingId;
      }

      id = R.id.promotion_name;
      TypefaceTextView promotionName = ViewBindings.findChildViewById(rootView, id);
      if (promotionName == null) {
        break missingId;
      }

      id = R.id.promotion_short_name;
      TypefaceTextView promotionShortName = ViewBindings.findChildViewById(rootView, id);
      if (promotionShortName == null) {
        break missingId;
      }

      return new PromotionListRowBinding((LinearLayout) rootView, promotionImg, promotionImgBadge,
          promotionImgWrapper, promotionName, promotionShortName);
    }
    // Lookups run in a fixed order, so only the first absent view is reported: if promotion_img is
    // found but promotion_img_badge is not, the message names promotion_img_badge as a full
    // resource name with package, type and entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
