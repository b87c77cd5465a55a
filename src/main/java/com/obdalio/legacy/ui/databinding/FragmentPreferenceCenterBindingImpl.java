/*
 * Binds the preference-center layout to a PreferenceCenterViewModel. The model's observable state
 * controls the visibility of the main container, the content group and the progress bar, and the
 * external-link button forwards its clicks to the model. Setting the model, or a change in the
 * state field, sets bits in mDirtyFlags and asks for a rebind. executeBindings then copies and
 * clears those bits, reads the state once and applies all three visibilities together. The click
 * listener is attached only on a full invalidation (bit 0x4), which the constructor starts, and
 * every dirty-flag update is made under the instance lock.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obdalio.legacy.ui.BR;
import com.obdalio.legacy.ui.R;

/**
 * Implements the click Listener interface so that the single shared OnClickListener created in the
 * constructor can call back into _internalCallbackOnClick.
 */
public class FragmentPreferenceCenterBindingImpl extends FragmentPreferenceCenterBinding implements com.obdalio.legacy.ui.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout view ids to slots in the bindings array, and the slots must match the casts
        // in the private constructor; for example R.id.iv_hearth goes to slot 10, which is cast to
        // ImageView. Slots 0 to 3 are not listed here, and they are exactly the views whose tags
        // the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guide_margin_top, 4);
        sViewsWithIds.put(R.id.guide_margin_left, 5);
        sViewsWithIds.put(R.id.guide_margin_right, 6);
        sViewsWithIds.put(R.id.v_divider, 7);
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.tv_description, 9);
        sViewsWithIds.put(R.id.iv_hearth, 10);
    }
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentPreferenceCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 11 covers indexes 0 through 10, which is one more than the highest
        // index used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentPreferenceCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count because only one observable, the view model's state
        // field, is ever registered, in slot 0. The casts must follow the superclass constructor's
        // parameter order, not the slot order.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Group) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[7]
            );
        // Clears the tags on the four views that executeBindings writes to: the button's listener
        // and the three visibilities.
        this.btExternalLink.setTag(null);
        this.clMain.setTag(null);
        this.groupContent.setTag(null);
        this.pb.setTag(null);
        // Ties this binding to the root view so that it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback1 = new com.obdalio.legacy.ui.generated.callback.OnClickListener(this, 1);
        // Marks a full refresh, so the first executeBindings pass both attaches the click listener
        // and computes every visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing and so drops any pending bits. This loses nothing,
                // because 0x4 lies inside the 0x7 mask that recomputes every value.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true while any bit is pending; only executeBindings resets the flags to zero.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted. Any other id leaves the binding unchanged and
        // returns false, and a value of the wrong type fails the cast on the next line.
        if (BR.viewModel == variableId) {
            setViewModel((com.eldevex.jumboclient.mvvm.viewmodel.PreferenceCenterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.eldevex.jumboclient.mvvm.viewmodel.PreferenceCenterViewModel ViewModel) {
        // The field itself is written outside the lock; only the dirty bit is set under
        // synchronization.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 lies inside the 0x7 mask, so the next pass reads the new model's state field
            // and re-registers it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the state ObservableField registered through updateRegistration(0, ...)
        // in executeBindings. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelState((androidx.databinding.ObservableField<com.eldevex.jumboclient.mvvm.viewmodel.PreferenceCenterViewModel.State>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelState(androidx.databinding.ObservableField<com.eldevex.jumboclient.mvvm.viewmodel.PreferenceCenterViewModel.State> ViewModelState, int fieldId) {
        // Only a change reported with BR._all marks the state dirty; any other field id returns
        // false and causes no rebind.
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
        // Copies and clears the flags atomically, so a change that arrives while bindings run sets
        // fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxViewModelStateEqualsViewModelStateLOADING10bool = 0;
        boolean viewModelStateLOADING = false;
        boolean safeUnboxViewModelStateLOADING = false;
        com.eldevex.jumboclient.mvvm.viewmodel.PreferenceCenterViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<com.eldevex.jumboclient.mvvm.viewmodel.PreferenceCenterViewModel.State> viewModelState = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelStateNOT_AVAILABLE1bool = false;
        int viewModelStateLOADINGViewGONEViewVISIBLE = 0;
        com.eldevex.jumboclient.mvvm.viewmodel.PreferenceCenterViewModel.State viewModelStateNOT_AVAILABLE = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelStateNOT_AVAILABLE = false;
        boolean viewModelStateEqualsViewModelStateNOT_AVAILABLE = false;
        int viewModelStateNOT_AVAILABLEViewVISIBLEViewGON = 0;

        // Runs when the state, the view model or a full refresh (bits 0x1, 0x2, 0x4) is pending.
        if ((dirtyFlags & 0x7L) != 0) {


                // With no view model, viewModelState stays null, and every comparison below then
                // sees a null state.
                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = viewModel.getState();
                }
                // Swaps the observed field in slot 0 for the current one; passing null stops
                // observing any earlier field.
                updateRegistration(0, viewModelState);


                // Despite its name, viewModelStateNOT_AVAILABLE holds the current state value,
                // which is null when there is no field or no value.
                if (viewModelState != null) {
                    // read viewModel.state.get()
                    viewModelStateNOT_AVAILABLE = viewModelState.get();
                }


                // read viewModel.state.get() == com.eldevex.jumboclient.mvvm.viewmodel.PreferenceCenterViewModel.State.LOADING
                viewModelStateLOADING = (viewModelStateNOT_AVAILABLE) == (com.eldevex.jumboclient.mvvm.viewmodel.PreferenceCenterViewModel.State.LOADING);
                // read viewModel.state.get() == com.eldevex.jumboclient.mvvm.viewmodel.PreferenceCenterViewModel.State.NOT_AVAILABLE
                viewModelStateEqualsViewModelStateNOT_AVAILABLE = (viewModelStateNOT_AVAILABLE) == (com.eldevex.jumboclient.mvvm.viewmodel.PreferenceCenterViewModel.State.NOT_AVAILABLE);
                // read !(viewModel.state.get() == com.eldevex.jumboclient.mvvm.viewmodel.PreferenceCenterViewModel.State.LOADING)
                androidxDatabindingViewDataBindingSafeUnboxViewModelStateNOT_AVAILABLE1bool = !viewModelStateLOADING;
            // The branch bits 0x80 to 0x400 are set only on the local copy and are never written
            // back to mDirtyFlags.
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelStateLOADING) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelStateEqualsViewModelStateNOT_AVAILABLE) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read viewModel.state.get() == com.eldevex.jumboclient.mvvm.viewmodel.PreferenceCenterViewModel.State.LOADING ? View.VISIBLE : View.INVISIBLE
                viewModelStateLOADINGViewGONEViewVISIBLE = (viewModelStateLOADING ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
                // read viewModel.state.get() == com.eldevex.jumboclient.mvvm.viewmodel.PreferenceCenterViewModel.State.NOT_AVAILABLE ? View.GONE : View.VISIBLE
                viewModelStateNOT_AVAILABLEViewVISIBLEViewGON = (viewModelStateEqualsViewModelStateNOT_AVAILABLE ? android.view.View.GONE : android.view.View.VISIBLE);
                // read androidx.databinding.ViewDataBinding.safeUnbox(!(viewModel.state.get() == com.eldevex.jumboclient.mvvm.viewmodel.PreferenceCenterViewModel.State.LOADING))
                safeUnboxViewModelStateLOADING = androidx.databinding.ViewDataBinding.safeUnbox(!(viewModelStateLOADING));
            // Bit 0x10 means the state is not LOADING, and only then does the next block compare
            // the state against NOT_AVAILABLE. When the state is LOADING, that comparison stays
            // false.
            if ((dirtyFlags & 0x7L) != 0) {
                if (safeUnboxViewModelStateLOADING) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
            if ((dirtyFlags & 0x10L) != 0) {

                    // read !(viewModel.state.get() == com.eldevex.jumboclient.mvvm.viewmodel.PreferenceCenterViewModel.State.NOT_AVAILABLE)
                    androidxDatabindingViewDataBindingSafeUnboxViewModelStateNOT_AVAILABLE = (viewModelStateNOT_AVAILABLE) != (com.eldevex.jumboclient.mvvm.viewmodel.PreferenceCenterViewModel.State.NOT_AVAILABLE);
            }
            // Combines the two checks: the content is shown only when the state is neither LOADING
            // nor NOT_AVAILABLE.
            if ((dirtyFlags & 0x7L) != 0) {

                    // read !(state == LOADING) && !(state == NOT_AVAILABLE)
                    androidxDatabindingViewDataBindingSafeUnboxViewModelStateNOT_AVAILABLE1bool = androidx.databinding.ViewDataBinding.safeUnbox(((safeUnboxViewModelStateLOADING) && (androidxDatabindingViewDataBindingSafeUnboxViewModelStateNOT_AVAILABLE)));
                // Records the result of the content condition in the local branch bits 0x40 and
                // 0x20.
                if (androidxDatabindingViewDataBindingSafeUnboxViewModelStateNOT_AVAILABLE1bool) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        // Example: if the state is null, then null != LOADING and null != NOT_AVAILABLE, so the
        // group is VISIBLE, the progress bar is INVISIBLE and clMain is VISIBLE. If the state is
        // LOADING, the group is GONE and the progress bar is VISIBLE.
        if ((dirtyFlags & 0x7L) != 0) {

                // content is only visible when the state is neither LOADING nor NOT_AVAILABLE
                androidxDatabindingViewDataBindingSafeUnboxViewModelStateEqualsViewModelStateLOADING10bool = (androidx.databinding.ViewDataBinding.safeUnbox(((safeUnboxViewModelStateLOADING) && (androidxDatabindingViewDataBindingSafeUnboxViewModelStateNOT_AVAILABLE1bool))) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // The listener is attached only on a full invalidation, because it never changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btExternalLink.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // clMain is GONE only for NOT_AVAILABLE; the progress bar is VISIBLE only for LOADING
            // and otherwise INVISIBLE, so it keeps its space.
            this.clMain.setVisibility(viewModelStateNOT_AVAILABLEViewVISIBLEViewGON);
            this.groupContent.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelStateEqualsViewModelStateLOADING10bool);
            this.pb.setVisibility(viewModelStateLOADINGViewGONEViewVISIBLE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // Reads mViewModel once, so that the null check and the call use the same reference.
        com.eldevex.jumboclient.mvvm.viewmodel.PreferenceCenterViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click made while no view model is set does nothing.
        if (viewModelJavaLangObjectNull) {



            viewModel.openExternalUrlCTA();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.state
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): !(viewModel.state.get() == State.LOADING) is false
        flag 4 (0x10L): !(viewModel.state.get() == State.LOADING) is true
        flag 5 (0x20L): content visibility condition is false
        flag 6 (0x40L): content visibility condition is true
        flag 7 (0x80L): viewModel.state.get() == State.LOADING is false
        flag 8 (0x100L): viewModel.state.get() == State.LOADING is true
        flag 9 (0x200L): viewModel.state.get() == State.NOT_AVAILABLE is false
        flag 10 (0x400L): viewModel.state.get() == State.NOT_AVAILABLE is true
    flag mapping end*/
}
