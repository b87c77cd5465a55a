/*
 * Drives the recipe overview screen from its RecipeOverviewViewModel: it watches the model's
 * loading LiveData, shouldShowTabs StateFlow and objects LiveData, and pushes their values into
 * the included loading layout, the tab row and the content page view. Setters and observer
 * callbacks only raise bits in mDirtyFlags and request a rebind; executeBindings later snapshots
 * the bits and updates just the views whose inputs changed. Cookbook tab clicks come back through
 * _internalCallbackOnClick, which calls switchTab on the current model.
 */
package com.obdalio.feature.recipe.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdalio.feature.recipe.BR;
import com.obdalio.feature.recipe.R;

public class FragmentRecipeOverviewBindingImpl extends FragmentRecipeOverviewBinding implements com.obdalio.feature.recipe.generated.callback.OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six binding slots: 0 root RelativeLayout, 1 tabs, 2 cookbookTab, 3 content page view, 4
        // the included loading_layout binding and 5 the nested scroll view found by id; the
        // include is declared on root slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"loading_layout"},
            new int[] {4},
            new int[] {com.obdalio.uicomponent.R.layout.loading_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nested_scroll_view, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.obdalio.uicomponent.databinding.LoadingLayoutBinding mboundView01;
    @NonNull
    private final com.obdalio.contentpage.views.ContentPageView mboundView3;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentRecipeOverviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentRecipeOverviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, matching the registration slots 0, 1 and 2 used for loading,
        // shouldShowTabs and objects in executeBindings and switched on in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            );
        // The tags on these views only served to locate them during mapping, so they are cleared
        // here, and setRootTag then marks the root with this binding.
        this.cookbookTab.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.obdalio.contentpage.views.ContentPageView) bindings[3];
        this.mboundView3.setTag(null);
        this.tabs.setTag(null);
        this.mboundView01 = (com.obdalio.uicomponent.databinding.LoadingLayoutBinding) bindings[4];
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        // listeners
        mCallback1 = new com.obdalio.feature.recipe.generated.callback.OnClickListener(this, 1);
        // Sets the all-bindings flag so the first executeBindings pass fills every view and
        // attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not OR-ed: flag 4 alone is enough because every branch mask in
                // executeBindings (0x1d, 0x1a, 0x1c, 0x10) contains 0x10.
                mDirtyFlags = 0x10L;
        }
        // The included layout is invalidated too, since hasPendingBindings and executeBindings
        // also consult it.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is known; any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.feature.recipe.overview.RecipeOverviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obdalio.feature.recipe.overview.RecipeOverviewViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 3 (0x8) is part of masks 0x1d, 0x1a and 0x1c, so a new model makes
            // executeBindings re-read and re-register all three of its observables.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included loading binding uses the same lifecycle owner for anything it
        // observes.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration or
        // updateStateFlowRegistration; an unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelShouldShowTabs((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelObjects((androidx.lifecycle.MutableLiveData<java.util.List<com.obdalio.service.contentpage.api.dto.ContentPageObject>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // A change from a watched LiveData or StateFlow arrives as BR._all; only then is flag 0
        // raised and true returned, which leads to a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShouldShowTabs(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelShouldShowTabs, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObjects(androidx.lifecycle.MutableLiveData<java.util.List<com.obdalio.service.contentpage.api.dto.ContentPageObject>> ViewModelObjects, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits under the lock means a change arriving during this pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obdalio.feature.recipe.overview.RecipeOverviewViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.util.List<com.obdalio.service.contentpage.api.dto.ContentPageObject>> viewModelObjects = null;
        java.util.List<com.obdalio.service.contentpage.api.dto.ContentPageObject> viewModelObjectsGetValue = null;
        boolean viewModelIsLoading = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        java.lang.Boolean viewModelLoadingGetValue = null;
        java.util.List<com.obdalio.service.contentpage.api.dto.ContentPageObject> viewModelObjectsGetValueObjectSizeInt0 = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelShouldShowTabs = null;
        java.lang.Boolean viewModelShouldShowTabsGetValue = null;
        boolean viewModelShouldShowTabsGetValueBoolean = false;
        boolean viewModelLoadingGetValueBoolean = false;
        int objectsSize = 0;
        boolean ViewModelIsLoadingObjectsSizeInt0 = false;

        // 0x1f covers flags 0 to 4; flags 5 and 6 are set only locally below.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x1d includes the objects flag as well as loading, model and all, because the
            // loading indicator depends on both values.
            if ((dirtyFlags & 0x1dL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    // Points slot 0 at the current LiveData, dropping the old observation when the
                    // model or its LiveData changed; a null value just unregisters.
                    updateLiveDataRegistration(0, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read viewModel.loading.getValue()
                        viewModelLoadingGetValue = viewModelLoading.getValue();
                    }


                    // read viewModel.loading.getValue().booleanValue()
                    viewModelLoadingGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
                if((dirtyFlags & 0x1dL) != 0) {
                    // safeUnbox has turned a null value into false; flag 6 or 5 then records the
                    // branch, so the size of objects is read only while loading is true.
                    if(viewModelLoadingGetValueBoolean) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shouldShowTabs
                        viewModelShouldShowTabs = viewModel.getShouldShowTabs();
                    }
                    // Slot 1 observes the StateFlow; as with loading, a missing model or null
                    // value ends up false after safeUnbox.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelShouldShowTabs);


                    if (viewModelShouldShowTabs != null) {
                        // read viewModel.shouldShowTabs.getValue()
                        viewModelShouldShowTabsGetValue = viewModelShouldShowTabs.getValue();
                    }


                    // read viewModel.shouldShowTabs.getValue().booleanValue()
                    viewModelShouldShowTabsGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShouldShowTabsGetValue);
            }
            // 0x1c: objects, model or all changed; the list is handed to the content page view
            // even when null.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.objects
                        viewModelObjects = viewModel.getObjects();
                    }
                    updateLiveDataRegistration(2, viewModelObjects);


                    if (viewModelObjects != null) {
                        // read viewModel.objects.getValue()
                        viewModelObjectsGetValue = viewModelObjects.getValue();
                    }
            }
        }
        // Reached only when loading is true. A null list leaves objectsSize at 0, so it counts as
        // empty: loading true with a null or empty list gives true, with three objects gives
        // false, and loading false leaves the result false.
        if ((dirtyFlags & 0x40L) != 0) {

                if (viewModel != null) {
                    // read viewModel.objects
                    viewModelObjects = viewModel.getObjects();
                }
                updateLiveDataRegistration(2, viewModelObjects);


                if (viewModelObjects != null) {
                    // read viewModel.objects.getValue()
                    viewModelObjectsGetValueObjectSizeInt0 = viewModelObjects.getValue();
                }


            if (viewModelObjectsGetValueObjectSizeInt0 != null) {
                // read viewModel.objects.getValue().size()
                objectsSize = viewModelObjectsGetValueObjectSizeInt0.size();
            }


                // read viewModel.objects.getValue().size() == 0
                ViewModelIsLoadingObjectsSizeInt0 = (objectsSize) == (0);
        }

        // Uses the same 0x1d mask as the loading branch, so the indicator is refreshed whenever
        // loading, objects, model or all bindings change.
        if ((dirtyFlags & 0x1d) != 0) {
                // loading is only shown while there are no objects yet
                viewModelIsLoading = viewModelLoadingGetValueBoolean && ViewModelIsLoadingObjectsSizeInt0;
                this.mboundView01.setIsLoading(viewModelIsLoading);
        }
        // 0x10 is raised only by invalidateAll, so the listener is attached on the first pass and
        // not reapplied when the model changes.
        if ((dirtyFlags & 0x10) != 0) {
                this.cookbookTab.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x1c) != 0) {
                this.mboundView3.setObjects(viewModelObjectsGetValue);
        }
        if ((dirtyFlags & 0x1a) != 0) {
                // Visibility follows shouldShowTabs, with a missing model or null value read as
                // false.
                com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.tabs, viewModelShouldShowTabsGetValueBoolean);
        }
        // Runs the included binding's pending work now, after setIsLoading has marked it.
        executeBindingsOn(mboundView01);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.obdalio.feature.recipe.overview.RecipeOverviewViewModel viewModel = mViewModel;



        // With no model set the click is dropped; sourceId is not consulted because callback 1 is
        // the only one.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.switchTab();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel.shouldShowTabs
        flag 2 (0x4L): viewModel.objects
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): all bindings
        flag 5 (0x20L): viewModel.loading is false
        flag 6 (0x40L): viewModel.loading is true
    flag mapping end*/
}
