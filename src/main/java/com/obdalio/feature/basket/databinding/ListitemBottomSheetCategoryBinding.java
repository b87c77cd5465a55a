/*
 * Exposes a typed handle for the bottom-sheet category list item layout: one radio button view
 * plus a nullable PlanoCategoriesItemViewModel. Every static inflate and bind overload ends in the
 * data binding library's inflateInternal or bind with the listitem_bottom_sheet_category layout
 * id. When no component is given, the default binding component from DataBindingUtil is filled in.
 * A concrete subclass supplies setViewModel and writes the view model's checked state and category
 * title into the radio button.
 */
package com.obdalio.feature.basket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.obdalio.feature.basket.R;
import com.obdalio.feature.basket.instorebasket.PlanoCategoriesItemViewModel;

public abstract class ListitemBottomSheetCategoryBinding extends ViewDataBinding {
  @NonNull
  public final MaterialRadioButton rbCategory;

  @Bindable
  protected PlanoCategoriesItemViewModel mViewModel;

  protected ListitemBottomSheetCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialRadioButton rbCategory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rbCategory = rbCategory;
  }

  /**
   * Abstract so the implementation can record a dirty bit and request a rebind as it stores the
   * value. getViewModel only reads the stored field back.
   */
  public abstract void setViewModel(@Nullable PlanoCategoriesItemViewModel viewModel);

  @Nullable
  public PlanoCategoriesItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ListitemBottomSheetCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated row is added to root at once. With false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListitemBottomSheetCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Using the layout id lets inflateInternal return this binding type for the inflated row.
    return ViewDataBinding.<ListitemBottomSheetCategoryBinding>inflateInternal(inflater, R.layout.listitem_bottom_sheet_category, root, attachToRoot, component);
  }

  @NonNull
  public static ListitemBottomSheetCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListitemBottomSheetCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the row is inflated detached and without a parent's layout
    // parameters.
    return ViewDataBinding.<ListitemBottomSheetCategoryBinding>inflateInternal(inflater, R.layout.listitem_bottom_sheet_category, null, false, component);
  }

  public static ListitemBottomSheetCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListitemBottomSheetCategoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches a binding to a view that already exists instead of inflating a new one, then casts
    // the result to this type.
    return (ListitemBottomSheetCategoryBinding)bind(component, view, R.layout.listitem_bottom_sheet_category);
  }
}
