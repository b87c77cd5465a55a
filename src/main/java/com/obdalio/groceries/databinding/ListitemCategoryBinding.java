/*
 * Declares the typed view holder for the listitem_category layout, exposing the image view, the
 * title text and a CategoryItemViewModel slot. The inflate and bind overloads all go through
 * ViewDataBinding with that layout id, using DataBindingUtil's default component when none is
 * passed. The subclass implements setViewModel and the binding of the title.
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
 * Binding of one category tile: the category image, filled by the item view model, and its title.
 */
public abstract class ListitemCategoryBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivProduct;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Last value passed to setViewModel, or null when none has been set.
   */
  @Bindable
  protected com.obdalio.groceries.category.CategoryItemViewModel mViewModel;

  /**
   * Only stores the two views the subclass resolves from its binding slots.
   */
  protected ListitemCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivProduct, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivProduct = ivProduct;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable com.obdalio.groceries.category.CategoryItemViewModel viewModel);

  @Nullable
  public com.obdalio.groceries.category.CategoryItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * For a list item, the usual call passes the parent and false, so the RecyclerView attaches the
   * view itself.
   */
  @NonNull
  public static ListitemCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListitemCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListitemCategoryBinding>inflateInternal(inflater, R.layout.listitem_category, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no container layout params yet.
   */
  @NonNull
  public static ListitemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListitemCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ListitemCategoryBinding>inflateInternal(inflater, R.layout.listitem_category, null, false, component);
  }

  /**
   * Binds a view already inflated from listitem_category; the cast holds only for a view of that
   * layout.
   */
  public static ListitemCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListitemCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListitemCategoryBinding)bind(component, view, R.layout.listitem_category);
  }
}
