/*
 * Declares the data-binding base for the fragment_recipes_main layout, exposing its toolbar, app
 * bars, coordinator, search button, tab strip and lockable view pager, plus the
 * RecipesMainViewModel variable whose binding logic a subclass provides. Callers get an instance
 * through the inflate or bind overloads, which all resolve to the fragment_recipes_main layout id.
 */
package com.obdalio.feature.recipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.obdalio.feature.recipe.R;
import com.obdalio.feature.recipe.RecipesMainViewModel;
import com.obdalio.uicomponent.views.LockableViewPager;

public abstract class FragmentRecipesMainBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialButton btSearch;

  @NonNull
  public final CoordinatorLayout clRoot;

  @NonNull
  public final AppBarLayout idToolbarContainer;

  @NonNull
  public final TabLayout recipesTabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LockableViewPager viewPager;

  /**
   * Set only by the subclass setViewModel and returned unchanged by getViewModel; null until
   * assigned.
   */
  @Bindable
  protected RecipesMainViewModel mViewModel;

  /**
   * Subclasses pass views already located in the inflated tree, together with the count of
   * observable fields they watch.
   */
  protected FragmentRecipesMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, MaterialButton btSearch, CoordinatorLayout clRoot,
      AppBarLayout idToolbarContainer, TabLayout recipesTabs, Toolbar toolbar,
      LockableViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.btSearch = btSearch;
    this.clRoot = clRoot;
    this.idToolbarContainer = idToolbarContainer;
    this.recipesTabs = recipesTabs;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  /**
   * Implemented by the subclass, which must also assign mViewModel for getViewModel to return it.
   */
  public abstract void setViewModel(@Nullable RecipesMainViewModel viewModel);

  @Nullable
  public RecipesMainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRecipesMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in the default DataBindingComponent, null unless the app registered one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentRecipesMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and creates the matching binding through the
    // data-binding mapper for this layout id.
    return ViewDataBinding.<FragmentRecipesMainBinding>inflateInternal(inflater, R.layout.fragment_recipes_main, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentRecipesMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the Object-typed component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentRecipesMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root's layout params are not generated from any container.
    return ViewDataBinding.<FragmentRecipesMainBinding>inflateInternal(inflater, R.layout.fragment_recipes_main, null, false, component);
  }

  public static FragmentRecipesMainBinding bind(@NonNull View view) {
    // Binds a view tree that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentRecipesMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result, so view must be the root of an inflated fragment_recipes_main layout.
    return (FragmentRecipesMainBinding)bind(component, view, R.layout.fragment_recipes_main);
  }
}
