/*
 * Declares the typed view references and the view model slot for the grocery list cell layout. It
 * also provides static factories that either inflate that layout or bind an already inflated view.
 * A concrete subclass fills the fields from the mapped views and implements setViewModel. The
 * overloads without a component fall back to DataBindingUtil's default component.
 */
package com.obdalio.myjumbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.obdalio.myjumbo.R;
import com.obdalio.myjumbo.cells.grocerylist.MyJumboGroceryListViewModel;

public abstract class CellMyJumboGroceryListBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btGroceryList;

  @NonNull
  public final Guideline topMargin;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the model last passed to setViewModel; it stays null until one is set.
   */
  @Bindable
  protected MyJumboGroceryListViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observed fields the subclass tracks. The view
   * arguments come from the subclass's mapped view array.
   */
  protected CellMyJumboGroceryListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btGroceryList, Guideline topMargin, TextView tvSubtitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btGroceryList = btGroceryList;
    this.topMargin = topMargin;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Nullable
  public MyJumboGroceryListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implementations store the model, mark it dirty and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable MyJumboGroceryListViewModel viewModel);

  @NonNull
  public static CellMyJumboGroceryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater's rule: when true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellMyJumboGroceryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellMyJumboGroceryListBinding bind(@NonNull View view) {
    // The view is expected to be the root of a cell_my_jumbo_grocery_list view tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellMyJumboGroceryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns its binding cast to this type.
    return ViewDataBinding.<CellMyJumboGroceryListBinding>inflateInternal(inflater, R.layout.cell_my_jumbo_grocery_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CellMyJumboGroceryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CellMyJumboGroceryListBinding>inflateInternal(inflater, R.layout.cell_my_jumbo_grocery_list, null, false, component);
  }

  @NonNull
  @Deprecated
  public static CellMyJumboGroceryListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds as long as the view belongs to this layout.
    return (CellMyJumboGroceryListBinding)bind(component, view, R.layout.cell_my_jumbo_grocery_list);
  }
}
