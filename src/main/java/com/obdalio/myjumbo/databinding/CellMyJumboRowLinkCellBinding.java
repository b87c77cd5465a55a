/*
 * Holds final references to the row link cell's views and the RowLinkCell they show. A caller gets
 * an instance from inflate, which builds R.layout.cell_my_jumbo_row_link_cell, or from bind, which
 * wraps a view already built from that layout. The concrete subclass implements setViewModel. The
 * overloads without a component argument forward to the deprecated ones, passing
 * DataBindingUtil.getDefaultComponent().
 */
package com.obdalio.myjumbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.Guideline;
import com.obdalio.uicomponent.databinding.ViewDividerBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdalio.myjumbo.R;
import com.obdalio.myjumbo.cells.rowlink.RowLinkCell;

/**
 * Typed holder for cell_my_jumbo_row_link_cell. The divider is the binding of an included layout.
 */
public abstract class CellMyJumboRowLinkCellBinding extends ViewDataBinding {
  @NonNull
  public final Guideline endMargin;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivLinkIcon;

  @NonNull
  public final TextView openExternalButtonNews;

  @NonNull
  public final Guideline startMargin;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds a nested binding object rather than a View, so the divider's own views are reached
   * through its fields.
   */
  @NonNull
  public final ViewDividerBinding vDivider;

  @Bindable
  protected RowLinkCell mViewModel;

  /**
   * Called by the concrete subclass once it has located every view; the fields are final, so they
   * stay fixed for the binding's lifetime.
   */
  protected CellMyJumboRowLinkCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline endMargin, ImageView ivArrow, ImageView ivLinkIcon, TextView openExternalButtonNews, Guideline startMargin, TextView tvTitle, ViewDividerBinding vDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endMargin = endMargin;
    this.ivArrow = ivArrow;
    this.ivLinkIcon = ivLinkIcon;
    this.openExternalButtonNews = openExternalButtonNews;
    this.startMargin = startMargin;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  @Nullable
  public RowLinkCell getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable RowLinkCell viewModel);

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout parameters and may be null.
   */
  @NonNull
  public static CellMyJumboRowLinkCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the view is neither attached nor given parent layout parameters.
   */
  @NonNull
  public static CellMyJumboRowLinkCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of a view built from cell_my_jumbo_row_link_cell.
   */
  @NonNull
  public static CellMyJumboRowLinkCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellMyJumboRowLinkCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellMyJumboRowLinkCellBinding>inflateInternal(inflater, R.layout.cell_my_jumbo_row_link_cell, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CellMyJumboRowLinkCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CellMyJumboRowLinkCellBinding>inflateInternal(inflater, R.layout.cell_my_jumbo_row_link_cell, null, false, component);
  }

  @NonNull
  @Deprecated
  public static CellMyJumboRowLinkCellBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the result is cast to this class.
    return (CellMyJumboRowLinkCellBinding)bind(component, view, R.layout.cell_my_jumbo_row_link_cell);
  }
}
