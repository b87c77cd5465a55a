/*
 * Declares the views and the view model variable of the search-by-label result content layout, and
 * gives static ways to obtain a concrete binding. The inflate overloads inflate
 * R.layout.fragment_search_by_label_result_content, and bind attaches to a view that is already
 * inflated. The subclass supplies setViewModel and fills the view fields once in the constructor.
 */
package com.obdalio.sociallist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.obdalio.sociallist.R;
import com.obdalio.sociallist.view.searchlistsbylabel.SearchListsByResultViewModel;
import com.obdalio.uicomponent.databinding.ErrorLayoutBinding;
import com.obdalio.uicomponent.databinding.LoadingLayoutBinding;

public abstract class FragmentSearchByLabelResultContentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LoadingLayoutBinding include;

  @NonNull
  public final ErrorLayoutBinding layoutErrorState;

  @NonNull
  public final RecyclerView rvLists;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected SearchListsByResultViewModel mViewModel;

  /**
   * The local field count tells the base class how many observable sources the subclass will
   * register.
   */
  protected FragmentSearchByLabelResultContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, LoadingLayoutBinding include,
      ErrorLayoutBinding layoutErrorState, RecyclerView rvLists, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.include = include;
    this.layoutErrorState = layoutErrorState;
    this.rvLists = rvLists;
    this.toolbar = toolbar;
  }

  /**
   * The implementation also schedules a rebind, so views pick up the new model on the next binding
   * pass.
   */
  public abstract void setViewModel(@Nullable SearchListsByResultViewModel viewModel);

  @Nullable
  public SearchListsByResultViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSearchByLabelResultContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchByLabelResultContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchByLabelResultContentBinding>inflateInternal(inflater, R.layout.fragment_search_by_label_result_content, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchByLabelResultContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchByLabelResultContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchByLabelResultContentBinding>inflateInternal(inflater, R.layout.fragment_search_by_label_result_content, null, false, component);
  }

  /**
   * For a view inflated from this same layout; the view must carry the binding tags the layout
   * defines.
   */
  public static FragmentSearchByLabelResultContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchByLabelResultContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentSearchByLabelResultContentBinding)bind(component, view, R.layout.fragment_search_by_label_result_content);
  }
}
