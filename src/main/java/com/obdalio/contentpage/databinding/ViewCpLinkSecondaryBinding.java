/*
 * Declares the button view and CPLinkViewModel slot of the secondary link layout, together with
 * static factories for R.layout.view_cp_link_secondary. Inflating routes through inflateInternal,
 * and binding an existing view goes through the base bind. The overloads that lack a component
 * fill in DataBindingUtil.getDefaultComponent().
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

public abstract class ViewCpLinkSecondaryBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor; the subclass gives it the link label and click handler.
   */
  @NonNull
  public final com.google.android.material.button.MaterialButton linkButton;

  /**
   * Null until setViewModel in the subclass stores a view model.
   */
  @Bindable
  protected com.obdalio.contentpage.views.viewmodels.CPLinkViewModel mViewModel;

  /**
   * The subclass passes the button resolved by mapBindings and 0 local fields.
   */
  protected ViewCpLinkSecondaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.button.MaterialButton linkButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linkButton = linkButton;
  }

  public abstract void setViewModel(@Nullable com.obdalio.contentpage.views.viewmodels.CPLinkViewModel viewModel);

  @Nullable
  public com.obdalio.contentpage.views.viewmodels.CPLinkViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * root receives the layout only when attachToRoot is true; otherwise it just provides layout
   * parameters.
   */
  @NonNull
  public static ViewCpLinkSecondaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCpLinkSecondaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewCpLinkSecondaryBinding>inflateInternal(inflater, R.layout.view_cp_link_secondary, root, attachToRoot, component);
  }

  /**
   * Parentless variant that never attaches.
   */
  @NonNull
  public static ViewCpLinkSecondaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCpLinkSecondaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewCpLinkSecondaryBinding>inflateInternal(inflater, R.layout.view_cp_link_secondary, null, false, component);
  }

  /**
   * For a view already inflated from view_cp_link_secondary.
   */
  @NonNull
  public static ViewCpLinkSecondaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCpLinkSecondaryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewCpLinkSecondaryBinding)bind(component, view, R.layout.view_cp_link_secondary);
  }
}
