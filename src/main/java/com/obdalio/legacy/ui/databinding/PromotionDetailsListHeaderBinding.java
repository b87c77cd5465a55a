/*
 * Binds the promotion-details list header: a LinearLayout root holding a nested header layout, a
 * main image and a badge image, four promotion text fields plus a header text, and a divider. Both
 * inflate methods inflate the layout and hand the root to bind. bind looks up all nine children by
 * id in a fixed order and throws on the first miss, so a constructed binding has every field set.
 * The root passed to bind must be a LinearLayout.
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
import com.eldevex.jumboclient.application.ui.component.image.FillWidthAsyncImageView;
import com.obdalio.legacy.ui.R;

public final class PromotionDetailsListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceTextView headerText;

  @NonNull
  public final TypefaceTextView promotionExtraInfo;

  /**
   * A LinearLayout found by id inside the root, separate from rootView.
   */
  @NonNull
  public final LinearLayout promotionHeader;

  @NonNull
  public final FillWidthAsyncImageView promotionImg;

  @NonNull
  public final FillWidthAsyncImageView promotionImgBadge;

  @NonNull
  public final TypefaceTextView promotionPriceInfo;

  @NonNull
  public final TypefaceTextView promotionSummary;

  @NonNull
  public final TypefaceTextView promotionTitle;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View resultHeaderDivider;

  private PromotionDetailsListHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TypefaceTextView headerText, @NonNull TypefaceTextView promotionExtraInfo,
      @NonNull LinearLayout promotionHeader, @NonNull FillWidthAsyncImageView promotionImg,
      @NonNull FillWidthAsyncImageView promotionImgBadge,
      @NonNull TypefaceTextView promotionPriceInfo, @NonNull TypefaceTextView promotionSummary,
      @NonNull TypefaceTextView promotionTitle, @NonNull View resultHeaderDivider) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.promotionExtraInfo = promotionExtraInfo;
    this.promotionHeader = promotionHeader;
    this.promotionImg = promotionImg;
    this.promotionImgBadge = promotionImgBadge;
    this.promotionPriceInfo = promotionPriceInfo;
    this.promotionSummary = promotionSummary;
    this.promotionTitle = promotionTitle;
    this.resultHeaderDivider = resultHeaderDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromotionDetailsListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromotionDetailsListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; addView attaches the root when asked, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.promotion_details_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromotionDetailsListHeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // The nine lookups run header_text, promotion_extra_info, promotion_header, promotion_img,
    // promotion_img_badge, promotion_price_info, promotion_summary, promotion_title,
    // result_header_divider, and id is reassigned before each one. For example, if the first four
    // are found but promotion_img_badge is not, the break leaves id at R.id.promotion_img_badge.
    // The fifth name is the one reported, even if later views are missing too.
    missingId: {
      id = R.id.header_text;
      TypefaceTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.promotion_extra_info;
      TypefaceTextView promotionExtraInfo = ViewBindings.findChildViewById(rootView, id);
      if (promotionExtraInfo == null) {
        break missingId;
      }

      id = R.id.promotion_header;
      LinearLayout promotionHeader = ViewBindings.findChildViewById(rootView, id);
      if (promotionHeader == null) {
        break missingId;
      }

      id = R.id.promotion_img;
      FillWidthAsyncImageView promotionImg = ViewBindings.findChildViewById(rootView, id);
      if (promotionImg == null) {
        break missingId;
      }

      id = R.id.promotion_img_badge;
      FillWidthAsyncImageView promotionImgBadge = ViewBindings.findChildViewById(rootView, id);
      if (promotionImgBadge == null) {
        break missingId;
      }

      id = R.id.promotion_price_info;
      TypefaceTextView promotionPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (promotionPriceInfo == null) {
        break missingId;
      }

      id = R.id.promotion_summary;
      TypefaceTextView promotionSummary = ViewBindings.findChildViewById(rootView, id);
      if (promotionSummary == null) {
        break missingId;
      }

      id = R.id.promotion_title;
      TypefaceTextView promotionTitle = ViewBindings.findChildViewById(rootView, id);
      if (promotionTitle == null) {
        break missingId;
      }

      id = R.id.result_header_divider;
      View resultHeaderDivider = ViewBindings.findChildViewById(rootView, id);
      if (resultHeaderDivider == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The argument order follows the constructor's
      // parameters, and the root cast throws ClassCastException for a view that is not a
      // LinearLayout.
      return new PromotionDetailsListHeaderBinding((LinearLayout) rootView, headerText,
          promotionExtraInfo, promotionHeader, promotionImg, promotionImgBadge, promotionPriceInfo,
          promotionSummary, promotionTitle, resultHeaderDivider);
    }
    // getResourceName gives the package:type/entry form of the failed id, which follows the fixed
    // prefix in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
