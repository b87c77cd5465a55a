/*
 * Holds typed references to the views of the listitem_product_new layout, plus the product view
 * model that its binding expressions read. Callers get an instance from one of the static inflate
 * methods, which inflate the layout, or from bind, which attaches to a view tree already inflated
 * from it. Both paths pass the layout id to ViewDataBinding, which returns the concrete binding
 * for that id. The view fields are set once in the constructor and cannot be reassigned. The view
 * model is written only through the abstract setViewModel and read back through getViewModel.
 */
package com.obdalio.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.obdalio.product.ProductViewModel;
import com.obdalio.product.R;
import com.obdalio.product.badge.BadgeView;
import com.obdalio.uicomponent.views.quantityselector.QuantitySelectorView;
import com.obdalio.uicomponent.views.quantityselector.verticalquantityselector.VerticalQuantitySelectorView;
import com.obdalio.uicomponent.views.stackedsticker.HorizontalStackedStickerView;
import com.obdalio.uicomponent.views.stackedtag.StackedTagView;

/**
 * Abstract so that a subclass can supply setViewModel; every public view field is final and marked
 * non-null once the constructor has run.
 */
public abstract class ListitemProductNewBinding extends ViewDataBinding {
  /**
   * Barrier and Guideline fields are ConstraintLayout helpers that only position other views and
   * draw nothing, so no bound data is set on them.
   */
  @NonNull
  public final Barrier barrierPriceAndQuantity;

  @NonNull
  public final MaterialButton btnAlternatives;

  @NonNull
  public final MaterialButton btnReplace;

  @NonNull
  public final BadgeView bvBadgeImage;

  @NonNull
  public final LinearLayoutCompat containsAllergensContainer;

  @NonNull
  public final ImageView containsAllergensWarningIcon;

  @NonNull
  public final Guideline guidelineBottomMargin;

  @NonNull
  public final Guideline guidelineLeftMargin;

  @NonNull
  public final Guideline guidelineRightMargin;

  @NonNull
  public final Guideline guidelineTopMargin;

  @NonNull
  public final Guideline guidelineTopMarginForImage;

  /**
   * Nested binding for an included layout rather than a plain view, so the views inside it are
   * reached through this object.
   */
  @NonNull
  public final ViewProductAssistanceToolBinding inclPat;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final ImageView ivCheckmark;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final QuantitySelectorView qsProductItem;

  @NonNull
  public final VerticalQuantitySelectorView qsVerticalProductItem;

  @NonNull
  public final HorizontalStackedStickerView ssv;

  @NonNull
  public final StackedTagView stg;

  /**
   * Like inclPat, this is the binding of an included layout, not a single view.
   */
  @NonNull
  public final TagUnavailableReasonBinding tagUnavailableReason;

  @NonNull
  public final ConstraintLayout totalPrice;

  @NonNull
  public final MaterialTextView tvAllergenNotice;

  @NonNull
  public final MaterialTextView tvPrice;

  @NonNull
  public final MaterialTextView tvPriceOld;

  @NonNull
  public final TextView tvPromoted;

  @NonNull
  public final MaterialTextView tvPromotionPeriod;

  @NonNull
  public final MaterialTextView tvQuantity;

  @NonNull
  public final MaterialTextView tvQuantityDetails;

  @NonNull
  public final MaterialTextView tvSubtitle;

  @NonNull
  public final MaterialTextView tvSupCharge;

  @NonNull
  public final MaterialTextView tvTitle;

