/*
 * Declares the view-holding base of the binding for the listitem_product_rect layout: one public
 * final field per view that has an id, plus the bound ProductRectViewModel. Every static inflate
 * and bind factory passes that layout's resource id to ViewDataBinding, which builds the concrete
 * subclass and hands it the views through the protected constructor. A caller inflates or binds
 * once and then calls setViewModel. The subclass implements that setter and pushes the view
 * model's values into these views.
 */
package com.obdalio.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.obdalio.product.ProductRectViewModel;
import com.obdalio.product.R;
import com.obdalio.product.badge.BadgeView;
import com.obdalio.uicomponent.views.quantityselector.QuantitySelectorView;
import com.obdalio.uicomponent.views.stackedtag.StackedTagView;

/**
 * The view fields are public and final, so callers reach each view directly; the constructor sets
 * them once and nothing reassigns them.
 */
public abstract class ListitemProductRectBinding extends ViewDataBinding {
  @NonNull
  public final BadgeView bvBadgeImage;

  @NonNull
  public final Guideline guidelineBottomMargin;

  @NonNull
  public final Guideline guidelineFakeQsPosition;

  @NonNull
  public final Guideline guidelineLeftMargin;

  @NonNull
  public final Guideline guidelineRightMargin;

  @NonNull
  public final Guideline guidelineTopMargin;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final ImageView ivCheckmark;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final QuantitySelectorView qsProductItem;

  @NonNull
  public final MaterialTextView sponsored;

  @NonNull
  public final StackedTagView stg;

  /**
   * This is a nested binding for the included tag_unavailable_reason layout, not a View; its root
   * view comes from getRoot().
   */
  @NonNull
  public final TagUnavailableReasonBinding tagUnavailableReason;

  @NonNull
  public final ConstraintLayout totalPrice;

  @NonNull
  public final MaterialTextView tvPrice;

  @NonNull
  public final MaterialTextView tvPriceOld;

  @NonNull
  public final MaterialTextView tvSupCharge;

  @NonNull
  public final MaterialTextView tvTitle;

  @Bindable
  protected ProductRectViewModel mViewModel;

  /**
   * The subclass passes the number of observable slots it tracks as _localFieldCount, followed by
   * the views it located in the inflated hierarchy, in exactly this parameter order.
   */
  protected ListitemProductRectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BadgeView bvBadgeImage, Guideline guidelineBottomMargin, Guideline guidelineFakeQsPosition,
      Guideline guidelineLeftMargin, Guideline guidelineRightMargin,
      Guideline guidelineTopMargin, ImageView infoIcon, ImageView ivCheckmark, ImageView ivProduct,
      QuantitySelectorView qsProductItem, MaterialTextView sponsored, StackedTagView stg,
      TagUnavailableReasonBinding tagUnavailableReason, ConstraintLayout totalPrice,
      MaterialTextView tvPrice, MaterialTextView tvPriceOld, MaterialTextView tvSupCharge,
      MaterialTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bvBadgeImage = bvBadgeImage;
    this.guidelineBottomMargin = guidelineBottomMargin;
    this.guidelineFakeQsPosition = guidelineFakeQsPosition;
    this.guidelineLeftMargin = guidelineLeftMargin;
    this.guidelineRightMargin = guidelineRightMargin;
    this.guidelineTopMargin = guidelineTopMargin;
    this.infoIcon = infoIcon;
    this.ivCheckmark = ivCheckmark;
    this.ivProduct = ivProduct;
    this.qsProductItem = qsProductItem;
    this.sponsored = sponsored;
    this.stg = stg;
    this.tagUnavailableReason = tagUnavailableReason;
    this.totalPrice = totalPrice;
    this.tvPrice = tvPrice;
    this.tvPriceOld = tvPriceOld;
    this.tvSupCharge = tvSupCharge;
    this.tvTitle = tvTitle;
  }

  /**
   * In the implementation, passing null resets the views on the next pass to empty text, null
   * images and hidden optional parts.
   */
  public abstract void setViewModel(@Nullable ProductRectViewModel viewModel);

  @Nullable
  public ProductRectViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ListitemProductRectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; with attachToRoot false and a non-null root, the root
    // only supplies layout parameters for the inflated item.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListitemProductRectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListitemProductRectBinding>inflateInternal(inflater, R.layout.listitem_product_rect, root, attachToRoot, component);
  }

  @NonNull
  public static ListitemProductRectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListitemProductRectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is null and attachToRoot is false, so the item has no parent layout parameters
    // until it is added to a parent.
    return ViewDataBinding.<ListitemProductRectBinding>inflateInternal(inflater, R.layout.listitem_product_rect, null, false, component);
  }

  @NonNull
  public static ListitemProductRectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListitemProductRectBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated listitem_product_rect, because the cast relies on
    // bind returning the binding for that layout id.
    return (ListitemProductRectBinding)bind(component, view, R.layout.listitem_product_rect);
  }
}
