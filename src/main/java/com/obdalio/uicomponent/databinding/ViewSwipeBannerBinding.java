/*
 * Declares the typed binding for the view_swipe_banner layout and the static ways to get one,
 * either by inflating a new view or by binding an existing one. Each overload without a component
 * passes DataBindingUtil's default component to the overload that takes one, which inflates
 * R.layout.view_swipe_banner through the ViewDataBinding helper. The isVisible value is stored in
 * a field here, but its setter is abstract, so the concrete binding can mark it dirty and schedule
 * a rebind.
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
 * Base binding for view_swipe_banner: the tip that products can be swiped to add them; shown while isVisible is true.
 * ViewSwipeBannerBindingImpl supplies the setters.
 */
public abstract class ViewSwipeBannerBinding extends ViewDataBinding {
  /**
   * Null until setIsVisible is first called, so getIsVisible returns null before then.
   */
  @Bindable
  protected java.lang.Boolean mIsVisible;

  protected ViewSwipeBannerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setIsVisible(@Nullable java.lang.Boolean isVisible);

  @Nullable
  public java.lang.Boolean getIsVisible() {
    return mIsVisible;
  }

  @NonNull
  public static ViewSwipeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the view comes back
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSwipeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewSwipeBannerBinding>inflateInternal(inflater, R.layout.view_swipe_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSwipeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSwipeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the banner is inflated without a container's layout parameters.
    return ViewDataBinding.<ViewSwipeBannerBinding>inflateInternal(inflater, R.layout.view_swipe_banner, null, false, component);
  }

  public static ViewSwipeBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSwipeBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns the base ViewDataBinding type, and the cast narrows it to this layout's
    // binding.
    return (ViewSwipeBannerBinding)bind(component, view, R.layout.view_swipe_banner);
  }
}
