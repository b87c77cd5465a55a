/*
 * Connects the product list screen's layout to a ProductListViewModel. It maps the inflated views
 * and four included sub-layouts, observes the view model's LiveData, and pushes the values into
 * the toolbar title, the filter and sort buttons, the result text, and the loading, empty and
 * error sub-layouts. Each observed source owns one bit in mDirtyFlags. setViewModel, invalidateAll
 * and the onChange handlers set bits and request a rebind, and executeBindings later snapshots and
 * clears the bits and reads only the values whose bits are set. Both button clicks go through
 * callbacks that route by id into _internalCallbackOnClick, which reads the current view model at
 * click time.
 */
package com.obdalio.groceries.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obdalio.groceries.BR;

/**
 * Implements the callback listener interface so both button listeners share one dispatch method
 * keyed by an integer source id.
 */
public class FragmentProductListBindingImpl extends FragmentProductListBinding implements com.obdalio.groceries.generated.callback.OnClickListener.Listener {

    /**
     * Describes the layouts included inside slot 2, the inner ConstraintLayout. The four layout
     * names land in slots 7 to 10 of the bindings array, each inflated from its own layout
     * resource. 14 is the total slot count and matches the mapBindings call.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no binding expressions are found by id and placed in slots 11 to 13
     * of the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(2, 
            new String[] {"view_divider", "loading_layout", "category_empty_state", "error_layout"},
            new int[] {7, 8, 9, 10},
            new int[] {com.obdalio.uicomponent.R.layout.view_divider, com.obdalio.uicomponent.R.layout.loading_layout, com.obdalio.groceries.R.layout.category_empty_state, com.obdalio.uicomponent.R.layout.error_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.obdalio.groceries.R.id.appbar, 11);
        sViewsWithIds.put(com.obdalio.groceries.R.id.tabs, 12);
        sViewsWithIds.put(com.obdalio.groceries.R.id.rv_product_list, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    /**
     * Binding for the child view in slot 6; it is null when that slot holds no view.
     */
    @Nullable
    private final com.obdalio.uicomponent.databinding.FilterLayoutBinding mboundView21;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Listener with source id 2, attached to the filter button and routed to onFilterClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view tree and fills a 14-slot array using the include and id
     * tables above, and the private constructor then unpacks that array.
     */
    public FragmentProductListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentProductListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of local observable fields and matches cases 0 to 8 of onFieldChange.
        // Each slot is cast to the type the base class exposes, so a slot holding a different view
        // type throws ClassCastException here.
        super(bindingComponent, root, 9
            , (com.google.android.material.appbar.AppBarLayout) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.obdalio.groceries.databinding.CategoryEmptyStateBinding) bindings[9]
            , (com.obdalio.uicomponent.databinding.ErrorLayoutBinding) bindings[10]
            , (com.obdalio.uicomponent.databinding.LoadingLayoutBinding) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.google.android.material.tabs.TabLayout) bindings[12]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.obdalio.uicomponent.databinding.ViewDividerBinding) bindings[7]
            );
        // Once a view sits in the bindings array its tag is no longer needed to find it, so the
        // tag is reset to null.
        this.btnFilter.setTag(null);
        this.btnSort.setTag(null);
        this.clRoot.setTag(null);
        // Makes this binding the container of each included binding, so rebind requests raised by
        // a child are routed through this binding.
        setContainedBinding(this.layoutEmptyState);
        setContainedBinding(this.layoutErrorState);
        setContainedBinding(this.layoutLoadingState);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Slot 6 may be empty, and only a present view is bound as a filter layout.
        Object childView = bindings[6];
        this.mboundView21 = (childView != null) ?
                com.obdalio.uicomponent.databinding.FilterLayoutBinding.bind((android.view.View) childView)
                : null;
        this.toolbar.setTag(null);
        this.tvResult.setTag(null);
        setContainedBinding(this.vDivider);
        // Tags the root view with this binding so a later lookup of the binding from the root
        // finds this instance.
        setRootTag(root);
        // listeners
        mCallback2 = new com.obdalio.groceries.generated.callback.OnClickListener(this, 1);
        // The ids 1 and 2 passed here are the sourceId values that _internalCallbackOnClick
        // switches on.
        mCallback3 = new com.obdalio.groceries.generated.callback.OnClickListener(this, 2);
        // Everything starts dirty, so the first pass pushes every value and attaches the click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is the full-rebind bit. Every mask tested in executeBindings includes it,
                // except the derived 0x1000 check, and the click listeners are attached only when
                // it is set. Assigning instead of OR-ing drops other pending bits, which 0x400
                // covers anyway.
                mDirtyFlags = 1024L;
        }
        // The included bindings are invalidated too, so they are fully dirty when
        // executeBindingsOn runs them in the next pass.
        vDivider.invalidateAll();
        layoutLoadingState.invalidateAll();
        layoutEmptyState.invalidateAll();
        layoutErrorState.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or any of the four included bindings
     * still has pending bindings. The first true skips the remaining checks.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (vDivider.hasPendingBindings()) {
            return true;
        }
        if (layoutLoadingState.hasPendingBindings()) {
            return true;
        }
        if (layoutEmptyState.hasPendingBindings()) {
            return true;
        }
        if (layoutErrorState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only the viewModel id is accepted; any other id returns false and changes nothing. A value
     * of the wrong type for that id throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.groceries.product.ProductListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x200, which every view-model mask includes, so the next pass rereads all LiveData
     * from the new instance and re-registers observers on it. requestRebind schedules that pass
     * rather than running it now. With a null view model the title becomes null, and the flags and
     * counts unbox to false and 0.
     */
    @Override
    public void setViewModel(@Nullable com.obdalio.groceries.product.ProductListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * The owner is forwarded to all four included bindings so their LiveData observation follows
     * the same lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        vDivider.setLifecycleOwner(lifecycleOwner);
        layoutLoadingState.setLifecycleOwner(lifecycleOwner);
        layoutEmptyState.setLifecycleOwner(lifecycleOwner);
        layoutErrorState.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps a local field id to its handler. Ids 0, 4, 5, 7 and 8 are view model LiveData, and ids
     * 1, 2, 3 and 6 are included bindings. An unknown id returns false, so no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmpty((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeLayoutErrorState((com.obdalio.uicomponent.databinding.ErrorLayoutBinding) object, fieldId);
            case 2 :
                return onChangeLayoutEmptyState((com.obdalio.groceries.databinding.CategoryEmptyStateBinding) object, fieldId);
            case 3 :
                return onChangeLayoutLoadingState((com.obdalio.uicomponent.databinding.LoadingLayoutBinding) object, fieldId);
            case 4 :
                return onChangeViewModelViewState((androidx.lifecycle.MutableLiveData<androidx.paging.LoadState>) object, fieldId);
            case 5 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVDivider((com.obdalio.uicomponent.databinding.ViewDividerBinding) object, fieldId);
            case 7 :
                return onChangeViewModelSearchOptionFilterCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeViewModelTotalItemCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets its own bit, 0x1 here and then 0x2, 0x4, 0x8, 0x10, 0x20, 0x40, 0x80 and
     * 0x100 for ids 1 to 8. The bit is set only for a whole-object change (BR._all); any other
     * fieldId returns false and is ignored.
     */
    private boolean onChangeViewModelEmpty(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEmpty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * The included-binding bits 0x2, 0x4, 0x8 and 0x40 appear in no mask in executeBindings. They
     * only force a pass, in which the included bindings run through executeBindingsOn.
     */
    private boolean onChangeLayoutErrorState(com.obdalio.uicomponent.databinding.ErrorLayoutBinding LayoutErrorState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutEmptyState(com.obdalio.groceries.databinding.CategoryEmptyStateBinding LayoutEmptyState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutLoadingState(com.obdalio.uicomponent.databinding.LoadingLayoutBinding LayoutLoadingState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewState(androidx.lifecycle.MutableLiveData<androidx.paging.LoadState> ViewModelViewState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVDivider(com.obdalio.uicomponent.databinding.ViewDividerBinding VDivider, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchOptionFilterCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSearchOptionFilterCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotalItemCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTotalItemCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGetValue = null;
        boolean viewModelViewStateGetValueIsNotLoading = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelEmpty = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
        boolean roomViewModelEmpty = false;
        com.obdalio.groceries.product.ProductListViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<androidx.paging.LoadState> viewModelViewState = null;
        boolean viewModelViewStateGetValueIsLoading = false;
        com.obdalio.base.error.ErrorLayoutViewModel viewModelErrorViewModel = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelSearchOptionFilterCount = null;
        java.lang.Integer viewModelSearchOptionFilterCountGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelTotalItemCount = null;
        int viewModelSearchOptionFilterCountGetValueInt0 = 0;
        java.lang.Integer viewModelTotalItemCountGetValue = null;
        androidx.paging.LoadState viewModelViewStateGetValue = null;
        int viewModelTotalItemCountGetValueInt = 0;
        java.lang.Boolean viewModelEmptyGetValue = null;
        boolean roomInverseLayoutEmptyStateIsVisible = false;

        // The bit map is 0x1 empty, 0x10 viewState, 0x20 title, 0x80 filter count, 0x100 total
        // count, 0x200 view model and 0x400 everything. 0x7b1 is their union, so when only
        // included-binding bits are set, every read is skipped.
        if ((dirtyFlags & 0x7b1L) != 0) {


            // 0x601 means empty, the view model, or a full rebind changed. safeUnbox turns a null
            // value into false.
            if ((dirtyFlags & 0x601L) != 0) {

                if (viewModel != null) {
                    // read viewModel.empty
                    viewModelEmpty = viewModel.isEmpty();
                }
                // Moves the local field 0 observer to the current LiveData so later changes reach
                // onChangeViewModelEmpty.
                updateLiveDataRegistration(0, viewModelEmpty);


                if (viewModelEmpty != null) {
                    // read viewModel.empty.getValue()
                    viewModelEmptyGetValue = viewModelEmpty.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.empty.getValue())
                roomViewModelEmpty = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEmptyGetValue);
            }
            // viewState is also read when only empty changed (0x611), because the enabled state of
            // the result text combines the two.
            if ((dirtyFlags & 0x611L) != 0) {

                if (viewModel != null) {
                    // read viewModel.viewState
                    viewModelViewState = viewModel.getViewState();
                }
                updateLiveDataRegistration(4, viewModelViewState);


                if (viewModelViewState != null) {
                    // read viewModel.viewState.getValue()
                    viewModelViewStateGetValue = viewModelViewState.getValue();
                }


                if ((dirtyFlags & 0x611L) != 0) {

                        // read viewModel.viewState.getValue() instanceof androidx.paging.LoadState.NotLoading
                        viewModelViewStateGetValueIsNotLoading = viewModelViewStateGetValue instanceof androidx.paging.LoadState.NotLoading;
                    // The outcome is kept as extra bits in the local copy: 0x1000 when the state
                    // is NotLoading and 0x800 otherwise. A null state is not NotLoading, so it
                    // takes the 0x800 path. Only 0x1000 triggers the read of empty below.
                    if((dirtyFlags & 0x611L) != 0) {
                        if(viewModelViewStateGetValueIsNotLoading) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }
                }


                // The Loading test uses 0x610, because a change to empty alone cannot change the
                // loading indicator.
                if ((dirtyFlags & 0x610L) != 0) {

                        // read viewModel.viewState.getValue() instanceof androidx.paging.LoadState.Loading
                        viewModelViewStateGetValueIsLoading = viewModelViewStateGetValue instanceof androidx.paging.LoadState.Loading;
                }
            }
            // The title is read and observed on local field 5 when it, the view model or
            // everything changed.
            if ((dirtyFlags & 0x620L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                updateLiveDataRegistration(5, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.getValue()
                    viewModelTitleGetValue = viewModelTitle.getValue();
                }
            }
            // errorViewModel is a plain getter with no LiveData registration, so it is refreshed
            // only when the view model is replaced or on a full rebind.
            if ((dirtyFlags & 0x600L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorViewModel
                        viewModelErrorViewModel = viewModel.getErrorViewModel();
                    }
            }
            // A null filter count unboxes to 0.
            if ((dirtyFlags & 0x680L) != 0) {

                if (viewModel != null) {
                    // read viewModel.searchOptionFilterCount
                    viewModelSearchOptionFilterCount = viewModel.getSearchOptionFilterCount();
                }
                updateLiveDataRegistration(7, viewModelSearchOptionFilterCount);


                if (viewModelSearchOptionFilterCount != null) {
                    // read viewModel.searchOptionFilterCount.getValue()
                    viewModelSearchOptionFilterCountGetValue = viewModelSearchOptionFilterCount.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.searchOptionFilterCount.getValue())
                viewModelSearchOptionFilterCountGetValueInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSearchOptionFilterCountGetValue);
            }
            // The total item count follows the same pattern on local field 8; null unboxes to 0.
            if ((dirtyFlags & 0x700L) != 0) {

                if (viewModel != null) {
                    // read viewModel.totalItemCount
                    viewModelTotalItemCount = viewModel.getTotalItemCount();
                }
                updateLiveDataRegistration(8, viewModelTotalItemCount);


                if (viewModelTotalItemCount != null) {
                    // read viewModel.totalItemCount.getValue()
                    viewModelTotalItemCountGetValue = viewModelTotalItemCount.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.totalItemCount.getValue())
                viewModelTotalItemCountGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTotalItemCountGetValue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1000L) != 0) {

                // Reached only when viewState is NotLoading. empty is re-read and re-registered
                // here, so the negation below uses the current value even when only viewState
                // changed.
                if (viewModel != null) {
                    // read viewModel.empty
                    viewModelEmpty = viewModel.isEmpty();
                }
                updateLiveDataRegistration(0, viewModelEmpty);


                if (viewModelEmpty != null) {
                    // read viewModel.empty.getValue()
                    viewModelEmptyGetValue = viewModelEmpty.getValue();
                }

                // read !(androidx.databinding.ViewDataBinding.safeUnbox(viewModel.empty.getValue()))
                roomInverseLayoutEmptyStateIsVisible = !(androidx.databinding.ViewDataBinding.safeUnbox(viewModelEmptyGetValue));
        }

        // For example, NotLoading with empty false gives 0x1000 and enabled true. Loading gives
        // 0x800, the inverse keeps its initial false, and tvResult is disabled whatever empty
        // holds.
        if ((dirtyFlags & 0x611L) != 0) {

                // read viewModel.viewState.getValue() instanceof androidx.paging.LoadState.NotLoading && !(androidx.databinding.ViewDataBinding.safeUnbox(viewModel.empty.getValue()))
                roomInverseLayoutEmptyStateIsVisible = viewModelViewStateGetValueIsNotLoading && roomInverseLayoutEmptyStateIsVisible;
        }
        // A null title is passed straight to the toolbar.
        if ((dirtyFlags & 0x620L) != 0) {
            // read viewModel.title.getValue()
            this.toolbar.setTitle(viewModelTitleGetValue);
        }
        // The listeners are attached only on a full rebind. They look up mViewModel at click time,
        // so replacing the view model needs no reattachment.
        if ((dirtyFlags & 0x400L) != 0) {
            // read viewModel::onFilterClick
            // read viewModel::onSortClick
            this.btnFilter.setOnClickListener(mCallback3);
            this.btnSort.setOnClickListener(mCallback2);
        }
        // The button text comes from a binding adapter given the unboxed count, so a null count
        // arrives as 0.
        if ((dirtyFlags & 0x680L) != 0) {
            // read viewModel.searchOptionFilterCount.getValue()
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.searchOptionFilterCount.getValue())
            com.obdalio.product.ProductBindingAdaptersKt.setFilterText(this.btnFilter, viewModelSearchOptionFilterCountGetValueInt0);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            // read viewModel.totalItemCount.getValue()
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.totalItemCount.getValue())
            com.obdalio.product.ProductBindingAdaptersKt.setTotalProductCount(this.tvResult, viewModelTotalItemCountGetValueInt);
        }
        // The result text is enabled only while the list is NotLoading and not empty.
        if ((dirtyFlags & 0x611L) != 0) {
            // read viewModel.viewState.getValue() instanceof androidx.paging.LoadState.NotLoading && !(androidx.databinding.ViewDataBinding.safeUnbox(viewModel.empty.getValue()))
            this.tvResult.setEnabled(roomInverseLayoutEmptyStateIsVisible);
        }
        // The empty-state visibility mirrors empty directly and does not consult viewState.
        if ((dirtyFlags & 0x601L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.empty.getValue())
            this.layoutEmptyState.setIsVisible(roomViewModelEmpty);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            // read viewModel.errorViewModel
            this.layoutErrorState.setViewModel(viewModelErrorViewModel);
        }
        // The loading indicator is on only for a Loading state; a null or other state turns it
        // off.
        if ((dirtyFlags & 0x610L) != 0) {
            // read viewModel.viewState.getValue() instanceof androidx.paging.LoadState.Loading
            this.layoutLoadingState.setIsLoading(viewModelViewStateGetValueIsLoading);
        }
        // The included bindings run after this binding has pushed values into them, so they render
        // those values in the same pass.
        executeBindingsOn(vDivider);
        executeBindingsOn(layoutLoadingState);
        executeBindingsOn(layoutEmptyState);
        executeBindingsOn(layoutErrorState);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.obdalio.groceries.product.ProductListViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;

        // The view model is read afresh for each click, and a null one makes the click do nothing.
        // sourceId 1 is the sort button and 2 the filter button; any other id is ignored.
        switch(sourceId) {
            case 1: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {


                    viewModel.onSortClick();
                }
                break;
            }
            case 2: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onFilterClick();
                }
                break;
            }
        }
    }
}
