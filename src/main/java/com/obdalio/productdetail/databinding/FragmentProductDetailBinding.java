/*
 * Holds typed references to the views of the fragment_product_detail layout and to the
 * ProductDetailViewModel bound to it, so callers reach each widget without looking it up by id.
 * Callers get an instance from one of the static inflate methods, which inflate the layout, or
 * from bind, which wraps a view already inflated from it. Both routes pass the layout id to the
 * data binding library, so the object returned is the concrete subclass for that layout. The
 * constructor only stores the view references handed to it. The view model sits in a protected
 * field that the subclass's setViewModel fills and getViewModel reads back.
 */
package com.obdalio.productdetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.obdalio.product.databinding.TagUnavailableReasonBinding;
import com.obdalio.productdetail.ProductDetailViewModel;
import com.obdalio.productdetail.R;
import com.obdalio.uicomponent.views.quantityselector.FullWidthQuantitySelector;
import com.obdalio.uicomponent.views.stackedtag.StackedTagView;

/**
 * Abstract because setViewModel and the binding work are left to a concrete subclass. Every public
 * field is final and set once in the constructor, so the references stay fixed for the life of the
 * binding.
 */
public abstract class FragmentProductDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialButton btGoToPromotion;

  @NonNull
  public final MaterialButton btReplace;

  @NonNull
  public final MaterialButton btnAllergenSelectionScreenTrigger;

  @NonNull
  public final ImageView bulletPointSeparator;

  @NonNull
  public final ConstraintLayout clPromoValidity;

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
  public final ImageView ivNixLink;

  @NonNull
  public final RecyclerView lifestyleImages;

  @NonNull
  public final LinearLayout medicineInfo;

  @NonNull
  public final TextView productBadgeDescription;

  @NonNull
  public final TextView productContents;

  @NonNull
  public final LinearLayout productContentsContainer;

  @NonNull
  public final NestedScrollView productDetailScrollview;

  @NonNull
  public final ViewPager productImagePager;

  @NonNull
  public final ConstraintLayout productImageSection;

  @NonNull
  public final Barrier productInfoBarrier;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final TextView productPromoPrice;

  @NonNull
  public final RecyclerView productThumbnailImagesList;

  @NonNull
  public final TextView productTitle;

  @NonNull
  public final TextView productUnitprice;

  @NonNull
  public final FullWidthQuantitySelector quantitySelector;

  @NonNull
  public final FullWidthQuantitySelector quantitySelectorBottom;

  @NonNull
  public final RecyclerView rvBottomSection;

  @NonNull
  public final ConstraintLayout supSurcharge;

  /**
   * A nested binding for an included layout rather than a single view, so its own views are
   * reached through its fields.
   */
  @NonNull
  public final TagUnavailableReasonBinding tagUnavailableReason;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNixLink;

  @NonNull
  public final TextView tvPromoInfo;

  @NonNull
  public final TextView tvPromoValidity;

  @NonNull
  public final MaterialTextView tvSupCharge;

  @NonNull
  public final StackedTagView tvTagPrimary;

  @NonNull
  public final AppCompatTextView tvUserAllergens;

  @NonNull
  public final LinearLayout userAllergensContainer;

  @NonNull
  public final ImageView zoomImages;

  @Bindable
  protected ProductDetailViewModel mViewModel;

  /**
   * The binding component, the root view and the count of observed local fields go straight to
   * ViewDataBinding; each view follows in the same order as the fields. A subclass must pass
   * arguments in exactly this order, since same-typed neighbours such as the four Guideline
   * parameters would silently swap views if reordered.
   */
  protected FragmentProductDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, MaterialButton btGoToPromotion, MaterialButton btReplace,
      MaterialButton btnAllergenSelectionScreenTrigger, ImageView bulletPointSeparator,
      ConstraintLayout clPromoValidity, Guideline guidelineEndMargin, Guideline guidelineStartMargin,
      Guideline guidelineStickerEndMargin, Guideline guidelineStickerStartMargin, ImageView infoIcon,
      ImageView ivNixLink, RecyclerView lifestyleImages, LinearLayout medicineInfo,
      TextView productBadgeDescription, TextView productContents,
      LinearLayout productContentsContainer, NestedScrollView productDetailScrollview,
      ViewPager productImagePager, ConstraintLayout productImageSection, Barrier productInfoBarrier,
      TextView productPrice, TextView productPromoPrice, RecyclerView productThumbnailImagesList,
      TextView productTitle, TextView productUnitprice, FullWidthQuantitySelector quantitySelector,
      FullWidthQuantitySelector quantitySelectorBottom, RecyclerView rvBottomSection,
      ConstraintLayout supSurcharge, TagUnavailableReasonBinding tagUnavailableReason,
      Toolbar toolbar, TextView tvNixLink, TextView tvPromoInfo, TextView tvPromoValidity,
      MaterialTextView tvSupCharge, StackedTagView tvTagPrimary, AppCompatTextView tvUserAllergens,
      LinearLayout userAllergensContainer, ImageView zoomImages) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.btGoToPromotion = btGoToPromotion;
    this.btReplace = btReplace;
    this.btnAllergenSelectionScreenTrigger = btnAllergenSelectionScreenTrigger;
    this.bulletPointSeparator = bulletPointSeparator;
    this.clPromoValidity = clPromoValidity;
    this.guidelineEndMargin = guidelineEndMargin;
    this.guidelineStartMargin = guidelineStartMargin;
    this.guidelineStickerEndMargin = guidelineStickerEndMargin;
    this.guidelineStickerStartMargin = guidelineStickerStartMargin;
    this.infoIcon = infoIcon;
    this.ivNixLink = ivNixLink;
    this.lifestyleImages = lifestyleImages;
    this.medicineInfo = medicineInfo;
    this.productBadgeDescription = productBadgeDescription;
    this.productContents = productContents;
    this.productContentsContainer = productContentsContainer;
    this.productDetailScrollview = productDetailScrollview;
    this.productImagePager = productImagePager;
    this.productImageSection = productImageSection;
    this.productInfoBarrier = productInfoBarrier;
    this.productPrice = productPrice;
    this.productPromoPrice = productPromoPrice;
    this.productThumbnailImagesList = productThumbnailImagesList;
    this.productTitle = productTitle;
    this.productUnitprice = productUnitprice;
    this.quantitySelector = quantitySelector;
    this.quantitySelectorBottom = quantitySelectorBottom;
    this.rvBottomSection = rvBottomSection;
    this.supSurcharge = supSurcharge;
    this.tagUnavailableReason = tagUnavailableReason;
    this.toolbar = toolbar;
    this.tvNixLink = tvNixLink;
    this.tvPromoInfo = tvPromoInfo;
    this.tvPromoValidity = tvPromoValidity;
    this.tvSupCharge = tvSupCharge;
    this.tvTagPrimary = tvTagPrimary;
    this.tvUserAllergens = tvUserAllergens;
    this.userAllergensContainer = userAllergensContainer;
    this.zoomImages = zoomImages;
  }

  /**
   * Implemented by the concrete subclass, which decides whether storing a new model triggers a
   * rebind; the annotation allows null.
   */
  public abstract void setViewModel(@Nullable ProductDetailViewModel viewModel);

  @Nullable
  public ProductDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component from DataBindingUtil. Here root supplies layout parameters,
   * and the inflated view is also added to root only when attachToRoot is true.
   */
  @NonNull
  public static FragmentProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload taking an explicit component; inflateInternal inflates
   * R.layout.fragment_product_detail and returns the binding typed as this class.
   */
  @Deprecated
  @NonNull
  public static FragmentProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProductDetailBinding>inflateInternal(inflater, R.layout.fragment_product_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the returned root view gets no layout
   * parameters from a container and must be added to one by the caller.
   */
  @NonNull
  public static FragmentProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProductDetailBinding>inflateInternal(inflater, R.layout.fragment_product_detail, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_product_detail instead of inflating a new one;
   * view should be that layout's root.
   */
  @NonNull
  public static FragmentProductDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProductDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id passed here selects this binding's concrete type.
    return (FragmentProductDetailBinding)bind(component, view, R.layout.fragment_product_detail);
  }
}
