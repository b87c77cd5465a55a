/*
 * Abstract data binding for the listitem_compose layout, whose only bound view is a ComposeView
 * exposed as composeView. The static inflate and bind overloads fill in the default binding
 * component. They then funnel into ViewDataBinding.inflateInternal or bind with
 * R.layout.listitem_compose, which create the binding for that layout.
 */
package com.obdalio.uicompose.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdalio.uicompose.R;

/**
 * Base binding for listitem_compose: a list row that is one ComposeView.
 */
public abstract class ListitemComposeBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView composeView;

  protected ListitemComposeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView composeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
  }

  @NonNull
  public static ListitemComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListitemComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the row is added to root. With false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ListitemComposeBinding>inflateInternal(inflater, R.layout.listitem_compose, root, attachToRoot, component);
  }

  @NonNull
  public static ListitemComposeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListitemComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and false are passed, so the row is inflated without a parent's layout parameters
    // and is not attached anywhere.
    return ViewDataBinding.<ListitemComposeBinding>inflateInternal(inflater, R.layout.listitem_compose, null, false, component);
  }

  public static ListitemComposeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListitemComposeBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from the listitem_compose layout.
    return (ListitemComposeBinding)bind(component, view, R.layout.listitem_compose);
  }
}
