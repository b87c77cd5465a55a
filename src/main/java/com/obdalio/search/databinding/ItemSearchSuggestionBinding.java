/*
 * Declares the icon and text views and a @Bindable view-model slot for one search-suggestion item.
 * Instances come from the static methods, which either inflate R.layout.item_search_suggestion or
 * bind an existing view of that layout. The class is abstract, so setViewModel and the rebinding
 * logic belong to a subclass; this class only holds the references.
 */
package com.obdalio.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.obdalio.search.R;
import com.obdalio.search.suggestions.SearchSuggestionViewModel;

public abstract class ItemSearchSuggestionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final MaterialTextView tvSuggestion;

  /**
   * Written by the subclass setViewModel; getViewModel returns it as is, and it is null until a
   * view model is set.
   */
  @Bindable
  protected SearchSuggestionViewModel mViewModel;

  protected ItemSearchSuggestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivIcon, MaterialTextView tvSuggestion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvSuggestion = tvSuggestion;
  }

  public abstract void setViewModel(@Nullable SearchSuggestionViewModel viewModel);

  @Nullable
  public SearchSuggestionViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; the overloads without a parent inflate with a null root
   * and attachToRoot false.
   */
  @NonNull
  public static ItemSearchSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchSuggestionBinding>inflateInternal(inflater, R.layout.item_search_suggestion, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSearchSuggestionBinding>inflateInternal(inflater, R.layout.item_search_suggestion, null, false, component);
  }

  /**
   * Expects a view inflated from item_search_suggestion; the cast assumes the base lookup returns
   * this binding type.
   */
  @NonNull
  public static ItemSearchSuggestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchSuggestionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSearchSuggestionBinding)bind(component, view, R.layout.item_search_suggestion);
  }
}
