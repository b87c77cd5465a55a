/*
 * Sets up the footer layout without any bound values. Its four TextViews are located by id and
 * exposed through the parent class, but none of their text is set here. setViewModel still stores
 * the model, raises dirty bit 0x1 and schedules a rebind, yet executeBindings finds nothing to
 * apply.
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
 * The fixed explanation below the promotions; nothing is read from the view model.
 */
public class ListitemPromotionFooterBindingImpl extends ListitemPromotionFooterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These ids map the footer views to slots 1 to 4 because their layout entries have no
        // binding expressions to tag them. Slot 0 is the root LinearLayout.
        sViewsWithIds.put(R.id.tv_footer_title, 1);
        sViewsWithIds.put(R.id.tv_footer_top, 2);
        sViewsWithIds.put(R.id.tv_footer_middle, 3);
        sViewsWithIds.put(R.id.tv_footer_bottom, 4);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ListitemPromotionFooterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListitemPromotionFooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order 4, 3, 1, 2 matches the parent's parameter order of bottom, middle, title,
        // top.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is cleared here, because the TextViews were found by id rather than
        // by a binding tag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh. Together with bit 0x1 from setViewModel, it forms
                // the 0x3 mask tested in executeBindings.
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
            // A non-null value that is not a PromotionFooterViewModel makes this cast throw
            // ClassCastException.
            setViewModel((com.obdalio.promotions.PromotionFooterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obdalio.promotions.PromotionFooterViewModel ViewModel) {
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
            // Reading and zeroing the flags inside the lock lets hasPendingBindings return false
            // once the pass starts.
            mDirtyFlags = 0;
        }
        com.obdalio.promotions.PromotionFooterViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x3L) != 0) {

        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
