/*
 * Declares the typed view holder for the listitem_in_store layout: four public view references,
 * the bound InStoreItemViewModel, and static factories that inflate that layout or attach to an
 * existing view of it. Every factory funnels into ViewDataBinding.inflateInternal or bind with the
 * same layout id and casts the result to this type. setViewModel is abstract so the subclass can
 * mark its dirty state and schedule a rebind, while getViewModel returns the stored field
 * unchanged.
 */
package com.obdalio.feature.basket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdalio.feature.basket.R;
import com.obdalio.feature.basket.instorebasket.InStoreItemViewModel;

public abstract class ListitemInStoreBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final AppCompatTextView tvItemCount;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Written by the subclass's setViewModel and stays null until a view model is set.
   */
  @Bindable
  protected InStoreItemViewModel mViewModel;

  protected ListitemInStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivProduct, ImageView ivSelected, AppCompatTextView tvItemCount,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivProduct = ivProduct;
    this.ivSelected = ivSelected;
    this.tvItemCount = tvItemCount;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable InStoreItemViewModel viewModel);

  @Nullable
  public InStoreItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Default-component form; with attachToParent false the parent only supplies layout params and
   * the caller adds the root itself.
   */
  @NonNull
  public static ListitemInStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListitemInStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ListitemInStoreBinding>inflateInternal(inflater, R.layout.listitem_in_store, parent, attachToParent, component);
  }

  @NonNull
  public static ListitemInStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is passed and nothing is attached, so the root is inflated detached with no parent
   * layout params.
   */
  @NonNull
  @Deprecated
  public static ListitemInStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListitemInStoreBinding>inflateInternal(inflater, R.layout.listitem_in_store, null, false, component);
  }

  public static ListitemInStoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The base bind looks the binding up by this layout's id, and the result is cast to this type.
   */
  @Deprecated
  public static ListitemInStoreBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListitemInStoreBinding)bind(component, view, R.layout.listitem_in_store);
  }
}
