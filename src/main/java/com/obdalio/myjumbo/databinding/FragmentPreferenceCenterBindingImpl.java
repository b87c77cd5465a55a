/*
 * Binds the preference-center layout to its view model, turning the model's observable state into
 * visibility for the main container, the content group and the progress bar, and forwarding the
 * external-link button's clicks to the model. Changes enter through three paths: invalidateAll,
 * setViewModel and the state observable's callback in onFieldChange. Each path sets a bit in
 * mDirtyFlags and schedules a rebind. executeBindings later takes and clears those bits under the
 * lock, recomputes the three visibilities whenever any of them is set, and attaches the click
 * listener only after a full invalidation.
 */
package com.obdalio.myjumbo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdalio.myjumbo.BR;
import com.obdalio.myjumbo.R;
import com.obdalio.myjumbo.generated.callback.OnClickListener;
import com.obdalio.myjumbo.profile.my.PreferenceCenterViewModel;

public class FragmentPreferenceCenterBindingImpl extends FragmentPreferenceCenterBinding implements OnClickListener.Listener {

    /**
     * No included sub-layouts exist, so mapBindings has nothing to resolve through includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 4 to 10 of the bindings array; slots 0 to 3 are views found by their
     * binding tags, which the expressions or the listener use.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.guide_margin_top, 4);
        sViewsWithIds.put(R.id.guide_margin_left, 5);
        sViewsWithIds.put(R.id.guide_margin_right, 6);
        sViewsWithIds.put(R.id.v_divider, 7);
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.tv_description, 9);
        sViewsWithIds.put(R.id.iv_hearth, 10);
    }
    /**
     * A single listener instance is kept and reused, so rebinding never allocates a new one.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback3;

    public FragmentPreferenceCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size, covering slot indices 0 to 10 that the private constructor then
        // casts into each field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentPreferenceCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 observable slot, which updateRegistration(0, ...) later fills with the state
        // field.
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
        // Clears the binding tags on the four views the bindings drive now that they are resolved.
        this.btExternalLink.setTag(null);
        this.clMain.setTag(null);
        this.groupContent.setTag(null);
        this.pb.setTag(null);
        setRootTag(root);
        // Source id 1 identifies this button in _internalCallbackOnClick; it is the only callback
        // here.
        mCallback3 = new OnClickListener(this, 1);
        // Sets the full-invalidation bit so the first executeBindings both sets visibilities and
        // attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR replaces any pending bits with 0x4, which alone still
                // satisfies every (dirtyFlags & 0x7) check and the listener check.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the all-ones start value, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is known; any other id returns false without touching state,
        // and a wrong object type fails on the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.myjumbo.profile.my.PreferenceCenterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obdalio.myjumbo.profile.my.PreferenceCenterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks a new model, so the next pass re-reads its state and re-registers the
            // observable.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the state observable registered in executeBindings; every other slot
                // is ignored and reports no change.
                return onChangeViewModelState((androidx.databinding.ObservableField<com.obdalio.myjumbo.profile.my.PreferenceCenterViewModel.State>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelState(androidx.databinding.ObservableField<com.obdalio.myjumbo.profile.my.PreferenceCenterViewModel.State> ViewModelState, int fieldId) {
        // Only a whole-object change (BR._all) dirties bit 0x1; a notification for any specific
        // property id returns false and triggers nothing.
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
        synchronized(this) {
            // Copying and zeroing inside the lock lets changes that arrive during the pass set
            // fresh bits for the next rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsLoading = false;
        boolean viewModelIsNotLoading = false;
        int viewModelIsLoadingViewVISIBLEViewINVISIBLE = 0;
        boolean viewModelIsNotAvailable = false;
        int viewModelIsNotAvailableViewGONEViewVISIBLE = 0;
        int viewModelShowContentViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<com.obdalio.myjumbo.profile.my.PreferenceCenterViewModel.State> viewModelState = null;
        com.obdalio.myjumbo.profile.my.PreferenceCenterViewModel.State viewModelStateGet = null;
        com.obdalio.myjumbo.profile.my.PreferenceCenterViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsNotLoading = false;

        // Bits 0x1, 0x2 and 0x4 are state changed, model replaced and full invalidation; any one
        // forces the state to be re-read.
        if ((dirtyFlags & 0x7L) != 0) {


                // With a null model, viewModelState stays null, so the state read below is null
                // and counts as neither LOADING nor NOT_AVAILABLE.
                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = viewModel.getState();
                }
                // Replaces whatever observable sat in slot 0, so later state changes arrive
                // through onFieldChange case 0; a null here leaves nothing to observe.
                updateRegistration(0, viewModelState);


                if (viewModelState != null) {
                    // read viewModel.state.get()
                    viewModelStateGet = viewModelState.get();
                }


                // read viewModel.state.get() == PreferenceCenterViewModel.State.LOADING
                viewModelIsLoading = (viewModelStateGet == PreferenceCenterViewModel.State.LOADING);
                // read viewModel.state.get() == PreferenceCenterViewModel.State.NOT_AVAILABLE
                viewModelIsNotAvailable = (viewModelStateGet == PreferenceCenterViewModel.State.NOT_AVAILABLE);
                // read viewModel.state.get() != PreferenceCenterViewModel.State.LOADING
                viewModelIsNotLoading = (viewModelStateGet != PreferenceCenterViewModel.State.LOADING);
            // Bits 0x8 through 0x400 record which branch each condition took; of these, only 0x10
            // is read again, at the NOT_AVAILABLE check below.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelIsLoading) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelIsNotAvailable) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


            // read viewModel.state.get() == PreferenceCenterViewModel.State.LOADING ? View.VISIBLE : View.INVISIBLE
            viewModelIsLoadingViewVISIBLEViewINVISIBLE = ((viewModelIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            // read viewModel.state.get() == PreferenceCenterViewModel.State.NOT_AVAILABLE ? View.GONE : View.VISIBLE
            viewModelIsNotAvailableViewGONEViewVISIBLE = ((viewModelIsNotAvailable) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

            // Example: state LOADING makes this false, so 0x8 is set instead of 0x10, the
            // NOT_AVAILABLE test is skipped, and content stays hidden.
            androidxDatabindingViewDataBindingSafeUnboxViewModelIsNotLoading = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsNotLoading);
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsNotLoading) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }

        boolean viewModelStateGetNotAvailable = false;
        // Evaluated only when the state is not LOADING, so both conditions must hold for content
        // to show.
        if (((dirtyFlags & 0x10L) != 0)) {
            // read viewModel.state.get() != PreferenceCenterViewModel.State.NOT_AVAILABLE
            viewModelStateGetNotAvailable = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStateGet != PreferenceCenterViewModel.State.NOT_AVAILABLE);
        }

        // content is shown only when neither loading nor unavailable
        boolean viewModelShowContent = false;
        if ((dirtyFlags & 0x7L) != 0) {
            // Worked cases: LOADING gives content GONE, progress VISIBLE, container VISIBLE;
            // NOT_AVAILABLE gives container GONE, content GONE, progress INVISIBLE; any other
            // state or null gives content VISIBLE, progress INVISIBLE, container VISIBLE.
            viewModelShowContent = androidxDatabindingViewDataBindingSafeUnboxViewModelIsNotLoading ? viewModelStateGetNotAvailable : false;
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelShowContent) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            viewModelShowContentViewVISIBLEViewGONE = ((viewModelShowContent) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // The listener is set only on full invalidation, since it never depends on the model;
        // mCallback3 reads mViewModel at click time.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btExternalLink.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // All three visibilities are written together so the container, content group and
            // progress bar always reflect the same state read.
            this.clMain.setVisibility(viewModelIsNotAvailableViewGONEViewVISIBLE);
            this.groupContent.setVisibility(viewModelShowContentViewVISIBLEViewGONE);
            this.pb.setVisibility(viewModelIsLoadingViewVISIBLEViewINVISIBLE);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.obdalio.myjumbo.profile.my.PreferenceCenterViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // The model is read into a local once, so a concurrent setViewModel cannot null it between
        // the check and the call; clicks while it is null are dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.openExternalUrlCTA();
        }
    }
    /**
     * Starts with every bit set; this value is already replaced by 0x4 when the constructor calls
     * invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
