/*
 * Typed entry point for view_cp_title, holding its title TextView and a CPTitleViewModel. The
 * static inflate and bind methods create or attach a binding through ViewDataBinding with the
 * default or a supplied component. The concrete subclass for the layout implements setViewModel,
 * which fills mViewModel for getViewModel.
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

public abstract class ViewCpTitleBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvTitle;

  @Bindable
  protected com.obdalio.contentpage.views.viewmodels.CPTitleViewModel mViewModel;

  /**
   * tvTitle arrives already resolved from the mapped views; _localFieldCount is the number of
   * observable fields the subclass tracks.
   */
  protected ViewCpTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable com.obdalio.contentpage.views.viewmodels.CPTitleViewModel viewModel);

  @Nullable
  public com.obdalio.contentpage.views.viewmodels.CPTitleViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewCpTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes attachToRoot through with the default component; when it is false, root only lends
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCpTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewCpTitleBinding>inflateInternal(inflater, R.layout.view_cp_title, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCpTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCpTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so nothing is attached and no container layout parameters are
    // applied.
    return ViewDataBinding.<ViewCpTitleBinding>inflateInternal(inflater, R.layout.view_cp_title, null, false, component);
  }

  @NonNull
  public static ViewCpTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCpTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from view_cp_title; the layout id tells the
    // base class which binding to build.
    return (ViewCpTitleBinding)bind(component, view, R.layout.view_cp_title);
  }
}
