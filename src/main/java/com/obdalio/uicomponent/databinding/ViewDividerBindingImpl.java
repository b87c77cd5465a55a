/*
 * Implements the divider binding by applying the view model's top and bottom margins to the root
 * view. setViewModel stores the model and sets bit 0x1, while invalidateAll sets 0x2.
 * executeBindings takes and clears these bits and, if either is set, reads both margins and
 * applies them. Nothing inside the model is observed, so a margin change is only shown after
 * another setViewModel or invalidateAll.
 */
package com.obdalio.uicomponent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obdalio.uicomponent.BR;

public class ViewDividerBindingImpl extends ViewDividerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.view.View mboundView0;

    public ViewDividerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout has a single bound view, the root, so one slot is mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewDividerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.view.View) bindings[0];
        // Clears the tag mapBindings used to find the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The initial bit makes the first pass apply margins even if no model has been
                // set.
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
        // Only the viewModel id is accepted, and any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.uicomponent.views.DividerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obdalio.uicomponent.views.DividerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // This bit tells executeBindings to read the new model's margins.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These zeros stay in place when the model is null, so clearing the model resets both
        // margins to 0.
        int marginBottom = 0;
        int marginTop = 0;
        com.obdalio.uicomponent.views.DividerViewModel viewModel = mViewModel;

        // 0x3 covers a model change (0x1) and the initial bit (0x2). For example, after
        // construction the dirty value is 0x2, and 0x2 & 0x3 is nonzero, so the margins are read.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.marginBottom
                    marginBottom = viewModel.getMarginBottom();
                    // read viewModel.marginTop
                    marginTop = viewModel.getMarginTop();
                }
        }
        // This uses the same mask as the read block, so margins are written exactly when they were
        // just read or reset.
        if ((dirtyFlags & 0x3L) != 0) {
            com.obdalio.uicomponent.core.ViewExtensionsKt.setMarginTopValue(this.mboundView0, marginTop);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setMarginBottomValue(this.mboundView0, marginBottom);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
