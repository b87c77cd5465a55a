/*
 * Binds the view_information_bar layout to a close icon, a message TextView and a title TextView,
 * plus one bindable InformationBarViewModel. A subclass implements setViewModel to store the model
 * and apply it to these views. The getter returns the stored model as is, possibly null. The
 * static inflate and bind methods give ViewDataBinding this layout's resource id, and the
 * non-deprecated overloads use DataBindingUtil's default component.
 */
package com.obdalio.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdalio.uicomponent.R;
import com.obdalio.uicomponent.views.alertbar.InformationBarViewModel;

public abstract class ViewInformationBarBinding extends ViewDataBinding {
  /**
   * These views are final and taken from the inflated layout, so callers can reach them directly
   * alongside the bound values.
   */
  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * The model shown by the bar. Null is accepted through the setter.
   */
  @Bindable
  protected InformationBarViewModel mViewModel;

  /**
   * Subclasses pass in the three views already found in the layout, plus the count of observable
   * fields to track.
   */
  protected ViewInformationBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivClose, TextView tvMessage, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable InformationBarViewModel viewModel);

  @Nullable
  public InformationBarViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewInformationBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewInformationBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters and the bar is not added to
    // it.
    return ViewDataBinding.<ViewInformationBarBinding>inflateInternal(inflater, R.layout.view_information_bar, root, attachToRoot, component);
  }

  @NonNull
  public static ViewInformationBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewInformationBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The bar is returned without a parent.
    return ViewDataBinding.<ViewInformationBarBinding>inflateInternal(inflater, R.layout.view_information_bar, null, false, component);
  }

  @NonNull
  public static ViewInformationBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewInformationBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from view_information_bar.
    return (ViewInformationBarBinding)bind(component, view, R.layout.view_information_bar);
  }
}
