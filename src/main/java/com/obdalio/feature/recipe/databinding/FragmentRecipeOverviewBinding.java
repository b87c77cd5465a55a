/*
 * Declares the data-binding base for the fragment_recipe_overview layout: it holds the three
 * id-bound views and the RecipeOverviewViewModel variable, while a subclass supplies setViewModel
 * and the binding logic. Every inflate and bind overload ends in ViewDataBinding.inflateInternal
 * or bind with that layout id, which creates the concrete binding through the data-binding
 * component.
 */
package com.obdalio.feature.recipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdalio.feature.recipe.R;
import com.obdalio.feature.recipe.overview.RecipeOverviewViewModel;

public abstract class FragmentRecipeOverviewBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout cookbookTab;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LinearLayout tabs;

  /**
   * Written only by the subclass setViewModel; getViewModel returns it unchanged, so it is null
   * until a model is set.
   */
  @Bindable
  protected RecipeOverviewViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the views arrive
   * already located in the layout.
   */
  protected FragmentRecipeOverviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout cookbookTab, NestedScrollView nestedScrollView,
      LinearLayout tabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cookbookTab = cookbookTab;
    this.nestedScrollView = nestedScrollView;
    this.tabs = tabs;
  }

  public abstract void setViewModel(@Nullable RecipeOverviewViewModel viewModel);

  @Nullable
  public RecipeOverviewViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRecipeOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the default DataBindingComponent, which is null unless the app registered one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentRecipeOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentRecipeOverviewBinding>inflateInternal(inflater, R.layout.fragment_recipe_overview, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentRecipeOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentRecipeOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return ViewDataBinding.<FragmentRecipeOverviewBinding>inflateInternal(inflater, R.layout.fragment_recipe_overview, null, false, component);
  }

  public static FragmentRecipeOverviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentRecipeOverviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view must be the root of a fragment_recipe_overview
    // layout.
    return (FragmentRecipeOverviewBinding)bind(component, view, R.layout.fragment_recipe_overview);
  }
}
