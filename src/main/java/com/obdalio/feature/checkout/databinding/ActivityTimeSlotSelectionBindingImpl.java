/*
 * Binds the time slot selection screen's views to a TimeSlotSelectionViewModel, so that two
 * Boolean LiveData values on the model decide what setViewVisibility gets for the content frame
 * and the toolbar. Pending work is kept as bits in mDirtyFlags. Bit 0 is loading, bit 1 is toolbar
 * visibility, bit 2 is the model itself and bit 3 is a full refresh. setViewModel, invalidateAll
 * and the LiveData change callbacks set bits and request a rebind. executeBindings then takes and
 * clears the bits under the object lock, re-reads only the affected values, re-registers their
 * observers and applies the results.
 */
package com.obdalio.feature.checkout.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdalio.feature.checkout.BR;
import com.obdalio.feature.checkout.R;

public class ActivityTimeSlotSelectionBindingImpl extends ActivityTimeSlotSelectionBinding {

    /**
     * There are no included layouts. sViewsWithIds tells mapBindings to place the view with the
     * appbar id at index 3 of the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.FrameLayout containerFrame;

    /**
     * Maps the view tree into a four-slot array (indices 0 to 3) and hands it to the private
     * constructor.
     */
    public ActivityTimeSlotSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityTimeSlotSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 2 reserves observer slots 0 and 1, which onFieldChange and executeBindings use
        // for loading and isToolbarVisible. Index 3 is the app bar and index 1 is the toolbar.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags are cleared once the views are captured, so the views no longer carry the
        // lookup tags that mapBindings read.
        this.rootLayout.setTag(null);
        this.containerFrame = (android.widget.FrameLayout) bindings[2];
        this.containerFrame.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit, so the first binding pass reads and applies every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, replacing the all-ones starting value. 0x8 alone
                // is enough, because both update masks (0xd and 0xe) contain bit 3.
                mDirtyFlags = 0x8L;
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
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.feature.checkout.timeslotselection.TimeSlotSelectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obdalio.feature.checkout.timeslotselection.TimeSlotSelectionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is part of both the loading mask 0xd and the toolbar mask 0xe, so a new
            // model causes both values to be re-read.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsToolbarVisible((com.obdalio.base.extensions.NonNullLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // Only a whole-value change (BR._all) marks the bit. Returning true tells the base class
        // that a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsToolbarVisible(com.obdalio.base.extensions.NonNullLiveData<java.lang.Boolean> ViewModelIsToolbarVisible, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obdalio.base.extensions.NonNullLiveData<java.lang.Boolean> viewModelIsToolbarVisible = null;
        java.lang.Boolean viewModelLoadingGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        com.obdalio.feature.checkout.timeslotselection.TimeSlotSelectionViewModel viewModel = mViewModel;
        boolean viewModelIsToolbarVisibleGetValue = false;
        java.lang.Boolean viewModelIsToolbarVisibleGetValue1 = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue = false;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    // This runs even when viewModelLoading is null, so slot 0 always tracks the
                    // current model's LiveData, or nothing when there is none.
                    updateLiveDataRegistration(0, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read viewModel.loading.getValue()
                        viewModelLoadingGetValue = viewModelLoading.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isToolbarVisible
                        viewModelIsToolbarVisible = viewModel.isToolbarVisible();
                    }
                    // Same pattern as slot 0: slot 1 is re-pointed at the current model's
                    // isToolbarVisible, or at nothing.
                    updateLiveDataRegistration(1, viewModelIsToolbarVisible);


                    if (viewModelIsToolbarVisible != null) {
                        // read viewModel.isToolbarVisible.getValue()
                        viewModelIsToolbarVisibleGetValue1 = viewModelIsToolbarVisible.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isToolbarVisible.getValue())
                    viewModelIsToolbarVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsToolbarVisibleGetValue1);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Runs when the loading bit, the model bit or the full-refresh bit is set.
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.containerFrame, androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Runs for the toolbar bit, the model bit or the full-refresh bit. A null value shows
            // up here as false.
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.toolbar, viewModelIsToolbarVisibleGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel.isToolbarVisible
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
