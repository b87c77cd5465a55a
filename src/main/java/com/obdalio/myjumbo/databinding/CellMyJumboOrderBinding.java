/*
 * Base binding for the cell_my_jumbo_order layout. It holds only the view model and no view
 * fields. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or the binding
 * lookup for this layout, and uses the default binding component when none is passed.
 * CellMyJumboOrderBindingImpl implements setViewModel.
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
 * Cell whose root (relevant_order_banner_fragment_holder) hosts the relevant order banner fragment.
 */
public abstract class CellMyJumboOrderBinding extends ViewDataBinding {
  /**
   * Set by the subclass's setViewModel and returned unchanged by getViewModel, so it is null until
   * a view model is set.
   */
  @Bindable
  protected com.obdalio.myjumbo.cells.order.MyJumboOrderViewModel mViewModel;

  /**
   * localFieldCount sets the number of observable slots. CellMyJumboOrderBindingImpl passes 0.
   */
  protected CellMyJumboOrderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable com.obdalio.myjumbo.cells.order.MyJumboOrderViewModel viewModel);

  @Nullable
  public com.obdalio.myjumbo.cells.order.MyJumboOrderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CellMyJumboOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellMyJumboOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates cell_my_jumbo_order and builds its binding in one step. With attachToRoot false,
    // root only supplies layout parameters.
    return ViewDataBinding.<CellMyJumboOrderBinding>inflateInternal(inflater, R.layout.cell_my_jumbo_order, root, attachToRoot, component);
  }

  @NonNull
  public static CellMyJumboOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellMyJumboOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the view is inflated detached and without parent layout parameters.
    return ViewDataBinding.<CellMyJumboOrderBinding>inflateInternal(inflater, R.layout.cell_my_jumbo_order, null, false, component);
  }

  public static CellMyJumboOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellMyJumboOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view of this layout that is already inflated, cast to this type.
    return (CellMyJumboOrderBinding)bind(component, view, R.layout.cell_my_jumbo_order);
  }
}
