/*
 * Defines the typed view holder for the listitem_retail_set_new layout, bound to the same
 * RetailSetViewModel as ListitemRetailSetBinding. Its fields add an info icon, a totalPrice
 * container and a tvSupCharge text, uses MaterialTextView for the price and has no set-top
 * guideline. The static inflate and bind factories resolve to R.layout.listitem_retail_set_new,
 * falling back to the default binding component, and setViewModel is left abstract for a concrete
 * subclass, with getViewModel returning the stored field.
 */
package com.obdalio.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.obdalio.legacy_uicomponent.databinding.ViewRetailSetButtonBinding;
import com.obdalio.product.R;
import com.obdalio.product.badge.BadgeView;
import com.obdalio.product.retailset.RetailSetViewModel;

public abstract class ListitemRetailSetNewBinding extends ViewDataBinding {
  /**
   * An included layout, exposed as its own binding rather than a plain view.
   */
  @NonNull
  public final ViewRetailSetButtonBinding buttonSet;

  @NonNull
  public final BadgeView bvBadgeImage;

  @NonNull
  public final Guideline guidelineBottomMargin;

  @NonNull
  public final Guideline guidelineLeftMargin;

  @NonNull
  public final Guideline guidelineRightMargin;

  @NonNull
  public final Guideline guidelineTopMargin;

  /**
   * Unlike ListitemRetailSetBinding, this layout has this icon view, which has no counterpart
   * there.
   */
  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final ImageView ivCheckmark;

  @NonNull
  public final ImageView ivProduct;

  /**
   * Included layout binding; its child views are reached through this object.
   */
  @NonNull
  public final TagUnavailableReasonBinding tagUnavailableReason;

  /**
   * A ConstraintLayout holding the price views, so the whole group can be shown or hidden at once.
   */
  @NonNull
  public final ConstraintLayout totalPrice;

  @NonNull
  public final MaterialTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvQuantity;

  /**
   * A second MaterialTextView next to tvPrice, also absent from ListitemRetailSetBinding.
   */
  @NonNull
  public final MaterialTextView tvSupCharge;

  @NonNull
  public final AppCompatTextView tvTitle;

  @Bindable
  protected RetailSetViewModel mViewModel;

  /**
   * Views arrive already located; each argument must go to the field of the same name, and
   * _localFieldCount is passed on to the base class.
   */
  protected ListitemRetailSetNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewRetailSetButtonBinding buttonSet, BadgeView bvBadgeImage,
      Guideline guidelineBottomMargin, Guideline guidelineLeftMargin,
      Guideline guidelineRightMargin, Guideline guidelineTopMargin, ImageView infoIcon,
      ImageView ivCheckmark, ImageView ivProduct, TagUnavailableReasonBinding tagUnavailableReason,
      ConstraintLayout totalPrice, MaterialTextView tvPrice, AppCompatTextView tvQuantity,
      MaterialTextView tvSupCharge, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSet = buttonSet;
    this.bvBadgeImage = bvBadgeImage;
    this.guidelineBottomMargin = guidelineBottomMargin;
    this.guidelineLeftMargin = guidelineLeftMargin;
    this.guidelineRightMargin = guidelineRightMargin;
    this.guidelineTopMargin = guidelineTopMargin;
    this.infoIcon = infoIcon;
    this.ivCheckmark = ivCheckmark;
    this.ivProduct = ivProduct;
    this.tagUnavailableReason = tagUnavailableReason;
    this.totalPrice = totalPrice;
    this.tvPrice = tvPrice;
    this.tvQuantity = tvQuantity;
    this.tvSupCharge = tvSupCharge;
    this.tvTitle = tvTitle;
  }

  /**
   * A concrete subclass must store the model and request a rebind; this class only declares the
   * contract.
   */
  public abstract void setViewModel(@Nullable RetailSetViewModel viewModel);

  @Nullable
  public RetailSetViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With no parent, the root gets no layout params from a container.
   */
  @NonNull
  public static ListitemRetailSetNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListitemRetailSetNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListitemRetailSetNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates listitem_retail_set_new, not listitem_retail_set, so the two bindings can't be
    // swapped for one layout.
    return ViewDataBinding.<ListitemRetailSetNewBinding>inflateInternal(inflater, R.layout.listitem_retail_set_new, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ListitemRetailSetNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListitemRetailSetNewBinding>inflateInternal(inflater, R.layout.listitem_retail_set_new, null, false, component);
  }

  /**
   * The view must be the root of an already inflated listitem_retail_set_new layout.
   */
  @NonNull
  public static ListitemRetailSetNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListitemRetailSetNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding for the layout id, hence the cast.
    return (ListitemRetailSetNewBinding)bind(component, view, R.layout.listitem_retail_set_new);
  }
}
