/*
 * Binds a row that shows a time frame, prices and availability to a SlotItemViewModel, and shows
 * whether that row is selected. The row's eight views are located once at construction. Pending
 * work is a bit mask guarded by the instance lock: 0x1 means the isSelected LiveData changed, 0x2
 * means a new model was set, and 0x4 means refresh everything. The setters, the LiveData callback
 * and invalidateAll only set bits and request a rebind. executeBindings later reads and clears the
 * mask and updates only the views those bits cover.
 */
package com.obdalio.feature.checkout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obdalio.feature.checkout.BR;
import com.obdalio.feature.checkout.R;

public class ItemSlotBindingImpl extends ItemSlotBinding  {

    /**
     * There are no included layouts and no ID-only views, so mapBindings finds every bound view
     * through its binding tag.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The image at binding index 2 is shown only when the model reports the slot as unavailable,
     * or when no model is set.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;

    /**
     * mapBindings fills an eight-slot array, indexes 0 to 7, which the private constructor unpacks
     * into typed fields.
     */
    public ItemSlotBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * The casts must match the index each view was tagged with, or the wrong view or a
     * ClassCastException results. The 1 passed to super sizes the single observable slot used for
     * isSelected.
     */
    private ItemSlotBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.gratisTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.notAvailableTv.setTag(null);
        this.priceTv.setTag(null);
        this.priceWithDiscountTv.setTag(null);
        this.selectRadioButton.setTag(null);
        this.timeSlotTv.setTag(null);
        // Associates this binding with the root view, then invalidateAll forces the first full
        // bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the mask with 0x4 instead of OR-ing it. Because 0x4 falls inside both the 0x6 and
     * 0x7 tests, the next pass refreshes every view.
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
     * Only BR.viewModel is accepted; any other id returns false and changes nothing. A value of
     * another type fails the cast, while null clears the model.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.feature.checkout.timeslotselection.slotselection.SlotItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obdalio.feature.checkout.timeslotselection.slotselection.SlotItemViewModel ViewModel) {
        // The field is assigned before the bit is set, so the pass requested below reads the new
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Local id 0 is the isSelected LiveData registered in executeBindings; every other id is
     * ignored.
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
        // Only a whole-value change (BR._all) sets 0x1. Returning true asks for a rebind, and that
        // pass rewrites only the radio button's checked state.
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
        // The mask is copied and cleared under the lock, so changes that arrive during this pass
        // set fresh bits and schedule another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at their defaults, so with a null model every text is null and every flag
        // is false. That makes the slot count as unavailable: label and image shown, radio button
        // invisible, time text gray.
        com.obdalio.feature.checkout.timeslotselection.slotselection.SlotItemViewModel viewModel = mViewModel;
        java.lang.String viewModelGetPriceWithDiscount = null;
        java.lang.String viewModelGetTimeFrame = null;
        java.lang.String viewModelGetPrice = null;
        boolean viewModelIsPriceVisible = false;
        int viewModelIsAvailableTimeSlotColor = 0;
        boolean viewModelGetHasDiscount = false;
        boolean viewModelIsFree = false;
        boolean viewModelIsAvailable = false;
        boolean viewModelIsNotAvailable = false;
        int viewModelIsAvailableRadioButtonVisibility = 0;
        int viewModelIsNotAvailableLabelVisibility = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsSelectedGetValue = false;
        com.obdalio.base.extensions.NonNullMutableLiveData<java.lang.Boolean> viewModelIsSelected = null;

        if ((dirtyFlags & 0x7L) != 0) {
                // Model properties are re-read only under 0x2 or 0x4; a change to isSelected alone
                // skips this block. For example, isAvailable true gives a VISIBLE radio button, an
                // INVISIBLE label and black time text, and false gives the reverse with gray text.
                if ((dirtyFlags & 0x6L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.timeFrame
                        viewModelGetTimeFrame = viewModel.getTimeFrame();
                        // read viewModel.price
                        viewModelGetPrice = viewModel.getPrice();
                        // read viewModel.isAvailable
                        viewModelIsAvailable = viewModel.isAvailable();
                        // read viewModel.isPriceVisible
                        viewModelIsPriceVisible = viewModel.isPriceVisible();
                        // read viewModel.hasDiscount
                        viewModelGetHasDiscount = viewModel.getHasDiscount();
                        // read viewModel.isFree
                        viewModelIsFree = viewModel.isFree();
                        // read viewModel.priceWithDiscount
                        viewModelGetPriceWithDiscount = viewModel.getPriceWithDiscount();
                    }
                    if((dirtyFlags & 0x6L) != 0) {
                        if(viewModelIsAvailable) {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x80L;
                        }
                    }
                    // read viewModel.isAvailable ? View.VISIBLE : View.INVISIBLE
                    viewModelIsAvailableRadioButtonVisibility = viewModelIsAvailable ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
                    // read !viewModel.isAvailable
                    viewModelIsNotAvailable = !viewModelIsAvailable;
                    // read viewModel.isAvailable ? @color/black : @color/gray_lighten_60
                    viewModelIsAvailableTimeSlotColor = viewModelIsAvailable ? getColorFromResource(timeSlotTv, R.color.black) : getColorFromResource(timeSlotTv, R.color.gray_lighten_60);
                    if((dirtyFlags & 0x6L) != 0) {
                        if(viewModelIsNotAvailable) {
                                dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                        }
                    }
                    // read !viewModel.isAvailable ? View.VISIBLE : View.INVISIBLE
                    viewModelIsNotAvailableLabelVisibility = viewModelIsNotAvailable ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
                }

            // isSelected is re-fetched on every pass that reaches here, including 0x1-only passes,
            // because a new model may bring a different LiveData.
            if (viewModel != null) {
                // read viewModel.isSelected
                viewModelIsSelected = viewModel.isSelected();
            }
            // Moves the observer onto the current LiveData, or drops it when null, so later value
            // changes arrive through onFieldChange with id 0. safeUnbox then maps a missing
            // LiveData or a null value to false.
            updateLiveDataRegistration(0, viewModelIsSelected);

                // read viewModel.isSelected.getValue()
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsSelectedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSelected != null ? viewModelIsSelected.getValue() : null);
        }
        // When hasDiscount is true, priceTv is struck through and priceWithDiscountTv is shown
        // beside it.
        if ((dirtyFlags & 0x6L) != 0) {
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.gratisTv, viewModelIsFree);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.mboundView2, viewModelIsNotAvailable);
            this.notAvailableTv.setVisibility(viewModelIsNotAvailableLabelVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceTv, viewModelGetPrice);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.priceTv, viewModelIsPriceVisible);
            com.obdalio.uicomponent.core.TextViewExtentionsKt.setStrikeThrough(this.priceTv, viewModelGetHasDiscount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceWithDiscountTv, viewModelGetPriceWithDiscount);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.priceWithDiscountTv, viewModelGetHasDiscount);
            this.selectRadioButton.setVisibility(viewModelIsAvailableRadioButtonVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeSlotTv, viewModelGetTimeFrame);
            this.timeSlotTv.setTextColor(viewModelIsAvailableTimeSlotColor);
        }
        // The checked state depends only on isSelected, so it is written for any of the three
        // bits.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.selectRadioButton, androidxDatabindingViewDataBindingSafeUnboxViewModelIsSelectedGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
