/*
 * Defines the data-binding type for the select-ingredients layout: four typed view fields plus one
 * bindable view model slot. Every inflate and bind factory goes through ViewDataBinding with the
 * layout ID, and the overloads without a component first fill in DataBindingUtil's default
 * component. setViewModel is abstract, so the concrete subclass alone decides how a new model is
 * stored and whether any view is rebound.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.eldevex.framework.ui.view.fontTypeface.TypefaceButton;
import com.eldevex.jumboclient.modules.ui.fragment.recipes.SelectIngredientsViewModel;
import com.obdalio.legacy.ui.R;

/**
 * Callers hold this abstract type; the instance they get is the concrete subclass that the
 * data-binding framework chooses for this layout.
 */
public abstract class FragmentSelectIngredientsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout idToolbarContainer;

  @NonNull
  public final TypefaceButton ingredientsDialogAdd;

  @NonNull
  public final ListView ingredientsDialogList;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected SelectIngredientsViewModel mViewModel;

  protected FragmentSelectIngredientsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout idToolbarContainer, TypefaceButton ingredientsDialogAdd,
      ListView ingredientsDialogList, Toolbar toolbar) {
    // _localFieldCount tells the base class how many observable fields the subclass watches for
    // changes.
    super(_bindingComponent, _root, _localFieldCount);
    this.idToolbarContainer = idToolbarContainer;
    this.ingredientsDialogAdd = ingredientsDialogAdd;
    this.ingredientsDialogList = ingredientsDialogList;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable SelectIngredientsViewModel viewModel);

  @Nullable
  public SelectIngredientsViewModel getViewModel() {
    // Returns null until a view model has been set.
    return mViewModel;
  }

  @NonNull
  public static FragmentSelectIngredientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adds the default component and delegates, so both three-argument and four-argument calls end
    // in inflateInternal.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSelectIngredientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates and binds in one step, adding the view to parent only when
    // attachToParent is true.
    return ViewDataBinding.<FragmentSelectIngredientsBinding>inflateInternal(inflater, R.layout.fragment_select_ingredients, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentSelectIngredientsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSelectIngredientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSelectIngredientsBinding>inflateInternal(inflater, R.layout.fragment_select_ingredients, null, false, component);
  }

  @NonNull
  public static FragmentSelectIngredientsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSelectIngredientsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_select_ingredients; the base bind
    // resolves the binding type from that layout ID.
    return (FragmentSelectIngredientsBinding)bind(component, view, R.layout.fragment_select_ingredients);
  }
}
