/*
 * Exposes the home store picker's four views as final fields, along with a slot for an
 * EmptyViewModel. Callers create an instance with inflate on R.layout.change_home_store_fragment
 * or wrap an existing view with bind. The overloads without a component forward to the deprecated
 * ones with DataBindingUtil.getDefaultComponent(). ChangeHomeStoreFragmentBindingImpl fills the
 * fields and implements setViewModel.
 */
package com.obdalio.myjumbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdalio.myjumbo.R;

/**
 * Home store picker: toolbar, search field and the paged store list inside a content state view.
 */
public abstract class ChangeHomeStoreFragmentBinding extends ViewDataBinding {
  @NonNull
  public final com.eldevex.jumboclient.application.ui.views.contentstate.JumboContentStateView selectHomeContentState;

  @NonNull
  public final android.widget.ListView storeList;

  @NonNull
  public final androidx.appcompat.widget.SearchView svSearch;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @Bindable
  protected com.obdalio.base.core.EmptyViewModel mViewModel;

  /**
   * Called by the subclass with the views it found by id; the argument order must match the
   * parameters, because the two view types that share a supertype would otherwise be swapped
   * silently.
   */
  protected ChangeHomeStoreFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.eldevex.jumboclient.application.ui.views.contentstate.JumboContentStateView selectHomeContentState, android.widget.ListView storeList, androidx.appcompat.widget.SearchView svSearch, androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectHomeContentState = selectHomeContentState;
    this.storeList = storeList;
    this.svSearch = svSearch;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable com.obdalio.base.core.EmptyViewModel viewModel);

  @Nullable
  public com.obdalio.base.core.EmptyViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and may be null.
   */
  @NonNull
  public static ChangeHomeStoreFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChangeHomeStoreFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChangeHomeStoreFragmentBinding>inflateInternal(inflater, R.layout.change_home_store_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the view is neither attached nor given parent layout parameters.
   */
  @NonNull
  public static ChangeHomeStoreFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChangeHomeStoreFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ChangeHomeStoreFragmentBinding>inflateInternal(inflater, R.layout.change_home_store_fragment, null, false, component);
  }

  /**
   * view must be the root of a view built from change_home_store_fragment.
   */
  public static ChangeHomeStoreFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChangeHomeStoreFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns ViewDataBinding, so the result is cast to this class.
    return (ChangeHomeStoreFragmentBinding)bind(component, view, R.layout.change_home_store_fragment);
  }
}
