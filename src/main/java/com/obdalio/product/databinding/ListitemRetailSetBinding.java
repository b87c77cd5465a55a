/*
 * Defines the typed view holder for the listitem_retail_set layout, driven by a
 * RetailSetViewModel. Each public final field is one view or included sub-binding located in that
 * layout, and mViewModel is the single bindable input. The static inflate and bind factories all
 * end in ViewDataBinding.inflateInternal or the base bind with R.layout.listitem_retail_set, using
 * the default binding component when the caller gives none. setViewModel is abstract:
 * ListitemRetailSetBindingImpl stores the model and schedules a rebind, and getViewModel returns
 * whatever was last stored.
 */
package com.obdalio.product.databinding;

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

import com.obdalio.legacy_uicomponent.databinding.ViewRetailSetButtonBinding;
import com.obdalio.product.R;
import com.obdalio.product.badge.BadgeView;
import com.obdalio.product.retailset.RetailSetViewModel;

public abstract class ListitemRetailSetBinding extends ViewDataBinding {
  /**
   * An included layout, so it is exposed as its own binding rather than a plain view; reach its
   * child views through this object.
   */
  @NonNull
  public final ViewRetailSetButtonBinding buttonSet;

  @NonNull
  public final BadgeView bvBadgeImage;

  @NonNull
  public final Guideline guidelineBottomMargin;

  @NonNull
  public final Guideline guidelineLeftMargin;

  @NonNull
  public final Guideline guidelineRightMargin;

  @NonNull
  public final Guideline guidelineSetTopMargin;

  @NonNull
  public final Guideline guidelineTopMargin;

  @NonNull
  public final ImageView ivCheckmark;

  @NonNull
  public final ImageView ivProduct;

  /**
   * Also an included layout binding; its availability variable is filled from the product during
   * the subclass's binding pass.
   */
  @NonNull
  public final TagUnavailableReasonBinding tagUnavailableReason;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvQuantity;

  @NonNull
  public final AppCompatTextView tvTitle;

  @Bindable
  protected RetailSetViewModel mViewModel;

  /**
   * The views arrive already located by the caller, and _localFieldCount tells the base class how
   * many observed fields it must track; each argument must land in the field of the same name.
   */
  protected ListitemRetailSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewRetailSetButtonBinding buttonSet, BadgeView bvBadgeImage,
      Guideline guidelineBottomMargin, Guideline guidelineLeftMargin,
      Guideline guidelineRightMargin, Guideline guidelineSetTopMargin, Guideline guidelineTopMargin,
      ImageView ivCheckmark, ImageView ivProduct, TagUnavailableReasonBinding tagUnavailableReason,
      AppCompatTextView tvPrice, AppCompatTextView tvQuantity, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSet = buttonSet;
    this.bvBadgeImage = bvBadgeImage;
    this.guidelineBottomMargin = guidelineBottomMargin;
    this.guidelineLeftMargin = guidelineLeftMargin;
    this.guidelineRightMargin = guidelineRightMargin;
    this.guidelineSetTopMargin = guidelineSetTopMargin;
    this.guidelineTopMargin = guidelineTopMargin;
    this.ivCheckmark = ivCheckmark;
    this.ivProduct = ivProduct;
    this.tagUnavailableReason = tagUnavailableReason;
    this.tvPrice = tvPrice;
    this.tvQuantity = tvQuantity;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable RetailSetViewModel viewModel);

  @Nullable
  public RetailSetViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With no parent, the root view gets no layout params from a container; use the three-argument
   * overload when inflating into a list parent.
   */
  @NonNull
  public static ListitemRetailSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root and attachToRoot follow the usual LayoutInflater.inflate rules for parent params and
   * attaching.
   */
  @NonNull
  public static ListitemRetailSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListitemRetailSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates listitem_retail_set and builds the matching binding object through the given
    // binding component.
    return ViewDataBinding.<ListitemRetailSetBinding>inflateInternal(inflater, R.layout.listitem_retail_set, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ListitemRetailSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListitemRetailSetBinding>inflateInternal(inflater, R.layout.listitem_retail_set, null, false, component);
  }

  /**
   * The view must be the root of a listitem_retail_set layout that is already inflated.
   */
  @NonNull
  public static ListitemRetailSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListitemRetailSetBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding for the layout id, hence the cast.
    return (ListitemRetailSetBinding)bind(component, view, R.layout.listitem_retail_set);
  }
}
