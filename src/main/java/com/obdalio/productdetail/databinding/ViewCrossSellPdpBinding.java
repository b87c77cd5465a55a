/*
 * Abstract binding for the view_cross_sell_pdp layout, holding its container, list and header
 * views along with a bindable CrossSellViewModel. The inflate and bind overloads without a
 * component pass DataBindingUtil's default component to the deprecated overloads, which go through
 * ViewDataBinding with this layout id and cast the result. setViewModel is left to the subclass.
 */
package com.obdalio.productdetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdalio.productdetail.R;
import com.obdalio.productdetail.crosssell.CrossSellViewModel;

public abstract class ViewCrossSellPdpBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCrossSellContainer;

  @NonNull
  public final RecyclerView rvCrossSell;

  @NonNull
  public final TextView tvCrossSell;

  /**
   * Written by the subclass in setViewModel and returned as is by getViewModel, so it may be null.
   */
  @Bindable
  protected CrossSellViewModel mViewModel;

  /**
   * The subclass passes in the views it has resolved from the layout and its observed-field count.
   */
  protected ViewCrossSellPdpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCrossSellContainer, RecyclerView rvCrossSell, TextView tvCrossSell) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCrossSellContainer = clCrossSellContainer;
    this.rvCrossSell = rvCrossSell;
    this.tvCrossSell = tvCrossSell;
  }

  public abstract void setViewModel(@Nullable CrossSellViewModel viewModel);

  @Nullable
  public CrossSellViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewCrossSellPdpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root and attachToRoot are passed on unchanged, so attaching follows the usual
    // LayoutInflater rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCrossSellPdpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewCrossSellPdpBinding>inflateInternal(inflater, R.layout.view_cross_sell_pdp, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCrossSellPdpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCrossSellPdpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller is responsible for placing the
    // root view.
    return ViewDataBinding.<ViewCrossSellPdpBinding>inflateInternal(inflater, R.layout.view_cross_sell_pdp, null, false, component);
  }

  @NonNull
  public static ViewCrossSellPdpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCrossSellPdpBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view using the view_cross_sell_pdp layout id and casts the result.
    return (ViewCrossSellPdpBinding)bind(component, view, R.layout.view_cross_sell_pdp);
  }
}
