/*
 * Binds the fragment_restricted_product_removal layout, which exposes a single ComposeView, to a
 * RestrictedProductRemovalViewModel. The public inflate and bind methods fill in
 * DataBindingUtil.getDefaultComponent() and delegate to deprecated overloads. Those overloads call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id. The view-model field
 * is readable here, but it can only be set through the abstract setter a subclass implements.
 */
package com.obdalio.agechecker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdalio.agechecker.R;
import com.obdalio.agechecker.RestrictedProductRemovalViewModel;

public abstract class FragmentRestrictedProductRemovalBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView container;

  @Bindable
  protected RestrictedProductRemovalViewModel mViewModel;

  protected FragmentRestrictedProductRemovalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  /**
   * The implementation decides whether setting the view-model triggers a rebind; this class only
   * exposes the stored field.
   */
  public abstract void setViewModel(@Nullable RestrictedProductRemovalViewModel viewModel);

  @Nullable
  public RestrictedProductRemovalViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRestrictedProductRemovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers need not pass one to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRestrictedProductRemovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot pass straight to inflateInternal, which decides whether the
    // inflated view joins the given parent.
    return ViewDataBinding.<FragmentRestrictedProductRemovalBinding>inflateInternal(inflater, R.layout.fragment_restricted_product_removal, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRestrictedProductRemovalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRestrictedProductRemovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the inflated view comes back unattached.
    return ViewDataBinding.<FragmentRestrictedProductRemovalBinding>inflateInternal(inflater, R.layout.fragment_restricted_product_removal, null, false, component);
  }

  @NonNull
  public static FragmentRestrictedProductRemovalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRestrictedProductRemovalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the base ViewDataBinding returned by bind to this class for the layout id given.
    return (FragmentRestrictedProductRemovalBinding)bind(component, view, R.layout.fragment_restricted_product_removal);
  }
}
