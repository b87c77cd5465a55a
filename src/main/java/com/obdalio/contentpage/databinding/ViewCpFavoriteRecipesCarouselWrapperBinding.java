/*
 * Abstract binding for the favourite recipes carousel wrapper layout. It exposes an empty-state
 * container, included error and loading layout bindings, and two text views as final fields, and
 * it holds a bindable CPFavouriteRecipesWrapperViewModel whose setter a subclass supplies. The
 * static inflate and bind overloads build an instance for
 * R.layout.view_cp_favorite_recipes_carousel_wrapper, and the shorter ones fill in the default
 * DataBindingComponent.
 */
package com.obdalio.contentpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdalio.contentpage.R;
import com.obdalio.contentpage.views.favouriterecipes.CPFavouriteRecipesWrapperViewModel;
import com.obdalio.uicomponent.databinding.ErrorLayoutBinding;
import com.obdalio.uicomponent.databinding.LoadingLayoutBinding;

public abstract class ViewCpFavoriteRecipesCarouselWrapperBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutEmptyState;

  /**
   * A binding for an included layout, not a View. Reach its views through its own fields or
   * getRoot.
   */
  @NonNull
  public final ErrorLayoutBinding layoutErrorState;

  /**
   * Also an included-layout binding, so its views are reached the same way as the error layout's.
   */
  @NonNull
  public final LoadingLayoutBinding layoutLoadingState;

  @NonNull
  public final TextView tvNoFavouritesYet;

  @NonNull
  public final TextView tvNoFavouritesYet2;

  /**
   * Written by the subclass's setViewModel, and null until a model is set.
   */
  @Bindable
  protected CPFavouriteRecipesWrapperViewModel mViewModel;

  /**
   * The subclass passes these from its mapped binding array. The included bindings arrive already
   * built for their own layouts.
   */
  protected ViewCpFavoriteRecipesCarouselWrapperBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout layoutEmptyState, ErrorLayoutBinding layoutErrorState,
      LoadingLayoutBinding layoutLoadingState, TextView tvNoFavouritesYet,
      TextView tvNoFavouritesYet2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutEmptyState = layoutEmptyState;
    this.layoutErrorState = layoutErrorState;
    this.layoutLoadingState = layoutLoadingState;
    this.tvNoFavouritesYet = tvNoFavouritesYet;
    this.tvNoFavouritesYet2 = tvNoFavouritesYet2;
  }

  /**
   * The subclass stores the model, marks it dirty and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable CPFavouriteRecipesWrapperViewModel viewModel);

  @Nullable
  public CPFavouriteRecipesWrapperViewModel getViewModel() {
    // Returns the last model set, or null if none was set.
    return mViewModel;
  }

  @NonNull
  public static ViewCpFavoriteRecipesCarouselWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCpFavoriteRecipesCarouselWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root, which also supplies its layout
    // parameters.
    return ViewDataBinding.<ViewCpFavoriteRecipesCarouselWrapperBinding>inflateInternal(inflater, R.layout.view_cp_favorite_recipes_carousel_wrapper, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCpFavoriteRecipesCarouselWrapperBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCpFavoriteRecipesCarouselWrapperBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add getRoot to a parent
    // itself.
    return ViewDataBinding.<ViewCpFavoriteRecipesCarouselWrapperBinding>inflateInternal(inflater, R.layout.view_cp_favorite_recipes_carousel_wrapper, null, false, component);
  }

  public static ViewCpFavoriteRecipesCarouselWrapperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCpFavoriteRecipesCarouselWrapperBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout. The layout id selects which binding is
    // built, and the result is cast to this type.
    return (ViewCpFavoriteRecipesCarouselWrapperBinding)bind(component, view, R.layout.view_cp_favorite_recipes_carousel_wrapper);
  }
}
