/*
 * Declares the view fields and the @Bindable view-model slot for the thank-you layout, and leaves
 * applying the model to a subclass through the abstract setViewModel. All static inflate and bind
 * variants go through ViewDataBinding with the fragment_thankyou layout. The overloads that take
 * no component pass DataBindingUtil's default component. The subclass writes mViewModel, and
 * getViewModel returns it.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.eldevex.jumboclient.mvvm.order.aftersales.OrderAftersalesViewModel;
import com.obdalio.legacy.ui.R;

public abstract class FragmentThankyouBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guidelineAnimDivider;

  @NonNull
  public final ImageView ivThankyouDelivery;

  @NonNull
  public final ImageView ivThankyouMail;

  @NonNull
  public final ImageView ivThankyouTime;

  @NonNull
  public final LottieAnimationView lavThankYou;

  @NonNull
  public final LinearLayout llConfirm;

  @NonNull
  public final TextView tvThankyouDelivery;

  @NonNull
  public final TextView tvThankyouHeader;

  @NonNull
  public final TextView tvThankyouMail;

  @NonNull
  public final TextView tvThankyouTime;

  @NonNull
  public final View vConfirm;

  @NonNull
  public final View vDivider;

  /**
   * Stays null until a subclass's setViewModel stores a model, and getViewModel returns null until
   * then.
   */
  @Bindable
  protected OrderAftersalesViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass will register; the
   * implementation passes 1.
   */
  protected FragmentThankyouBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guidelineAnimDivider, ImageView ivThankyouDelivery, ImageView ivThankyouMail,
      ImageView ivThankyouTime, LottieAnimationView lavThankYou, LinearLayout llConfirm,
      TextView tvThankyouDelivery, TextView tvThankyouHeader, TextView tvThankyouMail,
      TextView tvThankyouTime, View vConfirm, View vDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineAnimDivider = guidelineAnimDivider;
    this.ivThankyouDelivery = ivThankyouDelivery;
    this.ivThankyouMail = ivThankyouMail;
    this.ivThankyouTime = ivThankyouTime;
    this.lavThankYou = lavThankYou;
    this.llConfirm = llConfirm;
    this.tvThankyouDelivery = tvThankyouDelivery;
    this.tvThankyouHeader = tvThankyouHeader;
    this.tvThankyouMail = tvThankyouMail;
    this.tvThankyouTime = tvThankyouTime;
    this.vConfirm = vConfirm;
    this.vDivider = vDivider;
  }

  /**
   * Implementations must store the model in mViewModel and schedule a rebind so that the views
   * reflect it.
   */
  public abstract void setViewModel(@Nullable OrderAftersalesViewModel viewModel);

  @Nullable
  public OrderAftersalesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentThankyouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component that is set up through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentThankyouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Leaves inflating, optional attaching and creating the concrete binding to ViewDataBinding
    // for the fragment_thankyou layout.
    return ViewDataBinding.<FragmentThankyouBinding>inflateInternal(inflater, R.layout.fragment_thankyou, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentThankyouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentThankyouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the returned root itself.
    return ViewDataBinding.<FragmentThankyouBinding>inflateInternal(inflater, R.layout.fragment_thankyou, null, false, component);
  }

  public static FragmentThankyouBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentThankyouBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_thankyou layout, because the lookup is made against
    // that layout id and the result is cast to this type.
    return (FragmentThankyouBinding)bind(component, view, R.layout.fragment_thankyou);
  }
}
