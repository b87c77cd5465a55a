/*
 * Abstract data binding for the empty_layout layout: public references to two MaterialButtons, a
 * Lottie animation view and header and description text views, plus a bindable
 * EmptyStateViewModel. A subclass implements setViewModel and supplies the views to the
 * constructor. The inflate and bind overloads either take a binding component or use
 * DataBindingUtil's default, and all end in ViewDataBinding's inflateInternal or bind with
 * R.layout.empty_layout.
 */
package com.obdalio.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.obdalio.uicomponent.R;
import com.obdalio.uicomponent.views.empty.EmptyStateViewModel;

public abstract class EmptyLayoutBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once by the constructor, so a binding keeps the same view
   * instances for its whole life.
   */
  @NonNull
  public final MaterialButton btAction;

  @NonNull
  public final MaterialButton btSecondaryAction;

  @NonNull
  public final LottieAnimationView lavAnimation;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvHeader;

  /**
   * Set through the subclass's setViewModel and read back by getViewModel; null until a model is
   * assigned.
   */
  @Bindable
  protected EmptyStateViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots to reserve for change
   * listeners; the view arguments must come from the same inflated empty_layout.
   */
  protected EmptyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btAction, MaterialButton btSecondaryAction,
      LottieAnimationView lavAnimation, AppCompatTextView tvDescription,
      AppCompatTextView tvHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btAction = btAction;
    this.btSecondaryAction = btSecondaryAction;
    this.lavAnimation = lavAnimation;
    this.tvDescription = tvDescription;
    this.tvHeader = tvHeader;
  }

  /**
   * The subclass decides how a new model marks bindings dirty and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable EmptyStateViewModel viewModel);

  @Nullable
  public EmptyStateViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static EmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the process-wide default component so callers without one share DataBindingUtil's
    // setting.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; the binding returned is for the
    // layout itself either way.
    return ViewDataBinding.<EmptyLayoutBinding>inflateInternal(inflater, R.layout.empty_layout, root, attachToRoot, component);
  }

  @NonNull
  public static EmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attaching, so layout params from a parent are not applied and the
    // caller attaches the root.
    return ViewDataBinding.<EmptyLayoutBinding>inflateInternal(inflater, R.layout.empty_layout, null, false, component);
  }

  @NonNull
  public static EmptyLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated empty_layout, because the binding is looked up by
    // that layout id before the cast.
    return (EmptyLayoutBinding)bind(component, view, R.layout.empty_layout);
  }
}
