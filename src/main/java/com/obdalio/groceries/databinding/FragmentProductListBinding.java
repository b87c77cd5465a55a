/*
 * Declares the typed view holder for the fragment_product_list layout. It exposes the app bar,
 * toolbar, tabs, sort and filter buttons, result text, divider and product recycler view, along
 * with nested bindings for the empty, error and loading states and a ProductListViewModel slot.
 * The constructor only stores what its subclass passes in. Every inflate and bind overload ends in
 * ViewDataBinding with the fragment_product_list layout id, using DataBindingUtil's default
 * component when none is given. setViewModel is left to the subclass, which decides what gets
 * rebound.
 */
package com.obdalio.groceries.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdalio.groceries.R;

/**
 * Binding of the product list of a category: toolbar, sort and filter buttons, result count and the list with its states.
 */
public abstract class FragmentProductListBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appbar;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnFilter;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnSort;

  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout clRoot;

  /**
   * Nested binding of the included empty-state layout; its type lives in this module's databinding
   * package, not the shared UI component package.
   */
  @NonNull
  public final com.obdalio.groceries.databinding.CategoryEmptyStateBinding layoutEmptyState;

  /**
   * Error and loading nested bindings use the same shared UI component types as the category
   * screen.
   */
  @NonNull
  public final com.obdalio.uicomponent.databinding.ErrorLayoutBinding layoutErrorState;

  @NonNull
  public final com.obdalio.uicomponent.databinding.LoadingLayoutBinding layoutLoadingState;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvProductList;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabs;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvResult;

  /**
   * The divider is an included layout, so it is exposed as a binding rather than as a plain view.
   */
  @NonNull
  public final com.obdalio.uicomponent.databinding.ViewDividerBinding vDivider;

  /**
   * Last value passed to setViewModel, or null when none has been set.
   */
  @Bindable
  protected com.obdalio.groceries.product.ProductListViewModel mViewModel;

  /**
   * Arguments are stored by position; btnFilter and btnSort share the MaterialButton type, so a
   * subclass that swaps them still compiles but wires the wrong buttons.
   */
  protected FragmentProductListBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.appbar.AppBarLayout appbar, com.google.android.material.button.MaterialButton btnFilter, com.google.android.material.button.MaterialButton btnSort, androidx.coordinatorlayout.widget.CoordinatorLayout clRoot, com.obdalio.groceries.databinding.CategoryEmptyStateBinding layoutEmptyState, com.obdalio.uicomponent.databinding.ErrorLayoutBinding layoutErrorState, com.obdalio.uicomponent.databinding.LoadingLayoutBinding layoutLoadingState, androidx.recyclerview.widget.RecyclerView rvProductList, com.google.android.material.tabs.TabLayout tabs, androidx.appcompat.widget.Toolbar toolbar, androidx.appcompat.widget.AppCompatTextView tvResult, com.obdalio.uicomponent.databinding.ViewDividerBinding vDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.btnFilter = btnFilter;
    this.btnSort = btnSort;
    this.clRoot = clRoot;
    this.layoutEmptyState = layoutEmptyState;
    this.layoutErrorState = layoutErrorState;
    this.layoutLoadingState = layoutLoadingState;
    this.rvProductList = rvProductList;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.tvResult = tvResult;
    this.vDivider = vDivider;
  }

  /**
   * Implemented by the subclass, which stores the value in mViewModel and schedules the rebind.
   */
  public abstract void setViewModel(@Nullable com.obdalio.groceries.product.ProductListViewModel viewModel);

  @Nullable
  public com.obdalio.groceries.product.ProductListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, the parent only supplies layout params and the caller adds the
   * returned root.
   */
  @NonNull
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProductListBinding>inflateInternal(inflater, R.layout.fragment_product_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no container layout params yet.
   */
  @NonNull
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentProductListBinding>inflateInternal(inflater, R.layout.fragment_product_list, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_product_list; the cast holds only for a view of
   * that layout.
   */
  public static FragmentProductListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument may be null; it is passed through to ViewDataBinding.bind unchanged.
   */
  @Deprecated
  public static FragmentProductListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentProductListBinding)bind(component, view, R.layout.fragment_product_list);
  }
}
