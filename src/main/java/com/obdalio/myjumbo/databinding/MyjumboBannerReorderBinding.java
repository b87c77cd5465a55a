/*
 * Declares typed access to the myjumbo_banner_reorder data-binding layout. It holds a content
 * state view, a reserve-time-slot button and a JumboRelevantOrderBannerView, plus two bindable
 * variables: a MyJumboReservationViewModel and an isVisible flag. The static inflate and bind
 * methods hand R.layout.myjumbo_banner_reorder to the data binding library. The abstract setters
 * are left to the binding class the library picks, and the getters return whatever those setters
 * last stored.
 */
package com.obdalio.myjumbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.eldevex.jumboclient.application.ui.views.contentstate.JumboContentStateView;
import com.obdalio.myjumbo.MyJumboReservationViewModel;
import com.obdalio.myjumbo.R;
import com.obdalio.myjumbo.order.JumboRelevantOrderBannerView;

public abstract class MyjumboBannerReorderBinding extends ViewDataBinding {
  @NonNull
  public final JumboContentStateView bannerReorderContentStateView;

  @NonNull
  public final MaterialButton btReserveTimeSlot;

  @NonNull
  public final JumboRelevantOrderBannerView robReorder;

  /**
   * Written by the subclass's setViewModel and read back through getViewModel; null until set.
   */
  @Bindable
  protected MyJumboReservationViewModel mViewModel;

  /**
   * Boxed, so it can be null before the first set.
   */
  @Bindable
  protected Boolean mIsVisible;

  /**
   * The views arrive already found; this constructor only stores them.
   */
  protected MyjumboBannerReorderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      JumboContentStateView bannerReorderContentStateView, MaterialButton btReserveTimeSlot,
      JumboRelevantOrderBannerView robReorder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerReorderContentStateView = bannerReorderContentStateView;
    this.btReserveTimeSlot = btReserveTimeSlot;
    this.robReorder = robReorder;
  }

  /**
   * Implementations store the model and request a rebind.
   */
  public abstract void setViewModel(@Nullable MyJumboReservationViewModel viewModel);

  @Nullable
  public MyJumboReservationViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setIsVisible(@Nullable Boolean isVisible);

  @Nullable
  public Boolean getIsVisible() {
    return mIsVisible;
  }

  @NonNull
  public static MyjumboBannerReorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overload that uses the default component; prefer it over the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyjumboBannerReorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MyjumboBannerReorderBinding>inflateInternal(inflater, R.layout.myjumbo_banner_reorder, root, attachToRoot, component);
  }

  @NonNull
  public static MyjumboBannerReorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyjumboBannerReorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without attaching and with no parent to resolve layout params.
    return ViewDataBinding.<MyjumboBannerReorderBinding>inflateInternal(inflater, R.layout.myjumbo_banner_reorder, null, false, component);
  }

  @NonNull
  public static MyjumboBannerReorderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyjumboBannerReorderBinding bind(@NonNull View view, @Nullable Object component) {
    // Requires a view from this layout; the cast fails if the library returns another binding
    // type.
    return (MyjumboBannerReorderBinding)bind(component, view, R.layout.myjumbo_banner_reorder);
  }
}
