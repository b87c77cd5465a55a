/*
 * Concrete row binding that copies the title of the current SortOption into the radio button's
 * text. setSortOption stores the option, sets dirty bit 0x1 and requests a rebind. executeBindings
 * later snapshots and clears the bits under the instance lock and writes the text when either bit
 * is set.
 */
package com.obdalio.uicomponent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdalio.uicomponent.BR;

public class SortMenuItemBindingImpl extends SortMenuItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is found by id here; both slots of the two-slot bindings array are located by
        // tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SortMenuItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SortMenuItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sortRadioButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means full invalidation and bit 0x1 means the option changed;
                // overwriting to 0x2 drops any pending 0x1, which loses nothing because both bits
                // rebind the same text.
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
        // Only BR.sortOption is recognised; any other id returns false and leaves state unchanged,
        // while a value of another type throws ClassCastException.
        if (BR.sortOption == variableId) {
            setSortOption((com.obdalio.uicomponent.sort.SortOption) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSortOption(@Nullable com.obdalio.uicomponent.sort.SortOption SortOption) {
        this.mSortOption = SortOption;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.sortOption);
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
            // Copying then zeroing under the lock means a setter that runs during the pass sets a
            // fresh bit for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obdalio.uicomponent.sort.SortOption sortOption = mSortOption;
        java.lang.String sortOptionTitle = null;

        // Example: a new binding holds 0x2 and setSortOption makes it 0x3; 0x3 & 0x3 is non-zero,
        // so the title is read and bound, and a null option binds null text.
        if ((dirtyFlags & 0x3L) != 0) {



                if (sortOption != null) {
                    // read sortOption.title
                    sortOptionTitle = sortOption.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sortRadioButton, sortOptionTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sortOption
        flag 1 (0x2L): null
    flag mapping end*/
}
