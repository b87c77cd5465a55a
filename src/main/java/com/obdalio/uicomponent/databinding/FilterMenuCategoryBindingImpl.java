/*
 * Binds a filter group header: its title goes into the text view, and the count marker's
 * visibility follows the group's active flag. setFilterGroup stores the state, sets a dirty bit
 * and asks for a rebind. executeBindings later takes the dirty bits, clears them and writes both
 * views. Bit 0x1 marks a new filter group and bit 0x2 marks a full invalidation. Any dirty bit
 * refreshes both views.
 */
package com.obdalio.uicomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdalio.uicomponent.R;
import com.obdalio.uicomponent.BR;

/**
 * a filter group header; the count marker shows while a filter of the group is active.
 */
public class FilterMenuCategoryBindingImpl extends FilterMenuCategoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only the count marker has an id mapped, to slot 2. The other two views are found by
        // their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.filter_count, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public FilterMenuCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are collected into the bindings array: the layout, the title and the marker.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FilterMenuCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The binding tags are cleared once the views have been found.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the dirty flag so the first pass writes the views even before any filter group is
        // set.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.filterGroup == variableId) {
            setFilterGroup((com.obdalio.uicomponent.filter.FilterGroupViewState) variable);
        }
        else {
            // Any other variable id is not handled, and false is returned so the caller can tell.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFilterGroup(@Nullable com.obdalio.uicomponent.filter.FilterGroupViewState FilterGroup) {
        this.mFilterGroup = FilterGroup;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.filterGroup);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock. A change made during binding then marks
        // the binding dirty again for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obdalio.uicomponent.filter.FilterGroupViewState filterGroup = mFilterGroup;
        if (dirtyFlags != 0) {
            java.lang.String title = null;
            boolean active = false;
            // With no filter group, the title is set to null and the marker's visibility is set
            // with false.
            if (filterGroup != null) {
                title = filterGroup.getTitle();
                active = filterGroup.getActive();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, title);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.filterCount, active);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
