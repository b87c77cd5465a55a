/*
 * Base binding for the empty-search row. It holds the message TextView and the bound
 * SearchEmptyStateListItem, and offers static inflate and bind factories for
 * R.layout.listitem_search_empty. The overloads without a component pass DataBindingUtil's default
 * component to the deprecated overloads, which create the binding through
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

public abstract class ListitemSearchEmptyBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvEmptySearchMessage;

  /**
   * Written by setViewModel in the concrete subclass and read back by getViewModel; it is null
   * until a model is set.
   */
  @Bindable
  protected com.obdalio.sociallist.view.listdetail.SearchEmptyStateListItem mViewModel;

  /**
   * The message view arrives already found in the inflated layout; _localFieldCount is passed
   * unchanged to the base class.
   */
  protected ListitemSearchEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvEmptySearchMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvEmptySearchMessage = tvEmptySearchMessage;
  }

  /**
   * The implementing class stores the item, marks it dirty and asks for a rebind.
   */
  public abstract void setViewModel(@Nullable com.obdalio.sociallist.view.listdetail.SearchEmptyStateListItem viewModel);

  @Nullable
  public com.obdalio.sociallist.view.listdetail.SearchEmptyStateListItem getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ListitemSearchEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListitemSearchEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the parent only supplies layout parameters and the caller adds
    // the returned root itself.
    return ViewDataBinding.<ListitemSearchEmptyBinding>inflateInternal(inflater, R.layout.listitem_search_empty, root, attachToRoot, component);
  }

  @NonNull
  public static ListitemSearchEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListitemSearchEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root gets no layout parameters from a container.
    return ViewDataBinding.<ListitemSearchEmptyBinding>inflateInternal(inflater, R.layout.listitem_search_empty, null, false, component);
  }

  @NonNull
  public static ListitemSearchEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListitemSearchEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which binding class to create for the view; the result is
    // cast to this type.
    return (ListitemSearchEmptyBinding)bind(component, view, R.layout.listitem_search_empty);
  }
}
