/*
 * Gives typed access to the recipe wrapper layout (view_cp_recipewrapper) and holds the
 * CPRecipeWrapperViewModel bound to it. No view fields are exposed, because the layout's one bound
 * view is kept privately by ViewCpRecipewrapperBindingImpl. The inflate and bind factories forward
 * to overloads that take a component, using DataBindingUtil's default component when none is
 * given.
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
import com.obdalio.contentpage.views.viewmodels.CPRecipeWrapperViewModel;

public abstract class ViewCpRecipewrapperBinding extends ViewDataBinding {
  /**
   * Written only by the subclass's setViewModel. It stays null until a model is set.
   */
  @Bindable
  protected CPRecipeWrapperViewModel mViewModel;

  /**
   * The Impl passes 0 because it observes no LiveData or observable fields.
   */
  protected ViewCpRecipewrapperBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation marks the binding dirty and schedules a rebind that passes the model's
   * recipe cards to the root view.
   */
  public abstract void setViewModel(@Nullable CPRecipeWrapperViewModel viewModel);

  @Nullable
  public CPRecipeWrapperViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewCpRecipewrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCpRecipewrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates view_cp_recipewrapper. root supplies layout parameters, and attachToRoot decides
    // whether the view is added to it.
    return ViewDataBinding.<ViewCpRecipewrapperBinding>inflateInternal(inflater, R.layout.view_cp_recipewrapper, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCpRecipewrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCpRecipewrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the root view is detached and has no parent-derived layout
    // parameters.
    return ViewDataBinding.<ViewCpRecipewrapperBinding>inflateInternal(inflater, R.layout.view_cp_recipewrapper, null, false, component);
  }

  @NonNull
  public static ViewCpRecipewrapperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCpRecipewrapperBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a view_cp_recipewrapper layout, or the cast to this type does
    // not hold.
    return (ViewCpRecipewrapperBinding)bind(component, view, R.layout.view_cp_recipewrapper);
  }
}
