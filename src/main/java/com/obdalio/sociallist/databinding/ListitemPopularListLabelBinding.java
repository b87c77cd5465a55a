/*
 * Base binding for one popular label card. It holds the label's ImageView and title TextView and
 * the bound ListLabelItemViewModel, and offers static inflate and bind factories for
 * R.layout.listitem_popular_list_label. The overloads without a component pass DataBindingUtil's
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

public abstract class ListitemPopularListLabelBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivListLabel;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Written by setViewModel in the concrete subclass and read back by getViewModel; it is null
   * until a model is set.
   */
  @Bindable
  protected com.obdalio.sociallist.view.mylists.ListLabelItemViewModel mViewModel;

  /**
   * The two views arrive already found in the inflated layout; _localFieldCount is passed
   * unchanged to the base class.
   */
  protected ListitemPopularListLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivListLabel,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivListLabel = ivListLabel;
    this.tvTitle = tvTitle;
  }

  /**
   * The implementing class stores the model, marks it dirty and asks for a rebind.
   */
  public abstract void setViewModel(@Nullable com.obdalio.sociallist.view.mylists.ListLabelItemViewModel viewModel);

  @Nullable
  public com.obdalio.sociallist.view.mylists.ListLabelItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ListitemPopularListLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListitemPopularListLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the parent only supplies layout parameters and the caller adds
    // the returned card itself.
    return ViewDataBinding.<ListitemPopularListLabelBinding>inflateInternal(inflater, R.layout.listitem_popular_list_label, root, attachToRoot, component);
  }

  @NonNull
  public static ListitemPopularListLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListitemPopularListLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the card gets no layout parameters from a container and is not
    // attached anywhere.
    return ViewDataBinding.<ListitemPopularListLabelBinding>inflateInternal(inflater, R.layout.listitem_popular_list_label, null, false, component);
  }

  @NonNull
  public static ListitemPopularListLabelBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListitemPopularListLabelBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which binding class to create for the view; the result is
    // cast to this type.
    return (ListitemPopularListLabelBinding)bind(component, view, R.layout.listitem_popular_list_label);
  }
}
