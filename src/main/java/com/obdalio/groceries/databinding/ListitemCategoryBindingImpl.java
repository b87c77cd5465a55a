/*
 * Fills the category tile's title from a CategoryItemViewModel. No field is observed, so the title
 * changes only when setViewModel or invalidateAll marks mDirtyFlags. The next executeBindings pass
 * then reads the view model's category title and writes it to the text view.
 */
package com.obdalio.groceries.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdalio.groceries.BR;
import com.obdalio.groceries.R;

public class ListitemCategoryBindingImpl extends ListitemCategoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts; three slots in all: 0 the root, 1 the title text (bound by
        // expression) and 2 the image view found by id.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_product, 2);
    }

    /**
     * Bit 0x1 marks a new view model and 0x2 a full invalidation; -1 sets every bit until the
     * constructor's invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;

    public ListitemCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListitemCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field slots, so nothing in this item is registered for change callbacks.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
        // Clears the mapping tag on the title, leaving the view's tag free.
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
            setViewModel((com.obdalio.groceries.category.CategoryItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obdalio.groceries.category.CategoryItemViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no field change can call for a rebind and this always returns
        // false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits under the lock keeps a change made after the snapshot
            // for the next pass.
            mDirtyFlags = 0;
        }
        com.obdalio.groceries.category.CategoryItemViewModel viewModel = mViewModel;
        java.lang.String viewModelCategoryTitle = null;
        // Either bit triggers the write: after setViewModel the flags hold 0x1, and 0x1 & 0x3 is
        // nonzero, so the title is rewritten.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null view model the title is set to null text.
            if (viewModel != null) {
                viewModelCategoryTitle = viewModel.getCategory().getTitle();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelCategoryTitle);
        }
    }
}
