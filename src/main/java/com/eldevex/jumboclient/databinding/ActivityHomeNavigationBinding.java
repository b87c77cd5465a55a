/*
 * Declares the binding for the activity_home_navigation layout: it exposes the layout's bottom
 * navigation views, its banner text and the NavigationHomeViewModel they show. The inflate
 * overloads end in ViewDataBinding.inflateInternal with that layout id, and the bind overloads end
 * in ViewDataBinding.bind. The forms without a component argument pass
 * DataBindingUtil.getDefaultComponent(). ActivityHomeNavigationBindingImpl supplies setViewModel
 * and applies the banner values.
 */
package com.eldevex.jumboclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.eldevex.jumboclient.R;
import com.obdalio.view.NavigationHomeViewModel;

/**
 * Abstract so the per-layout subclass can keep dirty-flag state and apply values. Callers get
 * instances through the static inflate and bind factories.
 */
public abstract class ActivityHomeNavigationBinding extends ViewDataBinding {
  @NonNull
  public final CardView bottomNavigationContainer;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final TextView tvBanner;

  @NonNull
  public final BottomNavigationView vBottomNavigation;

  @Bindable
  protected NavigationHomeViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields to track. The views are
   * assigned in the order the subclass extracts them from the layout.
   */
  protected ActivityHomeNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView bottomNavigationContainer, ConstraintLayout clRoot, TextView tvBanner,
      BottomNavigationView vBottomNavigation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigationContainer = bottomNavigationContainer;
    this.clRoot = clRoot;
    this.tvBanner = tvBanner;
    this.vBottomNavigation = vBottomNavigation;
  }

  public abstract void setViewModel(@Nullable NavigationHomeViewModel viewModel);

  @Nullable
  public NavigationHomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityHomeNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was registered through
    // DataBindingUtil.setDefaultComponent, and it may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated Use {@link DataBindingUtil#inflate(inflater, R.layout.activity_home_navigation, root, attachToRoot, component)}
   */
  @NonNull
  @Deprecated
  public static ActivityHomeNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the inflated view is not added
    // to it.
    return ViewDataBinding.<ActivityHomeNavigationBinding>inflateInternal(inflater, R.layout.activity_home_navigation, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated Use {@link DataBindingUtil#inflate(inflater, R.layout.activity_home_navigation, null, false, component)}
   */
  @NonNull
  @Deprecated
  public static ActivityHomeNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout params from a container until it is
    // attached elsewhere.
    return ViewDataBinding.<ActivityHomeNavigationBinding>inflateInternal(inflater, R.layout.activity_home_navigation, null, false, component);
  }

  public static ActivityHomeNavigationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @deprecated Use {@link DataBindingUtil#bind(view, R.layout.activity_home_navigation, component)}
   */
  @Deprecated
  public static ActivityHomeNavigationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from activity_home_navigation, since the base bind call resolves the
    // binding by that layout id before the cast.
    return (ActivityHomeNavigationBinding)bind(component, view, R.layout.activity_home_navigation);
  }
}
