/*
 * Shows a group heading. The title comes from the Group view model, and a flag on it chooses
 * between zero and the padding_s dimension as the root's bottom padding. setViewModel sets bit 0x1
 * and invalidateAll sets bit 0x2, and executeBindings applies both values on the next pass when
 * either bit is set. No observable fields are registered, so the heading updates only when a model
 * is set again or the binding is invalidated.
 */
package com.obdalio.promotions.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdalio.promotions.BR;
import com.obdalio.promotions.R;

/**
 * Group heading; without bottom margin when the view model asks for it.
 */
public class ListitemPromotionGroupBindingImpl extends ListitemPromotionGroupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ListitemPromotionGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are mapped: the root ConstraintLayout at 0 and the title at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ListitemPromotionGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            setViewModel((com.obdalio.promotions.tabs.PromotionListItemViewModel.Group) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * notifyPropertyChanged(BR.viewModel) lets listeners on this binding hear about the new model
     * before the views change on the next pass.
     */
    public void setViewModel(@Nullable com.obdalio.promotions.tabs.PromotionListItemViewModel.Group ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    private boolean onChangeBit(long bit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= bit;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are zeroed under the lock before mViewModel is read, so a model set during
            // this pass raises a new bit and triggers another pass.
            mDirtyFlags = 0;
        }
        com.obdalio.promotions.tabs.PromotionListItemViewModel.Group viewModel = mViewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModel != null ? viewModel.getTitle() : null);
            // A null model counts as false, so the padding_s bottom padding is kept.
            boolean removeBottomMargin = viewModel != null && viewModel.getRemoveBottomMargin();
            // Left, top and right padding are read back and reused, so only the bottom padding
            // changes. For example, true gives 0 px, while false gives padding_s converted to
            // whole pixels by getDimensionPixelSize.
            this.mboundView0.setPadding(this.mboundView0.getPaddingLeft(), this.mboundView0.getPaddingTop(), this.mboundView0.getPaddingRight(),
                removeBottomMargin ? 0 : this.mboundView0.getResources().getDimensionPixelSize(com.obdalio.libraries.resources.R.dimen.padding_s));
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
