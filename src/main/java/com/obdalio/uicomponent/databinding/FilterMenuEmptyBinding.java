/*
 * Declares the abstract binding type for the filter_menu_empty layout and the static entry points
 * that create one, either by inflating the layout or by attaching to a view that is already
 * inflated. Each overload without a component argument forwards to its sibling with
 * DataBindingUtil's default component. The instance returned is the concrete subclass the data
 * binding library maps to this layout; it holds no view fields or variables of its own.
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
 * Base binding for filter_menu_empty: the row shown when there are no filters.
 * FilterMenuEmptyBindingImpl maps the views.
 */
public abstract class FilterMenuEmptyBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * FilterMenuEmptyBindingImpl passes 0.
   */
  protected FilterMenuEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FilterMenuEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterMenuEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given but attachToRoot is false, the parent only supplies layout params and the
    // new view is not added to it.
    return ViewDataBinding.<FilterMenuEmptyBinding>inflateInternal(inflater, R.layout.filter_menu_empty, root, attachToRoot, component);
  }

  @NonNull
  public static FilterMenuEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterMenuEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the returned root is neither attached nor given layout params
    // by any parent.
    return ViewDataBinding.<FilterMenuEmptyBinding>inflateInternal(inflater, R.layout.filter_menu_empty, null, false, component);
  }

  public static FilterMenuEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FilterMenuEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view whose layout is filter_menu_empty.
    return (FilterMenuEmptyBinding)bind(component, view, R.layout.filter_menu_empty);
  }
}
