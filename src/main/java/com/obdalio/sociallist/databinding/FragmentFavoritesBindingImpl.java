/*
 * Slot 0 is the root FrameLayout, slot 1 the progress bar and slot 2 the included error layout.
 * Local fields 0 and 1 own dirty bits 0x1 and 0x2, setViewModel sets 0x4 and invalidateAll sets
 * 0x8. executeBindings turns the loading LiveData into the indicator's visibility. It then passes
 * the error view model to the included binding and runs that binding.
 */
package com.obdalio.sociallist.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdalio.sociallist.BR;
import com.obdalio.sociallist.R;

/**
 * Shows the progress indicator while the favourites list is resolved, and the error layout
 * when that fails.
 */
public class FragmentFavoritesBindingImpl extends FragmentFavoritesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are three slots, and the root includes error_layout into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"error_layout"},
            new int[] {2},
            new int[] {com.obdalio.uicomponent.R.layout.error_layout});
        sViewsWithIds = null;
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentFavoritesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentFavoritesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields can be observed, but only field 1, the loading LiveData, is registered
        // in this class.
        super(bindingComponent, root, 2
            , (com.obdalio.uicomponent.databinding.ErrorLayoutBinding) bindings[2]
            , (android.widget.ProgressBar) bindings[1]);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the included binding as contained in this one, so its rebind requests go
        // through this binding.
        setContainedBinding(this.layoutErrorState);
        this.loadingIndicator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit and replaces any pending bit.
                mDirtyFlags = 0x8L;
        }
        // The included binding keeps its own flags, so it is invalidated as well.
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
        // Pending work in the included error layout counts as pending here.
        if (layoutErrorState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.sociallist.view.favorites.FavoritesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obdalio.sociallist.view.favorites.FavoritesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 marks the view model as changed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutErrorState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Example: the loading LiveData is field 1, so its change sets 0x2, but only when the
            // change is reported as BR._all.
            case 0 :
                return onChangeBit(0x1L, fieldId);
            case 1 :
                return onChangeBit(0x2L, fieldId);
        }
        return false;
    }

    private boolean onChangeBit(long bit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= bit;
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
        com.obdalio.sociallist.view.favorites.FavoritesViewModel viewModel = mViewModel;
        // 0xe = 0x2 | 0x4 | 0x8 covers a loading change, a new view model or a full refresh; 0x1
        // alone runs nothing here.
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = viewModel != null ? viewModel.getLoading() : null;
            updateLiveDataRegistration(1, viewModelLoading);
            // safeUnbox maps a null view model or an unset value to false, which hides the
            // indicator.
            boolean isLoading = safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.loadingIndicator, isLoading);
            this.layoutErrorState.setViewModel(viewModel != null ? viewModel.getErrorViewModel() : null);
        }
        // Runs the error layout's own pending bindings on every pass.
        executeBindingsOn(layoutErrorState);
    }
    /**
     * Starts with all bits set until the constructor's invalidateAll sets 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
