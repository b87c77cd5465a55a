/*
 * Declares the typed holder for the view_collapsible layout: its fields expose three guidelines,
 * the chevron image and the title and description texts, and it keeps the CollapsibleViewViewModel
 * that the layout's expressions read. The abstract setViewModel is left to a concrete subclass
 * that stores the model and schedules a rebind. Every inflate and bind overload ends in the data
 * binding library with R.layout.view_collapsible, using the default binding component when none is
 * given.
 */
package com.obdalio.legacy_uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdalio.legacy_uicomponent.R;
import com.obdalio.legacy_uicomponent.views.collapsable.CollapsibleViewViewModel;

public abstract class ViewCollapsibleBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guidelineLeftMargin;

  @NonNull
  public final Guideline guidelineRightMargin;

  @NonNull
  public final Guideline guidelineTopMargin;

  @NonNull
  public final ImageView ivChevron;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvTitle;

  @Bindable
  protected CollapsibleViewViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass registers through the base
   * class; the view arguments are stored as given, without null checks.
   */
  protected ViewCollapsibleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guidelineLeftMargin, Guideline guidelineRightMargin, Guideline guidelineTopMargin,
      ImageView ivChevron, AppCompatTextView tvDescription, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineLeftMargin = guidelineLeftMargin;
    this.guidelineRightMargin = guidelineRightMargin;
    this.guidelineTopMargin = guidelineTopMargin;
    this.ivChevron = ivChevron;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable CollapsibleViewViewModel viewModel);

  @Nullable
  public CollapsibleViewViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewCollapsibleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with DataBindingUtil.getDefaultComponent(), so any component set globally on
    // DataBindingUtil is used for binding adapters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing infinite recursion.
   * @deprecated use {@link ViewCollapsibleBinding#inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static ViewCollapsibleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent, so no parent layout parameters apply; since this class
    // is abstract, the object returned is a concrete subclass.
    return ViewDataBinding.<ViewCollapsibleBinding>inflateInternal(inflater, R.layout.view_collapsible, null, false, component);
  }

  @NonNull
  public static ViewCollapsibleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing infinite recursion.
   * @deprecated use {@link ViewCollapsibleBinding#inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static ViewCollapsibleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewCollapsibleBinding>inflateInternal(inflater, R.layout.view_collapsible, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCollapsibleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing infinite recursion.
   * @deprecated use {@link ViewCollapsibleBinding#bind(View)}
   */
  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static ViewCollapsibleBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view as the view_collapsible layout; the base-class result is cast
    // to this type.
    return (ViewCollapsibleBinding)bind(component, view, R.layout.view_collapsible);
  }
}
