/*
 * Binds a CPRowLinkViewModel to a ConstraintLayout row made of ivLinkIcon, tvTitle, ivArrow,
 * openExternalButtonNews and an included divider binding. In mDirtyFlags, bit 0x2 marks a new view
 * model, 0x4 a full invalidation and 0x1 a change reported for local field 0. executeBindings
 * rebinds the row only for 0x2 or 0x4, then always lets the divider binding run its own pending
 * work. invalidateAll, hasPendingBindings and setLifecycleOwner each forward to the divider, so
 * the pair acts as one binding.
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
 * A tappable row: optional icon, title, and an arrow or an external-link mark.
 */
public class ViewCpRowlinkBindingImpl extends ViewCpRowlinkBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eight slots are mapped: 0 is the root, 5 the included view_divider, and 6 and 7 the
        // start and end guidelines found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
            new String[] {"view_divider"},
            new int[] {5},
            new int[] {com.obdalio.uicomponent.R.layout.view_divider});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.start_margin, 6);
        sViewsWithIds.put(R.id.end_margin, 7);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewCpRowlinkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewCpRowlinkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed, which onFieldChange maps to bit 0x1.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (com.obdalio.uicomponent.databinding.ViewDividerBinding) bindings[5]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the divider as a child binding so its rebinds are driven from this binding.
        setContainedBinding(this.vDivider);
        this.ivLinkIcon.setTag(null);
        this.tvTitle.setTag(null);
        this.ivArrow.setTag(null);
        this.openExternalButtonNews.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the invalidate-all bit 0x4. The divider keeps its own flags, so it is
                // invalidated separately.
                mDirtyFlags = 0x4L;
        }
        vDivider.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the divider counts as pending for the row, so a caller checking before
        // executePendingBindings sees both.
        if (vDivider.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.contentpage.views.viewmodels.CPRowLinkViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obdalio.contentpage.views.viewmodels.CPRowLinkViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding holds its own lifecycle owner, so the same owner is passed along to
        // it.
        vDivider.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 maps to bit 0x1, and onChangeBit sets it only for a BR._all
                // notification.
                return onChangeBit(0x1L, fieldId);
        }
        return false;
    }

    private boolean onChangeBit(long bit, int fieldId) {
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
        com.obdalio.contentpage.views.viewmodels.CPRowLinkViewModel viewModel = mViewModel;
        // Mask 0x6 covers the view-model and invalidate-all bits, so bit 0x1 alone skips this
        // block. Example: after setViewModel the flags are 0x2, and 0x2 & 0x6 = 0x2, so every row
        // view is rebound.
        if ((dirtyFlags & 0x6L) != 0) {
            com.obdalio.service.contentpage.api.dto.ContentPageRowLink rowLink = viewModel != null ? viewModel.getRowLink() : null;
            // external decides which marker shows: true shows openExternalButtonNews and hides
            // ivArrow, and false does the reverse. A null view model counts as false, so the arrow
            // shows.
            boolean external = viewModel != null && viewModel.opensExternally();
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, rowLink != null ? rowLink.getTitle() : null);
            // The icon is visible only when getShouldShowImageUrl returns true, yet loadFrom runs
            // with the image URL, or null, either way.
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.ivLinkIcon, viewModel != null && viewModel.getShouldShowImageUrl());
            com.obdalio.uicomponent.core.ImageViewExtensionsKt.loadFrom(this.ivLinkIcon, rowLink != null ? rowLink.getImageURL() : null, null, null, false, false, false);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.openExternalButtonNews, external);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.ivArrow, !external);
            // With a null view model no listener is set, so any earlier listener on the row stays,
            // while the title and markers are reset.
            if (viewModel != null) {
                final com.obdalio.contentpage.views.viewmodels.CPRowLinkViewModel clickViewModel = viewModel;
                this.mboundView0.setOnClickListener(clickViewModel::onClick);
            }
        }
        // Sits outside the mask check, so the divider's pending bindings are applied on every
        // pass.
        executeBindingsOn(vDivider);
    }
    /**
     * Every bit is set until the constructor's invalidateAll narrows it to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
