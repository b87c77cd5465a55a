/*
 * Fills the FragmentPupEditBinding fields from the inflated tree and keeps them in step with
 * PupEditViewModel's LiveData. setViewModel, invalidateAll, or a LiveData change reported through
 * onFieldChange sets bits in mDirtyFlags and asks for a rebind. executeBindings then takes and
 * clears those bits, re-reads and re-observes only the affected LiveData, and pushes the values
 * into views. The search box is two-way: its text watcher writes edits back into queryString
 * through searchEtandroidTextAttrChanged. Clicks on clearIv reach clearSearchText through
 * _internalCallbackOnClick. The included error layout follows this binding for invalidation,
 * lifecycle owner and execution.
 */
package com.obdalio.feature.checkout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obdalio.feature.checkout.BR;

/**
 * Implementing Listener lets the click callback object hand clicks back to
 * _internalCallbackOnClick on this instance.
 */
public class FragmentPupEditBindingImpl extends FragmentPupEditBinding implements com.obdalio.feature.checkout.generated.callback.OnClickListener.Listener {

    /**
     * Describes which slot of the bindings array each included layout fills; shared by all
     * instances.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots for views that carry an id but take no binding expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 17 is the total slot count and must match the count passed to mapBindings in the
        // constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        // The include sits inside the view at slot 1 (contentPuoEdit). Its error_layout binding
        // lands in slot 10, which becomes layoutErrorState.
        sIncludes.setIncludes(1
            , new String[] {"error_layout"}
            , new int[] {10}
            , new int[] {com.obdalio.uicomponent.R.layout.error_layout});
        // Slots 11 to 16 are found by id alone. Because they carry no expressions, the constructor
        // does not clear tags on them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.obdalio.feature.checkout.R.id.appbar, 11);
        sViewsWithIds.put(com.obdalio.feature.checkout.R.id.toolbar, 12);
        sViewsWithIds.put(com.obdalio.feature.checkout.R.id.guideline_left_margin, 13);
        sViewsWithIds.put(com.obdalio.feature.checkout.R.id.guideline_right_margin, 14);
        sViewsWithIds.put(com.obdalio.feature.checkout.R.id.tv_screen_title, 15);
        sViewsWithIds.put(com.obdalio.feature.checkout.R.id.tv_screen_title_2, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The progress bar has no public field; only executeBindings touches it, toggling it from
     * storesLoading.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    /**
     * mapBindings walks the view tree once and returns the 17-slot array that the private
     * constructor unpacks by index.
     */
    public FragmentPupEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * The 8 matches the observable local field ids 0 to 7 handled in onFieldChange. Each index
     * cast must agree with sIncludes and sViewsWithIds, or a ClassCastException follows.
     */
    private FragmentPupEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8
            , (com.google.android.material.appbar.AppBarLayout) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            , (com.obdalio.uicomponent.databinding.ErrorLayoutBinding) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            );
        // Clears the tags that mapBindings used to locate the bound views, so they no longer hold
        // that marker.
        this.clearIv.setTag(null);
        this.contentPuoEdit.setTag(null);
        this.lavNoStoreFound.setTag(null);
        // Links the included error binding to this one; onFieldChange reports its changes as local
        // field 0.
        setContainedBinding(this.layoutErrorState);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.ProgressBar) bindings[7];
        this.mboundView7.setTag(null);
        this.pupEditRecycler.setTag(null);
        this.searchEt.setTag(null);
        this.searchIv.setTag(null);
        this.textBackground.setTag(null);
        this.tvNotFound.setTag(null);
        // Tags the root view so later bind calls on the same view can find this instance.
        setRootTag(root);
        // listeners
        mCallback4 = new com.obdalio.feature.checkout.generated.callback.OnClickListener(this, 1);
        // Runs last so that the first executeBindings pass fills every view from the model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because every update mask in executeBindings includes
                // 0x200. For example, 0x302 & 0x200 is non-zero, so this single bit reruns every
                // block.
                mDirtyFlags = 0x200L;
        }
        // Keeps the nested error binding from showing stale values after a full refresh.
        layoutErrorState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if either this binding or the included one still has unapplied changes.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id other than BR.viewModel, so generic callers can tell
        // the variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.feature.checkout.timeslotselection.pupedit.PupEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obdalio.feature.checkout.timeslotselection.pupedit.PupEditViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 is part of every block mask, including the 0x300 block for the error view
            // model. A new model therefore re-reads and re-registers every LiveData.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Schedules executeBindings instead of running it at once, so several setters in a row
        // lead to one pass.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding needs the same owner, or its own LiveData would not be observed.
        this.layoutErrorState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration in executeBindings (1 to
        // 7), with 0 for the included binding. Each handler sets bit 1 << localFieldId; for
        // example, queryString is id 6 and sets 0x40. Returning true requests a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutErrorState((com.obdalio.uicomponent.databinding.ErrorLayoutBinding) object, fieldId);
            case 1 :
                return onChangeViewModelPreviousQuery((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelShouldSearchBarBeShown((com.obdalio.base.extensions.NonNullMutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelShouldContentBeVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelStoresLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelIsSearchResultNotFound((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelQueryString((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelShouldCancelSearchBeShown((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutErrorState(com.obdalio.uicomponent.databinding.ErrorLayoutBinding LayoutErrorState, int fieldId) {
        // Only a whole-object change (BR._all) marks this field dirty. Any other field id returns
        // false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPreviousQuery(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPreviousQuery, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShouldSearchBarBeShown(com.obdalio.base.extensions.NonNullMutableLiveData<java.lang.Boolean> ViewModelShouldSearchBarBeShown, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShouldContentBeVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShouldContentBeVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStoresLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelStoresLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSearchResultNotFound(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsSearchResultNotFound, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQueryString(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelQueryString, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShouldCancelSearchBeShown(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShouldCancelSearchBeShown, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a change arriving mid-pass sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShouldSearchBarBeShownGet = false;
        java.lang.String viewModelPreviousQueryValue = null;
        java.lang.String tvNotFoundText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPreviousQuery = null;
        com.obdalio.base.error.ErrorLayoutViewModel viewModelErrorViewModel = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShouldContentBeVisibleGet = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShouldCancelSearchBeShownGet = false;
        com.obdalio.base.extensions.NonNullMutableLiveData<java.lang.Boolean> viewModelShouldSearchBarBeShown = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShouldContentBeVisible = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelStoresLoadingGet = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelStoresLoading = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsSearchResultNotFoundGet = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsSearchResultNotFound = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelQueryString = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShouldCancelSearchBeShown = null;
        java.lang.String viewModelQueryStringGet = null;
        // Reading mViewModel once keeps the whole pass on one model even if setViewModel runs
        // concurrently.
        com.obdalio.feature.checkout.timeslotselection.pupedit.PupEditViewModel viewModel = mViewModel;

        // 0x3fe covers bits 1 to 9, which is every flag except the included binding's bit 0. A
        // change only inside the error layout skips all model reads.
        if ((dirtyFlags & 0x3feL) != 0) {


            // Each block mask is 0x300 plus one field bit. For example, 0x302 reruns when
            // previousQuery changed (0x2), the model was replaced (0x100), or everything was
            // invalidated (0x200).
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.previousQuery
                        viewModelPreviousQuery = viewModel.getPreviousQuery();
                    }
                    // Runs even when viewModel is null, so an observer left on the previous
                    // model's LiveData is dropped rather than kept.
                    updateLiveDataRegistration(1, viewModelPreviousQuery);


                    // If the LiveData is absent, the value stays null and is still passed as the
                    // format argument for pup_edit_not_found.
                    if (viewModelPreviousQuery != null) {
                        // read viewModel.previousQuery.getValue()
                        viewModelPreviousQueryValue = viewModelPreviousQuery.getValue();
                    }


                    // read @string/pup_edit_not_found formatted with viewModel.previousQuery.getValue()
                    tvNotFoundText = this.tvNotFound.getResources().getString(com.obdalio.feature.checkout.R.string.pup_edit_not_found, viewModelPreviousQueryValue);
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shouldSearchBarBeShown
                        viewModelShouldSearchBarBeShown = viewModel.getShouldSearchBarBeShown();
                    }
                    updateLiveDataRegistration(2, viewModelShouldSearchBarBeShown);


                    // safeUnbox turns a null Boolean into false, so a missing LiveData or an unset
                    // value yields false for the search bar views.
                    if (viewModelShouldSearchBarBeShown != null) {
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.shouldSearchBarBeShown.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelShouldSearchBarBeShownGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShouldSearchBarBeShown.getValue());
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shouldContentBeVisible
                        viewModelShouldContentBeVisible = viewModel.getShouldContentBeVisible();
                    }
                    updateLiveDataRegistration(3, viewModelShouldContentBeVisible);


                    if (viewModelShouldContentBeVisible != null) {
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.shouldContentBeVisible.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelShouldContentBeVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShouldContentBeVisible.getValue());
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getStoresLoading()
                        viewModelStoresLoading = viewModel.getStoresLoading();
                    }
                    updateLiveDataRegistration(4, viewModelStoresLoading);


                    if (viewModelStoresLoading != null) {
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getStoresLoading().getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelStoresLoadingGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStoresLoading.getValue());
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSearchResultNotFound()
                        viewModelIsSearchResultNotFound = viewModel.isSearchResultNotFound();
                    }
                    updateLiveDataRegistration(5, viewModelIsSearchResultNotFound);


                    if (viewModelIsSearchResultNotFound != null) {
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isSearchResultNotFound().getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsSearchResultNotFoundGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSearchResultNotFound.getValue());
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.queryString
                        viewModelQueryString = viewModel.getQueryString();
                    }
                    updateLiveDataRegistration(6, viewModelQueryString);


                    if (viewModelQueryString != null) {
                        // read viewModel.queryString.getValue()
                        viewModelQueryStringGet = viewModelQueryString.getValue();
                    }
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shouldCancelSearchBeShown
                        viewModelShouldCancelSearchBeShown = viewModel.getShouldCancelSearchBeShown();
                    }
                    updateLiveDataRegistration(7, viewModelShouldCancelSearchBeShown);


                    if (viewModelShouldCancelSearchBeShown != null) {
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.shouldCancelSearchBeShown.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelShouldCancelSearchBeShownGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShouldCancelSearchBeShown.getValue());
                    }
            }
            // Uses only the 0x300 bits because the error view model is read through a plain getter
            // and never observed. It refreshes only when the model is replaced or everything is
            // invalidated.
            if ((dirtyFlags & 0x300L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getErrorViewModel()
                        viewModelErrorViewModel = viewModel.getErrorViewModel();
                    }
            }
        }
        // The click listener and text watcher do not depend on model values, so they are installed
        // only on a full invalidation, such as the one the constructor triggers.
        if ((dirtyFlags & 0x200L) != 0) {

            this.clearIv.setOnClickListener(mCallback4);
            // The only non-null argument makes the watcher call searchEtandroidTextAttrChanged
            // after each text change, feeding edits back to queryString.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchEtandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            // One Boolean drives clearIv, so the icon follows shouldCancelSearchBeShown.
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.clearIv, androidxDatabindingViewDataBindingSafeUnboxViewModelShouldCancelSearchBeShownGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // The animation and the not-found text share the isSearchResultNotFound flag and
            // toggle together.
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.lavNoStoreFound, androidxDatabindingViewDataBindingSafeUnboxViewModelIsSearchResultNotFoundGet);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.tvNotFound, androidxDatabindingViewDataBindingSafeUnboxViewModelIsSearchResultNotFoundGet);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // Passing null when there is no model hands the included layout a null view model.
            this.layoutErrorState.setViewModel(viewModelErrorViewModel);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.mboundView7, androidxDatabindingViewDataBindingSafeUnboxViewModelStoresLoadingGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.pupEditRecycler, androidxDatabindingViewDataBindingSafeUnboxViewModelShouldContentBeVisibleGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            // TextViewBindingAdapter.setText leaves the EditText alone when its text already
            // matches. That breaks the cycle where the watcher's write to queryString comes back
            // here as the same string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchEt, viewModelQueryStringGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // The field, its icon and its background all follow the same shouldSearchBarBeShown
            // value.
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.searchEt, androidxDatabindingViewDataBindingSafeUnboxViewModelShouldSearchBarBeShownGet);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.searchIv, androidxDatabindingViewDataBindingSafeUnboxViewModelShouldSearchBarBeShownGet);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.textBackground, androidxDatabindingViewDataBindingSafeUnboxViewModelShouldSearchBarBeShownGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNotFound, tvNotFoundText);
        }
        // Runs after the error view model was set above, so the nested layout shows it within this
        // same pass.
        executeBindingsOn(layoutErrorState);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.obdalio.feature.checkout.timeslotselection.pupedit.PupEditViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // sourceId is not checked; mCallback4 is the only click callback created, using id 1. A
        // click before a model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.clearSearchText();
        }
    }
    /**
     * Invoked by the watcher on searchEt after each text change to copy the typed text into
     * queryString.
     */
    private androidx.databinding.InverseBindingListener searchEtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.queryString.getValue()
            //         is viewModel.queryString.setValue((java.lang.String) androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchEt))
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.queryString
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelQueryString = null;
            // viewModel.queryString != null
            boolean viewModelQueryStringJavaLangObjectNull = false;
            // viewModel
            com.obdalio.feature.checkout.timeslotselection.pupedit.PupEditViewModel viewModel = mViewModel;
            // androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchEt)
            java.lang.String androidxDatabindingAdaptersTextViewBindingAdapterGetTextStringSearchEt = null;

            // read androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchEt)
            androidxDatabindingAdaptersTextViewBindingAdapterGetTextStringSearchEt = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchEt);
            // The edit is stored only when both the model and its queryString exist; otherwise the
            // typed text reaches no model.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // read viewModel.queryString
                viewModelQueryString = viewModel.getQueryString();

                viewModelQueryStringJavaLangObjectNull = (viewModelQueryString) != (null);
                if (viewModelQueryStringJavaLangObjectNull) {

                    // setValue must run on the main thread. It raises local field 6, and the next
                    // pass calls setText with the same string, which changes nothing.
                    viewModelQueryString.setValue(((java.lang.String) androidxDatabindingAdaptersTextViewBindingAdapterGetTextStringSearchEt));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutErrorState
        flag 1 (0x2L): viewModel.previousQuery
        flag 2 (0x4L): viewModel.shouldSearchBarBeShown
        flag 3 (0x8L): viewModel.shouldContentBeVisible
        flag 4 (0x10L): viewModel.storesLoading
        flag 5 (0x20L): viewModel.isSearchResultNotFound
        flag 6 (0x40L): viewModel.queryString
        flag 7 (0x80L): viewModel.shouldCancelSearchBeShown
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): invalidate all
    flag mapping end*/
}
