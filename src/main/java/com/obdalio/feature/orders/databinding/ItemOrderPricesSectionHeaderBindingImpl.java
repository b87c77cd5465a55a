/*
 * Binds a PricesSectionHeaderViewModel to the price section header row. It writes the discount
 * text and its visibility, the total price and the title text, sets paddings that depend on
 * whether a discount is shown, and sets the chevron's collapse state. Setting the view model, or a
 * change in its isSectionCollapsed LiveData, sets bits in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the object lock and writes only the
 * views those bits call for. Bit 0x1 means the LiveData changed, 0x2 a new view model and 0x4 a
 * full invalidation, so mask 0x7 means any change and 0x6 means the view model's plain values must
 * be read again.
 */
package com.obdalio.feature.orders.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obdalio.feature.orders.BR;
import com.obdalio.feature.orders.R;

public class ItemOrderPricesSectionHeaderBindingImpl extends ItemOrderPricesSectionHeaderBinding  {

    /**
     * No layouts are included, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the price icon is looked up by view ID, into slot 6 of the bindings array; the views
     * that mapBindings locates otherwise have their tags cleared in the constructor once they are
     * found.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_order_price_icon, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemOrderPricesSectionHeaderBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root ConstraintLayout, 1 to 5 are the four text views and the
        // chevron, and 6 is the icon found by ID.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemOrderPricesSectionHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, only the isSectionCollapsed LiveData
        // registered as field 0; the slots are passed in the order the base constructor declares
        // its views, not in index order.
        super(bindingComponent, root, 1
            , (com.obdalio.uicomponent.views.collapse.CollapsibleChevron) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.ivChevron.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDiscount.setTag(null);
        this.tvDiscountLabel.setTag(null);
        this.tvTotal.setTag(null);
        this.tvTotalLabel.setTag(null);
        // Ties the root view to this binding so it can later be found again from the view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone is enough, because every test in
                // executeBindings uses mask 0x7 or 0x6 and both include it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value, which the
            // constructor replaces with 0x4.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other ID returns false and nothing changes.
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.feature.orders.details.sections.prices.PricesSectionHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obdalio.feature.orders.details.sections.prices.PricesSectionHeaderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass reread the plain values and also swap the observed
            // LiveData to the new model's.
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding's viewModel property are told before the rebind is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the isSectionCollapsed LiveData registered in executeBindings; any
        // other ID is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsSectionCollapsed((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsSectionCollapsed(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsSectionCollapsed, int fieldId) {
        // A LiveData change is reported with BR._all; only that marks bit 0x1, and returning true
        // tells the caller a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a change arriving while the views are
        // being written sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsSectionCollapsed = null;
        java.lang.String viewModelDiscount = null;
        java.lang.Boolean viewModelIsSectionCollapsedGetValue = null;
        boolean viewModelIsSectionCollapsedGetValueJavaLangObjectNull = false;
        boolean viewModelIsSectionCollapsedGetValueJavaLangObjectNullBooleanTrueViewModelIsSectionCollapsedGetValue = false;
        float viewModelDiscountVisibleTvTotalResourcesGetDimensionTvTotalResourcesGetDimension = 0;
        float viewModelDiscountVisibleTvTotalLabelResourcesGetDimensionTvTotalLabelResourcesGetDimension = 0;
        float viewModelDiscountVisibleTvTotalLabelResourcesGetDimensionTvTotalLabelResourcesGetDimension1 = 0;
        java.lang.String viewModelTotalPrice = null;
        boolean viewModelDiscountVisible = false;
        int viewModelExpandableItemNameTitleId = 0;
        com.obdalio.feature.orders.details.sections.prices.PricesSectionHeaderViewModel viewModel = mViewModel;
        com.obdalio.feature.orders.details.sections.OrderDetailsExpandableItemName viewModelExpandableItemName = null;

        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x6L) != 0) {

                // With a null view model the defaults above stay: null texts, discount hidden and
                // title ID 0, which also selects the padding_xs and padding_s branch below.
                if (viewModel != null) {
                    // read viewModel.getDiscount()
                    viewModelDiscount = viewModel.getDiscount();
                    // read viewModel.expandableItemName
                    viewModelExpandableItemName = viewModel.getExpandableItemName();
                    // read viewModel.getTotalPrice()
                    viewModelTotalPrice = viewModel.getTotalPrice();
                    // read viewModel.getDiscountVisible()
                    viewModelDiscountVisible = viewModel.getDiscountVisible();
                }
                // These bits only mark which padding branch this pass took, in the local copy;
                // mDirtyFlags is not touched.
                if ((dirtyFlags & 0x6L) != 0) {
                    if(viewModelDiscountVisible) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                    }
                }


                // read viewModelExpandableItemNameTitleId
                viewModelExpandableItemNameTitleId = viewModelExpandableItemName != null ? viewModelExpandableItemName.getTitleId() : 0;
                // read viewModel.getDiscountVisible() ? @dimen/padding_none : @dimen/padding_xs
                viewModelDiscountVisibleTvTotalResourcesGetDimensionTvTotalResourcesGetDimension = viewModelDiscountVisible ? tvTotal.getResources().getDimension(com.obdalio.libraries.resources.R.dimen.padding_none) : tvTotal.getResources().getDimension(com.obdalio.libraries.resources.R.dimen.padding_xs);
                // read viewModel.getDiscountVisible() ? @dimen/padding_none : @dimen/padding_xs
                viewModelDiscountVisibleTvTotalLabelResourcesGetDimensionTvTotalLabelResourcesGetDimension = viewModelDiscountVisible ? tvTotalLabel.getResources().getDimension(com.obdalio.libraries.resources.R.dimen.padding_none) : tvTotalLabel.getResources().getDimension(com.obdalio.libraries.resources.R.dimen.padding_xs);
                // read viewModel.getDiscountVisible() ? @dimen/padding_none : @dimen/padding_s
                viewModelDiscountVisibleTvTotalLabelResourcesGetDimensionTvTotalLabelResourcesGetDimension1 = viewModelDiscountVisible ? tvTotalLabel.getResources().getDimension(com.obdalio.libraries.resources.R.dimen.padding_none) : tvTotalLabel.getResources().getDimension(com.obdalio.libraries.resources.R.dimen.padding_s);
            }

                // Runs for any dirty bit, so binding a new model also moves the observation to
                // that model's LiveData.
                if (viewModel != null) {
                    // read viewModel.isSectionCollapsed
                    viewModelIsSectionCollapsed = viewModel.isSectionCollapsed();
                }
                // Points local field 0 at the current LiveData, or clears it when null, so later
                // value changes reach onFieldChange.
                updateLiveDataRegistration(0, viewModelIsSectionCollapsed);


                if (viewModelIsSectionCollapsed != null) {
                    // read viewModel.isSectionCollapsed().getValue()
                    viewModelIsSectionCollapsedGetValue = viewModelIsSectionCollapsed.getValue();
                }
                // read viewModel.isSectionCollapsed().getValue() == null
                viewModelIsSectionCollapsedGetValueJavaLangObjectNull = viewModelIsSectionCollapsedGetValue == null;
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelIsSectionCollapsedGetValueJavaLangObjectNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
        }

        // Example: a value of false leaves the chevron expanded, while a null LiveData, a null
        // model or a null value all give true.
        if ((dirtyFlags & 0x7L) != 0) {

                // a missing value counts as collapsed
                viewModelIsSectionCollapsedGetValueJavaLangObjectNullBooleanTrueViewModelIsSectionCollapsedGetValue = viewModelIsSectionCollapsedGetValueJavaLangObjectNull ? true : viewModelIsSectionCollapsedGetValue.booleanValue();
        }
        // Example: if only the LiveData changed, the flags are 0x1, so this block runs but the 0x6
        // block below is skipped and the texts and paddings keep their last values.
        if ((dirtyFlags & 0x7L) != 0) {

            this.ivChevron.setCollapsed(viewModelIsSectionCollapsedGetValueJavaLangObjectNullBooleanTrueViewModelIsSectionCollapsedGetValue);
        }
        // With a discount shown, the total and its label get padding_none on top and the label
        // padding_none below; without one, both get padding_xs on top and the label gets padding_s
        // below.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDiscount, viewModelDiscount);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.tvDiscount, viewModelDiscountVisible);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.tvDiscountLabel, viewModelDiscountVisible);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.tvTotal, viewModelDiscountVisibleTvTotalResourcesGetDimensionTvTotalResourcesGetDimension);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotal, viewModelTotalPrice);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.tvTotalLabel, viewModelDiscountVisibleTvTotalLabelResourcesGetDimensionTvTotalLabelResourcesGetDimension);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.tvTotalLabel, viewModelDiscountVisibleTvTotalLabelResourcesGetDimensionTvTotalLabelResourcesGetDimension1);
            // The title comes from the resource ID of expandableItemName, which is 0 when the
            // model or that name is null.
            com.obdalio.uicomponent.core.ViewExtensionsKt.setTextViewText(this.tvTotalLabel, viewModelExpandableItemNameTitleId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
