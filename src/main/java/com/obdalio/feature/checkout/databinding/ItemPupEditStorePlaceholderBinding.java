/*
 * Typed base for the item_pup_edit_store_placeholder layout: it holds the layout's views as public
 * fields and a bindable BaseViewModel. Its static inflate and bind helpers give the layout id to
 * ViewDataBinding, which returns the concrete binding. The overloads without a component argument
 * use DataBindingUtil's default component.
 */
package com.obdalio.feature.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.obdalio.base.core.BaseViewModel;
import com.obdalio.feature.checkout.R;

public abstract class ItemPupEditStorePlaceholderBinding extends ViewDataBinding {
  /**
   * Most views here are typed as plain View, so text or button methods need a cast by the caller.
   */
  public final View chooseBt;

  public final View distanceTv;

  /**
   * Filled from slot 0, the layout root, by ItemPupEditStorePlaceholderBindingImpl.
   */
  public final ShimmerFrameLayout shimmerViewContainer;

  public final View storeAddressTv;

  public final View storeCityTv;

  public final View storeNameTv;

  public final View storeOrPupTv;

  /**
   * The implementation only stores this value, without any notification or rebind.
   */
  @Bindable
  protected BaseViewModel mViewModel;

  protected ItemPupEditStorePlaceholderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View chooseBt, View distanceTv, ShimmerFrameLayout shimmerViewContainer,
      View storeAddressTv, View storeCityTv, View storeNameTv, View storeOrPupTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseBt = chooseBt;
    this.distanceTv = distanceTv;
    this.shimmerViewContainer = shimmerViewContainer;
    this.storeAddressTv = storeAddressTv;
    this.storeCityTv = storeCityTv;
    this.storeNameTv = storeNameTv;
    this.storeOrPupTv = storeOrPupTv;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemPupEditStorePlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: when it is true, the new view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPupEditStorePlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPupEditStorePlaceholderBinding>inflateInternal(inflater, R.layout.item_pup_edit_store_placeholder, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPupEditStorePlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPupEditStorePlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the new view is not attached anywhere.
    return ViewDataBinding.<ItemPupEditStorePlaceholderBinding>inflateInternal(inflater, R.layout.item_pup_edit_store_placeholder, null, false, component);
  }

  /**
   * Binds to a view that has already been inflated instead of inflating a new one.
   */
  public static ItemPupEditStorePlaceholderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPupEditStorePlaceholderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemPupEditStorePlaceholderBinding)bind(component, view, R.layout.item_pup_edit_store_placeholder);
  }
}
