/*
 * Connects the product-selection screen's layout to a SelectProductsViewModel. It holds the views
 * found by mapBindings and observes the view model's loading and addEnabled LiveData. It pushes
 * the title, error view model, loading state and button enablement into the views. Every change
 * path (setViewModel, a LiveData update, an included binding changing, invalidateAll) sets a bit
 * in mDirtyFlags under the instance lock and asks for a rebind. executeBindings later takes and
 * clears those bits and runs only the branches whose masks they hit. Four included bindings are
 * rebound after this one and share its lifecycle owner.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obdalio.legacy.ui.BR;

/**
 * Implements Listener so that the click callback built in the constructor can hand clicks back to
 * _internalCallbackOnClick.
 */
public class ProductsSelectFragmentBindingImpl extends ProductsSelectFragmentBinding implements com.obdalio.legacy.ui.generated.callback.OnClickListener.Listener {

    /**
     * Describes the layouts included under view slot 2: two view_divider copies, then the loading
     * and the error layout, stored at binding slots 4 to 7 in that order.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 11 is the total slot count, the same number passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(2, 
            new String[] {"view_divider", "view_divider", "loading_layout", "error_layout"},
            new int[] {4, 5, 6, 7},
            new int[] {com.obdalio.uicomponent.R.layout.view_divider, com.obdalio.uicomponent.R.layout.view_divider, com.obdalio.uicomponent.R.layout.loading_layout, com.obdalio.uicomponent.R.layout.error_layout});
        // Maps the ids of views that take no binding expression but are exposed as fields to slots
        // 8, 9 and 10, so mapBindings places them in the array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.obdalio.legacy.ui.R.id.appbar, 8);
        sViewsWithIds.put(com.obdalio.legacy.ui.R.id.tv_heading, 9);
        sViewsWithIds.put(com.obdalio.legacy.ui.R.id.rv_products_list, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ProductsSelectFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an 11-slot array laid out as sIncludes and sViewsWithIds describe;
        // the private constructor picks views out of it by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ProductsSelectFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the count of local field ids, 0 to 5, matching the cases in onFieldChange. Each
        // cast fixes which slot holds which view, so a view of another type at a slot throws
        // ClassCastException here.
        super(bindingComponent, root, 6
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.obdalio.uicomponent.databinding.ErrorLayoutBinding) bindings[7]
            , (com.obdalio.uicomponent.databinding.LoadingLayoutBinding) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (com.obdalio.uicomponent.databinding.ViewDividerBinding) bindings[4]
            , (com.obdalio.uicomponent.databinding.ViewDividerBinding) bindings[5]
            );
        // Clears the tags that mapBindings used to find these views.
        this.addSelectedProducts.setTag(null);
        this.clRoot.setTag(null);
        // The included layouts are registered as children of this binding.
        setContainedBinding(this.layoutErrorState);
        setContainedBinding(this.layoutLoadingState);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.toolbar.setTag(null);
        setContainedBinding(this.vDivider1);
        setContainedBinding(this.vDivider2);
        // Tags the root with this binding so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback1 = new com.obdalio.legacy.ui.generated.callback.OnClickListener(this, 1);
        // Leaves 0x80 set, so the first executeBindings runs every branch, including the one-time
        // click listener hookup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x80 is part of every mask executeBindings tests, so
                // any bits set before add nothing.
                mDirtyFlags = 0x80L;
        }
        vDivider1.invalidateAll();
        vDivider2.invalidateAll();
        layoutLoadingState.invalidateAll();
        layoutErrorState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked first; pending work in any included binding also counts as
            // pending here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (vDivider1.hasPendingBindings()) {
            return true;
        }
        if (vDivider2.hasPendingBindings()) {
            return true;
        }
        if (layoutLoadingState.hasPendingBindings()) {
            return true;
        }
        if (layoutErrorState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view model id is accepted; any other id returns false and the value is dropped.
        if (BR.viewModel == variableId) {
            setViewModel((com.eldevex.jumboclient.modules.ui.fragment.products.selectproducts.SelectProductsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.eldevex.jumboclient.modules.ui.fragment.products.selectproducts.SelectProductsViewModel ViewModel) {
        // The field is written before the flag, so the rebind requested below reads the new view
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is in the 0xc1, 0xc0 and 0xc4 masks, so a new view model refreshes loading,
            // title, error view model and addEnabled in one pass.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each included binding gets the same owner; the LiveData observed in executeBindings
        // delivers updates only while an owner is set.
        super.setLifecycleOwner(lifecycleOwner);
        vDivider1.setLifecycleOwner(lifecycleOwner);
        vDivider2.setLifecycleOwner(lifecycleOwner);
        layoutLoadingState.setLifecycleOwner(lifecycleOwner);
        layoutErrorState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each id selects a handler that sets one dirty bit. Ids 0 and 2 are the ones passed to
        // updateLiveDataRegistration for loading and addEnabled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeLayoutErrorState((com.obdalio.uicomponent.databinding.ErrorLayoutBinding) object, fieldId);
            case 2 :
                return onChangeViewModelAddEnabled((com.obdalio.base.extensions.NonNullLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVDivider2((com.obdalio.uicomponent.databinding.ViewDividerBinding) object, fieldId);
            case 4 :
                return onChangeVDivider1((com.obdalio.uicomponent.databinding.ViewDividerBinding) object, fieldId);
            case 5 :
                return onChangeLayoutLoadingState((com.obdalio.uicomponent.databinding.LoadingLayoutBinding) object, fieldId);
        }
        // An unknown id reports no change.
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // Only the BR._all field id marks the flag; returning true tells the caller that a rebind
        // is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bits 0x2, 0x8, 0x10 and 0x20 set by the included-binding handlers match no mask in
     * executeBindings. They only make the flags non-zero, so a pass runs and the children are
     * rebound at its end.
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
    /**
     * 0x4 feeds the 0xc4 branch, which re-reads addEnabled.
     */
    private boolean onChangeViewModelAddEnabled(com.obdalio.base.extensions.NonNullLiveData<java.lang.Boolean> ViewModelAddEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVDivider2(com.obdalio.uicomponent.databinding.ViewDividerBinding VDivider2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVDivider1(com.obdalio.uicomponent.databinding.ViewDividerBinding VDivider1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutLoadingState(com.obdalio.uicomponent.databinding.LoadingLayoutBinding LayoutLoadingState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A change that arrives while views
            // are being updated therefore sets new bits and causes another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as false or null, which is what the views receive when the view model or a
        // LiveData is absent.
        boolean viewModelLoadingGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        boolean viewModelAddEnabledGetValue = false;
        com.eldevex.jumboclient.modules.ui.fragment.products.selectproducts.SelectProductsViewModel viewModel = mViewModel;
        com.obdalio.base.error.ErrorLayoutViewModel viewModelErrorViewModel = null;
        java.lang.Boolean viewModelAddEnabledMViewModelAddEnabledGetValue = null;
        com.obdalio.base.extensions.NonNullLiveData<java.lang.Boolean> viewModelAddEnabled = null;
        java.lang.String viewModelTitle = null;

        // 0xc1 combines 0x80, 0x40 and 0x1. Example: loading emits and its handler sets 0x1. 0x1 &
        // 0xc1 is non-zero while 0x1 & 0xc0 and 0x1 & 0xc4 are zero, so only the loading state is
        // re-read and set.
        if ((dirtyFlags & 0xc1L) != 0) {



                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                // Runs even with a null view model, so a previously observed loading LiveData is
                // dropped and the current one, if any, is observed under id 0.
                updateLiveDataRegistration(0, viewModelLoading);


                // safeUnbox turns a null value into false.
                if (viewModelLoading != null) {
                    // read viewModel.loading.getValue()
                    viewModelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoading.getValue());
                }
        }
        // Title and error view model are plain reads with no observer. They change on screen only
        // when the view model is replaced or everything is invalidated.
        if ((dirtyFlags & 0xc0L) != 0) {



                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.errorViewModel
                    viewModelErrorViewModel = viewModel.getErrorViewModel();
                }
        }
        // Adds addEnabled's own bit 0x4 to the two shared bits.
        if ((dirtyFlags & 0xc4L) != 0) {



                if (viewModel != null) {
                    // read viewModel.addEnabled
                    viewModelAddEnabled = viewModel.getAddEnabled();
                }
                // Same registration pattern as for loading, under id 2.
                updateLiveDataRegistration(2, viewModelAddEnabled);


                if (viewModelAddEnabled != null) {
                    // read viewModel.addEnabled.getValue()
                    viewModelAddEnabledMViewModelAddEnabledGetValue = viewModelAddEnabled.getValue();
                }
                // Unboxed outside the null check, so a missing LiveData and a null value both
                // leave the button disabled.
                viewModelAddEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAddEnabledMViewModelAddEnabledGetValue);
        }
        // Uses the same mask as the read above, so the button state is written exactly when it was
        // re-read.
        if ((dirtyFlags & 0xc4L) != 0) {

            this.addSelectedProducts.setEnabled(viewModelAddEnabledGetValue);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // Attached only on a full invalidation. The callback reads mViewModel at click time,
            // so replacing the view model needs no new listener.
            this.addSelectedProducts.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // The error layout applies this value when its own bindings run at the end of this
            // pass.
            this.layoutErrorState.setViewModel(viewModelErrorViewModel);
            this.toolbar.setTitle(viewModelTitle);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.layoutLoadingState.setIsLoading(viewModelLoadingGetValue);
        }
        // Children are bound last so that values handed to them above, such as isLoading and the
        // error view model, take effect in the same pass.
        executeBindingsOn(vDivider1);
        executeBindingsOn(vDivider2);
        executeBindingsOn(layoutLoadingState);
        executeBindingsOn(layoutErrorState);
    }
    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // viewModel
        com.eldevex.jumboclient.modules.ui.fragment.products.selectproducts.SelectProductsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model is read when the click happens, and a click while it is null does
        // nothing. sourceId is not checked because this binding builds a single callback.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onAddClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): layoutErrorState
        flag 2 (0x4L): viewModel.addEnabled
        flag 3 (0x8L): vDivider2
        flag 4 (0x10L): vDivider1
        flag 5 (0x20L): layoutLoadingState
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
