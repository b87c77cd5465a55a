/*
 * Declares the abstract binding for the fragment_order_overview layout. It holds final references
 * to the toolbar, app bar, content area, chat compose view, orders list and the included empty,
 * loading and error layouts, plus the bound OrderOverviewViewModel. Its static inflate and bind
 * methods create an instance either from the layout resource or from a view already inflated from
 * it, and a concrete subclass supplies setViewModel.
 */
package com.obdalio.feature.orders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.obdalio.feature.orders.R;
import com.obdalio.feature.orders.overview.OrderOverviewViewModel;
import com.obdalio.uicomponent.databinding.EmptyLayoutBinding;
import com.obdalio.uicomponent.databinding.ErrorLayoutBinding;
import com.obdalio.uicomponent.databinding.LoadingLayoutBinding;

public abstract class FragmentOrderOverviewBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ComposeView cvChat;

  @NonNull
  public final EmptyLayoutBinding includeEmptyState;

  @NonNull
  public final LoadingLayoutBinding includeLoading;

  @NonNull
  public final ErrorLayoutBinding layoutErrorState;

  @NonNull
  public final RecyclerView ordersRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Set through the subclass's setViewModel and returned by getViewModel; it stays null until a
   * view model is set.
   */
  @Bindable
  protected OrderOverviewViewModel mViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observable fields the
   * subclass tracks, and the view references are stored exactly as given.
   */
  protected FragmentOrderOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, ConstraintLayout content, ComposeView cvChat,
      EmptyLayoutBinding includeEmptyState, LoadingLayoutBinding includeLoading,
      ErrorLayoutBinding layoutErrorState, RecyclerView ordersRecyclerView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.content = content;
    this.cvChat = cvChat;
    this.includeEmptyState = includeEmptyState;
    this.includeLoading = includeLoading;
    this.layoutErrorState = layoutErrorState;
    this.ordersRecyclerView = ordersRecyclerView;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable OrderOverviewViewModel viewModel);

  @Nullable
  public OrderOverviewViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with no parent and without attaching, using the default binding component from
   * DataBindingUtil.
   */
  @NonNull
  public static FragmentOrderOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.fragment_order_overview through ViewDataBinding with the given binding
   * component, returning the binding created for that layout.
   */
  @NonNull
  @Deprecated
  public static FragmentOrderOverviewBinding inflate(@NonNull LayoutInflater inflater,
      Object bindingComponent) {
    return ViewDataBinding.<FragmentOrderOverviewBinding>inflateInternal(inflater, R.layout.fragment_order_overview, null, false, bindingComponent);
  }

  /**
   * When attachToParent is true the inflated root is added to parent; otherwise parent, if given,
   * only supplies layout parameters.
   */
  @NonNull
  public static FragmentOrderOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, Object bindingComponent) {
    return ViewDataBinding.<FragmentOrderOverviewBinding>inflateInternal(inflater, R.layout.fragment_order_overview, parent, attachToParent, bindingComponent);
  }

  /**
   * Binds a view already inflated from this layout, using the default binding component.
   */
  @NonNull
  public static FragmentOrderOverviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderOverviewBinding bind(@NonNull View view, Object bindingComponent) {
    // The result is cast to this type, so the view must come from fragment_order_overview.
    return (FragmentOrderOverviewBinding)bind(bindingComponent, view, R.layout.fragment_order_overview);
  }
}
