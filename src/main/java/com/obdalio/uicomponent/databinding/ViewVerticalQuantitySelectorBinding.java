/*
 * Declares the typed binding for the vertical quantity selector layout. It exposes the two circle
 * buttons and the quantity text view from that layout, and it holds the bound view model. Every
 * static inflate and bind method resolves through R.layout.view_vertical_quantity_selector. The
 * overloads without a component pass DataBindingUtil's default component. The concrete subclass
 * supplies setViewModel, which stores the model and schedules a rebind.
 */
package com.obdalio.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdalio.uicomponent.R;
import com.obdalio.uicomponent.views.quantityselector.QuantitySelectorViewModel;
import com.obdalio.uicomponent.views.quantityselector.verticalquantityselector.CircleQuantitySelectorButton;

public abstract class ViewVerticalQuantitySelectorBinding extends ViewDataBinding {
  @NonNull
  public final CircleQuantitySelectorButton cvDecrease;

  @NonNull
  public final CircleQuantitySelectorButton cvIncrease;

  @NonNull
  public final TextView tvQuantity;

  @Bindable
  protected QuantitySelectorViewModel mViewModel;

  /**
   * The views arrive already resolved from the inflated layout, and the final fields keep each
   * binding tied to one view tree.
   */
  protected ViewVerticalQuantitySelectorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleQuantitySelectorButton cvDecrease,
      CircleQuantitySelectorButton cvIncrease, TextView tvQuantity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvDecrease = cvDecrease;
    this.cvIncrease = cvIncrease;
    this.tvQuantity = tvQuantity;
  }

  public abstract void setViewModel(@Nullable QuantitySelectorViewModel viewModel);

  @Nullable
  public QuantitySelectorViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewVerticalQuantitySelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewVerticalQuantitySelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @NonNull Object component) {
    // When attachToRoot is true, the inflated layout is added to root, and the binding for it is
    // returned.
    return ViewDataBinding.<ViewVerticalQuantitySelectorBinding>inflateInternal(inflater, R.layout.view_vertical_quantity_selector, root, attachToRoot, component);
  }

  @NonNull
  public static ViewVerticalQuantitySelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewVerticalQuantitySelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and the result is not attached, so the caller must add the root view to a
    // parent itself.
    return ViewDataBinding.<ViewVerticalQuantitySelectorBinding>inflateInternal(inflater, R.layout.view_vertical_quantity_selector, null, false, component);
  }

  public static ViewVerticalQuantitySelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewVerticalQuantitySelectorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that already exists instead of inflating one, then casts the base class result
    // to this type.
    return (ViewVerticalQuantitySelectorBinding)bind(component, view, R.layout.view_vertical_quantity_selector);
  }
}
