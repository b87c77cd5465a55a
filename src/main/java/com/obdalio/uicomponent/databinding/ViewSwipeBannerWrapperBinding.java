/*
 * Declares the typed binding for view_swipe_banner_wrapper and its static factories. It holds no
 * bindable values, so a caller only inflates or binds the layout and uses the binding's root view.
 * Overloads without a component fill in DataBindingUtil's default component and delegate. The
 * overloads that take a component inflate R.layout.view_swipe_banner_wrapper or bind an existing
 * view through the ViewDataBinding helpers.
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
 * Base binding for view_swipe_banner_wrapper: the swipe tip as a list row.
 * ViewSwipeBannerWrapperBindingImpl maps the views.
 */
public abstract class ViewSwipeBannerWrapperBinding extends ViewDataBinding {
  /**
   * The local field count is passed on unchanged, and the concrete binding passes zero.
   */
  protected ViewSwipeBannerWrapperBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewSwipeBannerWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSwipeBannerWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot work as in LayoutInflater: with false, root only provides layout
    // parameters.
    return ViewDataBinding.<ViewSwipeBannerWrapperBinding>inflateInternal(inflater, R.layout.view_swipe_banner_wrapper, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSwipeBannerWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSwipeBannerWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewSwipeBannerWrapperBinding>inflateInternal(inflater, R.layout.view_swipe_banner_wrapper, null, false, component);
  }

  public static ViewSwipeBannerWrapperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSwipeBannerWrapperBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's ViewDataBinding result to this layout's binding type.
    return (ViewSwipeBannerWrapperBinding)bind(component, view, R.layout.view_swipe_banner_wrapper);
  }
}
