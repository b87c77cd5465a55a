/*
 * Binding contract for the promotion carousel item layout. It holds a typed reference to each view
 * in that layout that has an id, and keeps the bound CarouselItem in a bindable field. Static
 * factories either inflate R.layout.listitem_promotion_carousel_item or attach to a view that is
 * already inflated. Each overload without a component parameter fetches DataBindingUtil's default
 * component and passes it to the Object-typed overload. A concrete subclass must supply
 * setViewModel and push the view model's values into these views.
 */
package com.obdalio.promotions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.obdalio.promotions.R;
import com.obdalio.promotions.tabs.PromotionListItemViewModel.CarouselItem;
import com.obdalio.uicomponent.views.stackedtag.StackedTagView;

public abstract class ListitemPromotionCarouselItemBinding extends ViewDataBinding {
  /**
   * The five guidelines are only layout anchors; no value is ever written to them.
   */
  @NonNull
  public final Guideline guidelineBottomMargin;

  @NonNull
  public final Guideline guidelineLeftMargin;

  @NonNull
  public final Guideline guidelineLeftMarginForBadge;

  @NonNull
  public final Guideline guidelineRightMargin;

  @NonNull
  public final Guideline guidelineTopMargin;

  /**
   * Shows the image of the first primary badge of the promotion; with no badge, a null URL is
   * passed to the loader.
   */
  @NonNull
  public final ImageView ivBadgeLeftTop;

  /**
   * Shows the promotion's main image.
   */
  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final Space spaceStackedTagBottom;

  @NonNull
  public final StackedTagView stackedTagView;

  /**
   * Holds the promotion period text; the subclass hides it when the period is null.
   */
  @NonNull
  public final MaterialTextView tvPromotionPeriod;

  /**
   * Shown or hidden from the view model's heavy-sponsored flag.
   */
  @NonNull
  public final MaterialTextView tvSponsored;

  /**
   * Its text is the promotion title, set through an HTML-aware helper.
   */
  @NonNull
  public final AppCompatTextView tvTitle;

  @Bindable
  protected CarouselItem mViewModel;

  /**
   * _localFieldCount is how many observable fields the base class tracks for change listeners; the
   * subclass passes 0.
   */
  protected ListitemPromotionCarouselItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guidelineBottomMargin, Guideline guidelineLeftMargin,
      Guideline guidelineLeftMarginForBadge, Guideline guidelineRightMargin, Guideline guidelineTopMargin,
      ImageView ivBadgeLeftTop, ImageView ivProduct, Space spaceStackedTagBottom,
      StackedTagView stackedTagView, MaterialTextView tvPromotionPeriod, MaterialTextView tvSponsored,
      AppCompatTextView tvTitle) {
    // The base class must be set up before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineBottomMargin = guidelineBottomMargin;
    this.guidelineLeftMargin = guidelineLeftMargin;
    this.guidelineLeftMarginForBadge = guidelineLeftMarginForBadge;
    this.guidelineRightMargin = guidelineRightMargin;
    this.guidelineTopMargin = guidelineTopMargin;
    this.ivBadgeLeftTop = ivBadgeLeftTop;
    this.ivProduct = ivProduct;
    this.spaceStackedTagBottom = spaceStackedTagBottom;
    this.stackedTagView = stackedTagView;
    this.tvPromotionPeriod = tvPromotionPeriod;
    this.tvSponsored = tvSponsored;
    this.tvTitle = tvTitle;
  }

  /**
   * The implementation stores the value, marks it dirty and schedules a rebind instead of updating
   * views at once.
   */
  public abstract void setViewModel(@Nullable CarouselItem viewModel);

  @Nullable
  public CarouselItem getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ListitemPromotionCarouselItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for Java compatibility.
   */
  @Deprecated
  @NonNull
  public static ListitemPromotionCarouselItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListitemPromotionCarouselItemBinding>inflateInternal(inflater, R.layout.listitem_promotion_carousel_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout params from a container.
   */
  @NonNull
  public static ListitemPromotionCarouselItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for Java compatibility.
   */
  @Deprecated
  @NonNull
  public static ListitemPromotionCarouselItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListitemPromotionCarouselItemBinding>inflateInternal(inflater, R.layout.listitem_promotion_carousel_item, null, false, component);
  }

  /**
   * Attaches to a view already inflated from this layout instead of inflating a new one.
   */
  @NonNull
  public static ListitemPromotionCarouselItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for Java compatibility.
   */
  @Deprecated
  @NonNull
  public static ListitemPromotionCarouselItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns whatever the base class binds for this view and layout id, cast to this type.
    return (ListitemPromotionCarouselItemBinding)bind(component, view, R.layout.listitem_promotion_carousel_item);
  }
}
