/*
 * Connects a CategoryViewModel to the category screen's included error and loading layouts.
 * Setting the view model or invalidating sets bits in mDirtyFlags and requests a rebind.
 * executeBindings then snapshots and clears those bits under the lock, reads the error view model
 * and the loading LiveData, and forwards them to the two nested bindings before running their own
 * bindings. One observed field slot, index 0, tracks the loading LiveData so that its changes come
 * back through onFieldChange.
 */
package com.obdalio.groceries.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdalio.groceries.BR;
import com.obdalio.groceries.R;

public class FragmentCategoryBindingImpl extends FragmentCategoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four binding slots: 0 is the root, 1 and 2 are the included error and loading layouts,
        // and 3 is the recycler view found only by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"error_layout", "loading_layout"},
            new int[] {1, 2},
            new int[] {R.layout.error_layout, R.layout.loading_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_category, 3);
    }

    /**
     * Bit 0x1 marks a new view model and 0x2 a full invalidation; starting at -1 sets every bit
     * until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.obdalio.uicomponent.databinding.ErrorLayoutBinding) bindings[1]
            , (com.obdalio.uicomponent.databinding.LoadingLayoutBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        ((View) bindings[0]).setTag(null);
        // Registering the nested bindings as contained makes them children of this binding, so
        // their pending work is driven from this binding's rebind.
        setContainedBinding(this.layoutErrorState);
        setContainedBinding(this.layoutLoadingState);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The nested bindings are invalidated too, so a full refresh also redraws the error and
        // loading layouts.
        layoutErrorState.invalidateAll();
        layoutLoadingState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either nested binding counts as pending for the whole screen.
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
        // Only the viewModel id is accepted and any other id returns false; a value of the wrong
        // type fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.groceries.category.CategoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obdalio.groceries.category.CategoryViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested layouts get the same owner, so any LiveData they bind is observed under the
        // screen's lifecycle.
        layoutErrorState.setLifecycleOwner(lifecycleOwner);
        layoutLoadingState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any observed value changing rebinds every expression.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x3L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags together means a change made after this snapshot sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obdalio.groceries.category.CategoryViewModel viewModel = mViewModel;
        com.obdalio.base.error.ErrorLayoutViewModel viewModelErrorViewModel = null;
        boolean viewModelLoadingGetValue = false;
        // Either bit triggers the block: after setViewModel the flags hold 0x1, and 0x1 & 0x3 is
        // nonzero.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
            if (viewModel != null) {
                viewModelErrorViewModel = viewModel.getErrorViewModel();
                viewModelLoading = viewModel.getLoading();
            }
            // Moves the observer in slot 0 to the current loading LiveData, or drops it when the
            // view model is null; LiveData is observed only once a lifecycle owner is set.
            updateLiveDataRegistration(0, viewModelLoading);
            if (viewModelLoading != null) {
                // A null LiveData value unboxes to false, so loading stays off until a value
                // arrives.
                viewModelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoading.getValue());
            }
            this.layoutErrorState.setViewModel(viewModelErrorViewModel);
            this.layoutLoadingState.setIsLoading(viewModelLoadingGetValue);
        }
        // Runs after the setters above, so the nested layouts bind the values pushed in during
        // this same pass.
        executeBindingsOn(layoutErrorState);
        executeBindingsOn(layoutLoadingState);
    }
}
