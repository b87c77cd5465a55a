/*
 * Gives typed access to the views of the fragment_retail_set_detail layout and to the
 * RetailSetDetailViewModel bound to it. Besides plain views, it holds three divider bindings and a
 * TagUnavailableReasonBinding, each a nested binding for an included layout with its own views.
 * Callers get it from the static inflate methods, which inflate
 * R.layout.fragment_retail_set_detail, or from bind, which wraps a view already inflated from that
 * layout. The constructor stores the references supplied by a concrete subclass. The view model
 * sits in a protected bindable field that setViewModel fills.
 */
package com.obdalio.productdetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.obdalio.product.databinding.TagUnavailableReasonBinding;
import com.obdalio.productdetail.R;
import com.obdalio.productdetail.RetailSetDetailViewModel;
import com.obdalio.uicomponent.databinding.ViewDividerBinding;
import com.obdalio.uicomponent.views.stackedtag.StackedTagView;

/**
 * All view fields are final and set once, so the references stay fixed for the life of the
 * binding; only mViewModel can change.
 */
public abstract class FragmentRetailSetDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialButton btAddAll;

  @NonNull
  public final ViewDividerBinding divider1;

  @NonNull
  public final ViewDividerBinding divider2;

  @NonNull
  public final ViewDividerBinding divider3;

  @NonNull
  public final Guideline guidelineEndMargin;

  @NonNull
  public final Guideline guidelineStartMargin;

  @NonNull
  public final Guideline guidelineStickerEndMargin;

  @NonNull
  public final Guideline guidelineStickerStartMargin;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final TextView productDescription;

  @NonNull
  public final TextView productDescriptionHeader;

  @NonNull
  public final ViewPager productImagePager;

  /**
   * A RadioGroup held alongside productImagePager; the two are separate fields, with no link
   * between them in this class.
   */
  @NonNull
  public final RadioGroup productImagePagerRadiogroup;

  @NonNull
  public final ConstraintLayout productImageSection;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final TextView productPromoPrice;

  @NonNull
  public final TextView productTitle;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final ConstraintLayout supSurcharge;

  /**
   * Nested binding for an included layout; its views are reached through its own fields.
   */
  @NonNull
  public final TagUnavailableReasonBinding tagUnavailableReason;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView tvSupCharge;

  @NonNull
  public final StackedTagView tvTagPrimary;

  @Bindable
  protected RetailSetDetailViewModel mViewModel;

  /**
   * The view arguments follow the field order exactly. Three ViewDividerBinding and four Guideline
   * parameters sit next to each other, so a reordered call would bind the wrong view without any
   * type error.
   */
  protected FragmentRetailSetDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, MaterialButton btAddAll,
      ViewDividerBinding divider1, ViewDividerBinding divider2, ViewDividerBinding divider3,
      Guideline guidelineEndMargin, Guideline guidelineStartMargin,
      Guideline guidelineStickerEndMargin, Guideline guidelineStickerStartMargin,
      ImageView infoIcon, TextView productDescription, TextView productDescriptionHeader,
      ViewPager productImagePager, RadioGroup productImagePagerRadiogroup,
      ConstraintLayout productImageSection, TextView productPrice, TextView productPromoPrice,
      TextView productTitle, RecyclerView rvProducts, ConstraintLayout supSurcharge,
      TagUnavailableReasonBinding tagUnavailableReason, Toolbar toolbar,
      MaterialTextView tvSupCharge, StackedTagView tvTagPrimary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.btAddAll = btAddAll;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.guidelineEndMargin = guidelineEndMargin;
    this.guidelineStartMargin = guidelineStartMargin;
    this.guidelineStickerEndMargin = guidelineStickerEndMargin;
    this.guidelineStickerStartMargin = guidelineStickerStartMargin;
    this.infoIcon = infoIcon;
    this.productDescription = productDescription;
    this.productDescriptionHeader = productDescriptionHeader;
    this.productImagePager = productImagePager;
    this.productImagePagerRadiogroup = productImagePagerRadiogroup;
    this.productImageSection = productImageSection;
    this.productPrice = productPrice;
    this.productPromoPrice = productPromoPrice;
    this.productTitle = productTitle;
    this.rvProducts = rvProducts;
    this.supSurcharge = supSurcharge;
    this.tagUnavailableReason = tagUnavailableReason;
    this.toolbar = toolbar;
    this.tvSupCharge = tvSupCharge;
    this.tvTagPrimary = tvTagPrimary;
  }

  /**
   * Implemented by a concrete subclass, which decides whether storing the model triggers a rebind.
   */
  public abstract void setViewModel(@Nullable RetailSetDetailViewModel viewModel);

  @Nullable
  public RetailSetDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses DataBindingUtil's default component; the inflated root is added to root only when
   * attachToRoot is true.
   */
  @NonNull
  public static FragmentRetailSetDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form with an explicit component; inflateInternal inflates the layout and returns
   * the binding typed as this class.
   */
  @Deprecated
  @NonNull
  public static FragmentRetailSetDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRetailSetDetailBinding>inflateInternal(inflater, R.layout.fragment_retail_set_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRetailSetDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent and without attaching, so the caller must add the returned root view
   * to a container.
   */
  @Deprecated
  @NonNull
  public static FragmentRetailSetDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRetailSetDetailBinding>inflateInternal(inflater, R.layout.fragment_retail_set_detail, null, false, component);
  }

  /**
   * Wraps an existing root of fragment_retail_set_detail instead of inflating a new one.
   */
  @NonNull
  public static FragmentRetailSetDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRetailSetDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid because the layout id passed here selects this binding type.
    return (FragmentRetailSetDetailBinding)bind(component, view, R.layout.fragment_retail_set_detail);
  }
}
