/*
 * Binds a list-detail bottom sheet of sixteen views to seven inputs: five visibility switches, a
 * list label and a public flag. Each setter stores its value, sets one bit in mDirtyFlags and
 * requests a rebind. When executeBindings runs, it takes and clears those bits under the lock and
 * updates only the views whose bits are set; bit 0x80 stands for a full refresh. Null Boolean
 * inputs go through safeUnbox and so count as false, and a null label is handled like an empty
 * one. The constructor ends with invalidateAll, so the first pass writes every view.
 */
package com.obdalio.sociallist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obdalio.libraries.l10n.R;
import com.obdalio.sociallist.BR;

/**
 * Dirty bits are 0x1 showListQuantities, 0x2 listLabel, 0x4 isOwnList, 0x8 shouldShowShareLink,
 * 0x10 showReportList, 0x20 showSearch, 0x40 isListPublic, and 0x80 for everything.
 */
public class BottomSheetListDetailBindingImpl extends BottomSheetListDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * With no id table, mapBindings fills the sixteen slots only from views marked in the layout
     * itself.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView10;
    @NonNull
    private final android.view.View mboundView12;
    @NonNull
    private final android.view.View mboundView14;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final android.view.View mboundView6;
    @NonNull
    private final android.view.View mboundView8;

    /**
     * mapBindings returns a 16-slot array: slot 0 is the root LinearLayout, the odd slots 1 to 15
     * hold the buttons and the even slots 2 to 14 hold the plain views.
     */
    public BottomSheetListDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private BottomSheetListDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable fields; no input here is observed, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[15]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            );
        // Tags are cleared once the views are mapped, so the views no longer carry the markers
        // mapBindings read.
        this.changeQuantitiesButton.setTag(null);
        this.deleteButton.setTag(null);
        this.editButton.setTag(null);
        this.labelButton.setTag(null);
        this.makePublicButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.view.View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.view.View) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.view.View) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.reportListButton.setTag(null);
        this.searchButton.setTag(null);
        this.shareLinkButton.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Marks everything dirty so the first pass writes every view from the still-null inputs,
        // which unbox to false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces rather than ORs the flags, because 0x80 alone passes every mask test in
        // executeBindings, for example 0x80 & 0x81 != 0, so it redoes all views.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * True from any setter or invalidateAll until executeBindings zeroes the flags.
     */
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
     * Routes a BR id to its typed setter and returns false for ids this layout does not use; a
     * value of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.showListQuantities == variableId) {
            setShowListQuantities((java.lang.Boolean) variable);
        }
        else if (BR.listLabel == variableId) {
            setListLabel((java.lang.String) variable);
        }
        else if (BR.isOwnList == variableId) {
            setIsOwnList((java.lang.Boolean) variable);
        }
        else if (BR.shouldShowShareLink == variableId) {
            setShouldShowShareLink((java.lang.Boolean) variable);
        }
        else if (BR.showReportList == variableId) {
            setShowReportList((java.lang.Boolean) variable);
        }
        else if (BR.showSearch == variableId) {
            setShowSearch((java.lang.Boolean) variable);
        }
        else if (BR.isListPublic == variableId) {
            setIsListPublic((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores its field, ORs in its own bit under the lock, notifies listeners and
     * requests a rebind. Bits accumulate, so setting showListQuantities and isListPublic before
     * one pass gives 0x1 | 0x40 = 0x41, and one executeBindings updates both groups.
     */
    @Override
    public void setShowListQuantities(@Nullable java.lang.Boolean ShowListQuantities) {
        this.mShowListQuantities = ShowListQuantities;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.showListQuantities);
        super.requestRebind();
    }
    @Override
    public void setListLabel(@Nullable java.lang.String ListLabel) {
        this.mListLabel = ListLabel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listLabel);
        super.requestRebind();
    }
    @Override
    public void setIsOwnList(@Nullable java.lang.Boolean IsOwnList) {
        this.mIsOwnList = IsOwnList;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isOwnList);
        super.requestRebind();
    }
    @Override
    public void setShouldShowShareLink(@Nullable java.lang.Boolean ShouldShowShareLink) {
        this.mShouldShowShareLink = ShouldShowShareLink;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.shouldShowShareLink);
        super.requestRebind();
    }
    @Override
    public void setShowReportList(@Nullable java.lang.Boolean ShowReportList) {
        this.mShowReportList = ShowReportList;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.showReportList);
        super.requestRebind();
    }
    @Override
    public void setShowSearch(@Nullable java.lang.Boolean ShowSearch) {
        this.mShowSearch = ShowSearch;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.showSearch);
        super.requestRebind();
    }
    @Override
    public void setIsListPublic(@Nullable java.lang.Boolean IsListPublic) {
        this.mIsListPublic = IsListPublic;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.isListPublic);
        super.requestRebind();
    }

    /**
     * No input is an observable object, so no field change ever triggers a rebind here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default :
                return false;
        }
    }

    /**
     * Works in two phases: first derive a value for each dirty group, then write those values to
     * the views, each step guarded by the same mask.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a setter that runs after this
        // point sets its bit again and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so the derive and write phases use the same
        // values.
        java.lang.Boolean showListQuantities = mShowListQuantities;
        java.lang.String listLabel = mListLabel;
        java.lang.Boolean isOwnList = mIsOwnList;
        java.lang.Boolean shouldShowShareLink = mShouldShowShareLink;
        java.lang.Boolean showReportList = mShowReportList;
        java.lang.Boolean showSearch = mShowSearch;
        java.lang.Boolean isListPublic = mIsListPublic;

        // These defaults stand for groups that are not dirty; they are never written, because the
        // matching view block below is skipped.
        boolean shouldShowQuantities = false;
        java.lang.String listLabelButtonLabel = null;
        boolean safeUnboxIsOwnList = false;
        java.lang.String safeUnboxIsListPublicShowReferenceMakePublicButtonLabel = null;
        boolean safeUnboxIsListPublicMakePublicButtonDrawable = false;
        boolean safeUnboxShouldShowShareLink = false;
        boolean safeUnboxShowReportList = false;
        boolean safeUnboxShowSearch = false;
        android.graphics.drawable.Drawable makePublicButtonDrawable = null;

        // Each mask pairs one input bit with 0x80, so a group is recomputed when its own input
        // changed or after invalidateAll.
        if ((dirtyFlags & 0x81L) != 0) {

                    // read showListQuantities
                    shouldShowQuantities = androidx.databinding.ViewDataBinding.safeUnbox(showListQuantities);
        }
        if ((dirtyFlags & 0x82L) != 0) {

                    // a missing or empty label offers adding one, otherwise editing it
                    boolean listLabelEmpty = ((listLabel) != null ? listLabel.length() : 0) == 0;

                    if((dirtyFlags & 0x82L) != 0) {
                        if(listLabelEmpty) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }

                    // Example: null or "" gives list_detail_add_label_option, and "Groceries"
                    // gives list_detail_edit_label_option, both read from the label button's
                    // resources.
                    listLabelButtonLabel = labelButton.getResources().getString(listLabelEmpty ? R.string.list_detail_add_label_option : R.string.list_detail_edit_label_option);
        }
        if ((dirtyFlags & 0x84L) != 0) {

                    // read isOwnList
                    safeUnboxIsOwnList = androidx.databinding.ViewDataBinding.safeUnbox(isOwnList);
        }
        if ((dirtyFlags & 0x88L) != 0) {

                    // read shouldShowShareLink
                    safeUnboxShouldShowShareLink = androidx.databinding.ViewDataBinding.safeUnbox(shouldShowShareLink);
        }
        if ((dirtyFlags & 0x90L) != 0) {

                    // read showReportList
                    safeUnboxShowReportList = androidx.databinding.ViewDataBinding.safeUnbox(showReportList);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

                    // read showSearch
                    safeUnboxShowSearch = androidx.databinding.ViewDataBinding.safeUnbox(showSearch);
        }
        // true gives the list_detail_private_option text; false or null gives
        // list_detail_public_option, both from the sociallist resources.
        if ((dirtyFlags & 0xc0L) != 0) {

                    // read isListPublic
                    safeUnboxIsListPublicShowReferenceMakePublicButtonLabel = androidx.databinding.ViewDataBinding.safeUnbox(isListPublic) ? (makePublicButton.getResources().getString(com.obdalio.sociallist.R.string.list_detail_private_option)) : (makePublicButton.getResources().getString(com.obdalio.sociallist.R.string.list_detail_public_option));
                    // read isListPublic
                    safeUnboxIsListPublicMakePublicButtonDrawable = androidx.databinding.ViewDataBinding.safeUnbox(isListPublic);

                    if((dirtyFlags & 0xc0L) != 0) {
                        if(safeUnboxIsListPublicMakePublicButtonDrawable) {
                                dirtyFlags |= 0x2200L;
                        }
                        else {
                                dirtyFlags |= 0x1100L;
                        }
                    }

                    int drawableLoc = 0;

                    // a public list offers the closed eye, a private one the open eye
                    drawableLoc = safeUnboxIsListPublicMakePublicButtonDrawable ? com.obdalio.libraries.resources.R.drawable.ic_eye_closed : com.obdalio.libraries.resources.R.drawable.ic_eye_open;
                    // The icon is loaded through AppCompatResources using the button's own
                    // context.
                    makePublicButtonDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(makePublicButton.getContext(), drawableLoc);
        }
        // Write phase: each block reuses its group's mask, so only views fed by a changed input
        // are touched.
        if ((dirtyFlags & 0x81L) != 0) {

            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.changeQuantitiesButton, shouldShowQuantities);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.mboundView8, shouldShowQuantities);
        }
        // isOwnList drives the most views, the delete, edit, label and make-public buttons plus
        // four plain views, all given the same flag.
        if ((dirtyFlags & 0x84L) != 0) {

            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.deleteButton, safeUnboxIsOwnList);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.editButton, safeUnboxIsOwnList);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.labelButton, safeUnboxIsOwnList);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.makePublicButton, safeUnboxIsOwnList);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.mboundView14, safeUnboxIsOwnList);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.mboundView2, safeUnboxIsOwnList);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.mboundView4, safeUnboxIsOwnList);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.mboundView6, safeUnboxIsOwnList);
        }
        if ((dirtyFlags & 0x82L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelButton, listLabelButtonLabel);
        }
        // Text and icon are set in the same block, so the make-public button's label and eye icon
        // come from the same isListPublic value.
        if ((dirtyFlags & 0xc0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.makePublicButton, safeUnboxIsListPublicShowReferenceMakePublicButtonLabel);
            this.makePublicButton.setIcon(makePublicButtonDrawable);
        }
        if ((dirtyFlags & 0x88L) != 0) {

            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.mboundView10, safeUnboxShouldShowShareLink);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.shareLinkButton, safeUnboxShouldShowShareLink);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.mboundView12, safeUnboxShowSearch);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.searchButton, safeUnboxShowSearch);
        }
        // showReportList drives only reportListButton, unlike the share-link and search groups,
        // which each also switch a plain view.
        if ((dirtyFlags & 0x90L) != 0) {

            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.reportListButton, safeUnboxShowReportList);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
