/*
 * Binds an order status view model to a row made of a root container, a status icon and a status
 * text. The public constructor maps the three views from the inflated root, clears their tags and
 * calls invalidateAll, so the first pass writes every view. setViewModel and invalidateAll set
 * bits in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under
 * the same lock and, when either low bit is set, reads orderStatus from the model and pushes its
 * status and icon into the views.
 */
package com.obdalio.feature.orders.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obdalio.feature.orders.BR;

public class ItemOrderStatusBindingImpl extends ItemOrderStatusBinding  {

    /**
     * Both this and sViewsWithIds stay null, so mapBindings is given no included layouts and no
     * id-only views to look up.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemOrderStatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns three slots: slot 0 is the root container, slot 1 the icon and slot
        // 2 the status text, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemOrderStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags after mapping frees them on the bound views; setRootTag then marks the
        // root so a later lookup from that view finds this binding.
        this.mboundView0.setTag(null);
        this.orderStatus.setTag(null);
        this.statusIcon.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x2, so the first executeBindings
        // sees a pending change and fills both views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops a pending 0x1, which does no harm because 0x2
                // alone passes the 0x3 mask and rebinds everything.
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
        // Only the viewModel id is accepted; any other id returns false and changes nothing. An
        // object of another type makes the cast throw ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.feature.orders.details.sections.status.OrderStatusViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obdalio.feature.orders.details.sections.status.OrderStatusViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks a new model. It is set under the lock executeBindings uses to take and
            // reset the flags, so a model set while a pass runs is kept for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered here (local field count 0), so
        // changes inside the model trigger no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means changes that arrive during this
        // pass set fresh bits and schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.obdalio.feature.orders.details.sections.status.OrderStatusViewModel viewModel = mViewModel;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelOrderStatusIcon = 0;
        com.obdalio.feature.orders.details.sections.status.OrderDetailStatus viewModelOrderStatus = null;
        com.obdalio.base.core.Text viewModelOrderStatusStatus = null;

        // Mask 0x3 covers the model bit and the invalidate bit. For example, after only
        // setViewModel the flags are 0x1, and 0x1 & 0x3 = 1, so the branch runs.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model or a null orderStatus, the status stays null and the icon
                // stays 0, and those defaults are still written to the views below.
                if (viewModel != null) {
                    // read viewModel.orderStatus
                    viewModelOrderStatus = viewModel.getOrderStatus();
                }


                if (viewModelOrderStatus != null) {
                    // read viewModel.orderStatus.status
                    viewModelOrderStatusStatus = viewModelOrderStatus.getStatus();
                    // read viewModel.orderStatus.icon
                    androidxDatabindingViewDataBindingSafeUnboxViewModelOrderStatusIcon = viewModelOrderStatus.getIcon();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.obdalio.uicomponent.core.TextViewExtentionsKt.setText(this.orderStatus, viewModelOrderStatusStatus);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setImageSource(this.statusIcon, androidxDatabindingViewDataBindingSafeUnboxViewModelOrderStatusIcon);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
