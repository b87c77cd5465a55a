/*
 * Keeps the confirm button and progress bar of the date-of-birth screen in step with two LiveData
 * booleans on DateOfBirthSelectionViewModel. Setting the view model, a change in either LiveData,
 * or invalidateAll sets bits in mDirtyFlags under a lock and requests a rebind. executeBindings
 * later takes and clears those bits and updates only the views whose inputs changed. The loading
 * flag drives the button's visibility and the progress bar, while the enabled flag drives whether
 * the button can be pressed, and both LiveData slots are re-registered on each relevant pass so
 * observation follows the current view model.
 */
package com.obdalio.feature.checkout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obdalio.feature.checkout.BR;
import com.obdalio.feature.checkout.R;

public class FragmentDateOfBirthSelectionBindingImpl extends FragmentDateOfBirthSelectionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to their index in the bindings array that mapBindings fills; indices 0 to
        // 2 (root card, button, progress bar) are not listed and are the views whose tags the
        // constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 3);
        sViewsWithIds.put(R.id.lav_alcohol_control, 4);
        sViewsWithIds.put(R.id.guideline_left_margin, 5);
        sViewsWithIds.put(R.id.guideline_right_margin, 6);
        sViewsWithIds.put(R.id.tv_screen_title, 7);
        sViewsWithIds.put(R.id.tv_screen_description, 8);
        sViewsWithIds.put(R.id.barrier_description, 9);
        sViewsWithIds.put(R.id.date_picker, 10);
        sViewsWithIds.put(R.id.barrier_button, 11);
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;

    public FragmentDateOfBirthSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentDateOfBirthSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observable slots: slot 0 for isLoadingStarted and slot 1 for
        // isButtonEnabled, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Barrier) bindings[11]
            , (androidx.constraintlayout.widget.Barrier) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (android.widget.DatePicker) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags on the views that carry expressions, marks the root as belonging to this
        // binding, and then forces a first full bind through invalidateAll.
        this.btAgeCheckerBirthdayCta.setTag(null);
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them; bit 0x8 falls in both masks 0xd and
                // 0xe in executeBindings, so the next pass refreshes every bound view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, means a bind pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than BR.viewModel so callers can tell this layout does
        // not declare that variable; a value of the wrong type fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.feature.checkout.agechecker.DateOfBirthSelectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obdalio.feature.checkout.agechecker.DateOfBirthSelectionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both masks, so a new view model refreshes both the loading and the
            // enabled bindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration; returning true tells the
        // base class the change needs a rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoadingStarted((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsButtonEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoadingStarted(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsLoadingStarted, int fieldId) {
        // Only the whole-value notification BR._all counts as a change for a LiveData slot; any
        // other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsButtonEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsButtonEnabled, int fieldId) {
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
            // Taking and clearing the flags in one locked step means a change arriving during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelIsLoadingStartedGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoadingStarted = null;
        java.lang.Boolean viewModelIsButtonEnabledGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsButtonEnabled = null;
        com.obdalio.feature.checkout.agechecker.DateOfBirthSelectionViewModel viewModel = mViewModel;
        int viewModelIsLoadingStartedInt0Int8 = 0;
        boolean viewModelIsLoadingStartedBoolean = false;
        boolean viewModelIsButtonEnabledBoolean = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1 | 0x4 | 0x8: the loading LiveData changed, the view model changed, or a
            // full invalidate happened.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoadingStarted
                        viewModelIsLoadingStarted = viewModel.isLoadingStarted();
                    }
                    // Points slot 0 at the current LiveData, or at null when there is no view
                    // model, so later emissions of that LiveData reach onFieldChange with id 0.
                    updateLiveDataRegistration(0, viewModelIsLoadingStarted);


                    if (viewModelIsLoadingStarted != null) {
                        // read viewModel.isLoadingStarted.getValue()
                        viewModelIsLoadingStartedGetValue = viewModelIsLoadingStarted.getValue();
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoadingStarted.getValue())
                        viewModelIsLoadingStartedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingStartedGetValue);
                    if((dirtyFlags & 0xdL) != 0) {
                        if(viewModelIsLoadingStartedBoolean) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }
                        // safeUnbox has already turned a null value into false, so with no value
                        // the button is VISIBLE; with true it becomes INVISIBLE, keeping its space
                        // in the layout, and the same boolean goes to setViewVisibility for the
                        // progress bar.
                        if(viewModelIsLoadingStartedBoolean) {
                            viewModelIsLoadingStartedInt0Int8 = android.view.View.INVISIBLE;
                        } else {
                            viewModelIsLoadingStartedInt0Int8 = android.view.View.VISIBLE;
                        }
            }
            // 0xe is 0x2 | 0x4 | 0x8: the enabled LiveData changed, the view model changed, or a
            // full invalidate happened.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isButtonEnabled
                        viewModelIsButtonEnabled = viewModel.isButtonEnabled();
                    }
                    updateLiveDataRegistration(1, viewModelIsButtonEnabled);


                    if (viewModelIsButtonEnabled != null) {
                        // read viewModel.isButtonEnabled.getValue()
                        viewModelIsButtonEnabledGetValue = viewModelIsButtonEnabled.getValue();
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isButtonEnabled.getValue())
                        viewModelIsButtonEnabledBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsButtonEnabledGetValue);
            }
        }
        // Views are written only under the masks that were dirty, so a loading change alone leaves
        // setEnabled untouched; with no view model the button ends up disabled.
        if ((dirtyFlags & 0xeL) != 0) {

            this.btAgeCheckerBirthdayCta.setEnabled(viewModelIsButtonEnabledBoolean);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.btAgeCheckerBirthdayCta.setVisibility(viewModelIsLoadingStartedInt0Int8);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.progressBar, viewModelIsLoadingStartedBoolean);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoadingStarted
        flag 1 (0x2L): viewModel.isButtonEnabled
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.isLoadingStarted.getValue() ? View.INVISIBLE : View.VISIBLE
        flag 5 (0x20L): viewModel.isLoadingStarted.getValue() ? View.INVISIBLE : View.VISIBLE
    flag mapping end*/
}
