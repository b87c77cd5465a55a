/*
 * Gives typed access to the view_quantity_selector layout: minus and plus icons, a LinearLayout,
 * the two value texts tvValue and tvCollapsedValue, and the QuantitySelectorViewModel the subclass
 * binds to them. Callers obtain an instance through the static inflate or bind factories, which
 * all resolve R.layout.view_quantity_selector through ViewDataBinding, and then call setViewModel.
 * How the model drives each view is decided by the subclass's implementation of that setter.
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
 * Base binding for view_quantity_selector; ViewQuantitySelectorBindingImpl supplies the setters.
 */
public abstract class ViewQuantitySelectorBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivMinus;

  @NonNull
  public final android.widget.ImageView ivPlus;

  @NonNull
  public final android.widget.LinearLayout llQsRoot;

  @NonNull
  public final android.widget.TextView tvCollapsedValue;

  @NonNull
  public final android.widget.TextView tvValue;

  /**
   * Null until setViewModel is called; getViewModel returns it as stored.
   */
  @Bindable
  protected com.obdalio.uicomponent.views.quantityselector.QuantitySelectorViewModel mViewModel;

  protected ViewQuantitySelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivMinus,
      android.widget.ImageView ivPlus,
      android.widget.LinearLayout llQsRoot,
      android.widget.TextView tvCollapsedValue,
      android.widget.TextView tvValue) {
    // _localFieldCount tells the base class how many observable fields the subclass will register,
    // so it can size its observer table.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMinus = ivMinus;
    this.ivPlus = ivPlus;
    this.llQsRoot = llQsRoot;
    this.tvCollapsedValue = tvCollapsedValue;
    this.tvValue = tvValue;
  }

  public abstract void setViewModel(@Nullable com.obdalio.uicomponent.views.quantityselector.QuantitySelectorViewModel viewModel);

  @Nullable
  public com.obdalio.uicomponent.views.quantityselector.QuantitySelectorViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewQuantitySelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Short form: passes DataBindingUtil's default component to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewQuantitySelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root. The returned binding is whichever subclass
    // the library maps to this layout id.
    return ViewDataBinding.<ViewQuantitySelectorBinding>inflateInternal(inflater, R.layout.view_quantity_selector, root, attachToRoot, component);
  }

  @NonNull
  public static ViewQuantitySelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewQuantitySelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns the view unparented, and the layout_ attributes
    // on its root are not applied.
    return ViewDataBinding.<ViewQuantitySelectorBinding>inflateInternal(inflater, R.layout.view_quantity_selector, null, false, component);
  }

  public static ViewQuantitySelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewQuantitySelectorBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout and casts the result to this type.
    return (ViewQuantitySelectorBinding)bind(component, view, R.layout.view_quantity_selector);
  }
}
