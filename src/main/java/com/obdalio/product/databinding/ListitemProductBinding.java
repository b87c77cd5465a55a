/*
 * Gives typed, final references to the identified views of the product row layout, plus the
 * ProductViewModel bound to it. Besides content views such as texts, images, buttons and custom
 * selector, sticker, tag and badge views, it exposes ConstraintLayout helpers and two nested
 * bindings for included layouts. A subclass passes all views to the constructor and implements
 * setViewModel. Callers create instances through the inflate or bind helpers for
 * R.layout.listitem_product, which use the default binding component when none is given.
 */
package com.obdalio.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.obdalio.product.ProductViewModel;
import com.obdalio.product.R;
import com.obdalio.product.badge.BadgeView;
import com.obdalio.uicomponent.views.quantityselector.QuantitySelectorView;
import com.obdalio.uicomponent.views.quantityselector.verticalquantityselector.VerticalQuantitySelectorView;
import com.obdalio.uicomponent.views.stackedsticker.HorizontalStackedStickerView;
import com.obdalio.uicomponent.views.stackedtag.StackedTagView;

public abstract class ListitemProductBinding extends ViewDataBinding {
    /**
     * Barrier and Guideline fields are ConstraintLayout helpers; they show no content, but their
     * positions can still be adjusted through these references.
     */
    @NonNull
    public final Barrier barrierPriceAndQuantity;

    @NonNull
    public final MaterialButton btnAlternatives;

    @NonNull
    public final MaterialButton btnReplace;

    @NonNull
    public final BadgeView bvBadgeImage;

    @NonNull
    public final LinearLayoutCompat containsAllergensContainer;

    @NonNull
    public final ImageView containsAllergensWarningIcon;

    @NonNull
    public final Guideline guidelineBottomMargin;

    @NonNull
    public final Guideline guidelineLeftMargin;

    @NonNull
    public final Guideline guidelineRightMargin;

    @NonNull
    public final Guideline guidelineTopMargin;

    @NonNull
    public final Guideline guidelineTopMarginForImage;

    /**
     * This holds the binding of an included layout, not a view; the views inside it are reached
     * through its own fields, and nothing in this class sets its variables.
     */
    @NonNull
    public final ViewProductAssistanceToolBinding inclPat;

    @NonNull
    public final ImageView infoIcon;

    @NonNull
    public final ImageView ivCheckmark;

    @NonNull
    public final ImageView ivProduct;

    /**
     * Both a QuantitySelectorView and a VerticalQuantitySelectorView are held, and nothing in this
     * class chooses between them.
     */
    @NonNull
    public final QuantitySelectorView qsProductItem;

    @NonNull
    public final VerticalQuantitySelectorView qsVerticalProductItem;

    @NonNull
    public final HorizontalStackedStickerView ssv;

    @NonNull
    public final StackedTagView stg;

    /**
     * Like inclPat, this is a nested binding whose views are reached through its own fields.
     */
    @NonNull
    public final TagUnavailableReasonBinding tagUnavailableReason;

    @NonNull
    public final ConstraintLayout totalPrice;

    @NonNull
    public final MaterialTextView tvAllergenNotice;

    @NonNull
    public final MaterialTextView tvPrice;

    @NonNull
    public final MaterialTextView tvPriceOld;

    /**
     * Declared as a plain TextView while the other text fields are MaterialTextView, so only
     * TextView methods are available on it without a cast.
     */
    @NonNull
    public final TextView tvPromoted;

    @NonNull
    public final MaterialTextView tvPromotionPeriod;

    @NonNull
    public final MaterialTextView tvQuantity;

    @NonNull
    public final MaterialTextView tvQuantityDetails;

    @NonNull
    public final MaterialTextView tvSubtitle;

    @NonNull
    public final MaterialTextView tvSupCharge;

    @NonNull
    public final MaterialTextView tvTitle;

    /**
     * Changed only through setViewModel in the subclass; getViewModel returns it, and it is null
     * until the first call.
     */
    @Bindable
    protected ProductViewModel mViewModel;

