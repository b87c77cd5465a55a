/*
 * Concrete binding for the placeholder item: it maps the six views with ids into the slots the
 * base constructor expects and has no expressions. executeBindings therefore only clears the dirty
 * flag. The view model can be stored but is never read here, and with zero local fields no
 * LiveData is observed.
 */
package com.obdalio.feature.checkout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obdalio.feature.checkout.BR;
import com.obdalio.feature.checkout.R;

public class ItemPupEditStorePlaceholderBindingImpl extends ItemPupEditStorePlaceholderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 6 for the views with ids; slot 0 is the root, which has no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.store_name_tv, 1);
        sViewsWithIds.put(R.id.store_address_tv, 2);
        sViewsWithIds.put(R.id.store_city_tv, 3);
        sViewsWithIds.put(R.id.store_or_pup_tv, 4);
        sViewsWithIds.put(R.id.distance_tv, 5);
        sViewsWithIds.put(R.id.choose_bt, 6);
    }
    /**
     * Stays -1 only until the constructor's invalidateAll sets the single bit 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemPupEditStorePlaceholderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemPupEditStorePlaceholderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, so onFieldChange never has anything to dispatch.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[5]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[0]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[4]
            );
        this.shimmerViewContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only bit this binding uses; any non-zero value just means a pass has not yet
                // run.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.base.core.BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obdalio.base.core.BaseViewModel ViewModel) {
        // Stores the reference only: no dirty bit, notification or rebind, since nothing in this
        // layout reads it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole rebind; hasPendingBindings then reports false until the
        // next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
