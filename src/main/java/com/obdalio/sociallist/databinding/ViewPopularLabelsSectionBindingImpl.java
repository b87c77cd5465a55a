/*
 * Connects the view_popular_labels_section layout to its view model by handing the
 * PopularLabelsSectionViewViewModel straight to the PopularLabelsSectionView. No LiveData is
 * observed here: a rebind follows only setViewModel, which sets bit 0x1, or invalidateAll, which
 * sets bit 0x2. executeBindings then forwards the current view model, null included, so the custom
 * view does its own updating.
 */
package com.obdalio.sociallist.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdalio.sociallist.BR;
import com.obdalio.sociallist.view.mylists.PopularLabelsSectionView;
import com.obdalio.sociallist.view.mylists.PopularLabelsSectionViewViewModel;

public class ViewPopularLabelsSectionBindingImpl extends ViewPopularLabelsSectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts and no extra views with ids: only the root is mapped.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ViewPopularLabelsSectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewPopularLabelsSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, so nothing ever reaches onFieldChange.
        super(bindingComponent, root, 0
            , (PopularLabelsSectionView) bindings[0]
            );
        this.cvPopularLabels.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x2, the full-refresh bit.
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
            setViewModel((PopularLabelsSectionViewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PopularLabelsSectionViewViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks the new view model; the rebind is scheduled, not run here.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false since no field is registered for change tracking.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and cleared under the lock so a change during binding sets bits for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PopularLabelsSectionViewViewModel viewModel = mViewModel;
        // 0x3 covers both bits; the view gets the view model even when it is null.
        if ((dirtyFlags & 0x3L) != 0) {

            this.cvPopularLabels.setViewModel(viewModel);
        }
    }
    /**
     * Starts all set; the constructor's invalidateAll replaces it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