    /**
     * The subclass must pass the views in exactly this order. Many parameters share a type, such
     * as the five Guidelines and the ten MaterialTextViews, so swapping two still compiles but
     * wires the wrong view to a field.
     */
    protected ListitemProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Barrier barrierPriceAndQuantity, MaterialButton btnAlternatives,
        MaterialButton btnReplace, BadgeView bvBadgeImage,
        LinearLayoutCompat containsAllergensContainer, ImageView containsAllergensWarningIcon,
        Guideline guidelineBottomMargin, Guideline guidelineLeftMargin,
        Guideline guidelineRightMargin, Guideline guidelineTopMargin,
        Guideline guidelineTopMarginForImage, ViewProductAssistanceToolBinding inclPat,
        ImageView infoIcon, ImageView ivCheckmark, ImageView ivProduct,
        QuantitySelectorView qsProductItem, VerticalQuantitySelectorView qsVerticalProductItem,
        HorizontalStackedStickerView ssv, StackedTagView stg,
        TagUnavailableReasonBinding tagUnavailableReason, ConstraintLayout totalPrice,
        MaterialTextView tvAllergenNotice, MaterialTextView tvPrice,
        MaterialTextView tvPriceOld, TextView tvPromoted, MaterialTextView tvPromotionPeriod,
        MaterialTextView tvQuantity, MaterialTextView tvQuantityDetails,
        MaterialTextView tvSubtitle, MaterialTextView tvSupCharge, MaterialTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrierPriceAndQuantity = barrierPriceAndQuantity;
        this.btnAlternatives = btnAlternatives;
        this.btnReplace = btnReplace;
        this.bvBadgeImage = bvBadgeImage;
        this.containsAllergensContainer = containsAllergensContainer;
        this.containsAllergensWarningIcon = containsAllergensWarningIcon;
        this.guidelineBottomMargin = guidelineBottomMargin;
        this.guidelineLeftMargin = guidelineLeftMargin;
        this.guidelineRightMargin = guidelineRightMargin;
        this.guidelineTopMargin = guidelineTopMargin;
        this.guidelineTopMarginForImage = guidelineTopMarginForImage;
        this.inclPat = inclPat;
        this.infoIcon = infoIcon;
        this.ivCheckmark = ivCheckmark;
        this.ivProduct = ivProduct;
        this.qsProductItem = qsProductItem;
        this.qsVerticalProductItem = qsVerticalProductItem;
        this.ssv = ssv;
        this.stg = stg;
        this.tagUnavailableReason = tagUnavailableReason;
        this.totalPrice = totalPrice;
        this.tvAllergenNotice = tvAllergenNotice;
        this.tvPrice = tvPrice;
        this.tvPriceOld = tvPriceOld;
        this.tvPromoted = tvPromoted;
        this.tvPromotionPeriod = tvPromotionPeriod;
        this.tvQuantity = tvQuantity;
        this.tvQuantityDetails = tvQuantityDetails;
        this.tvSubtitle = tvSubtitle;
        this.tvSupCharge = tvSupCharge;
        this.tvTitle = tvTitle;
    }

    /**
     * The concrete subclass decides how a new model reaches the views.
     */
    public abstract void setViewModel(@Nullable ProductViewModel viewModel);

    @Nullable
    public ProductViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ListitemProductBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListitemProductBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflate paths end here with the listitem_product layout id, and the component
        // argument may be null.
        return ViewDataBinding.<ListitemProductBinding>inflateInternal(inflater, R.layout.listitem_product, root, attachToRoot, component);
    }

    @NonNull
    public static ListitemProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListitemProductBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Detached inflation: there is no parent and attachToRoot is false, so the caller must add
        // the root view to a container itself.
        return ViewDataBinding.<ListitemProductBinding>inflateInternal(inflater, R.layout.listitem_product, null, false, component);
    }

    public static ListitemProductBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListitemProductBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for an already inflated view and casts it, so the view
        // must come from listitem_product.
        return (ListitemProductBinding)bind(component, view, R.layout.listitem_product);
    }
}
