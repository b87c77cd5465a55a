/*
 * Typed binding for the restricted product removal fragment layout, pairing its product
 * RecyclerView with a RestrictedProductRemovalViewModel. The list view is set once through the
 * constructor. The view model is held in a protected field that subclasses fill in setViewModel.
 * Every inflate and bind overload passes R.layout.fragment_restricted_product_removal to
 * ViewDataBinding, the shorter ones after fetching DataBindingUtil's default component.
 */
package com.obdalio.feature.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.obdalio.feature.checkout.R;

/**
 * Base binding for fragment_restricted_product_removal, the list of age-restricted products to remove.
 */
public abstract class FragmentRestrictedProductRemovalBinding extends androidx.databinding.ViewDataBinding {
  @Bindable
  protected com.obdalio.feature.checkout.agechecker.RestrictedProductRemovalViewModel mViewModel;

  /**
   * Final and non-null, so an adapter and layout manager can be set on it right after inflation.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvProductList;

  protected FragmentRestrictedProductRemovalBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.recyclerview.widget.RecyclerView rvProductList
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvProductList = rvProductList;
  }

  public abstract void setViewModel(@Nullable com.obdalio.feature.checkout.agechecker.RestrictedProductRemovalViewModel ViewModel);

  @Nullable
  public com.obdalio.feature.checkout.agechecker.RestrictedProductRemovalViewModel getViewModel() {
    // Null before the first setViewModel call.
    return mViewModel;
  }

  @NonNull
  public static FragmentRestrictedProductRemovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take an explicit component; the non-deprecated ones forward here with
   * the default one.
   */
  @NonNull
  @Deprecated
  public static FragmentRestrictedProductRemovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout params and the returned root view is not
    // added to it.
    return androidx.databinding.ViewDataBinding.<FragmentRestrictedProductRemovalBinding>inflateInternal(inflater, R.layout.fragment_restricted_product_removal, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRestrictedProductRemovalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRestrictedProductRemovalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<FragmentRestrictedProductRemovalBinding>inflateInternal(inflater, R.layout.fragment_restricted_product_removal, null, false, component);
  }

  @NonNull
  public static FragmentRestrictedProductRemovalBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component, so callers without one share the app-wide setting.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRestrictedProductRemovalBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRestrictedProductRemovalBinding)bind(component, view, R.layout.fragment_restricted_product_removal);
  }
}
