/*
 * Defines the binding for the products header layout, fragment_list_detail_header_products. It
 * exposes four of the layout's views as public final fields and holds the ProductsHeaderViewModel
 * that a subclass pushes into those views. The static inflate and bind factories all resolve to
 * that single layout resource. The overloads without a component argument pass DataBindingUtil's
 * default component on to the deprecated overloads that take one.
 */
package com.obdalio.sociallist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.obdalio.sociallist.R;
import com.obdalio.sociallist.view.listdetail.ListDetailHeaderViewModel;

public abstract class FragmentListDetailHeaderProductsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btAddAll;

  @NonNull
  public final Guideline guideLeft;

  @NonNull
  public final Guideline guideRight;

  @NonNull
  public final AppCompatTextView tvProducts;

  @Bindable
  protected ListDetailHeaderViewModel.ProductsHeaderViewModel mViewModel;

  /**
   * The views arrive already located in the inflated tree, and this constructor only stores them;
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass will track.
   */
  protected FragmentListDetailHeaderProductsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btAddAll, Guideline guideLeft, Guideline guideRight,
      AppCompatTextView tvProducts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btAddAll = btAddAll;
    this.guideLeft = guideLeft;
    this.guideRight = guideRight;
    this.tvProducts = tvProducts;
  }

  public abstract void setViewModel(
      @Nullable ListDetailHeaderViewModel.ProductsHeaderViewModel viewModel);

  @Nullable
  public ListDetailHeaderViewModel.ProductsHeaderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentListDetailHeaderProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentListDetailHeaderProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it only when attachToRoot is true,
    // and returns the binding bound to the new view tree.
    return ViewDataBinding.<FragmentListDetailHeaderProductsBinding>inflateInternal(inflater, R.layout.fragment_list_detail_header_products, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentListDetailHeaderProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentListDetailHeaderProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view is detached and gets no layout params
    // from a container.
    return ViewDataBinding.<FragmentListDetailHeaderProductsBinding>inflateInternal(inflater, R.layout.fragment_list_detail_header_products, null, false, component);
  }

  public static FragmentListDetailHeaderProductsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentListDetailHeaderProductsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this same layout, because the result of bind is cast straight
    // to this type.
    return (FragmentListDetailHeaderProductsBinding)bind(component, view, R.layout.fragment_list_detail_header_products);
  }
}
