/*
 * Declares the typed binding for the promotions footer layout, exposing its four TextViews and the
 * bindable footer view model. Static inflate methods create the layout from a LayoutInflater, with
 * or without a parent. The bind methods wrap a view that was already inflated from it. Overloads
 * without a component use DataBindingUtil's default component, and the concrete subclass
 * implements setViewModel.
 */
package com.obdalio.promotions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdalio.promotions.R;

public abstract class ListitemPromotionFooterBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvFooterBottom;

  @NonNull
  public final android.widget.TextView tvFooterMiddle;

  @NonNull
  public final android.widget.TextView tvFooterTitle;

  @NonNull
  public final android.widget.TextView tvFooterTop;

  /**
   * Set through setViewModel and read back by getViewModel; it is null until a model is given.
   */
  @Bindable
  protected com.obdalio.promotions.PromotionFooterViewModel mViewModel;

  /**
   * The parameters follow the alphabetical order of the view names (bottom, middle, title, top),
   * so the subclass must pass its array entries in that order.
   */
  protected ListitemPromotionFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvFooterBottom,
      android.widget.TextView tvFooterMiddle,
      android.widget.TextView tvFooterTitle,
      android.widget.TextView tvFooterTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFooterBottom = tvFooterBottom;
    this.tvFooterMiddle = tvFooterMiddle;
    this.tvFooterTitle = tvFooterTitle;
    this.tvFooterTop = tvFooterTop;
  }

  public abstract void setViewModel(@Nullable com.obdalio.promotions.PromotionFooterViewModel viewModel);

  @Nullable
  public com.obdalio.promotions.PromotionFooterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ListitemPromotionFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the inflated footer is added to root. With false, root supplies only
    // layout parameters, following LayoutInflater's rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListitemPromotionFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListitemPromotionFooterBinding>inflateInternal(inflater, R.layout.listitem_promotion_footer, root, attachToRoot, component);
  }

  @NonNull
  public static ListitemPromotionFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListitemPromotionFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ListitemPromotionFooterBinding>inflateInternal(inflater, R.layout.listitem_promotion_footer, null, false, component);
  }

  @NonNull
  public static ListitemPromotionFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListitemPromotionFooterBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for the view using this layout's id and casts it to this
    // type.
    return (ListitemPromotionFooterBinding)bind(component, view, R.layout.listitem_promotion_footer);
  }
}
