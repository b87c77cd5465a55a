/*
 * Holds the views and view-model slot of the hero banner layout and offers static ways to get a
 * binding for it. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.view_cp_herobanner, and each bind overload goes through the base bind with that same
 * layout id. Overloads without a component argument pass DataBindingUtil.getDefaultComponent() to
 * their deprecated counterparts. The concrete subclass fills the five view fields through the
 * protected constructor and implements setViewModel.
 */
package com.obdalio.contentpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdalio.contentpage.R;

public abstract class ViewCpHerobannerBinding extends ViewDataBinding {
  /**
   * Primary call-to-action button; like the other four view fields it is final, so it refers to
   * the same view for the life of the binding.
   */
  @NonNull
  public final com.google.android.material.button.MaterialButton btPrimary;

  @NonNull
  public final com.google.android.material.button.MaterialButton btSecondary;

  @NonNull
  public final android.widget.ImageView ivAem;

  @NonNull
  public final android.widget.TextView tvSubtitle;

  @NonNull
  public final android.widget.TextView tvTitle;

  @Bindable
  protected com.obdalio.contentpage.views.viewmodels.CPHeroBannerViewModel mViewModel;

  /**
   * _localFieldCount sizes the base class's table of watched observables; the subclass passes 0.
   */
  protected ViewCpHerobannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.button.MaterialButton btPrimary,
      com.google.android.material.button.MaterialButton btSecondary,
      android.widget.ImageView ivAem,
      android.widget.TextView tvSubtitle,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btPrimary = btPrimary;
    this.btSecondary = btSecondary;
    this.ivAem = ivAem;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable com.obdalio.contentpage.views.viewmodels.CPHeroBannerViewModel viewModel);

  @Nullable
  public com.obdalio.contentpage.views.viewmodels.CPHeroBannerViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the new layout is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ViewCpHerobannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCpHerobannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewCpHerobannerBinding>inflateInternal(inflater, R.layout.view_cp_herobanner, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCpHerobannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCpHerobannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewCpHerobannerBinding>inflateInternal(inflater, R.layout.view_cp_herobanner, null, false, component);
  }

  /**
   * Wraps a view already inflated from view_cp_herobanner rather than inflating a new one.
   */
  @NonNull
  public static ViewCpHerobannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCpHerobannerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewCpHerobannerBinding)bind(component, view, R.layout.view_cp_herobanner);
  }
}
