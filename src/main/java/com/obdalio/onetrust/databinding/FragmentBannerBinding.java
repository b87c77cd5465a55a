/*
 * Declares the typed views and the bindable view model of the fragment_banner layout, and leaves
 * the applying of the view model to a subclass. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the fragment_banner layout, and every bind overload ends in
 * ViewDataBinding.bind with that same layout. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() instead.
 */
package com.obdalio.onetrust.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.obdalio.onetrust.banner.BannerViewModel;

public abstract class FragmentBannerBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btAcceptAll;

  @NonNull
  public final MaterialButton btChangePreferences;

  @NonNull
  public final MaterialButton btDeny;

  @NonNull
  public final NestedScrollView svForTexts;

  @NonNull
  public final TextView tvAdditionalDescription;

  @NonNull
  public final TextView tvAlertNoticeText;

  @NonNull
  public final TextView tvBannerTitle;

  @NonNull
  public final TextView tvDpdDescription;

  @NonNull
  public final TextView tvDpdTitle;

  /**
   * Protected so the subclass can assign it in setViewModel; getViewModel only reads it and
   * returns null until a model is set.
   */
  @Bindable
  protected BannerViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; the views are stored
   * exactly as passed.
   */
  protected FragmentBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btAcceptAll, MaterialButton btChangePreferences, MaterialButton btDeny,
      NestedScrollView svForTexts, TextView tvAdditionalDescription, TextView tvAlertNoticeText,
      TextView tvBannerTitle, TextView tvDpdDescription, TextView tvDpdTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btAcceptAll = btAcceptAll;
    this.btChangePreferences = btChangePreferences;
    this.btDeny = btDeny;
    this.svForTexts = svForTexts;
    this.tvAdditionalDescription = tvAdditionalDescription;
    this.tvAlertNoticeText = tvAlertNoticeText;
    this.tvBannerTitle = tvBannerTitle;
    this.tvDpdDescription = tvDpdDescription;
    this.tvDpdTitle = tvDpdTitle;
  }

  /**
   * Abstract, because the subclass also records dirty state and requests a rebind when the model
   * changes.
   */
  public abstract void setViewModel(@Nullable BannerViewModel viewModel);

  @Nullable
  public BannerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params and is attached to only when attachToRoot is true.
    return ViewDataBinding.<FragmentBannerBinding>inflateInternal(inflater, com.obdalio.onetrust.R.layout.fragment_banner, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<FragmentBannerBinding>inflateInternal(inflater, com.obdalio.onetrust.R.layout.fragment_banner, null, false, component);
  }

  public static FragmentBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the base bind is cast, so it must be a FragmentBannerBinding such as
    // FragmentBannerBindingImpl.
    return (FragmentBannerBinding)bind(component, view, com.obdalio.onetrust.R.layout.fragment_banner);
  }
}
