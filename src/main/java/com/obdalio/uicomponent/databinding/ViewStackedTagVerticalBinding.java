/*
 * Holds the two tag TextViews of view_stacked_tag_vertical and the StackedTagViewModel bound to
 * them, and offers the static inflate and bind factories for that layout. It uses the same model
 * type and tag view names as the horizontal binding in this package, so one StackedTagViewModel
 * can drive either layout. setViewModel is abstract and implemented by the subclass.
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
 * Base binding for view_stacked_tag_vertical: the default promotion tag above the additional one.
 * ViewStackedTagVerticalBindingImpl supplies the setters.
 */
public abstract class ViewStackedTagVerticalBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvDiscount;

  @NonNull
  public final android.widget.TextView tvStatus;

  /**
   * Written only through the subclass's setViewModel, which also requests a rebind; null means no
   * model.
   */
  @Bindable
  protected com.obdalio.uicomponent.views.stackedtag.StackedTagViewModel mViewModel;

  protected ViewStackedTagVerticalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvDiscount,
      android.widget.TextView tvStatus) {
    // The local field count comes from the subclass, which passes 0 because the tag model is not
    // observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDiscount = tvDiscount;
    this.tvStatus = tvStatus;
  }

  public abstract void setViewModel(@Nullable com.obdalio.uicomponent.views.stackedtag.StackedTagViewModel viewModel);

  @Nullable
  public com.obdalio.uicomponent.views.stackedtag.StackedTagViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewStackedTagVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Short form using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewStackedTagVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates view_stacked_tag_vertical under root; attachToRoot decides whether the view is
    // added to root or only takes root's layout parameters.
    return ViewDataBinding.<ViewStackedTagVerticalBinding>inflateInternal(inflater, R.layout.view_stacked_tag_vertical, root, attachToRoot, component);
  }

  @NonNull
  public static ViewStackedTagVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewStackedTagVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: returns a detached view whose root layout_ attributes are not applied.
    return ViewDataBinding.<ViewStackedTagVerticalBinding>inflateInternal(inflater, R.layout.view_stacked_tag_vertical, null, false, component);
  }

  public static ViewStackedTagVerticalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewStackedTagVerticalBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view of this layout and casts the result.
    return (ViewStackedTagVerticalBinding)bind(component, view, R.layout.view_stacked_tag_vertical);
  }
}
