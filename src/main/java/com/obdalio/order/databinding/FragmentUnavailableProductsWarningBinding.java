/*
 * Declares typed references to the views of the unavailable-products warning layout, a viewModel
 * slot, and static factories that create the binding. Every inflate overload funnels into
 * ViewDataBinding.inflateInternal with R.layout.fragment_unavailable_products_warning, and bind
 * goes through ViewDataBinding.bind. The runtime then asks the module's mapper for the concrete
 * class, so a correctly tagged layout yields a FragmentUnavailableProductsWarningBindingImpl that
 * fills these fields and implements setViewModel.
 */
package com.obdalio.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.obdalio.order.R;
import com.obdalio.order.validator.unavailableproducts.UnavailableProductsWarningViewModel;

public abstract class FragmentUnavailableProductsWarningBinding extends ViewDataBinding {
  /**
   * The view fields are final, so the subclass constructor must pass every view once; they cannot
   * be swapped later.
   */
  public final MaterialButton btContinue;

  public final MaterialButton btGoBack;

  public final Guideline guidelineLeftMargin;

  public final Guideline guidelineRightMargin;

  public final RecyclerView rvProductList;

  public final TextView tvScreenDescription;

  public final TextView tvScreenTitle;

  public final View vDivider;

  public final View vDividerTop;

  /**
   * The field is protected so that the subclass's setViewModel can store it; writing it directly
   * skips the dirty flag and the rebind that setViewModel requests.
   */
  @Bindable
  protected UnavailableProductsWarningViewModel mViewModel;

  /**
   * The local field count is the number of observable fields the subclass tracks; the Impl passes
   * 0.
   */
  protected FragmentUnavailableProductsWarningBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btContinue, MaterialButton btGoBack,
      Guideline guidelineLeftMargin, Guideline guidelineRightMargin, RecyclerView rvProductList,
      TextView tvScreenDescription, TextView tvScreenTitle, View vDivider, View vDividerTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btContinue = btContinue;
    this.btGoBack = btGoBack;
    this.guidelineLeftMargin = guidelineLeftMargin;
    this.guidelineRightMargin = guidelineRightMargin;
    this.rvProductList = rvProductList;
    this.tvScreenDescription = tvScreenDescription;
    this.tvScreenTitle = tvScreenTitle;
    this.vDivider = vDivider;
    this.vDividerTop = vDividerTop;
  }

  public abstract void setViewModel(@Nullable UnavailableProductsWarningViewModel viewModel);

  @Nullable
  public UnavailableProductsWarningViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentUnavailableProductsWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This uses the default DataBindingComponent; the deprecated overload below takes an explicit
    // component instead.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUnavailableProductsWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the parent for inflation, and when attachToRoot is true the inflated view is
    // also added to it.
    return ViewDataBinding.<FragmentUnavailableProductsWarningBinding>inflateInternal(inflater, R.layout.fragment_unavailable_products_warning, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUnavailableProductsWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUnavailableProductsWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates with no parent and leaves the view detached.
    return ViewDataBinding.<FragmentUnavailableProductsWarningBinding>inflateInternal(inflater, R.layout.fragment_unavailable_products_warning, null, false, component);
  }

  @NonNull
  public static FragmentUnavailableProductsWarningBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUnavailableProductsWarningBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the mapper returns this layout's binding, so the view must be the
    // root of this layout and carry its data binding tag, or the mapper throws.
    return (FragmentUnavailableProductsWarningBinding)bind(component, view, R.layout.fragment_unavailable_products_warning);
  }
}
