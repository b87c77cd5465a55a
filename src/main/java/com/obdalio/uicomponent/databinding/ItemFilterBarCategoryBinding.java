/*
 * Declares the binding type for item_filter_bar_category and the static ways to get one. The
 * inflate overloads build the views from that layout and wrap them. bind wraps a view already
 * inflated from it. Overloads without a component use DataBindingUtil's default component. The
 * caller then passes a FilterBarFilterCategoryViewModel to setViewModel, which the concrete
 * subclass implements. getViewModel returns whatever was last stored and is null until then.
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
 * Base binding for item_filter_bar_category: a filter bar chip for the sort entry or an inactive filter group.
 * ItemFilterBarCategoryBindingImpl supplies the setters.
 */
public abstract class ItemFilterBarCategoryBinding extends ViewDataBinding {
  @Bindable
  protected com.obdalio.uicomponent.filter.FilterBarFilterCategoryViewModel mViewModel;

  /**
   * _localFieldCount is how many observable fields the subclass watches; the implementation for
   * this layout passes 0.
   */
  protected ItemFilterBarCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable com.obdalio.uicomponent.filter.FilterBarFilterCategoryViewModel viewModel);

  @Nullable
  public com.obdalio.uicomponent.filter.FilterBarFilterCategoryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemFilterBarCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the component from
    // DataBindingUtil.getDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterBarCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFilterBarCategoryBinding>inflateInternal(inflater, R.layout.item_filter_bar_category, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFilterBarCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterBarCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is detached and the caller must
    // add it to a parent.
    return ViewDataBinding.<ItemFilterBarCategoryBinding>inflateInternal(inflater, R.layout.item_filter_bar_category, null, false, component);
  }

  public static ItemFilterBarCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFilterBarCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The base lookup uses the layout id to create the binding for this view, and the result is
    // cast to this type.
    return (ItemFilterBarCategoryBinding)bind(component, view, R.layout.item_filter_bar_category);
  }
}
