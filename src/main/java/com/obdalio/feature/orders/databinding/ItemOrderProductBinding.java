/*
 * Declares the views of the order product row as public final fields, holds the bound
 * OrderProductViewModel and offers static factories that inflate the layout or bind an existing
 * view. A subclass implements setViewModel and does the actual view updates. Callers reach
 * instances only through inflate or bind, and each of these ends in ViewDataBinding using the
 * item_order_product layout ID.
 */
package com.obdalio.feature.orders.databinding;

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

import com.google.android.material.textview.MaterialTextView;
import com.obdalio.feature.orders.R;
import com.obdalio.feature.orders.details.sections.products.OrderProductViewModel;

/**
 * Every view field is assigned once in the constructor and never reassigned, so the references
 * stay valid for the life of the binding.
 */
public abstract class ItemOrderProductBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guidelineBottomMargin;

  @NonNull
  public final Guideline guidelineLeftMargin;

  @NonNull
  public final Guideline guidelineQuantityHeight;

  @NonNull
  public final Guideline guidelineQuantityWidth;

  @NonNull
  public final Guideline guidelineRightMargin;

  @NonNull
  public final Guideline guidelineTopMargin;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceOld;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final MaterialTextView tvSupCharge;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written by the subclass's setViewModel and read back by getViewModel; it is null until a model
   * is bound.
   */
  @Bindable
  protected OrderProductViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass watches; the
   * views arrive already cast from the layout lookup.
   */
  protected ItemOrderProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guidelineBottomMargin, Guideline guidelineLeftMargin,
      Guideline guidelineQuantityHeight, Guideline guidelineQuantityWidth,
      Guideline guidelineRightMargin, Guideline guidelineTopMargin, ImageView infoIcon,
      ImageView ivProduct, TextView tvContent, TextView tvPrice, TextView tvPriceOld,
      TextView tvQuantity, MaterialTextView tvSupCharge, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineBottomMargin = guidelineBottomMargin;
    this.guidelineLeftMargin = guidelineLeftMargin;
    this.guidelineQuantityHeight = guidelineQuantityHeight;
    this.guidelineQuantityWidth = guidelineQuantityWidth;
    this.guidelineRightMargin = guidelineRightMargin;
    this.guidelineTopMargin = guidelineTopMargin;
    this.infoIcon = infoIcon;
    this.ivProduct = ivProduct;
    this.tvContent = tvContent;
    this.tvPrice = tvPrice;
    this.tvPriceOld = tvPriceOld;
    this.tvQuantity = tvQuantity;
    this.tvSupCharge = tvSupCharge;
    this.tvTitle = tvTitle;
  }

  /**
   * The implementation stores the model and schedules a rebind; passing null makes the next pass
   * write empty and hidden values.
   */
  public abstract void setViewModel(@Nullable OrderProductViewModel viewModel);

  @Nullable
  public OrderProductViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemOrderProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component registered for the app.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout parameters and, when attachToRoot is true, receives the inflated
    // row as a child.
    return ViewDataBinding.<ItemOrderProductBinding>inflateInternal(inflater, R.layout.item_order_product, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to add the row to a
    // container.
    return ViewDataBinding.<ItemOrderProductBinding>inflateInternal(inflater, R.layout.item_order_product, null, false, component);
  }

  public static ItemOrderProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderProductBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for an existing view by the item_order_product layout ID and
    // casts it to this type.
    return (ItemOrderProductBinding)bind(component, view, R.layout.item_order_product);
  }
}
