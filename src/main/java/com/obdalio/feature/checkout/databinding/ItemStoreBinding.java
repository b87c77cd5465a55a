/*
 * Declares the views and factories for a binding of the item_store layout. The constructor stores
 * a choose button and five text views passed in by a concrete subclass. mViewModel holds the
 * StoreItemViewModel that the subclass assigns through setViewModel. Each inflate and bind
 * overload resolves to ViewDataBinding with R.layout.item_store, and the short forms fill in
 * DataBindingUtil's default component.
 */
package com.obdalio.feature.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.obdalio.feature.checkout.R;
import com.obdalio.feature.checkout.timeslotselection.StoreItemViewModel;

public abstract class ItemStoreBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton chooseBt;

  @NonNull
  public final TextView distanceTv;

  @NonNull
  public final TextView storeAddressTv;

  @NonNull
  public final TextView storeCityTv;

  @NonNull
  public final TextView storeNameTv;

  @NonNull
  public final TextView storeOrPupTv;

  @Bindable
  protected StoreItemViewModel mViewModel;

  /**
   * The views are stored by parameter position, so a subclass must pass them in exactly this
   * order. _localFieldCount sizes the observable slots the subclass will use.
   */
  protected ItemStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton chooseBt, TextView distanceTv, TextView storeAddressTv, TextView storeCityTv,
      TextView storeNameTv, TextView storeOrPupTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseBt = chooseBt;
    this.distanceTv = distanceTv;
    this.storeAddressTv = storeAddressTv;
    this.storeCityTv = storeCityTv;
    this.storeNameTv = storeNameTv;
    this.storeOrPupTv = storeOrPupTv;
  }

  public abstract void setViewModel(@Nullable StoreItemViewModel viewModel);

  @Nullable
  public StoreItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemStoreBinding>inflateInternal(inflater, R.layout.item_store, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, so the caller must add the returned root to a
   * container.
   */
  @NonNull
  public static ItemStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemStoreBinding>inflateInternal(inflater, R.layout.item_store, null, false, component);
  }

  /**
   * Binds a view that is already inflated; the cast presumes the view came from item_store.
   */
  public static ItemStoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStoreBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemStoreBinding)bind(component, view, R.layout.item_store);
  }
}
