/*
 * Exposes the views of the cl_empty_sociallist layout together with a nullable visibility flag and
 * a list detail header view model for its expressions. Instances are made by the static inflate
 * methods or by bind on a tree already inflated from this layout id. The setters are abstract so
 * that the implementing class can store each value and request a rebind.
 */
package com.obdalio.sociallist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.obdalio.sociallist.R;
import com.obdalio.sociallist.view.listdetail.ListDetailHeaderViewModel;

public abstract class ClEmptySociallistBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView lavEmptyAnim;

  @NonNull
  public final MaterialButton onboardingButtonSociallist;

  @NonNull
  public final TextView textView;

  /**
   * Boxed so that an unset value (null) differs from false; it stays null until setIsVisible is
   * called.
   */
  @Bindable
  protected Boolean mIsVisible;

  /**
   * Same view model type as the empty favourites binding, so one instance can drive both empty
   * states.
   */
  @Bindable
  protected ListDetailHeaderViewModel mViewModel;

  protected ClEmptySociallistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView lavEmptyAnim, MaterialButton onboardingButtonSociallist,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lavEmptyAnim = lavEmptyAnim;
    this.onboardingButtonSociallist = onboardingButtonSociallist;
    this.textView = textView;
  }

  public abstract void setIsVisible(@Nullable Boolean isVisible);

  @Nullable
  public Boolean getIsVisible() {
    return mIsVisible;
  }

  public abstract void setViewModel(@Nullable ListDetailHeaderViewModel viewModel);

  @Nullable
  public ListDetailHeaderViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Pass the parent and false so the layout params resolve against the parent while adding the
   * view stays with the caller.
   */
  @NonNull
  public static ClEmptySociallistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClEmptySociallistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ClEmptySociallistBinding>inflateInternal(inflater, R.layout.cl_empty_sociallist, root, attachToRoot, component);
  }

  @NonNull
  public static ClEmptySociallistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClEmptySociallistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ClEmptySociallistBinding>inflateInternal(inflater, R.layout.cl_empty_sociallist, null, false, component);
  }

  /**
   * Reuses an already inflated tree; the view has to be the root of cl_empty_sociallist for the
   * cast below to succeed.
   */
  public static ClEmptySociallistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ClEmptySociallistBinding bind(@NonNull View view, @Nullable Object component) {
    return (ClEmptySociallistBinding)bind(component, view, R.layout.cl_empty_sociallist);
  }
}
