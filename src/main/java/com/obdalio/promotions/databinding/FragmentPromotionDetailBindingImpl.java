/*
 * Binds a PromotionDetailViewModel to the fragment_promotion_detail views: it resolves eight views
 * from the inflated tree, records changed inputs as bits in mDirtyFlags and, on each rebind,
 * pushes the loading flag, the completion model and the error model into the three included
 * layouts. setViewModel and the LiveData observers only set bits and request a rebind.
 * executeBindings later snapshots and clears the mask, reads only the parts whose bits are set,
 * then runs the included bindings. Lifecycle owner and invalidation are forwarded to all three
 * included bindings so they move in step with this one.
 */
package com.obdalio.promotions.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdalio.promotions.BR;

public class FragmentPromotionDetailBindingImpl extends FragmentPromotionDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the CoordinatorLayout root, 1 the ConstraintLayout holding the
        // includes, 2 to 4 the included layouts, and 5 to 7 the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The three included layouts sit inside view 1 and land at indices 2, 3 and 4 of the
        // bindings array, which the private constructor casts to their binding types.
        sIncludes.setIncludes(1, 
            new String[] {"listitem_promotion_completion_value", "error_layout", "loading_layout"},
            new int[] {2, 3, 4},
            new int[] {com.obdalio.promotions.R.layout.listitem_promotion_completion_value,
                com.obdalio.uicomponent.R.layout.error_layout,
                com.obdalio.uicomponent.R.layout.loading_layout});
        // Maps view ids to array slots: appbar to 5, toolbar to 6, rv_product_list to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.obdalio.promotions.R.id.appbar, 5);
        sViewsWithIds.put(com.obdalio.promotions.R.id.toolbar, 6);
        sViewsWithIds.put(com.obdalio.promotions.R.id.rv_product_list, 7);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FragmentPromotionDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentPromotionDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 5 covers the observed field ids 0 to 4 handled in
        // onFieldChange.
        super(bindingComponent, root, 5
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (com.obdalio.promotions.databinding.ListitemPromotionCompletionValueBinding) bindings[2]
            , (com.obdalio.uicomponent.databinding.ErrorLayoutBinding) bindings[3]
            , (com.obdalio.uicomponent.databinding.LoadingLayoutBinding) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            );
        // Registers the included bindings as children of this one, so they are tracked together
        // with it.
        this.setContainedBinding(this.inclCompletion);
        this.setContainedBinding(this.layoutErrorState);
        this.setContainedBinding(this.layoutLoadingState);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clearing the tags on the two container views leaves only the root tagged, by setRootTag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Forces a first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 belongs to no single input, but every mask tested in executeBindings (0x61,
                // 0x64, 0x60) contains it, so this bit alone makes the next pass refresh all three
                // included layouts.
                mDirtyFlags = 0x40L;
        }
        inclCompletion.invalidateAll();
        layoutErrorState.invalidateAll();
        layoutLoadingState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending when this binding has dirty bits or any included binding reports pending
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (inclCompletion.hasPendingBindings()) {
            return true;
        }
        if (layoutErrorState.hasPendingBindings()) {
            return true;
        }
        if (layoutLoadingState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false to show the variable is not
        // part of this layout, and a value of the wrong type throws ClassCastException on the
        // cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.promotions.detail.PromotionDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obdalio.promotions.detail.PromotionDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 marks a new model and is in all three masks, so setting a model, or null,
            // re-reads every field.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        inclCompletion.setLifecycleOwner(lifecycleOwner);
        layoutErrorState.setLifecycleOwner(lifecycleOwner);
        layoutLoadingState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot given to updateLiveDataRegistration: 0 is loading and 2 is
        // completionViewModel, while 1, 3 and 4 stand for the included bindings; a true result
        // marks the change as needing a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeLayoutErrorState((com.obdalio.uicomponent.databinding.ErrorLayoutBinding) object, fieldId);
            case 2 :
                return onChangeViewModelCompletionViewModel((androidx.lifecycle.MutableLiveData<com.obdalio.promotions.completion.PromotionCompletionViewModel>) object, fieldId);
            case 3 :
                return onChangeInclCompletion((com.obdalio.promotions.databinding.ListitemPromotionCompletionValueBinding) object, fieldId);
            case 4 :
                return onChangeLayoutLoadingState((com.obdalio.uicomponent.databinding.LoadingLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // Only a whole-object change (BR._all), the way LiveData reports one, sets the loading bit
        // 0x1; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutErrorState(com.obdalio.uicomponent.databinding.ErrorLayoutBinding LayoutErrorState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCompletionViewModel(androidx.lifecycle.MutableLiveData<com.obdalio.promotions.completion.PromotionCompletionViewModel> ViewModelCompletionViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInclCompletion(com.obdalio.promotions.databinding.ListitemPromotionCompletionValueBinding InclCompletion, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutLoadingState(com.obdalio.uicomponent.databinding.LoadingLayoutBinding LayoutLoadingState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes that arrive during binding set fresh
            // bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelLoadingViewModelLoadingGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        boolean viewModelLoadingGetValue = false;
        com.obdalio.promotions.detail.PromotionDetailViewModel viewModel = mViewModel;
        com.obdalio.base.error.ErrorLayoutViewModel viewModelErrorViewModel = null;
        com.obdalio.promotions.completion.PromotionCompletionViewModel viewModelCompletionViewModelValue = null;
        androidx.lifecycle.MutableLiveData<com.obdalio.promotions.completion.PromotionCompletionViewModel> viewModelCompletionViewModel = null;

        // 0x61 is model (0x20), full invalidate (0x40) and loading (0x1). For example, after only
        // a loading change the mask is 0x1, so this block and the setIsLoading call run while the
        // completion and error blocks are skipped.
        if ((dirtyFlags & 0x61L) != 0) {



                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                // Re-registers slot 0 on the current model's LiveData, or clears it when that is
                // null, so the previous model's LiveData stops triggering rebinds.
                updateLiveDataRegistration(0, viewModelLoading);


                if (viewModelLoading != null) {
                    // read viewModel.loading.getValue()
                    viewModelLoadingViewModelLoadingGetValue = viewModelLoading.getValue();
                }
                // read safeUnbox(viewModel.loading.getValue())
                viewModelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingViewModelLoadingGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {



                if (viewModel != null) {
                    // read viewModel.completionViewModel
                    viewModelCompletionViewModel = viewModel.getCompletionViewModel();
                }
                // Slot 2 observes the completion LiveData; its current value, possibly null, is
                // what inclCompletion receives.
                updateLiveDataRegistration(2, viewModelCompletionViewModel);


                if (viewModelCompletionViewModel != null) {
                    // read viewModel.completionViewModel.getValue()
                    viewModelCompletionViewModelValue = viewModelCompletionViewModel.getValue();
                }
        }
        // The error model is read as a plain property and not observed, so it refreshes only when
        // the model is set or everything is invalidated.
        if ((dirtyFlags & 0x60L) != 0) {



                if (viewModel != null) {
                    // read viewModel.errorViewModel
                    viewModelErrorViewModel = viewModel.getErrorViewModel();
                }
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.inclCompletion.setViewModel(viewModelCompletionViewModelValue);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            this.layoutErrorState.setViewModel(viewModelErrorViewModel);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.layoutLoadingState.setIsLoading(viewModelLoadingGetValue);
        }
        // The included bindings run after their inputs are set, so they show the new values in
        // this same pass.
        executeBindingsOn(inclCompletion);
        executeBindingsOn(layoutErrorState);
        executeBindingsOn(layoutLoadingState);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x40.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): layoutErrorState
        flag 2 (0x4L): viewModel.completionViewModel
        flag 3 (0x8L): inclCompletion
        flag 4 (0x10L): layoutLoadingState
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
