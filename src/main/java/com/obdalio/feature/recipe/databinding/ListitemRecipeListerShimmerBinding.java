/*
 * Gives typed access to the image and title placeholder views of the shimmer row layout, and holds
 * one ListItemViewModel. The inflate overloads create listitem_recipe_lister_shimmer through
 * inflateInternal. The bind overloads wrap a view that already exists. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). Setting the model is left to a subclass,
 * and getViewModel only returns the stored field.
 */
package com.obdalio.feature.recipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdalio.feature.recipe.R;

/**
 * Abstract, so instances come only from the static inflate and bind methods.
 */
public abstract class ListitemRecipeListerShimmerBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View vImagePlaceholder;

  @NonNull
  public final android.view.View vTitlePlaceholder;

  /**
   * Typed as the base ListItemViewModel, so any list item model can be set on this row.
   */
  @Bindable
  protected com.obdalio.base.core.ListItemViewModel mViewModel;

  protected ListitemRecipeListerShimmerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View vImagePlaceholder,
      android.view.View vTitlePlaceholder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vImagePlaceholder = vImagePlaceholder;
    this.vTitlePlaceholder = vTitlePlaceholder;
  }

  public abstract void setViewModel(@Nullable com.obdalio.base.core.ListItemViewModel viewModel);

  @Nullable
  public com.obdalio.base.core.ListItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ListitemRecipeListerShimmerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the component overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListitemRecipeListerShimmerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListitemRecipeListerShimmerBinding>inflateInternal(inflater, R.layout.listitem_recipe_lister_shimmer, root, attachToRoot, component);
  }

  @NonNull
  public static ListitemRecipeListerShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListitemRecipeListerShimmerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root is neither attached nor given parent layout parameters.
    return ViewDataBinding.<ListitemRecipeListerShimmerBinding>inflateInternal(inflater, R.layout.listitem_recipe_lister_shimmer, null, false, component);
  }

  @NonNull
  public static ListitemRecipeListerShimmerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListitemRecipeListerShimmerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from listitem_recipe_lister_shimmer.
    return (ListitemRecipeListerShimmerBinding)bind(component, view, R.layout.listitem_recipe_lister_shimmer);
  }
}
