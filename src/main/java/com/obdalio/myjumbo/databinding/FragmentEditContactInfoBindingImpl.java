/*
 * Builds the edit-contact binding from an inflated root by looking up its five id-bearing views
 * and passing them to the parent constructor. The static table maps each view id to a slot of the
 * array that mapBindings fills, with slot 0 being the root. The private constructor reads those
 * slots in the parent's parameter order. With no variables in the layout, setVariable rejects
 * every id and executeBindings only clears the flag that invalidateAll sets.
 */
package com.obdalio.myjumbo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdalio.myjumbo.BR;
import com.obdalio.myjumbo.R;

public class FragmentEditContactInfoBindingImpl extends FragmentEditContactInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must match the bindings indices cast in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contact_input, 1);
        sViewsWithIds.put(R.id.edit_contact_title, 2);
        sViewsWithIds.put(R.id.phone_input, 3);
        sViewsWithIds.put(R.id.register_name_button, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
    }

    /**
     * All bits stay set until the constructor's invalidateAll narrows the value to 0x1; any
     * non-zero value means a pass is pending.
     */
    private long mDirtyFlags = -1L;

    public FragmentEditContactInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 6 slots: the root at 0 plus five ids at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentEditContactInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.eldevex.jumboclient.application.ui.views.registrationview.JumboContactInputView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.eldevex.jumboclient.application.ui.views.registrationview.JumboPhoneInputView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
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
        boolean variableSet = true;
        // No id is known here, so false tells the caller that nothing was set.
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags under the lock lets a later invalidation start a
            // fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
