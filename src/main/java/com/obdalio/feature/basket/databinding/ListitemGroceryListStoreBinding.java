/*
 * Gives typed access to the views of the listitem_grocery_list_store layout and holds the
 * StoreItemViewModel bound to them. Every inflate and bind factory ends in a ViewDataBinding call
 * with that layout id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). View fields are fixed in the constructor. The view model
 * is swapped only through the abstract setViewModel, and the concrete subclass decides how the
 * views refresh.
 */
package com.obdalio.feature.basket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.obdalio.feature.basket.R;
import com.obdalio.feature.basket.instorebasket.StoreItemViewModel;

public abstract class ListitemGroceryListStoreBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnChooseStore;

  /**
   * The four guidelines only serve as layout anchors; no binding writes anything to them.
   */
  @NonNull
  public final Guideline guidelineBottomMargin;

  @NonNull
  public final Guideline guidelineLeftMargin;

  @NonNull
  public final Guideline guidelineRightMargin;

  @NonNull
  public final Guideline guidelineTopMargin;

  @NonNull
  public final ImageView ivStore;

  @NonNull
  public final TextView tvStoreAddress;

  @NonNull
  public final TextView tvStoreName;

  @Bindable
  protected StoreItemViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable sources the subclass watches; the store subclass
   * passes 0, and the view arguments come from slots of its mapped bindings array.
   */
  protected ListitemGroceryListStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnChooseStore, Guideline guidelineBottomMargin, Guideline guidelineLeftMargin,
      Guideline guidelineRightMargin, Guideline guidelineTopMargin, ImageView ivStore,
      TextView tvStoreAddress, TextView tvStoreName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChooseStore = btnChooseStore;
    this.guidelineBottomMargin = guidelineBottomMargin;
    this.guidelineLeftMargin = guidelineLeftMargin;
    this.guidelineRightMargin = guidelineRightMargin;
    this.guidelineTopMargin = guidelineTopMargin;
    this.ivStore = ivStore;
    this.tvStoreAddress = tvStoreAddress;
    this.tvStoreName = tvStoreName;
  }

  public abstract void setViewModel(@Nullable StoreItemViewModel viewModel);

  @Nullable
  public StoreItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ListitemGroceryListStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot false, the parent only supplies layout params to the inflated
    // root without adding it, as a list item view needs.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListitemGroceryListStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListitemGroceryListStoreBinding>inflateInternal(inflater, R.layout.listitem_grocery_list_store, root, attachToRoot, component);
  }

  @NonNull
  public static ListitemGroceryListStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListitemGroceryListStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return ViewDataBinding.<ListitemGroceryListStoreBinding>inflateInternal(inflater, R.layout.listitem_grocery_list_store, null, false, component);
  }

  @NonNull
  public static ListitemGroceryListStoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListitemGroceryListStoreBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of a listitem_grocery_list_store layout; the cast assumes the binding
    // found for that view is of this type.
    return (ListitemGroceryListStoreBinding)bind(component, view, R.layout.listitem_grocery_list_store);
  }
}
