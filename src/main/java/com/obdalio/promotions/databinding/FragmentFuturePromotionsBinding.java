/*
 * Declares the data-binding surface for the future promotions fragment layout. It exposes typed
 * references to the app bar, the toolbar, four margin guidelines and the promotions list, plus two
 * bindable variables: a disclaimer type and a view model. Every static inflate and bind factory
 * goes through ViewDataBinding's internal helpers with the fragment_future_promotions layout. The
 * non-deprecated overloads only add DataBindingUtil's default component. Setting the variables is
 * left to a subclass, which decides whether a change triggers rebinding.
 */
package com.obdalio.promotions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.obdalio.disclaimer.DisclaimerType;
import com.obdalio.promotions.R;
import com.obdalio.promotions.future.FuturePromotionsViewModel;

public abstract class FragmentFuturePromotionsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Guideline guidelineBottomMargin;

  @NonNull
  public final Guideline guidelineLeftMargin;

  @NonNull
  public final Guideline guidelineRightMargin;

  @NonNull
  public final Guideline guidelineTopMargin;

  @NonNull
  public final RecyclerView rvFuturePromotions;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Bindable backing fields, written by the subclass setters and returned by the getters below.
   */
  @Bindable
  protected DisclaimerType mDisclaimerType;

  @Bindable
  protected FuturePromotionsViewModel mViewModel;

  /**
   * Receives views already located by the subclass. _localFieldCount sizes the table of observed
   * objects that the base class tracks.
   */
  protected FragmentFuturePromotionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, Guideline guidelineBottomMargin, Guideline guidelineLeftMargin,
      Guideline guidelineRightMargin, Guideline guidelineTopMargin,
      RecyclerView rvFuturePromotions, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.guidelineBottomMargin = guidelineBottomMargin;
    this.guidelineLeftMargin = guidelineLeftMargin;
    this.guidelineRightMargin = guidelineRightMargin;
    this.guidelineTopMargin = guidelineTopMargin;
    this.rvFuturePromotions = rvFuturePromotions;
    this.toolbar = toolbar;
  }

  /**
   * Implementations decide whether a new value marks bindings dirty and schedules a rebind.
   */
  public abstract void setDisclaimerType(@Nullable DisclaimerType disclaimerType);

  @Nullable
  public DisclaimerType getDisclaimerType() {
    return mDisclaimerType;
  }

  public abstract void setViewModel(@Nullable FuturePromotionsViewModel viewModel);

  @Nullable
  public FuturePromotionsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentFuturePromotionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component. With attachToRoot false, root only supplies layout
    // parameters and the result is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFuturePromotionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFuturePromotionsBinding>inflateInternal(inflater, R.layout.fragment_future_promotions, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFuturePromotionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFuturePromotionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the inflated root is not attached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<FragmentFuturePromotionsBinding>inflateInternal(inflater, R.layout.fragment_future_promotions, null, false, component);
  }

  @NonNull
  public static FragmentFuturePromotionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFuturePromotionsBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the base class with this layout id and casts the result to this binding type.
    return (FragmentFuturePromotionsBinding)bind(component, view, R.layout.fragment_future_promotions);
  }
}
