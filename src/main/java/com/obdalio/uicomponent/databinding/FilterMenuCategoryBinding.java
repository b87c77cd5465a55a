/*
 * Declares the data-binding type for a filter category item: one view, the filterCount text view,
 * and a bindable FilterGroupViewState. The inflate overloads build R.layout.filter_menu_category,
 * and bind attaches to an already inflated view; both use DataBindingUtil's default component
 * unless one is given. setFilterGroup is left to a subclass, which must store the value in
 * mFilterGroup for getFilterGroup to return it.
 */
package com.obdalio.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdalio.uicomponent.R;
import com.obdalio.uicomponent.filter.FilterGroupViewState;

public abstract class FilterMenuCategoryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView filterCount;

  @Bindable
  protected FilterGroupViewState mFilterGroup;

  protected FilterMenuCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView filterCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterCount = filterCount;
  }

  public abstract void setFilterGroup(@Nullable FilterGroupViewState filterGroup);

  @Nullable
  public FilterGroupViewState getFilterGroup() {
    return mFilterGroup;
  }

  @NonNull
  public static FilterMenuCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterMenuCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FilterMenuCategoryBinding>inflateInternal(inflater, R.layout.filter_menu_category, root, attachToRoot, component);
  }

  @NonNull
  public static FilterMenuCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the item view is left unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterMenuCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FilterMenuCategoryBinding>inflateInternal(inflater, R.layout.filter_menu_category, null, false, component);
  }

  public static FilterMenuCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FilterMenuCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from filter_menu_category.
    return (FilterMenuCategoryBinding)bind(component, view, R.layout.filter_menu_category);
  }
}
