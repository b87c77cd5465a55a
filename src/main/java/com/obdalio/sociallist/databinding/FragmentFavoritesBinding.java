/*
 * Declares the binding for fragment_favorites: it exposes the included error layout's binding and
 * the progress bar and holds the FavoritesViewModel, while a subclass binds them. The
 * component-free inflate and bind methods forward DataBindingUtil's default component to their
 * variants that take one. Those variants inflate or bind the layout through ViewDataBinding.
 */
package com.obdalio.sociallist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdalio.sociallist.R;

public abstract class FragmentFavoritesBinding extends ViewDataBinding {
  /**
   * This is the binding of the included error layout, and its views are reached through it.
   */
  @NonNull
  public final com.obdalio.uicomponent.databinding.ErrorLayoutBinding layoutErrorState;

  @NonNull
  public final android.widget.ProgressBar loadingIndicator;

  /**
   * Stays null until setViewModel runs; getViewModel returns it as is.
   */
  @Bindable
  protected com.obdalio.sociallist.view.favorites.FavoritesViewModel mViewModel;

  /**
   * The subclass supplies its local field count and the two views already found in the layout.
   */
  protected FragmentFavoritesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.obdalio.uicomponent.databinding.ErrorLayoutBinding layoutErrorState,
      android.widget.ProgressBar loadingIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutErrorState = layoutErrorState;
    this.loadingIndicator = loadingIndicator;
  }

  public abstract void setViewModel(@Nullable com.obdalio.sociallist.view.favorites.FavoritesViewModel viewModel);

  @Nullable
  public com.obdalio.sociallist.view.favorites.FavoritesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root.
    return ViewDataBinding.<FragmentFavoritesBinding>inflateInternal(inflater, R.layout.fragment_favorites, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent, so the view is not attached.
    return ViewDataBinding.<FragmentFavoritesBinding>inflateInternal(inflater, R.layout.fragment_favorites, null, false, component);
  }

  @NonNull
  public static FragmentFavoritesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFavoritesBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout.
    return (FragmentFavoritesBinding)bind(component, view, R.layout.fragment_favorites);
  }
}
