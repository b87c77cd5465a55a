/*
 * Gives typed access to the listitem_product_category_header layout: the action button and title
 * view as public fields, plus the current CategoryHeaderViewModel. Callers get an instance through
 * the static inflate or bind factories. Each factory ends in ViewDataBinding.inflateInternal or
 * bind with R.layout.listitem_product_category_header, so the object returned is the subclass the
 * binding library maps to that layout. setViewModel is abstract, so every model write goes through
 * the subclass's dirty-flag and rebind logic.
 */
package com.obdalio.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdalio.uicomponent.R;

/**
 * Base binding for listitem_product_category_header: a category header in a product list, with an optional action button.
 * ListitemProductCategoryHeaderBindingImpl supplies the setters.
 */
public abstract class ListitemProductCategoryHeaderBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.button.MaterialButton btCategoryHeaderAction;

  @NonNull
  public final android.widget.TextView tvCategoryHeaderTitle;

  /**
   * Read by getViewModel and by the subclass's bind pass. In the shown code only setViewModel
   * writes it, and that setter also requests the rebind.
   */
  @Bindable
  protected com.obdalio.uicomponent.views.product.categoryheader.CategoryHeaderViewModel mViewModel;

  protected ListitemProductCategoryHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.button.MaterialButton btCategoryHeaderAction,
      android.widget.TextView tvCategoryHeaderTitle) {
    // _localFieldCount sizes the base class's table of observed fields; the subclass passes 0
    // because it observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.btCategoryHeaderAction = btCategoryHeaderAction;
    this.tvCategoryHeaderTitle = tvCategoryHeaderTitle;
  }

  public abstract void setViewModel(@Nullable com.obdalio.uicomponent.views.product.categoryheader.CategoryHeaderViewModel viewModel);

  @Nullable
  public com.obdalio.uicomponent.views.product.categoryheader.CategoryHeaderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ListitemProductCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Short form: passes DataBindingUtil's default component, which is null unless one was
    // registered, to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListitemProductCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the view is returned
    // unattached for the caller to add.
    return ViewDataBinding.<ListitemProductCategoryHeaderBinding>inflateInternal(inflater, R.layout.listitem_product_category_header, root, attachToRoot, component);
  }

  @NonNull
  public static ListitemProductCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListitemProductCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with a null root and attachToRoot false. The view comes back with no parent, and
    // the layout_ attributes on its root are not applied.
    return ViewDataBinding.<ListitemProductCategoryHeaderBinding>inflateInternal(inflater, R.layout.listitem_product_category_header, null, false, component);
  }

  public static ListitemProductCategoryHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListitemProductCategoryHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout and casts the result to this base type.
    return (ListitemProductCategoryHeaderBinding)bind(component, view, R.layout.listitem_product_category_header);
  }
}
