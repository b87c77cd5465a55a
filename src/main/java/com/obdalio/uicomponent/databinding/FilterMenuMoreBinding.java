/*
 * Defines the abstract binding for filter_menu_more and exposes its three views: the row
 * container, its text and a chevron image. The binding declares no variables, so callers set text,
 * icon and clicks directly on these fields. Static inflate and bind methods create instances,
 * forwarding to DataBindingUtil's default component when none is given.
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
 * Base binding for filter_menu_more: a row that shows or hides the remaining values of a filter group.
 * FilterMenuMoreBindingImpl maps the views.
 */
public abstract class FilterMenuMoreBinding extends ViewDataBinding {
  /**
   * Chevron image at slot 2 of the subclass's view array.
   */
  @NonNull
  public final android.widget.ImageView ivChevron;

  /**
   * The layout's root; also returned by getRoot.
   */
  @NonNull
  public final android.widget.LinearLayout moreRow;

  /**
   * Text view at slot 1 of the subclass's view array.
   */
  @NonNull
  public final android.widget.TextView moreText;

  /**
   * Views arrive already mapped and cast by the subclass; this constructor only stores them.
   */
  protected FilterMenuMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivChevron,
      android.widget.LinearLayout moreRow,
      android.widget.TextView moreText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivChevron = ivChevron;
    this.moreRow = moreRow;
    this.moreText = moreText;
  }

  @NonNull
  public static FilterMenuMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterMenuMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout params and the row is not added to
    // it.
    return ViewDataBinding.<FilterMenuMoreBinding>inflateInternal(inflater, R.layout.filter_menu_more, root, attachToRoot, component);
  }

  @NonNull
  public static FilterMenuMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterMenuMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root is not attached and gets no parent layout params.
    return ViewDataBinding.<FilterMenuMoreBinding>inflateInternal(inflater, R.layout.filter_menu_more, null, false, component);
  }

  public static FilterMenuMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FilterMenuMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view whose layout is filter_menu_more.
    return (FilterMenuMoreBinding)bind(component, view, R.layout.filter_menu_more);
  }
}
