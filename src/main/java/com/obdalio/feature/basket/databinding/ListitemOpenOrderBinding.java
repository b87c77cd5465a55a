/*
 * Declares the typed holder for the listitem_open_order layout: a change-order button, four
 * guidelines, a clock image and three text views, plus the bound OpenOrderViewModel. The static
 * inflate and bind overloads all reduce to ViewDataBinding.inflateInternal or bind with that one
 * layout id and cast the result to this type. setViewModel stays abstract so the concrete subclass
 * can mark its dirty state and schedule a rebind, while getViewModel returns the stored field
 * unchanged.
 */
package com.obdalio.feature.basket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.obdalio.feature.basket.OpenOrderViewModel;
import com.obdalio.feature.basket.R;

public abstract class ListitemOpenOrderBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnChangeOrder;

  /**
   * The four guidelines are exposed only as references; no data is bound to them.
   */
  @NonNull
  public final Guideline guidelineBottomMargin;

  @NonNull
  public final Guideline guidelineLeftMargin;

  @NonNull
  public final Guideline guidelineRightMargin;

  @NonNull
  public final Guideline guidelineTopMargin;

  @NonNull
  public final ImageView ivOpenOrderClock;

  @NonNull
  public final TextView tvOpenOrderCutoffDate;

  @NonNull
  public final TextView tvOpenOrderDate;

  @NonNull
  public final TextView tvOpenOrderTitle;

  /**
   * Set through the subclass's setViewModel and may be null.
   */
  @Bindable
  protected OpenOrderViewModel mViewModel;

  /**
   * The parameter order is fixed and must match the subclass constructor, which casts each view
   * out of the bindings array by slot index.
   */
  protected ListitemOpenOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnChangeOrder, Guideline guidelineBottomMargin, Guideline guidelineLeftMargin,
      Guideline guidelineRightMargin, Guideline guidelineTopMargin, ImageView ivOpenOrderClock,
      TextView tvOpenOrderCutoffDate, TextView tvOpenOrderDate, TextView tvOpenOrderTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChangeOrder = btnChangeOrder;
    this.guidelineBottomMargin = guidelineBottomMargin;
    this.guidelineLeftMargin = guidelineLeftMargin;
    this.guidelineRightMargin = guidelineRightMargin;
    this.guidelineTopMargin = guidelineTopMargin;
    this.ivOpenOrderClock = ivOpenOrderClock;
    this.tvOpenOrderCutoffDate = tvOpenOrderCutoffDate;
    this.tvOpenOrderDate = tvOpenOrderDate;
    this.tvOpenOrderTitle = tvOpenOrderTitle;
  }

  public abstract void setViewModel(@Nullable OpenOrderViewModel viewModel);

  @Nullable
  public OpenOrderViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Default-component form; attachToParent decides whether the root is added to parent right away.
   */
  @NonNull
  public static ListitemOpenOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListitemOpenOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ListitemOpenOrderBinding>inflateInternal(inflater, R.layout.listitem_open_order, parent, attachToParent, component);
  }

  @NonNull
  public static ListitemOpenOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the root is inflated detached with no parent layout params.
   */
  @NonNull
  @Deprecated
  public static ListitemOpenOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListitemOpenOrderBinding>inflateInternal(inflater, R.layout.listitem_open_order, null, false, component);
  }

  /**
   * Looks up the binding for an already inflated view of this layout through the default
   * component.
   */
  public static ListitemOpenOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListitemOpenOrderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListitemOpenOrderBinding)bind(component, view, R.layout.listitem_open_order);
  }
}
