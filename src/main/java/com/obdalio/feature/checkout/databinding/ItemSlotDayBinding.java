/*
 * Declares the views and factory methods for a binding of the item_slot_day layout. The
 * constructor receives eleven views that were already located and keeps them in public final
 * fields. mViewModel holds the SlotDayItemViewModel that a concrete subclass assigns in
 * setViewModel. Every inflate and bind overload ends in ViewDataBinding with
 * R.layout.item_slot_day, and the short forms fill in DataBindingUtil's default component.
 */
package com.obdalio.feature.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdalio.feature.checkout.R;
import com.obdalio.feature.checkout.timeslotselection.slotselection.SlotDayItemViewModel;

public abstract class ItemSlotDayBinding extends ViewDataBinding {
  @NonNull
  public final TextView dayTv;

  @NonNull
  public final TextView discountPriceTv;

  @NonNull
  public final TextView fromTv;

  @NonNull
  public final TextView gratisTv;

  @NonNull
  public final Guideline guidelineTextBottom;

  @NonNull
  public final TextView newPriceFromTv;

  @NonNull
  public final TextView newPriceTv;

  @NonNull
  public final TextView notAvailableTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final ConstraintLayout priceWithDiscountContainer;

  @NonNull
  public final ConstraintLayout priceWithoutDiscountContainer;

  @Bindable
  protected SlotDayItemViewModel mViewModel;

  /**
   * Views are assigned by parameter position, so a subclass must pass them in exactly this order.
   * _localFieldCount sizes the observable slots that subclass will register.
   */
  protected ItemSlotDayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dayTv, TextView discountPriceTv, TextView fromTv, TextView gratisTv,
      Guideline guidelineTextBottom, TextView newPriceFromTv, TextView newPriceTv,
      TextView notAvailableTv, TextView priceTv, ConstraintLayout priceWithDiscountContainer,
      ConstraintLayout priceWithoutDiscountContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dayTv = dayTv;
    this.discountPriceTv = discountPriceTv;
    this.fromTv = fromTv;
    this.gratisTv = gratisTv;
    this.guidelineTextBottom = guidelineTextBottom;
    this.newPriceFromTv = newPriceFromTv;
    this.newPriceTv = newPriceTv;
    this.notAvailableTv = notAvailableTv;
    this.priceTv = priceTv;
    this.priceWithDiscountContainer = priceWithDiscountContainer;
    this.priceWithoutDiscountContainer = priceWithoutDiscountContainer;
  }

  public abstract void setViewModel(@Nullable SlotDayItemViewModel viewModel);

  @Nullable
  public SlotDayItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When root is given, it supplies layout parameters. The inflated view is added to it only if
   * attachToRoot is true, which is the usual LayoutInflater rule.
   */
  @NonNull
  public static ItemSlotDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSlotDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSlotDayBinding>inflateInternal(inflater, R.layout.item_slot_day, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a container.
   */
  @NonNull
  public static ItemSlotDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSlotDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSlotDayBinding>inflateInternal(inflater, R.layout.item_slot_day, null, false, component);
  }

  /**
   * Binds a view that is already inflated; the cast presumes the view came from item_slot_day.
   */
  public static ItemSlotDayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSlotDayBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSlotDayBinding)bind(component, view, R.layout.item_slot_day);
  }
}
