/*
 * Binds the slot selection screen's views to a SlotSelectionViewModel. setViewModel, or a change
 * in one of the observed LiveData values, sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later reads the dirty bits, re-subscribes each LiveData it reads and pushes the
 * values into the views. The bits are: 0x1 loading, 0x2 isReservationLoading, 0x4 the included
 * error layout, 0x8 isContinueButtonEnabled, 0x10 storeName, 0x20 the error view model's
 * visibility, 0x40 the view model itself and 0x80 a full invalidation. The included error layout
 * binding gets its lifecycle owner, its view model and its rebind from this binding, and
 * continue-button clicks come back through _internalCallbackOnClick.
 */
package com.obdalio.feature.checkout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obdalio.feature.checkout.BR;
import com.obdalio.feature.checkout.R;

/**
 * Implements the Listener interface so that the single click callback built in the constructor
 * reaches _internalCallbackOnClick.
 */
public class FragmentSlotSelectionBindingImpl extends FragmentSlotSelectionBinding implements com.obdalio.feature.checkout.generated.callback.OnClickListener.Listener {

    /**
     * Describes 19 binding slots in total; the view in slot 1 holds an included error_layout,
     * whose binding lands in slot 12.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have an id but no expressions to slots 13 to 18, so mapBindings can still
     * hand them to the base constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(1
            , new String[] {"error_layout"}
            , new int[] {12}
            , new int[] {com.obdalio.uicomponent.R.layout.error_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 13);
        sViewsWithIds.put(R.id.toolbar, 14);
        sViewsWithIds.put(R.id.guideline_left_margin, 15);
        sViewsWithIds.put(R.id.guideline_right_margin, 16);
        sViewsWithIds.put(R.id.tv_store_header, 17);
        sViewsWithIds.put(R.id.bt_update_store, 18);
    }
    /**
     * Starts with every bit set; the constructor then narrows it to 0x80 through invalidateAll.
     * Every other read and write in this class happens inside synchronized(this).
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Progress bar in slot 7 that receives the raw loading value, while the lists receive its
     * negation.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView7;
    // listeners
    private final View.OnClickListener mCallback2;

    public FragmentSlotSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 19-slot array using the include and id
        // tables above, so every index below must match those tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentSlotSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable local fields, ids 0 to 5, which onFieldChange dispatches
        // on and updateLiveDataRegistration fills.
        super(bindingComponent, root, 6
            , (com.google.android.material.appbar.AppBarLayout) bindings[13]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (com.obdalio.uicomponent.databinding.ErrorLayoutBinding) bindings[12]
            , (android.widget.ProgressBar) bindings[11]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[9]
            );
        this.btContinue.setTag(null);
        this.contentSlotSelection.setTag(null);
        this.daysRecycler.setTag(null);
        // Marks the included error layout binding as contained in this one, alongside the
        // lifecycle owner and rebinds this class passes on to it.
        setContainedBinding(this.layoutErrorState);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.ProgressBar) bindings[7];
        this.mboundView7.setTag(null);
        this.pbReserveSlot.setTag(null);
        this.slotsButtonDivider.setTag(null);
        this.slotsDaysDivider.setTag(null);
        this.slotsRecycler.setTag(null);
        this.tvScreenTitle.setTag(null);
        this.tvScreenTitle2.setTag(null);
        this.tvStoreName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.obdalio.feature.checkout.generated.callback.OnClickListener(this, 1);
        // Forces a first full pass while mViewModel is still null. safeUnbox then yields false
        // everywhere, so the lists and dividers get true, the progress bars get false and
        // btContinue is disabled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment instead of OR is enough because 0x80 appears in every mask in
                // executeBindings, so this one bit recomputes every group.
                mDirtyFlags = 0x80L;
        }
        // The included layout is invalidated too, so a full rebind covers both bindings.
        layoutErrorState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here, because executeBindings
        // flushes it through executeBindingsOn.
        if (layoutErrorState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is recognised; any other id returns false so the caller can
        // tell it was ignored. A non-null object of the wrong type throws ClassCastException in
        // the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.feature.checkout.timeslotselection.slotselection.SlotSelectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obdalio.feature.checkout.timeslotselection.slotselection.SlotSelectionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is in every group mask, so a new view model recomputes all bindings and
            // re-subscribes each LiveData to the new instance.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout observes LiveData of its own, so it needs the same owner to receive
        // updates.
        layoutErrorState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the first argument of updateLiveDataRegistration in
        // executeBindings; ids outside 0 to 5 return false, meaning no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsReservationLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeLayoutErrorState((com.obdalio.uicomponent.databinding.ErrorLayoutBinding) object, fieldId);
            case 3 :
                return onChangeViewModelIsContinueButtonEnabled((com.obdalio.base.extensions.NonNullLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelStoreName((com.obdalio.base.extensions.NonNullLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelErrorViewModelVisibility((com.obdalio.base.extensions.NonNullLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change (BR._all) sets the bit; returning true tells the base class to
     * schedule executeBindings. The five handlers below follow the same pattern with their own
     * bit.
     */
    private boolean onChangeViewModelLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsReservationLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsReservationLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutErrorState(com.obdalio.uicomponent.databinding.ErrorLayoutBinding LayoutErrorState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 lies outside the 0xfb mask in executeBindings, so it triggers no
                    // view-model reads there; it keeps hasPendingBindings true until the next
                    // pass.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsContinueButtonEnabled(com.obdalio.base.extensions.NonNullLiveData<java.lang.Boolean> ViewModelIsContinueButtonEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStoreName(com.obdalio.base.extensions.NonNullLiveData<java.lang.String> ViewModelStoreName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorViewModelVisibility(com.obdalio.base.extensions.NonNullLiveData<java.lang.Boolean> ViewModelErrorViewModelVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock; a change that arrives
        // after this sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelStoreNameGet = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        boolean viewModelLoadingGetValueSafeUnboxViewModelLoadingGetValueBoolean0 = false;
        boolean viewModelIsReservationLoadingGetValueSafeUnboxViewModelIsReservationLoadingGetValueBoolean2 = false;
        boolean viewModelErrorViewModelVisibilityGetValueSafeUnboxViewModelErrorViewModelVisibilityGetValueBoolean1Viewbtn = false;
        com.obdalio.base.error.ErrorLayoutViewModel viewModelErrorViewModelGet = null;
        com.obdalio.base.extensions.NonNullLiveData<java.lang.Boolean> viewModelErrorViewModelVisibility = null;
        com.obdalio.base.core.Text viewModelTitle = null;
        com.obdalio.base.extensions.NonNullLiveData<java.lang.String> viewModelStoreName = null;
        boolean viewModelErrorViewModelVisibilityGetValueSafeUnboxViewModelErrorViewModelVisibilityGetValueBoolean1 = false;
        com.obdalio.base.extensions.NonNullLiveData<java.lang.Boolean> viewModelIsContinueButtonEnabled = null;
        boolean viewModelLoadingGetValueSafeUnboxViewModelLoadingGetValueBoolean0Viewbtn = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsReservationLoading = null;
        boolean viewModelIsReservationLoadingGetValueSafeUnboxViewModelIsReservationLoadingGetValueBoolean2Viewbtn = false;
        boolean viewModelIsContinueButtonEnabledGetValueSafeUnboxViewModelIsContinueButtonEnabledGetValueBoolean3Viewbtn = false;
        // Copied once so that all groups read from the same instance even if setViewModel runs
        // during the pass.
        com.obdalio.feature.checkout.timeslotselection.slotselection.SlotSelectionViewModel viewModel = mViewModel;
        boolean viewModelIsContinueButtonEnabledGetValueSafeUnboxViewModelIsContinueButtonEnabledGetValueBoolean3 = false;

        // 0xfb is every bit except 0x4, so when only the error layout changed the whole read phase
        // is skipped.
        if ((dirtyFlags & 0xfbL) != 0) {


            // Loading group: runs when loading changed (0x1), the view model was replaced (0x40)
            // or everything was invalidated (0x80).
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    // Points local field 0's observer at the LiveData just read, so later changes
                    // from it return through onFieldChange case 0.
                    updateLiveDataRegistration(0, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read viewModel.loading.getValue()
                        viewModelLoadingGetValueSafeUnboxViewModelLoadingGetValueBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoading.getValue());
                    }

                    // read !viewModel.loading.getValue()
                    viewModelLoadingGetValueSafeUnboxViewModelLoadingGetValueBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValueSafeUnboxViewModelLoadingGetValueBoolean0);
                // safeUnbox turns a null Boolean into false, so a missing view model or unset
                // value reads as not loading. For example, if loading holds true, mboundView7 gets
                // true and daysRecycler, both dividers and slotsRecycler get false.
                viewModelLoadingGetValueSafeUnboxViewModelLoadingGetValueBoolean0Viewbtn = !viewModelLoadingGetValueSafeUnboxViewModelLoadingGetValueBoolean0;
            }
            // Reservation group: the negated value becomes the clickable flag of btContinue, and
            // the raw value goes to pbReserveSlot.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isReservationLoading
                        viewModelIsReservationLoading = viewModel.isReservationLoading();
                    }
                    updateLiveDataRegistration(1, viewModelIsReservationLoading);


                    if (viewModelIsReservationLoading != null) {
                        // read viewModel.isReservationLoading.getValue()
                        viewModelIsReservationLoadingGetValueSafeUnboxViewModelIsReservationLoadingGetValueBoolean2 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsReservationLoading.getValue());
                    }

                    // read !viewModel.isReservationLoading.getValue()
                    viewModelIsReservationLoadingGetValueSafeUnboxViewModelIsReservationLoadingGetValueBoolean2 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsReservationLoadingGetValueSafeUnboxViewModelIsReservationLoadingGetValueBoolean2);
                viewModelIsReservationLoadingGetValueSafeUnboxViewModelIsReservationLoadingGetValueBoolean2Viewbtn = !viewModelIsReservationLoadingGetValueSafeUnboxViewModelIsReservationLoadingGetValueBoolean2;
            }
            // Continue-enabled group: no negation, and a null value or missing view model disables
            // the button.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isContinueButtonEnabled
                        viewModelIsContinueButtonEnabled = viewModel.isContinueButtonEnabled();
                    }
                    updateLiveDataRegistration(3, viewModelIsContinueButtonEnabled);


                    if (viewModelIsContinueButtonEnabled != null) {
                        // read viewModel.isContinueButtonEnabled.getValue()
                        viewModelIsContinueButtonEnabledGetValueSafeUnboxViewModelIsContinueButtonEnabledGetValueBoolean3 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsContinueButtonEnabled.getValue());
                    }
                viewModelIsContinueButtonEnabledGetValueSafeUnboxViewModelIsContinueButtonEnabledGetValueBoolean3Viewbtn = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsContinueButtonEnabledGetValueSafeUnboxViewModelIsContinueButtonEnabledGetValueBoolean3);
            }
            // title is not observed, so it is re-read only when the view model is replaced or
            // everything is invalidated.
            if ((dirtyFlags & 0xc0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
            }
            // errorViewModel is read under 0xe0, which also covers 0x40 and 0x80, so the 0xc0
            // apply block below always finds it computed; its visibility is observed as local
            // field 5.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorViewModel
                        viewModelErrorViewModelGet = viewModel.getErrorViewModel();
                    }

                    if (viewModelErrorViewModelGet != null) {
                        // read viewModel.errorViewModel.visibility
                        viewModelErrorViewModelVisibility = viewModelErrorViewModelGet.getVisibility();
                    }
                    updateLiveDataRegistration(5, viewModelErrorViewModelVisibility);


                    if (viewModelErrorViewModelVisibility != null) {
                        // read viewModel.errorViewModel.visibility.getValue()
                        viewModelErrorViewModelVisibilityGetValueSafeUnboxViewModelErrorViewModelVisibilityGetValueBoolean1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelErrorViewModelVisibility.getValue());
                    }

                    // read !viewModel.errorViewModel.visibility.getValue()
                    viewModelErrorViewModelVisibilityGetValueSafeUnboxViewModelErrorViewModelVisibilityGetValueBoolean1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelErrorViewModelVisibilityGetValueSafeUnboxViewModelErrorViewModelVisibilityGetValueBoolean1);
                // The negation goes to btContinue and both titles: when the error view is visible,
                // those three views get false.
                viewModelErrorViewModelVisibilityGetValueSafeUnboxViewModelErrorViewModelVisibilityGetValueBoolean1Viewbtn = !viewModelErrorViewModelVisibilityGetValueSafeUnboxViewModelErrorViewModelVisibilityGetValueBoolean1;
            }
            // storeName holds a String, so nothing is unboxed and a null value is passed on as
            // null.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.storeName
                        viewModelStoreName = viewModel.getStoreName();
                    }
                    updateLiveDataRegistration(4, viewModelStoreName);


                    if (viewModelStoreName != null) {
                        // read viewModel.storeName.getValue()
                        viewModelStoreNameGet = viewModelStoreName.getValue();
                    }
            }
        }
        // The apply phase reuses the read masks, so each view is touched only when its source
        // value was recomputed in this pass.
        if ((dirtyFlags & 0xc8L) != 0) {

            this.btContinue.setEnabled(viewModelIsContinueButtonEnabledGetValueSafeUnboxViewModelIsContinueButtonEnabledGetValueBoolean3Viewbtn);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.btContinue, viewModelErrorViewModelVisibilityGetValueSafeUnboxViewModelErrorViewModelVisibilityGetValueBoolean1Viewbtn);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.tvScreenTitle, viewModelErrorViewModelVisibilityGetValueSafeUnboxViewModelErrorViewModelVisibilityGetValueBoolean1Viewbtn);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.tvScreenTitle2, viewModelErrorViewModelVisibilityGetValueSafeUnboxViewModelErrorViewModelVisibilityGetValueBoolean1Viewbtn);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // setOnClick installs mCallback2 and then sets clickability, so during a reservation
            // load the button keeps its listener but cannot be clicked.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.btContinue, mCallback2, viewModelIsReservationLoadingGetValueSafeUnboxViewModelIsReservationLoadingGetValueBoolean2Viewbtn);

            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.pbReserveSlot, viewModelIsReservationLoadingGetValueSafeUnboxViewModelIsReservationLoadingGetValueBoolean2);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.daysRecycler, viewModelLoadingGetValueSafeUnboxViewModelLoadingGetValueBoolean0Viewbtn);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.mboundView7, viewModelLoadingGetValueSafeUnboxViewModelLoadingGetValueBoolean0);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.slotsButtonDivider, viewModelLoadingGetValueSafeUnboxViewModelLoadingGetValueBoolean0Viewbtn);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.slotsDaysDivider, viewModelLoadingGetValueSafeUnboxViewModelLoadingGetValueBoolean0Viewbtn);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.slotsRecycler, viewModelLoadingGetValueSafeUnboxViewModelLoadingGetValueBoolean0Viewbtn);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // Hands the error view model to the included binding; that binding applies it when
            // executeBindingsOn runs at the end.
            this.layoutErrorState.setViewModel(viewModelErrorViewModelGet);
            com.obdalio.uicomponent.core.TextViewExtentionsKt.setText(this.tvScreenTitle2, viewModelTitle);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStoreName, viewModelStoreNameGet);
        }
        // Runs last so the included layout binds after receiving its view model above.
        executeBindingsOn(layoutErrorState);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mViewModel is read at click time, so clicks follow whatever view model is current;
        // sourceId is not checked because mCallback2 is the only callback.
        com.obdalio.feature.checkout.timeslotselection.slotselection.SlotSelectionViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click with no view model set does nothing.
        if (viewModelJavaLangObjectNull) {




            viewModel.onContinueClicked();
        }
    }

}
