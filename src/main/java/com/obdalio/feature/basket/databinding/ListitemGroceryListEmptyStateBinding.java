/*
 * Exposes typed references to the views of the empty grocery list layout: the finish button, a
 * guideline, a Lottie animation, the tip rows and the main and sub empty-state texts. It also
 * holds a nullable EmptyBasketCellViewModel. The static inflate and bind overloads all go through
 * the data binding library with the listitem_grocery_list_empty_state layout, using the default
 * binding component when none is passed. The constructor only stores views the subclass has
 * already located. setViewModel is left to that subclass, which wires the finish button's click to
 * the view model.
 */
package com.obdalio.feature.basket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.obdalio.feature.basket.R;
import com.obdalio.feature.basket.instorebasket.EmptyBasketCellViewModel;

public abstract class ListitemGroceryListEmptyStateBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnFinished;

  @NonNull
  public final Guideline guidelineStartMargin;

  @NonNull
  public final LottieAnimationView lavStoreBasket;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView tip2;

  @NonNull
  public final RelativeLayout tipFirstLine;

  @NonNull
  public final TextView tvEmptyStateMain;

  @NonNull
  public final TextView tvEmptyStateSub;

  @Bindable
  protected EmptyBasketCellViewModel mViewModel;

  /**
   * Views arrive already cast from the subclass's lookup array. Each is stored once in a final
   * field, so the references stay fixed for the life of the binding.
   */
  protected ListitemGroceryListEmptyStateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnFinished, Guideline guidelineStartMargin,
      LottieAnimationView lavStoreBasket, TextView tip, TextView tip2, RelativeLayout tipFirstLine,
      TextView tvEmptyStateMain, TextView tvEmptyStateSub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFinished = btnFinished;
    this.guidelineStartMargin = guidelineStartMargin;
    this.lavStoreBasket = lavStoreBasket;
    this.tip = tip;
    this.tip2 = tip2;
    this.tipFirstLine = tipFirstLine;
    this.tvEmptyStateMain = tvEmptyStateMain;
    this.tvEmptyStateSub = tvEmptyStateSub;
  }

  /**
   * Abstract so the implementation can raise its dirty bit and request a rebind while storing the
   * value. getViewModel returns whatever was last stored, possibly null.
   */
  public abstract void setViewModel(@Nullable EmptyBasketCellViewModel viewModel);

  @Nullable
  public EmptyBasketCellViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ListitemGroceryListEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Follows LayoutInflater rules: attachToRoot true adds the row to root at once, false only
    // borrows root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListitemGroceryListEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties the inflated views to this binding type.
    return ViewDataBinding.<ListitemGroceryListEmptyStateBinding>inflateInternal(inflater, R.layout.listitem_grocery_list_empty_state, root, attachToRoot, component);
  }

  @NonNull
  public static ListitemGroceryListEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListitemGroceryListEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no parent layout parameters are applied.
    return ViewDataBinding.<ListitemGroceryListEmptyStateBinding>inflateInternal(inflater, R.layout.listitem_grocery_list_empty_state, null, false, component);
  }

  public static ListitemGroceryListEmptyStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListitemGroceryListEmptyStateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that already exists and casts the binding looked up for this layout id.
    return (ListitemGroceryListEmptyStateBinding)bind(component, view, R.layout.listitem_grocery_list_empty_state);
  }
}
