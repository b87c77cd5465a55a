/*
 * Defines the abstract binding for item_filter_bar_all, a layout whose only view is its root
 * button. Callers supply a FilterBarAllFiltersViewModel with setViewModel, which the concrete
 * subclass implements to store it and schedule a rebind that sets the button's label and click
 * action; getViewModel returns the last model stored, possibly null. Static inflate and bind
 * methods create instances, forwarding to DataBindingUtil's default component when none is given.
 */
package com.obdalio.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdalio.uicomponent.R;

/**
 * Base binding for item_filter_bar_all: the filter bar chip that opens all filters, with the number of active filters.
 * ItemFilterBarAllBindingImpl supplies the setters.
 */
public abstract class ItemFilterBarAllBinding extends ViewDataBinding {
  @Bindable
  protected com.obdalio.uicomponent.filter.FilterBarAllFiltersViewModel mViewModel;

  /**
   * No view fields are passed: the root button is reachable through getRoot.
   */
  protected ItemFilterBarAllBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Null is accepted; the subclass then clears the label and removes the click listener.
   */
  public abstract void setViewModel(@Nullable com.obdalio.uicomponent.filter.FilterBarAllFiltersViewModel viewModel);

  @Nullable
  public com.obdalio.uicomponent.filter.FilterBarAllFiltersViewModel getViewModel() {
    // Returns the stored model only, without re-reading its label.
    return mViewModel;
  }

  @NonNull
  public static ItemFilterBarAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterBarAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout params, which suits adapters that
    // add the chip themselves.
    return ViewDataBinding.<ItemFilterBarAllBinding>inflateInternal(inflater, R.layout.item_filter_bar_all, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFilterBarAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterBarAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root is not attached and gets no parent layout params.
    return ViewDataBinding.<ItemFilterBarAllBinding>inflateInternal(inflater, R.layout.item_filter_bar_all, null, false, component);
  }

  public static ItemFilterBarAllBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFilterBarAllBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view whose layout is item_filter_bar_all.
    return (ItemFilterBarAllBinding)bind(component, view, R.layout.item_filter_bar_all);
  }
}
