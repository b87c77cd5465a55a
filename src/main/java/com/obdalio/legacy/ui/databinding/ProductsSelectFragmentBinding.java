/*
 * Declares the data-binding class for the products_select_fragment layout: typed fields for its
 * toolbar, list, button and heading, nested bindings for included error, loading and divider
 * layouts, and a bindable view-model slot. The class is abstract; a concrete subclass implements
 * setViewModel. Every inflate and bind overload funnels into ViewDataBinding's helpers with this
 * layout's id, using the library's default component unless one is passed in.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.eldevex.jumboclient.modules.ui.fragment.products.selectproducts.SelectProductsViewModel;
import com.obdalio.legacy.ui.R;
import com.obdalio.uicomponent.databinding.ErrorLayoutBinding;
import com.obdalio.uicomponent.databinding.LoadingLayoutBinding;
import com.obdalio.uicomponent.databinding.ViewDividerBinding;

@SuppressWarnings("deprecation")
public abstract class ProductsSelectFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton addSelectedProducts;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CoordinatorLayout clRoot;

  /**
   * The error, loading and divider fields are bindings of included layouts, not views; reach their
   * views through each binding's own fields.
   */
  @NonNull
  public final ErrorLayoutBinding layoutErrorState;

  @NonNull
  public final LoadingLayoutBinding layoutLoadingState;

  @NonNull
  public final RecyclerView rvProductsList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView tvHeading;

  @NonNull
  public final ViewDividerBinding vDivider1;

  @NonNull
  public final ViewDividerBinding vDivider2;

  /**
   * This class never assigns it; getViewModel returns whatever a subclass stores here.
   */
  @Bindable
  protected SelectProductsViewModel mViewModel;

  protected ProductsSelectFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton addSelectedProducts, AppBarLayout appbar, CoordinatorLayout clRoot,
      ErrorLayoutBinding layoutErrorState, LoadingLayoutBinding layoutLoadingState,
      RecyclerView rvProductsList, Toolbar toolbar, MaterialTextView tvHeading,
      ViewDividerBinding vDivider1, ViewDividerBinding vDivider2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addSelectedProducts = addSelectedProducts;
    this.appbar = appbar;
    this.clRoot = clRoot;
    this.layoutErrorState = layoutErrorState;
    this.layoutLoadingState = layoutLoadingState;
    this.rvProductsList = rvProductsList;
    this.toolbar = toolbar;
    this.tvHeading = tvHeading;
    this.vDivider1 = vDivider1;
    this.vDivider2 = vDivider2;
  }

  public abstract void setViewModel(@Nullable SelectProductsViewModel viewModel);

  @Nullable
  public SelectProductsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ProductsSelectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil's default component is whatever the app registered globally, and null if
    // none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductsSelectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and builds the binding; with attachToRoot true the new
    // views are added to root.
    return ViewDataBinding.<ProductsSelectFragmentBinding>inflateInternal(inflater, R.layout.products_select_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ProductsSelectFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductsSelectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with no attachment means the layout's own root receives no parent-derived layout
    // params.
    return ViewDataBinding.<ProductsSelectFragmentBinding>inflateInternal(inflater, R.layout.products_select_fragment, null, false, component);
  }

  @NonNull
  public static ProductsSelectFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductsSelectFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind with this layout id and casts the result; view must be
    // the root of this layout.
    return (ProductsSelectFragmentBinding)bind(component, view, R.layout.products_select_fragment);
  }
}
