/*
 * Declares the binding for the unavailable-products dialog layout, holding the close button and
 * icon, the product list, the title and subtitle text views, and the bindable dialog view model
 * that a concrete subclass applies through setViewModel. Its static inflate and bind overloads all
 * point at the same layout resource. The overloads without a component fill it in from
 * DataBindingUtil.getDefaultComponent().
 */
package com.obdalio.feature.basket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.obdalio.feature.basket.R;
import com.obdalio.feature.basket.basket.unavailableproductsdialog.UnavailableProductsDialogViewModel;

public abstract class FragmentUnavailableProductsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btClose;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvUnavailableProducts;

  @NonNull
  public final TextView tvUnavailableProductsDialogSubtitle;

  @NonNull
  public final TextView tvUnavailableProductsDialogTitle;

  @Bindable
  protected UnavailableProductsDialogViewModel mViewModel;

  /**
   * Subclasses pass in views they looked up from the inflated tree and the count of observed local
   * fields; the view references are final and set only here.
   */
  protected FragmentUnavailableProductsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btClose, ImageView ivClose,
      RecyclerView rvUnavailableProducts, TextView tvUnavailableProductsDialogSubtitle,
      TextView tvUnavailableProductsDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btClose = btClose;
    this.ivClose = ivClose;
    this.rvUnavailableProducts = rvUnavailableProducts;
    this.tvUnavailableProductsDialogSubtitle = tvUnavailableProductsDialogSubtitle;
    this.tvUnavailableProductsDialogTitle = tvUnavailableProductsDialogTitle;
  }

  public abstract void setViewModel(@Nullable UnavailableProductsDialogViewModel viewModel);

  @Nullable
  public UnavailableProductsDialogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentUnavailableProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with the default component; attachToRoot adds the
    // inflated root to the parent only when true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUnavailableProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUnavailableProductsBinding>inflateInternal(inflater, R.layout.fragment_unavailable_products, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUnavailableProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUnavailableProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<FragmentUnavailableProductsBinding>inflateInternal(inflater, R.layout.fragment_unavailable_products, null, false, component);
  }

  public static FragmentUnavailableProductsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUnavailableProductsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id chooses which binding class is created for the view, and the result is cast to
    // this type.
    return (FragmentUnavailableProductsBinding)bind(component, view, R.layout.fragment_unavailable_products);
  }
}
