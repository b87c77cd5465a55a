/*
 * Wraps the promotion_view_pager_item layout: a LinearLayout root with two
 * FillWidthAsyncImageViews, a FrameLayout and a TypefaceTextView found by id. The root is exposed
 * twice, through getRoot() and as promotionViewPagerItemContainer, both the same LinearLayout.
 * bind looks up the four children in order and throws naming the first one not found.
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

public final class PromotionViewPagerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FillWidthAsyncImageView promotionImg;

  @NonNull
  public final FillWidthAsyncImageView promotionImgBadge;

  @NonNull
  public final FrameLayout promotionImgWrapper;

  @NonNull
  public final TypefaceTextView promotionNameRecyclerView;

  /**
   * Same object as rootView; bind assigns it from the root cast rather than from a lookup.
   */
  @NonNull
  public final LinearLayout promotionViewPagerItemContainer;

  private PromotionViewPagerItemBinding(@NonNull LinearLayout rootView,
      @NonNull FillWidthAsyncImageView promotionImg,
      @NonNull FillWidthAsyncImageView promotionImgBadge,
      @NonNull FrameLayout promotionImgWrapper,
      @NonNull TypefaceTextView promotionNameRecyclerView,
      @NonNull LinearLayout promotionViewPagerItemContainer) {
    this.rootView = rootView;
    this.promotionImg = promotionImg;
    this.promotionImgBadge = promotionImgBadge;
    this.promotionImgWrapper = promotionImgWrapper;
    this.promotionNameRecyclerView = promotionNameRecyclerView;
    this.promotionViewPagerItemContainer = promotionViewPagerItemContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromotionViewPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromotionViewPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since the attach step is addView here.
    View root = inflater.inflate(R.layout.promotion_view_pager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromotionViewPagerItemBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Each id assignment precedes its lookup, so a break carries the absent view's id down to the
    // throw.
    missingId: {
      id = R.id.promotion_img;
      // findChildViewById skips rootView itself and checks only its descendants, returning null
      // when the id is absent.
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

      id = R.id.promotion_name_recycler_view;
      TypefaceTextView promotionNameRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (promotionNameRecyclerView == null) {
        break missingId;
      }

      // The container is the root view itself, which findChildViewById never returns, so the root
      // is cast and reused instead of searched for.
      LinearLayout promotionViewPagerItemContainer = (LinearLayout) rootView;

      return new PromotionViewPagerItemBinding((LinearLayout) rootView, promotionImg,
          promotionImgBadge, promotionImgWrapper, promotionNameRecyclerView,
          promotionViewPagerItemContainer);
    }
    // If every lookup succeeds up to promotion_name_recycler_view and that one fails, the message
    // ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
