/*
 * Base binding for a row of the all-labels list. It holds the title TextView and the bound
 * AllLabelsItemViewModel, and offers static inflate and bind factories for
 * R.layout.listitem_all_labels. The overloads without a component pass DataBindingUtil's default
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

public abstract class ListitemAllLabelsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Written by setViewModel in the concrete subclass and read back by getViewModel; it is null
   * until a model is set.
   */
  @Bindable
  protected com.obdalio.sociallist.view.label.AllLabelsItemViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; it is handed
   * straight to the base class.
   */
  protected ListitemAllLabelsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  /**
   * The implementing class stores the model, marks it dirty and asks for a rebind.
   */
  public abstract void setViewModel(@Nullable com.obdalio.sociallist.view.label.AllLabelsItemViewModel viewModel);

  @Nullable
  public com.obdalio.sociallist.view.label.AllLabelsItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ListitemAllLabelsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListitemAllLabelsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the parent only supplies layout parameters and the caller adds
    // the returned root view itself.
    return ViewDataBinding.<ListitemAllLabelsBinding>inflateInternal(inflater, R.layout.listitem_all_labels, root, attachToRoot, component);
  }

  @NonNull
  public static ListitemAllLabelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListitemAllLabelsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root view gets no layout parameters from a container and is not
    // attached anywhere.
    return ViewDataBinding.<ListitemAllLabelsBinding>inflateInternal(inflater, R.layout.listitem_all_labels, null, false, component);
  }

  @NonNull
  public static ListitemAllLabelsBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListitemAllLabelsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which binding class to create for the view; the result is
    // cast to this type.
    return (ListitemAllLabelsBinding)bind(component, view, R.layout.listitem_all_labels);
  }
}
