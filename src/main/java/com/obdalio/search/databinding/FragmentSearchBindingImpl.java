/*
 * Binds the search screen layout to a SearchViewModel. The constructor maps the inflated view tree
 * into an array by index, keeps typed views and the included layout bindings, and marks everything
 * dirty. Setting the view model, or a change in one of its three observed LiveData values, sets a
 * bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under
 * the object lock, rereads only the view-model values whose bits are set, and writes them to the
 * toolbar, search view, barcode row, the loading and error includes and the two filter/sort
 * groups. Lifecycle owner, invalidation and pending-binding checks are passed on to the error and
 * loading includes, so they rebind together with this binding.
 */
package com.obdalio.search.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdalio.search.BR;
import com.obdalio.search.R;

public class FragmentSearchBindingImpl extends FragmentSearchBinding {

    /**
     * Slot table for mapBindings: the root at slot 0 hosts loading_layout, whose binding is stored
     * at index 10, and the view at slot 3 hosts error_layout, stored at index 9.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding-array indices 11 to 21; indices 1 to 8 appear neither here nor in
     * sIncludes.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The count 22 must match the array size that the public constructor passes to
        // mapBindings, because index 21 is the highest slot used.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(0, 
            new String[] {"loading_layout"},
            new int[] {10},
            new int[] {com.obdalio.uicomponent.R.layout.loading_layout});
        sIncludes.setIncludes(3, 
            new String[] {"error_layout"},
            new int[] {9},
            new int[] {com.obdalio.uicomponent.R.layout.error_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 11);
        sViewsWithIds.put(R.id.search_spacer, 12);
        sViewsWithIds.put(R.id.bt_filters, 13);
        sViewsWithIds.put(R.id.bt_sort, 14);
        sViewsWithIds.put(R.id.tv_results, 15);
        sViewsWithIds.put(R.id.sort_spacer, 16);
        sViewsWithIds.put(R.id.rv_filterbar, 17);
        sViewsWithIds.put(R.id.filter_bar_spacer, 18);
        sViewsWithIds.put(R.id.rv_results, 19);
        sViewsWithIds.put(R.id.rv_search_suggestions, 20);
        sViewsWithIds.put(R.id.bt_open_barcode_scanner, 21);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    /**
     * Built from the plain view at index 8 and null when that slot is empty; unlike the other two
     * includes, it is never set as a contained binding, invalidated, given a lifecycle owner or
     * rebound in this class.
     */
    @Nullable
    private final com.obdalio.uicomponent.databinding.FilterLayoutBinding filterLayoutBinding;
    /**
     * Loading include taken from index 10; invalidateAll, hasPendingBindings, setLifecycleOwner
     * and executeBindings each pass their call on to it.
     */
    @Nullable
    private final com.obdalio.uicomponent.databinding.LoadingLayoutBinding loadingLayoutBinding;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    /**
     * Shown when the filter/sort bar is visible and the new filter bar is not; secondGroup covers
     * the visible bar with the new filter bar.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group firstGroup;
    @NonNull
    private final androidx.constraintlayout.widget.Group secondGroup;

    public FragmentSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array returned by mapBindings is indexed by the slots in sIncludes and
        // sViewsWithIds, so its size 22 and those tables must stay in step.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local observable slots, matching localFieldIds 0 to 3 in
        // onFieldChange; each cast assumes its array slot holds that view type.
        super(bindingComponent, root, 4
            , (com.google.android.material.appbar.AppBarLayout) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (com.google.android.material.button.MaterialButton) bindings[21]
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (android.view.View) bindings[18]
            , (com.obdalio.uicomponent.databinding.ErrorLayoutBinding) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[16]
            , (androidx.appcompat.widget.SearchView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[15]
            );
        // Registers the error include as a child of this binding, as is done later for the loading
        // include.
        setContainedBinding(this.layoutErrorState);
        // Views written by this binding have their tags reset to null once mapped, leaving the tag
        // free for other use.
        this.llBarcodeScan.setTag(null);
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        Object temp_filterLayoutBinding = bindings[8];
        this.filterLayoutBinding = (temp_filterLayoutBinding != null) ? com.obdalio.uicomponent.databinding.FilterLayoutBinding.bind((android.view.View)temp_filterLayoutBinding) : null;
        this.loadingLayoutBinding = (com.obdalio.uicomponent.databinding.LoadingLayoutBinding) bindings[10];
        setContainedBinding(this.loadingLayoutBinding);
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.constraintLayout.setTag(null);
        this.firstGroup = (androidx.constraintlayout.widget.Group) bindings[4];
        this.firstGroup.setTag(null);
        this.secondGroup = (androidx.constraintlayout.widget.Group) bindings[5];
        this.secondGroup.setTag(null);
        this.scanSpacer.setTag(null);
        this.svSearch.setTag(null);
        this.toolbar.setTag(null);
        // Links the root to this binding before the first full invalidation, so the first
        // executeBindings pass fills every bound view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 (flag 5) lies inside every mask that executeBindings checks (0x3e, 0x30,
                // 0x32, 0x34, 0x38), so it forces a full rebind; assigning it replaces any other
                // pending bits.
                mDirtyFlags = 0x20L;
        }
        // The includes are invalidated too, and they repaint when executeBindingsOn runs at the
        // end of executeBindings.
        this.layoutErrorState.invalidateAll();
        loadingLayoutBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding's own flags are set or either the error or the loading include
        // still has work; filterLayoutBinding is not checked.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutErrorState.hasPendingBindings()) {
            return true;
        }
        if (loadingLayoutBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted; any other id returns false and changes nothing, and a
        // value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.search.viewmodel.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obdalio.search.viewmodel.SearchViewModel ViewModel) {
        // Bit 0x10 lies inside every read mask, so a new view model makes all its properties be
        // reread and the LiveData registrations move to its objects.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner goes to both includes, so their LiveData observations follow the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.layoutErrorState.setLifecycleOwner(lifecycleOwner);
        loadingLayoutBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot: 0 is the error include, and 1 to 3 are the
        // LiveData registered in executeBindings; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutErrorState((com.obdalio.uicomponent.databinding.ErrorLayoutBinding) object, fieldId);
            case 1 :
                return onChangeViewModelIsLoadingVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsBarcodeScannerVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsFilterSortBarVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutErrorState(com.obdalio.uicomponent.databinding.ErrorLayoutBinding LayoutErrorState, int fieldId) {
        // Only whole-object changes (BR._all) mark the bit; a true result tells the base class
        // that a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoadingVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsLoadingVisible, int fieldId) {
        // A change in the loading LiveData sets 0x2, which the 0x32 masks in executeBindings pick
        // up to reread the value and pass it to the loading include.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsBarcodeScannerVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsBarcodeScannerVisible, int fieldId) {
        // Bit 0x4 sends the 0x34 branches to reread the barcode value and update llBarcodeScan and
        // scanSpacer.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsFilterSortBarVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsFilterSortBarVisible, int fieldId) {
        // Bit 0x8 sends the 0x38 branches to recompute both filter/sort groups.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the same lock the setters use, so a change that
            // arrives during this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obdalio.search.config.SearchOptions viewModelOptions = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoadingVisible = null;
        com.obdalio.base.error.ErrorLayoutViewModel viewModelErrorViewModel = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsBarcodeScannerVisible = null;
        boolean viewModelOptionsIsSearchViewVisible = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsFilterSortBarVisible = null;
        boolean viewModelIsNewFilterBarVisible = false;
        java.lang.String viewModelOptionsTitle = null;
        boolean viewModelIsLoadingVisibleValue = false;
        com.obdalio.search.viewmodel.SearchViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelIsBarcodeScannerVisibleGetValue = null;
        boolean viewModelIsBarcodeScannerVisibleValue = false;
        java.lang.Boolean viewModelIsFilterSortBarVisibleGetValue = null;
        boolean viewModelIsFilterSortBarVisibleValue = false;
        java.lang.Boolean viewModelIsLoadingVisibleGetValue = null;
        boolean viewModelIsNewFilterBarVisibleBooleanTrue = false;
        boolean filterSortBarWithoutNewFilterBar = false;
        boolean filterSortBarWithNewFilterBar = false;

        // 0x3e covers bits 1 to 5, so a pass where only bit 0 (the error include) is set skips
        // every read.
        if ((dirtyFlags & 0x3eL) != 0) {

            if ((dirtyFlags & 0x30L) != 0) {

                // With no view model or no options, the search view visibility stays false and the
                // toolbar title stays null.
                if (viewModel != null) {
                    // read viewModel.options
                    viewModelOptions = viewModel.getOptions();
                    // read viewModel.errorViewModel
                    viewModelErrorViewModel = viewModel.getErrorViewModel();
                }


                if (viewModelOptions != null) {
                    // read ViewModelOptions.isSearchViewVisible
                    viewModelOptionsIsSearchViewVisible = viewModelOptions.isSearchViewVisible();
                    // read ViewModelOptions.getTitle()
                    viewModelOptionsTitle = viewModelOptions.getTitle();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isLoadingVisible
                    viewModelIsLoadingVisible = viewModel.isLoadingVisible();
                }
                // Registering under slot 1 moves observation to the current LiveData, and passing
                // null stops observing the old one; its changes come back through onFieldChange
                // case 1.
                updateLiveDataRegistration(1, viewModelIsLoadingVisible);


                // safeUnbox turns a null LiveData or a null value into false, so loading defaults
                // to off.
                if (viewModelIsLoadingVisible != null) {
                    // read ViewModelIsLoadingVisible.getValue()
                    viewModelIsLoadingVisibleGetValue = viewModelIsLoadingVisible.getValue();
                }


                // read safeUnbox(ViewModelIsLoadingVisible.getValue())
                viewModelIsLoadingVisibleValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingVisibleGetValue);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.barcodeScannerVisible
                    viewModelIsBarcodeScannerVisible = viewModel.isBarcodeScannerVisible();
                }
                // The same pattern applies to the barcode LiveData under slot 2; a missing value
                // unboxes to false.
                updateLiveDataRegistration(2, viewModelIsBarcodeScannerVisible);


                if (viewModelIsBarcodeScannerVisible != null) {
                    // read ViewModelIsBarcodeScannerVisible.getValue()
                    viewModelIsBarcodeScannerVisibleGetValue = viewModelIsBarcodeScannerVisible.getValue();
                }


                // read safeUnbox(ViewModelIsBarcodeScannerVisible.getValue())
                viewModelIsBarcodeScannerVisibleValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsBarcodeScannerVisibleGetValue);
            }
            if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    // read viewModel.filterSortBarVisible
                    viewModelIsFilterSortBarVisible = viewModel.isFilterSortBarVisible();
                }
                // The filter/sort bar LiveData is observed under slot 3.
                updateLiveDataRegistration(3, viewModelIsFilterSortBarVisible);


                if (viewModelIsFilterSortBarVisible != null) {
                    // read ViewModelIsFilterSortBarVisible.getValue()
                    viewModelIsFilterSortBarVisibleGetValue = viewModelIsFilterSortBarVisible.getValue();
                }


                // read safeUnbox(ViewModelIsFilterSortBarVisible.getValue())
                viewModelIsFilterSortBarVisibleValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsFilterSortBarVisibleGetValue);
                // Adds derived bits for this pass only: visible sets 0x80 and 0x200 (flags 7 and
                // 9), hidden sets 0x40 and 0x100 (flags 6 and 8); only the visible case makes the
                // next block read isNewFilterBarVisible.
                if(viewModelIsFilterSortBarVisibleValue) {
                        dirtyFlags |= 0x280L;
                }
                else {
                        dirtyFlags |= 0x140L;
                }
            }
        }
        // isNewFilterBarVisible is a plain boolean, not LiveData, so a change to it alone does not
        // trigger a rebind; it is reread when the filter/sort bar, view model or full-rebind bit
        // is dirty and the bar is visible.
        if ((dirtyFlags & 0x280L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isNewFilterBarVisible
                    viewModelIsNewFilterBarVisible = viewModel.isNewFilterBarVisible();
                }
                if ((dirtyFlags & 0x200L) != 0) {
                    // read !ViewModelIsNewFilterBarVisible
                    viewModelIsNewFilterBarVisibleBooleanTrue = !viewModelIsNewFilterBarVisible;
                }
        }
        // Example: bar visible and new filter bar false gives with = false and without = true, so
        // only firstGroup is shown; with the bar hidden, both are false whatever the new filter
        // bar value is.
        if ((dirtyFlags & 0x38L) != 0) {

                // first group: filter/sort bar without the new filter bar; second group: filter/sort bar with it
                filterSortBarWithNewFilterBar = ((viewModelIsFilterSortBarVisibleValue) ? (viewModelIsNewFilterBarVisible) : (false));
                filterSortBarWithoutNewFilterBar = ((viewModelIsFilterSortBarVisibleValue) ? (viewModelIsNewFilterBarVisibleBooleanTrue) : (false));
        }
        // Each write uses the same mask as its read, so a view is written only in a pass that
        // reread its source.
        if ((dirtyFlags & 0x30L) != 0) {

            this.layoutErrorState.setViewModel(viewModelErrorViewModel);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.svSearch, viewModelOptionsIsSearchViewVisible);
            this.toolbar.setTitle(viewModelOptionsTitle);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.llBarcodeScan, viewModelIsBarcodeScannerVisibleValue);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.scanSpacer, viewModelIsBarcodeScannerVisibleValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.loadingLayoutBinding.setIsLoading(viewModelIsLoadingVisibleValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.firstGroup, filterSortBarWithoutNewFilterBar);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.secondGroup, filterSortBarWithNewFilterBar);
        }
        // Flushes the includes' own pending bindings in this same pass, after they have received
        // the error view model and the loading flag.
        executeBindingsOn(layoutErrorState);
        executeBindingsOn(loadingLayoutBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutErrorState
        flag 1 (0x2L): viewModel.isLoadingVisible
        flag 2 (0x4L): viewModel.isBarcodeScannerVisible
        flag 3 (0x8L): viewModel.isFilterSortBarVisible
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.isFilterSortBarVisible ? viewModel.isNewFilterBarVisible : false
        flag 7 (0x80L): viewModel.isFilterSortBarVisible ? viewModel.isNewFilterBarVisible : false
        flag 8 (0x100L): viewModel.isFilterSortBarVisible ? !viewModel.isNewFilterBarVisible : false
        flag 9 (0x200L): viewModel.isFilterSortBarVisible ? !viewModel.isNewFilterBarVisible : false
    flag mapping end*/
}
