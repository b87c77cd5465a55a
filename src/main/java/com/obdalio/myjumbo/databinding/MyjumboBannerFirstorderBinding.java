/*
 * Declares typed access to the myjumbo_banner_firstorder data-binding layout: three view fields
 * plus two bindable variables, a MyJumboReservationViewModel and an isVisible flag. The static
 * inflate and bind methods pass R.layout.myjumbo_banner_firstorder to the data binding library,
 * which picks the concrete binding class for this layout. That class implements the abstract
 * setters, while the getters here return the values last stored in the protected fields.
 */
package com.obdalio.myjumbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.eldevex.jumboclient.application.ui.views.contentstate.JumboContentStateView;
import com.obdalio.myjumbo.MyJumboReservationViewModel;
import com.obdalio.myjumbo.R;

public abstract class MyjumboBannerFirstorderBinding extends ViewDataBinding {
  @NonNull
  public final JumboContentStateView bannerFirstOrderContentStateView;

  @NonNull
  public final MaterialButton btReserveTimeSlot;

  @NonNull
  public final TextView tvFirstOrderTitle;

  @Bindable
  protected MyJumboReservationViewModel mViewModel;

  /**
   * Boxed, so it stays null until a value is set.
   */
  @Bindable
  protected Boolean mIsVisible;

  /**
   * Receives views already found by the library; _localFieldCount is the number of observable
   * fields the subclass tracks.
   */
  protected MyjumboBannerFirstorderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      JumboContentStateView bannerFirstOrderContentStateView, MaterialButton btReserveTimeSlot,
      TextView tvFirstOrderTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerFirstOrderContentStateView = bannerFirstOrderContentStateView;
    this.btReserveTimeSlot = btReserveTimeSlot;
    this.tvFirstOrderTitle = tvFirstOrderTitle;
  }

  /**
   * Abstract: storing the value and scheduling a rebind are left to the subclass.
   */
  public abstract void setViewModel(@Nullable MyJumboReservationViewModel viewModel);

  /**
   * Returns null until a view model has been set.
   */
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
  public static MyjumboBannerFirstorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; the deprecated overloads exist only to pass a
    // different one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyjumboBannerFirstorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and, when attachToRoot is true, attaches it to root; the
    // type argument fixes the returned binding type.
    return ViewDataBinding.<MyjumboBannerFirstorderBinding>inflateInternal(inflater, R.layout.myjumbo_banner_firstorder, root, attachToRoot, component);
  }

  @NonNull
  public static MyjumboBannerFirstorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyjumboBannerFirstorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's XML layout params are not applied against any container.
    return ViewDataBinding.<MyjumboBannerFirstorderBinding>inflateInternal(inflater, R.layout.myjumbo_banner_firstorder, null, false, component);
  }

  @NonNull
  public static MyjumboBannerFirstorderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyjumboBannerFirstorderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that already holds this layout's tree; the cast assumes the library returns a
    // binding of this class for that layout id.
    return (MyjumboBannerFirstorderBinding)bind(component, view, R.layout.myjumbo_banner_firstorder);
  }
}
