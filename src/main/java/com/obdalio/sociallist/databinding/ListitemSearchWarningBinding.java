/*
 * Base binding for the search warning row. It holds a warning TextView, a view-more MaterialButton
 * and the bound SearchWarningListItem, and offers static inflate and bind factories for
 * R.layout.listitem_search_warning. The overloads without a component pass DataBindingUtil's
 * default component to the deprecated overloads, which create the binding through
 * ViewDataBinding.inflateInternal or the base bind.
 */
package com.obdalio.sociallist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdalio.sociallist.R;

public abstract class ListitemSearchWarningBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.button.MaterialButton btViewMore;

  @NonNull
  public final android.widget.TextView tvWarning;

  /**
   * Written by setViewModel in the implementing class and read back by getViewModel; it is null
   * until an item is set.
   */
  @Bindable
  protected com.obdalio.sociallist.view.listdetail.SearchWarningListItem mViewModel;

  /**
   * Both views arrive already found in the inflated layout, in the order button then warning text;
   * _localFieldCount is passed unchanged to the base class.
   */
  protected ListitemSearchWarningBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.button.MaterialButton btViewMore,
      android.widget.TextView tvWarning) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btViewMore = btViewMore;
    this.tvWarning = tvWarning;
  }

  /**
   * Implemented by the concrete binding class that stores the item.
   */
  public abstract void setViewModel(@Nullable com.obdalio.sociallist.view.listdetail.SearchWarningListItem viewModel);

  @Nullable
  public com.obdalio.sociallist.view.listdetail.SearchWarningListItem getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ListitemSearchWarningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListitemSearchWarningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the parent only supplies layout parameters and the caller adds
    // the returned root itself.
    return ViewDataBinding.<ListitemSearchWarningBinding>inflateInternal(inflater, R.layout.listitem_search_warning, root, attachToRoot, component);
  }

  @NonNull
  public static ListitemSearchWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListitemSearchWarningBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return ViewDataBinding.<ListitemSearchWarningBinding>inflateInternal(inflater, R.layout.listitem_search_warning, null, false, component);
  }

  @NonNull
  public static ListitemSearchWarningBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListitemSearchWarningBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which binding class to create for the view; the result is
    // cast to this type.
    return (ListitemSearchWarningBinding)bind(component, view, R.layout.listitem_search_warning);
  }
}
