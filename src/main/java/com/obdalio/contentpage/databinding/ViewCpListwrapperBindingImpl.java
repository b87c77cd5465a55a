/*
 * Feeds the item list of a CPListWrapperViewModel into a ListWrapperView that is the layout's only
 * bound view and its root. setViewModel sets dirty bit 0x1 and invalidateAll sets bit 0x2, and
 * both request a rebind. executeBindings takes and clears the flags under the lock, then hands the
 * model's items to setList whenever either bit is set.
 */
package com.obdalio.contentpage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obdalio.contentpage.BR;

public class ViewCpListwrapperBindingImpl extends ViewCpListwrapperBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    private final com.obdalio.contentpage.views.lists.ListWrapperView listView;

    /**
     * -1 sets every bit, so a rebind is pending until the first executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public ViewCpListwrapperBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is enough: slot 0 is the root ListWrapperView, and no includes or id-only views
        // exist.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ViewCpListwrapperBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed local fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0);

        listView = (com.obdalio.contentpage.views.lists.ListWrapperView) bindings[0];
        listView.setTag(null);

        setRootTag(root);

        // Runs a first pass even without a model, which calls setList(null).
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone passes the 0x3 mask, forcing setList to be called again.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; other ids return false, and a wrong value type fails the
        // cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.contentpage.views.viewmodels.CPListWrapperViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obdalio.contentpage.views.viewmodels.CPListWrapperViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Swapping the flags out under the lock keeps a concurrent setViewModel's bit for the
            // next pass.
            mDirtyFlags = 0;
        }
        // A local copy keeps one model for the whole pass.
        com.obdalio.contentpage.views.viewmodels.CPListWrapperViewModel viewModel = mViewModel;
        // Raw List: element types are not checked on this path.
        java.util.List viewModelItems = null;

        // Example: a new model gives flags 0x1, and 0x1 & 0x3 = 1, so items are read; a null model
        // leaves viewModelItems null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The list reference is passed exactly as the model returns it, or as null.
            this.listView.setList(viewModelItems);
        }
    }
}
