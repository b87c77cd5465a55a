/*
 * Wires the order overview layout to an OrderOverviewViewModel, driving the loading, chat, empty
 * and error parts and swapping the order list for the empty state. The public constructor maps the
 * inflated views into nine slots, and the private one hands them to the base class and registers
 * the three included bindings. Setters and LiveData changes only set bits in mDirtyFlags and ask
 * for a rebind. executeBindings then takes and clears those bits under the lock, refreshes only
 * the views whose bits are set, and ends by running the includes' bindings.
 */
package com.obdalio.feature.orders.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obdalio.feature.orders.BR;
import com.obdalio.feature.orders.R;
import com.obdalio.uicomponent.core.ViewExtensionsKt;

/**
 * Binds fragment_order_overview to an OrderOverviewViewModel. Bits in mDirtyFlags: 0x1 isLoading,
 * 0x2 isChatEnabled, 0x4 isEmpty, 0x8 viewModel, 0x10 full rebind.
 */
public class FragmentOrderOverviewBindingImpl extends FragmentOrderOverviewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The three includes sit inside the content view in slot 1 and take slots 3 to 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1,
            new String[] {"loading_layout", "error_layout", "empty_layout"},
            new int[] {3, 4, 5},
            new int[] {com.obdalio.uicomponent.R.layout.loading_layout,
                com.obdalio.uicomponent.R.layout.error_layout,
                com.obdalio.uicomponent.R.layout.empty_layout});
        // Views found by id fill slots 6 to 8. Slots 0 to 2 are found by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.orders_recycler_view, 8);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentOrderOverviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and returns an array of nine views or included bindings,
        // indexed by the slots set up in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 is the root CoordinatorLayout, 1 and 2 are the content and chat views, 3 to 5 are the
     * includes, and 6 to 8 are the views found by id.
     */
    private FragmentOrderOverviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed LiveData fields: isLoading, isChatEnabled and isEmpty.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.compose.ui.platform.ComposeView) bindings[2]
            , (com.obdalio.uicomponent.databinding.EmptyLayoutBinding) bindings[5]
            , (com.obdalio.uicomponent.databinding.LoadingLayoutBinding) bindings[3]
            , (com.obdalio.uicomponent.databinding.ErrorLayoutBinding) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            );
        // Removes the binding tags from the views once mapBindings has used them to find the
        // views.
        this.content.setTag(null);
        this.cvChat.setTag(null);
        setContainedBinding(this.includeEmptyState);
        setContainedBinding(this.includeLoading);
        setContainedBinding(this.layoutErrorState);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view; invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags: 0x10 is part of every mask in
                // executeBindings (0x19, 0x1a, 0x1c, 0x18), so it covers any bits already pending.
                mDirtyFlags = 0x10L;
        }
        // The includes are invalidated too, so a full rebind refreshes their views as well as this
        // one's.
        includeEmptyState.invalidateAll();
        includeLoading.invalidateAll();
        layoutErrorState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work can sit in this binding or in any include; the includes are only asked
            // when this binding has no dirty bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return includeEmptyState.hasPendingBindings()
            || includeLoading.hasPendingBindings()
            || layoutErrorState.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is known, and any other id returns false. A viewModel value
        // of another type throws ClassCastException in the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.feature.orders.overview.OrderOverviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Accepts null; executeBindings then reads every LiveData as false and passes null view models
     * to the includes.
     */
    public void setViewModel(@Nullable com.obdalio.feature.orders.overview.OrderOverviewViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in every mask, so a new view model re-reads and re-registers all three
            // LiveData fields on the next pass.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to each include, so they run under the same lifecycle as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        includeEmptyState.setLifecycleOwner(lifecycleOwner);
        includeLoading.setLifecycleOwner(lifecycleOwner);
        layoutErrorState.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Handles a change in observed slot 0, 1 or 2. It returns true, marking the binding dirty,
     * only for a whole-value change (BR._all) in one of those slots.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers match the slots passed to updateLiveDataRegistration in executeBindings.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            switch (localFieldId) {
                case 0 :
                    mDirtyFlags |= 0x1L;
                    return true;
                case 1 :
                    mDirtyFlags |= 0x2L;
                    return true;
                case 2 :
                    // Example: isEmpty changes, so only 0x4 is set; 0x4 shares no bit with 0x19,
                    // 0x1a or 0x18, so only the 0x1c block runs.
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that arrives while views
            // are being set adds fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obdalio.feature.orders.overview.OrderOverviewViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoading = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsChatEnabled = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsEmpty = null;
        boolean isLoading = false;
        boolean isChatEnabled = false;
        boolean isEmpty = false;
        com.obdalio.base.error.ErrorLayoutViewModel viewModelErrorViewModel = null;
        com.obdalio.uicomponent.views.empty.EmptyStateViewModel viewModelEmptyStateViewModel = null;

        // Mask 0x19 is isLoading's own bit plus the viewModel and full-rebind bits. After
        // setViewModel the flags are 0x8, and 0x8 & 0x19 = 0x8, so this block runs.
        if ((dirtyFlags & 0x19L) != 0) {
            if (viewModel != null) {
                // read viewModel.isLoading()
                viewModelIsLoading = viewModel.isLoading();
            }
            // Points slot 0's observer at the current LiveData; with a null view model it gets
            // null, which drops the old observation.
            updateLiveDataRegistration(0, viewModelIsLoading);
            // safeUnbox turns a null LiveData or a null value into false, so loading is hidden
            // until the view model reports true.
            isLoading = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.getValue() : null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            if (viewModel != null) {
                // read viewModel.isChatEnabled()
                viewModelIsChatEnabled = viewModel.isChatEnabled();
            }
            updateLiveDataRegistration(1, viewModelIsChatEnabled);
            isChatEnabled = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsChatEnabled != null ? viewModelIsChatEnabled.getValue() : null);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            if (viewModel != null) {
                // read viewModel.isEmpty
                viewModelIsEmpty = viewModel.isEmpty();
            }
            updateLiveDataRegistration(2, viewModelIsEmpty);
            // A missing value counts as not empty, which shows the list and hides the empty state.
            isEmpty = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEmpty != null ? viewModelIsEmpty.getValue() : null);
        }
        // These nested view models are plain getters with no observer, so they are read again only
        // when the view model is replaced or on a full rebind.
        if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
            viewModelErrorViewModel = viewModel.getErrorViewModel();
            viewModelEmptyStateViewModel = viewModel.getEmptyStateViewModel();
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.includeLoading.setIsLoading(isLoading);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            ViewExtensionsKt.setViewVisibility(this.cvChat, isChatEnabled);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The list gives way to the empty state when there are no orders.
            ViewExtensionsKt.setViewVisibility(this.includeEmptyState.getRoot(), isEmpty);
            ViewExtensionsKt.setViewVisibility(this.ordersRecyclerView, !isEmpty);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.layoutErrorState.setViewModel(viewModelErrorViewModel);
            this.includeEmptyState.setViewModel(viewModelEmptyStateViewModel);
        }
        // Runs on every pass, after the values above have been handed to the includes, so their
        // views pick up those values in the same pass.
        executeBindingsOn(includeLoading);
        executeBindingsOn(layoutErrorState);
        executeBindingsOn(includeEmptyState);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoading()
        flag 1 (0x2L): viewModel.isChatEnabled()
        flag 2 (0x4L): viewModel.isEmpty
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
