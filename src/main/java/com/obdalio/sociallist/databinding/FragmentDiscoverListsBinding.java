/*
 * Declares the binding for fragment_discover_lists: it exposes the RecyclerView and holds the
 * DiscoverListsViewModel, while a subclass does the binding work. The static inflate and bind
 * methods without a component pass DataBindingUtil's default component to their variants that take
 * one. Those variants call ViewDataBinding to inflate or bind the layout and return its binding.
 */
package com.obdalio.sociallist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdalio.sociallist.R;

public abstract class FragmentDiscoverListsBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvDiscoverElements;

  /**
   * Stays null until setViewModel assigns it; getViewModel returns it as is.
   */
  @Bindable
  protected com.obdalio.sociallist.view.mylists.DiscoverListsViewModel mViewModel;

  /**
   * The subclass passes the number of local fields it observes, and the RecyclerView arrives
   * already found in the inflated layout.
   */
  protected FragmentDiscoverListsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rvDiscoverElements) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvDiscoverElements = rvDiscoverElements;
  }

  public abstract void setViewModel(@Nullable com.obdalio.sociallist.view.mylists.DiscoverListsViewModel viewModel);

  @Nullable
  public com.obdalio.sociallist.view.mylists.DiscoverListsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDiscoverListsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDiscoverListsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root.
    return ViewDataBinding.<FragmentDiscoverListsBinding>inflateInternal(inflater, R.layout.fragment_discover_lists, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDiscoverListsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDiscoverListsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated view is not attached to anything.
    return ViewDataBinding.<FragmentDiscoverListsBinding>inflateInternal(inflater, R.layout.fragment_discover_lists, null, false, component);
  }

  @NonNull
  public static FragmentDiscoverListsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDiscoverListsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view inflated from this layout; the cast assumes the binding found for it is of this
    // type.
    return (FragmentDiscoverListsBinding)bind(component, view, R.layout.fragment_discover_lists);
  }
}
