/*
 * Declares the binding type for the header bottom layout. It holds the bindings of four included
 * layouts and a BottomViewModel. Its static inflate and bind helpers produce an instance tied to
 * R.layout.fragment_list_detail_header_bottom. setViewModel is abstract, so the concrete binding
 * can mark the change and schedule a rebind.
 */
package com.obdalio.sociallist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdalio.sociallist.R;
import com.obdalio.sociallist.view.listdetail.ListDetailHeaderViewModel;
import com.obdalio.uicomponent.databinding.ViewSwipeBannerBinding;

public abstract class FragmentListDetailHeaderBottomBinding extends ViewDataBinding {
  /**
   * Bindings of the included layouts, assigned once in the constructor and never reassigned.
   */
  @NonNull
  public final ClEmptyFavouritesBinding favoritesNoData;

  @NonNull
  public final SmartListNoDataBinding smartListNoData;

  @NonNull
  public final ClEmptySociallistBinding socialListNoData;

  @NonNull
  public final ViewSwipeBannerBinding swipeOnboardingTip;

  /**
   * Holds the value last given to setViewModel; the concrete binding reads it when it rebinds.
   */
  @Bindable
  protected ListDetailHeaderViewModel.BottomViewModel mViewModel;

  protected FragmentListDetailHeaderBottomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ClEmptyFavouritesBinding favoritesNoData,
      SmartListNoDataBinding smartListNoData, ClEmptySociallistBinding socialListNoData,
      ViewSwipeBannerBinding swipeOnboardingTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favoritesNoData = favoritesNoData;
    this.smartListNoData = smartListNoData;
    this.socialListNoData = socialListNoData;
    this.swipeOnboardingTip = swipeOnboardingTip;
  }

  public abstract void setViewModel(@Nullable ListDetailHeaderViewModel.BottomViewModel viewModel);

  @Nullable
  public ListDetailHeaderViewModel.BottomViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with the default DataBindingComponent, with no parent and no attachment.
   */
  @NonNull
  public static FragmentListDetailHeaderBottomBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentListDetailHeaderBottomBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is returned detached.
    return ViewDataBinding.<FragmentListDetailHeaderBottomBinding>inflateInternal(inflater, R.layout.fragment_list_detail_header_bottom, null, false, component);
  }

  @NonNull
  public static FragmentListDetailHeaderBottomBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, passing the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentListDetailHeaderBottomBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentListDetailHeaderBottomBinding>inflateInternal(inflater, R.layout.fragment_list_detail_header_bottom, root, attachToRoot, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one; the view must come from
   * this layout.
   */
  @NonNull
  public static FragmentListDetailHeaderBottomBinding bind(
      @NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentListDetailHeaderBottomBinding bind(
      @NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id resolving to this binding type.
    return (FragmentListDetailHeaderBottomBinding)bind(component, view, R.layout.fragment_list_detail_header_bottom);
  }
}
