/*
 * Declares the binding for the menu bottom sheet layout. Every inflate overload ends in
 * inflateInternal with R.layout.bottom_sheet_menu, and the overloads without a component fill it
 * in from DataBindingUtil.getDefaultComponent(). bind returns the binding for a view that already
 * holds this layout, cast to this type. The view model is kept in mViewModel and assigned through
 * the abstract setViewModel.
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

import com.obdalio.feature.basket.R;
import com.obdalio.feature.basket.instorebasket.bottomsheets.menu.MenuBottomSheetViewModel;

public abstract class BottomSheetMenuBinding extends ViewDataBinding {
  @NonNull
  public static BottomSheetMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed straight through, so the caller decides whether the
    // inflated view is added to root.
    return ViewDataBinding.<BottomSheetMenuBinding>inflateInternal(inflater, R.layout.bottom_sheet_menu, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller has to place the root view
    // itself.
    return ViewDataBinding.<BottomSheetMenuBinding>inflateInternal(inflater, R.layout.bottom_sheet_menu, null, false, component);
  }

  public static BottomSheetMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetMenuBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BottomSheetMenuBinding)bind(component, view, R.layout.bottom_sheet_menu);
  }

  /**
   * Kept in this class so getViewModel works on any subclass, which must assign it in
   * setViewModel.
   */
  @Bindable
  protected MenuBottomSheetViewModel mViewModel;

  protected BottomSheetMenuBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable MenuBottomSheetViewModel viewModel);

  @Nullable
  public MenuBottomSheetViewModel getViewModel() {
    return mViewModel;
  }
}
