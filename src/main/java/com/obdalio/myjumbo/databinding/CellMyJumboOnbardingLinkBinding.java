/*
 * Typed binding for the cell_my_jumbo_onbarding_link layout. It holds the six views the layout
 * names (two guidelines, arrow and link icons, title and divider) and a bindable
 * MyJumboOnboardingLinkItemViewModel. Callers inflate or bind through the static overloads, which
 * resolve against that layout id and use the default component when none is given. They then pass
 * a model to setViewModel, which the subclass implements to refresh the views.
 */
package com.obdalio.myjumbo.databinding;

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

import com.obdalio.myjumbo.R;
import com.obdalio.myjumbo.onboardinglink.MyJumboOnboardingLinkItemViewModel;

public abstract class CellMyJumboOnbardingLinkBinding extends ViewDataBinding {
  @NonNull
  public final Guideline endMargin;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivLinkIcon;

  @NonNull
  public final Guideline startMargin;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivider;

  @Bindable
  protected MyJumboOnboardingLinkItemViewModel mViewModel;

  /**
   * The subclass passes the views in this order, taken from its mapped view array; the fields are
   * final and never reassigned.
   */
  protected CellMyJumboOnbardingLinkBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline endMargin, ImageView ivArrow, ImageView ivLinkIcon,
      Guideline startMargin, TextView tvTitle, View vDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endMargin = endMargin;
    this.ivArrow = ivArrow;
    this.ivLinkIcon = ivLinkIcon;
    this.startMargin = startMargin;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  /**
   * Implementations store the model and schedule a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable MyJumboOnboardingLinkItemViewModel viewModel);

  @Nullable
  public MyJumboOnboardingLinkItemViewModel getViewModel() {
    // Returns whatever setViewModel last stored, which may be null.
    return mViewModel;
  }

  @NonNull
  public static CellMyJumboOnbardingLinkBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellMyJumboOnbardingLinkBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns the binding attached to the new root view.
    return ViewDataBinding.<CellMyJumboOnbardingLinkBinding>inflateInternal(inflater, R.layout.cell_my_jumbo_onbarding_link, root, attachToRoot, component);
  }

  @NonNull
  public static CellMyJumboOnbardingLinkBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellMyJumboOnbardingLinkBinding inflate(LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root has no container layout params and must be added by
    // the caller.
    return ViewDataBinding.<CellMyJumboOnbardingLinkBinding>inflateInternal(inflater, R.layout.cell_my_jumbo_onbarding_link, null, false, component);
  }

  public static CellMyJumboOnbardingLinkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellMyJumboOnbardingLinkBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (CellMyJumboOnbardingLinkBinding)bind(component, view, R.layout.cell_my_jumbo_onbarding_link);
  }
}
