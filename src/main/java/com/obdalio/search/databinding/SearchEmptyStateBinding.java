/*
 * Holds typed references to the search empty-state views and an EmptyStateViewModel slot. The
 * views are a Lottie animation, a main message, a missing-product title and text, their
 * confirmation title and text, and a MaterialButton. Instances come from the static inflate
 * methods, which use R.layout.search_empty_state, or from bind on an existing view of that layout;
 * setViewModel is left to a subclass.
 */
package com.obdalio.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.obdalio.search.EmptyStateViewModel;
import com.obdalio.search.R;

public abstract class SearchEmptyStateBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnMissingProduct;

  @NonNull
  public final LottieAnimationView lavNoResults;

  @NonNull
  public final TextView tvEmptyStateMain;

  @NonNull
  public final TextView tvMissingProductConfirmationText;

  @NonNull
  public final TextView tvMissingProductConfirmationTitle;

  @NonNull
  public final TextView tvMissingProductText;

  @NonNull
  public final TextView tvMissingProductTitle;

  /**
   * Set through the subclass; getViewModel returns it unchanged, and it is null before any view
   * model is set.
   */
  @Bindable
  protected EmptyStateViewModel mViewModel;

  /**
   * Each view is assigned once here and the fields are final; _localFieldCount tells the base
   * class how many observable slots the subclass uses.
   */
  protected SearchEmptyStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnMissingProduct, LottieAnimationView lavNoResults, TextView tvEmptyStateMain,
      TextView tvMissingProductConfirmationText, TextView tvMissingProductConfirmationTitle,
      TextView tvMissingProductText, TextView tvMissingProductTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMissingProduct = btnMissingProduct;
    this.lavNoResults = lavNoResults;
    this.tvEmptyStateMain = tvEmptyStateMain;
    this.tvMissingProductConfirmationText = tvMissingProductConfirmationText;
    this.tvMissingProductConfirmationTitle = tvMissingProductConfirmationTitle;
    this.tvMissingProductText = tvMissingProductText;
    this.tvMissingProductTitle = tvMissingProductTitle;
  }

  public abstract void setViewModel(@Nullable EmptyStateViewModel viewModel);

  @Nullable
  public EmptyStateViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component; the four-argument form passes the parent and the attach flag on to
   * inflateInternal, while the forms that take only an inflater inflate with no parent.
   */
  @NonNull
  public static SearchEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchEmptyStateBinding>inflateInternal(inflater, R.layout.search_empty_state, root, attachToRoot, component);
  }

  @NonNull
  public static SearchEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SearchEmptyStateBinding>inflateInternal(inflater, R.layout.search_empty_state, null, false, component);
  }

  @NonNull
  public static SearchEmptyStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the binding for a view already inflated from search_empty_state; the cast assumes the
   * layout matches.
   */
  @NonNull
  @Deprecated
  public static SearchEmptyStateBinding bind(@NonNull View view, @Nullable Object component) {
    return (SearchEmptyStateBinding)bind(component, view, R.layout.search_empty_state);
  }
}
