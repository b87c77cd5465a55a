/*
 * Declares the binding type for item_horizontal_filter, holding the HorizontalFilterItemViewModel
 * last given to setViewModel. A caller first obtains an instance through an inflate overload,
 * which builds the view from the layout, or through bind on a view already built from it. The
 * caller then sets the view model, and the subclass turns that into a scheduled rebind.
 * getViewModel only reports the stored reference, which is null before the first call.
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
 * Base binding for item_horizontal_filter: one quick filter in the horizontal filter row; a tap selects it.
 * ItemHorizontalFilterBindingImpl supplies the setters.
 */
public abstract class ItemHorizontalFilterBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setViewModel, which then announces the viewModel property through
   * notifyPropertyChanged.
   */
  @Bindable
  protected com.obdalio.uicomponent.filter.HorizontalFilterItemViewModel mViewModel;

  /**
   * The implementation for this layout passes 0 local fields.
   */
  protected ItemHorizontalFilterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable com.obdalio.uicomponent.filter.HorizontalFilterItemViewModel viewModel);

  @Nullable
  public com.obdalio.uicomponent.filter.HorizontalFilterItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemHorizontalFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the deprecated overload, with DataBindingUtil's default component supplied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHorizontalFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHorizontalFilterBinding>inflateInternal(inflater, R.layout.item_horizontal_filter, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHorizontalFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHorizontalFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the returned root is not in any view hierarchy yet.
    return ViewDataBinding.<ItemHorizontalFilterBinding>inflateInternal(inflater, R.layout.item_horizontal_filter, null, false, component);
  }

  public static ItemHorizontalFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHorizontalFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base lookup which binding to create for the view, and the result is
    // narrowed to this type.
    return (ItemHorizontalFilterBinding)bind(component, view, R.layout.item_horizontal_filter);
  }
}
