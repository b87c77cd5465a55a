/*
 * Concrete carousel item binding: it maps the layout's views into slots, tracks what changed in
 * two dirty bits, and copies CarouselItem values into the views. setViewModel sets bit 0x1 and
 * invalidateAll sets bit 0x2; both then request a rebind, and executeBindings later reads and
 * clears the bits under a lock. Both bits trigger the view-model pass, but only bit 0x2 also sets
 * the tag view's compact orientation. Every read from the view model is null-guarded, so a null
 * item or a missing part sends null, 0 or false to the matching view.
 */
package com.obdalio.promotions.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdalio.promotions.BR;
import com.obdalio.promotions.R;
import com.obdalio.promotions.tabs.PromotionListItemViewModel.CarouselItem;

public class ListitemPromotionCarouselItemBindingImpl extends ListitemPromotionCarouselItemBinding {

    /**
     * The layout includes no other layouts, so there is nothing to resolve here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no bound expression get fixed slots 8 to 13, after the bound
        // views in slots 0 to 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline_top_margin, 8);
        sViewsWithIds.put(R.id.guideline_left_margin_for_badge, 9);
        sViewsWithIds.put(R.id.guideline_left_margin, 10);
        sViewsWithIds.put(R.id.guideline_right_margin, 11);
        sViewsWithIds.put(R.id.guideline_bottom_margin, 12);
        sViewsWithIds.put(R.id.space_stacked_tag_bottom, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The sticker view has no id, so it is kept privately in slot 4 and is not exposed on the
     * parent class.
     */
    @NonNull
    private final com.obdalio.uicomponent.views.stackedsticker.VerticalStackedStickerView mboundView4;

    public ListitemPromotionCarouselItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the total slot count, 0 through 13; it must grow if the layout gains a view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * The slot order differs from the constructor's parameter order: bottom margin is slot 12,
     * left is 10, badge-left is 9, right is 11 and top is 8.
     */
    private ListitemPromotionCarouselItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Space) bindings[13]
            , (com.obdalio.uicomponent.views.stackedtag.StackedTagView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // The bound views are tagged in the layout so mapBindings can find them; clearing the tags
        // afterwards leaves them free for other use.
        this.ivBadgeLeftTop.setTag(null);
        this.ivProduct.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (com.obdalio.uicomponent.views.stackedsticker.VerticalStackedStickerView) bindings[4];
        this.mboundView4.setTag(null);
        this.stackedTagView.setTag(null);
        this.tvPromotionPeriod.setTag(null);
        this.tvSponsored.setTag(null);
        this.tvTitle.setTag(null);
        // Tags the root with this binding so a later bind on the same view can return it.
        setRootTag(root);
        // Schedules the first full bind, so views are filled even if no view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: this drops a pending 0x1, yet 0x2 alone still passes the 0x3
                // mask, so the view-model pass runs anyway with the current mViewModel.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no child bindings, so any set dirty bit is the whole answer.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((CarouselItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CarouselItem ViewModel) {
        // The field is written before the flag is set, so a rebind that sees the flag also sees
        // the new item.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that viewModel changed; the views themselves are not
        // touched until the scheduled rebind.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together means a setViewModel call that arrives during
        // this pass sets a fresh bit and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CarouselItem viewModel = mViewModel;
        java.lang.String viewModelPromotionPeriod = null;
        com.obdalio.uicomponent.views.stackedsticker.StackedStickerViewModel viewModelStickerViewModel = null;
        int viewModelBackground = 0;
        java.lang.String viewModelPromotionTitle = null;
        boolean viewModelPromotionPeriodNotNull = false;
        com.obdalio.uicomponent.views.stackedtag.StackedTagViewModel viewModelTagViewModel = null;
        java.util.List<com.obdalio.promotions.data.PromotionBadge> viewModelPromotionPrimaryBadges = null;
        com.obdalio.promotions.data.Promotion viewModelPromotion = null;
        com.obdalio.promotions.data.PromotionBadge viewModelPromotionPrimaryBadgesGetViewModelPromotionPrimaryBadges0 = null;
        java.lang.String viewModelPromotionImageGetUrl = null;
        java.lang.String viewModelPromotionPrimaryBadgesGetViewModelPromotionPrimaryBadges0ImageGetUrl = null;
        boolean viewModelPromotionHeavySponsored = false;
        com.obdalio.promotions.data.PromotionImage viewModelPromotionImage = null;
        com.obdalio.promotions.data.PromotionImage viewModelPromotionPrimaryBadgesGetViewModelPromotionPrimaryBadges0Image = null;

        // Mask 0x3 matches either bit, so the view-model values are read after setViewModel and
        // after invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every local keeps its default (null, 0 or false), and those
                // defaults are written to the views below, clearing them.
                if (viewModel != null) {
                    // read viewModel.promotionPeriod
                    viewModelPromotionPeriod = viewModel.getPromotionPeriod();
                    // read viewModel.stickerViewModel
                    viewModelStickerViewModel = viewModel.getStickerViewModel();
                    // read viewModel.background
                    viewModelBackground = viewModel.getBackground();
                    // read viewModel.tagViewModel
                    viewModelTagViewModel = viewModel.getTagViewModel();
                    // read viewModel.promotion
                    viewModelPromotion = viewModel.getPromotion();
                    // read viewModel.heavySponsored
                    viewModelPromotionHeavySponsored = viewModel.isHeavySponsored();
                }


                // A null promotion leaves title, image and badges null even when the item exists.
                if (viewModelPromotion != null) {
                    // read viewModel.promotion.primaryBadges
                    viewModelPromotionPrimaryBadges = viewModelPromotion.getPrimaryBadges();
                    // read viewModel.promotion.title
                    viewModelPromotionTitle = viewModelPromotion.getTitle();
                    // read viewModel.promotion.image
                    viewModelPromotionImage = viewModelPromotion.getImage();
                }
            // read !(viewModel.promotionPeriod == null)
            viewModelPromotionPeriodNotNull = !(viewModelPromotionPeriod == null);

                // Example: a promotion with an image whose URL is null gives the same null URL as
                // a promotion with no image at all.
                if (viewModelPromotionImage != null) {
                    // read viewModel.promotion.image.url
                    viewModelPromotionImageGetUrl = viewModelPromotionImage.getUrl();
                }

                // get(0) is called only when the badge list is non-null and holds at least one
                // element.
                if (viewModelPromotionPrimaryBadges != null && !viewModelPromotionPrimaryBadges.isEmpty()) {
                    // read viewModel.promotion.primaryBadges.get(0)
                    viewModelPromotionPrimaryBadgesGetViewModelPromotionPrimaryBadges0 = viewModelPromotionPrimaryBadges.get(0);
                }


                // A null first entry in the list, as well as an empty list, leaves the badge URL
                // null.
                if (viewModelPromotionPrimaryBadgesGetViewModelPromotionPrimaryBadges0 != null) {
                    // read viewModel.promotion.primaryBadges.get(0).image
                    viewModelPromotionPrimaryBadgesGetViewModelPromotionPrimaryBadges0Image = viewModelPromotionPrimaryBadgesGetViewModelPromotionPrimaryBadges0.getImage();
                }


                // Only this last step yields a URL; any null link earlier in the chain leaves it
                // null.
                if (viewModelPromotionPrimaryBadgesGetViewModelPromotionPrimaryBadges0Image != null) {
                    // read viewModel.promotion.primaryBadges.get(0).image.url
                    viewModelPromotionPrimaryBadgesGetViewModelPromotionPrimaryBadges0ImageGetUrl = viewModelPromotionPrimaryBadgesGetViewModelPromotionPrimaryBadges0Image.getUrl();
                }
        }
        // Same mask as the read block, so every value read above is written in this pass.
        if ((dirtyFlags & 0x3L) != 0) {

            // No fallback drawable is passed for the badge, unlike the product image below.
            com.obdalio.uicomponent.core.ImageViewExtensionsKt.loadFrom(this.ivBadgeLeftTop, viewModelPromotionPrimaryBadgesGetViewModelPromotionPrimaryBadges0ImageGetUrl, null, null, false, false, false);
            // The product image gets an error drawable from the shared resources module as its
            // fallback.
            com.obdalio.uicomponent.core.ImageViewExtensionsKt.loadFrom(this.ivProduct, viewModelPromotionImageGetUrl, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(ivProduct.getContext(), com.obdalio.libraries.resources.R.drawable.img_product_list_error), false, false, false);
            // The background is an int; a null item passes 0.
            com.obdalio.uicomponent.core.ViewExtensionsKt.setBackground(this.mboundView0, viewModelBackground);
            com.obdalio.uicomponent.views.stackedsticker.VerticalStackedStickerViewKt.setViewModel(this.mboundView4, viewModelStickerViewModel);
            this.stackedTagView.setViewModel(viewModelTagViewModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPromotionPeriod, viewModelPromotionPeriod);
            // Visibility follows whether the period string was null; an empty string still counts
            // as present.
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.tvPromotionPeriod, viewModelPromotionPeriodNotNull);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.tvSponsored, viewModelPromotionHeavySponsored);
            com.obdalio.uicomponent.core.TextViewExtentionsKt.setTextFromHtml(this.tvTitle, viewModelPromotionTitle);
        }
        // Only invalidateAll sets 0x2, so the orientation is applied on a full rebind and not on
        // each setViewModel.
        if ((dirtyFlags & 0x2L) != 0) {

            this.stackedTagView.setOrientation(com.obdalio.uicomponent.views.stackedtag.StackedTagView.Orientation.COMPACT);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): constant bindings
    flag mapping end*/
}
