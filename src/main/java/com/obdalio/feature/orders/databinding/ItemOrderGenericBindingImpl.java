/*
 * Writes a SimpleOrderDetailsListItemViewModel into the icon, title and subtitle views.
 * Construction maps four tagged views, marks every binding dirty with bit 0x2 and schedules a
 * rebind. setViewModel adds bit 0x1, notifies viewModel listeners and schedules another.
 * executeBindings snapshots and clears the bits under the lock. If any bit is set and the view
 * model is non-null, it sets the icon, both texts and the subtitle's visibility; no click handling
 * is attached.
 */
package com.obdalio.feature.orders.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obdalio.feature.orders.BR;

/**
 * Binds the item_order_generic layout; its views are found by their binding tags.
 */
public class ItemOrderGenericBindingImpl extends ItemOrderGenericBinding  {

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
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemOrderGenericBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root, 1 ivIcon, 2 tvTitle and 3 tvSubtitle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemOrderGenericBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivIcon.setTag(null);
        this.tvTitle.setTag(null);
        this.tvSubtitle.setTag(null);
        setRootTag(root);
        // Called last, after every view field is assigned, because the scheduled rebind writes to
        // them.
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
            // Reading under the same lock as the writers gives a consistent view of the bits.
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
            // The cast throws ClassCastException if the variable is of another type; a null passes
            // through and clears the view model.
            setViewModel((com.obdalio.feature.orders.details.sections.delivery.SimpleOrderDetailsListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obdalio.feature.orders.details.sections.delivery.SimpleOrderDetailsListItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: on a fresh binding the flags are 0x2; this makes them 0x3, and the next
            // executeBindings consumes both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so there are no observed fields and nothing to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obdalio.feature.orders.details.sections.delivery.SimpleOrderDetailsListItemViewModel viewModel = mViewModel;
        // A null view model skips every update, leaving the views as they were last bound.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            com.obdalio.uicomponent.core.ViewExtensionsKt.setImageSource(this.ivIcon, viewModel.getItemIcon());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModel.getItemTitle());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, viewModel.getItemSubtitle());
            // Visibility comes from isSubtitleVisible, not from whether the subtitle text is
            // empty.
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.tvSubtitle, viewModel.isSubtitleVisible());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
