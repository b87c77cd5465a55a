/*
 * Gives typed access to the card icon row of the item_order_card_icons layout and to the
 * CardIconsViewModel bound to it. Callers get an instance from one of the static inflate or bind
 * methods. Each of them ends in ViewDataBinding with this layout's resource id. The caller then
 * hands over a view model with setViewModel, and the concrete subclass does the view updates.
 */
package com.obdalio.feature.orders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.obdalio.feature.orders.R;

/**
 * Base binding for item_order_card_icons, the row of accepted payment card logos.
 */
public abstract class ItemOrderCardIconsBinding extends androidx.databinding.ViewDataBinding {
  @Bindable
  protected com.obdalio.feature.orders.details.sections.disclaimer.cardicons.CardIconsViewModel mViewModel;

  @NonNull
  public final android.widget.LinearLayout cardIcons;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the subclass passes 0,
   * so no observed field triggers a rebind.
   */
  protected ItemOrderCardIconsBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.LinearLayout cardIcons
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardIcons = cardIcons;
  }

  /**
   * Implementations store the view model, mark it dirty and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable com.obdalio.feature.orders.details.sections.disclaimer.cardicons.CardIconsViewModel ViewModel);

  @Nullable
  public com.obdalio.feature.orders.details.sections.disclaimer.cardicons.CardIconsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the view
   * itself.
   */
  @NonNull
  public static ItemOrderCardIconsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderCardIconsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ItemOrderCardIconsBinding>inflateInternal(inflater, R.layout.item_order_card_icons, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, for callers that add the view later.
   */
  @NonNull
  public static ItemOrderCardIconsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderCardIconsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ItemOrderCardIconsBinding>inflateInternal(inflater, R.layout.item_order_card_icons, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_order_card_icons instead of inflating a new one.
   */
  @NonNull
  public static ItemOrderCardIconsBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderCardIconsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemOrderCardIconsBinding)bind(component, view, R.layout.item_order_card_icons);
  }
}
