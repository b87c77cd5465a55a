/*
 * Connects the prices RecyclerView to the adapter held by the view model. Setting the view model
 * sets bit 0x1, and construction or invalidating sets bit 0x2. Each requests a rebind, and
 * executeBindings then takes the bits, reads getDataAdapter once and installs the adapter. The
 * root ConstraintLayout is kept privately because no binding writes to it.
 */
package com.obdalio.feature.orders.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdalio.feature.orders.BR;

public class ItemOrderPricesBindingImpl extends ItemOrderPricesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemOrderPricesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the tagged root ConstraintLayout at 0 and the tagged RecyclerView at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemOrderPricesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // The root is not exposed by the base class, so it is held here only to clear its lookup
        // tag.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pricesRecyclerView.setTag(null);
        setRootTag(root);
        // Leaves 0x2 pending, so the first pass installs the adapter even before any view model
        // arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bit. The 0x3 test in executeBindings still installs the
                // adapter.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True until executeBindings zeroes the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other ids return false without effect. A value of the wrong type fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.feature.orders.details.sections.prices.OrderPricesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obdalio.feature.orders.details.sections.prices.OrderPricesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORed, so a pending initial bit is kept and one pass handles both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets a concurrent setViewModel schedule another
            // pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.dataAdapter
        com.obdalio.uicomponent.lister.SimpleListItemAdapter viewModelDataAdapter = null;
        // viewModel
        com.obdalio.feature.orders.details.sections.prices.OrderPricesViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {

            // With a null view model, the adapter stays null and null is passed to the
            // RecyclerView.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelDataAdapter = viewModel.getDataAdapter();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // Runs for either bit. A later setViewModel, with flags 0x1, swaps in the new view
                // model's adapter.
                com.obdalio.uicomponent.core.ViewExtensionsKt.setListItemViewModelAdapter(this.pricesRecyclerView, viewModelDataAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): initial binding
    flag mapping end*/
}
