/*
 * Abstract binding for the FAQ wrapper layout. It has no named view fields, only a bindable
 * CPFaqViewModel whose setter a subclass supplies. The static inflate and bind overloads build an
 * instance for R.layout.view_cp_faqwrapper, and the shorter ones use the default
 * DataBindingComponent.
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
import com.obdalio.contentpage.views.viewmodels.CPFaqViewModel;

public abstract class ViewCpFaqwrapperBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setViewModel, and null until a model is set.
   */
  @Bindable
  protected CPFaqViewModel mViewModel;

  /**
   * The layout exposes no views as fields, so only the observable-field count is passed up.
   */
  protected ViewCpFaqwrapperBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable CPFaqViewModel viewModel);

  @Nullable
  public CPFaqViewModel getViewModel() {
    // Returns the last model set, or null if none was set.
    return mViewModel;
  }

  @NonNull
  public static ViewCpFaqwrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCpFaqwrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root. Call getRoot on the result to
    // get the view.
    return ViewDataBinding.<ViewCpFaqwrapperBinding>inflateInternal(inflater, R.layout.view_cp_faqwrapper, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCpFaqwrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCpFaqwrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the view to a parent
    // itself.
    return ViewDataBinding.<ViewCpFaqwrapperBinding>inflateInternal(inflater, R.layout.view_cp_faqwrapper, null, false, component);
  }

  public static ViewCpFaqwrapperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCpFaqwrapperBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout. The layout id selects which binding is
    // built.
    return (ViewCpFaqwrapperBinding)bind(component, view, R.layout.view_cp_faqwrapper);
  }
}
