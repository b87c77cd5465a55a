/*
 * Declares the binding type for the fragment_amend_order layout. It exposes the layout's views and
 * two included layout bindings as final fields and keeps a bindable AmendOrderViewModel. Static
 * inflate and bind methods create an instance through ViewDataBinding, either by inflating the
 * layout or by attaching to a view that already exists. The default DataBindingComponent is used
 * unless one is passed in. Subclasses must supply setViewModel, and FragmentAmendOrderBindingImpl
 * also supplies the binding logic.
 */
package com.obdalio.feature.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.obdalio.feature.checkout.R;
import com.obdalio.feature.checkout.amendorder.AmendOrderViewModel;
import com.obdalio.uicomponent.databinding.ErrorLayoutBinding;
import com.obdalio.uicomponent.databinding.LoadingLayoutBinding;

public abstract class FragmentAmendOrderBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialButton btnAmendOrderCta;

  @NonNull
  public final FrameLayout containerAmendOrderCta;

  @NonNull
  public final ErrorLayoutBinding layoutErrorState;

  @NonNull
  public final LoadingLayoutBinding layoutLoadingState;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final AppCompatTextView timeslot;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Holds whatever was last passed to setViewModel, so getViewModel can return null before any
   * model is set.
   */
  @Bindable
  protected AmendOrderViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observer slots to reserve for this binding.
   */
  protected FragmentAmendOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, MaterialButton btnAmendOrderCta, FrameLayout containerAmendOrderCta,
      ErrorLayoutBinding layoutErrorState, LoadingLayoutBinding layoutLoadingState,
      RecyclerView recycler, AppCompatTextView timeslot, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.btnAmendOrderCta = btnAmendOrderCta;
    this.containerAmendOrderCta = containerAmendOrderCta;
    this.layoutErrorState = layoutErrorState;
    this.layoutLoadingState = layoutLoadingState;
    this.recycler = recycler;
    this.timeslot = timeslot;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable AmendOrderViewModel viewModel);

  @Nullable
  public AmendOrderViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component. With a parent and attachToRoot false, the parent only supplies
   * layout parameters and the view is not added.
   */
  @NonNull
  public static FragmentAmendOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAmendOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAmendOrderBinding>inflateInternal(inflater, R.layout.fragment_amend_order, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching the view.
   */
  @NonNull
  public static FragmentAmendOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAmendOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAmendOrderBinding>inflateInternal(inflater, R.layout.fragment_amend_order, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_amend_order instead of inflating a new one.
   */
  @NonNull
  public static FragmentAmendOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAmendOrderBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAmendOrderBinding) bind(component, view, R.layout.fragment_amend_order);
  }
}
