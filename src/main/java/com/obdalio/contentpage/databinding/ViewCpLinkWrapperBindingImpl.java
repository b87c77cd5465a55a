/*
 * Feeds the link list of a CPButtonListWrapperViewModel into a RecyclerView that is itself the
 * layout root. setViewModel raises bit 0x1 and invalidateAll bit 0x2, each followed by a scheduled
 * rebind. executeBindings makes sure the RecyclerView holds a ButtonListWrapperAdapter before
 * handing it the items. mDirtyFlags is swapped out under the object's lock at the start of each
 * pass, so flags raised meanwhile are kept for the next one.
 */
package com.obdalio.contentpage.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdalio.contentpage.BR;
import com.obdalio.contentpage.R;

/**
 * The link buttons of a button list, one row each.
 */
public class ViewCpLinkWrapperBindingImpl extends ViewCpLinkWrapperBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }


    public ViewCpLinkWrapperBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A single slot is mapped, index 0, which is the RecyclerView acting as root, so no
        // separate container field is kept.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewCpLinkWrapperBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields: the list is pushed to the adapter only after setViewModel or
        // invalidateAll.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[0]);
        this.rvLinks.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with the invalidate-all bit, which still
                // passes the 0x3 mask so the first pass fills the list.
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
            setViewModel((com.obdalio.contentpage.views.lists.button.CPButtonListWrapperViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obdalio.contentpage.views.lists.button.CPButtonListWrapperViewModel ViewModel) {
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
        // Only a BR._all notification raises the given bit; other field ids are ignored.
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
            mDirtyFlags = 0;
        }
        com.obdalio.contentpage.views.lists.button.CPButtonListWrapperViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            // The adapter is created once and reused on later passes; an adapter of any other type
            // already on the RecyclerView is replaced. setListItems then receives the view model's
            // items. For a null view model it receives an empty list of CPLinkViewModel rather
            // than null.
            if (!(this.rvLinks.getAdapter() instanceof com.obdalio.contentpage.views.lists.button.ButtonListWrapperAdapter)) {
                this.rvLinks.setAdapter(new com.obdalio.contentpage.views.lists.button.ButtonListWrapperAdapter());
            }
            ((com.obdalio.contentpage.views.lists.button.ButtonListWrapperAdapter) this.rvLinks.getAdapter()).setListItems(
                viewModel != null ? viewModel.getItems() : java.util.Collections.<com.obdalio.contentpage.views.viewmodels.CPLinkViewModel>emptyList());
        }
    }
    /**
     * Every bit is set until the constructor's invalidateAll narrows it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
