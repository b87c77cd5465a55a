/*
 * Binds a toolbar layout (a titled toolbar, an included row of search and barcode buttons, tabs
 * and a lockable view pager) to a GroceriesMainViewModel. setViewModel, invalidateAll and the
 * change callbacks for the title LiveData or the included binding each OR a bit into mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the object lock
 * and pushes only the affected values to the views. The toolbar title follows the view model's
 * title LiveData, and the row's two click callbacks are cached wrapper objects that forward to the
 * view model.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.obdalio.groceries.GroceriesMainViewModel;
import com.obdalio.legacy.ui.BR;
import com.obdalio.legacy.ui.R;
import com.obdalio.uicomponent.databinding.ViewButtonSearchBarcodeBinding;
import com.obdalio.uicomponent.views.LockableViewPager;

public class ProductTabNavigationBindingImpl extends ProductTabNavigationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight views are tracked in slots 0 to 7; slot 1, the toolbar container, hosts the
        // included button layout, whose binding lands in slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"view_button_search_barcode"},
            new int[] {3},
            new int[] {com.obdalio.uicomponent.R.layout.view_button_search_barcode});
        // Views found by id go into slots 4 to 7; slots 0, 1 and 2 (root, toolbar container,
        // toolbar) are found by their tags, which is why the constructor clears those tags
        // afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_root, 4);
        sViewsWithIds.put(R.id.appbar, 5);
        sViewsWithIds.put(R.id.result_tabs, 6);
        sViewsWithIds.put(R.id.viewpager, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout boundRoot;
    // variables
    @Nullable
    private Function0Impl1 mStartBarcodeScannerFunction;
    @Nullable
    private Function0Impl mStartSearchFunction;

    public ProductTabNavigationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns an array of 8 slots, filled from the
        // include table and the id map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ProductTabNavigationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching ids 0 (title LiveData) and 1
        // (included binding) in onFieldChange.
        super(bindingComponent, root, 2
            , (AppBarLayout) bindings[5]
            , (CoordinatorLayout) bindings[4]
            , (AppBarLayout) bindings[1]
            , (ViewButtonSearchBarcodeBinding) bindings[3]
            , (TabLayout) bindings[6]
            , (Toolbar) bindings[2]
            , (LockableViewPager) bindings[7]
            );
        this.idToolbarContainer.setTag(null);
        // Registers the included binding as a child, so its changes reach onFieldChange under
        // local id 1.
        setContainedBinding(this.inclSearchButtons);
        this.boundRoot = (RelativeLayout) bindings[0];
        this.boundRoot.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // Makes the first pass bind everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-invalidate bit 8 is set; both masks in executeBindings contain it,
                // so the title and both click handlers are rebound.
                mDirtyFlags = 8L;
        }
        // The included row is invalidated too, because its bindings run from executeBindings
        // through executeBindingsOn.
        inclSearchButtons.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if either this binding or the included row still has dirty bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (inclSearchButtons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is known; any other id returns false, so the caller can tell
        // the value was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.groceries.GroceriesMainViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.obdalio.groceries.GroceriesMainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 4 marks a new view model, which re-reads the title and rebuilds the click
            // handlers; a null view model binds a null title and null handlers.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so that the included row's LiveData observers use the same lifecycle.
        inclSearchButtons.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeInclSearchButtons((com.obdalio.uicomponent.databinding.ViewButtonSearchBarcodeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        // Only a whole-object change (BR._all) marks the title dirty; any other field id returns
        // false and sets no bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInclSearchButtons(com.obdalio.uicomponent.databinding.ViewButtonSearchBarcodeBinding InclSearchButtons, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 2 matches neither mask in executeBindings, so it updates none of this
                    // binding's own views.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives during binding
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleValue = null;
        GroceriesMainViewModel viewModel = mViewModel;
        Function0Impl1 viewModelStartBarcodeScanner = null;
        Function0Impl viewModelStartSearch = null;

        // 0xd covers the title (1), the view model (4) and full invalidate (8). For example, a
        // title emission sets 0x1: 0x1 & 0xd is nonzero but 0x1 & 0xc is zero, so only the toolbar
        // text is updated.
        if ((dirtyFlags & 0xdL) != 0) {
            // read viewModel != null ? viewModel.title : null
            MutableLiveData<String> viewModelTitle = (viewModel != null) ? viewModel.getTitle() : null;
            // Moves the id 0 observer onto the current title LiveData so later emissions reach
            // onChangeViewModelTitle; with a null view model it observes nothing.
            updateLiveDataRegistration(0, viewModelTitle);
            // read viewModel.title.getValue()
            viewModelTitleValue = (viewModelTitle != null) ? viewModelTitle.getValue() : null;

            // Handlers are built only when the view model changed or everything was invalidated;
            // each wrapper is created once and reused, with setValue switching its target.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                // read viewModel::startSearch
                if (this.mStartSearchFunction == null) {
                    this.mStartSearchFunction = new Function0Impl();
                }
                viewModelStartSearch = this.mStartSearchFunction.setValue(viewModel);
                // read viewModel::startBarcodeScanner
                if (this.mStartBarcodeScannerFunction == null) {
                    this.mStartBarcodeScannerFunction = new Function0Impl1();
                }
                viewModelStartBarcodeScanner = this.mStartBarcodeScannerFunction.setValue(viewModel);
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // With a null view model both handlers stay null, which clears the row's click
            // callbacks.
            this.inclSearchButtons.setOnBarcodeClick(viewModelStartBarcodeScanner);
            this.inclSearchButtons.setOnSearchClick(viewModelStartSearch);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.toolbar.setTitle(viewModelTitleValue);
        }
        // Runs the included row's pending bindings after its click callbacks have been set.
        executeBindingsOn(inclSearchButtons);
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    // callback impls
    public static class Function0Impl implements kotlin.jvm.functions.Function0<kotlin.Unit>{
        private com.obdalio.groceries.GroceriesMainViewModel value;
        /**
         * Returns this wrapper for a non-null view model and null otherwise, so a cleared view
         * model binds no callback.
         */
        public Function0Impl setValue(com.obdalio.groceries.GroceriesMainViewModel value) {
            this.value = value;
            return ((value) == (null)) ? null : this;
        }
        @Override
        public kotlin.Unit invoke() {
            this.value.startSearch();
            return null;
        }
    }
    public static class Function0Impl1 implements kotlin.jvm.functions.Function0<kotlin.Unit>{
        private com.obdalio.groceries.GroceriesMainViewModel value;
        /**
         * Same pattern as Function0Impl, except that invoke forwards to startBarcodeScanner.
         */
        public Function0Impl1 setValue(com.obdalio.groceries.GroceriesMainViewModel value) {
            this.value = value;
            return ((value) == (null)) ? null : this;
        }
        @Override
        public kotlin.Unit invoke() {
            this.value.startBarcodeScanner();
            return null;
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): inclSearchButtons
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
