/*
 * Declares the data-binding base for the listitem_recipe_lister layout, holding its recipe image,
 * title, preparation-time and ingredients views, the guidelines and barrier that position them,
 * and the RecipeListerListItemViewModel variable. A subclass fills in setViewModel and the binding
 * work; callers create instances through the inflate overloads or attach to an existing view with
 * bind.
 */
package com.obdalio.feature.recipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdalio.feature.recipe.R;
import com.obdalio.feature.recipe.lister.RecipeListerListItemViewModel;

public abstract class ListitemRecipeListerBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrierEndImage;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView ivIngredients;

  @NonNull
  public final ImageView ivPreparationTime;

  @NonNull
  public final ImageView ivRecipeImage;

  @NonNull
  public final TextView tvIngredients;

  @NonNull
  public final TextView tvPreparationTime;

  @NonNull
  public final TextView tvRecipeTitle;

  /**
   * Assigned by the subclass setViewModel; getViewModel returns it unchanged, null before any
   * assignment.
   */
  @Bindable
  protected RecipeListerListItemViewModel mViewModel;

  /**
   * All view arguments come already located in the inflated tree and are kept in final fields, so
   * they stay fixed for the binding's life.
   */
  protected ListitemRecipeListerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierEndImage, Guideline guidelineBottom, Guideline guidelineEnd,
      Guideline guidelineStart, Guideline guidelineTop, ImageView ivIngredients,
      ImageView ivPreparationTime, ImageView ivRecipeImage, TextView tvIngredients,
      TextView tvPreparationTime, TextView tvRecipeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierEndImage = barrierEndImage;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.ivIngredients = ivIngredients;
    this.ivPreparationTime = ivPreparationTime;
    this.ivRecipeImage = ivRecipeImage;
    this.tvIngredients = tvIngredients;
    this.tvPreparationTime = tvPreparationTime;
    this.tvRecipeTitle = tvRecipeTitle;
  }

  /**
   * Left to the subclass, which must also assign mViewModel for getViewModel to return it.
   */
  public abstract void setViewModel(@Nullable RecipeListerListItemViewModel viewModel);

  @Nullable
  public RecipeListerListItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ListitemRecipeListerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies the default DataBindingComponent before delegating.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ListitemRecipeListerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates listitem_recipe_lister into parent, attaching only when
    // attachToParent is true, and returns the matching binding.
    return ViewDataBinding.<ListitemRecipeListerBinding>inflateInternal(inflater, R.layout.listitem_recipe_lister, parent, attachToParent, component);
  }

  @NonNull
  public static ListitemRecipeListerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone, with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ListitemRecipeListerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach: the row is not added to any container, and its root gets no
    // container layout params.
    return ViewDataBinding.<ListitemRecipeListerBinding>inflateInternal(inflater, R.layout.listitem_recipe_lister, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static ListitemRecipeListerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ListitemRecipeListerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires view to be the root of a listitem_recipe_lister layout.
    return (ListitemRecipeListerBinding)bind(component, view, R.layout.listitem_recipe_lister);
  }
}
