/*
 * Declares the typed binding for the view_cp_unknown layout, with a CPUnknownViewModel as its only
 * bindable variable. The static inflate and bind methods create the binding from the layout or
 * attach it to an inflated view. The shorter overloads pass the default component from
 * DataBindingUtil on to the deprecated ones, which do the work. Subclasses supply setViewModel,
 * and getViewModel returns whatever they stored in mViewModel.
 */
package com.obdalio.contentpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdalio.contentpage.R;

public abstract class ViewCpUnknownBinding extends ViewDataBinding {
  /**
   * Bindable, so a change to it can be announced under its property id; it stays null until a
   * model is set.
   */
  @Bindable
  protected com.obdalio.contentpage.views.viewmodels.CPUnknownViewModel mViewModel;

  protected ViewCpUnknownBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable com.obdalio.contentpage.views.viewmodels.CPUnknownViewModel viewModel);

  @Nullable
  public com.obdalio.contentpage.views.viewmodels.CPUnknownViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewCpUnknownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCpUnknownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates view_cp_unknown; with attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<ViewCpUnknownBinding>inflateInternal(inflater, R.layout.view_cp_unknown, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCpUnknownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCpUnknownBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the view comes back detached and gets no layout parameters from
    // a parent.
    return ViewDataBinding.<ViewCpUnknownBinding>inflateInternal(inflater, R.layout.view_cp_unknown, null, false, component);
  }

  @NonNull
  public static ViewCpUnknownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCpUnknownBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewCpUnknownBinding)bind(component, view, R.layout.view_cp_unknown);
  }
}