  @Bindable
  protected ProductViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the layout tracks; each
   * remaining argument is a view already found in the inflated tree and is stored unchanged in the
   * field of the same name.
   */
  protected ListitemProductNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierPriceAndQuantity, MaterialButton btnAlternatives, MaterialButton btnReplace,
      BadgeView bvBadgeImage, LinearLayoutCompat containsAllergensContainer,
      ImageView containsAllergensWarningIcon, Guideline guidelineBottomMargin,
      Guideline guidelineLeftMargin, Guideline guidelineRightMargin, Guideline guidelineTopMargin,
      Guideline guidelineTopMarginForImage, ViewProductAssistanceToolBinding inclPat,
      ImageView infoIcon, ImageView ivCheckmark, ImageView ivProduct,
      QuantitySelectorView qsProductItem, VerticalQuantitySelectorView qsVerticalProductItem,
      HorizontalStackedStickerView ssv, StackedTagView stg,
      TagUnavailableReasonBinding tagUnavailableReason, ConstraintLayout totalPrice,
      MaterialTextView tvAllergenNotice, MaterialTextView tvPrice, MaterialTextView tvPriceOld,
      TextView tvPromoted, MaterialTextView tvPromotionPeriod, MaterialTextView tvQuantity,
      MaterialTextView tvQuantityDetails, MaterialTextView tvSubtitle, MaterialTextView tvSupCharge,
      MaterialTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierPriceAndQuantity = barrierPriceAndQuantity;
    this.btnAlternatives = btnAlternatives;
    this.btnReplace = btnReplace;
    this.bvBadgeImage = bvBadgeImage;
    this.containsAllergensContainer = containsAllergensContainer;
    this.containsAllergensWarningIcon = containsAllergensWarningIcon;
    this.guidelineBottomMargin = guidelineBottomMargin;
    this.guidelineLeftMargin = guidelineLeftMargin;
    this.guidelineRightMargin = guidelineRightMargin;
    this.guidelineTopMargin = guidelineTopMargin;
    this.guidelineTopMarginForImage = guidelineTopMarginForImage;
    this.inclPat = inclPat;
    this.infoIcon = infoIcon;
    this.ivCheckmark = ivCheckmark;
    this.ivProduct = ivProduct;
    this.qsProductItem = qsProductItem;
    this.qsVerticalProductItem = qsVerticalProductItem;
    this.ssv = ssv;
    this.stg = stg;
    this.tagUnavailableReason = tagUnavailableReason;
    this.totalPrice = totalPrice;
    this.tvAllergenNotice = tvAllergenNotice;
    this.tvPrice = tvPrice;
    this.tvPriceOld = tvPriceOld;
    this.tvPromoted = tvPromoted;
    this.tvPromotionPeriod = tvPromotionPeriod;
    this.tvQuantity = tvQuantity;
    this.tvQuantityDetails = tvQuantityDetails;
    this.tvSubtitle = tvSubtitle;
    this.tvSupCharge = tvSupCharge;
    this.tvTitle = tvTitle;
  }

  /**
   * Accepts null; how the value reaches the views is left to the implementing subclass.
   */
  public abstract void setViewModel(@Nullable ProductViewModel viewModel);

  @Nullable
  public ProductViewModel getViewModel() {
    // Returns null until a view model has been stored.
    return mViewModel;
  }

  /**
   * Suits list adapters: pass the parent and false so the root gets its layout params from the
   * parent without being added to it, which leaves attachment to the caller.
   */
  @NonNull
  public static ListitemProductNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Needed only to supply a custom binding component; the non-deprecated overloads route here with
   * DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  @Deprecated
  public static ListitemProductNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.listitem_product_new and returns the binding for it, typed
    // as this class.
    return ViewDataBinding.<ListitemProductNewBinding>inflateInternal(inflater, R.layout.listitem_product_new, root, attachToRoot, component);
  }

  /**
   * Without a parent, the root's layout_ attributes cannot be resolved, so prefer the
   * three-argument overload when a parent is at hand.
   */
  @NonNull
  public static ListitemProductNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListitemProductNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListitemProductNewBinding>inflateInternal(inflater, R.layout.listitem_product_new, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from listitem_product_new, without inflating again.
   */
  public static ListitemProductNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListitemProductNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of this layout, because ViewDataBinding.bind
    // looks up the binding by that layout id.
    return (ListitemProductNewBinding)bind(component, view, R.layout.listitem_product_new);
  }
}
