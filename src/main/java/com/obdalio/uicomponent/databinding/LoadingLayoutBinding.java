/*
 * Exposes the loading_layout root container as flLoadingContainer and stores the isLoading flag
 * that the subclass binds to the container's visibility. Static inflate and bind factories all go
 * through ViewDataBinding with R.layout.loading_layout, and the short forms supply
 * DataBindingUtil's default component. setIsLoading is abstract, so writes go through the
 * subclass's dirty-flag logic.
 */
package com.obdalio.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdalio.uicomponent.R;

/**
 * Base binding for loading_layout: a full-size container with a progress indicator, shown while
 * isLoading is true. LoadingLayoutBindingImpl supplies the setter.
 */
public abstract class LoadingLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flLoadingContainer;

  /**
   * Defaults to false until setIsLoading is called; being primitive, it has no null state.
   */
  @Bindable
  protected boolean mIsLoading;

  protected LoadingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flLoadingContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flLoadingContainer = flLoadingContainer;
  }

  public abstract void setIsLoading(boolean isLoading);

  /**
   * Returns the last value passed to setIsLoading, not the container's current visibility, which
   * only catches up after the next bind pass.
   */
  public boolean getIsLoading() {
    return mIsLoading;
  }

  @NonNull
  public static LoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false only uses root for layout
    // parameters.
    return ViewDataBinding.<LoadingLayoutBinding>inflateInternal(inflater, R.layout.loading_layout, root, attachToRoot, component);
  }

  @NonNull
  public static LoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the layout_ attributes on the root are not applied until the
    // caller adds it to a container.
    return ViewDataBinding.<LoadingLayoutBinding>inflateInternal(inflater, R.layout.loading_layout, null, false, component);
  }

  public static LoadingLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoadingLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from loading_layout and casts the result to this type.
    return (LoadingLayoutBinding)bind(component, view, R.layout.loading_layout);
  }
}
