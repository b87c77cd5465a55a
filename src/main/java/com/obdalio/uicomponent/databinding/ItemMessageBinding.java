/*
 * Declares the binding type for item_message and its static factories. inflate builds the views
 * from that layout, and bind wraps views already built from it. The MessageViewModel set through
 * the subclass's setViewModel is stored in mViewModel and returned by getViewModel, which is null
 * until one is set.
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
 * Base binding for item_message: a message text; the view model's LiveData text is observed, and its margins applied.
 * ItemMessageBindingImpl supplies the setters.
 */
public abstract class ItemMessageBinding extends ViewDataBinding {
  @Bindable
  protected com.obdalio.uicomponent.views.MessageViewModel mViewModel;

  /**
   * The subclass for this layout passes 1, for the observed message LiveData.
   */
  protected ItemMessageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable com.obdalio.uicomponent.views.MessageViewModel viewModel);

  @Nullable
  public com.obdalio.uicomponent.views.MessageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component for the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMessageBinding>inflateInternal(inflater, R.layout.item_message, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the root without a parent; the caller attaches it.
    return ViewDataBinding.<ItemMessageBinding>inflateInternal(inflater, R.layout.item_message, null, false, component);
  }

  public static ItemMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks the base class for this layout's binding on the view and narrows it to this type.
    return (ItemMessageBinding)bind(component, view, R.layout.item_message);
  }
}
