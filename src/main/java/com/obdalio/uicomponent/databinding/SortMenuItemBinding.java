/*
 * Declares the typed handle for one sort_menu_item row: it exposes the radio button and holds the
 * SortOption that the row displays. Callers set the option through the abstract setter, which the
 * concrete subclass implements to store it and schedule a rebind, and read it back with
 * getSortOption. The static inflate and bind overloads come in pairs, with the short forms filling
 * in DataBindingUtil's default component.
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

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.obdalio.uicomponent.R;
import com.obdalio.uicomponent.sort.SortOption;

public abstract class SortMenuItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialRadioButton sortRadioButton;

  @Bindable
  protected SortOption mSortOption;

  protected SortMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialRadioButton sortRadioButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sortRadioButton = sortRadioButton;
  }

  /**
   * Implementations store the value in mSortOption before requesting a rebind, which is why
   * getSortOption can read the field directly.
   */
  public abstract void setSortOption(@Nullable SortOption sortOption);

  @Nullable
  public SortOption getSortOption() {
    return mSortOption;
  }

  @NonNull
  public static SortMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SortMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root, while the returned binding still wraps the
    // row itself.
    return ViewDataBinding.<SortMenuItemBinding>inflateInternal(inflater, R.layout.sort_menu_item, root, attachToRoot, component);
  }

  @NonNull
  public static SortMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SortMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SortMenuItemBinding>inflateInternal(inflater, R.layout.sort_menu_item, null, false, component);
  }

  @NonNull
  public static SortMenuItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SortMenuItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (SortMenuItemBinding)bind(component, view, R.layout.sort_menu_item);
  }
}
