/*
 * Declares the data-binding contract for the view_label_item layout: a Chip reference and one
 * bindable label item view model. The static inflate and bind factories either inflate the layout
 * or wrap an existing view, and they use the default binding component when the caller gives none.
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

import com.google.android.material.chip.Chip;
import com.obdalio.sociallist.R;
import com.obdalio.sociallist.view.label.LabelItemViewModel;

public abstract class ViewLabelItemBinding extends ViewDataBinding {
  @NonNull
  public final Chip cpLabel;

  @Bindable
  protected LabelItemViewModel mViewModel;

  protected ViewLabelItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Chip cpLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cpLabel = cpLabel;
  }

  /**
   * What setting this does depends on the subclass; here it only stores the value for
   * getViewModel.
   */
  public abstract void setViewModel(@Nullable LabelItemViewModel viewModel);

  @Nullable
  public LabelItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is true the inflated layout is added to root; otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static ViewLabelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLabelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewLabelItemBinding>inflateInternal(inflater, R.layout.view_label_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root view to a
   * hierarchy.
   */
  @NonNull
  public static ViewLabelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLabelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewLabelItemBinding>inflateInternal(inflater, R.layout.view_label_item, null, false, component);
  }

  /**
   * The view must come from view_label_item, because the result is cast to this type.
   */
  public static ViewLabelItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLabelItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewLabelItemBinding)bind(component, view, R.layout.view_label_item);
  }
}
