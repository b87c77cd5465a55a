/*
 * Declares the data-binding view for the order detail wrapper layout, with an app bar, toolbar,
 * content-state view, fragment container and an EmptyViewModel variable. The static inflate and
 * bind overloads fill in the default binding component when none is given. They then delegate to
 * ViewDataBinding, which builds the concrete subclass for this layout. That subclass gets the
 * child views through the constructor and must implement setViewModel; getViewModel reads back the
 * stored field.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.eldevex.jumboclient.application.ui.views.contentstate.JumboContentStateView;
import com.obdalio.base.core.EmptyViewModel;
import com.obdalio.legacy.ui.R;

public abstract class FragmentOrderDetailWrapperBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FrameLayout orderDetailFragmentContainer;

  @NonNull
  public final JumboContentStateView orderDetailWrapperContentState;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Holds the last view model given to setViewModel; it stays null until one is set.
   */
  @Bindable
  protected EmptyViewModel mViewModel;

  /**
   * Subclasses pass the views they have already mapped; the base class keeps them as final public
   * fields.
   */
  protected FragmentOrderDetailWrapperBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, FrameLayout orderDetailFragmentContainer,
      JumboContentStateView orderDetailWrapperContentState, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.orderDetailFragmentContainer = orderDetailFragmentContainer;
    this.orderDetailWrapperContentState = orderDetailWrapperContentState;
    this.toolbar = toolbar;
  }

  /**
   * Each subclass decides how storing a view model affects pending bindings.
   */
  public abstract void setViewModel(@Nullable EmptyViewModel viewModel);

  @Nullable
  public EmptyViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentOrderDetailWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and, through the two-argument overload, inflates without a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOrderDetailWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, but with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderDetailWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_order_detail_wrapper and returns the binding
    // created for it.
    return ViewDataBinding.<FragmentOrderDetailWrapperBinding>inflateInternal(inflater, R.layout.fragment_order_detail_wrapper, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentOrderDetailWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null parent and false, so the result is the unattached layout root.
    return ViewDataBinding.<FragmentOrderDetailWrapperBinding>inflateInternal(inflater, R.layout.fragment_order_detail_wrapper, null, false, component);
  }

  @NonNull
  public static FragmentOrderDetailWrapperBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderDetailWrapperBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only while this layout ID is bound to a subclass of this type, such as
    // FragmentOrderDetailWrapperBindingImpl.
    return (FragmentOrderDetailWrapperBinding)bind(component, view, R.layout.fragment_order_detail_wrapper);
  }
}
