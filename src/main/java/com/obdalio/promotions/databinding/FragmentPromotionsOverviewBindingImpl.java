/*
 * Binds the promotions overview layout to a PromotionsMainViewModel. The loading LiveData drives
 * the included loading layout, the isEmpty ObservableBoolean switches between the empty-state
 * layout and the tab ViewPager, and the error view model goes to the included error layout.
 * mDirtyFlags records what changed: 0x20 for a new view model, 0x40 for a full invalidation, and
 * 0x1 to 0x10 for the five observed local fields. executeBindings takes and clears the bits under
 * the object lock and recomputes the view state when any of 0x8, 0x10, 0x20 or 0x40 is set. It
 * then runs the pending bindings of the three included layouts.
 */
package com.obdalio.promotions.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdalio.promotions.BR;
import com.obdalio.promotions.R;

/**
 * Promotion tabs with the loading, error and empty states of the overview.
 */
public class FragmentPromotionsOverviewBindingImpl extends FragmentPromotionsOverviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are ten bound views in total: slot 0 is the root, and its includes take slots 1 to
        // 3 in the order empty state, error, loading.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0,
            new String[] {"promotions_overview_empty_state", "error_layout", "loading_layout"},
            new int[] {1, 2, 3},
            new int[] {com.obdalio.productdetail.R.layout.promotions_overview_empty_state, com.obdalio.uicomponent.R.layout.error_layout, com.obdalio.uicomponent.R.layout.loading_layout});
        // Views with ids take slots 4 to 9 and reach the superclass constructor by those indexes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.tl_tabs, 6);
        sViewsWithIds.put(R.id.tab_fade_left, 7);
        sViewsWithIds.put(R.id.tab_fade_right, 8);
        sViewsWithIds.put(R.id.vp_tabs, 9);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentPromotionsOverviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentPromotionsOverviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of observed local fields, matching cases 0 to 4 of onFieldChange.
        super(bindingComponent, root, 5
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (com.obdalio.promotions.databinding.PromotionsOverviewEmptyStateBinding) bindings[1]
            , (com.obdalio.uicomponent.databinding.ErrorLayoutBinding) bindings[2]
            , (com.obdalio.uicomponent.databinding.LoadingLayoutBinding) bindings[3]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[9]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks each included binding as contained in this one, whose executeBindings then runs
        // them explicitly.
        setContainedBinding(this.layoutEmptyState);
        setContainedBinding(this.layoutErrorState);
        setContainedBinding(this.layoutLoadingState);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x40 alone is enough to make executeBindings
                // recompute everything.
                mDirtyFlags = 0x40L;
        }
        layoutEmptyState.invalidateAll();
        layoutErrorState.invalidateAll();
        layoutLoadingState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work here or in any included binding counts, so a caller waiting on this binding
        // also waits for its includes.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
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
        // Only BR.viewModel is accepted; any other id returns false, so the caller knows the
        // variable was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.promotions.PromotionsMainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obdalio.promotions.PromotionsMainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 falls inside the 0x78 mask, so a new view model always recomputes the view
            // state.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutEmptyState.setLifecycleOwner(lifecycleOwner);
        layoutErrorState.setLifecycleOwner(lifecycleOwner);
        layoutLoadingState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 4 map one to one onto bits 0x1 to 0x10; any other id is not treated
        // as a change.
        switch (localFieldId) {
            case 0 :
                return onChangeBit(0x1L, fieldId);
            case 1 :
                return onChangeBit(0x2L, fieldId);
            case 2 :
                return onChangeBit(0x4L, fieldId);
            case 3 :
                return onChangeBit(0x8L, fieldId);
            case 4 :
                return onChangeBit(0x10L, fieldId);
        }
        return false;
    }

    private boolean onChangeBit(long bit, int fieldId) {
        // Only a whole-object notification sets the bit and reports a change; notifications for a
        // single property id are ignored here.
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
        com.obdalio.promotions.PromotionsMainViewModel viewModel = mViewModel;
        // 0x78 is 0x40 | 0x20 | 0x10 | 0x8, so changes of local fields 0 to 2 (bits 0x1 to 0x4)
        // alone do not enter this block.
        if ((dirtyFlags & 0x78L) != 0) {
            androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = viewModel != null ? viewModel.getLoading() : null;
            // Registering with the current LiveData moves the observation to a new view model's
            // LiveData, and a null view model drops it.
            updateLiveDataRegistration(3, viewModelLoading);
            androidx.databinding.ObservableBoolean viewModelIsEmpty = viewModel != null ? viewModel.isEmpty() : null;
            updateRegistration(4, viewModelIsEmpty);
            // A null LiveData or a null value counts as not loading.
            boolean isLoading = safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
            boolean isEmpty = viewModelIsEmpty != null && viewModelIsEmpty.get();
            this.layoutLoadingState.setIsLoading(isLoading);
            this.layoutErrorState.setViewModel(viewModel != null ? viewModel.getErrorViewModel() : null);
            // When empty, the empty-state layout is shown and the pager hidden; when not empty,
            // the reverse.
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.layoutEmptyState.getRoot(), isEmpty);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.vpTabs, !isEmpty);
        }
        // Runs outside the if, so the included layouts flush their own pending changes even when
        // nothing here changed.
        executeBindingsOn(layoutEmptyState);
        executeBindingsOn(layoutErrorState);
        executeBindingsOn(layoutLoadingState);
    }
    /**
     * Starts with all bits set until invalidateAll, called in the constructor body, replaces them
     * with 0x40.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
