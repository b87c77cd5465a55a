/*
 * Fills the hero banner views from the ContentPageHeroBanner held by a CPHeroBannerViewModel.
 * setViewModel sets dirty bit 0x1 and invalidateAll sets 0x2, and both ask for a rebind.
 * executeBindings later takes and clears the bits under the object lock. When either bit is
 * present it applies the image, title, subtitle, text colour, button labels, visibility and click
 * handlers. With no view model or no banner every value passed on is null, and the subtitle and
 * both buttons get visibility false.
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
 * Hero banner: image, title and text in the banner colour, and up to two buttons.
 */
public class ViewCpHerobannerBindingImpl extends ViewCpHerobannerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewCpHerobannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's six bound views into an array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewCpHerobannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array order differs from parameter order: [4] and [5] are the buttons, [1] the image,
        // [3] the subtitle and [2] the title; 0 local fields means nothing observable is watched.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivAem.setTag(null);
        this.tvTitle.setTag(null);
        this.tvSubtitle.setTag(null);
        this.btPrimary.setTag(null);
        this.btSecondary.setTag(null);
        // Stores the binding on the root so it can be retrieved from that view later.
        setRootTag(root);
        // Queues a first pass so the views are filled even before any view model arrives.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x2 instead of OR-ing into them, and 0x2 still passes the 0x3 mask
     * in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Only BR.viewModel is accepted; other ids return false, and a non-null object of the wrong
     * type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.contentpage.views.viewmodels.CPHeroBannerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Accepts null, which on the next pass clears the texts and hides the subtitle and buttons.
     * Example: fresh flags 0x2 become 0x3 here, and the next executeBindings finds 0x3 & 0x3
     * non-zero and binds.
     */
    public void setViewModel(@Nullable com.obdalio.contentpage.views.viewmodels.CPHeroBannerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Always false, because the binding registered zero local fields and so no observable change
     * can mark it dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Marks the given bit and returns true only for a BR._all notification; other field ids leave
     * the flags unchanged.
     */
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
        // Taking and zeroing the flags in one locked block means a setViewModel that lands during
        // binding sets fresh bits and schedules another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obdalio.contentpage.views.viewmodels.CPHeroBannerViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            com.obdalio.service.contentpage.api.dto.ContentPageHeroBanner banner = viewModel != null ? viewModel.getHeroBanner() : null;
            com.obdalio.service.contentpage.api.dto.HeroBannerButton primary = banner != null ? banner.getPrimaryButton() : null;
            com.obdalio.service.contentpage.api.dto.HeroBannerButton secondary = banner != null ? banner.getSecondaryButton() : null;
            com.obdalio.uicomponent.core.ImageViewExtensionsKt.loadFrom(this.ivAem, banner != null ? banner.getImageURL() : null, null, null, false, false, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, banner != null ? banner.getTitle() : null);
            com.obdalio.contentpage.views.ContentPageBindingsKt.setHeadingType(this.tvTitle, banner != null ? banner.getTitleElement() : null);
            com.obdalio.contentpage.views.ContentPageBindingsKt.setTextColor(this.tvTitle, banner != null ? banner.getTextColor() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, banner != null ? banner.getText() : null);
            com.obdalio.contentpage.views.ContentPageBindingsKt.setTextColor(this.tvSubtitle, banner != null ? banner.getTextColor() : null);
            // The subtitle is visible exactly when the banner's text is non-null.
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.tvSubtitle, banner != null && banner.getText() != null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btPrimary, primary != null ? primary.getLabel() : null);
            // A button is shown exactly when the banner defines it, and its label comes from that
            // same object.
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.btPrimary, primary != null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btSecondary, secondary != null ? secondary.getLabel() : null);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.btSecondary, secondary != null);
            // Listeners are attached only when a view model exists; the method references send
            // taps to onClickPrimary and onClickSecondary.
            if (viewModel != null) {
                final com.obdalio.contentpage.views.viewmodels.CPHeroBannerViewModel clickViewModel = viewModel;
                this.btPrimary.setOnClickListener(clickViewModel::onClickPrimary);
                this.btSecondary.setOnClickListener(clickViewModel::onClickSecondary);
            }
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2 before
     * any binding runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
