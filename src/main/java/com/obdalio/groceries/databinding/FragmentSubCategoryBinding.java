/*
 * Declares the base binding for the sub-category screen layout. It exposes each bound view and
 * three included layout bindings as final fields, holds the bindable SubCategoryViewModel, and
 * offers static inflate and bind factories. A concrete subclass supplies setViewModel. Every
 * factory resolves to the fragment_sub_category layout, either with a given binding component or
 * with the default one.
 */
package com.obdalio.groceries.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.obdalio.groceries.R;
import com.obdalio.groceries.category.SubCategoryViewModel;
import com.obdalio.uicomponent.databinding.ErrorLayoutBinding;
import com.obdalio.uicomponent.databinding.LoadingLayoutBinding;

/**
 * Abstract because setViewModel is left to the subclass that maps the layout's bindings.
 */
public abstract class FragmentSubCategoryBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Barrier barrierTitle;

  @NonNull
  public final MaterialButton btnMainSmall;

  @NonNull
  public final CoordinatorLayout clRoot;

  @NonNull
  public final CategoryEmptyStateBinding layoutEmptyState;

  @NonNull
  public final ErrorLayoutBinding layoutErrorState;

  @NonNull
  public final LoadingLayoutBinding layoutLoadingState;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final RecyclerView rvSubCategory;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvHeader;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Held as a plain View rather than as an included binding.
   */
  @NonNull
  public final View vDivider;

  /**
   * Written by the subclass's setViewModel; getViewModel returns it, and it is null until set.
   */
  @Bindable
  protected SubCategoryViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass tracks. The
   * remaining arguments are stored unchanged in the matching fields.
   */
  protected FragmentSubCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, Barrier barrierTitle, MaterialButton btnMainSmall,
      CoordinatorLayout clRoot, CategoryEmptyStateBinding layoutEmptyState,
      ErrorLayoutBinding layoutErrorState, LoadingLayoutBinding layoutLoadingState,
      RecyclerView rvProducts, RecyclerView rvSubCategory, Toolbar toolbar,
      AppCompatTextView tvHeader, AppCompatTextView tvTitle, View vDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.barrierTitle = barrierTitle;
    this.btnMainSmall = btnMainSmall;
    this.clRoot = clRoot;
    this.layoutEmptyState = layoutEmptyState;
    this.layoutErrorState = layoutErrorState;
    this.layoutLoadingState = layoutLoadingState;
    this.rvProducts = rvProducts;
    this.rvSubCategory = rvSubCategory;
    this.toolbar = toolbar;
    this.tvHeader = tvHeader;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  public abstract void setViewModel(@Nullable SubCategoryViewModel viewModel);

  @Nullable
  public SubCategoryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSubCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as calling the deprecated overload with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_sub_category into root, attaching it when attachToRoot is
    // true, and returns the binding for the new view.
    return ViewDataBinding.<FragmentSubCategoryBinding>inflateInternal(inflater, R.layout.fragment_sub_category, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSubCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the returned root view to a
    // hierarchy.
    return ViewDataBinding.<FragmentSubCategoryBinding>inflateInternal(inflater, R.layout.fragment_sub_category, null, false, component);
  }

  @NonNull
  public static FragmentSubCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // bind resolves the binding for the fragment_sub_category layout id, and the cast expects this
    // type.
    return (FragmentSubCategoryBinding)bind(component, view, R.layout.fragment_sub_category);
  }
}
