/*
 * Declares the typed view holder for the fragment_groceries_main layout: the coordinator root, the
 * tab bar, the view pager and a GroceriesMainViewModel slot. The inflate and bind overloads all
 * lead to ViewDataBinding with that layout id. Those without a component use DataBindingUtil's
 * default component. The concrete subclass implements setViewModel.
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
 * Binding of the groceries screen: the tab bar above the pager of category and list tabs.
 */
public abstract class FragmentGroceriesMainBinding extends ViewDataBinding {
  /**
   * Root coordinator of the screen; the subclass maps it from binding slot 0, the root view
   * itself.
   */
  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout clRoot;

  /**
   * Tab bar, found by id and passed in from binding slot 1.
   */
  @NonNull
  public final com.google.android.material.tabs.TabLayout resultTabs;

  /**
   * Pager, found by id and passed in from binding slot 2.
   */
  @NonNull
  public final androidx.viewpager.widget.ViewPager viewpager;

  /**
   * Last value passed to setViewModel, or null when none has been set.
   */
  @Bindable
  protected com.obdalio.groceries.GroceriesMainViewModel mViewModel;

  /**
   * Only stores the views the subclass resolves; with a local field count of zero, ViewDataBinding
   * tracks no observed fields for this screen.
   */
  protected FragmentGroceriesMainBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.coordinatorlayout.widget.CoordinatorLayout clRoot, com.google.android.material.tabs.TabLayout resultTabs, androidx.viewpager.widget.ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.resultTabs = resultTabs;
    this.viewpager = viewpager;
  }

  public abstract void setViewModel(@Nullable com.obdalio.groceries.GroceriesMainViewModel viewModel);

  @Nullable
  public com.obdalio.groceries.GroceriesMainViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, the parent only supplies layout params and the caller attaches the
   * returned root.
   */
  @NonNull
  public static FragmentGroceriesMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroceriesMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGroceriesMainBinding>inflateInternal(inflater, R.layout.fragment_groceries_main, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root gets no container layout params at this point.
   */
  @NonNull
  public static FragmentGroceriesMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroceriesMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentGroceriesMainBinding>inflateInternal(inflater, R.layout.fragment_groceries_main, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_groceries_main; the cast holds only for a view of
   * that layout.
   */
  public static FragmentGroceriesMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGroceriesMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentGroceriesMainBinding)bind(component, view, R.layout.fragment_groceries_main);
  }
}
