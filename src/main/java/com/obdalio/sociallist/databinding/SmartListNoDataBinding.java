/*
 * Defines the binding for the smart list no-data layout, smart_list_no_data. It exposes five of
 * its views as public final fields and holds the ListDetailHeaderViewModel that a subclass applies
 * to them. The static inflate and bind factories all target that single layout resource. The
 * overloads without a component use DataBindingUtil's default component and delegate to the
 * deprecated ones.
 */
package com.obdalio.sociallist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.obdalio.sociallist.R;
import com.obdalio.sociallist.view.listdetail.ListDetailHeaderViewModel;

public abstract class SmartListNoDataBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final LottieAnimationView lavEmptyAnim;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The whole ListDetailHeaderViewModel is bound here, not a nested header model. It is read by
   * getViewModel and set through the subclass's setViewModel.
   */
  @Bindable
  protected ListDetailHeaderViewModel mViewModel;

  /**
   * Stores views already found in the inflated tree; _localFieldCount is handed to ViewDataBinding
   * for observable-field tracking.
   */
  protected SmartListNoDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guidelineLeft, Guideline guidelineRight, LottieAnimationView lavEmptyAnim,
      AppCompatTextView tvSubtitle, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.lavEmptyAnim = lavEmptyAnim;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the model, mark it dirty and schedule a rebind; the views update on the
   * next binding pass.
   */
  public abstract void setViewModel(@Nullable ListDetailHeaderViewModel viewModel);

  @Nullable
  public ListDetailHeaderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SmartListNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmartListNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root, attaching only when attachToRoot is true, and returns the binding tied
    // to the new tree.
    return ViewDataBinding.<SmartListNoDataBinding>inflateInternal(inflater, R.layout.smart_list_no_data, root, attachToRoot, component);
  }

  @NonNull
  public static SmartListNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmartListNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the view detached, with no layout params from a container.
    return ViewDataBinding.<SmartListNoDataBinding>inflateInternal(inflater, R.layout.smart_list_no_data, null, false, component);
  }

  public static SmartListNoDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmartListNoDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of smart_list_no_data, because the result is cast directly to this
    // type.
    return (SmartListNoDataBinding)bind(component, view, R.layout.smart_list_no_data);
  }
}
