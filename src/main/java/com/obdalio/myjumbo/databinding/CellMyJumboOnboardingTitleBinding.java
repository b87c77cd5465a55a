/*
 * Typed binding for the cell_my_jumbo_onboarding_title layout. It exposes the doodle image, title
 * text and divider views plus a bindable MyJumboOnboardingLinkTitleViewModel. The static inflate
 * and bind overloads resolve against that layout id and use DataBindingUtil's default component
 * when none is passed. The subclass implements setViewModel to push the model into the views, and
 * getViewModel returns the last model set, or null.
 */
package com.obdalio.myjumbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdalio.myjumbo.R;
import com.obdalio.myjumbo.onboardinglink.MyJumboOnboardingLinkTitleViewModel;

public abstract class CellMyJumboOnboardingTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDoodle;

  @NonNull
  public final TextView tvOnboardingTitle;

  @NonNull
  public final View vDivider;

  @Bindable
  protected MyJumboOnboardingLinkTitleViewModel mViewModel;

  /**
   * The subclass passes the views in this order, and they stay fixed for the binding's lifetime.
   */
  protected CellMyJumboOnboardingTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivDoodle, TextView tvOnboardingTitle, View vDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDoodle = ivDoodle;
    this.tvOnboardingTitle = tvOnboardingTitle;
    this.vDivider = vDivider;
  }

  /**
   * Accepts null, in which case the next binding pass applies the default empty values.
   */
  public abstract void setViewModel(@Nullable MyJumboOnboardingLinkTitleViewModel viewModel);

  @Nullable
  public MyJumboOnboardingLinkTitleViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CellMyJumboOnboardingTitleBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellMyJumboOnboardingTitleBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new root view is added to root right away.
    return ViewDataBinding.<CellMyJumboOnboardingTitleBinding>inflateInternal(inflater, R.layout.cell_my_jumbo_onboarding_title, root, attachToRoot, component);
  }

  @NonNull
  public static CellMyJumboOnboardingTitleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellMyJumboOnboardingTitleBinding inflate(LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root view itself.
    return ViewDataBinding.<CellMyJumboOnboardingTitleBinding>inflateInternal(inflater, R.layout.cell_my_jumbo_onboarding_title, null, false, component);
  }

  public static CellMyJumboOnboardingTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellMyJumboOnboardingTitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout.
    return (CellMyJumboOnboardingTitleBinding)bind(component, view, R.layout.cell_my_jumbo_onboarding_title);
  }
}
