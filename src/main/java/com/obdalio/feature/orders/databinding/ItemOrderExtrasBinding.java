/*
 * Holds the title and subtitle text views of item_order_extras and the ExtrasItemViewModel that
 * fills them. An instance comes from one of the static inflate or bind methods. Each ends in
 * ViewDataBinding with the item_order_extras layout id and a binding component, by default the one
 * from DataBindingUtil. The concrete subclass applies the view model after setViewModel.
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
 * Base binding for item_order_extras, the Extra's card with a link to the Extra's page.
 */
public abstract class ItemOrderExtrasBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Set through setViewModel in the subclass and returned by getViewModel; it is null until a view
   * model is supplied.
   */
  @Bindable
  protected com.obdalio.feature.orders.details.sections.extras.ExtrasItemViewModel mViewModel;

  @NonNull
  public final android.widget.TextView tvTitle;
  @NonNull
  public final android.widget.TextView tvSubtitle;

  /**
   * The two text views arrive in the order the subclass found them: title first, then subtitle.
   */
  protected ItemOrderExtrasBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView tvTitle
      , android.widget.TextView tvSubtitle
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
  }

  public abstract void setViewModel(@Nullable com.obdalio.feature.orders.details.sections.extras.ExtrasItemViewModel ViewModel);

  @Nullable
  public com.obdalio.feature.orders.details.sections.extras.ExtrasItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Passes the default component on to the deprecated overload below.
   */
  @NonNull
  public static ItemOrderExtrasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderExtrasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ItemOrderExtrasBinding>inflateInternal(inflater, R.layout.item_order_extras, root, attachToRoot, component);
  }

  /**
   * Inflates detached from any parent, for callers that attach the root later.
   */
  @NonNull
  public static ItemOrderExtrasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderExtrasBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ItemOrderExtrasBinding>inflateInternal(inflater, R.layout.item_order_extras, null, false, component);
  }

  @NonNull
  public static ItemOrderExtrasBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id selects this binding class for a view already inflated from item_order_extras.
   */
  @NonNull
  @Deprecated
  public static ItemOrderExtrasBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemOrderExtrasBinding)bind(component, view, R.layout.item_order_extras);
  }
}
