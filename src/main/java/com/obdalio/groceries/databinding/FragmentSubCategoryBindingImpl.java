/*
 * Binds a SubCategoryViewModel to the sub-category screen: the title text, the small main button
 * and the included empty, error and loading layouts. Setters and invalidation set bits in
 * mDirtyFlags and request a rebind. executeBindings snapshots and clears those bits, reads the
 * category title, the error view model, the isEmpty ObservableBoolean and the loading LiveData,
 * writes them to the title and the nested bindings, and then runs the nested bindings. Two
 * observed slots, 0 for isEmpty and 1 for loading, route later changes back through onFieldChange.
 * The click listener is installed only on a full invalidation and reads the view model when
 * clicked.
 */
package com.obdalio.groceries.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdalio.groceries.BR;
import com.obdalio.groceries.R;

public class FragmentSubCategoryBindingImpl extends FragmentSubCategoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots: 0 is the root, 1 the title text and 2 the small button (both bound by
        // expression), 3 to 5 the included empty, error and loading layouts, and 6 to 12 views
        // found only by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0,
            new String[] {"category_empty_state", "error_layout", "loading_layout"},
            new int[] {3, 4, 5},
            new int[] {R.layout.category_empty_state, R.layout.error_layout, R.layout.loading_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 6);
        sViewsWithIds.put(R.id.barrier_title, 7);
        sViewsWithIds.put(R.id.rv_products, 8);
        sViewsWithIds.put(R.id.rv_sub_category, 9);
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.tv_header, 11);
        sViewsWithIds.put(R.id.v_divider, 12);
    }

    /**
     * Bit 0x1 marks a new view model and 0x2 a full invalidation; -1 sets every bit until the
     * constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentSubCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentSubCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots, matching the two registrations in executeBindings: isEmpty in
        // slot 0 and loading in slot 1.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.obdalio.groceries.databinding.CategoryEmptyStateBinding) bindings[3]
            , (com.obdalio.uicomponent.databinding.ErrorLayoutBinding) bindings[4]
            , (com.obdalio.uicomponent.databinding.LoadingLayoutBinding) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.view.View) bindings[12]
            );
        // Clears the mapping tags on the three views reached by slot rather than by id, leaving
        // their tags free.
        this.clRoot.setTag(null);
        this.btnMainSmall.setTag(null);
        this.tvTitle.setTag(null);
        // Contained nested bindings become children of this binding, so their rebinds run from
        // this binding's executeBindings.
        setContainedBinding(this.layoutEmptyState);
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
        // All three nested layouts are invalidated too, so a full refresh redraws the empty, error
        // and loading states.
        layoutEmptyState.invalidateAll();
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
        // Pending work in any nested binding counts as pending for the screen.
        if (layoutEmptyState.hasPendingBindings()) {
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
        // Only the viewModel id is accepted and any other id returns false; a value of the wrong
        // type fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.groceries.category.SubCategoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obdalio.groceries.category.SubCategoryViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is needed for the loading LiveData in slot 1 and is forwarded so the nested
        // layouts observe LiveData under the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        layoutEmptyState.setLifecycleOwner(lifecycleOwner);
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
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits under the lock keeps a change made after the snapshot
            // for the next pass.
            mDirtyFlags = 0;
        }
        com.obdalio.groceries.category.SubCategoryViewModel viewModel = mViewModel;
        java.lang.String viewModelCategory = null;
        com.obdalio.base.error.ErrorLayoutViewModel viewModelErrorViewModel = null;
        boolean viewModelIsEmptyGet = false;
        boolean viewModelLoadingGetValue = false;
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.ObservableBoolean viewModelIsEmpty = null;
            androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
            // With a null view model, all four values keep their defaults: a null title, a null
            // error view model, not empty and not loading.
            if (viewModel != null) {
                viewModelCategory = viewModel.getCategory();
                viewModelErrorViewModel = viewModel.getErrorViewModel();
                viewModelIsEmpty = viewModel.isEmpty();
                viewModelLoading = viewModel.getLoading();
            }
            // Moves the listener in slot 0 to the current ObservableBoolean; a null argument drops
            // the old listener.
            updateRegistration(0, viewModelIsEmpty);
            // Moves the observer in slot 1 to the current LiveData; LiveData is observed only once
            // a lifecycle owner is set.
            updateLiveDataRegistration(1, viewModelLoading);
            if (viewModelIsEmpty != null) {
                viewModelIsEmptyGet = viewModelIsEmpty.get();
            }
            if (viewModelLoading != null) {
                // A null LiveData value unboxes to false, so loading stays off until a value
                // arrives.
                viewModelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoading.getValue());
            }
            // TextViewBindingAdapter skips the call when the new text matches the current one,
            // which avoids a needless relayout.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelCategory);
            this.layoutEmptyState.setIsVisible(viewModelIsEmptyGet);
            this.layoutErrorState.setViewModel(viewModelErrorViewModel);
            this.layoutLoadingState.setIsLoading(viewModelLoadingGetValue);
        }
        // Only the 0x2 bit, set by invalidateAll or by onFieldChange's 0x3, installs the listener;
        // setViewModel's 0x1 alone does not, and the listener does not need it because it reads
        // mViewModel at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnMainSmall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reading the field at click time sends the click to the latest view model;
                    // with a null one, the click does nothing.
                    com.obdalio.groceries.category.SubCategoryViewModel current = mViewModel;
                    if (current != null) {
                        current.onAllItemsClicked();
                    }
                }
            });
        }
        // Runs after the setters above, so each nested layout binds the values pushed in during
        // this same pass.
        executeBindingsOn(layoutEmptyState);
        executeBindingsOn(layoutErrorState);
        executeBindingsOn(layoutLoadingState);
    }
}
