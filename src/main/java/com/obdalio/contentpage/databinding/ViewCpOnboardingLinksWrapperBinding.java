/*
 * Declares the typed binding for the onboarding links wrapper layout. Callers get an instance
 * either by inflating view_cp_onboarding_links_wrapper or by binding a view that was already
 * inflated, and then pass it a CPOnboardingLinkViewModel through setViewModel. The model lives in
 * the @Bindable field mViewModel: the concrete subclass writes it before it schedules a rebind,
 * and getViewModel only reads it back.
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
import com.obdalio.contentpage.views.viewmodels.CPOnboardingLinkViewModel;

public abstract class ViewCpOnboardingLinksWrapperBinding extends ViewDataBinding {
  /**
   * Null until a model is set. The subclass's setViewModel writes it and getViewModel returns it
   * as is.
   */
  @Bindable
  protected CPOnboardingLinkViewModel mViewModel;

  protected ViewCpOnboardingLinksWrapperBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass implements this and also marks the binding dirty, so the new model reaches the
   * view on the next binding pass.
   */
  public abstract void setViewModel(@Nullable CPOnboardingLinkViewModel viewModel);

  @Nullable
  public CPOnboardingLinkViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewCpOnboardingLinksWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component. With attachToRoot false, root only supplies
    // layout parameters and the caller must add the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCpOnboardingLinksWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewCpOnboardingLinksWrapperBinding>inflateInternal(inflater, R.layout.view_cp_onboarding_links_wrapper, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCpOnboardingLinksWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new root view gets no layout parameters from a container and
    // is not attached to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCpOnboardingLinksWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewCpOnboardingLinksWrapperBinding>inflateInternal(inflater, R.layout.view_cp_onboarding_links_wrapper, null, false, component);
  }

  /**
   * Wraps a view already inflated from view_cp_onboarding_links_wrapper instead of inflating a new
   * one.
   */
  public static ViewCpOnboardingLinksWrapperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCpOnboardingLinksWrapperBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewCpOnboardingLinksWrapperBinding)bind(component, view, R.layout.view_cp_onboarding_links_wrapper);
  }
}
