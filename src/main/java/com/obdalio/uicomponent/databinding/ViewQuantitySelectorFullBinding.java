/*
 * Declares the binding for the view_quantity_selector_full layout. It holds the six views of that
 * layout and the bindable QuantitySelectorViewModel, and offers factory methods that inflate the
 * layout or bind an existing view. Subclasses supply setViewModel and perform the actual view
 * updates.
 */
package com.obdalio.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdalio.uicomponent.R;
import com.obdalio.uicomponent.views.quantityselector.QuantitySelectorViewModel;

public abstract class ViewQuantitySelectorFullBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final RelativeLayout llQsRoot;

  @NonNull
  public final LinearLayout qsClickable;

  @NonNull
  public final TextView tvCollapsedValue;

  @NonNull
  public final TextView tvValue;

  /**
   * Written by a subclass's setViewModel; getViewModel returns it as is, so it stays null until
   * one is set.
   */
  @Bindable
  protected QuantitySelectorViewModel mViewModel;

  /**
   * _localFieldCount is passed to ViewDataBinding as the number of observed-field slots the
   * subclass uses.
   */
  protected ViewQuantitySelectorFullBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMinus, ImageView ivPlus, RelativeLayout llQsRoot, LinearLayout qsClickable,
      TextView tvCollapsedValue, TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMinus = ivMinus;
    this.ivPlus = ivPlus;
    this.llQsRoot = llQsRoot;
    this.qsClickable = qsClickable;
    this.tvCollapsedValue = tvCollapsedValue;
    this.tvValue = tvValue;
  }

  public abstract void setViewModel(@Nullable QuantitySelectorViewModel viewModel);

  @Nullable
  public QuantitySelectorViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with the default binding component from DataBindingUtil.
   */
  @NonNull
  public static ViewQuantitySelectorFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewQuantitySelectorFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ViewQuantitySelectorFullBinding>inflateInternal(inflater, R.layout.view_quantity_selector_full, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view is not attached anywhere.
   */
  @NonNull
  public static ViewQuantitySelectorFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewQuantitySelectorFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewQuantitySelectorFullBinding>inflateInternal(inflater, R.layout.view_quantity_selector_full, null, false, component);
  }

  /**
   * Wraps an already inflated view_quantity_selector_full view in this binding, using the default
   * component.
   */
  public static ViewQuantitySelectorFullBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewQuantitySelectorFullBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewQuantitySelectorFullBinding)bind(component, view, R.layout.view_quantity_selector_full);
  }
}
