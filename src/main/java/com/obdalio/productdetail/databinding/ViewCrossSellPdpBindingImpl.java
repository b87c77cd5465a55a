/*
 * Binds the cross-sell section, whose only bound value is the header text loaded from a string
 * resource and set as HTML. That text is written only when bit 0x2 is set, which invalidateAll
 * does from the constructor. setViewModel stores the view model without setting a bit or
 * requesting a rebind, and with no observed fields onFieldChange has nothing to handle.
 */
package com.obdalio.productdetail.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdalio.productdetail.BR;
import com.obdalio.productdetail.R;

public class ViewCrossSellPdpBindingImpl extends ViewCrossSellPdpBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The list carries no binding expressions, so it is found by id and placed in slot 2.
        sViewsWithIds.put(R.id.rv_cross_sell, 2);
    }

    public ViewCrossSellPdpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are collected: the container at 0, the header at 1 and the list at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewCrossSellPdpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are registered.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.clCrossSellContainer.setTag(null);
        this.tvCrossSell.setTag(null);
        setRootTag(root);
        // binding each usage of variables
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this binding checks, and it drives the header text.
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
            setViewModel((com.obdalio.productdetail.crosssell.CrossSellViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obdalio.productdetail.crosssell.CrossSellViewModel ViewModel) {
        // Only the field is assigned here, so executeBindings does not run again because of this
        // call.
        this.mViewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The header is set only on a full invalidate and takes its text from the localized string
        // resources, read through the header view's own resources.
        if ((dirtyFlags & 0x2L) != 0) {

            com.obdalio.uicomponent.core.TextViewExtentionsKt.setHeaderTextFromHtml(this.tvCrossSell, tvCrossSell.getResources().getString(com.obdalio.libraries.l10n.R.string.others_also_bought));
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No case can match, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
