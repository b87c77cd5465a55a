/*
 * Defines the abstract binding for filter_menu_item, exposing its MaterialCheckBox and holding the
 * FilterItemViewState the row shows. Callers pass the state to setFilterItem, which the concrete
 * subclass implements to store the item and schedule a rebind; getFilterItem returns the last
 * value stored, possibly null. Static inflate and bind methods create instances, forwarding to
 * DataBindingUtil's default component when none is given.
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
 * Base binding for filter_menu_item: one filter value with a check box; the text holds the title and the product count.
 * FilterMenuItemBindingImpl supplies the setters.
 */
public abstract class FilterMenuItemBinding extends ViewDataBinding {
  /**
   * The checkbox is both label and toggle: its text, checked state and enabled state all come from
   * the filter item.
   */
  @NonNull
  public final com.google.android.material.checkbox.MaterialCheckBox filterCheckbox;

  @Bindable
  protected com.obdalio.uicomponent.filter.FilterItemViewState mFilterItem;

  protected FilterMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.checkbox.MaterialCheckBox filterCheckbox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterCheckbox = filterCheckbox;
  }

  /**
   * Null is accepted; the subclass then shows an empty, unchecked and disabled row.
   */
  public abstract void setFilterItem(@Nullable com.obdalio.uicomponent.filter.FilterItemViewState filterItem);

  @Nullable
  public com.obdalio.uicomponent.filter.FilterItemViewState getFilterItem() {
    return mFilterItem;
  }

  @NonNull
  public static FilterMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout params, which suits adapters that
    // add the row themselves.
    return ViewDataBinding.<FilterMenuItemBinding>inflateInternal(inflater, R.layout.filter_menu_item, root, attachToRoot, component);
  }

  @NonNull
  public static FilterMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root gets no parent layout params and is not attached.
    return ViewDataBinding.<FilterMenuItemBinding>inflateInternal(inflater, R.layout.filter_menu_item, null, false, component);
  }

  public static FilterMenuItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FilterMenuItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view whose layout is filter_menu_item.
    return (FilterMenuItemBinding)bind(component, view, R.layout.filter_menu_item);
  }
}
