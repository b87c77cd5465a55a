/*
 * Pushes the onboarding link of a CPOnboardingLinkViewModel into the root RowLinksWrapperView.
 * setViewModel stores the model and sets dirty bit 0x1, and invalidateAll sets bit 0x2; both
 * schedule a rebind. executeBindings then takes and clears the bits under the lock, reads
 * getOnboardingLink and calls setOnboardingLinks. Nothing inside the model is observed, so a
 * change to the link only shows after setViewModel or invalidateAll is called again.
 */
package com.obdalio.contentpage.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdalio.contentpage.BR;

public class ViewCpOnboardingLinksWrapperBindingImpl extends ViewCpOnboardingLinksWrapperBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts and no views found only by id, so mapBindings fills a
        // single slot: index 0, the root.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final com.obdalio.contentpage.views.links.RowLinksWrapperView mboundView0;

    public ViewCpOnboardingLinksWrapperBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewCpOnboardingLinksWrapperBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Clears the binding tag that mapBindings used to find this view.
        this.mboundView0 = (com.obdalio.contentpage.views.links.RowLinksWrapperView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first full pass, so the row is set even if no view model is ever supplied; in
        // that case it receives null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment is enough here because bit 0x2 alone already selects the only binding
                // group.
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
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.contentpage.views.viewmodels.CPOnboardingLinkViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obdalio.contentpage.views.viewmodels.CPOnboardingLinkViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding's viewModel property see the change before the rebind runs.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing is registered and no field change can require a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obdalio.contentpage.views.viewmodels.CPOnboardingLinkViewModel viewModel = mViewModel;
        com.obdalio.service.contentpage.api.dto.ContentPageOnboardingLink viewModelOnboardingLink = null;

        // Mask 0x3 covers both the viewModel bit and the full-invalidate bit, so either one
        // rereads the link.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the link stays null, and setOnboardingLinks(null) is what
                // runs.
                if (viewModel != null) {
                    // read viewModel.onboardingLink
                    viewModelOnboardingLink = viewModel.getOnboardingLink();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView0.setOnboardingLinks(viewModelOnboardingLink);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag mapping end*/
}
