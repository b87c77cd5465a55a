/*
 * Gives typed, final references to the identified views of the inverted product row layout and
 * holds the ProductInvertedViewModel bound to it. It uses a smaller set of views than the product
 * row: one quantity selector, a Space, a FrameLayout tag container with an exceeded-stock text,
 * and several plain TextViews. A subclass passes the views in constructor order and implements
 * setViewModel. Callers get instances through the inflate and bind helpers for
 * R.layout.listitem_product_inverted, which use the default binding component when none is given.
 */
package com.obdalio.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.obdalio.product.ProductInvertedViewModel;
import com.obdalio.product.R;
import com.obdalio.uicomponent.views.quantityselector.QuantitySelectorView;

public abstract class ListitemProductInvertedBinding extends ViewDataBinding {
    @NonNull
    public final Barrier barrierPriceAndQuantity;

    @NonNull
    public final MaterialButton btReplace;

    /**
     * Guidelines and the barrier are layout helpers with no content; their positions can still be
     * adjusted through these references.
     */
    @NonNull
    public final Guideline guidelineFakeQsPosition;

    @NonNull
    public final Guideline guidelineLeftMargin;

    @NonNull
    public final Guideline guidelineRightMargin;

    @NonNull
    public final Guideline guidelineTopMargin;

    @NonNull
    public final ImageView infoIcon;

    @NonNull
    public final ImageView ivProduct;

    @NonNull
    public final QuantitySelectorView qsProductItem;

    /**
     * A Space draws nothing and only takes up room in the layout.
     */
    @NonNull
    public final Space spaceView;

    @NonNull
    public final FrameLayout tagContainer;

    @NonNull
    public final TextView tagExceededStockLimit;

    /**
     * This is the same nested binding type used by the product row, and its views are reached
     * through its own fields.
     */
    @NonNull
    public final TagUnavailableReasonBinding tagUnavailableReason;

    @NonNull
    public final ConstraintLayout totalPrice;

    /**
     * Only tvPrice and tvSupCharge are MaterialTextView; the other texts are plain TextView, which
     * matters when code written against the product row's fields is reused here.
     */
    @NonNull
    public final MaterialTextView tvPrice;

    @NonNull
    public final TextView tvPriceOld;

    @NonNull
    public final TextView tvQuantity;

    @NonNull
    public final TextView tvQuantityDetails;

    @NonNull
    public final MaterialTextView tvSupCharge;

    @NonNull
    public final TextView tvTitle;

    /**
     * Typed as ProductInvertedViewModel, not the ProductViewModel of the other product rows; it
     * holds the last value set, or null before that.
     */
    @Bindable
    protected ProductInvertedViewModel mViewModel;

    /**
     * Twenty views follow the three base arguments, and several share a type, so an order mismatch
     * with the subclass call compiles but binds the wrong views.
     */
    protected ListitemProductInvertedBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Barrier barrierPriceAndQuantity, MaterialButton btReplace,
        Guideline guidelineFakeQsPosition, Guideline guidelineLeftMargin,
        Guideline guidelineRightMargin, Guideline guidelineTopMargin, ImageView infoIcon,
        ImageView ivProduct, QuantitySelectorView qsProductItem, Space spaceView,
        FrameLayout tagContainer, TextView tagExceededStockLimit,
        TagUnavailableReasonBinding tagUnavailableReason, ConstraintLayout totalPrice,
        MaterialTextView tvPrice, TextView tvPriceOld, TextView tvQuantity,
        TextView tvQuantityDetails, MaterialTextView tvSupCharge, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrierPriceAndQuantity = barrierPriceAndQuantity;
        this.btReplace = btReplace;
        this.guidelineFakeQsPosition = guidelineFakeQsPosition;
        this.guidelineLeftMargin = guidelineLeftMargin;
        this.guidelineRightMargin = guidelineRightMargin;
        this.guidelineTopMargin = guidelineTopMargin;
        this.infoIcon = infoIcon;
        this.ivProduct = ivProduct;
        this.qsProductItem = qsProductItem;
        this.spaceView = spaceView;
        this.tagContainer = tagContainer;
        this.tagExceededStockLimit = tagExceededStockLimit;
        this.tagUnavailableReason = tagUnavailableReason;
        this.totalPrice = totalPrice;
        this.tvPrice = tvPrice;
        this.tvPriceOld = tvPriceOld;
        this.tvQuantity = tvQuantity;
        this.tvQuantityDetails = tvQuantityDetails;
        this.tvSupCharge = tvSupCharge;
        this.tvTitle = tvTitle;
    }

    public abstract void setViewModel(@Nullable ProductInvertedViewModel viewModel);

    @Nullable
    public ProductInvertedViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ListitemProductInvertedBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListitemProductInvertedBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends here with listitem_product_inverted; with attachToRoot
        // false, the root only provides layout parameters.
        return ViewDataBinding.<ListitemProductInvertedBinding>inflateInternal(inflater, R.layout.listitem_product_inverted, root, attachToRoot, component);
    }

    @NonNull
    public static ListitemProductInvertedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListitemProductInvertedBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent, the returned root is detached and the caller must add it to a container.
        return ViewDataBinding.<ListitemProductInvertedBinding>inflateInternal(inflater, R.layout.listitem_product_inverted, null, false, component);
    }

    public static ListitemProductInvertedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListitemProductInvertedBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The view must have been inflated from listitem_product_inverted for the cast to hold.
        return (ListitemProductInvertedBinding)bind(component, view, R.layout.listitem_product_inverted);
    }
}
