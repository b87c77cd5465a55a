/*
 * Binds the products header view model to the views. The constructor maps the view tree into six
 * slots, assigns the views, creates two click callbacks with source ids 1 and 2, and marks
 * everything dirty. setViewModel raises flag 0x1 and asks for a rebind. executeBindings then takes
 * and clears the flags under the lock, reads showProductsHeader, buttonEnabled and
 * list.totalProducts through viewModel.parent, and pushes visibility, enabled state and a plural
 * count text into the views. Clicks return through _internalCallbackOnClick, are routed by source
 * id, and reach the parent view model only when both viewModel and its parent are non-null.
 */
package com.obdalio.sociallist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obdalio.sociallist.BR;
import com.obdalio.sociallist.R;

public class FragmentListDetailHeaderProductsBindingImpl extends FragmentListDetailHeaderProductsBinding implements com.obdalio.sociallist.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Places the two guidelines in slots 4 and 5 by view id; mapBindings locates the other views
     * by tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guide_left, 4);
        sViewsWithIds.put(R.id.guide_right, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Slot 2; it opens search and receives searchCallback, and no public field exposes it.
     */
    @NonNull
    private final com.google.android.material.button.MaterialButton boundMaterialButton;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener searchCallback;
    @Nullable
    private final android.view.View.OnClickListener addAllCallback;

    public FragmentListDetailHeaderProductsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count, giving indices 0 to 5 that cover every cast in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentListDetailHeaderProductsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Clears the tag mapBindings used to find this view, so the tag is not left on the view.
        this.btAddAll.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.boundMaterialButton = (com.google.android.material.button.MaterialButton) bindings[2];
        this.boundMaterialButton.setTag(null);
        this.tvProducts.setTag(null);
        // Links the binding to root, so later bind or lookup calls on the same view find this
        // instance.
        setRootTag(root);
        // listeners
        searchCallback = new com.obdalio.sociallist.generated.callback.OnClickListener(this, 1);
        addAllCallback = new com.obdalio.sociallist.generated.callback.OnClickListener(this, 2);
        // Makes the first executeBindings run every branch, including the listener setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. 0x2 falls inside both the 0x3 value mask and the 0x2
                // listener mask, so one full pass redoes everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. The field starts as all ones, so this returns true
            // before the first bind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted, and returning false tells the caller the variable does
        // not belong to this layout. A value of the wrong type fails at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.sociallist.view.listdetail.ListDetailHeaderViewModel.ProductsHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obdalio.sociallist.view.listdetail.ListDetailHeaderViewModel.ProductsHeaderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The field is assigned before the flag is raised, so the pass scheduled below reads
            // the new view model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so changes inside the view model do not refresh the views; only
        // setViewModel or invalidateAll does.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a setViewModel that runs
            // after this point raises the flag again for a later pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obdalio.sociallist.view.listdetail.ListDetailHeaderViewModel.ProductsHeaderViewModel viewModel = mViewModel;
        com.obdalio.services.lists.data.SocialList viewModelParentList = null;
        int viewModelParentListTotalProducts = 0;
        java.lang.String stringValueOfViewModelParentListTotalProducts = null;
        boolean viewModelParentButtonEnabled = false;
        boolean viewModelParentShowProductsHeader = false;
        boolean viewModelParentListTotalProductsInt0 = false;
        com.obdalio.sociallist.view.listdetail.ListDetailHeaderViewModel viewModelParent = null;

        // 0x3 covers a view model change (0x1) and a full invalidation (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null viewModel or parent, the defaults below stay in place: both header
                // views are hidden, the button is disabled, and the count is 0.
                if (viewModel != null) {
                    // read viewModel.parent
                    viewModelParent = viewModel.getParent();
                }


                if (viewModelParent != null) {
                    // read viewModel.parent.showProductsHeader
                    viewModelParentShowProductsHeader = viewModelParent.getShowProductsHeader();
                    // read viewModel.parent.list
                    viewModelParentList = viewModelParent.getList();
                    // read viewModel.parent.buttonEnabled
                    viewModelParentButtonEnabled = viewModelParent.isButtonEnabled();
                }


                if (viewModelParentList != null) {
                    // read viewModel.parent.list.totalProducts
                    viewModelParentListTotalProducts = viewModelParentList.getTotalProducts();
                }
                // read viewModel.parent.list.totalProducts > 0
                viewModelParentListTotalProductsInt0 = viewModelParentListTotalProducts > 0;
                // read Plurals.getString(viewModel.parent.list.totalProducts, com.obdalio.sociallist.R.plurals.socialList_product_amount)
                stringValueOfViewModelParentListTotalProducts = tvProducts.getResources().getQuantityString(com.obdalio.sociallist.R.plurals.socialList_product_amount, viewModelParentListTotalProducts, viewModelParentListTotalProducts);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.btAddAll, viewModelParentShowProductsHeader);
            this.btAddAll.setEnabled(viewModelParentButtonEnabled);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.boundMaterialButton, viewModelParentListTotalProductsInt0);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.tvProducts, viewModelParentShowProductsHeader);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProducts, stringValueOfViewModelParentListTotalProducts);
        }
        // 0x2 is set only by invalidateAll and by the all-ones start value, so the listeners are
        // attached on full invalidations and not on every view model change.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btAddAll.setOnClickListener(addAllCallback);
            this.boundMaterialButton.setOnClickListener(searchCallback);
        }
    }
    /**
     * Reads mViewModel at click time, so the click reaches whichever view model is current.
     * Nothing happens when viewModel or its parent is null.
     */
    private void handleSearchClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.obdalio.sociallist.view.listdetail.ListDetailHeaderViewModel.ProductsHeaderViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.parent != null
        boolean viewModelParentJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelParentJavaLangObjectNull = (viewModel.getParent()) != (null);
            if (viewModelParentJavaLangObjectNull) {


                viewModel.getParent().openSearchInList();
            }
        }
    }
    private void handleAddAllClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.obdalio.sociallist.view.listdetail.ListDetailHeaderViewModel.ProductsHeaderViewModel viewModel = mViewModel;
        // viewModel.parent != null
        boolean viewModelParentJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelParentJavaLangObjectNull = (viewModel.getParent()) != (null);
            if (viewModelParentJavaLangObjectNull) {


                viewModel.getParent().addAllConfirmation();
            }
        }
    }
    /**
     * Source ids match those given to the OnClickListener constructors. Ids other than 1 and 2 are
     * ignored.
     */
    private void dispatchClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                handleAddAllClick(sourceId, callbackArg_0);
                break;
            }
            case 1: {
                handleSearchClick(sourceId, callbackArg_0);
                break;
            }
        }
    }
    /**
     * Implements the Listener interface by passing the source id and view unchanged to
     * dispatchClick.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        dispatchClick(sourceId, callbackArg_0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
