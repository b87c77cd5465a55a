/*
 * Typed entry point for view_cp_text_long_pressable, holding its TextView and a
 * CPLongPressableTextViewModel. The static inflate and bind methods go through ViewDataBinding
 * with the default or a supplied component. The concrete subclass for the layout implements
 * setViewModel and fills mViewModel, which getViewModel returns.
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

public abstract class ViewCpTextLongPressableBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView textView;

  @Bindable
  protected com.obdalio.contentpage.views.viewmodels.CPLongPressableTextViewModel mViewModel;

  /**
   * textView arrives already resolved from the mapped views; _localFieldCount tells the base class
   * how many observable fields the subclass tracks.
   */
  protected ViewCpTextLongPressableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  public abstract void setViewModel(@Nullable com.obdalio.contentpage.views.viewmodels.CPLongPressableTextViewModel viewModel);

  @Nullable
  public com.obdalio.contentpage.views.viewmodels.CPLongPressableTextViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewCpTextLongPressableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, root only supplies layout parameters
    // and the caller adds the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCpTextLongPressableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewCpTextLongPressableBinding>inflateInternal(inflater, R.layout.view_cp_text_long_pressable, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCpTextLongPressableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCpTextLongPressableBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root gets no container layout parameters and is not attached.
    return ViewDataBinding.<ViewCpTextLongPressableBinding>inflateInternal(inflater, R.layout.view_cp_text_long_pressable, null, false, component);
  }

  @NonNull
  public static ViewCpTextLongPressableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCpTextLongPressableBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from view_cp_text_long_pressable; the layout id
    // tells the base class which binding to build.
    return (ViewCpTextLongPressableBinding)bind(component, view, R.layout.view_cp_text_long_pressable);
  }
}
