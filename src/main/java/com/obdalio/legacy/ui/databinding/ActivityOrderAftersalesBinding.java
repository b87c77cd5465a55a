/*
 * Gives typed access to the loader, toolbar and navigation host of the aftersales activity layout,
 * and holds its bindable CutoffViewModel, while a concrete subclass supplies setViewModel and the
 * binding work. The inflate methods build a new view tree from R.layout.activity_order_aftersales,
 * and the bind methods attach to a view already inflated from that layout. Each short form passes
 * DataBindingUtil's default component to a longer overload, which does the actual work. The
 * constructor is protected, so callers obtain instances only through these static factories.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.eldevex.jumboclient.mvvm.order.aftersales.CutoffViewModel;
import com.obdalio.legacy.ui.R;
import com.obdalio.legacy_uicomponent.views.CenteredToolbar;
import com.obdalio.uicomponent.databinding.LoadingLayoutBinding;

/**
 * Abstract data binding base for R.layout.activity_order_aftersales: the toolbar, the navigation
 * host of the aftersales flow and the loader, with the bindable cutoff view model.
 */
public abstract class ActivityOrderAftersalesBinding extends ViewDataBinding {
  @NonNull
  public final LoadingLayoutBinding loader;

  @NonNull
  public final CenteredToolbar myToolbar;

  @NonNull
  public final FragmentContainerView navHost;

  /**
   * Written by the subclass in setViewModel and read back unchanged by getViewModel, so it stays
   * null until a view model is set.
   */
  @Bindable
  protected CutoffViewModel mViewModel;

  protected ActivityOrderAftersalesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LoadingLayoutBinding loader, CenteredToolbar myToolbar,
      FragmentContainerView navHost) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loader = loader;
    this.myToolbar = myToolbar;
    this.navHost = navHost;
  }

  /**
   * Abstract so the subclass can mark its state dirty and schedule a rebind whenever it stores the
   * field.
   */
  public abstract void setViewModel(@Nullable CutoffViewModel viewModel);

  @Nullable
  public CutoffViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityOrderAftersalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderAftersalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells the library which binding class to create; the result is typed as this
    // class.
    return ViewDataBinding.<ActivityOrderAftersalesBinding>inflateInternal(inflater, R.layout.activity_order_aftersales, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderAftersalesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderAftersalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the new view tree detached, so the caller must
    // add the root view itself.
    return ViewDataBinding.<ActivityOrderAftersalesBinding>inflateInternal(inflater, R.layout.activity_order_aftersales, null, false, component);
  }

  public static ActivityOrderAftersalesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderAftersalesBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library find the binding class for a view that is already inflated;
    // the result is then cast to this type.
    return (ActivityOrderAftersalesBinding)bind(component, view, R.layout.activity_order_aftersales);
  }
}
