/*
 * Declares the view references, the included divider binding and the view model slot for the store
 * cell layout. It also provides static factories to inflate that layout or bind an existing view.
 * A concrete subclass fills the fields from its mapped views and implements setViewModel. The
 * overloads without a component use DataBindingUtil's default component.
 */
package com.obdalio.myjumbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdalio.myjumbo.R;
import com.obdalio.myjumbo.cells.mystore.MyStoreViewModel;
import com.obdalio.uicomponent.databinding.ViewDividerBinding;

public abstract class CellMyJumboMyStoreBinding extends ViewDataBinding {
  @NonNull
  public final Guideline endMargin;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivLinkIcon;

  @NonNull
  public final Guideline startMargin;

  @NonNull
  public final TextView tvTitle;

  /**
   * This is a binding object for an included layout rather than a View; its views are reached
   * through its own fields.
   */
  @NonNull
  public final ViewDividerBinding vDivider;

  /**
   * The last model passed to setViewModel, or null.
   */
  @Bindable
  protected MyStoreViewModel mViewModel;

  /**
   * _localFieldCount goes to the base class; the views arrive already cast by the subclass.
   */
  protected CellMyJumboMyStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline endMargin, ImageView ivArrow, ImageView ivLinkIcon, Guideline startMargin,
      TextView tvTitle, ViewDividerBinding vDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endMargin = endMargin;
    this.ivArrow = ivArrow;
    this.ivLinkIcon = ivLinkIcon;
    this.startMargin = startMargin;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  @Nullable
  public MyStoreViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implementations store the model, mark it dirty and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable MyStoreViewModel viewModel);

  @NonNull
  public static CellMyJumboMyStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellMyJumboMyStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellMyJumboMyStoreBinding bind(@NonNull View view) {
    // The view is expected to be the root of a cell_my_jumbo_my_store view tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellMyJumboMyStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id and returns the binding cast to this type.
    return ViewDataBinding.<CellMyJumboMyStoreBinding>inflateInternal(inflater, R.layout.cell_my_jumbo_my_store, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CellMyJumboMyStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CellMyJumboMyStoreBinding>inflateInternal(inflater, R.layout.cell_my_jumbo_my_store, null, false, component);
  }

  @NonNull
  @Deprecated
  public static CellMyJumboMyStoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when the view belongs to this layout.
    return (CellMyJumboMyStoreBinding)bind(component, view, R.layout.cell_my_jumbo_my_store);
  }
}
