/*
 * Typed entry point for the activity_unavailable_products layout. The inflate overloads build a
 * new view tree, and the bind overloads attach to a view already inflated from that layout. Every
 * overload resolves through ViewDataBinding against that one layout id. Overloads without a
 * component argument pass DataBindingUtil's default component. The class declares no view fields
 * or variables, so callers get only the base binding.
 */
package com.obdalio.feature.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdalio.feature.checkout.R;

public abstract class ActivityUnavailableProductsBinding extends ViewDataBinding {
  @NonNull
  public static ActivityUnavailableProductsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates to the component-taking overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUnavailableProductsBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUnavailableProductsBinding>inflateInternal(inflater, R.layout.activity_unavailable_products, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUnavailableProductsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUnavailableProductsBinding inflate(LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view itself.
    return ViewDataBinding.<ActivityUnavailableProductsBinding>inflateInternal(inflater, R.layout.activity_unavailable_products, null, false, component);
  }

  public static ActivityUnavailableProductsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUnavailableProductsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base bind result, which is looked up for this layout id.
    return (ActivityUnavailableProductsBinding)bind(component, view, R.layout.activity_unavailable_products);
  }

  protected ActivityUnavailableProductsBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
