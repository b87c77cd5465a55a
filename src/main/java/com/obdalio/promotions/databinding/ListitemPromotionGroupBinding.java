/*
 * Declares the typed binding for the promotion group heading layout, with one public title
 * TextView and the bindable Group view model. The static inflate and bind methods create or attach
 * the binding for that layout. When no component is passed, they route through DataBindingUtil's
 * default component.
 */
package com.obdalio.promotions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdalio.promotions.R;

public abstract class ListitemPromotionGroupBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Assigned by the subclass's setViewModel, which also schedules the view update; getViewModel
   * returns it.
   */
  @Bindable
  protected com.obdalio.promotions.tabs.PromotionListItemViewModel.Group mViewModel;

  protected ListitemPromotionGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable com.obdalio.promotions.tabs.PromotionListItemViewModel.Group viewModel);

  @Nullable
  public com.obdalio.promotions.tabs.PromotionListItemViewModel.Group getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ListitemPromotionGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListitemPromotionGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates listitem_promotion_group and returns the binding created for its
    // root.
    return ViewDataBinding.<ListitemPromotionGroupBinding>inflateInternal(inflater, R.layout.listitem_promotion_group, root, attachToRoot, component);
  }

  @NonNull
  public static ListitemPromotionGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListitemPromotionGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is detached and the caller must
    // add it to a container.
    return ViewDataBinding.<ListitemPromotionGroupBinding>inflateInternal(inflater, R.layout.listitem_promotion_group, null, false, component);
  }

  @NonNull
  public static ListitemPromotionGroupBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from the group layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListitemPromotionGroupBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListitemPromotionGroupBinding)bind(component, view, R.layout.listitem_promotion_group);
  }
}
