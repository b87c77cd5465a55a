/*
 * Concrete binding for one row of the unavailable-products list. It copies the view model's
 * product name and quantity into two TextViews and sizes the quantity text by the view model's
 * scale. setViewModel sets dirty bit 0x1 and invalidateAll sets bit 0x2. executeBindings snapshots
 * and clears the bits and, if either is set, re-reads all three values and applies them.
 */
package com.obdalio.order.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdalio.order.BR;
import com.obdalio.order.R;

public class ItemUnavailableProductBindingImpl extends ItemUnavailableProductBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indexes 3 and 4 are views with an id but no binding expression. Indexes 0 to 2 are the
        // root and the two text views that get values, which mapBindings locates through their
        // tags.
        sViewsWithIds.put(R.id.iv_quantity, 3);
        sViewsWithIds.put(R.id.v_divider, 4);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemUnavailableProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 5 slots, indexes 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemUnavailableProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] becomes ivProductName and receives the product name. bindings[1] holds the
        // quantity text and is kept privately as mboundView1, so the base class does not expose
        // it.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.view.View) bindings[4]
        );
        this.ivProductName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Flag 0x2 forces the first pass to apply values even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 is enough, because it alone satisfies the 0x3 checks in
            // executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.order.validator.unavailableproducts.UnavailableProductItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.obdalio.order.validator.unavailableproducts.UnavailableProductItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Either bit triggers the same full re-read, so there is no partial update path.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        // The rebind is scheduled, not run immediately.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes inside the view model appear only after
        // setViewModel or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock lets a setViewModel that arrives mid-pass start
        // another pass instead of being dropped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelProductName = null;
        java.lang.String viewModelQuantity = null;
        float viewModelScale = 0;
        com.obdalio.order.validator.unavailableproducts.UnavailableProductItemViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null view model, name and quantity stay null and scale stays 0, so the
            // quantity text size becomes 0 times H4, which is 0.
            if (viewModel != null) {
                // read viewModel.productName
                viewModelProductName = viewModel.getProductName();
                // read viewModel.scale
                viewModelScale = viewModel.getScale();
                // read viewModel.quantity
                viewModelQuantity = viewModel.getQuantity();
            }
            // quantity text size is the H4 dimension scaled by viewModel.scale
            viewModelScale *= mboundView1.getResources().getDimension(com.obdalio.libraries.resources.R.dimen.H4);
        }
        // TextViewBindingAdapter.setTextSize applies the value in pixels, matching getDimension.
        // For example, a scale of 1.5 with an H4 of 20px gives a 30px quantity text.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ivProductName, viewModelProductName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelQuantity);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.mboundView1, viewModelScale);
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
