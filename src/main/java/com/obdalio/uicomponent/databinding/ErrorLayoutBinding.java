/*
 * Declares the error layout's view fields and bindable viewModel property, plus the static ways to
 * obtain a binding. The inflate overloads build R.layout.error_layout, and the bind overloads
 * attach to an already inflated view. Overloads without a component pass DataBindingUtil's default
 * component. A subclass supplies setViewModel, which stores the view model and schedules a rebind.
 */
package com.obdalio.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.obdalio.base.error.ErrorLayoutViewModel;
import com.obdalio.uicomponent.R;

public abstract class ErrorLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btErrorState;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final AppCompatTextView tvErrorStateMain;

  @NonNull
  public final AppCompatTextView tvErrorStateSub;

  /**
   * getViewModel returns this field, and setViewModel in the subclass writes it.
   */
  @Bindable
  protected ErrorLayoutViewModel mViewModel;

  /**
   * _localFieldCount is the number of slots the base class reserves for observed LiveData; the
   * subclass passes 3.
   */
  protected ErrorLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btErrorState, ConstraintLayout clContainer, AppCompatTextView tvErrorStateMain,
      AppCompatTextView tvErrorStateSub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btErrorState = btErrorState;
    this.clContainer = clContainer;
    this.tvErrorStateMain = tvErrorStateMain;
    this.tvErrorStateSub = tvErrorStateSub;
  }

  public abstract void setViewModel(@Nullable ErrorLayoutViewModel viewModel);

  @Nullable
  public ErrorLayoutViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ErrorLayoutBinding>inflateInternal(inflater, R.layout.error_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is left unattached and gets no parent layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ErrorLayoutBinding>inflateInternal(inflater, R.layout.error_layout, null, false, component);
  }

  public static ErrorLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ErrorLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from error_layout, the layout id passed to bind.
    return (ErrorLayoutBinding)bind(component, view, R.layout.error_layout);
  }
}
