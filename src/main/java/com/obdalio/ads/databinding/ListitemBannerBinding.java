/*
 * Declares the data binding for the listitem_banner layout. It exposes the layout's BannerView and
 * root LinearLayout as final fields and holds a BannerItemViewModel. The static inflate and bind
 * factories all resolve to ViewDataBinding.inflateInternal or bind with R.layout.listitem_banner,
 * and the non-deprecated ones pass DataBindingUtil's default component. The concrete subclass
 * supplies setViewModel, which stores the model that getViewModel reads back.
 */
package com.obdalio.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdalio.ads.BannerItemViewModel;
import com.obdalio.ads.BannerView;
import com.obdalio.ads.R;

public abstract class ListitemBannerBinding extends ViewDataBinding {
  @NonNull
  public final BannerView bannerView;

  @NonNull
  public final LinearLayout container;

  /**
   * Written only by the subclass's setViewModel. It stays null until a model is set, and null is
   * an accepted value.
   */
  @Bindable
  protected BannerItemViewModel mViewModel;

  protected ListitemBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerView bannerView, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    this.container = container;
  }

  public abstract void setViewModel(@Nullable BannerItemViewModel viewModel);

  @Nullable
  public BannerItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ListitemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListitemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<ListitemBannerBinding>inflateInternal(inflater, R.layout.listitem_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ListitemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListitemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false inflates the layout detached, so the caller attaches it.
    return ViewDataBinding.<ListitemBannerBinding>inflateInternal(inflater, R.layout.listitem_banner, null, false, component);
  }

  public static ListitemBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListitemBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from listitem_banner.
    return (ListitemBannerBinding)bind(component, view, R.layout.listitem_banner);
  }
}
