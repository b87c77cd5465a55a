/*
 * Declares the typed binding for the recipe carousel wrapper layout; its only bound value is a
 * CPRecipeWrapperViewModel held in the @Bindable field mViewModel. Instances come from inflating
 * view_cp_recipe_carousel_wrapper or from binding an existing view. The concrete subclass
 * implements setViewModel, which stores the model and schedules a rebind that pushes the model's
 * recipe cards into the root view.
 */
package com.obdalio.contentpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdalio.contentpage.R;
import com.obdalio.contentpage.views.viewmodels.CPRecipeWrapperViewModel;

public abstract class ViewCpRecipeCarouselWrapperBinding extends ViewDataBinding {
  /**
   * Null until setViewModel is called; getViewModel returns it unchanged.
   */
  @Bindable
  protected CPRecipeWrapperViewModel mViewModel;

  protected ViewCpRecipeCarouselWrapperBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation stores the model and marks the binding dirty so the root view is refreshed
   * on the next pass.
   */
  public abstract void setViewModel(@Nullable CPRecipeWrapperViewModel viewModel);

  @Nullable
  public CPRecipeWrapperViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewCpRecipeCarouselWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, root only supplies layout parameters
    // and the caller attaches the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCpRecipeCarouselWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewCpRecipeCarouselWrapperBinding>inflateInternal(inflater, R.layout.view_cp_recipe_carousel_wrapper, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCpRecipeCarouselWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCpRecipeCarouselWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewCpRecipeCarouselWrapperBinding>inflateInternal(inflater, R.layout.view_cp_recipe_carousel_wrapper, null, false, component);
  }

  public static ViewCpRecipeCarouselWrapperBinding bind(@NonNull View view) {
    // Wraps a view already inflated from view_cp_recipe_carousel_wrapper instead of inflating a
    // new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCpRecipeCarouselWrapperBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewCpRecipeCarouselWrapperBinding)bind(component, view, R.layout.view_cp_recipe_carousel_wrapper);
  }
}
