/*
 * Declares the binding for the category_empty_state layout. It holds the root LinearLayout, a
 * TextView and the bindable isVisible flag, while the Impl subclass turns that flag into the
 * root's visibility. The inflate overloads without a component argument call the versions that
 * take one, passing DataBindingUtil's default component, and both bind overloads resolve through
 * the same layout id. Callers create it through inflate or bind, never by calling the protected
 * constructor.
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
 * Empty state shown when a category holds no products.
 */
public abstract class CategoryEmptyStateBinding extends ViewDataBinding {
  /**
   * The layout's root view. CategoryEmptyStateBindingImpl switches its visibility.
   */
  @NonNull
  public final android.widget.LinearLayout llEmptyState;

  @NonNull
  public final android.widget.TextView tvEmptyState;

  /**
   * Holds the last value given to setIsVisible and starts as false. The Impl reads it when
   * bindings run.
   */
  @Bindable
  protected boolean mIsVisible;

  /**
   * Receives views already found by the subclass and only stores them. The field count is passed
   * through to ViewDataBinding unchanged.
   */
  protected CategoryEmptyStateBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout llEmptyState, android.widget.TextView tvEmptyState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llEmptyState = llEmptyState;
    this.tvEmptyState = tvEmptyState;
  }

  /**
   * Left abstract so the Impl can mark the flag dirty and ask for a rebind as well as storing it.
   */
  public abstract void setIsVisible(boolean isVisible);

  /**
   * Returns the stored flag only. It does not reflect the view's current visibility if bindings
   * have not run yet.
   */
  public boolean getIsVisible() {
    return mIsVisible;
  }

  /**
   * With attachToRoot false and a non-null root, the root only supplies layout parameters and the
   * view is not added to it.
   */
  @NonNull
  public static CategoryEmptyStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoryEmptyStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.category_empty_state and returns its binding typed as this class.
    return ViewDataBinding.<CategoryEmptyStateBinding>inflateInternal(inflater, R.layout.category_empty_state, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view is not attached anywhere.
   */
  @NonNull
  public static CategoryEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoryEmptyStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null root and attachToRoot false, so the inflated view stands alone.
    return ViewDataBinding.<CategoryEmptyStateBinding>inflateInternal(inflater, R.layout.category_empty_state, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout using the default component.
   */
  public static CategoryEmptyStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CategoryEmptyStateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from category_empty_state; bind looks the binding up
    // by that layout id.
    return (CategoryEmptyStateBinding)bind(component, view, R.layout.category_empty_state);
  }
}
