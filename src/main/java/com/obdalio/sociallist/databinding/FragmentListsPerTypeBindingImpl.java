/*
 * Binds the fragment_lists_per_type layout to a ListsPerTypeViewModel. The model's options drive
 * the create-list button and divider, and its error view model is fed into the nested error
 * layout. The customLoading LiveData drives the nested loading layout, and button clicks go to
 * createNewListCTA. Setters and observers mark bits in mDirtyFlags under a lock and request a
 * rebind. executeBindings then takes and clears those bits, recomputes only the groups whose masks
 * they hit, and finishes by running the three nested bindings, which also receive every
 * invalidateAll, hasPendingBindings and setLifecycleOwner call.
 */
package com.obdalio.sociallist.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdalio.sociallist.BR;
import com.obdalio.sociallist.R;
import com.obdalio.uicomponent.databinding.LoadingLayoutBinding;

public class FragmentListsPerTypeBindingImpl extends FragmentListsPerTypeBinding implements com.obdalio.sociallist.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots in all. The three included layouts sit inside the view at slot 1 and take
        // slots 3 to 5: view_divider at 3, loading_layout at 4 and error_layout at 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"view_divider", "loading_layout", "error_layout"},
            new int[] {3, 4, 5},
            new int[] {com.obdalio.uicomponent.R.layout.view_divider, com.obdalio.uicomponent.R.layout.loading_layout,
                com.obdalio.uicomponent.R.layout.error_layout});
        sViewsWithIds = new SparseIntArray();
        // Views found by id take slots 6 to 8. Slots 0 to 2 (root, overview container, create
        // button) are not listed here.
        sViewsWithIds.put(R.id.appbar, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.rv_my_lists, 8);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final LoadingLayoutBinding mboundView1;
    // listeners
    private final View.OnClickListener mCallback4;

    public FragmentListsPerTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentListsPerTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 3 matches the ids 0 to 2 that onFieldChange dispatches: error
        // layout, customLoading LiveData and divider. Each cast takes the slot fixed by sIncludes
        // and sViewsWithIds.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.obdalio.uicomponent.databinding.ViewDividerBinding) bindings[3]
            , (com.obdalio.uicomponent.databinding.ErrorLayoutBinding) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            );
        this.btCreateList.setTag(null);
        this.clMyListOverview.setTag(null);
        // Registering the nested bindings makes this binding their container, and that includes
        // the loading layout bound below.
        setContainedBinding(this.divider);
        setContainedBinding(this.layoutErrorState);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.obdalio.uicomponent.databinding.LoadingLayoutBinding) bindings[4];
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        // listeners
        mCallback4 = new com.obdalio.sociallist.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones start value with 0x10, which every mask in executeBindings
        // includes, so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // The nested bindings are reset too, so a full refresh also redraws the divider, loading
        // and error layouts.
        divider.invalidateAll();
        mboundView1.invalidateAll();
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
        // Pending work in a nested binding counts here, because executeBindings ends by running
        // each nested binding.
        if (divider.hasPendingBindings()) {
            return true;
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (layoutErrorState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id leaves the binding unchanged and returns
        // false.
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.sociallist.view.mylists.ListsPerTypeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obdalio.sociallist.view.mylists.ListsPerTypeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 hits masks 0x1a and 0x18 but not 0x10. A new model therefore recomputes
            // loading, visibility and the error model while the click listener stays as it was.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each nested binding gets the same owner, so its expressions follow the same lifecycle as
        // this one.
        divider.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        layoutErrorState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutErrorState((com.obdalio.uicomponent.databinding.ErrorLayoutBinding) object, fieldId);
            case 1 :
                return onChangeViewModelCustomLoading((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeDivider((com.obdalio.uicomponent.databinding.ViewDividerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutErrorState(com.obdalio.uicomponent.databinding.ErrorLayoutBinding LayoutErrorState, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1. Any other field id returns false and
        // is not acted on.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCustomLoading(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelCustomLoading, int fieldId) {
        // Bit 0x2 is tested only by mask 0x1a, so this change updates just the loading layout on
        // the next pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDivider(com.obdalio.uicomponent.databinding.ViewDividerBinding Divider, int fieldId) {
        // Neither 0x1 nor 0x4 appears in any mask that executeBindings tests. A change in the
        // divider or error layout therefore only leads to the nested rebinds at its end.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked step means a bit set while this pass runs is kept
            // for the next pass instead of lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelCustomLoading = null;
        boolean viewModelCustomLoadingSafeUnbox = false;
        boolean viewModelOptionsEnableCreateList = false;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewModelCustomLoadingLiveData = null;
        com.obdalio.sociallist.view.mylists.ListsPerTypeViewModel viewModel = mViewModel;
        com.obdalio.sociallist.view.mylists.ListsPerTypeViewModel.Options viewModelOptions = null;
        com.obdalio.base.error.ErrorLayoutViewModel viewModelErrorViewModel = null;

        // Mask 0x1a covers the full refresh, a new view model and a customLoading change. For
        // example, after setViewModel dirtyFlags is 0x8, and 0x8 & 0x1a is nonzero, so this block
        // runs.
        if ((dirtyFlags & 0x1aL) != 0) {



                if (viewModel != null) {
                    // read viewModel.customLoading
                    viewModelCustomLoadingLiveData = viewModel.getCustomLoading();
                }
            // Registers under local id 1, which onFieldChange routes to
            // onChangeViewModelCustomLoading. The call is made even when there is no model and the
            // LiveData is null.
            updateLiveDataRegistration(1, viewModelCustomLoadingLiveData);


            if (viewModelCustomLoadingLiveData != null) {
                // read viewModel.customLoading.getValue()
                viewModelCustomLoading = viewModelCustomLoadingLiveData.getValue();
            }

            // a missing value counts as not loading
            viewModelCustomLoadingSafeUnbox = ViewDataBinding.safeUnbox(viewModelCustomLoading);
        }
        // Mask 0x18 covers only the full refresh and a new view model, so a customLoading change
        // alone skips it. With no model, enableCreateList stays false and the error view model
        // stays null.
        if ((dirtyFlags & 0x18L) != 0) {



                if (viewModel != null) {
                    // read viewModel.options
                    viewModelOptions = viewModel.getOptions();
                    // read viewModel.errorViewModel
                    viewModelErrorViewModel = viewModel.getErrorViewModel();
                }


                if (viewModelOptions != null) {
                    // read viewModel.options.enableCreateList
                    viewModelOptionsEnableCreateList = viewModelOptions.getEnableCreateList();
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The button and the divider's root get the same value, so they are driven together.
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.btCreateList, viewModelOptionsEnableCreateList);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.divider.getRoot(), viewModelOptionsEnableCreateList);
            this.layoutErrorState.setViewModel(viewModelErrorViewModel);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The listener reads the view model at click time, so setting it once on a full
            // refresh is enough.
            this.btCreateList.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.mboundView1.setIsLoading(viewModelCustomLoadingSafeUnbox);
        }
        // The nested bindings run after this binding has pushed the error view model and loading
        // flag into them.
        executeBindingsOn(divider);
        executeBindingsOn(mboundView1);
        executeBindingsOn(layoutErrorState);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.obdalio.sociallist.view.mylists.ListsPerTypeViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // If no view model is set at click time, the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.createNewListCTA();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutErrorState
        flag 1 (0x2L): viewModel.customLoading
        flag 2 (0x4L): divider
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
