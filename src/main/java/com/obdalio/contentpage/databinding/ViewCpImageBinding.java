/*
 * Exposes the image view of the content-page image layout, its CPImageViewModel slot, and static
 * factories that inflate R.layout.view_cp_image or bind an existing view of it. Each overload
 * without a component argument forwards DataBindingUtil.getDefaultComponent() to its deprecated
 * counterpart, which does the work.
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

public abstract class ViewCpImageBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivAem;

  /**
   * Null until the subclass's setViewModel assigns it; getViewModel returns it unchanged.
   */
  @Bindable
  protected com.obdalio.contentpage.views.viewmodels.CPImageViewModel mViewModel;

  /**
   * The subclass passes the image view it found through mapBindings and a local field count of 0.
   */
  protected ViewCpImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivAem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAem = ivAem;
  }

  public abstract void setViewModel(@Nullable com.obdalio.contentpage.views.viewmodels.CPImageViewModel viewModel);

  @Nullable
  public com.obdalio.contentpage.views.viewmodels.CPImageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewCpImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCpImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null when attachToRoot is false, and the layout is then built without a parent.
    return ViewDataBinding.<ViewCpImageBinding>inflateInternal(inflater, R.layout.view_cp_image, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCpImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCpImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching, so the caller places the returned root itself.
    return ViewDataBinding.<ViewCpImageBinding>inflateInternal(inflater, R.layout.view_cp_image, null, false, component);
  }

  @NonNull
  public static ViewCpImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCpImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from view_cp_image.
    return (ViewCpImageBinding)bind(component, view, R.layout.view_cp_image);
  }
}
