/*
 * Holds typed references to the views of the date-of-birth layout plus a nullable bindable view
 * model, and offers static factories that either inflate that layout or bind an already inflated
 * view. Each inflate or bind overload without a component forwards to its component-taking twin
 * with DataBindingUtil.getDefaultComponent(). That twin then asks ViewDataBinding to build the
 * binding for R.layout.fragment_date_of_birth_selection. Subclasses fill the final view fields
 * once through the constructor and must implement setViewModel, which is how view model state
 * reaches the views.
 */
package com.obdalio.feature.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.obdalio.feature.checkout.R;
import com.obdalio.feature.checkout.agechecker.DateOfBirthSelectionViewModel;

/**
 * Abstract so that a concrete subclass decides how setViewModel marks state dirty and pushes
 * values into the views, while callers keep working against this type.
 */
public abstract class FragmentDateOfBirthSelectionBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrierButton;

  @NonNull
  public final Barrier barrierDescription;

  @NonNull
  public final MaterialButton btAgeCheckerBirthdayCta;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final Guideline guidelineLeftMargin;

  @NonNull
  public final Guideline guidelineRightMargin;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LottieAnimationView lavAlcoholControl;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvScreenDescription;

  @NonNull
  public final TextView tvScreenTitle;

  /**
   * Written by the subclass's setViewModel and returned as is by getViewModel; it stays null until
   * a view model is set.
   */
  @Bindable
  protected DateOfBirthSelectionViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the base class keeps for this binding; the
   * view arguments are stored unchanged, so a subclass must pass them in exactly this order.
   */
  protected FragmentDateOfBirthSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrierButton, Barrier barrierDescription,
      MaterialButton btAgeCheckerBirthdayCta, DatePicker datePicker, Guideline guidelineLeftMargin,
      Guideline guidelineRightMargin, ImageView ivClose, LottieAnimationView lavAlcoholControl,
      ProgressBar progressBar, TextView tvScreenDescription, TextView tvScreenTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierButton = barrierButton;
    this.barrierDescription = barrierDescription;
    this.btAgeCheckerBirthdayCta = btAgeCheckerBirthdayCta;
    this.datePicker = datePicker;
    this.guidelineLeftMargin = guidelineLeftMargin;
    this.guidelineRightMargin = guidelineRightMargin;
    this.ivClose = ivClose;
    this.lavAlcoholControl = lavAlcoholControl;
    this.progressBar = progressBar;
    this.tvScreenDescription = tvScreenDescription;
    this.tvScreenTitle = tvScreenTitle;
  }

  public abstract void setViewModel(@Nullable DateOfBirthSelectionViewModel viewModel);

  @Nullable
  public DateOfBirthSelectionViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated layout is added to root, as with LayoutInflater; with
   * false, root only supplies layout parameters and may be null.
   */
  @NonNull
  public static FragmentDateOfBirthSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDateOfBirthSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDateOfBirthSelectionBinding>inflateInternal(inflater, R.layout.fragment_date_of_birth_selection, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDateOfBirthSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDateOfBirthSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDateOfBirthSelectionBinding>inflateInternal(inflater, R.layout.fragment_date_of_birth_selection, null, false, component);
  }

  /**
   * Binds a view that already holds this layout rather than inflating a new one; the cast relies
   * on the view having come from fragment_date_of_birth_selection.
   */
  public static FragmentDateOfBirthSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDateOfBirthSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentDateOfBirthSelectionBinding)bind(component, view, R.layout.fragment_date_of_birth_selection);
  }
}
