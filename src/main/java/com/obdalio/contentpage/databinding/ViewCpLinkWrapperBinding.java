/*
 * Typed entry point for the view_cp_link_wrapper layout, holding its RecyclerView and a
 * CPButtonListWrapperViewModel. The static inflate and bind methods create or attach a binding
 * through ViewDataBinding, using the default or a given component. The concrete subclass for the
 * layout receives the RecyclerView and implements setViewModel, which fills the field that
 * getViewModel returns.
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

public abstract class ViewCpLinkWrapperBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvLinks;

  @Bindable
  protected com.obdalio.contentpage.views.lists.button.CPButtonListWrapperViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks; rvLinks
   * arrives already resolved from the mapped views.
   */
  protected ViewCpLinkWrapperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rvLinks) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvLinks = rvLinks;
  }

  public abstract void setViewModel(@Nullable com.obdalio.contentpage.views.lists.button.CPButtonListWrapperViewModel viewModel);

  @Nullable
  public com.obdalio.contentpage.views.lists.button.CPButtonListWrapperViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewCpLinkWrapperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent. With attachToRoot false, root only supplies layout
    // parameters and the caller adds the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCpLinkWrapperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewCpLinkWrapperBinding>inflateInternal(inflater, R.layout.view_cp_link_wrapper, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCpLinkWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCpLinkWrapperBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout parameters from a container and is
    // not attached anywhere.
    return ViewDataBinding.<ViewCpLinkWrapperBinding>inflateInternal(inflater, R.layout.view_cp_link_wrapper, null, false, component);
  }

  @NonNull
  public static ViewCpLinkWrapperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCpLinkWrapperBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from view_cp_link_wrapper; the layout id tells
    // the base class which binding to build.
    return (ViewCpLinkWrapperBinding)bind(component, view, R.layout.view_cp_link_wrapper);
  }
}
