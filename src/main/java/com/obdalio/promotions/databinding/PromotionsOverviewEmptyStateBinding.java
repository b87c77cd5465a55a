/*
 * Gives typed access to the one text view of the promotions overview empty-state layout, and
 * builds that binding either by inflating the layout or by binding a view that is already
 * inflated. Each factory overload without a component passes DataBindingUtil's default component
 * to the matching overload that takes one. Those overloads hand the layout id to ViewDataBinding,
 * which does the inflating or binding.
 */
package com.obdalio.promotions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdalio.promotions.R;

public abstract class PromotionsOverviewEmptyStateBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvEmptyText;

  /**
   * _localFieldCount is how many observable fields the subclass tracks, and it goes unchanged to
   * ViewDataBinding; tvEmptyText is the view the subclass has already found in the layout.
   */
  protected PromotionsOverviewEmptyStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvEmptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvEmptyText = tvEmptyText;
  }

  @NonNull
  public static PromotionsOverviewEmptyStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PromotionsOverviewEmptyStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<PromotionsOverviewEmptyStateBinding>inflateInternal(inflater, R.layout.promotions_overview_empty_state, root, attachToRoot, component);
  }

  @NonNull
  public static PromotionsOverviewEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PromotionsOverviewEmptyStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated view gets no layout parameters from one and stays
    // detached.
    return ViewDataBinding.<PromotionsOverviewEmptyStateBinding>inflateInternal(inflater, R.layout.promotions_overview_empty_state, null, false, component);
  }

  @NonNull
  public static PromotionsOverviewEmptyStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PromotionsOverviewEmptyStateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from promotions_overview_empty_state, because
    // that layout id decides which binding is built.
    return (PromotionsOverviewEmptyStateBinding)bind(component, view, R.layout.promotions_overview_empty_state);
  }
}
