/*
 * Keeps the views of a promotions list cell in step with a PromotionListItemViewModel.Item.
 * setViewModel and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock, then follows the item to its promotion, first
 * primary badge and images. It pushes the title, period, images, sticker model and tag model into
 * the views. Bit 1 means the item was replaced and bit 2 means a full refresh; only bit 2 also
 * reapplies the compact tag orientation.
 */
package com.obdalio.promotions.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textview.MaterialTextView;
import com.obdalio.promotions.BR;
import com.obdalio.promotions.R;
import com.obdalio.promotions.data.Promotion;
import com.obdalio.promotions.data.PromotionBadge;
import com.obdalio.promotions.data.PromotionImage;
import com.obdalio.promotions.tabs.PromotionListItemViewModel;
import com.obdalio.uicomponent.core.ImageViewExtensionsKt;
import com.obdalio.uicomponent.core.TextViewExtentionsKt;
import com.obdalio.uicomponent.core.ViewExtensionsKt;
import com.obdalio.uicomponent.views.stackedsticker.StackedStickerViewModel;
import com.obdalio.uicomponent.views.stackedsticker.VerticalStackedStickerView;
import com.obdalio.uicomponent.views.stackedsticker.VerticalStackedStickerViewKt;
import com.obdalio.uicomponent.views.stackedtag.StackedTagView;
import com.obdalio.uicomponent.views.stackedtag.StackedTagViewModel;

import java.util.List;

/**
 * Binds the PromotionListItemViewModel to the list cell for promotions list.
 */
