/*
 * Binds the layout_communication_action layout to a CommunicationActionViewModel, a
 * CommunicationClickHandler and a BasketCtaState. It exposes final references to the layout's
 * MaterialButton, ConstraintLayout, two Guidelines and two TextViews. Each of the three variables
 * has a getter returning its protected field and an abstract setter left to a subclass, so this
 * class alone never reacts to a change. The public inflate and bind methods add
 * DataBindingUtil.getDefaultComponent() and delegate to deprecated overloads. Those overloads pass
 * the layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 */
package com.obdalio.feature.basket.databinding;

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

import com.google.android.material.button.MaterialButton;
import com.obdalio.basketlegacy.shoppinglist.CommunicationActionViewModel;
import com.obdalio.feature.basket.R;
import com.obdalio.feature.basket.basket.CommunicationClickHandler;
import com.obdalio.feature.basket.cta.BasketCtaState;

public abstract class LayoutCommunicationActionBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btCommunicationAction;

  @NonNull
  public final ConstraintLayout clCommunicationActionMain;

  @NonNull
  public final Guideline guideMarginLeft;

  @NonNull
  public final Guideline guideMarginRight;

  @NonNull
  public final TextView tvCommunicationActionMaintext;

  @NonNull
  public final TextView tvCommunicationActionSubtext;

  /**
   * The view-model, handler and state are kept as separate bindable fields, so each can be
   * replaced independently through its own setter.
   */
  @Bindable
  protected CommunicationActionViewModel mViewModel;

  @Bindable
  protected CommunicationClickHandler mHandler;

  @Bindable
  protected BasketCtaState mState;

  /**
   * The subclass passes each view already located in the layout; every reference is assigned once
   * after super and cannot change later.
   */
  protected LayoutCommunicationActionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btCommunicationAction,
      ConstraintLayout clCommunicationActionMain, Guideline guideMarginLeft,
      Guideline guideMarginRight, TextView tvCommunicationActionMaintext,
      TextView tvCommunicationActionSubtext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btCommunicationAction = btCommunicationAction;
    this.clCommunicationActionMain = clCommunicationActionMain;
    this.guideMarginLeft = guideMarginLeft;
    this.guideMarginRight = guideMarginRight;
    this.tvCommunicationActionMaintext = tvCommunicationActionMaintext;
    this.tvCommunicationActionSubtext = tvCommunicationActionSubtext;
  }

  /**
   * Abstract so the subclass controls how a new view-model reaches the button and text views.
   */
  public abstract void setViewModel(@Nullable CommunicationActionViewModel viewModel);

  @Nullable
  public CommunicationActionViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The handler is stored apart from the view-model, which lets click behaviour be swapped without
   * replacing the displayed data.
   */
  public abstract void setHandler(@Nullable CommunicationClickHandler handler);

  @Nullable
  public CommunicationClickHandler getHandler() {
    return mHandler;
  }

  /**
   * Implementations decide how a new BasketCtaState is applied; getState only returns what was
   * last stored.
   */
  public abstract void setState(@Nullable BasketCtaState state);

  @Nullable
  public BasketCtaState getState() {
    return mState;
  }

  @NonNull
  public static LayoutCommunicationActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so the result matches the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCommunicationActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal receives the parent and attachToRoot unchanged, so attaching follows the
    // caller's choice.
    return ViewDataBinding.<LayoutCommunicationActionBinding>inflateInternal(inflater, R.layout.layout_communication_action, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCommunicationActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCommunicationActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, leaving the returned root detached for the
    // caller to place.
    return ViewDataBinding.<LayoutCommunicationActionBinding>inflateInternal(inflater, R.layout.layout_communication_action, null, false, component);
  }

  @NonNull
  public static LayoutCommunicationActionBinding bind(@NonNull View view) {
    // Binds an existing view using the default component instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCommunicationActionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of bind is the base ViewDataBinding type, so it is cast to this class for the
    // communication-action layout id.
    return (LayoutCommunicationActionBinding)bind(component, view, R.layout.layout_communication_action);
  }
}
