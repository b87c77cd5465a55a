/*
 * Declares the typed binding for the recipe carousel card layout. It exposes the layout's eight
 * child views as final fields and holds a @Bindable RecipeWrapperViewModel. An instance comes from
 * inflating view_cp_recipe_carousel_card or from binding a view that was already inflated. The
 * concrete subclass fills the view fields from its mapped view array and writes mViewModel in
 * setViewModel. Callers can reach the views directly, but the text and image driven by the model
 * are rewritten on each binding pass, so values set by hand on those views can be replaced.
 */
package com.obdalio.contentpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdalio.contentpage.R;
import com.obdalio.contentpage.views.recipe.RecipeWrapperViewModel;

public abstract class ViewCpRecipeCarouselCardBinding extends ViewDataBinding {
  /**
   * Shows the recipe image, which the subclass loads from the model's image source.
   */
  @NonNull
  public final ImageView cvImage;

  /**
   * Has no binding expression; the subclass finds it only by its view id.
   */
  @NonNull
  public final AppCompatTextView ingredientTextPlaceholder;

  @NonNull
  public final ImageView ivIngredient;

  @NonNull
  public final ImageView ivTime;

  /**
   * Receives the same title text as tvTitle on every pass that touches the title.
   */
  @NonNull
  public final TextView titlePlaceholder;

  @NonNull
  public final AppCompatTextView tvIngredient;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Null until setViewModel is called; getViewModel returns it unchanged.
   */
  @Bindable
  protected RecipeWrapperViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass uses. The card passes 5, one
   * for each LiveData it registers.
   */
  protected ViewCpRecipeCarouselCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView cvImage, AppCompatTextView ingredientTextPlaceholder,
      ImageView ivIngredient, ImageView ivTime, TextView titlePlaceholder,
      AppCompatTextView tvIngredient, AppCompatTextView tvTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    // Views are assigned in the order the subclass passes them, so that order must match the
    // subclass's slot indices.
    this.cvImage = cvImage;
    this.ingredientTextPlaceholder = ingredientTextPlaceholder;
    this.ivIngredient = ivIngredient;
    this.ivTime = ivTime;
    this.titlePlaceholder = titlePlaceholder;
    this.tvIngredient = tvIngredient;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  /**
   * The implementation stores the model and flags every dependent view group for the next pass.
   */
  public abstract void setViewModel(@Nullable RecipeWrapperViewModel viewModel);

  @Nullable
  public RecipeWrapperViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewCpRecipeCarouselCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, root only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCpRecipeCarouselCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewCpRecipeCarouselCardBinding>inflateInternal(inflater, R.layout.view_cp_recipe_carousel_card, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCpRecipeCarouselCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent container, so the root gets no layout parameters from one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCpRecipeCarouselCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewCpRecipeCarouselCardBinding>inflateInternal(inflater, R.layout.view_cp_recipe_carousel_card, null, false, component);
  }

  /**
   * Wraps a view already inflated from view_cp_recipe_carousel_card instead of inflating a new
   * one.
   */
  public static ViewCpRecipeCarouselCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCpRecipeCarouselCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewCpRecipeCarouselCardBinding)bind(component, view, R.layout.view_cp_recipe_carousel_card);
  }
}
