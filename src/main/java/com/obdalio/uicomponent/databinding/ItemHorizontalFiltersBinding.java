/*
 * Declares the binding type for item_horizontal_filters together with the factories that produce
 * it. The inflate overloads create the layout's views and wrap them in a binding. bind wraps views
 * already inflated from that layout. Overloads without a component fall back to DataBindingUtil's
 * default component. The HorizontalFiltersViewModel given to the subclass's setViewModel is kept
 * in mViewModel and read back through getViewModel.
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
 * Base binding for item_horizontal_filters: the horizontal row of quick filters.
 * ItemHorizontalFiltersBindingImpl supplies the setters.
 */
public abstract class ItemHorizontalFiltersBinding extends ViewDataBinding {
  /**
   * Read by the subclass on each rebind to obtain the list adapter.
   */
  @Bindable
  protected com.obdalio.uicomponent.filter.HorizontalFiltersViewModel mViewModel;

  /**
   * The subclass for this layout passes 0 local fields, since it observes nothing in the view
   * model.
   */
  protected ItemHorizontalFiltersBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable com.obdalio.uicomponent.filter.HorizontalFiltersViewModel viewModel);

  @Nullable
  public com.obdalio.uicomponent.filter.HorizontalFiltersViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemHorizontalFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same layout and parent handling as the deprecated overload, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHorizontalFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHorizontalFiltersBinding>inflateInternal(inflater, R.layout.item_horizontal_filters, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHorizontalFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHorizontalFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root has no parent; the caller attaches it.
    return ViewDataBinding.<ItemHorizontalFiltersBinding>inflateInternal(inflater, R.layout.item_horizontal_filters, null, false, component);
  }

  public static ItemHorizontalFiltersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHorizontalFiltersBinding bind(@NonNull View view, @Nullable Object component) {
    // The base lookup uses the layout id to create the binding for this view, and the cast narrows
    // it to this type.
    return (ItemHorizontalFiltersBinding)bind(component, view, R.layout.item_horizontal_filters);
  }
}
