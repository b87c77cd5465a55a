/*
 * Turns RemindMeViewModel state into view state for the remind-me screen. mapBindings fills a
 * 13-slot array from the inflated tree, and the constructor hands those slots to the base class
 * and marks everything dirty. Setters and LiveData observers set bits in mDirtyFlags, and
 * executeBindings later snapshots those bits to decide what to update. The loading flag goes to
 * the included loading layout. The error view model drives both the included error layout and the
 * visibility of the list, title and description.
 */
package com.obdalio.feature.checkout.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdalio.feature.checkout.BR;

public class FragmentRemindMeBindingImpl extends FragmentRemindMeBinding  {

    /**
     * Describes the two included layouts nested under binding slot 1, the content
     * ConstraintLayout. Their bindings land in slots 5 and 6.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 13 to match the binding array: slot 0 is the root, 1 to 4 are tagged views, 5 and
        // 6 are the includes, and 7 to 12 are views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"error_layout", "loading_layout"},
            new int[] {5, 6},
            new int[] {com.obdalio.uicomponent.R.layout.error_layout,
                com.obdalio.uicomponent.R.layout.loading_layout});
        // Maps resource ids to the array slots used in the constructor, for views that are only
        // looked up and never bound.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.obdalio.feature.checkout.R.id.appbar, 7);
        sViewsWithIds.put(com.obdalio.feature.checkout.R.id.toolbar, 8);
        sViewsWithIds.put(com.obdalio.feature.checkout.R.id.guideline_left_margin, 9);
        sViewsWithIds.put(com.obdalio.feature.checkout.R.id.guideline_right_margin, 10);
        sViewsWithIds.put(com.obdalio.feature.checkout.R.id.v_divider, 11);
        sViewsWithIds.put(com.obdalio.feature.checkout.R.id.bt_continue, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the view tree once and returns views and nested bindings, indexed as the
     * static tables describe.
     */
    public FragmentRemindMeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentRemindMeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable local fields, matching ids 0 to 3 handled in
        // onFieldChange. Each slot is cast to the type of its base-class field.
        super(bindingComponent, root, 4
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (com.obdalio.uicomponent.databinding.ErrorLayoutBinding) bindings[5]
            , (com.obdalio.uicomponent.databinding.LoadingLayoutBinding) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[11]
            );
        // Clears the binding tags that mapBindings matched on to locate these views.
        this.contentRemindMe.setTag(null);
        // Registers the included bindings as children of this one, so rebinds they request are
        // routed through this binding.
        setContainedBinding(this.layoutErrorState);
        setContainedBinding(this.layoutLoadingState);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvProductList.setTag(null);
        this.tvScreenDescription.setTag(null);
        this.tvScreenTitle.setTag(null);
        // Tags the root with this binding so a later bind on the same view can find it.
        setRootTag(root);
        // Forces the first pass to compute every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs. 0x20 is in every mask checked in executeBindings, so this one
        // bit recomputes everything.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // Included layouts keep their own dirty flags, so they must be invalidated separately.
        layoutErrorState.invalidateAll();
        layoutLoadingState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks its own flags first, then each included binding; pending work in any of them
        // makes the whole binding pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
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
        // Only BR.viewModel is recognised; any other id returns false.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.feature.checkout.remindme.RemindMeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obdalio.feature.checkout.remindme.RemindMeViewModel ViewModel) {
        // executeBindings reads mViewModel when it runs, so if the model is set several times
        // before a pass, the last one wins.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in masks 0x30, 0x31 and 0x34, so a new view model refreshes the error
            // layout, the loading layout and content visibility.
            mDirtyFlags |= 0x10L;
        }
        // Notifies listeners of the viewModel property, then schedules a rebind rather than
        // running one immediately.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on to both includes, since LiveData observation in each binding depends
        // on a lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        layoutErrorState.setLifecycleOwner(lifecycleOwner);
        layoutLoadingState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids match the registration slots: 0 and 2 are the loading and error-visibility LiveData,
        // while 1 and 3 are the included bindings. Unknown ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeLayoutErrorState((com.obdalio.uicomponent.databinding.ErrorLayoutBinding) object, fieldId);
            case 2 :
                return onChangeViewModelErrorViewModelVisibility((com.obdalio.base.extensions.NonNullLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeLayoutLoadingState((com.obdalio.uicomponent.databinding.LoadingLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // Only a whole-value change (BR._all) counts. Returning true tells the base class the
        // binding needs a rebind.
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
                    // 0x2 is in none of the masks used by executeBindings, so it only marks the
                    // binding pending. The include itself is rebound through executeBindingsOn.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorViewModelVisibility(com.obdalio.base.extensions.NonNullLiveData<java.lang.Boolean> ViewModelErrorViewModelVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x4 reruns only the content-visibility branch, mask 0x34.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutLoadingState(com.obdalio.uicomponent.databinding.LoadingLayoutBinding LayoutLoadingState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Like 0x2, 0x8 only marks the binding pending.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears under the lock, so a change arriving while views update sets fresh
        // bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        java.lang.Boolean viewModelLoadingJavaLangObjectNullBoolean = null;
        java.lang.Boolean viewModelErrorViewModelVisibilityJavaLangObjectNullBoolean = null;
        boolean viewModelErrorViewModelVisibility = false;
        com.obdalio.feature.checkout.remindme.RemindMeViewModel viewModel = mViewModel;
        com.obdalio.base.error.ErrorLayoutViewModel viewModelErrorViewModel = null;
        com.obdalio.base.extensions.NonNullLiveData<java.lang.Boolean> viewModelErrorViewModelVisibilityJavaLangObjectNull = null;
        boolean viewModelErrorViewModelVisibilityViewVISIBLEViewGONE = false;
        boolean viewModelLoadingInt1Boolean = false;

        // 0x35 combines loading (0x1), error visibility (0x4), view model (0x10) and
        // invalidate-all (0x20). With none of these set, no values need reading.
        if ((dirtyFlags & 0x35L) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                // Moves observer slot 0 to the current LiveData, or drops it when null, so later
                // value changes call onFieldChange with id 0.
                updateLiveDataRegistration(0, viewModelLoading);

                if (viewModelLoading != null) {
                    // read viewModel.loading.getValue()
                    viewModelLoadingJavaLangObjectNullBoolean = viewModelLoading.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue())
                viewModelLoadingInt1Boolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingJavaLangObjectNullBoolean);
            }
            // Example: a visibility value of true unboxes to true and is negated to false, which
            // is passed to the list, title and description. A null view model or null value
            // unboxes to false, so true is passed instead.
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    // read viewModel.errorViewModel
                    viewModelErrorViewModel = viewModel.getErrorViewModel();
                }

                if (viewModelErrorViewModel != null) {
                    // read viewModel.errorViewModel.visibility
                    viewModelErrorViewModelVisibilityJavaLangObjectNull = viewModelErrorViewModel.getVisibility();
                }

                // Slot 2 follows the visibility LiveData of whichever error view model is current.
                updateLiveDataRegistration(2, viewModelErrorViewModelVisibilityJavaLangObjectNull);

                if (viewModelErrorViewModelVisibilityJavaLangObjectNull != null) {
                    // read viewModel.errorViewModel.visibility.getValue()
                    viewModelErrorViewModelVisibilityJavaLangObjectNullBoolean = viewModelErrorViewModelVisibilityJavaLangObjectNull.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.errorViewModel.visibility.getValue())
                viewModelErrorViewModelVisibilityJavaLangObjectNullBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelErrorViewModelVisibilityJavaLangObjectNullBoolean);

                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.errorViewModel.visibility.getValue())
                viewModelErrorViewModelVisibility = !viewModelErrorViewModelVisibilityJavaLangObjectNullBoolean;
                // content is shown only while the error layout is hidden
                viewModelErrorViewModelVisibilityViewVISIBLEViewGONE = viewModelErrorViewModelVisibility;
            }
        }
        // The error layout gets a new view model only when the view model changes or everything is
        // invalidated. A visibility change alone (0x4) leaves it unchanged.
        if ((dirtyFlags & 0x30L) != 0) {
            this.layoutErrorState.setViewModel((com.obdalio.base.error.ErrorLayoutViewModel) viewModelErrorViewModel);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // A null loading value or a missing view model unboxes to false, so the loading layout
            // receives false.
            this.layoutLoadingState.setIsLoading(viewModelLoadingInt1Boolean);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // The same flag goes to all three views, so they are hidden or shown together.
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.rvProductList, viewModelErrorViewModelVisibilityViewVISIBLEViewGONE);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.tvScreenDescription, viewModelErrorViewModelVisibilityViewVISIBLEViewGONE);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.tvScreenTitle, viewModelErrorViewModelVisibilityViewVISIBLEViewGONE);
        }
        // Included bindings are executed on every pass, regardless of which bits were dirty here.
        executeBindingsOn(layoutErrorState);
        executeBindingsOn(layoutLoadingState);
    }
}
