/*
 * Binds the fragment_age_checker_validation layout, whose one exposed view is a ComposeView, to an
 * AgeValidationViewModel. Every static entry point ends in either ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with this layout id. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() to their deprecated counterparts. The view-model is read
 * here from mViewModel, but storing it is left to a subclass through the abstract setter.
 */
package com.obdalio.agechecker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdalio.agechecker.AgeValidationViewModel;
import com.obdalio.agechecker.R;

public abstract class FragmentAgeCheckerValidationBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView container;

  @Bindable
  protected AgeValidationViewModel mViewModel;

  /**
   * Receives the ComposeView already located by the subclass, so this class never searches the
   * view tree itself.
   */
  protected FragmentAgeCheckerValidationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  /**
   * Abstract so the concrete subclass decides what happens when the view-model changes;
   * getViewModel only returns what that setter stored.
   */
  public abstract void setViewModel(@Nullable AgeValidationViewModel viewModel);

  @Nullable
  public AgeValidationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAgeCheckerValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the default component, so this call behaves like the deprecated four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAgeCheckerValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAgeCheckerValidationBinding>inflateInternal(inflater, R.layout.fragment_age_checker_validation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAgeCheckerValidationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAgeCheckerValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is detached and the caller must
    // add it to a hierarchy.
    return ViewDataBinding.<FragmentAgeCheckerValidationBinding>inflateInternal(inflater, R.layout.fragment_age_checker_validation, null, false, component);
  }

  @NonNull
  public static FragmentAgeCheckerValidationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAgeCheckerValidationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the result is narrowed to this binding class.
    return (FragmentAgeCheckerValidationBinding)bind(component, view, R.layout.fragment_age_checker_validation);
  }
}
