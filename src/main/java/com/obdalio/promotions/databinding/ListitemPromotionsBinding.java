/*
 * Wraps the main promotion list row and exposes its chevron, badge and product images, stacked tag
 * view, promotion period and title views, and two guidelines, along with one Item model. inflate
 * builds R.layout.listitem_promotions and bind attaches to an existing view of that layout;
 * ViewDataBinding creates the concrete binding in both cases. setViewModel is abstract here, so
 * how the model reaches the views is decided by that concrete binding.
 */
package com.obdalio.promotions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.obdalio.promotions.R;
import com.obdalio.promotions.tabs.PromotionListItemViewModel;
import com.obdalio.uicomponent.views.stackedtag.StackedTagView;

public abstract class ListitemPromotionsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView chevron;

  @NonNull
  public final Guideline guidelineLeftMargin;

  @NonNull
  public final Guideline guidelineLeftMarginForBadge;

  @NonNull
  public final ImageView ivBadgeLeftTop;

  @NonNull
  public final ImageView ivProduct;

  /**
   * A custom view type from the shared UI component package, held like the plain Android views.
   */
  @NonNull
  public final StackedTagView stackedTagView;

  @NonNull
  public final MaterialTextView tvPromotionPeriod;

  @NonNull
  public final AppCompatTextView tvTitle;

  @Bindable
  protected PromotionListItemViewModel.Item mViewModel;

  /**
   * Views arrive already located in the inflated hierarchy and are stored once in final fields, so
   * they cannot be swapped later.
   */
  protected ListitemPromotionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView chevron, Guideline guidelineLeftMargin, Guideline guidelineLeftMarginForBadge,
      ImageView ivBadgeLeftTop, ImageView ivProduct, StackedTagView stackedTagView,
      MaterialTextView tvPromotionPeriod, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chevron = chevron;
    this.guidelineLeftMargin = guidelineLeftMargin;
    this.guidelineLeftMarginForBadge = guidelineLeftMarginForBadge;
    this.ivBadgeLeftTop = ivBadgeLeftTop;
    this.ivProduct = ivProduct;
    this.stackedTagView = stackedTagView;
    this.tvPromotionPeriod = tvPromotionPeriod;
    this.tvTitle = tvTitle;
  }

  /**
   * Null is allowed.
   */
  public abstract void setViewModel(@Nullable PromotionListItemViewModel.Item viewModel);

  @Nullable
  public PromotionListItemViewModel.Item getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ListitemPromotionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and relies on the deprecated overload for the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListitemPromotionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, and the caller adds the row
    // itself, which is how list adapters usually inflate rows.
    return ViewDataBinding.<ListitemPromotionsBinding>inflateInternal(inflater, R.layout.listitem_promotions, root, attachToRoot, component);
  }

  @NonNull
  public static ListitemPromotionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListitemPromotionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets layout params only once it is added to a
    // container.
    return ViewDataBinding.<ListitemPromotionsBinding>inflateInternal(inflater, R.layout.listitem_promotions, null, false, component);
  }

  public static ListitemPromotionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListitemPromotionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding type, so the cast holds only when view is the root of a
    // listitem_promotions hierarchy.
    return (ListitemPromotionsBinding)bind(component, view, R.layout.listitem_promotions);
  }
}
