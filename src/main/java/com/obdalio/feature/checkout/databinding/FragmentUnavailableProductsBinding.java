/*
 * Typed binding for the unavailable products screen. It holds the continue button, two margin
 * guidelines, the product list, the title and description texts, two dividers and a
 * WarningViewModel. All eight views are handed to the constructor once and kept in final, non-null
 * fields, so code can use them right after inflation or binding. Every inflate and bind overload
 * ends in a ViewDataBinding call with R.layout.fragment_unavailable_products. DataBindingUtil's
 * default component is filled in when the caller passes none.
 */
package com.obdalio.feature.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.obdalio.feature.checkout.R;

/**
 * Base binding for fragment_unavailable_products; the views are handed in by FragmentUnavailableProductsBindingImpl.
 */
public abstract class FragmentUnavailableProductsBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final com.google.android.material.button.MaterialButton btContinue;

  /**
   * Guidelines are ConstraintLayout anchors that draw nothing; views are constrained against them.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Guideline guidelineLeftMargin;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline guidelineRightMargin;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvProductList;

  @NonNull
  public final android.widget.TextView tvScreenDescription;

  @NonNull
  public final android.widget.TextView tvScreenTitle;

  /**
   * These are plain View references, so only generic View calls such as visibility changes are
   * available without a cast.
   */
  @NonNull
  public final android.view.View vDivider;

  @NonNull
  public final android.view.View vDividerTop;

  @Bindable
  protected com.obdalio.feature.checkout.amendorder.warning.WarningViewModel mViewModel;

  /**
   * Argument order must match what the subclass passes. Swapping two views of the same type, such
   * as the guidelines or the dividers, would still compile and bind the wrong view.
   */
  protected FragmentUnavailableProductsBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.google.android.material.button.MaterialButton btContinue
      , androidx.constraintlayout.widget.Guideline guidelineLeftMargin
      , androidx.constraintlayout.widget.Guideline guidelineRightMargin
      , androidx.recyclerview.widget.RecyclerView rvProductList
      , android.widget.TextView tvScreenDescription
      , android.widget.TextView tvScreenTitle
      , android.view.View vDivider
      , android.view.View vDividerTop
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btContinue = btContinue;
    this.guidelineLeftMargin = guidelineLeftMargin;
    this.guidelineRightMargin = guidelineRightMargin;
    this.rvProductList = rvProductList;
    this.tvScreenDescription = tvScreenDescription;
    this.tvScreenTitle = tvScreenTitle;
    this.vDivider = vDivider;
    this.vDividerTop = vDividerTop;
  }

  public abstract void setViewModel(@Nullable com.obdalio.feature.checkout.amendorder.warning.WarningViewModel viewModel);

  /**
   * Returns the view model last stored by setViewModel, or null before that.
   */
  @Nullable
  public com.obdalio.feature.checkout.amendorder.warning.WarningViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentUnavailableProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUnavailableProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout params and the returned root view is not
    // added to it.
    return androidx.databinding.ViewDataBinding.<FragmentUnavailableProductsBinding>inflateInternal(inflater, R.layout.fragment_unavailable_products, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUnavailableProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUnavailableProductsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<FragmentUnavailableProductsBinding>inflateInternal(inflater, R.layout.fragment_unavailable_products, null, false, component);
  }

  @NonNull
  public static FragmentUnavailableProductsBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUnavailableProductsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to build for the already inflated
    // view.
    return (FragmentUnavailableProductsBinding)bind(component, view, R.layout.fragment_unavailable_products);
  }
}
