/*
 * Abstract data binding for the dummylayout layout, exposing no child views and one bindable
 * BaseViewModel variable. The default-component inflate and bind overloads forward to the
 * component-taking ones, which call inflateInternal or bind with R.layout.dummylayout to build the
 * concrete binding.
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

import com.obdalio.base.core.BaseViewModel;
import com.obdalio.uicomponent.R;

public abstract class DummylayoutBinding extends ViewDataBinding {
  /**
   * Holds whatever model setViewModel last received; getViewModel returns it, or null before any
   * assignment.
   */
  @Bindable
  protected BaseViewModel mViewModel;

  protected DummylayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation decides whether assigning a model schedules a rebind.
   */
  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DummylayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DummylayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates through ViewDataBinding so the returned object is the binding registered for
    // dummylayout.
    return ViewDataBinding.<DummylayoutBinding>inflateInternal(inflater, R.layout.dummylayout, root, attachToRoot, component);
  }

  @NonNull
  public static DummylayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DummylayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Never attaches; the caller adds the root view to a parent itself.
    return ViewDataBinding.<DummylayoutBinding>inflateInternal(inflater, R.layout.dummylayout, null, false, component);
  }

  @NonNull
  public static DummylayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DummylayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from dummylayout.
    return (DummylayoutBinding)bind(component, view, R.layout.dummylayout);
  }
}
