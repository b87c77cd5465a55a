/*
 * Declares the typed view holder for the fragment_category layout: the category recycler view,
 * nested bindings for the included error and loading layouts, and a slot for the category view
 * model. Every static inflate and bind overload ends in ViewDataBinding with the fragment_category
 * layout id. The overloads that take no component pass DataBindingUtil's default component. The
 * concrete subclass implements setViewModel and the rebinding that pushes view model state into
 * the two nested bindings.
 */
package com.obdalio.groceries.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdalio.groceries.R;

/**
 * Binding of the main category list, with the loading and error states of its view model.
 */
public abstract class FragmentCategoryBinding extends ViewDataBinding {
  /**
   * Nested binding of the included error layout; on each rebind the subclass hands it the view
   * model's error view model.
   */
  @NonNull
  public final com.obdalio.uicomponent.databinding.ErrorLayoutBinding layoutErrorState;

  /**
   * Nested binding of the included loading layout; on each rebind the subclass hands it a single
   * loading flag.
   */
  @NonNull
  public final com.obdalio.uicomponent.databinding.LoadingLayoutBinding layoutLoadingState;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvCategory;

  /**
   * Last value passed to setViewModel, null until then; with null, the subclass binds the nested
   * layouts with a null error view model and loading off.
   */
  @Bindable
  protected com.obdalio.groceries.category.CategoryViewModel mViewModel;

  /**
   * Only stores the views and nested bindings the subclass resolves from its binding slots; the
   * local field count sizes the observed-field table in ViewDataBinding.
   */
  protected FragmentCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount, com.obdalio.uicomponent.databinding.ErrorLayoutBinding layoutErrorState, com.obdalio.uicomponent.databinding.LoadingLayoutBinding layoutLoadingState, androidx.recyclerview.widget.RecyclerView rvCategory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutErrorState = layoutErrorState;
    this.layoutLoadingState = layoutLoadingState;
    this.rvCategory = rvCategory;
  }

  public abstract void setViewModel(@Nullable com.obdalio.groceries.category.CategoryViewModel viewModel);

  @Nullable
  public com.obdalio.groceries.category.CategoryViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, the parent only supplies layout params and the caller adds the
   * returned root view itself.
   */
  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCategoryBinding>inflateInternal(inflater, R.layout.fragment_category, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until it is added
   * somewhere.
   */
  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentCategoryBinding>inflateInternal(inflater, R.layout.fragment_category, null, false, component);
  }

  /**
   * Binds a view that was already inflated from fragment_category; the cast assumes the view
   * really came from that layout.
   */
  public static FragmentCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCategoryBinding)bind(component, view, R.layout.fragment_category);
  }
}
