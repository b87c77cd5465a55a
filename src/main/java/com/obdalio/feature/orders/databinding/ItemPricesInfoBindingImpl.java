/*
 * Binds a PriceInfoViewModel to a price line: a title, a price and an optional discount, with text
 * size, bold weight and the row's top and bottom margins taken from the model. The constructor
 * maps four views, clears their tags and calls invalidateAll. setViewModel and invalidateAll set
 * bits in mDirtyFlags and request a rebind. executeBindings takes the flags under a lock, reads
 * the margins and the priceInfoItem, derives the text sizes and visibility checks, then writes
 * every view. Nothing inside the model is observed, so only a new model or an invalidation
 * refreshes the row.
 */
package com.obdalio.feature.orders.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obdalio.feature.orders.BR;
import com.obdalio.libraries.resources.R;

public class ItemPricesInfoBindingImpl extends ItemPricesInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemPricesInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are four slots: 0 root container, 1 title, 2 price and 3 discount, matching the
        // casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemPricesInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags frees them after mapping; setRootTag marks the root so a lookup from
        // that view finds this binding.
        this.mboundView0.setTag(null);
        this.tvDiscount.setTag(null);
        this.tvPrice.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x2, so the first pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only the viewModel id is accepted; any other id returns false. An object of the wrong
        // type makes the cast throw.
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.feature.orders.details.sections.prices.PriceInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obdalio.feature.orders.details.sections.prices.PriceInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks a new model and is set under the lock shared with executeBindings, so
            // it is not lost during a running pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered (count 0).
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one step keeps changes made during this pass for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.obdalio.feature.orders.details.sections.prices.PriceInfoViewModel viewModel = mViewModel;
        float tvPriceGetResourcesGetDimensionViewModelPriceInfoItemLargeTextDimenH3DimenH5 = 0f;
        float tvTitleGetResourcesGetDimensionViewModelPriceInfoItemLargeTextDimenH3DimenH5 = 0f;
        java.lang.String viewModelPriceInfoItemValue = null;
        com.obdalio.feature.orders.details.sections.prices.PriceInfoItem viewModelPriceInfoItem = null;
        int viewModelMarginBottom = 0;
        int viewModelMarginTop = 0;
        java.lang.String viewModelPriceInfoItemDiscountValue = null;
        com.obdalio.base.core.Text viewModelPriceInfoItemTitle = null;
        boolean viewModelPriceInfoItemDiscountValueNotNull = false;
        boolean viewModelPriceInfoItemValueNotNull = false;
        boolean viewModelPriceInfoItemBold = false;
        boolean viewModelPriceInfoItemLargeText = false;

        // Mask 0x3 matches a new model (0x1) or an invalidation (0x2). For example, flags 0x1 &
        // 0x3 = 1, so the row is rebound.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves both margins 0 and the item null. A null item leaves the
                // values and title null and bold and largeText false, so the views get H5 sizes
                // and bold false.
                if (viewModel != null) {
                    // read viewModel.priceInfoItem
                    viewModelPriceInfoItem = viewModel.getPriceInfoItem();
                    // read viewModel.marginBottom
                    viewModelMarginBottom = viewModel.getMarginBottom();
                    // read viewModel.marginTop
                    viewModelMarginTop = viewModel.getMarginTop();
                }


                if (viewModelPriceInfoItem != null) {
                    // read viewModel.priceInfoItem.discountValue
                    viewModelPriceInfoItemDiscountValue = viewModelPriceInfoItem.getDiscountValue();
                    // read viewModel.priceInfoItem.bold
                    viewModelPriceInfoItemBold = viewModelPriceInfoItem.getBold();
                    // read viewModel.priceInfoItem.value
                    viewModelPriceInfoItemValue = viewModelPriceInfoItem.getValue();
                    // read viewModel.priceInfoItem.largeText
                    viewModelPriceInfoItemLargeText = viewModelPriceInfoItem.getLargeText();
                    // read viewModel.priceInfoItem.title
                    viewModelPriceInfoItemTitle = viewModelPriceInfoItem.getTitle();
                }
            // Records the branch in the local flags: largeText sets 0x28 (bits 0x8 and 0x20),
            // otherwise 0x14 (bits 0x4 and 0x10), one bit for each derived text size.
            if((dirtyFlags & 0x3L) != 0) {
                // largeText picks H3 for both price and title, otherwise H5. getDimension returns
                // pixels, and the discount and price visibility tests are made beside it.
                if(viewModelPriceInfoItemLargeText) {
                        dirtyFlags |= 0x28L;
                }
                else {
                        dirtyFlags |= 0x14L;
                }
            }


                // read viewModel.priceInfoItem.discountValue != null
                viewModelPriceInfoItemDiscountValueNotNull = (viewModelPriceInfoItemDiscountValue) != (null);
                // read viewModel.priceInfoItem.value != null
                viewModelPriceInfoItemValueNotNull = (viewModelPriceInfoItemValue) != (null);
                // read viewModel.priceInfoItem.largeText ? @dimen/H3 : @dimen/H5
                tvPriceGetResourcesGetDimensionViewModelPriceInfoItemLargeTextDimenH3DimenH5 = ((viewModelPriceInfoItemLargeText) ? (this.tvPrice.getResources().getDimension(R.dimen.H3)) : (this.tvPrice.getResources().getDimension(R.dimen.H5)));
                // read viewModel.priceInfoItem.largeText ? @dimen/H3 : @dimen/H5
                tvTitleGetResourcesGetDimensionViewModelPriceInfoItemLargeTextDimenH3DimenH5 = this.tvTitle.getResources().getDimension((viewModelPriceInfoItemLargeText) ? (R.dimen.H3) : (R.dimen.H5));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The margins go to the root container, not to the text views.
            com.obdalio.uicomponent.core.ViewExtensionsKt.setMarginTopValue(this.mboundView0, viewModelMarginTop);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setMarginBottomValue(this.mboundView0, viewModelMarginBottom);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDiscount, viewModelPriceInfoItemDiscountValue);
            // The discount shows only while discountValue is non-null, as checked in the block
            // above.
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.tvDiscount, viewModelPriceInfoItemDiscountValueNotNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, viewModelPriceInfoItemValue);
            // The TextViewBindingAdapter.setTextSize adapter applies its float as pixels, matching
            // the getDimension value.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.tvPrice, tvPriceGetResourcesGetDimensionViewModelPriceInfoItemLargeTextDimenH3DimenH5);
            // The price's visibility rests on value being non-null.
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.tvPrice, viewModelPriceInfoItemValueNotNull);
            // A single bold flag applies to both the price and the title.
            com.obdalio.uicomponent.core.TextViewExtentionsKt.setTypefaceBold(this.tvPrice, viewModelPriceInfoItemBold);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.tvTitle, tvTitleGetResourcesGetDimensionViewModelPriceInfoItemLargeTextDimenH3DimenH5);
            com.obdalio.uicomponent.core.TextViewExtentionsKt.setText(this.tvTitle, viewModelPriceInfoItemTitle);
            com.obdalio.uicomponent.core.TextViewExtentionsKt.setTypefaceBold(this.tvTitle, viewModelPriceInfoItemBold);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): viewModel.priceInfoItem.largeText ? @dimen/H3 : @dimen/H5
        flag 3 (0x8L): viewModel.priceInfoItem.largeText ? @dimen/H3 : @dimen/H5
        flag 4 (0x10L): viewModel.priceInfoItem.largeText ? @dimen/H3 : @dimen/H5
        flag 5 (0x20L): viewModel.priceInfoItem.largeText ? @dimen/H3 : @dimen/H5
    flag mapping end*/
}
