/*
 * Base binding for the fragment_aem_service layout. It exposes the toolbar and the bindable view
 * model, while FragmentAemServiceBindingImpl implements setViewModel and pushes the view model's
 * content into the views. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or the binding lookup for this layout, and uses the default
 * binding component when none is passed.
 */
package com.obdalio.more.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdalio.more.R;
import com.obdalio.more.about.AemServiceViewModel;

/**
 * Customer service screen: a toolbar above the content page objects of the view model.
 */
public abstract class FragmentAemServiceBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  /**
   * Written by the subclass's setViewModel and returned as is by getViewModel, so it is null until
   * a view model is set.
   */
  @Bindable
  protected AemServiceViewModel mViewModel;

  /**
   * The subclass passes its number of observable slots and the toolbar it found while mapping the
   * layout's views.
   */
  protected FragmentAemServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable AemServiceViewModel viewModel);

  @Nullable
  public AemServiceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAemServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAemServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_aem_service and builds its binding in one step. With attachToRoot false,
    // root only supplies layout parameters.
    return ViewDataBinding.<FragmentAemServiceBinding>inflateInternal(inflater, R.layout.fragment_aem_service, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAemServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAemServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated view is left detached and gets no parent layout parameters.
    return ViewDataBinding.<FragmentAemServiceBinding>inflateInternal(inflater, R.layout.fragment_aem_service, null, false, component);
  }

  public static FragmentAemServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAemServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view of this layout that is already inflated, cast to this type.
    return (FragmentAemServiceBinding)bind(component, view, R.layout.fragment_aem_service);
  }
}
