/*
 * Binds a carousel layout to a ListCarouselViewModel: a title, a recycler list, a loading
 * indicator, an empty-state text, a view-more button and an included error layout. Setting the
 * view model, or a change in any observed LiveData, sets bits in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears those bits under the lock, reads only the values
 * whose bits are set, and writes the matching view properties. The list's visibility depends on
 * error visibility, loading and empty state together, so those inputs share one mask. Button
 * clicks reach the view model through a numbered callback, and the included error binding is kept
 * in step for invalidation, pending checks, lifecycle and execution.
 */
package com.obdalio.uicomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.obdalio.uicomponent.BR;
import com.obdalio.uicomponent.generated.callback.OnClickListener;

/**
 * Also serves as the target of OnClickListener instances built with this binding, which forward
 * each click to _internalCallbackOnClick together with their source id.
 */
public class ListCarouselViewBindingImpl extends ListCarouselViewBinding implements com.obdalio.uicomponent.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten view slots are mapped in all; slot 0, the root, includes the error_layout layout,
        // whose binding is placed at index 5 of the bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"error_layout"},
            new int[] {5},
            new int[] {com.obdalio.uicomponent.R.layout.error_layout});
        // Views that have ids but no bound expressions: the three guidelines and the title, mapped
        // to indexes 6 to 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.obdalio.uicomponent.R.id.guideline_left_margin, 6);
        sViewsWithIds.put(com.obdalio.uicomponent.R.id.guideline_right_margin, 7);
        sViewsWithIds.put(com.obdalio.uicomponent.R.id.guideline_top_margin, 8);
        sViewsWithIds.put(com.obdalio.uicomponent.R.id.tv_title, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback4;

    public ListCarouselViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's hierarchy using the two static tables and fills a
        // 10-element array, which the private constructor then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ListCarouselViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local observable fields, matching ids 0 to 5 in onFieldChange;
        // every array index here must agree with the static tables and the layout's view tags.
        super(bindingComponent, root, 6
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (com.obdalio.uicomponent.databinding.ErrorLayoutBinding) bindings[5]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the tags the layout used to mark bound views; setRootTag then links the root view
        // back to this binding.
        this.btViewMore.setTag(null);
        // Marks the included error binding as contained by this one, so its rebind requests are
        // routed through this binding.
        setContainedBinding(this.layoutErrorState);
        this.loadingIndicator.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvLists.setTag(null);
        this.tvEmptyState.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 1);
        // Makes the first pass bind every view.
        invalidateAll();
    }

    /**
     * Setting only 0x80 is enough for a full pass, because every mask tested against the stored
     * bits in executeBindings contains 0x80. The all-ones start value of mDirtyFlags is replaced
     * here during construction. The included error binding is invalidated as well, so both layouts
     * rebind together.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        layoutErrorState.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when this binding has dirty bits or when the included error binding
     * does; the lock guards only the read of mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutErrorState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted; any other id returns false and changes nothing, and a value
     * of the wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.uicomponent.views.listcarousel.ListCarouselViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x40 is in every mask except the click-listener one. A new view model therefore makes
     * every LiveData be looked up and registered again, and every derived visibility be
     * recomputed. A null view model is allowed: every read then falls back to null or false.
     */
    @Override
    public void setViewModel(@Nullable com.obdalio.uicomponent.views.listcarousel.ListCarouselViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Forwarded so that the included error binding observes its LiveData with the same lifecycle
     * as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutErrorState.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field ids are the ones passed to updateLiveDataRegistration in executeBindings (0, 2,
     * 3, 4, 5), plus 1 for the included error binding. An unknown id returns false, so no rebind
     * is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeLayoutErrorState((com.obdalio.uicomponent.databinding.ErrorLayoutBinding) object, fieldId);
            case 2 :
                return onChangeViewModelEmptyStateMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelEmptyState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelErrorViewModelVisibility((com.obdalio.base.extensions.NonNullLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelIsViewMoreButtonVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange method has the same shape: only a change reported as BR._all sets its bit and
     * returns true, which requests a rebind, and any other field id is ignored. Here the bit is
     * 0x1.
     */
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is left out of the main 0xfd mask, so a change in the included binding recomputes
     * nothing in this binding; its own work runs through executeBindingsOn.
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
    private boolean onChangeViewModelEmptyStateMessage(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEmptyStateMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmptyState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEmptyState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 belongs to 0xd9, so a change in error visibility also recomputes the list
     * visibility.
     */
    private boolean onChangeViewModelErrorViewModelVisibility(com.obdalio.base.extensions.NonNullLiveData<java.lang.Boolean> ViewModelErrorViewModelVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsViewMoreButtonVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsViewMoreButtonVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the dirty bits under the lock, so a change that arrives mid-pass sets
     * fresh bits for the next pass instead of being lost. Bits above 0x80 are set only on the
     * local copy; they mark which branch was taken and steer later blocks. For example, 0x100
     * means the error view is hidden and 0x10000 means neither error nor loading holds.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obdalio.uicomponent.views.listcarousel.ListCarouselViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoading = null;
        java.lang.Boolean viewModelLoadingGetValue = null;
        boolean viewModelLoadingBoolean = false;
        int viewModelLoadingBooleanVISIBLEBooleanINVISIBLE = 0;
        java.lang.String viewModelEmptyStateMessageGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelEmptyState = null;
        java.lang.Boolean viewModelEmptyStateGetValue = null;
        boolean viewModelEmptyStateBoolean = false;
        int viewModelEmptyStateBooleanVISIBLEBooleanGONE = 0;
        com.obdalio.base.error.ErrorLayoutViewModel viewModelErrorViewModel = null;
        boolean viewModelErrorViewModelVisibilityBoolean = false;
        int viewModelIsViewMoreButtonVisibleBooleanVISIBLEBooleanINVISIBLE = 0;
        boolean viewModelErrorVisibleOrLoading = false;
        // Starts true, so that when error or loading already holds, the list is treated as hidden
        // without empty state being consulted.
        boolean viewModelErrorVisibleOrLoadingOrEmptyState = true;
        int viewModelEmptyStateBooleanGONEBooleanINVISIBLE = 0;
        // 0 is View.VISIBLE; the list keeps this value when none of error, loading or empty state
        // holds.
        int rvListsVisibility = 0;

        // 0xfd covers every stored bit except 0x2, so a change only in the included error binding
        // skips all reads here.
        if ((dirtyFlags & 0xfdL) != 0) {


            // Loading is read when its LiveData (0x1), the view model (0x40) or a full rebind
            // (0x80) is dirty.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    // Observes this LiveData under local field id 0, so its changes return through
                    // onFieldChange; passing null, as with a null view model, drops any earlier
                    // observation.
                    updateLiveDataRegistration(0, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read viewModel.loading.getValue()
                        viewModelLoadingGetValue = viewModelLoading.getValue();
                    }
                    // safeUnbox turns a null value into false, so an unset or missing LiveData
                    // counts as not loading.
                    viewModelLoadingBoolean = ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
                if((dirtyFlags & 0xc1L) != 0) {
                    if(viewModelLoadingBoolean) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                    // read viewModel.loading.getValue() ? View.VISIBLE : View.INVISIBLE
                    viewModelLoadingBooleanVISIBLEBooleanINVISIBLE = ((viewModelLoadingBoolean) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }


            // The empty-state message is read for 0x4, 0x40 or 0x80 and observed under id 2.
            if ((dirtyFlags & 0xc4L) != 0) {

                    // read viewModel.emptyStateMessage
                    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmptyStateMessage = null;
                    if (viewModel != null) {
                        viewModelEmptyStateMessage = viewModel.getEmptyStateMessage();
                    }
                    updateLiveDataRegistration(2, viewModelEmptyStateMessage);


                    if (viewModelEmptyStateMessage != null) {
                        // read viewModel.emptyStateMessage.getValue()
                        viewModelEmptyStateMessageGetValue = viewModelEmptyStateMessage.getValue();
                    }
            }


            // Empty state is read for 0x8, 0x40 or 0x80; besides driving tvEmptyState, its value
            // feeds the list visibility further down.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emptyState
                        viewModelEmptyState = viewModel.getEmptyState();
                    }
                    updateLiveDataRegistration(3, viewModelEmptyState);


                    if (viewModelEmptyState != null) {
                        // read viewModel.emptyState.getValue()
                        viewModelEmptyStateGetValue = viewModelEmptyState.getValue();
                    }
                    viewModelEmptyStateBoolean = ViewDataBinding.safeUnbox(viewModelEmptyStateGetValue);
                if((dirtyFlags & 0x2000L) != 0) {
                    if(viewModelEmptyStateBoolean) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0xc8L) != 0) {
                    if(viewModelEmptyStateBoolean) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                    // read viewModel.emptyState.getValue() ? View.VISIBLE : View.GONE
                    viewModelEmptyStateBooleanVISIBLEBooleanGONE = ((viewModelEmptyStateBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }


            // 0xd9 (loading, empty state, error visibility, view model, full rebind) is the set of
            // inputs the list visibility depends on. The error sub-view-model is read here, and
            // only its visibility LiveData is observed, under id 4.
            if ((dirtyFlags & 0xd9L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getErrorViewModel()
                        viewModelErrorViewModel = viewModel.getErrorViewModel();
                    }


                    // read viewModel.getErrorViewModel().getVisibility()
                    com.obdalio.base.extensions.NonNullLiveData<java.lang.Boolean> viewModelErrorViewModelVisibility = null;
                    if (viewModelErrorViewModel != null) {
                        viewModelErrorViewModelVisibility = viewModelErrorViewModel.getVisibility();
                    }
                    updateLiveDataRegistration(4, viewModelErrorViewModelVisibility);


                    // read viewModel.getErrorViewModel().getVisibility().getValue()
                    viewModelErrorViewModelVisibilityBoolean = ViewDataBinding.safeUnbox(viewModelErrorViewModelVisibility != null ? viewModelErrorViewModelVisibility.getValue() : null);
                // 0x100 marks the error view as hidden, the only case in which loading matters for
                // the list; 0x200 marks it as shown.
                if((dirtyFlags & 0xd9L) != 0) {
                    if(viewModelErrorViewModelVisibilityBoolean) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }


            // When false, the button becomes INVISIBLE rather than GONE, so it keeps its place in
            // the layout.
            if ((dirtyFlags & 0xe0L) != 0) {

                    // read viewModel.isViewMoreButtonVisible
                    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsViewMoreButtonVisible = null;
                    if (viewModel != null) {
                        viewModelIsViewMoreButtonVisible = viewModel.isViewMoreButtonVisible();
                    }
                    updateLiveDataRegistration(5, viewModelIsViewMoreButtonVisible);


                    // read viewModel.isViewMoreButtonVisible.getValue()
                    boolean viewModelIsViewMoreButtonVisibleBoolean = ViewDataBinding.safeUnbox(viewModelIsViewMoreButtonVisible != null ? viewModelIsViewMoreButtonVisible.getValue() : null);
                if((dirtyFlags & 0xe0L) != 0) {
                    if(viewModelIsViewMoreButtonVisibleBoolean) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                    // read viewModel.isViewMoreButtonVisible.getValue() ? View.VISIBLE : View.INVISIBLE
                    viewModelIsViewMoreButtonVisibleBooleanVISIBLEBooleanINVISIBLE = ((viewModelIsViewMoreButtonVisibleBoolean) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
        }
        // batch finished

        // error view hidden: the loading state decides
        if ((dirtyFlags & 0x100L) != 0) {

                // This pass may have been started by 0x8 or 0x10 alone, in which case the 0xc1
                // block above did not run. Loading is therefore read and observed again here
                // before it joins the list decision.
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                updateLiveDataRegistration(0, viewModelLoading);

                viewModelLoadingBoolean = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : viewModelLoadingGetValue);
            if((dirtyFlags & 0xc1L) != 0) {
                if(viewModelLoadingBoolean) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
        }

        // A shown error view short-circuits loading. Example: error false and loading true give
        // true, which marks 0x20000.
        if ((dirtyFlags & 0xd9L) != 0) {

                // read errorViewModel.visibility.getValue() ? true : viewModel.loading.getValue()
                viewModelErrorVisibleOrLoading = viewModelErrorViewModelVisibilityBoolean ? true : viewModelLoadingBoolean;
            if((dirtyFlags & 0xd9L) != 0) {
                if(viewModelErrorVisibleOrLoading) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
        }

        // neither error nor loading: the empty state decides
        if ((dirtyFlags & 0x10000L) != 0) {

                // Reached only when neither error nor loading holds (0x10000), so empty state
                // alone decides. It is read again because the 0xc8 block may not have run, for
                // example when only 0x1 changed.
                if (viewModel != null) {
                    // read viewModel.emptyState
                    viewModelEmptyState = viewModel.getEmptyState();
                }
                updateLiveDataRegistration(3, viewModelEmptyState);

                if (viewModelEmptyState != null) {
                    // read viewModel.emptyState.getValue()
                    viewModelEmptyStateGetValue = viewModelEmptyState.getValue();
                }
                viewModelEmptyStateBoolean = ViewDataBinding.safeUnbox(viewModelEmptyStateGetValue);
            if((dirtyFlags & 0x2000L) != 0) {
                if(viewModelEmptyStateBoolean) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0xc8L) != 0) {
                if(viewModelEmptyStateBoolean) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
        }

        // Outside the 0xd9 mask the flag is forced to false, but in that case the list visibility
        // is not written at all.
        if ((dirtyFlags & 0xd9L) != 0) {

                // Example: error, loading and empty all false give false and 0x1000, leaving the
                // list VISIBLE; empty true alone gives true and 0x2000.
                if (!viewModelErrorVisibleOrLoading) {
                    viewModelErrorVisibleOrLoadingOrEmptyState = viewModelEmptyStateBoolean;
                }
            if((dirtyFlags & 0xd9L) != 0) {
                if(viewModelErrorVisibleOrLoadingOrEmptyState) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        else {
            viewModelErrorVisibleOrLoadingOrEmptyState = false;
        }

        // 0x2000 means the list must be hidden, and empty state chooses how: GONE when empty, and
        // INVISIBLE, which keeps its space, while error or loading holds with data present.
        if ((dirtyFlags & 0x2000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.emptyState
                    viewModelEmptyState = viewModel.getEmptyState();
                }
                updateLiveDataRegistration(3, viewModelEmptyState);

                boolean viewModelEmptyStateBoolean2 = ViewDataBinding.safeUnbox(viewModelEmptyState != null ? viewModelEmptyState.getValue() : viewModelEmptyStateGetValue);
            if((dirtyFlags & 0x2000L) != 0) {
                if(viewModelEmptyStateBoolean2) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0xc8L) != 0) {
                if(viewModelEmptyStateBoolean2) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
                // read viewModel.emptyState.getValue() ? View.GONE : View.INVISIBLE
                viewModelEmptyStateBooleanGONEBooleanINVISIBLE = ((viewModelEmptyStateBoolean2) ? (android.view.View.GONE) : (android.view.View.INVISIBLE));
        }

        // Example: loading true and empty false give INVISIBLE; error true and empty true give
        // GONE; all false keep 0, which is VISIBLE.
        if ((dirtyFlags & 0xd9L) != 0 && viewModelErrorVisibleOrLoadingOrEmptyState) {
            rvListsVisibility = viewModelEmptyStateBooleanGONEBooleanINVISIBLE;
        }

        // The click listener is set only on a full rebind, since mCallback4 is fixed at
        // construction.
        if ((dirtyFlags & 0x80L) != 0) {

            this.btViewMore.setOnClickListener(mCallback4);
        }

        if ((dirtyFlags & 0xe0L) != 0) {

            this.btViewMore.setVisibility(viewModelIsViewMoreButtonVisibleBooleanVISIBLEBooleanINVISIBLE);
        }
        // Both bits of 0xc0 are inside 0xd9, so viewModelErrorViewModel has been read whenever
        // this runs; a null view model passes null to the included binding.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.layoutErrorState.setViewModel(viewModelErrorViewModel);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.loadingIndicator.setVisibility(viewModelLoadingBooleanVISIBLEBooleanINVISIBLE);
        }
        if ((dirtyFlags & 0xd9L) != 0) {

            this.rvLists.setVisibility(rvListsVisibility);
        }
        // The empty-state text is taken out of the layout (GONE) when there is no empty state,
        // unlike the button and the indicator, which become INVISIBLE.
        if ((dirtyFlags & 0xc8L) != 0) {

            this.tvEmptyState.setVisibility(viewModelEmptyStateBooleanVISIBLEBooleanGONE);
        }
        // The text has its own bit, so a change in the message alone leaves the visibility
        // untouched.
        if ((dirtyFlags & 0xc4L) != 0) {

            this.tvEmptyState.setText(viewModelEmptyStateMessageGetValue);
        }
        // Runs the included error binding's pending work in the same pass, after its view model
        // was set above.
        executeBindingsOn(layoutErrorState);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.obdalio.uicomponent.views.listcarousel.ListCarouselViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not checked, because the only callback created here is id 1 for the
        // view-more button. With no view model the click is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onViewMoreSelected();
        }
    }
    // dirty flag
    // 0x1 viewModel.loading, 0x2 layoutErrorState, 0x4 viewModel.emptyStateMessage, 0x8 viewModel.emptyState,
    // 0x10 viewModel.errorViewModel.visibility, 0x20 viewModel.isViewMoreButtonVisible, 0x40 viewModel, 0x80 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
