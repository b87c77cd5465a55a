/*
 * Declares the view fields and the bindable view model for the sort-choice bottom sheet. It also
 * provides static factories that inflate the bottom_sheet_change_sorting layout or bind an
 * existing view to it. The subclass that implements setViewModel fills the fields through the
 * protected constructor and keeps the views updated. Outside code obtains instances through
 * inflate or bind.
 */
package com.obdalio.feature.basket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.obdalio.feature.basket.R;
import com.obdalio.feature.basket.instorebasket.bottomsheets.changesorting.ChangeSortingBottomSheetViewModel;

public abstract class BottomSheetChangeSortingBinding extends ViewDataBinding {
  @NonNull
  public final MaterialRadioButton rbSortByAddingOrder;

  @NonNull
  public final MaterialRadioButton rbSortByCategory;

  @NonNull
  public final MaterialRadioButton rbSortByStoreRoute;

  @NonNull
  public final RadioGroup rgSorting;

  /**
   * Written by the subclass's setViewModel; getViewModel returns it as stored, null until a model
   * is assigned.
   */
  @Bindable
  protected ChangeSortingBottomSheetViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed-field slots the superclass reserves; the views
   * arrive already located and are stored unchanged.
   */
  protected BottomSheetChangeSortingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialRadioButton rbSortByAddingOrder, MaterialRadioButton rbSortByCategory,
      MaterialRadioButton rbSortByStoreRoute, RadioGroup rgSorting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rbSortByAddingOrder = rbSortByAddingOrder;
    this.rbSortByCategory = rbSortByCategory;
    this.rbSortByStoreRoute = rbSortByStoreRoute;
    this.rgSorting = rgSorting;
  }

  public abstract void setViewModel(@Nullable ChangeSortingBottomSheetViewModel viewModel);

  @Nullable
  public ChangeSortingBottomSheetViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BottomSheetChangeSortingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component, then goes through the overload with no parent and
    // attachToRoot false, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BottomSheetChangeSortingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetChangeSortingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is also added to root; when root is given but not
    // attached to, it only supplies layout parameters.
    return ViewDataBinding.<BottomSheetChangeSortingBinding>inflateInternal(inflater, R.layout.bottom_sheet_change_sorting, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BottomSheetChangeSortingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetChangeSortingBinding>inflateInternal(inflater, R.layout.bottom_sheet_change_sorting, null, false, component);
  }

  public static BottomSheetChangeSortingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetChangeSortingBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout ID selects the binding for this layout; the cast assumes view was
    // inflated from bottom_sheet_change_sorting.
    return (BottomSheetChangeSortingBinding)bind(component, view, R.layout.bottom_sheet_change_sorting);
  }
}
