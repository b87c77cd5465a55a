/*
 * Binds a row that shows a day, prices, discounts and availability to a SlotDayItemViewModel, and
 * restyles the row when its isSelected LiveData changes. Construction locates twelve views: eight
 * by binding tag and three by ID only. Setters and the LiveData callback record work as bits under
 * the instance lock (0x1 selection changed, 0x2 new model, 0x4 refresh all) and request a rebind.
 * executeBindings clears those bits and writes texts, colors and visibility for 0x2 or 0x4, and
 * writes background and bold weight for any bit.
 */
package com.obdalio.feature.checkout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.obdalio.feature.checkout.BR;
import com.obdalio.feature.checkout.R;

public class ItemSlotDayBindingImpl extends ItemSlotDayBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Three views have no binding expressions, so they carry no binding tag and are found by ID.
     * They take indexes 9 to 11, after the root at 0 and the tagged views at 1 to 8.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline_textBottom, 9);
        sViewsWithIds.put(R.id.from_tv, 10);
        sViewsWithIds.put(R.id.new_price_from_tv, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Twelve slots, 0 to 11, cover the root, the eight tagged views and the three ID-only views.
     */
    public ItemSlotDayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * fromTv, guidelineTextBottom and newPriceFromTv come from the ID table. This is why they are
     * absent from the tag clearing that follows.
     */
    private ItemSlotDayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        this.dayTv.setTag(null);
        this.discountPriceTv.setTag(null);
        this.gratisTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.newPriceTv.setTag(null);
        this.notAvailableTv.setTag(null);
        this.priceTv.setTag(null);
        this.priceWithDiscountContainer.setTag(null);
        this.priceWithoutDiscountContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwriting the mask with 0x4 makes the next pass satisfy both the 0x6 and 0x7 tests, so
     * every view is refreshed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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

    /**
     * Returns false for any id other than BR.viewModel, leaving state unchanged. A non-null value
     * of another type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.feature.checkout.timeslotselection.slotselection.SlotDayItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obdalio.feature.checkout.timeslotselection.slotselection.SlotDayItemViewModel ViewModel) {
        // Assigned before the 0x2 bit is set, so the pass requested below sees this model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Local id 0 is the isSelected LiveData registered in executeBindings; other ids are ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsSelected((com.obdalio.base.extensions.NonNullMutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsSelected(com.obdalio.base.extensions.NonNullMutableLiveData<java.lang.Boolean> ViewModelIsSelected, int fieldId) {
        // Only a whole-value change sets 0x1. The resulting pass skips every model property and
        // updates just the background and the bold weight of dayTv and priceTv.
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
        // The mask is copied and cleared under the lock, so a change during this pass sets new
        // bits and causes another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null model, texts and Text values stay null and every flag stays false. dayTv is
        // then gray, and notAvailableTv is passed true.
        com.obdalio.feature.checkout.timeslotselection.slotselection.SlotDayItemViewModel viewModel = mViewModel;
        int viewModelIsAvailableDayTvColor = 0;
        boolean viewModelIsNotAvailable = false;
        com.obdalio.base.core.Text viewModelGetDiscount = null;
        java.lang.String viewModelGetPrice = null;
        boolean viewModelGetShowSlotPriceWithoutDiscount = false;
        boolean viewModelIsAvailable = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsSelectedGetValue = false;
        java.lang.String viewModelGetDay = null;
        boolean viewModelGetHasDiscount = false;
        boolean viewModelIsFree = false;
        com.obdalio.base.core.Text viewModelGetPriceWithDiscount = null;
        android.graphics.drawable.Drawable viewModelIsSelectedBackground = null;
        com.obdalio.base.extensions.NonNullMutableLiveData<java.lang.Boolean> viewModelIsSelected = null;

        if ((dirtyFlags & 0x7L) != 0) {
                // Model properties are read only when a model was set or everything was
                // invalidated.
                if ((dirtyFlags & 0x6L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.discount
                        viewModelGetDiscount = viewModel.getDiscount();
                        // read viewModel.price
                        viewModelGetPrice = viewModel.getPrice();
                        // read viewModel.showSlotPriceWithoutDiscount
                        viewModelGetShowSlotPriceWithoutDiscount = viewModel.getShowSlotPriceWithoutDiscount();
                        // read viewModel.day
                        viewModelGetDay = viewModel.getDay();
                        // read viewModel.isAvailable
                        viewModelIsAvailable = viewModel.isAvailable();
                        // read viewModel.hasDiscount
                        viewModelGetHasDiscount = viewModel.getHasDiscount();
                        // read viewModel.isFree
                        viewModelIsFree = viewModel.isFree();
                        // read viewModel.priceWithDiscount
                        viewModelGetPriceWithDiscount = viewModel.getPriceWithDiscount();
                    }
                    if((dirtyFlags & 0x6L) != 0) {
                        if(viewModelIsAvailable) {
                                dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                        }
                    }
                    // read viewModel.isAvailable ? @color/black : @color/gray_lighten_60
                    viewModelIsAvailableDayTvColor = viewModelIsAvailable ? getColorFromResource(dayTv, R.color.black) : getColorFromResource(dayTv, R.color.gray_lighten_60);
                    // read !viewModel.isAvailable
                    viewModelIsNotAvailable = !viewModelIsAvailable;
                }

            // isSelected is re-fetched on each pass here, because a newly set model may hold a
            // different LiveData.
            if (viewModel != null) {
                // read viewModel.isSelected
                viewModelIsSelected = viewModel.isSelected();
            }
            // Keeps exactly one observer, on the current LiveData or on none, so later changes
            // return through onFieldChange with id 0. safeUnbox maps null to false.
            updateLiveDataRegistration(0, viewModelIsSelected);

                // read viewModel.isSelected.getValue()
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsSelectedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSelected != null ? viewModelIsSelected.getValue() : null);
                // The background drawable is loaded from resources again on every pass that
                // reaches this point, even when only isSelected changed.
                if((dirtyFlags & 0x7L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsSelectedGetValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // read viewModel.isSelected.getValue() ? @drawable/background_primary_rounded_soft_corner_radius : @drawable/background_light_gray_rounded_soft_corner_radius
                viewModelIsSelectedBackground = AppCompatResources.getDrawable(mboundView0.getContext(), androidxDatabindingViewDataBindingSafeUnboxViewModelIsSelectedGetValue ? R.drawable.background_primary_rounded_soft_corner_radius : R.drawable.background_light_gray_rounded_soft_corner_radius);
        }
        // hasDiscount and showSlotPriceWithoutDiscount drive the two price containers
        // independently. For example, true and false shows only the discounted container, while
        // true and true shows both.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dayTv, viewModelGetDay);
            this.dayTv.setTextColor(viewModelIsAvailableDayTvColor);
            com.obdalio.uicomponent.core.TextViewExtentionsKt.setText(this.discountPriceTv, viewModelGetDiscount);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.gratisTv, viewModelIsFree);
            com.obdalio.uicomponent.core.TextViewExtentionsKt.setText(this.newPriceTv, viewModelGetPriceWithDiscount);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.notAvailableTv, viewModelIsNotAvailable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceTv, viewModelGetPrice);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.priceWithDiscountContainer, viewModelGetHasDiscount);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.priceWithoutDiscountContainer, viewModelGetShowSlotPriceWithoutDiscount);
        }
        // For example, isSelected true gives the primary background with bold day and price. If
        // the LiveData then flips to false, the 0x1-only pass switches to the light gray
        // background and normal weight, and the texts set earlier stay as they were.
        if ((dirtyFlags & 0x7L) != 0) {
            com.obdalio.uicomponent.core.TextViewExtentionsKt.setTypefaceBold(this.dayTv, androidxDatabindingViewDataBindingSafeUnboxViewModelIsSelectedGetValue);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, viewModelIsSelectedBackground);
            com.obdalio.uicomponent.core.TextViewExtentionsKt.setTypefaceBold(this.priceTv, androidxDatabindingViewDataBindingSafeUnboxViewModelIsSelectedGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
