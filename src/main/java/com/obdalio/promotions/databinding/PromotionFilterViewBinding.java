/*
 * Declares the binding type for the promotion filter layout: it exposes the date-info and title
 * text views and holds a PromotionInfoViewModel. Static inflate and bind methods create an
 * instance for R.layout.promotion_filter_view. The concrete subclass implements setViewModel and
 * does the actual value binding.
 */
package com.obdalio.promotions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdalio.promotions.R;
import com.obdalio.promotions.tabs.PromotionInfoViewModel;

public abstract class PromotionFilterViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDateInfo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written only by the subclass's setViewModel; getViewModel returns it as is.
   */
  @Bindable
  protected PromotionInfoViewModel mViewModel;

  protected PromotionFilterViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDateInfo, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDateInfo = tvDateInfo;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the model and schedule a rebind of the views that depend on it.
   */
  public abstract void setViewModel(@Nullable PromotionInfoViewModel viewModel);

  @Nullable
  public PromotionInfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PromotionFilterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PromotionFilterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns the binding mapped to it. attachToRoot works as in
    // LayoutInflater.
    return ViewDataBinding.<PromotionFilterViewBinding>inflateInternal(inflater, R.layout.promotion_filter_view, root, attachToRoot, component);
  }

  @NonNull
  public static PromotionFilterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PromotionFilterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view is returned unattached.
    return ViewDataBinding.<PromotionFilterViewBinding>inflateInternal(inflater, R.layout.promotion_filter_view, null, false, component);
  }

  public static PromotionFilterViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PromotionFilterViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view, which must come from R.layout.promotion_filter_view, and
    // casts the result to this type.
    return (PromotionFilterViewBinding)bind(component, view, R.layout.promotion_filter_view);
  }
}
