/*
 * Fills an unavailable-product row from an OrderProductToReplaceViewModel: image, title, quantity,
 * description, price, tag and an arrow icon, plus the container's top and bottom padding. The
 * public constructor maps eight views, passes seven to the parent, keeps the arrow image itself,
 * then calls invalidateAll. setViewModel and invalidateAll set bits in mDirtyFlags and request a
 * rebind. executeBindings takes the flags under a lock, reads each model property once, derives
 * the padding and the description check, then writes each view. Nothing inside the model is
 * observed, so its changes show only after setViewModel or invalidateAll.
 */
package com.obdalio.feature.orders.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obdalio.feature.orders.BR;
import com.obdalio.libraries.resources.R;

public class ItemOrderUnavailableProductBindingImpl extends ItemOrderUnavailableProductBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView6;

    public ItemOrderUnavailableProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are eight slots: 0 container, 1 quantity, 2 image, 3 title, 4 description, 5 tag,
        // 6 arrow image and 7 price, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemOrderUnavailableProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.ivProduct.setTag(null);
        // The arrow image has no public field in the parent, so it is kept here; its visibility
        // follows showArrow.
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.productContainer.setTag(null);
        this.tvContent.setTag(null);
        this.tvPrice.setTag(null);
        this.tvQuantity.setTag(null);
        this.tvTag.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Drops the all-ones start value to 0x2, so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; a pending 0x1 is lost, but 0x2 alone already passes the
                // 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Only the viewModel id is handled; other ids return false. A wrong object type makes the
        // cast throw.
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.feature.orders.details.sections.products.OrderProductToReplaceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obdalio.feature.orders.details.sections.products.OrderProductToReplaceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Set under the same lock executeBindings uses to swap the flags out, so a model set
            // mid-pass triggers another pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no local fields are observed (count 0).
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing together keeps any bit set during this pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.obdalio.feature.orders.details.sections.products.OrderProductToReplaceViewModel viewModel = mViewModel;
        java.lang.String viewModelPrimaryImageUrl = null;
        float viewModelProductContainerGetResourcesGetDimensionViewModelIsNotDeliveredDimenPaddingMPaddingNone = 0f;
        float androidxDatabindingViewDataBindingSafeUnboxViewModelAlpha = 0f;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelQuantityDescription = null;
        android.text.SpannableString viewModelDisplayPrice = null;
        java.lang.String viewModelQuantity = null;
        int viewModelQuantityVisibility = 0;
        int viewModelTagBackground = 0;
        java.lang.String viewModelTitle = null;
        int viewModelTagText = 0;
        boolean viewModelIsNotDelivered = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowArrow = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsReplacement = false;
        boolean viewModelQuantityDescriptionNotNull = false;

        // Mask 0x3 matches a new model (0x1) or an invalidation (0x2). For example, flags 0x2 &
        // 0x3 = 2, so the whole row is rebound.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model all reads are skipped: strings and the price stay null, ints
                // and alpha stay 0, and booleans stay false. These defaults are then written to
                // the views, and the padding resolves to padding_none.
                if (viewModel != null) {
                    // read viewModel.isReplacement
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsReplacement = viewModel.isReplacement();
                    // read viewModel.isNotDelivered
                    viewModelIsNotDelivered = viewModel.isNotDelivered();
                    // read viewModel.showArrow
                    androidxDatabindingViewDataBindingSafeUnboxViewModelShowArrow = viewModel.getShowArrow();
                    // read viewModel.quantityDescription
                    androidxDatabindingViewDataBindingSafeUnboxViewModelQuantityDescription = viewModel.getQuantityDescription();
                    // read viewModel.primaryImageUrl
                    viewModelPrimaryImageUrl = viewModel.getPrimaryImageUrl();
                    // read viewModel.tagText
                    viewModelTagText = viewModel.getTagText();
                    // read viewModel.alpha
                    androidxDatabindingViewDataBindingSafeUnboxViewModelAlpha = viewModel.getAlpha();
                    // read viewModel.displayPrice
                    viewModelDisplayPrice = viewModel.getDisplayPrice();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.tagBackground
                    viewModelTagBackground = viewModel.getTagBackground();
                    // read viewModel.quantity
                    viewModelQuantity = viewModel.getQuantity();
                    // read viewModel.quantityVisibility
                    viewModelQuantityVisibility = viewModel.getQuantityVisibility();
                }
            // Records the branch taken in the local flags: 0x8 when isNotDelivered is true,
            // otherwise 0x4.
            if((dirtyFlags & 0x3L) != 0) {
                // The same test chooses padding_m for a not-delivered item, otherwise
                // padding_none. getDimension returns pixels as a float, and the block also stores
                // whether quantityDescription is non-null.
                if(viewModelIsNotDelivered) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read viewModel.isNotDelivered ? @dimen/padding_m : @dimen/padding_none
                viewModelProductContainerGetResourcesGetDimensionViewModelIsNotDeliveredDimenPaddingMPaddingNone = this.productContainer.getResources().getDimension((viewModelIsNotDelivered) ? (R.dimen.padding_m) : (R.dimen.padding_none));


                // read viewModel.quantityDescription != null
                viewModelQuantityDescriptionNotNull = (androidxDatabindingViewDataBindingSafeUnboxViewModelQuantityDescription) != (null);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // View.setAlpha exists only from API 11, so older builds skip it and the image keeps
            // its current alpha.
            if (getBuildSdkInt() >= 11) {
                this.ivProduct.setAlpha(androidxDatabindingViewDataBindingSafeUnboxViewModelAlpha);
            }
            // Loads primaryImageUrl into the image, with img_product_list_error resolved through
            // AppCompatResources for the image's context and passed as the error drawable.
            com.obdalio.uicomponent.core.ImageViewExtensionsKt.loadFrom(this.ivProduct, viewModelPrimaryImageUrl, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivProduct.getContext(), R.drawable.img_product_list_error), false, false, false);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.mboundView6, androidxDatabindingViewDataBindingSafeUnboxViewModelShowArrow);
            // One pixel value drives both top and bottom padding. For example, a delivered item
            // (isNotDelivered false) gets padding_none on both sides.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.productContainer, viewModelProductContainerGetResourcesGetDimensionViewModelIsNotDeliveredDimenPaddingMPaddingNone);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.productContainer, viewModelProductContainerGetResourcesGetDimensionViewModelIsNotDeliveredDimenPaddingMPaddingNone);
            // The description's visibility rests on the non-null check made above. Its text is
            // then set directly, and TextView shows null as empty text.
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.tvContent, viewModelQuantityDescriptionNotNull);
            this.tvContent.setText(androidxDatabindingViewDataBindingSafeUnboxViewModelQuantityDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, viewModelDisplayPrice);
            // The price's visibility follows isReplacement, not whether displayPrice is null.
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.tvPrice, androidxDatabindingViewDataBindingSafeUnboxViewModelIsReplacement);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvQuantity, viewModelQuantity);
            // quantityVisibility goes straight to View.setVisibility, so it must be VISIBLE,
            // INVISIBLE or GONE.
            this.tvQuantity.setVisibility(viewModelQuantityVisibility);
            com.obdalio.uicomponent.core.TextViewExtentionsKt.setBackground(this.tvTag, viewModelTagBackground);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setTextViewText(this.tvTag, viewModelTagText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): viewModel.isNotDelivered ? @dimen/padding_m : @dimen/padding_none
        flag 3 (0x8L): viewModel.isNotDelivered ? @dimen/padding_m : @dimen/padding_none
    flag mapping end*/
}
