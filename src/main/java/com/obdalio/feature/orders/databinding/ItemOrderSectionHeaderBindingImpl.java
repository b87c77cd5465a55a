/*
 * Binds a section header view model to one title TextView inside a ConstraintLayout. The
 * constructor takes the root and title from the bindings array, clears their tags and calls
 * invalidateAll. setViewModel sets bit 0x1 and invalidateAll sets bit 0x2. executeBindings
 * refreshes the title when either bit is set, reading the view model's header title string
 * resource.
 */
package com.obdalio.feature.orders.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obdalio.feature.orders.BR;

public class ItemOrderSectionHeaderBindingImpl extends ItemOrderSectionHeaderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No includes and no id-mapped views: the two slots hold the root at 0 and the title at 1.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Starting with every bit set makes hasPendingBindings true before the first invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ItemOrderSectionHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemOrderSectionHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.orderSectionTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is a bit no setter uses. It falls inside the 0x3 mask, so it forces the title to
            // refresh.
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
            setViewModel((com.obdalio.feature.orders.overview.OrderSectionHeaderViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.obdalio.feature.orders.overview.OrderSectionHeaderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there is no observed field, so every change returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps a change made during this pass for the next
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obdalio.feature.orders.overview.OrderSectionHeaderViewModel viewModel = mViewModel;
        int viewModelHeaderTitle = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                    // read viewModel != null ? viewModel.HeaderTitle : 0
                    viewModelHeaderTitle = ((viewModel) == (null)) ? (0) : (viewModel.getHeaderTitle());
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs for a new view model or a full invalidation, using the id read above.
            com.obdalio.uicomponent.core.ViewExtensionsKt.setTextViewText(this.orderSectionTitle, viewModelHeaderTitle);
        }
    }
}
