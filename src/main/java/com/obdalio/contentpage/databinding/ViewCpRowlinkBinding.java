/*
 * Gives typed access to the row-link layout (view_cp_rowlink) and holds the CPRowLinkViewModel
 * bound to it. It exposes two guidelines for the start and end margins, a link icon and an arrow
 * image, two text views and the binding of an included divider layout. The inflate and bind
 * factories forward to overloads that take a component, using DataBindingUtil's default component
 * when none is given. A subclass implements setViewModel and decides how the model's values reach
 * these views.
 */
package com.obdalio.contentpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdalio.contentpage.R;
import com.obdalio.contentpage.views.viewmodels.CPRowLinkViewModel;
import com.obdalio.uicomponent.databinding.ViewDividerBinding;

public abstract class ViewCpRowlinkBinding extends ViewDataBinding {
  /**
   * Guideline that marks the end margin. Views are positioned against it, and it draws nothing
   * itself.
   */
  @NonNull
  public final Guideline endMargin;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivLinkIcon;

  @NonNull
  public final TextView openExternalButtonNews;

  /**
   * Guideline that marks the start margin, the counterpart of endMargin.
   */
  @NonNull
  public final Guideline startMargin;

  @NonNull
  public final TextView tvTitle;

  /**
   * Binding for the included divider layout. Reach the divider's views through this object rather
   * than through a direct view field.
   */
  @NonNull
  public final ViewDividerBinding vDivider;

  /**
   * Set only by the subclass's setViewModel. It is null until a model is bound.
   */
  @Bindable
  protected CPRowLinkViewModel mViewModel;

  /**
   * The views and the nested divider binding are found by the subclass and passed in, then stored
   * as they are.
   */
  protected ViewCpRowlinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline endMargin, ImageView ivArrow, ImageView ivLinkIcon, TextView openExternalButtonNews,
      Guideline startMargin, TextView tvTitle, ViewDividerBinding vDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endMargin = endMargin;
    this.ivArrow = ivArrow;
    this.ivLinkIcon = ivLinkIcon;
    this.openExternalButtonNews = openExternalButtonNews;
    this.startMargin = startMargin;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  /**
   * Each implementation decides how setting the model is turned into view updates.
   */
  public abstract void setViewModel(@Nullable CPRowLinkViewModel viewModel);

  @Nullable
  public CPRowLinkViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewCpRowlinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCpRowlinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates view_cp_rowlink. With attachToRoot false, the caller must add the view to a parent.
    return ViewDataBinding.<ViewCpRowlinkBinding>inflateInternal(inflater, R.layout.view_cp_rowlink, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCpRowlinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCpRowlinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the root view is detached and has no parent-derived layout
    // parameters.
    return ViewDataBinding.<ViewCpRowlinkBinding>inflateInternal(inflater, R.layout.view_cp_rowlink, null, false, component);
  }

  @NonNull
  public static ViewCpRowlinkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCpRowlinkBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a view_cp_rowlink layout, or the cast to this type does not
    // hold.
    return (ViewCpRowlinkBinding)bind(component, view, R.layout.view_cp_rowlink);
  }
}
