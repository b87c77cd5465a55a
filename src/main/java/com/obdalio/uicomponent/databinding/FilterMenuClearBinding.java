/*
 * Holds the clear-all button of the filter_menu_clear layout and offers static ways to get a
 * binding for it. Each way either inflates the layout or binds an existing view. Every overload
 * ends up in ViewDataBinding with the filter_menu_clear layout. The overloads without a component
 * pass the default binding component from DataBindingUtil.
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
 * Base binding for filter_menu_clear: the button that clears every active filter.
 * FilterMenuClearBindingImpl maps the views.
 */
public abstract class FilterMenuClearBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.button.MaterialButton filtersClearAll;

  /**
   * The local field count is passed on to ViewDataBinding, which uses it to track observed fields.
   */
  protected FilterMenuClearBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.button.MaterialButton filtersClearAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filtersClearAll = filtersClearAll;
  }

  @NonNull
  public static FilterMenuClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component set on DataBindingUtil, if one is set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterMenuClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is only used for layout parameters, and the caller adds the
    // view to a parent itself.
    return ViewDataBinding.<FilterMenuClearBinding>inflateInternal(inflater, R.layout.filter_menu_clear, root, attachToRoot, component);
  }

  @NonNull
  public static FilterMenuClearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterMenuClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view comes back unattached.
    return ViewDataBinding.<FilterMenuClearBinding>inflateInternal(inflater, R.layout.filter_menu_clear, null, false, component);
  }

  public static FilterMenuClearBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FilterMenuClearBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a filter_menu_clear layout for the cast to this binding to
    // hold.
    return (FilterMenuClearBinding)bind(component, view, R.layout.filter_menu_clear);
  }
}
