/*
 * Concrete binding for the prefilled shopping list: it maps the layout's views into an array once
 * and passes them to the parent constructor. With no variables or observed fields, a rebind only
 * clears the dirty flag. mDirtyFlags, guarded by synchronizing on this, tracks pending work across
 * invalidateAll, hasPendingBindings and executeBindings.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdalio.legacy.ui.R;

public class PrefilledShoppingListBindingImpl extends PrefilledShoppingListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 holds the root, so six ids
        // plus the root fill the seven slots passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.psb_h_break_line, 1);
        sViewsWithIds.put(R.id.psb_header_title, 2);
        sViewsWithIds.put(R.id.psb_header_title_number, 3);
        sViewsWithIds.put(R.id.psb_subheader, 4);
        sViewsWithIds.put(R.id.add_all_button, 5);
        sViewsWithIds.put(R.id.sbp_list, 6);
    }

    public PrefilledShoppingListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PrefilledShoppingListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow sViewsWithIds; for example, add_all_button was mapped to 5, so bindings[5]
        // becomes addAllButton. The 0 means there are no observable fields.
        super(bindingComponent, root, 0
            , (com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[1]
            , (com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView) bindings[2]
            , (com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView) bindings[3]
            , (com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        // Clears the root's layout tag, and setRootTag then stores this binding on root so later
        // lookups of a binding for that view find it.
        this.prefilledShoppingListLayout.setTag(null);
        setRootTag(root);
        // Runs after the field initializers, so it replaces the all-ones start value of
        // mDirtyFlags with the single dirty bit and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is evaluated, so clearing the flag is enough to make hasPendingBindings
            // return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
