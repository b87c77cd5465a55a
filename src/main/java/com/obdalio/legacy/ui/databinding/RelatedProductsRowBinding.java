/*
 * Wraps one inflated product row layout and exposes its root and fourteen child views as typed
 * fields, so callers reach them without their own lookups. Both inflate overloads build the view
 * tree from the row layout and pass the root to bind. bind looks up each child by id in a fixed
 * order and then calls the private constructor. If any child is missing, the whole row fails with
 * a NullPointerException naming the first missing id, so a binding object never exists with a null
 * field.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.application.ui.component.image.JumboFillWidthAsyncImageView;
import com.eldevex.jumboclient.application.ui.views.ProductDetailBadgeView;
import com.obdalio.legacy.ui.R;
import com.obdalio.uicomponent.views.quantityselector.QuantitySelectorView;

/**
 * View binding for a related products row.
 */
public final class RelatedProductsRowBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot; bind sets it to the same view it was given, cast
     * to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout contentRow;

    @NonNull
    public final ImageView imgCheckmark;

    @NonNull
    public final JumboFillWidthAsyncImageView imgProduct;

    @NonNull
    public final FrameLayout imgWrapper;

    @NonNull
    public final ProductDetailBadgeView pdbvBadgeImage;

    @NonNull
    public final LinearLayout productListRowPriceQuantityWrapper;

    @NonNull
    public final TypefaceTextView productListRowUnavailable;

    @NonNull
    public final View qsDimmer;

    @NonNull
    public final QuantitySelectorView qsvMain;

    @NonNull
    public final TypefaceTextView txtPrice;

    @NonNull
    public final TypefaceTextView txtPriceOld;

    @NonNull
    public final TypefaceTextView txtQuantity;

    @NonNull
    public final TypefaceTextView txtQuantityDetails;

    @NonNull
    public final TypefaceTextView txtTitle;

    /**
     * Private, so the only way in is bind, which passes only non-null views; the parameter order
     * must match the call at the end of bind, since many parameters share a type and a swap would
     * still compile.
     */
    private RelatedProductsRowBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout contentRow, @NonNull ImageView imgCheckmark,
            @NonNull JumboFillWidthAsyncImageView imgProduct, @NonNull FrameLayout imgWrapper,
            @NonNull ProductDetailBadgeView pdbvBadgeImage,
            @NonNull LinearLayout productListRowPriceQuantityWrapper,
            @NonNull TypefaceTextView productListRowUnavailable, @NonNull View qsDimmer,
            @NonNull QuantitySelectorView qsvMain, @NonNull TypefaceTextView txtPrice,
            @NonNull TypefaceTextView txtPriceOld, @NonNull TypefaceTextView txtQuantity,
            @NonNull TypefaceTextView txtQuantityDetails, @NonNull TypefaceTextView txtTitle) {
        this.rootView = rootView;
        this.contentRow = contentRow;
        this.imgCheckmark = imgCheckmark;
        this.imgProduct = imgProduct;
        this.imgWrapper = imgWrapper;
        this.pdbvBadgeImage = pdbvBadgeImage;
        this.productListRowPriceQuantityWrapper = productListRowPriceQuantityWrapper;
        this.productListRowUnavailable = productListRowUnavailable;
        this.qsDimmer = qsDimmer;
        this.qsvMain = qsvMain;
        this.txtPrice = txtPrice;
        this.txtPriceOld = txtPriceOld;
        this.txtQuantity = txtQuantity;
        this.txtQuantityDetails = txtQuantityDetails;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RelatedProductsRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attach, so the row comes back
        // detached, and no parent turns the layout root's size attributes into layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RelatedProductsRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches by itself; a parent, when given, only supplies layout
        // parameters. Attaching happens on the next lines, so bind always receives the row root
        // rather than the parent, which LayoutInflater would return when attaching.
        View root = inflater.inflate(R.layout.related_products_row, parent, false);
        // If attachToParent is true and parent is null, the call reaches parent.addView and fails,
        // so a parent is required whenever attaching is asked for.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RelatedProductsRowBinding bind(@NonNull View rootView) {
        // Holds the last looked-up id so a missing view can be reported by name.
        int id;
        // Each failed lookup breaks out of this labeled block to the error path below and skips
        // the constructor; only a run where all fourteen lookups succeed reaches the return
        // inside.
        missingId: {
            id = R.id.content_row;
            // ViewBindings.findChildViewById searches the children of rootView and their
            // descendants, not rootView itself. It returns null when no view has the id, or when
            // rootView is not a ViewGroup, in which case content_row is reported. A view with the
            // right id but the wrong class throws ClassCastException at the assignment.
            LinearLayout contentRow = ViewBindings.findChildViewById(rootView, id);
            if (contentRow == null) {
                break missingId;
            }

            id = R.id.img_checkmark;
            ImageView imgCheckmark = ViewBindings.findChildViewById(rootView, id);
            if (imgCheckmark == null) {
                break missingId;
            }

            id = R.id.img_product;
            JumboFillWidthAsyncImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
            if (imgProduct == null) {
                break missingId;
            }

            id = R.id.img_wrapper;
            FrameLayout imgWrapper = ViewBindings.findChildViewById(rootView, id);
            if (imgWrapper == null) {
                break missingId;
            }

            id = R.id.pdbv_badgeImage;
            ProductDetailBadgeView pdbvBadgeImage = ViewBindings.findChildViewById(rootView, id);
            if (pdbvBadgeImage == null) {
                break missingId;
            }

            id = R.id.product_list_row_price_quantity_wrapper;
            LinearLayout productListRowPriceQuantityWrapper = ViewBindings.findChildViewById(rootView, id);
            if (productListRowPriceQuantityWrapper == null) {
                break missingId;
            }

            id = R.id.product_list_row_unavailable;
            TypefaceTextView productListRowUnavailable = ViewBindings.findChildViewById(rootView, id);
            if (productListRowUnavailable == null) {
                break missingId;
            }

            id = R.id.qs_dimmer;
            View qsDimmer = ViewBindings.findChildViewById(rootView, id);
            if (qsDimmer == null) {
                break missingId;
            }

            id = R.id.qsv_main;
            QuantitySelectorView qsvMain = ViewBindings.findChildViewById(rootView, id);
            if (qsvMain == null) {
                break missingId;
            }

            id = R.id.txt_price;
            TypefaceTextView txtPrice = ViewBindings.findChildViewById(rootView, id);
            if (txtPrice == null) {
                break missingId;
            }

            id = R.id.txt_price_old;
            TypefaceTextView txtPriceOld = ViewBindings.findChildViewById(rootView, id);
            if (txtPriceOld == null) {
                break missingId;
            }

            id = R.id.txt_quantity;
            TypefaceTextView txtQuantity = ViewBindings.findChildViewById(rootView, id);
            if (txtQuantity == null) {
                break missingId;
            }

            id = R.id.txt_quantity_details;
            TypefaceTextView txtQuantityDetails = ViewBindings.findChildViewById(rootView, id);
            if (txtQuantityDetails == null) {
                break missingId;
            }

            id = R.id.txt_title;
            TypefaceTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // The RelativeLayout cast runs only after every child is found, so a root of another
            // type passes all lookups and then throws ClassCastException here instead of the
            // missing-view exception.
            return new RelatedProductsRowBinding((RelativeLayout) rootView, contentRow,
                    imgCheckmark, imgProduct, imgWrapper, pdbvBadgeImage,
                    productListRowPriceQuantityWrapper, productListRowUnavailable, qsDimmer,
                    qsvMain, txtPrice, txtPriceOld, txtQuantity, txtQuantityDetails, txtTitle);
        }
        // Example: if img_wrapper is absent, id still holds R.id.img_wrapper from the step that
        // failed. getResourceName turns it into the full package:type/entry name used in the
        // message, and the ids checked after it are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
