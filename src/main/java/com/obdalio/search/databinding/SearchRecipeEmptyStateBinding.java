/*
 * Exposes the recipe search empty-state layout's animation and headline views and its
 * EmptyStateRecipeViewModel variable, and builds the binding by inflating that layout or by
 * binding a view that is already inflated. The view model field is stored here but written only by
 * the subclass through the abstract setter. Each factory overload without a component passes
 * DataBindingUtil's default component to the overload that takes one.
 */
package com.obdalio.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdalio.search.R;

/**
 * Empty state of the recipe search: the query that found nothing.
 */
public abstract class SearchRecipeEmptyStateBinding extends ViewDataBinding {
  @NonNull
  public final com.airbnb.lottie.LottieAnimationView lavNoResults;

  @NonNull
  public final android.widget.TextView tvEmptyStateMain;

  @Bindable
  protected com.obdalio.search.EmptyStateRecipeViewModel mViewModel;

  /**
   * _localFieldCount is how many observable fields the subclass tracks, and it goes unchanged to
   * ViewDataBinding.
   */
  protected SearchRecipeEmptyStateBinding(Object _bindingComponent, View _root, int _localFieldCount, com.airbnb.lottie.LottieAnimationView lavNoResults, android.widget.TextView tvEmptyStateMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lavNoResults = lavNoResults;
    this.tvEmptyStateMain = tvEmptyStateMain;
  }

  /**
   * SearchRecipeEmptyStateBindingImpl stores the value, marks it dirty and requests a rebind; null
   * is allowed.
   */
  public abstract void setViewModel(@Nullable com.obdalio.search.EmptyStateRecipeViewModel viewModel);

  @Nullable
  public com.obdalio.search.EmptyStateRecipeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SearchRecipeEmptyStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchRecipeEmptyStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<SearchRecipeEmptyStateBinding>inflateInternal(inflater, R.layout.search_recipe_empty_state, root, attachToRoot, component);
  }

  @NonNull
  public static SearchRecipeEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchRecipeEmptyStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated view stays detached.
    return ViewDataBinding.<SearchRecipeEmptyStateBinding>inflateInternal(inflater, R.layout.search_recipe_empty_state, null, false, component);
  }

  public static SearchRecipeEmptyStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchRecipeEmptyStateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from search_recipe_empty_state.
    return (SearchRecipeEmptyStateBinding)bind(component, view, R.layout.search_recipe_empty_state);
  }
}
