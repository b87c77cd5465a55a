/*
 * Pushes the communication link data from a CPCommunicationLinkViewModel into the root
 * RowLinksWrapperView. No fields are observed, so changes arrive only through setViewModel or
 * invalidateAll. setViewModel sets bit 1 of mDirtyFlags and invalidateAll sets bit 2.
 * executeBindings takes and clears these bits under the lock, and when either bit is set it reads
 * getCommunicationLink and hands the result to the view.
 */
package com.obdalio.contentpage.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdalio.contentpage.BR;
import com.obdalio.contentpage.views.links.RowLinksWrapperView;
import com.obdalio.contentpage.views.viewmodels.CPCommunicationLinkViewModel;
import com.obdalio.service.contentpage.api.dto.ContentPageCommunicationItems;

public class ViewCpCommunicationLinksWrapperBindingImpl extends ViewCpCommunicationLinksWrapperBinding {
    /**
     * With no includes and no id-only views, the layout maps to a single root slot.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;
    private final RowLinksWrapperView mboundView0;

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are zero local fields, so no observed change can ever require a rebind.
        return false;
    }

    public ViewCpCommunicationLinksWrapperBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ViewCpCommunicationLinksWrapperBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        RowLinksWrapperView rowLinksWrapperView = (RowLinksWrapperView) bindings[0];
        this.mboundView0 = rowLinksWrapperView;
        rowLinksWrapperView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the constructor's -1 with bit 2, so the first pass runs as a full refresh
            // with the other bit clear.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, either a new view model or a full refresh, means a pass is still
            // pending.
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel id is applied; any other id returns false.
        if (BR.viewModel != variableId) {
            return false;
        }
        setViewModel((CPCommunicationLinkViewModel) variable);
        return true;
    }

    @Override // com.obdalio.contentpage.databinding.ViewCpCommunicationLinksWrapperBinding
    public void setViewModel(CPCommunicationLinkViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CPCommunicationLinkViewModel viewModel = this.mViewModel;
        ContentPageCommunicationItems mViewModelGetCommunicationLink = null;
        // 3 is 2|1. For example, after setViewModel the dirty value is 1, and 1&3 is 1, so the
        // link is read and set; a null view model passes null to setCommunicationLinks.
        long dirtyFlags2 = dirtyFlags & 3;
        if (dirtyFlags2 != 0 && viewModel != null) {
            mViewModelGetCommunicationLink = viewModel.getCommunicationLink();
        }
        if (dirtyFlags2 != 0) {
            this.mboundView0.setCommunicationLinks(mViewModelGetCommunicationLink);
        }
    }
}
