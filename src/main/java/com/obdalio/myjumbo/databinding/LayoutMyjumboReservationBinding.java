/*
 * Declares the typed handle for the reservation layout: an update-reservation button, a
 * ConstraintLayout, two text views and a MyJumboReservationViewModel variable. A concrete subclass
 * passes the views into the constructor and implements setViewModel. Callers get instances through
 * the static inflate and bind methods, which resolve layout_myjumbo_reservation through
 * ViewDataBinding and use DataBindingUtil's default component when none is given.
 */
package com.obdalio.myjumbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.obdalio.myjumbo.MyJumboReservationViewModel;
import com.obdalio.myjumbo.R;

public abstract class LayoutMyjumboReservationBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btUpdateReservation;

  @NonNull
  public final ConstraintLayout clCommunicationActionMain;

  @NonNull
  public final TextView tvCommunicationActionMaintext;

  @NonNull
  public final TextView tvCommunicationActionSubtext;

  /**
   * Set only through setViewModel in a subclass; getViewModel returns it and gives null until a
   * model is set.
   */
  @Bindable
  protected MyJumboReservationViewModel mViewModel;

  /**
   * Each view is assigned once to a final field; _localFieldCount goes to ViewDataBinding to size
   * its table of observed fields.
   */
  protected LayoutMyjumboReservationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btUpdateReservation,
      ConstraintLayout clCommunicationActionMain, TextView tvCommunicationActionMaintext,
      TextView tvCommunicationActionSubtext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btUpdateReservation = btUpdateReservation;
    this.clCommunicationActionMain = clCommunicationActionMain;
    this.tvCommunicationActionMaintext = tvCommunicationActionMaintext;
    this.tvCommunicationActionSubtext = tvCommunicationActionSubtext;
  }

  /**
   * Implementations are expected to store the model and schedule a rebind; null is allowed by the
   * annotation.
   */
  public abstract void setViewModel(@Nullable MyJumboReservationViewModel viewModel);

  @Nullable
  public MyJumboReservationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutMyjumboReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true the inflated view is added to root,
    // otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMyjumboReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMyjumboReservationBinding>inflateInternal(inflater, R.layout.layout_myjumbo_reservation, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMyjumboReservationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMyjumboReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view.
    return ViewDataBinding.<LayoutMyjumboReservationBinding>inflateInternal(inflater, R.layout.layout_myjumbo_reservation, null, false, component);
  }

  @NonNull
  public static LayoutMyjumboReservationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMyjumboReservationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from layout_myjumbo_reservation instead of inflating a new
    // one.
    return (LayoutMyjumboReservationBinding)bind(component, view, R.layout.layout_myjumbo_reservation);
  }
}
