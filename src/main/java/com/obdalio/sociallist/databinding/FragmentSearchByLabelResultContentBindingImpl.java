/*
 * Binds the search-by-label result content layout to a SearchListsByResultViewModel and drives two
 * included layouts: a loading layout and an error layout. Changes reach mDirtyFlags from three
 * observed sources (the error layout binding, the loading layout binding and the customLoading
 * LiveData) and from setting the view model or invalidating. executeBindings pushes the loading
 * flag and the error view model into the included bindings, then always lets each included binding
 * run its own pending bindings. Invalidation, pending-binding checks and the lifecycle owner are
 * forwarded to both included bindings so they stay in step with this one.
 */
package com.obdalio.sociallist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdalio.sociallist.BR;

public class FragmentSearchByLabelResultContentBindingImpl extends FragmentSearchByLabelResultContentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots; at slot 1, the inner ConstraintLayout, the loading and error
        // layouts are included and stored in slots 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"loading_layout", "error_layout"},
            new int[] {2, 3},
            new int[] {com.obdalio.uicomponent.R.layout.loading_layout,
                com.obdalio.uicomponent.R.layout.error_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with only an id are placed in slots 4 to 6, which the constructor casts as appbar,
        // toolbar and rvLists.
        sViewsWithIds.put(com.obdalio.sociallist.R.id.appbar, 4);
        sViewsWithIds.put(com.obdalio.sociallist.R.id.toolbar, 5);
        sViewsWithIds.put(com.obdalio.sociallist.R.id.rv_lists, 6);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FragmentSearchByLabelResultContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentSearchByLabelResultContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3: slot 0 is layoutErrorState, slot 1 is include and slot 2 is the
        // customLoading LiveData.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (com.obdalio.uicomponent.databinding.LoadingLayoutBinding) bindings[2]
            , (com.obdalio.uicomponent.databinding.ErrorLayoutBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        // Links the included bindings to this one, so this binding takes notice of their changes
        // through onFieldChange slots 0 and 1.
        setContainedBinding(this.include);
        setContainedBinding(this.layoutErrorState);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 means full invalidation; it falls within both masks 0x1c and 0x18 in
                // executeBindings.
                mDirtyFlags = 0x10L;
        }
        // The included bindings are invalidated too, because their own bits are separate from
        // mDirtyFlags.
        include.invalidateAll();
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
        // Dirty included bindings also count, since executeBindings runs them through
        // executeBindingsOn.
        if (include.hasPendingBindings()) {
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
        // Any variable id other than viewModel returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.sociallist.view.searchlistsbylabel.SearchListsByResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obdalio.sociallist.view.searchlistsbylabel.SearchListsByResultViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 marks a view model change and re-reads both customLoading and
            // errorViewModel.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so LiveData used inside the included layouts is observed with the same owner
        // as this binding.
        include.setLifecycleOwner(lifecycleOwner);
        layoutErrorState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Unknown slot ids return false and trigger no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutErrorState((com.obdalio.uicomponent.databinding.ErrorLayoutBinding) object, fieldId);
            case 1 :
                return onChangeInclude((com.obdalio.uicomponent.databinding.LoadingLayoutBinding) object, fieldId);
            case 2 :
                return onChangeViewModelCustomLoading((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutErrorState(com.obdalio.uicomponent.databinding.ErrorLayoutBinding LayoutErrorState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 enables neither update block; the change is handled when
                    // executeBindingsOn runs the error layout binding.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInclude(com.obdalio.uicomponent.databinding.LoadingLayoutBinding Include, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Like bit 0x1, bit 0x2 enables no update block here and only leads to a pass
                    // in which the included binding runs.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCustomLoading(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelCustomLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 is covered by mask 0x1c but not by 0x18, so a loading change does
                    // not touch the error layout.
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
            // The snapshot and reset happen under the same lock the setters use, so a change made
            // mid-pass sets bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewModelCustomLoading = null;
        java.lang.Boolean viewModelCustomLoadingGetValue = null;
        com.obdalio.base.error.ErrorLayoutViewModel viewModelErrorViewModel = null;
        com.obdalio.sociallist.view.searchlistsbylabel.SearchListsByResultViewModel viewModel = mViewModel;
        boolean viewModelCustomLoadingGetValueBooleanUnboxed = false;

        // Mask 0x1c covers a loading change, a view model change or full invalidation; for
        // example, flags of 0x4 take this branch but skip the 0x18 one.
        if ((dirtyFlags & 0x1cL) != 0) {


                if (viewModel != null) {
                    // read viewModel.customLoading
                    viewModelCustomLoading = viewModel.getCustomLoading();
                }
                // Keeps observer slot 2 on whatever LiveData the current view model exposes, or
                // clears it when there is none.
                updateLiveDataRegistration(2, viewModelCustomLoading);


                if (viewModelCustomLoading != null) {
                    // read viewModel.customLoading.getValue()
                    viewModelCustomLoadingGetValue = viewModelCustomLoading.getValue();
                }


                // read viewModel.customLoading.getValue().booleanValue()
                viewModelCustomLoadingGetValueBooleanUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCustomLoadingGetValue);
        }
        // Mask 0x18 leaves out 0x4, so the error view model is re-read only after a view model
        // change or full invalidation.
        if ((dirtyFlags & 0x18L) != 0) {



                if (viewModel != null) {
                    // read viewModel.errorViewModel
                    viewModelErrorViewModel = viewModel.getErrorViewModel();
                }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.include.setIsLoading(viewModelCustomLoadingGetValueBooleanUnboxed);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.layoutErrorState.setViewModel(viewModelErrorViewModel);
        }
        // Runs each included binding on every pass, even when no bit of this binding was set, so
        // their own pending changes are applied.
        executeBindingsOn(include);
        executeBindingsOn(layoutErrorState);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
