/*
 * Declares the typed binding for fragment_amend_order_onboarding. It exposes the close icon, the
 * title and description texts and the next button, and holds a Text title as its one bindable
 * variable. A subclass constructor hands in the views, and they stay fixed from then on. setTitle
 * is left to the subclass, and getTitle returns what that subclass stored in mTitle. The static
 * inflate and bind methods create the binding from the layout or attach it to an inflated view.
 * The shorter ones pass the default component from DataBindingUtil.
 */
package com.obdalio.feature.amendorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.obdalio.feature.amendorder.R;

/**
 * Base binding for fragment_amend_order_onboarding, the one-time explanation shown before amending an order.
 */
public abstract class FragmentAmendOrderOnboardingBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Bindable, so a change can be announced under its property id; it stays null until setTitle
   * runs.
   */
  @Bindable
  protected com.obdalio.base.core.Text mTitle;

  @NonNull
  public final android.widget.ImageView ivClose;
  @NonNull
  public final android.widget.TextView tvTitle;
  @NonNull
  public final android.widget.TextView tvDescription;
  @NonNull
  public final com.google.android.material.button.MaterialButton btnNext;

  /**
   * _localFieldCount is the number of observable fields the binding watches. The four views arrive
   * already located and cast by the subclass.
   */
  protected FragmentAmendOrderOnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView ivClose
      , android.widget.TextView tvTitle
      , android.widget.TextView tvDescription
      , com.google.android.material.button.MaterialButton btnNext
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
    this.tvDescription = tvDescription;
    this.btnNext = btnNext;
  }

  public abstract void setTitle(@Nullable com.obdalio.base.core.Text Title);

  @Nullable
  public com.obdalio.base.core.Text getTitle() {
    return mTitle;
  }

  @NonNull
  public static FragmentAmendOrderOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAmendOrderOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<FragmentAmendOrderOnboardingBinding>inflateInternal(inflater, R.layout.fragment_amend_order_onboarding, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAmendOrderOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAmendOrderOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<FragmentAmendOrderOnboardingBinding>inflateInternal(inflater, R.layout.fragment_amend_order_onboarding, null, false, component);
  }

  @NonNull
  public static FragmentAmendOrderOnboardingBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAmendOrderOnboardingBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view under this layout id and casts it to this type.
    return (FragmentAmendOrderOnboardingBinding)bind(component, view, R.layout.fragment_amend_order_onboarding);
  }
}
