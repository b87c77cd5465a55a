/*
 * Exposes the icon, title and subtitle views of item_order_generic together with the
 * SimpleOrderDetailsListItemViewModel bound to them. The static inflate and bind methods delegate
 * to ViewDataBinding with this layout id and a binding component; the versions without a component
 * use DataBindingUtil's default. The subclass maps the views. After setViewModel schedules a
 * rebind, the subclass writes the view model's values into them.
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
 * Base binding for item_order_generic, an icon with a title and an optional subtitle.
 */
public abstract class ItemOrderGenericBinding extends androidx.databinding.ViewDataBinding {
  @Bindable
  protected com.obdalio.feature.orders.details.sections.delivery.SimpleOrderDetailsListItemViewModel mViewModel;

  @NonNull
  public final android.widget.ImageView ivIcon;
  @NonNull
  public final android.widget.TextView tvTitle;
  @NonNull
  public final android.widget.TextView tvSubtitle;

  /**
   * The view arguments follow the subclass's binding slots 1 to 3: icon, title, subtitle.
   */
  protected ItemOrderGenericBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView ivIcon
      , android.widget.TextView tvTitle
      , android.widget.TextView tvSubtitle
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
  }

  public abstract void setViewModel(@Nullable com.obdalio.feature.orders.details.sections.delivery.SimpleOrderDetailsListItemViewModel ViewModel);

  @Nullable
  public com.obdalio.feature.orders.details.sections.delivery.SimpleOrderDetailsListItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot decides whether the new view is added to root; a null root with false gives a
   * detached view.
   */
  @NonNull
  public static ItemOrderGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ItemOrderGenericBinding>inflateInternal(inflater, R.layout.item_order_generic, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderGenericBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Works like inflate(inflater) but uses a caller-chosen component.
   */
  @NonNull
  @Deprecated
  public static ItemOrderGenericBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ItemOrderGenericBinding>inflateInternal(inflater, R.layout.item_order_generic, null, false, component);
  }

  @NonNull
  public static ItemOrderGenericBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up the binding for a view already inflated from item_order_generic.
   */
  @NonNull
  @Deprecated
  public static ItemOrderGenericBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemOrderGenericBinding)bind(component, view, R.layout.item_order_generic);
  }
}
