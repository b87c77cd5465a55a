/*
 * Gives typed access to the views of the recipe card layout (view_cp_recipecard) and to the
 * RecipeWrapperViewModel bound to it. The static inflate and bind methods either create the layout
 * or attach to a view that is already inflated. Overloads without a component argument pass
 * DataBindingUtil's default component to the overload that takes one. ViewCpRecipecardBindingImpl
 * implements setViewModel and writes the view model's values into these views.
 */
package com.obdalio.contentpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdalio.contentpage.R;
import com.obdalio.contentpage.views.recipe.RecipeWrapperViewModel;

public abstract class ViewCpRecipecardBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvImage;

  @NonNull
  public final ImageView ivIngredient;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final AppCompatTextView tvIngredient;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Set only through the subclass's setViewModel. It is null until a view model is bound, so
   * getViewModel can return null.
   */
  @Bindable
  protected RecipeWrapperViewModel mViewModel;

  /**
   * The subclass finds the views in the inflated hierarchy and passes them in here.
   * _localFieldCount is the number of observable slots the subclass tracks; the Impl passes 5, one
   * for each LiveData it watches.
   */
  protected ViewCpRecipecardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvImage, ImageView ivIngredient, ImageView ivTime, AppCompatTextView tvIngredient,
      AppCompatTextView tvTime, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvImage = cvImage;
    this.ivIngredient = ivIngredient;
    this.ivTime = ivTime;
    this.tvIngredient = tvIngredient;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  /**
   * The implementation stores the model, marks every view group dirty and schedules a rebind.
   * Views therefore change on the next binding pass, not during this call.
   */
  public abstract void setViewModel(@Nullable RecipeWrapperViewModel viewModel);

  @Nullable
  public RecipeWrapperViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewCpRecipecardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // to a parent itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCpRecipecardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML is inflated. The cast to this type holds only if that layout's
    // binding class is this class or a subclass.
    return ViewDataBinding.<ViewCpRecipecardBinding>inflateInternal(inflater, R.layout.view_cp_recipecard, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCpRecipecardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCpRecipecardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is inflated detached and gets no layout parameters from
    // a container.
    return ViewDataBinding.<ViewCpRecipecardBinding>inflateInternal(inflater, R.layout.view_cp_recipecard, null, false, component);
  }

  @NonNull
  public static ViewCpRecipecardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCpRecipecardBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a view_cp_recipecard layout. The returned binding is cast to
    // this type.
    return (ViewCpRecipecardBinding)bind(component, view, R.layout.view_cp_recipecard);
  }
}
