/*
 * Data-binding class for the product_tab_navigation layout: it holds references to the app bar,
 * coordinator root, toolbar container, included search-button binding, tabs, toolbar and lockable
 * pager, plus a bindable GroceriesMainViewModel. Each inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind for this layout id. The object returned is a concrete
 * subclass that implements setViewModel.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.obdalio.groceries.GroceriesMainViewModel;
import com.obdalio.legacy.ui.R;
import com.obdalio.uicomponent.databinding.ViewButtonSearchBarcodeBinding;
import com.obdalio.uicomponent.views.LockableViewPager;

public abstract class ProductTabNavigationBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CoordinatorLayout clRoot;

  @NonNull
  public final AppBarLayout idToolbarContainer;

  /**
   * A nested binding for an included layout rather than a plain view, so its own views are reached
   * through this object.
   */
  @NonNull
  public final ViewButtonSearchBarcodeBinding inclSearchButtons;

  @NonNull
  public final TabLayout resultTabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LockableViewPager viewpager;

  /**
   * getViewModel returns this field. It stays null until it is assigned, which this abstract class
   * never does.
   */
  @Bindable
  protected GroceriesMainViewModel mViewModel;

  protected ProductTabNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, CoordinatorLayout clRoot, AppBarLayout idToolbarContainer,
      ViewButtonSearchBarcodeBinding inclSearchButtons, TabLayout resultTabs, Toolbar toolbar,
      LockableViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.clRoot = clRoot;
    this.idToolbarContainer = idToolbarContainer;
    this.inclSearchButtons = inclSearchButtons;
    this.resultTabs = resultTabs;
    this.toolbar = toolbar;
    this.viewpager = viewpager;
  }

  /**
   * Left to the concrete subclass; accepts null.
   */
  public abstract void setViewModel(@Nullable GroceriesMainViewModel viewModel);

  @Nullable
  public GroceriesMainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ProductTabNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so that the non-deprecated overloads behave like the
    // deprecated ones called with it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductTabNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProductTabNavigationBinding>inflateInternal(inflater, R.layout.product_tab_navigation, root, attachToRoot, component);
  }

  @NonNull
  public static ProductTabNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductTabNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, like the three-argument form with (inflater,
    // null, false).
    return ViewDataBinding.<ProductTabNavigationBinding>inflateInternal(inflater, R.layout.product_tab_navigation, null, false, component);
  }

  @NonNull
  public static ProductTabNavigationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductTabNavigationBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding for the given layout id, and this cast narrows it to
    // this class.
    return (ProductTabNavigationBinding)bind(component, view, R.layout.product_tab_navigation);
  }
}
