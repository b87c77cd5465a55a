/*
 * Gives access to the logo image and disclaimer text views of item_order_nix_disclaimer and to the
 * NixViewModel bound to them. Instances come from the static inflate or bind methods. Each of
 * these reaches ViewDataBinding with this layout's id and a binding component, which is
 * DataBindingUtil's default when none is passed. The subclass reacts to setViewModel by scheduling
 * a rebind.
 */
package com.obdalio.feature.orders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.obdalio.feature.orders.R;

/**
 * Base binding for item_order_nix_disclaimer, the NIX18 disclaimer with a link to its explanation.
 */
public abstract class ItemOrderNixDisclaimerBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Stored by the subclass's setViewModel; it stays null until one is set.
   */
  @Bindable
  protected com.obdalio.feature.orders.details.sections.disclaimer.nix.NixViewModel mViewModel;

  @NonNull
  public final android.widget.ImageView ivNixLogo;
  @NonNull
  public final android.widget.TextView tvNixDisclaimer;

  /**
   * Receives the logo and text views in binding slots 1 and 2 from the subclass, with 0 observed
   * fields.
   */
  protected ItemOrderNixDisclaimerBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView ivNixLogo
      , android.widget.TextView tvNixDisclaimer
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNixLogo = ivNixLogo;
    this.tvNixDisclaimer = tvNixDisclaimer;
  }

  /**
   * The implementation below also calls notifyPropertyChanged for BR.viewModel.
   */
  public abstract void setViewModel(@Nullable com.obdalio.feature.orders.details.sections.disclaimer.nix.NixViewModel ViewModel);

  @Nullable
  public com.obdalio.feature.orders.details.sections.disclaimer.nix.NixViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root may be null and serves only for layout parameters.
   */
  @NonNull
  public static ItemOrderNixDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderNixDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ItemOrderNixDisclaimerBinding>inflateInternal(inflater, R.layout.item_order_nix_disclaimer, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderNixDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates a detached view using the given component.
   */
  @NonNull
  @Deprecated
  public static ItemOrderNixDisclaimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ItemOrderNixDisclaimerBinding>inflateInternal(inflater, R.layout.item_order_nix_disclaimer, null, false, component);
  }

  @NonNull
  public static ItemOrderNixDisclaimerBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds to a view already inflated from item_order_nix_disclaimer.
   */
  @NonNull
  @Deprecated
  public static ItemOrderNixDisclaimerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemOrderNixDisclaimerBinding)bind(component, view, R.layout.item_order_nix_disclaimer);
  }
}
