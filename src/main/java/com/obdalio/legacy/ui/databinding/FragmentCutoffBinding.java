/*
 * Holds typed references to the views of the fragment_cutoff layout and the CutoffViewModel they
 * show. The views are one MaterialButton, two ConstraintLayout boxes, three Guidelines, a Lottie
 * animation view, two plain Views and many TextViews. Static inflate overloads build the layout
 * from a LayoutInflater, and bind overloads attach to a view already inflated from it. The
 * overloads without a component pass DataBindingUtil's default component on to those that take
 * one. The constructor fixes every view reference once, while the view model sits in mViewModel
 * for the subclass's setViewModel to change.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.eldevex.jumboclient.mvvm.order.aftersales.CutoffViewModel;
import com.obdalio.legacy.ui.R;

/**
 * Abstract: a subclass supplies setViewModel and the binding logic, and passes each located view
 * to the protected constructor.
 */
public abstract class FragmentCutoffBinding extends ViewDataBinding {
  @NonNull
  public final View bottom;

  @NonNull
  public final MaterialButton btNextStep;

  @NonNull
  public final ConstraintLayout clEarlyPriceBox;

  @NonNull
  public final ConstraintLayout clStandardPriceBox;

  @NonNull
  public final View divider;

  /**
   * Guidelines are invisible ConstraintLayout positioning helpers; holding them lets code
   * reposition constrained views at run time.
   */
  @NonNull
  public final Guideline guidelineAnimDivider;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  /**
   * This class only stores the animation view and neither starts nor stops playback.
   */
  @NonNull
  public final LottieAnimationView lavAdjustCutoff;

  @NonNull
  public final TextView tvCutoffChange;

  @NonNull
  public final TextView tvCutoffChangeTitle;

  @NonNull
  public final TextView tvCutoffEarlymomentDay;

  @NonNull
  public final TextView tvCutoffEarlymomentTime;

  @NonNull
  public final TextView tvCutoffEarlymomentTotal;

  @NonNull
  public final TextView tvCutoffEarlymomentTotalPriceEurocents;

  @NonNull
  public final TextView tvCutoffEarlymomentTotalPriceEuros;

  @NonNull
  public final TextView tvCutoffEarlymomentTotalPriceOriginal;

  @NonNull
  public final TextView tvCutoffInfo;

  @NonNull
  public final TextView tvCutoffMomentDay;

  @NonNull
  public final TextView tvCutoffMomentTime;

  @NonNull
  public final TextView tvCutoffMomentTotal;

  @NonNull
  public final TextView tvCutoffMomentTotalPriceEurocents;

  @NonNull
  public final TextView tvCutoffMomentTotalPriceEuros;

  @Bindable
  protected CutoffViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass watches; the
   * views follow in alphabetical name order and are stored unchanged.
   */
  protected FragmentCutoffBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottom, MaterialButton btNextStep, ConstraintLayout clEarlyPriceBox,
      ConstraintLayout clStandardPriceBox, View divider, Guideline guidelineAnimDivider,
      Guideline guidelineLeft, Guideline guidelineRight, LottieAnimationView lavAdjustCutoff,
      TextView tvCutoffChange, TextView tvCutoffChangeTitle, TextView tvCutoffEarlymomentDay,
      TextView tvCutoffEarlymomentTime, TextView tvCutoffEarlymomentTotal,
      TextView tvCutoffEarlymomentTotalPriceEurocents, TextView tvCutoffEarlymomentTotalPriceEuros,
      TextView tvCutoffEarlymomentTotalPriceOriginal, TextView tvCutoffInfo,
      TextView tvCutoffMomentDay, TextView tvCutoffMomentTime, TextView tvCutoffMomentTotal,
      TextView tvCutoffMomentTotalPriceEurocents, TextView tvCutoffMomentTotalPriceEuros) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.btNextStep = btNextStep;
    this.clEarlyPriceBox = clEarlyPriceBox;
    this.clStandardPriceBox = clStandardPriceBox;
    this.divider = divider;
    this.guidelineAnimDivider = guidelineAnimDivider;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.lavAdjustCutoff = lavAdjustCutoff;
    this.tvCutoffChange = tvCutoffChange;
    this.tvCutoffChangeTitle = tvCutoffChangeTitle;
    this.tvCutoffEarlymomentDay = tvCutoffEarlymomentDay;
    this.tvCutoffEarlymomentTime = tvCutoffEarlymomentTime;
    this.tvCutoffEarlymomentTotal = tvCutoffEarlymomentTotal;
    this.tvCutoffEarlymomentTotalPriceEurocents = tvCutoffEarlymomentTotalPriceEurocents;
    this.tvCutoffEarlymomentTotalPriceEuros = tvCutoffEarlymomentTotalPriceEuros;
    this.tvCutoffEarlymomentTotalPriceOriginal = tvCutoffEarlymomentTotalPriceOriginal;
    this.tvCutoffInfo = tvCutoffInfo;
    this.tvCutoffMomentDay = tvCutoffMomentDay;
    this.tvCutoffMomentTime = tvCutoffMomentTime;
    this.tvCutoffMomentTotal = tvCutoffMomentTotal;
    this.tvCutoffMomentTotalPriceEurocents = tvCutoffMomentTotalPriceEurocents;
    this.tvCutoffMomentTotalPriceEuros = tvCutoffMomentTotalPriceEuros;
  }

  /**
   * Abstract, so how a new model reaches the views is decided by the implementing subclass.
   */
  public abstract void setViewModel(@Nullable CutoffViewModel viewModel);

  @Nullable
  public CutoffViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCutoffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Lets callers inflate without naming a binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCutoffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the inflated view; with
    // true, the view is added to root.
    return ViewDataBinding.<FragmentCutoffBinding>inflateInternal(inflater, R.layout.fragment_cutoff, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCutoffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCutoffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false gives a detached root view, which the caller must add to a
    // container.
    return ViewDataBinding.<FragmentCutoffBinding>inflateInternal(inflater, R.layout.fragment_cutoff, null, false, component);
  }

  public static FragmentCutoffBinding bind(@NonNull View view) {
    // Delegates with the default component so callers need not pass one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCutoffBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_cutoff, whose layout id selects the
    // binding.
    return (FragmentCutoffBinding)bind(component, view, R.layout.fragment_cutoff);
  }
}
