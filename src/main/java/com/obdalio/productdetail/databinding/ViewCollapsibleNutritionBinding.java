/*
 * Exposes the views of the collapsible nutrition layout as final fields, including the nutrition
 * table and the collapsible wrapper around it, and holds the nutrition list item view model. The
 * static inflate methods create view_collapsible_nutrition through inflateInternal, and the bind
 * methods attach to a view that is already inflated. The overloads without a component fall back
 * to DataBindingUtil's default component. A subclass supplies the fields through the constructor
 * and implements setViewModel.
 */
package com.obdalio.productdetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdalio.productdetail.R;
import com.obdalio.productdetail.collapsible.NutritionCollapsibleListItemVM;
import com.obdalio.productdetail.view.NutritionTableLayout;
import com.obdalio.uicomponent.views.collapse.CollapsibleChevron;
import com.obdalio.uicomponent.views.collapse.CollapsibleLayout;

@SuppressWarnings("unchecked")
public abstract class ViewCollapsibleNutritionBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final CollapsibleChevron ivChevron;

  @NonNull
  public final NutritionTableLayout tlNutrition;

  @NonNull
  public final CollapsibleLayout tlNutritionCollapsible;

  @NonNull
  public final AppCompatTextView tvTitle;

  @Bindable
  protected NutritionCollapsibleListItemVM mViewModel;

  /**
   * The five views arrive already cast from the subclass's binding array, in the order of the
   * parameters here rather than the array order. _localFieldCount tells the base class how many
   * observable fields to track.
   */
  protected ViewCollapsibleNutritionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, CollapsibleChevron ivChevron,
      NutritionTableLayout tlNutrition, CollapsibleLayout tlNutritionCollapsible,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.ivChevron = ivChevron;
    this.tlNutrition = tlNutrition;
    this.tlNutritionCollapsible = tlNutritionCollapsible;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable NutritionCollapsibleListItemVM viewModel);

  /**
   * Null until a view model is set, and null again after setViewModel(null).
   */
  @Nullable
  public NutritionCollapsibleListItemVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewCollapsibleNutritionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's choice of parent and attachToRoot, so a parent can supply layout
    // parameters without the view being added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCollapsibleNutritionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ((ViewCollapsibleNutritionBinding)inflateInternal(inflater, R.layout.view_collapsible_nutrition, root, attachToRoot, component));
  }

  @NonNull
  public static ViewCollapsibleNutritionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCollapsibleNutritionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is not in any container and the
    // caller must attach it.
    return ((ViewCollapsibleNutritionBinding)inflateInternal(inflater, R.layout.view_collapsible_nutrition, null, false, component));
  }

  public static ViewCollapsibleNutritionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCollapsibleNutritionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base class binds the view against the nutrition layout id, and the result is cast to
    // this binding type.
    return (ViewCollapsibleNutritionBinding)bind(component, view, R.layout.view_collapsible_nutrition);
  }
}
