/*
 * Typed base for the item_slot layout: it exposes the row's five TextViews and a
 * MaterialRadioButton as public fields and holds a bindable SlotItemViewModel. Its static inflate
 * and bind helpers pass R.layout.item_slot to ViewDataBinding so that the concrete binding is
 * created. The overloads without a component argument use DataBindingUtil's default component.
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

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.obdalio.feature.checkout.R;
import com.obdalio.feature.checkout.timeslotselection.slotselection.SlotItemViewModel;

public abstract class ItemSlotBinding extends ViewDataBinding {
  public final TextView gratisTv;

  public final TextView notAvailableTv;

  public final TextView priceTv;

  public final TextView priceWithDiscountTv;

  public final MaterialRadioButton selectRadioButton;

  public final TextView timeSlotTv;

  /**
   * Set through the abstract setViewModel; the concrete subclass decides how a new value reaches
   * the views.
   */
  @Bindable
  protected SlotItemViewModel mViewModel;

  protected ItemSlotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView gratisTv, TextView notAvailableTv, TextView priceTv, TextView priceWithDiscountTv,
      MaterialRadioButton selectRadioButton, TextView timeSlotTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gratisTv = gratisTv;
    this.notAvailableTv = notAvailableTv;
    this.priceTv = priceTv;
    this.priceWithDiscountTv = priceWithDiscountTv;
    this.selectRadioButton = selectRadioButton;
    this.timeSlotTv = timeSlotTv;
  }

  public abstract void setViewModel(@Nullable SlotItemViewModel viewModel);

  @Nullable
  public SlotItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component, so both paths inflate the
    // same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSlotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSlotBinding>inflateInternal(inflater, R.layout.item_slot, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSlotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the view, for
    // example as a list row.
    return ViewDataBinding.<ItemSlotBinding>inflateInternal(inflater, R.layout.item_slot, null, false, component);
  }

  public static ItemSlotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSlotBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an existing view, cast to this type, instead of inflating a new one.
    return (ItemSlotBinding)bind(component, view, R.layout.item_slot);
  }
}
