/*
 * Holds the add-to-list screen's views and view model without binding any expression to them. The
 * constructor maps the root LinearLayout, the RecyclerView and the button into fixed slots and
 * passes the last two to the superclass. setVm only stores the model, so it never dirties the
 * binding or schedules a rebind. The only work a binding pass does is clear the dirty flags.
 */
package com.obdalio.legacy.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.eldevex.jumboclient.mvvm.order.aftersales.OrderAftersalesViewModel;
import com.google.android.material.button.MaterialButton;
import com.obdalio.legacy.ui.BR;
import com.obdalio.legacy.ui.R;

/**
 * Binding for the add-to-list screen. The view model is only held here: the fragment fills the
 * grid and handles the button itself.
 */
public class FragmentAddToListBindingImpl extends FragmentAddToListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Both views carry no bound expression and are found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_products, 1);
        sViewsWithIds.put(R.id.bt_add_products_to_list, 2);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public FragmentAddToListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The three slots hold the root LinearLayout at 0, the RecyclerView at 1 and the button at
        // 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentAddToListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of zero means nothing is observed, so onFieldChange is never reached
        // with a real slot.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[2]
            , (RecyclerView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flags and requests one rebind, which only clears them again.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Once the flags are cleared, nothing but invalidateAll sets them again, because setVm
            // marks nothing dirty.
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
        // With no included layouts, pending work is only this binding's own flags.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than vm is rejected with false.
        if (BR.vm == variableId) {
            setVm((OrderAftersalesViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable OrderAftersalesViewModel vm) {
        // Only stores the model; no dirty bit, property notification or rebind follows, so flag
        // 0x1 stays clear.
        this.mVm = vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every slot falls through and the call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view reads a bound value, so a pass just clears the flags that triggered it.
            mDirtyFlags = 0;
        }
        // batch finished
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
