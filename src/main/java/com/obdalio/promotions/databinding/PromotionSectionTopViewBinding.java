/*
 * Declares the binding type for the promotion section top layout. It exposes two period buttons,
 * their toggle group and two text views, and holds a PromotionTabTopViewModel. Static inflate and
 * bind methods create an instance for R.layout.promotion_section_top_view, and a subclass
 * implements setViewModel.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.obdalio.promotions.R;
import com.obdalio.promotions.tabs.PromotionTabTopViewModel;

public abstract class PromotionSectionTopViewBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnPromotionPeriodCurrent;

  @NonNull
  public final MaterialButton btnPromotionPeriodNext;

  @NonNull
  public final MaterialButtonToggleGroup tglPromotionPeriod;

  @NonNull
  public final TextView tvPromotionTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Set only through the subclass's setViewModel and read back by getViewModel.
   */
  @Bindable
  protected PromotionTabTopViewModel mViewModel;

  /**
   * The view fields are final and assigned once here from views the subclass has already located.
   * _localFieldCount is the number of observed fields.
   */
  protected PromotionSectionTopViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnPromotionPeriodCurrent,
      MaterialButton btnPromotionPeriodNext, MaterialButtonToggleGroup tglPromotionPeriod,
      TextView tvPromotionTitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPromotionPeriodCurrent = btnPromotionPeriodCurrent;
    this.btnPromotionPeriodNext = btnPromotionPeriodNext;
    this.tglPromotionPeriod = tglPromotionPeriod;
    this.tvPromotionTitle = tvPromotionTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the model and request a rebind of the dependent views.
   */
  public abstract void setViewModel(@Nullable PromotionTabTopViewModel viewModel);

  @Nullable
  public PromotionTabTopViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PromotionSectionTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and keeps the parent and attach semantics of
    // LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PromotionSectionTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.promotion_section_top_view and returns the binding registered for that
    // layout.
    return ViewDataBinding.<PromotionSectionTopViewBinding>inflateInternal(inflater, R.layout.promotion_section_top_view, root, attachToRoot, component);
  }

  @NonNull
  public static PromotionSectionTopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PromotionSectionTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach the root.
    return ViewDataBinding.<PromotionSectionTopViewBinding>inflateInternal(inflater, R.layout.promotion_section_top_view, null, false, component);
  }

  public static PromotionSectionTopViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PromotionSectionTopViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from R.layout.promotion_section_top_view and casts the binding found
    // for it to this type.
    return (PromotionSectionTopViewBinding)bind(component, view, R.layout.promotion_section_top_view);
  }
}
