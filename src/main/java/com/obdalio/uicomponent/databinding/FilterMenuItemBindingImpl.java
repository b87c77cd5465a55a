/*
 * Copies one FilterItemViewState onto the row's checkbox. setFilterItem, called directly or
 * through setVariable, stores the item, sets dirty bit 0x1, notifies listeners and schedules a
 * rebind. executeBindings then reads the title-and-quantity text and the active and enabled flags
 * and applies all three to the checkbox. Bit 0x2 marks a full invalidation, and any nonzero flag
 * value leads to the same complete update.
 */
package com.obdalio.uicomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdalio.uicomponent.BR;

/**
 * one filter value with a check box; the text holds the title and the product count.
 */
public class FilterMenuItemBindingImpl extends FilterMenuItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FilterMenuItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: root LinearLayout at 0 and the checkbox at 1; with no id table both are
        // located through the tags the layout gives them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FilterMenuItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The checkbox's layout tag is cleared once it has been mapped, as the root's is.
        this.filterCheckbox.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit, separate from the 0x1 that setFilterItem sets;
                // executeBindings treats them alike.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.filterItem is the id of the layout's filterItem variable; any other id makes the
        // method return false without touching the binding.
        if (BR.filterItem == variableId) {
            setFilterItem((com.obdalio.uicomponent.filter.FilterItemViewState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFilterItem(@Nullable com.obdalio.uicomponent.filter.FilterItemViewState FilterItem) {
        this.mFilterItem = FilterItem;
        synchronized(this) {
            // OR keeps a pending invalidate-all bit: flags of 0x2 become 0x3 rather than being
            // replaced.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.filterItem);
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
            // Copying and zeroing under the lock means a setter on another thread that runs after
            // this point sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, so the whole pass uses one item even if setFilterItem replaces
        // it meanwhile.
        com.obdalio.uicomponent.filter.FilterItemViewState filterItem = mFilterItem;
        // Any bit, 0x1 or 0x2, triggers a full update of text, checked and enabled state.
        if (dirtyFlags != 0) {
            java.lang.CharSequence titleAndQuantity = null;
            boolean active = false;
            boolean enabled = false;
            // With a null item the defaults stand: no text, unchecked and disabled.
            if (filterItem != null) {
                titleAndQuantity = filterItem.getTitleAndQuantity();
                active = filterItem.getActive();
                enabled = filterItem.getEnabled();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.filterCheckbox, titleAndQuantity);
            // setChecked runs on every rebind, so any checked-change listener on this box also
            // fires when a rebind changes the state.
            this.filterCheckbox.setChecked(active);
            this.filterCheckbox.setEnabled(enabled);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
