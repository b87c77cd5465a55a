/*
 * Declares the typed binding for fragment_select_order, which exposes the llSelectOrders container
 * and has no bindable variables. The static inflate and bind methods create the binding from the
 * layout or attach it to an inflated view. The shorter overloads pass the default component from
 * DataBindingUtil on to the deprecated ones, which do the work.
 */
package com.obdalio.feature.basket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdalio.feature.basket.R;

/**
 * Bottom sheet listing the open orders; one row per order is added to llSelectOrders.
 */
public abstract class FragmentSelectOrderBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout llSelectOrders;

  /**
   * The container arrives from a subclass constructor already located, and it stays fixed.
   */
  protected FragmentSelectOrderBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout llSelectOrders) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llSelectOrders = llSelectOrders;
  }

  @NonNull
  public static FragmentSelectOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and the view is added to root only when attachToRoot is
    // true.
    return ViewDataBinding.<FragmentSelectOrderBinding>inflateInternal(inflater, R.layout.fragment_select_order, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<FragmentSelectOrderBinding>inflateInternal(inflater, R.layout.fragment_select_order, null, false, component);
  }

  public static FragmentSelectOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view under fragment_select_order and casts it to this type.
    return (FragmentSelectOrderBinding)bind(component, view, R.layout.fragment_select_order);
  }
}
