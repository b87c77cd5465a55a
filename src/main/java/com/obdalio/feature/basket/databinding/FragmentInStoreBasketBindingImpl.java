/*
 * Binds the in-store basket screen to an InStoreBasketViewModel. It shows a loading indicator and
 * the current store name, falling back to a text when the name is missing. It shows the
 * selected-store panel only for the store-route sort order. It wires the menu button and the
 * included search-button layout to view-model actions. Setters and LiveData callbacks only set
 * bits in mDirtyFlags and request a rebind; executeBindings later takes and clears those bits
 * under the lock and updates only the views whose inputs changed. The included search binding is
 * invalidated, checked for pending work, given the lifecycle owner and executed along with this
 * one.
 */
package com.obdalio.feature.basket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obdalio.feature.basket.BR;
import com.obdalio.feature.basket.R;

/**
 * Implementing the listener interface lets mCallback19 route menu clicks back into
 * _internalCallbackOnClick on this object.
 */
public class FragmentInStoreBasketBindingImpl extends FragmentInStoreBasketBinding implements com.obdalio.feature.basket.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots cover the root, the bound views, the included layout and the id-only
        // views; the include entry says slot 6 is filled by the search-button layout found inside
        // the view at slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(2, 
            new String[] {"view_button_search_barcode"},
            new int[] {6},
            new int[] {com.obdalio.uicomponent.R.layout.view_button_search_barcode});
        // Views that carry no binding expressions are found by id and stored at slots 7 to 14.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.guideline_bottom_margin, 9);
        sViewsWithIds.put(R.id.guideline_left_margin, 10);
        sViewsWithIds.put(R.id.guideline_right_margin, 11);
        sViewsWithIds.put(R.id.iv_store_icon, 12);
        sViewsWithIds.put(R.id.tv_store_title, 13);
        sViewsWithIds.put(R.id.rv_in_store_basket, 14);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // variables
    private Function0Impl mViewModelStartSearchKotlinJvmFunctionsFunction0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback19;

    /**
     * Maps the inflated view tree into the 15-slot array once, then hands the array to the private
     * constructor.
     */
    public FragmentInStoreBasketBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentInStoreBasketBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields: loading, store name, the included binding
        // and sorting type, matching the ids handled in onFieldChange.
        super(bindingComponent, root, 4
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (com.obdalio.uicomponent.databinding.ViewButtonSearchBarcodeBinding) bindings[6]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the tags that were used to locate these bound views while mapping the tree.
        this.btnMenu.setTag(null);
        this.clSelectedStore.setTag(null);
        this.constraintLayout.setTag(null);
        // Registers the included binding as a child so its changes are reported to this binding.
        setContainedBinding(this.inclSearchButtons);
        this.loadingIndicator.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSelectedStore.setTag(null);
        setRootTag(root);
        // listeners
        mCallback19 = new com.obdalio.feature.basket.generated.callback.OnClickListener(this, 1);
        // Invalidate all EagerBinding observables.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit; every mask in executeBindings includes it, so the
                // next pass sets every view, including the one-time setup of the menu click and
                // the search title.
                mDirtyFlags = 0x20L;
        }
        // The included binding keeps its own flags, so it has to be invalidated separately.
        inclSearchButtons.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as well, so anyone waiting on this binding
        // also waits for it.
        if (inclSearchButtons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is known here; any other id returns false so the caller can tell the
        // variable was not applied.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.feature.basket.instorebasket.InStoreBasketViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obdalio.feature.basket.instorebasket.InStoreBasketViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 marks a new view model; every LiveData mask includes it, so each LiveData is
            // looked up again and observation moves to the new instance's LiveData.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the included layout observe its own LiveData with the same
        // lifecycle.
        inclSearchButtons.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot passed to updateLiveDataRegistration in executeBindings
        // (0 loading, 1 store name, 3 sorting type); 2 is the included binding.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelCurrentStoreName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeInclSearchButtons((com.obdalio.uicomponent.databinding.ViewButtonSearchBarcodeBinding) object, fieldId);
            case 3 :
                return onChangeViewModelSortingType((androidx.lifecycle.LiveData<com.obdalio.services.basket.SortingType>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // Only a whole-object change sets the bit; a report for any other property id is ignored
        // and returns false, and the three handlers below follow the same rule.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelCurrentStoreName(androidx.lifecycle.LiveData<java.lang.String> ViewModelCurrentStoreName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeInclSearchButtons(com.obdalio.uicomponent.databinding.ViewButtonSearchBarcodeBinding InclSearchButtons, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelSortingType(androidx.lifecycle.LiveData<com.obdalio.services.basket.SortingType> ViewModelSortingType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that arrives while views
            // are being updated sets new bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCurrentStoreNameGetValue = null;
        com.obdalio.feature.basket.instorebasket.InStoreBasketViewModel viewModel = mViewModel;
        boolean viewModelLoadingGetValue = false;
        Function0Impl viewModelStartSearchKotlinJvmFunctionsFunction0 = null;
        boolean javaLangStringVieModelCurrentStoreName = false;
        boolean isViewModelSortingTypeEqualsStoreRouteViewVisibleClSelectedStore1 = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        java.lang.String viewModelCurrentStoreNameGetValueViewModelCurrentStoreNameGetValueTvSelectedStoreAndroidStringGroceryListNoStoreSelected = null;
        androidx.lifecycle.LiveData<com.obdalio.services.basket.SortingType> viewModelSortingType = null;
        com.obdalio.services.basket.SortingType viewModelSortingTypeGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelCurrentStoreName = null;

        // 0x3b is every bit except the included layout's 0x4, so a change inside the included
        // binding alone skips all view-model reads and only reaches executeBindingsOn. For
        // example, when the loading LiveData fires the flags become 0x1, and only the loading
        // branch runs.
        if ((dirtyFlags & 0x3bL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                // Registration is updated even when the view model or LiveData is null, which
                // drops observation of a LiveData bound on an earlier pass.
                updateLiveDataRegistration(0, viewModelLoading);

                // safeUnbox turns a missing view model, missing LiveData or null value into false,
                // so the indicator is hidden.
                viewModelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox((viewModelLoading != null) ? viewModelLoading.getValue() : null);
            }
            // Example: when there is no current store name, because the view model, the LiveData
            // or its value is null, the text view gets the grocery_list_no_store_selected resource
            // string instead.
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    // read viewModel.currentStoreName
                    viewModelCurrentStoreName = viewModel.getCurrentStoreName();
                }
                updateLiveDataRegistration(1, viewModelCurrentStoreName);


                if (viewModelCurrentStoreName != null) {
                    // read viewModelCurrentStoreName.getValue()
                    viewModelCurrentStoreNameGetValue = viewModelCurrentStoreName.getValue();
                }


                // read viewModelCurrentStoreName.getValue() != null
                javaLangStringVieModelCurrentStoreName = (viewModelCurrentStoreNameGetValue) != (null);
                if((dirtyFlags & 0x32L) != 0) {
                    if(javaLangStringVieModelCurrentStoreName) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // read viewModelCurrentStoreName.getValue() != null ? viewModelCurrentStoreName.getValue() : @string/grocery_list_no_store_selected
                viewModelCurrentStoreNameGetValueViewModelCurrentStoreNameGetValueTvSelectedStoreAndroidStringGroceryListNoStoreSelected = ((javaLangStringVieModelCurrentStoreName) ? (viewModelCurrentStoreNameGetValue) : (this.tvSelectedStore.getResources().getString(com.obdalio.libraries.l10n.R.string.grocery_list_no_store_selected)));
            }
            // The Function0Impl is created once and reused, with only its view model swapped; with
            // no view model the result is null, so the search click handler is cleared.
            if ((dirtyFlags & 0x30L) != 0) {



                    // read viewModel.startSearch()
                    viewModelStartSearchKotlinJvmFunctionsFunction0 = (viewModel != null) ? ((mViewModelStartSearchKotlinJvmFunctionsFunction0 == null) ? (mViewModelStartSearchKotlinJvmFunctionsFunction0 = new Function0Impl()) : mViewModelStartSearchKotlinJvmFunctionsFunction0).setValue(viewModel) : null;
            }
            // The selected-store panel is visible only when the sorting type value equals
            // STORE_ROUTE; a null view model, LiveData or value gives false and hides it.
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    // read viewModel.sortingType
                    viewModelSortingType = viewModel.getSortingType();
                }
                updateLiveDataRegistration(3, viewModelSortingType);


                if (viewModelSortingType != null) {
                    // read viewModelSortingType.getValue()
                    viewModelSortingTypeGetValue = viewModelSortingType.getValue();
                }


                // read viewModelSortingType.getValue() == SortingType.STORE_ROUTE
                isViewModelSortingTypeEqualsStoreRouteViewVisibleClSelectedStore1 = (viewModelSortingTypeGetValue) == (com.obdalio.services.basket.SortingType.STORE_ROUTE);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {

            // These settings don't depend on the view model, so they run only on a full refresh:
            // the menu button gets the shared click callback, and the search layout hides its
            // barcode button and gets a fixed title.
            this.btnMenu.setOnClickListener(mCallback19);
            this.inclSearchButtons.setIsBarcodeVisible(false);
            this.inclSearchButtons.setTitle(getRoot().getResources().getString(com.obdalio.libraries.l10n.R.string.add_vague_term));
        }
        if ((dirtyFlags & 0x38L) != 0) {

            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.clSelectedStore, isViewModelSortingTypeEqualsStoreRouteViewVisibleClSelectedStore1);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The cast holds because Function0Impl implements Function0<Unit>; a null value simply
            // passes through.
            this.inclSearchButtons.setOnSearchClick((kotlin.jvm.functions.Function0<kotlin.Unit>) viewModelStartSearchKotlinJvmFunctionsFunction0);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.loadingIndicator, viewModelLoadingGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSelectedStore, viewModelCurrentStoreNameGetValueViewModelCurrentStoreNameGetValueTvSelectedStoreAndroidStringGroceryListNoStoreSelected);
        }
        // Runs the included binding last, so it applies the title, barcode visibility and click
        // handler set above within the same pass.
        executeBindingsOn(inclSearchButtons);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.obdalio.feature.basket.instorebasket.InStoreBasketViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // The source id is not checked because this binding creates only one click callback, and a
        // click with no view model does nothing.
        if (viewModelJavaLangObjectNull) {




            viewModel.navigateToMenu();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Adapts the view model's startSearch to a Kotlin Function0 so the included layout can take it
     * as its search click handler.
     */
    public static class Function0Impl implements kotlin.jvm.functions.Function0<kotlin.Unit> {
            private com.obdalio.feature.basket.instorebasket.InStoreBasketViewModel value;
            public Function0Impl setValue(com.obdalio.feature.basket.instorebasket.InStoreBasketViewModel value) {
                this.value = value;
                // Returns null for a null view model, so the caller installs no handler rather
                // than one holding null.
                return (this.value == null)?null:this;
            }
        /**
         * Calls startSearch on the stored view model and returns null for Unit; it relies on
         * setValue having stored a non-null view model.
         */
        @Override
        public kotlin.Unit invoke() { value.startSearch(); return null; }    }
}
