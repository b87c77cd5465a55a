/*
 * Implements the category_empty_state binding. mDirtyFlags tracks what changed, with 0x1 for
 * isVisible and 0x2 for a full invalidate, and executeBindings clears the flags and then sets the
 * root's visibility from mIsVisible. Setters mark a flag and request a rebind instead of touching
 * the view directly. The flags are changed only inside synchronized blocks on this binding.
 */
package com.obdalio.groceries.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdalio.groceries.BR;
import com.obdalio.groceries.R;

/**
 * Bit 0x1 means isVisible changed and bit 0x2 means a full invalidate. Either bit makes the next
 * executeBindings apply the flag.
 */
public class CategoryEmptyStateBindingImpl extends CategoryEmptyStateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the TextView's id to slot 1 of the views array. The root needs no entry because it
        // always takes slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_empty_state, 1);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that with 0x2.
     */
    private long mDirtyFlags = -1L;

    public CategoryEmptyStateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of two slots from the inflated tree: slot 0 holds the root
        // and slot 1 holds the TextView with id tv_empty_state.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CategoryEmptyStateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the field count, since this binding observes no observable fields.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tag the inflated root carried before setRootTag stores this binding on the
        // root view.
        this.llEmptyState.setTag(null);
        setRootTag(root);
        // Guarantees a first bind pass. With no setIsVisible call, that pass applies the default
        // false and the root becomes GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped. That is harmless because
                // 0x2 alone passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, for example 0x1 after setIsVisible, means executeBindings has not yet
            // applied a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the isVisible id is accepted, and any other id returns false. The cast throws
        // ClassCastException for a non-Boolean, while safeUnbox turns null into false.
        if (BR.isVisible == variableId) {
            setIsVisible(androidx.databinding.ViewDataBinding.safeUnbox((java.lang.Boolean) variable));
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsVisible(boolean isVisible) {
        // Stored before taking the lock, so executeBindings can read the new value even before the
        // dirty bit is set.
        this.mIsVisible = isVisible;
        synchronized(this) {
            // ORs in 0x1, keeping a pending 0x2.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of BR.isVisible about the change before the view itself is rebound.
        notifyPropertyChanged(BR.isVisible);
        // Only schedules a bind pass. The visibility changes when executeBindings runs, not inside
        // this call.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock. A setIsVisible call during the bind sets
            // 0x1 again and so triggers a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isVisible = mIsVisible;
        // For example, flags 0x2 with mIsVisible true gives VISIBLE, and flags 0x1 with false
        // gives GONE. GONE also removes the layout's space, which INVISIBLE would keep.
        if ((dirtyFlags & 0x3L) != 0) {
            this.llEmptyState.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }
}
