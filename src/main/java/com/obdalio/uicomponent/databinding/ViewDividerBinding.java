/*
 * Binds the view_divider layout to one bindable DividerViewModel, which the implementing subclass
 * reads to set the divider's margins. The getter returns the last model stored, which may be null.
 * The inflate and bind entry points hand this layout's resource id to ViewDataBinding, and the
 * non-deprecated overloads supply DataBindingUtil's default component.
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
import com.obdalio.uicomponent.views.DividerViewModel;

public abstract class ViewDividerBinding extends ViewDataBinding {
  /**
   * Holds the model whose margins apply to the divider. Null is accepted.
   */
  @Bindable
  protected DividerViewModel mViewModel;

  /**
   * No views are exposed as fields, because the layout's root is the only bound view.
   */
  protected ViewDividerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable DividerViewModel viewModel);

  @Nullable
  public DividerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewDividerBinding>inflateInternal(inflater, R.layout.view_divider, root, attachToRoot, component);
  }

  @NonNull
  public static ViewDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The divider is returned unattached, so the caller adds it to a parent.
    return ViewDataBinding.<ViewDividerBinding>inflateInternal(inflater, R.layout.view_divider, null, false, component);
  }

  @NonNull
  public static ViewDividerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDividerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from view_divider.
    return (ViewDividerBinding)bind(component, view, R.layout.view_divider);
  }
}