public class ListitemPromotionsBindingImpl extends ListitemPromotionsBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to build for this cell.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout ids of views that no expression binds to their slots in the bindings array,
     * so mapBindings still finds and returns them.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 7 to 9 hold the two guidelines and the chevron; slots 0 to 6 hold the root and the
        // six bound views that the constructor reads.
        sViewsWithIds.put(R.id.guideline_left_margin_for_badge, 7);
        sViewsWithIds.put(R.id.guideline_left_margin, 8);
        sViewsWithIds.put(R.id.chevron, 9);
    }

    /**
     * Root ConstraintLayout from slot 0; the shown code only clears its tag.
     */
    private final ConstraintLayout mboundView0;
    /**
     * Sticker view from slot 5. It is the one bound view held here rather than passed to the base
     * constructor, so executeBindings sets its model through this field.
     */
    @NonNull
    private final VerticalStackedStickerView mboundView5;

    /**
     * Pending-rebind bits: 1 means the item was replaced and 2 means a full refresh. Starting at
     * -1 sets every bit, but the constructor's invalidateAll overwrites it with 2 before any bind
     * runs.
     */
    private long mDirtyFlags = -1L;

    public ListitemPromotionsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Ten slots, 0 through 9, cover the highest index used by sViewsWithIds and by the casts
        // below.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    private ListitemPromotionsBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The casts fix which slot is which view, and their order must match the base
        // constructor's parameters. The 0 means no observable fields are tracked, which is why
        // onFieldChange has nothing to do.
        super(bindingComponent, view, 0, (ImageView) bindings[9], (Guideline) bindings[8],
                (Guideline) bindings[7], (ImageView) bindings[2], (ImageView) bindings[1],
                (StackedTagView) bindings[4], (MaterialTextView) bindings[6],
                (AppCompatTextView) bindings[3]);
        // Clears the tags that mapBindings used to locate each bound view.
        ivBadgeLeftTop.setTag(null);
        ivProduct.setTag(null);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView5 = (VerticalStackedStickerView) bindings[5];
        mboundView5.setTag(null);
        stackedTagView.setTag(null);
        tvPromotionPeriod.setTag(null);
        tvTitle.setTag(null);
        // setRootTag links the root view back to this binding. invalidateAll runs last so the
        // first pass binds every view, orientation included.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment drops a pending bit 1, which is harmless because bit 2 alone
            // already passes the 3 & flags test in executeBindings.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the bit 2 left by the constructor, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Passes the viewModel to the binding method
     *
     * @param what identifies the viewModel
     * @param o    will be casted to a viewModel
     * @return true if the variable is the viewModel and was set, false otherwise
     */
    @Override
    public boolean setVariable(int what, @Nullable Object o) {
        boolean variableSet = true;
        if (BR.viewModel == what) {
            // An argument of another type throws ClassCastException here; null passes the cast and
            // clears the item.
            setViewModel((PromotionListItemViewModel.Item) o);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets the viewModel and schedules a rebind of the views
     *
     * @param viewModel to bind to
     */
    @Override
    public void setViewModel(@Nullable PromotionListItemViewModel.Item viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // OR keeps a pending full refresh (bit 2), so the orientation is still applied on the
            // next pass.
            mDirtyFlags |= 1;
        }
        // Tells listeners of the viewModel property that the item changed; the views themselves
        // change only when the requested rebind runs.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Extracts the data from the viewModel and
     * sets the views with the data
     */
    @Override
    protected void executeBindings() {
        long setDirtyFlags;
        // Copying and clearing under the lock means a setViewModel arriving during this pass sets
        // fresh bits and triggers another rebind rather than being lost.
        synchronized (this) {
            setDirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        PromotionListItemViewModel.Item viewModel = mViewModel;
        String promotionTitle = null;
        PromotionImage promotionImage = null;
        PromotionImage badgeImage = null;
        PromotionBadge promotionBadge = null;
        Promotion listItemViewModelPromotion = null;
        StackedStickerViewModel stickerViewModel = null;
        StackedTagViewModel tagViewModel = null;
        String period = null;
        String promotionImageUrl = null;
        String promotionBadgeUrl = null;
        boolean promotionPeriodVisible = false;
        List<PromotionBadge> primaryBadges = null;

        // Nonzero when the item changed or a full refresh was requested. Flags 1 give 1, flags 2
        // give 2, and flags 0 give 0, which skips all view work.
        long booleanLayoutChangeBitField = 3 & setDirtyFlags;


        if (booleanLayoutChangeBitField != 0) {
            //get the data from the viewModel
            if (viewModel != null) {
                // With a null item every value below stays null, so the views are bound to nulls
                // and the period row is hidden.
                listItemViewModelPromotion = viewModel.getPromotion();
                stickerViewModel = viewModel.getStickerViewModel();
                tagViewModel = viewModel.getTagViewModel();
                period = viewModel.getPromotionPeriod();
            }
            if (listItemViewModelPromotion != null) {
                promotionImage = listItemViewModelPromotion.getImage();
                primaryBadges = listItemViewModelPromotion.getPrimaryBadges();
                promotionTitle = listItemViewModelPromotion.getTitle();
            }

            // The period row shows for any non-null period; an empty string still counts as
            // visible.
            if (period != null) {
                promotionPeriodVisible = true;
            }

            if (promotionImage != null) {
                promotionImageUrl = promotionImage.getUrl();
            }

            // Only the first primary badge is used; a null or empty list leaves the badge URL
            // null.
            if (primaryBadges != null && !primaryBadges.isEmpty()) {
                //get the PromotionBadge in the first item of primaryBadges
                promotionBadge = primaryBadges.get(0);
            }

            if (promotionBadge != null) {
                //get the Image of the promotionBadge
                badgeImage = promotionBadge.getImage();
            }

            if (badgeImage != null) {
                // get the url of the badge image
                promotionBadgeUrl = badgeImage.getUrl();
            }
        }

        //bind the views with the data extracted from the item
        if (booleanLayoutChangeBitField != 0) {
            // The badge loads with no error image, while the product image below falls back to an
            // error drawable from the shared resources module.
            ImageViewExtensionsKt.loadFrom(ivBadgeLeftTop, promotionBadgeUrl, null, null, false, false, false);

            ImageViewExtensionsKt.loadFrom(ivProduct, promotionImageUrl, null, AppCompatResources.getDrawable(ivProduct.getContext(), com.obdalio.libraries.resources.R.drawable.img_product_list_error), false, false, false);
            VerticalStackedStickerViewKt.setViewModel(mboundView5, stickerViewModel);
            stackedTagView.setViewModel(tagViewModel);
            TextViewBindingAdapter.setText(tvPromotionPeriod, period);
            ViewExtensionsKt.setViewVisibility(tvPromotionPeriod, promotionPeriodVisible);
            // The title is rendered from HTML rather than set as plain text.
            TextViewExtentionsKt.setTextFromHtml(tvTitle, promotionTitle);

        }
        // The orientation never changes, so it is reapplied only on a full refresh. Flags 1 skip
        // this block and flags 3 run it.
        if ((setDirtyFlags & 2) != 0) {
            stackedTagView.setOrientation(StackedTagView.Orientation.COMPACT);
        }

    }

    @Override
    protected boolean onFieldChange(int i, @Nullable Object o, int i1) {
        // No observable fields are registered (count 0 in the constructor), so there is never a
        // field change to react to.
        return false;
    }

}
