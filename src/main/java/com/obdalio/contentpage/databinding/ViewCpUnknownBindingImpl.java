/*
 * Binds a layout holding a single view, its root, to a CPUnknownViewModel variable. The
 * constructor collects the root through mapBindings, tags it, and calls invalidateAll, which sets
 * mDirtyFlags and requests a rebind. executeBindings writes nothing to the view and only clears
 * the flags. invalidateAll, hasPendingBindings and executeBindings all read or write mDirtyFlags
 * under synchronized(this).
 */
package com.obdalio.contentpage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdalio.contentpage.BR;

public class ViewCpUnknownBindingImpl extends ViewCpUnknownBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.view.View boundView;

    public ViewCpUnknownBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 1 asks mapBindings for one view, which lands in bindings[0]; with both tables
        // null there are no included layouts and no id-bound children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewCpUnknownBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which is why onFieldChange has nothing to
        // handle and returns false.
        super(bindingComponent, root, 0
            );
        this.boundView = (android.view.View) bindings[0];
        // Clears the tag that mapBindings matched, before setRootTag stores this binding on root.
        this.boundView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This runs after the field initializer, so after construction the flags are 0x2
                // and hasPendingBindings stays true until executeBindings resets them.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view-model id is accepted; any other id returns false. A variable of another
        // type throws ClassCastException at the cast, while null passes through.
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.contentpage.views.viewmodels.CPUnknownViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obdalio.contentpage.views.viewmodels.CPUnknownViewModel ViewModel) {
        // Stores the reference only; mDirtyFlags is not touched and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
