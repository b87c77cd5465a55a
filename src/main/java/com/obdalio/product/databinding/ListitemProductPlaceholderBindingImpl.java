/*
 * Concrete placeholder binding that only maps the layout's views into the fields of
 * ListitemProductPlaceholderBinding and binds no expressions. The view model is stored when set
 * but drives no view. executeBindings just clears the dirty flags, so the row shows fixed shimmer
 * blocks.
 */
package com.obdalio.product.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obdalio.product.BR;

public class ListitemProductPlaceholderBindingImpl extends ListitemProductPlaceholderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. The seven views with only an id go to slots 1 to 7,
        // leaving slot 0 for the root, which mapBindings finds by its tag.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.obdalio.product.R.id.guideline_top_margin, 1);
        sViewsWithIds.put(com.obdalio.product.R.id.guideline_left_margin, 2);
        sViewsWithIds.put(com.obdalio.product.R.id.guideline_right_margin, 3);
        sViewsWithIds.put(com.obdalio.product.R.id.guideline_bottom_margin, 4);
        sViewsWithIds.put(com.obdalio.product.R.id.shimmer_iv_product, 5);
        sViewsWithIds.put(com.obdalio.product.R.id.shimmer_tv_title, 6);
        sViewsWithIds.put(com.obdalio.product.R.id.shimmer_tv_content, 7);
    }

    public ListitemProductPlaceholderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ListitemProductPlaceholderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 observed local fields are why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[6]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[0]
            );
        // Only the root carried a binding tag, so it is the only view whose tag is cleared.
        this.shimmerViewContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single bit 0x2 and asks for a rebind. Since executeBindings only clears flags, this
     * just makes hasPendingBindings return true until that pass runs.
     */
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

    /**
     * Only BR.viewModel is accepted; any other id returns false.
     */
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

    /**
     * Stores the view model without setting a dirty bit, notifying anyone or asking for a rebind,
     * because no view depends on it.
     */
    @Override
    public void setViewModel(@Nullable com.obdalio.base.core.BaseViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flags, so hasPendingBindings reports false afterwards.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
