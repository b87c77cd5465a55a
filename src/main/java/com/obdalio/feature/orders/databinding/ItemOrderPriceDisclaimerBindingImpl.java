/*
 * Binds a price disclaimer row. The content layout's bottom margin and the disclaimer's config
 * both come straight from the view model. Setting the view model ORs bit 0x1 into mDirtyFlags, and
 * invalidating sets bit 0x2. Both paths request a rebind. executeBindings takes the bits, reads
 * the view model once and updates both views. The initial bit alone also sets the disclaimer as
 * not centered and without padding.
 */
package com.obdalio.feature.orders.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdalio.feature.orders.BR;

public class ItemOrderPriceDisclaimerBindingImpl extends ItemOrderPriceDisclaimerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public ItemOrderPriceDisclaimerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the tagged content layout at 0 and the tagged disclaimer at 1. No ids need a
        // separate mapping.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemOrderPriceDisclaimerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.obdalio.disclaimer.DisclaimerView) bindings[1]
            );
        // The tags were only needed so mapBindings could find the views, so they are cleared after
        // construction hands the views over.
        this.content.setTag(null);
        this.disclaimer.setTag(null);
        setRootTag(root);
        // Leaves 0x2 pending, so the first pass also applies the fixed disclaimer settings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with the initial one. Because the value bindings test
                // 0x3, they still run.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit awaits executeBindings, which resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false and change nothing. A value of the wrong type throws
        // ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.feature.orders.details.sections.disclaimer.price.PriceDisclaimerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obdalio.feature.orders.details.sections.disclaimer.price.PriceDisclaimerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORing keeps an unconsumed initial bit. For example, 0x2 becomes 0x3, so the next
            // pass does both kinds of update.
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
            // The snapshot is taken and cleared under the lock, so changes made during the pass
            // set new bits rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.obdalio.feature.orders.details.sections.disclaimer.price.PriceDisclaimerViewModel viewModel = mViewModel;
        // viewModel.disclaimerConfig
        com.obdalio.disclaimer.DisclaimerConfig viewModelDisclaimerConfig = null;
        // viewModel.bottom
        int viewModelBottom = 0;

        if ((dirtyFlags & 0x3L) != 0) {

            // A null view model leaves the bottom margin at 0 and the config null, so the views
            // are reset rather than left stale.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelDisclaimerConfig = viewModel.getDisclaimerConfig();
                viewModelBottom = viewModel.getBottom();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // Runs for either bit. For example, flags of 0x1 after a later setViewModel
                // reapply only the margin and the config.
                com.obdalio.uicomponent.core.ViewExtensionsKt.setMarginBottomValue(this.content, viewModelBottom);
                com.obdalio.disclaimer.DisclaimerViewKt.setDisclaimerConfig(this.disclaimer, viewModelDisclaimerConfig);
        }
        if ((dirtyFlags & 0x2L) != 0) {

                // Only the initial binding applies these settings, because no view-model value
                // affects them.
                this.disclaimer.setCentered(false);
                this.disclaimer.setWithPadding(false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): initial binding
    flag mapping end*/
}
