/*
 * Binds the sort-choice bottom sheet to its view model. The three radio buttons reflect the view
 * model's current SortingType LiveData. A Boolean LiveData shows or hides the store-route button
 * and an ID-less view. Each button's click is forwarded to its own view-model method. Four bits in
 * mDirtyFlags track the two LiveData values, the view model and a full refresh; setViewModel,
 * onFieldChange and invalidateAll set them under the instance lock, and executeBindings clears
 * them and updates only the views whose bits are set. LiveData slots 0 and 1 are re-registered
 * whenever their section runs, so observation follows the current view model.
 */
package com.obdalio.feature.basket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obdalio.feature.basket.BR;
import com.obdalio.feature.basket.R;

public class BottomSheetChangeSortingBindingImpl extends BottomSheetChangeSortingBinding implements com.obdalio.feature.basket.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only rg_sorting is found by ID, at slot 5; slots 0 to 4 (root, the three radio buttons
        // and the view at slot 3) are located by their binding tags.
        sViewsWithIds.put(R.id.rg_sorting, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Has no ID and is reachable only through this field; executeBindings ties its visibility to
     * the store-route flag together with rbSortByStoreRoute.
     */
    @NonNull
    private final android.view.View unidentifiedView;
    // listeners
    private final android.view.View.OnClickListener addingOrderClickListener;
    private final android.view.View.OnClickListener categoryClickListener;
    private final android.view.View.OnClickListener storeRouteClickListener;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces them with 0x8, the
     * full-refresh bit.
     */
    private long mDirtyFlags = -1L;
    public BottomSheetChangeSortingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count, covering indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BottomSheetChangeSortingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 reserves observed-field slots 0 and 1 for the sorting-type and store-route LiveData;
        // the casts follow the superclass parameter order (adding order, category, store route,
        // group), which maps to slots 4, 1, 2 and 5.
        super(bindingComponent, root, 2
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[4]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[1]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[2]
            , (android.widget.RadioGroup) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.unidentifiedView = (android.view.View) bindings[3];
        this.unidentifiedView.setTag(null);
        this.rbSortByAddingOrder.setTag(null);
        this.rbSortByCategory.setTag(null);
        this.rbSortByStoreRoute.setTag(null);
        setRootTag(root);
        // listeners
        addingOrderClickListener = new com.obdalio.feature.basket.generated.callback.OnClickListener(this, 3);
        categoryClickListener = new com.obdalio.feature.basket.generated.callback.OnClickListener(this, 1);
        storeRouteClickListener = new com.obdalio.feature.basket.generated.callback.OnClickListener(this, 2);
        // Placed after the listeners exist, since the pending refresh installs them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone passes the 0xd, 0xe and 0x8 checks in executeBindings, so one bit
                // forces every view to refresh.
                mDirtyFlags = 8L;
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
        // Unknown IDs return false and change nothing; a value that is not a
        // ChangeSortingBottomSheetViewModel fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.feature.basket.instorebasket.bottomsheets.changesorting.ChangeSortingBottomSheetViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obdalio.feature.basket.instorebasket.bottomsheets.changesorting.ChangeSortingBottomSheetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both the 0xd and 0xe masks, so a new view model refreshes checked states
            // and visibility and re-registers both LiveData, but the click listeners are left as
            // they are.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings: 0 for
        // currentSortingType, 1 for isSortByStoreRouteEnabled; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrentSortingType((androidx.lifecycle.LiveData<com.obdalio.services.basket.SortingType>) object, fieldId);
            case 1 :
                return onChangeViewModelIsSortByStoreRouteEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCurrentSortingType(androidx.lifecycle.LiveData<com.obdalio.services.basket.SortingType> ViewModelCurrentSortingType, int fieldId) {
        // A BR._all notification sets only 0x1, so the next pass touches the checked states and
        // nothing else; other field IDs are ignored and return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSortByStoreRouteEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsSortByStoreRouteEnabled, int fieldId) {
        // Sets 0x2, so only the two visibility updates run on the next pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing together under the lock means a change that arrives mid-pass is kept
        // for the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelCurrentSortingTypeAddingOrder = false;
        boolean viewModelCurrentSortingTypeCategory = false;
        boolean viewModelCurrentSortingTypeStoreRoute = false;
        boolean viewModelIsSortByStoreRouteEnabledUnboxed = false;
        androidx.lifecycle.LiveData<com.obdalio.services.basket.SortingType> viewModelCurrentSortingType = null;
        com.obdalio.services.basket.SortingType viewModelCurrentSortingTypeGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsSortByStoreRouteEnabled = null;
        java.lang.Boolean viewModelIsSortByStoreRouteEnabledGetValue = null;
        com.obdalio.feature.basket.instorebasket.bottomsheets.changesorting.ChangeSortingBottomSheetViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is 0x1, 0x4 and 0x8: the sorting type is reloaded when it changed, when the view
            // model changed or on full refresh, but not when only the store-route flag (0x2)
            // changed.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentSortingType
                        viewModelCurrentSortingType = viewModel.getCurrentSortingType();
                    }
                    // Registered even when null, so the LiveData of a replaced or cleared view
                    // model stops being observed.
                    updateLiveDataRegistration(0, viewModelCurrentSortingType);


                    if (viewModelCurrentSortingType != null) {
                        // read viewModel.currentSortingType.getValue()
                        viewModelCurrentSortingTypeGetValue = viewModelCurrentSortingType.getValue();
                    }


                    // Each comparison is false when the value is null, so no button is checked;
                    // when the value is one of the three constants exactly one flag is true.
                    viewModelCurrentSortingTypeAddingOrder = (viewModelCurrentSortingTypeGetValue) == (com.obdalio.services.basket.SortingType.ADDING_ORDER);
                    viewModelCurrentSortingTypeStoreRoute = (viewModelCurrentSortingTypeGetValue) == (com.obdalio.services.basket.SortingType.STORE_ROUTE);
                    viewModelCurrentSortingTypeCategory = (viewModelCurrentSortingTypeGetValue) == (com.obdalio.services.basket.SortingType.CATEGORY);
            }
            // 0xe is 0x2, 0x4 and 0x8, the counterpart of the check above for the store-route
            // flag.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSortByStoreRouteEnabled
                        viewModelIsSortByStoreRouteEnabled = viewModel.isSortByStoreRouteEnabled();
                    }
                    updateLiveDataRegistration(1, viewModelIsSortByStoreRouteEnabled);


                    if (viewModelIsSortByStoreRouteEnabled != null) {
                        // read viewModel.isSortByStoreRouteEnabled.getValue()
                        viewModelIsSortByStoreRouteEnabledGetValue = viewModelIsSortByStoreRouteEnabled.getValue();
                    }


                    // safeUnbox turns a missing view model, LiveData or value into false, so false
                    // is then passed to setViewVisibility for both views.
                    viewModelIsSortByStoreRouteEnabledUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSortByStoreRouteEnabledGetValue);
            }
        }
        // Example: a store-route emission leaves only 0x2 set; 0x2 & 0xe is non-zero so this block
        // runs, while 0x2 & 0xd is zero so the checked states below are skipped.
        if ((dirtyFlags & 0xeL) != 0) {

            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.unidentifiedView, viewModelIsSortByStoreRouteEnabledUnboxed);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.rbSortByStoreRoute, viewModelIsSortByStoreRouteEnabledUnboxed);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // All three buttons are written on every pass, so moving from CATEGORY to STORE_ROUTE
            // unchecks the category button and checks the store-route one.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbSortByAddingOrder, viewModelCurrentSortingTypeAddingOrder);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbSortByCategory, viewModelCurrentSortingTypeCategory);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbSortByStoreRoute, viewModelCurrentSortingTypeStoreRoute);
        }
        // Set only by invalidateAll and the initial all-set flags, so the listeners are attached
        // once rather than on every data change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.rbSortByAddingOrder.setOnClickListener(addingOrderClickListener);
            this.rbSortByCategory.setOnClickListener(categoryClickListener);
            this.rbSortByStoreRoute.setOnClickListener(storeRouteClickListener);
        }
    }
    /**
     * sourceId picks the view-model method: 1 is category, 2 is store route and 3 is adding order,
     * matching the IDs given to the listeners, and an unknown ID matches no case and does nothing.
     * Each case reads mViewModel once into a local and skips the call when it is null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            case 1: {
                // viewModel
                com.obdalio.feature.basket.instorebasket.bottomsheets.changesorting.ChangeSortingBottomSheetViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onSortByCategoryClicked();
                }
                break;
            }
            case 2: {
                // viewModel
                com.obdalio.feature.basket.instorebasket.bottomsheets.changesorting.ChangeSortingBottomSheetViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onSortByStoreRouteClicked();
                }
                break;
            }
            case 3: {
                // viewModel
                com.obdalio.feature.basket.instorebasket.bottomsheets.changesorting.ChangeSortingBottomSheetViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onSortByOrderOfAddingClicked();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.currentSortingType
        flag 1 (0x2L): viewModel.isSortByStoreRouteEnabled
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
