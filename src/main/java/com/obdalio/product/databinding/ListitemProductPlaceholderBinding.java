/*
 * Declares the binding type for the product list placeholder layout. It holds four guidelines,
 * three shimmer block views, a ShimmerFrameLayout and a BaseViewModel variable, all set from views
 * found during binding. The static inflate and bind helpers all pass through ViewDataBinding with
 * R.layout.listitem_product_placeholder, and the concrete subclass supplies setViewModel.
 */
package com.obdalio.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.obdalio.base.core.BaseViewModel;
import com.obdalio.product.R;

/**
 * The fields are final and assigned once by the constructor from the views the subclass looks up.
 */
@SuppressWarnings("unused")
public abstract class ListitemProductPlaceholderBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guidelineBottomMargin;

  @NonNull
  public final Guideline guidelineLeftMargin;

  @NonNull
  public final Guideline guidelineRightMargin;

  @NonNull
  public final Guideline guidelineTopMargin;

  @NonNull
  public final View shimmerIvProduct;

  @NonNull
  public final View shimmerTvContent;

  @NonNull
  public final View shimmerTvTitle;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  /**
   * Written by the subclass's setViewModel and read back through getViewModel; it may be null.
   */
  @Bindable
  protected BaseViewModel mViewModel;

  protected ListitemProductPlaceholderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guidelineBottomMargin, Guideline guidelineLeftMargin,
      Guideline guidelineRightMargin, Guideline guidelineTopMargin, View shimmerIvProduct,
      View shimmerTvContent, View shimmerTvTitle, ShimmerFrameLayout shimmerViewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineBottomMargin = guidelineBottomMargin;
    this.guidelineLeftMargin = guidelineLeftMargin;
    this.guidelineRightMargin = guidelineRightMargin;
    this.guidelineTopMargin = guidelineTopMargin;
    this.shimmerIvProduct = shimmerIvProduct;
    this.shimmerTvContent = shimmerTvContent;
    this.shimmerTvTitle = shimmerTvTitle;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * These overloads pass DataBindingUtil's default component. The form that takes only an inflater
   * inflates with no parent and does not attach.
   */
  @NonNull
  public static ListitemProductPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListitemProductPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true, the row is added to root right away.
    return ViewDataBinding.<ListitemProductPlaceholderBinding>inflateInternal(inflater, R.layout.listitem_product_placeholder, root, attachToRoot, component);
  }

  @NonNull
  public static ListitemProductPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListitemProductPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListitemProductPlaceholderBinding>inflateInternal(inflater, R.layout.listitem_product_placeholder, null, false, component);
  }

  /**
   * Binds a view that was already inflated from the placeholder layout, using the default
   * component.
   */
  public static ListitemProductPlaceholderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListitemProductPlaceholderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ListitemProductPlaceholderBinding)bind(component, view, R.layout.listitem_product_placeholder);
  }
}
