package com.obdalio.feature.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.obdalio.feature.checkout.R;
import com.obdalio.feature.checkout.remindme.RemindMeViewModel;
import com.obdalio.uicomponent.databinding.ErrorLayoutBinding;
import com.obdalio.uicomponent.databinding.LoadingLayoutBinding;

/**
 * Views of `fragment_remind_me`, each from a fixed slot of the layout. `mViewModel` is the only
 * bindable variable. The subclass decides when views are refreshed from it.
 */
public abstract class FragmentRemindMeBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialButton btContinue;

  @NonNull
  public final ConstraintLayout contentRemindMe;

  @NonNull
  public final Guideline guidelineLeftMargin;

  @NonNull
  public final Guideline guidelineRightMargin;

  @NonNull
  public final ErrorLayoutBinding layoutErrorState;

  @NonNull
  public final LoadingLayoutBinding layoutLoadingState;

  @NonNull
  public final RecyclerView rvProductList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvScreenDescription;

  @NonNull
  public final TextView tvScreenTitle;

  @NonNull
  public final View vDivider;

  /**
   * This is null until `setViewModel` is called. `getViewModel` returns whatever was last set,
   * including null.
   */
  @Bindable
  protected RemindMeViewModel mViewModel;

  protected FragmentRemindMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, MaterialButton btContinue, ConstraintLayout contentRemindMe,
      Guideline guidelineLeftMargin, Guideline guidelineRightMargin,
      ErrorLayoutBinding layoutErrorState, LoadingLayoutBinding layoutLoadingState,
      RecyclerView rvProductList, Toolbar toolbar, TextView tvScreenDescription,
      TextView tvScreenTitle, View vDivider) {
    // `_localFieldCount` is the number of observed fields the superclass tracks. The subclass
    // passes 4, matching the ids its field-change switch handles.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.btContinue = btContinue;
    this.contentRemindMe = contentRemindMe;
    this.guidelineLeftMargin = guidelineLeftMargin;
    this.guidelineRightMargin = guidelineRightMargin;
    this.layoutErrorState = layoutErrorState;
    this.layoutLoadingState = layoutLoadingState;
    this.rvProductList = rvProductList;
    this.toolbar = toolbar;
    this.tvScreenDescription = tvScreenDescription;
    this.tvScreenTitle = tvScreenTitle;
    this.vDivider = vDivider;
  }

  /**
   * Implementations store the model, mark it changed and schedule a rebind. Null is allowed and
   * binds the views as if no model data existed.
   */
  public abstract void setViewModel(@Nullable RemindMeViewModel viewModel);

  @Nullable
  public RemindMeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRemindMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This is the same as the four-argument overload, using the app-wide default binding
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the DataBinding Library.
   *
   * The web version of this method takes an instance of {@link androidx.databinding.DataBindingComponent} as the type for 
   * bindingComponent param.
   *
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentRemindMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflation and binding go through `inflateInternal` by layout id, so the layout must be
    // `fragment_remind_me` with this binding as its class.
    return ViewDataBinding.<FragmentRemindMeBinding>inflateInternal(inflater, R.layout.fragment_remind_me, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentRemindMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the DataBinding Library.
   *
   * The web version of this method takes an instance of {@link androidx.databinding.DataBindingComponent} as the type for 
   * bindingComponent param.
   *
   * @Deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentRemindMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent, the root's layout params from the XML are not resolved against any
    // container.
    return ViewDataBinding.<FragmentRemindMeBinding>inflateInternal(inflater, R.layout.fragment_remind_me, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentRemindMeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the DataBinding Library.
   *
   * The web version of this method takes an instance of {@link androidx.databinding.DataBindingComponent} as the type for 
   * bindingComponent param.
   *
   * @Deprecated Use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static FragmentRemindMeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of an inflated `fragment_remind_me`. Otherwise the cast or the tag
    // lookup in `bind` fails.
    return (FragmentRemindMeBinding)bind(bindingComponent, view, R.layout.fragment_remind_me);
  }
}
