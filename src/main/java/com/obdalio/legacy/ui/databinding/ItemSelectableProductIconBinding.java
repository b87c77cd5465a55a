/*
 * Declares the data-binding holder for a selectable product icon cell: two ImageViews plus two
 * bindable variables, the model config and the displayed item. The abstract setters are
 * implemented by ItemSelectableProductIconBindingImpl, which turns these variables into an image
 * and backgrounds. All static factories defer to ViewDataBinding with the
 * item_selectable_product_icon layout, either inflating it or binding an existing view.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldevex.jumboclient.mvvm.order.aftersales.addtolist.DisplayableProductIcon;
import com.eldevex.jumboclient.mvvm.view.adapter.ModelConfig;
import com.obdalio.legacy.ui.R;

public abstract class ItemSelectableProductIconBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCheckbox;

  @NonNull
  public final ImageView ivProductIcon;

  /**
   * Backing field for getConfig. Only the subclass setter writes it, and that setter also
   * schedules a rebind.
   */
  @Bindable
  protected ModelConfig mConfig;

  /**
   * Backing field for getItem. It is set through setItem or through setVariable with BR.item.
   */
  @Bindable
  protected DisplayableProductIcon mItem;

  /**
   * _localFieldCount tells the base class how many observable fields this binding tracks.
   */
  protected ItemSelectableProductIconBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCheckbox, ImageView ivProductIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCheckbox = ivCheckbox;
    this.ivProductIcon = ivProductIcon;
  }

  /**
   * Implementations must store the value and request a rebind so that the views pick up the
   * change.
   */
  public abstract void setConfig(@Nullable ModelConfig config);

  @Nullable
  public ModelConfig getConfig() {
    return mConfig;
  }

  public abstract void setItem(@Nullable DisplayableProductIcon item);

  @Nullable
  public DisplayableProductIcon getItem() {
    return mItem;
  }

  @NonNull
  public static ItemSelectableProductIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads supply the default DataBindingUtil component and forward to the
    // variants that take a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectableProductIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding tied to it. attachToRoot has its
    // usual LayoutInflater meaning.
    return ViewDataBinding.<ItemSelectableProductIconBinding>inflateInternal(inflater, R.layout.item_selectable_product_icon, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectableProductIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectableProductIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSelectableProductIconBinding>inflateInternal(inflater, R.layout.item_selectable_product_icon, null, false, component);
  }

  /**
   * Binds an already inflated view using the default component.
   */
  public static ItemSelectableProductIconBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelectableProductIconBinding bind(@NonNull View view, @Nullable Object component) {
    // bind checks the view against the given layout ID and returns the matching binding. The cast
    // assumes that layout maps to this type.
    return (ItemSelectableProductIconBinding)bind(component, view, R.layout.item_selectable_product_icon);
  }
}
