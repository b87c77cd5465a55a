/*
 * Declares typed references to the views of the fragment_amend_order_mode layout, plus its view
 * model variable and static factories. The inflate overloads inflate
 * R.layout.fragment_amend_order_mode through ViewDataBinding.inflateInternal. The bind overloads
 * attach to a view that is already inflated. Overloads without a component use
 * DataBindingUtil.getDefaultComponent. A concrete subclass passes every view into the protected
 * constructor and implements setViewModel, while getViewModel reads the shared mViewModel field.
 */
package com.obdalio.feature.amendorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.obdalio.feature.amendorder.AmendOrderViewModel;
import com.obdalio.feature.amendorder.R;
import com.obdalio.uicomponent.databinding.EmptyLayoutBinding;
import com.obdalio.uicomponent.databinding.ErrorLayoutBinding;
import com.obdalio.uicomponent.databinding.ItemMessageBinding;
import com.obdalio.uicomponent.databinding.LoadingLayoutBinding;

public abstract class FragmentAmendOrderModeBinding extends ViewDataBinding {
   @NonNull
 public final AppBarLayout appbar;

   @NonNull
 public final MaterialButton btnAmendOrderCta;

   @NonNull
 public final ComposeView composeContainer;

   /**
    * Included layouts are exposed as their own binding objects, so their child views are reached
    * through the nested binding rather than directly.
    */
   @NonNull
 public final EmptyLayoutBinding layoutEmptyState;

   @NonNull
 public final ErrorLayoutBinding layoutErrorState;

   @NonNull
 public final LoadingLayoutBinding layoutLoadingState;

   @NonNull
 public final ProgressBar pbAmendOrder;

   @NonNull
 public final RecyclerView rvItemList;

   @NonNull
 public final AppCompatTextView timeslot;

   @NonNull
 public final Toolbar toolbar;

   @NonNull
 public final TextView tvPrice;

   @NonNull
 public final ItemMessageBinding viewCreditCheckMessage;

   @NonNull
 public final View viewDivider;

   @Bindable
 protected AmendOrderViewModel mViewModel;

  protected FragmentAmendOrderModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, MaterialButton btnAmendOrderCta, ComposeView composeContainer,
      EmptyLayoutBinding layoutEmptyState, ErrorLayoutBinding layoutErrorState,
      LoadingLayoutBinding layoutLoadingState, ProgressBar pbAmendOrder, RecyclerView rvItemList,
      AppCompatTextView timeslot, Toolbar toolbar, TextView tvPrice,
      ItemMessageBinding viewCreditCheckMessage, View viewDivider) {
    // _localFieldCount tells the base class how many observable fields the layout tracks, which
    // sizes its listener slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.btnAmendOrderCta = btnAmendOrderCta;
    this.composeContainer = composeContainer;
    this.layoutEmptyState = layoutEmptyState;
    this.layoutErrorState = layoutErrorState;
    this.layoutLoadingState = layoutLoadingState;
    this.pbAmendOrder = pbAmendOrder;
    this.rvItemList = rvItemList;
    this.timeslot = timeslot;
    this.toolbar = toolbar;
    this.tvPrice = tvPrice;
    this.viewCreditCheckMessage = viewCreditCheckMessage;
    this.viewDivider = viewDivider;
  }

  /**
   * Declared abstract so the subclass can both store the model and react to it; null is accepted.
   */
  public abstract void setViewModel(@Nullable AmendOrderViewModel viewModel);

  @Nullable
  public AmendOrderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAmendOrderModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAmendOrderModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<FragmentAmendOrderModeBinding>inflateInternal(inflater, R.layout.fragment_amend_order_mode, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAmendOrderModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAmendOrderModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root view gets no layout parameters from one and stays detached.
    return ViewDataBinding.<FragmentAmendOrderModeBinding>inflateInternal(inflater, R.layout.fragment_amend_order_mode, null, false, component);
  }

  @NonNull
  public static FragmentAmendOrderModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAmendOrderModeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper returning this type for this layout id. DataBinderMapperImpl
    // does so only when the view's tag is "layout/fragment_amend_order_mode_0" and throws
    // otherwise.
    return (FragmentAmendOrderModeBinding)bind(component, view, R.layout.fragment_amend_order_mode);
  }
}
