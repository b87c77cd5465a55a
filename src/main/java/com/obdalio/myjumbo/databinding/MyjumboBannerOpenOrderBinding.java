/*
 * Declares typed access to the myjumbo_banner_open_order data-binding layout: eight view fields,
 * among them a Barrier, and one bindable isVisible flag with no view model. Callers inflate or
 * bind through the static methods, which hand R.layout.myjumbo_banner_open_order to the data
 * binding library. setIsVisible is abstract; MyjumboBannerOpenOrderBindingImpl implements it, and
 * there the flag drives the visibility of buttonOpenOrder, the layout's root.
 */
package com.obdalio.myjumbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.eldevex.jumboclient.application.ui.views.contentstate.JumboContentStateView;
import com.obdalio.myjumbo.R;
import com.obdalio.myjumbo.order.JumboRelevantOrderBannerView;

public abstract class MyjumboBannerOpenOrderBinding extends ViewDataBinding {
  @NonNull
  public final JumboContentStateView bannerOpenOrderContentStateView;

  /**
   * A ConstraintLayout helper that places views from the ids it references; it draws nothing
   * itself.
   */
  @NonNull
  public final Barrier barrierStart;

  @NonNull
  public final MaterialButton btnStartOpenOrder;

  /**
   * The root view of this layout, which the Impl maps from bindings[0], so hiding it hides the
   * whole banner.
   */
  @NonNull
  public final JumboRelevantOrderBannerView buttonOpenOrder;

  @NonNull
  public final ImageView ivOpenOrderClock;

  @NonNull
  public final TextView tvOpenOrderCutoffDate;

  @NonNull
  public final TextView tvOpenOrderDate;

  @NonNull
  public final TextView tvOpenOrderTitle;

  /**
   * Null means the flag was never set; the Impl treats null the same as false.
   */
  @Bindable
  protected Boolean mIsVisible;

  /**
   * The parameter order is fixed by the Impl's super call, which casts each bindings slot to the
   * matching type.
   */
  protected MyjumboBannerOpenOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      JumboContentStateView bannerOpenOrderContentStateView, Barrier barrierStart,
      MaterialButton btnStartOpenOrder, JumboRelevantOrderBannerView buttonOpenOrder,
      ImageView ivOpenOrderClock, TextView tvOpenOrderCutoffDate, TextView tvOpenOrderDate,
      TextView tvOpenOrderTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerOpenOrderContentStateView = bannerOpenOrderContentStateView;
    this.barrierStart = barrierStart;
    this.btnStartOpenOrder = btnStartOpenOrder;
    this.buttonOpenOrder = buttonOpenOrder;
    this.ivOpenOrderClock = ivOpenOrderClock;
    this.tvOpenOrderCutoffDate = tvOpenOrderCutoffDate;
    this.tvOpenOrderDate = tvOpenOrderDate;
    this.tvOpenOrderTitle = tvOpenOrderTitle;
  }

  /**
   * The Impl stores the value, marks it dirty and requests a rebind.
   */
  public abstract void setIsVisible(@Nullable Boolean isVisible);

  @Nullable
  public Boolean getIsVisible() {
    return mIsVisible;
  }

  @NonNull
  public static MyjumboBannerOpenOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overload that uses the default component; the four-argument form is deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyjumboBannerOpenOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MyjumboBannerOpenOrderBinding>inflateInternal(inflater, R.layout.myjumbo_banner_open_order, root, attachToRoot, component);
  }

  @NonNull
  public static MyjumboBannerOpenOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyjumboBannerOpenOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<MyjumboBannerOpenOrderBinding>inflateInternal(inflater, R.layout.myjumbo_banner_open_order, null, false, component);
  }

  @NonNull
  public static MyjumboBannerOpenOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyjumboBannerOpenOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from this layout; the cast assumes the library returns this binding
    // type.
    return (MyjumboBannerOpenOrderBinding)bind(component, view, R.layout.myjumbo_banner_open_order);
  }
}
