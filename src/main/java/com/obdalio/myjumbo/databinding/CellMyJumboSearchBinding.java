/*
 * Holds the search cell's MyJumboSearchViewModel and creates the binding: inflate builds
 * R.layout.cell_my_jumbo_search, and bind wraps an existing view built from it. The concrete
 * subclass implements setViewModel and wires the clicks. The short overloads pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated ones that take a component.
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
import com.obdalio.myjumbo.cells.search.MyJumboSearchViewModel;

/**
 * Typed holder for cell_my_jumbo_search: a search field and a barcode button, both bound to
 * clicks only, so it keeps no view fields.
 */
public abstract class CellMyJumboSearchBinding extends ViewDataBinding {
  @Bindable
  protected MyJumboSearchViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * CellMyJumboSearchBindingImpl passes 0.
   */
  protected CellMyJumboSearchBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public MyJumboSearchViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable MyJumboSearchViewModel viewModel);

  /**
   * With attachToRoot false, root only lends layout parameters to the inflated view and may be
   * null.
   */
  @NonNull
  public static CellMyJumboSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the view is not attached anywhere.
   */
  @NonNull
  public static CellMyJumboSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellMyJumboSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellMyJumboSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellMyJumboSearchBinding>inflateInternal(inflater, R.layout.cell_my_jumbo_search, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CellMyJumboSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CellMyJumboSearchBinding>inflateInternal(inflater, R.layout.cell_my_jumbo_search, null, false, component);
  }

  @NonNull
  @Deprecated
  public static CellMyJumboSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns ViewDataBinding, hence the cast; view must be the root of a
    // cell_my_jumbo_search layout.
    return (CellMyJumboSearchBinding)bind(component, view, R.layout.cell_my_jumbo_search);
  }
}
