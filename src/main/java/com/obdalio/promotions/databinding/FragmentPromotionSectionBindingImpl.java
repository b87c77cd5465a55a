/*
 * Binds a PromotionTabViewModel to the promotion section layout. Its empty-state and error view
 * models go to the included empty and error layouts, and its loading LiveData drives the included
 * loading layout. Four child bindings are held: the filter header plus the empty, error and
 * loading includes. Each one receives invalidation, the lifecycle owner, pending checks and
 * execution in a fixed order. Setters and change callbacks only set bits in mDirtyFlags.
 * executeBindings takes and clears those bits under the lock and updates only the views whose
 * masks match.
 */
package com.obdalio.promotions.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.obdalio.base.error.ErrorLayoutViewModel;
import com.obdalio.promotions.BR;
import com.obdalio.promotions.R;
import com.obdalio.promotions.tabs.PromotionTabViewModel;
import com.obdalio.uicomponent.databinding.EmptyLayoutBinding;
import com.obdalio.uicomponent.databinding.ErrorLayoutBinding;
import com.obdalio.uicomponent.databinding.LoadingLayoutBinding;
import com.obdalio.uicomponent.views.empty.EmptyStateViewModel;

public class FragmentPromotionSectionBindingImpl extends FragmentPromotionSectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @NonNull
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots: 0 is the root, 1–4 are the includes listed in order under root index 0, and 5
        // is the RecyclerView.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0
                , new String[]{"promotion_filter_view", "empty_layout", "error_layout", "loading_layout"}
                , new int[]{1, 2, 3, 4}
                , new int[]{R.layout.promotion_filter_view, com.obdalio.uicomponent.R.layout.empty_layout, com.obdalio.uicomponent.R.layout.error_layout, com.obdalio.uicomponent.R.layout.loading_layout});
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView has no include tag, so it is found by its id and placed in slot 5.
        sViewsWithIds.put(R.id.rv_promotions_overview, 5);
    }

    /**
     * Bits: 1 = loading LiveData, 2 = error include, 4 = empty include, 8 = loading include, 16 =
     * top section, 32 = view model set, 64 = full invalidate.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentPromotionSectionBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentPromotionSectionBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The slot order differs from the parameter order: the empty, error and loading includes
        // come from slots 2, 3 and 4, the RecyclerView from 5, and topSection from 1. Five local
        // fields follow the cases in onFieldChange.
        super(bindingComponent, root, 5
                , (EmptyLayoutBinding) bindings[2]
                , (ErrorLayoutBinding) bindings[3]
                , (LoadingLayoutBinding) bindings[4]
                , (RecyclerView) bindings[5]
                , (PromotionFilterViewBinding) bindings[1]);
        mDirtyFlags = -1L;

        // Each include is registered as a child binding so its pending work is checked and run
        // from here.
        setContainedBinding(this.layoutEmptyState);
        setContainedBinding(this.layoutErrorState);
        setContainedBinding(this.layoutLoadingState);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.topSection);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 64 lies in both masks 0x60 and 0x61, so every view-model read runs on the next
            // pass.
            mDirtyFlags = 64L;
        }
        // The children are invalidated too, because this binding's flags do not cover their own
        // expressions.
        this.topSection.invalidateAll();
        this.layoutEmptyState.invalidateAll();
        this.layoutErrorState.invalidateAll();
        this.layoutLoadingState.invalidateAll(); 

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Any child that still has pending work counts as pending for the whole layout, even when
        // this binding's own flags are clear.
        if (this.topSection.hasPendingBindings()) {
            return true;
        }
        if (this.layoutEmptyState.hasPendingBindings()) {
            return true;
        }
        if (this.layoutErrorState.hasPendingBindings()) {
            return true;
        }
        if (this.layoutLoadingState.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((PromotionTabViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable PromotionTabViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 32 is in both masks, so a new model refreshes the empty, error and loading views
            // and moves the LiveData observer.
            mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.topSection.setLifecycleOwner(lifecycleOwner);
        this.layoutEmptyState.setLifecycleOwner(lifecycleOwner);
        this.layoutErrorState.setLifecycleOwner(lifecycleOwner);
        this.layoutLoadingState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Slot 0 is the LiveData registered in executeBindings, and slots 1–4 are the child
        // bindings, each mapped to its own bit.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLoading((LiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeLayoutErrorState((ErrorLayoutBinding) object, fieldId);
            case 2:
                return onChangeLayoutEmptyState((EmptyLayoutBinding) object, fieldId);
            case 3:
                return onChangeLayoutLoadingState((LoadingLayoutBinding) object, fieldId);
            case 4:
                return onChangeTopSection((PromotionFilterViewBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelLoading(@Nullable LiveData<Boolean> ViewModelLoading, int fieldId) {
        // Only BR._all marks the binding dirty. Other property ids return false and start no
        // rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLayoutErrorState(@Nullable ErrorLayoutBinding LayoutErrorState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLayoutEmptyState(@Nullable EmptyLayoutBinding LayoutEmptyState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLayoutLoadingState(@Nullable LoadingLayoutBinding LayoutLoadingState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTopSection(@Nullable PromotionFilterViewBinding TopSection, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bits 2, 4, 8 and 16 appear in neither mask, so they re-read no view-model value.
                mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the reset happen in one locked step, so changes made during binding are
        // kept for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ErrorLayoutViewModel viewModelErrorViewModel = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        boolean layoutLoadingStateIsLoading = false;
        EmptyStateViewModel viewModelEmptyStateViewModel = null;
        java.lang.Boolean viewModelLoadingGetValue = null;
        com.obdalio.promotions.tabs.PromotionTabViewModel viewModel = mViewModel;

        // Example: a loading change alone gives flags of 1. Then 1 & 0x60 = 0, so the empty and
        // error models are left as they are, while 1 & 0x61 = 1 updates isLoading.
        if ((dirtyFlags & 0x60L) != 0) {

            if (viewModel != null) {
                // read viewModel.emptyStateViewModel
                viewModelEmptyStateViewModel = viewModel.getEmptyStateViewModel();
                // read viewModel.errorViewModel
                viewModelErrorViewModel = viewModel.getErrorViewModel();
            }
        }
        if ((dirtyFlags & 0x61L) != 0) {

            if (viewModel != null) {
                // read viewModel.loading
                viewModelLoading = viewModel.getLoading();
            }
            // Re-targets the slot-0 observer to the current loading LiveData, so value changes
            // come back through onChangeViewModelLoading.
            updateLiveDataRegistration(0, viewModelLoading);


            // A missing model, a missing LiveData or a null value all give false through
            // safeUnbox.
            if (viewModelLoading != null) {
                // read viewModel.loading.getValue()
                viewModelLoadingGetValue = viewModelLoading.getValue();
            }

            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue())
            layoutLoadingStateIsLoading = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // With no view model set, both includes receive null.
            this.layoutEmptyState.setViewModel(viewModelEmptyStateViewModel);
            this.layoutErrorState.setViewModel(viewModelErrorViewModel);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.layoutLoadingState.setIsLoading(layoutLoadingStateIsLoading);
        }
        // Runs the children's pending bindings now, so the values set above show in the same
        // frame.
        executeBindingsOn(topSection);
        executeBindingsOn(layoutEmptyState);
        executeBindingsOn(layoutErrorState);
        executeBindingsOn(layoutLoadingState);
    }
}
