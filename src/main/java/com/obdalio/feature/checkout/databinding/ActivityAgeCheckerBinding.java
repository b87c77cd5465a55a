/*
 * Connects the age checker host layout to an AgeCheckerViewModel and exposes its navigation host
 * container. Every static inflate and bind overload ends in a ViewDataBinding call with
 * R.layout.activity_age_checker. The overloads without a component first fetch DataBindingUtil's
 * default component. The view model lives in a protected field that subclasses fill through
 * setViewModel and that getViewModel reads back.
 */
package com.obdalio.feature.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.obdalio.feature.checkout.R;

/**
 * Base binding for activity_age_checker, the host of the age checker screens.
 */
public abstract class ActivityAgeCheckerBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Null until setViewModel is called; getViewModel returns it without any check.
   */
  @Bindable
  protected com.obdalio.feature.checkout.agechecker.AgeCheckerViewModel mViewModel;

  @NonNull
  public final androidx.fragment.app.FragmentContainerView navHostAgeChecker;

  /**
   * The container is passed in once and held in a final field, so it stays the same view for the
   * binding's lifetime.
   */
  protected ActivityAgeCheckerBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.fragment.app.FragmentContainerView navHostAgeChecker
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navHostAgeChecker = navHostAgeChecker;
  }

  public abstract void setViewModel(@Nullable com.obdalio.feature.checkout.agechecker.AgeCheckerViewModel ViewModel);

  @Nullable
  public com.obdalio.feature.checkout.agechecker.AgeCheckerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAgeCheckerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegating here means a component registered as default with DataBindingUtil also applies to
    // callers that pass none.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAgeCheckerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ActivityAgeCheckerBinding>inflateInternal(inflater, R.layout.activity_age_checker, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAgeCheckerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAgeCheckerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false inflates a detached view, so the caller must add
    // binding.getRoot() to a parent itself.
    return androidx.databinding.ViewDataBinding.<ActivityAgeCheckerBinding>inflateInternal(inflater, R.layout.activity_age_checker, null, false, component);
  }

  @NonNull
  public static ActivityAgeCheckerBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAgeCheckerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAgeCheckerBinding)bind(component, view, R.layout.activity_age_checker);
  }
}
