/*
 * Declares the binding for the basket fragment layout, exposing its app bar, Compose view, share
 * container, three guidelines, list, toolbar and the included empty-state layout's own binding as
 * final fields. The inflate overloads all end in inflateInternal with R.layout.fragment_basket,
 * and those without a component use DataBindingUtil.getDefaultComponent(). bind casts the binding
 * found for an existing view to this type. The BasketViewModel is kept in mViewModel and assigned
 * through the abstract setViewModel.
 */
package com.obdalio.feature.basket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.obdalio.feature.basket.R;
import com.obdalio.feature.basket.basket.BasketViewModel;
import com.obdalio.uicomponent.databinding.EmptyLayoutBinding;

public abstract class FragmentBasketBinding extends ViewDataBinding {
  @NonNull
  public static FragmentBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through unchanged, so the caller decides whether the new
    // view is attached to root.
    return ViewDataBinding.<FragmentBasketBinding>inflateInternal(inflater, R.layout.fragment_basket, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBasketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller has to place the returned root
    // view.
    return ViewDataBinding.<FragmentBasketBinding>inflateInternal(inflater, R.layout.fragment_basket, null, false, component);
  }

  public static FragmentBasketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBasketBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentBasketBinding)bind(component, view, R.layout.fragment_basket);
  }

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ComposeView basketCtas;

  @NonNull
  public final ConstraintLayout clShare;

  @NonNull
  public final Guideline guidelineBottomMargin;

  @NonNull
  public final Guideline guidelineLeftMargin;

  @NonNull
  public final Guideline guidelineRightMargin;

  /**
   * Holds the included empty-state layout as its own binding, so its views are reached through
   * this object, not as fields here.
   */
  @NonNull
  public final EmptyLayoutBinding layoutEmptyStateGeneric;

  @NonNull
  public final RecyclerView rvItemList;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected BasketViewModel mViewModel;

  /**
   * Stores each view once; the fields are final, so a subclass has to supply every view when it is
   * built.
   */
  protected FragmentBasketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, ComposeView basketCtas, ConstraintLayout clShare,
      Guideline guidelineBottomMargin, Guideline guidelineLeftMargin,
      Guideline guidelineRightMargin, EmptyLayoutBinding layoutEmptyStateGeneric,
      RecyclerView rvItemList, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.basketCtas = basketCtas;
    this.clShare = clShare;
    this.guidelineBottomMargin = guidelineBottomMargin;
    this.guidelineLeftMargin = guidelineLeftMargin;
    this.guidelineRightMargin = guidelineRightMargin;
    this.layoutEmptyStateGeneric = layoutEmptyStateGeneric;
    this.rvItemList = rvItemList;
    this.toolbar = toolbar;
  }

  /**
   * The body and the update of mViewModel belong to the concrete subclass.
   */
  public abstract void setViewModel(@Nullable BasketViewModel viewModel);

  @Nullable
  public BasketViewModel getViewModel() {
    return mViewModel;
  }
}
