/*
 * Declares the typed handle for the sort_menu_footer layout, exposing its cancel button, and
 * routes every inflate and bind overload through ViewDataBinding's shared inflation and binding
 * code. The short overloads supply DataBindingUtil's default component and delegate to the
 * deprecated overloads that take an explicit component. Those pass the layout id so the library
 * can build the concrete subclass, which is then cast back to this type.
 */
package com.obdalio.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.obdalio.uicomponent.R;

public abstract class SortMenuFooterBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton cancelButton;

  /**
   * Receives the cancel button already located by the subclass; _localFieldCount is handed
   * straight to ViewDataBinding.
   */
  protected SortMenuFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton cancelButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
  }

  @NonNull
  public static SortMenuFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SortMenuFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root, but the returned binding still wraps
    // the inflated footer, not root.
    return ViewDataBinding.<SortMenuFooterBinding>inflateInternal(inflater, R.layout.sort_menu_footer, root, attachToRoot, component);
  }

  @NonNull
  public static SortMenuFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SortMenuFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SortMenuFooterBinding>inflateInternal(inflater, R.layout.sort_menu_footer, null, false, component);
  }

  @NonNull
  public static SortMenuFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SortMenuFooterBinding bind(@NonNull View view, @Nullable Object component) {
    return (SortMenuFooterBinding)bind(component, view, R.layout.sort_menu_footer);
  }
}
