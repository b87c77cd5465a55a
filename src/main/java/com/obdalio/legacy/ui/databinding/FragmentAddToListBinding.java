/*
 * Gives typed access to the product RecyclerView and the add-products button of the add-to-list
 * fragment layout, and holds its OrderAftersalesViewModel under the variable name vm. Static
 * inflate methods build a view tree from R.layout.fragment_add_to_list, and bind attaches to a
 * view already inflated from it. Each short form passes DataBindingUtil's default component to a
 * longer overload. A concrete subclass supplies setVm.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.eldevex.jumboclient.mvvm.order.aftersales.OrderAftersalesViewModel;
import com.google.android.material.button.MaterialButton;
import com.obdalio.legacy.ui.R;

/**
 * Abstract data binding base for R.layout.fragment_add_to_list: the product grid and the add
 * button, with the bindable aftersales view model.
 */
public abstract class FragmentAddToListBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btAddProductsToList;

  @NonNull
  public final RecyclerView rvProducts;

  /**
   * Stays null until setVm runs; getVm returns it unchanged.
   */
  @Bindable
  protected OrderAftersalesViewModel mVm;

  protected FragmentAddToListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btAddProductsToList, RecyclerView rvProducts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btAddProductsToList = btAddProductsToList;
    this.rvProducts = rvProducts;
  }

  /**
   * Left abstract so the subclass decides what setting the variable triggers.
   */
  public abstract void setVm(@Nullable OrderAftersalesViewModel vm);

  @Nullable
  public OrderAftersalesViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentAddToListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root with attachToRoot false gives a detached tree that the caller must add itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddToListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the binding class the library creates for this view tree.
    return ViewDataBinding.<FragmentAddToListBinding>inflateInternal(inflater, R.layout.fragment_add_to_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddToListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddToListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so layout parameters from a container are not applied.
    return ViewDataBinding.<FragmentAddToListBinding>inflateInternal(inflater, R.layout.fragment_add_to_list, null, false, component);
  }

  public static FragmentAddToListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddToListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from R.layout.fragment_add_to_list for the library to return a binding of
    // this type.
    return (FragmentAddToListBinding)bind(component, view, R.layout.fragment_add_to_list);
  }
}
