/*
 * Binds a row-link cell view model to a constraint-layout row that shows a title, an optional link
 * icon loaded from a URL, either an arrow or an open-externally button, and an included divider.
 * Setting the view model, or a change in one of its observed LiveData values, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * lock and updates only the views whose bits are set. A click on the root goes through a click
 * listener with source id 1 to the view model, and the divider binding is invalidated, checked and
 * executed along with this one.
 */
package com.obdalio.myjumbo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obdalio.myjumbo.BR;

public class CellMyJumboRowLinkCellBindingImpl extends CellMyJumboRowLinkCellBinding implements com.obdalio.myjumbo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots: the root at 0, the four views with bound expressions at 1 to 4, the
        // included divider at 5, and the two guidelines at 6 and 7, as the constructor's casts
        // show.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // The root layout, slot 0, holds one include, the divider, and its binding is placed in
        // slot 5.
        sIncludes.setIncludes(0, 
            new String[] {"view_divider"},
            new int[] {5},
            new int[] {com.obdalio.uicomponent.R.layout.view_divider});
        // The guidelines have ids but no bound expressions, so they are looked up by id and put in
        // slots 6 and 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.obdalio.myjumbo.R.id.start_margin, 6);
        sViewsWithIds.put(com.obdalio.myjumbo.R.id.end_margin, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback14;

    public CellMyJumboRowLinkCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the 8-slot array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CellMyJumboRowLinkCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed local fields, the ids 0 to 3 that onFieldChange handles.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (com.obdalio.uicomponent.databinding.ViewDividerBinding) bindings[5]
            );
        // Once the views have been found, the tags on them are cleared.
        this.ivArrow.setTag(null);
        this.ivLinkIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.openExternalButtonNews.setTag(null);
        this.tvTitle.setTag(null);
        // Registers the divider's binding as contained in this one, which is local field 3.
        setContainedBinding(this.vDivider);
        setRootTag(root);
        // listeners
        mCallback14 = new com.obdalio.myjumbo.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings sets up every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings (0x20, 0x30, 0x31, 0x32, 0x34) contains
                // 0x20, so this single bit makes every block run, including the one that sets the
                // click listener.
                mDirtyFlags = 0x20L;
        }
        // The divider is rebound in the same pass through executeBindingsOn, so it is invalidated
        // as well.
        vDivider.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the divider also counts as pending work here.
        if (vDivider.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than viewModel, so the caller can tell that the variable
        // does not belong to this layout.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.myjumbo.cells.rowlink.RowLinkCell) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obdalio.myjumbo.cells.rowlink.RowLinkCell ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is part of the masks 0x30, 0x31, 0x32 and 0x34. A new view model therefore
            // refreshes every view that depends on it but not the 0x20-only block, so the click
            // listener is not set again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to the divider so its LiveData is observed with the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        vDivider.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration (0 imageUrl, 1 title, 2
        // shouldShowImageUrl), or 3 for the divider.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelImageUrl((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((com.obdalio.base.extensions.NonNullLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelShouldShowImageUrl((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVDivider((com.obdalio.uicomponent.databinding.ViewDividerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelImageUrl(androidx.lifecycle.LiveData<java.lang.String> ViewModelImageUrl, int fieldId) {
        // Only a whole-object change (BR._all) sets the bit; any other property id returns false
        // and leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(com.obdalio.base.extensions.NonNullLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShouldShowImageUrl(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShouldShowImageUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVDivider(com.obdalio.uicomponent.databinding.ViewDividerBinding VDivider, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a change that arrives during this pass sets a
        // new bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelImageUrlValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelImageUrl = null;
        float androidxDatabindingViewDataBindingSafeUnboxViewModelShouldShowImageUrlViewModelMPaddingMPaddingNone = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShouldShowImageUrl = null;
        java.lang.Boolean viewModelShouldShowImageUrlGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShouldShowImageUrlGetValue = false;
        java.lang.String viewModelTitleValue = null;
        com.obdalio.base.extensions.NonNullLiveData<java.lang.String> viewModelTitle = null;
        com.obdalio.myjumbo.cells.rowlink.RowLinkCell viewModel = mViewModel;
        boolean ivArrowViewModelOpensExternallyIvArrowViewModelOpensExternallyViewsVisibilityGone = false;
        boolean viewModelOpensExternally = false;

        // Runs when the view model changed or on full invalidation; with a null view model
        // opensExternally stays false, so the arrow is shown.
        if ((dirtyFlags & 0x30L) != 0) {



                if (viewModel != null) {
                    // read viewModel.opensExternally()
                    viewModelOpensExternally = viewModel.opensExternally();
                }
                // read !viewModel.opensExternally()
                ivArrowViewModelOpensExternallyIvArrowViewModelOpensExternallyViewsVisibilityGone = !viewModelOpensExternally;
        }
        if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.imageUrl
                    viewModelImageUrl = viewModel.getImageUrl();
                }
                // Slot 0 now observes the current imageUrl LiveData, or nothing when it is null,
                // so later emissions reach onChangeViewModelImageUrl.
                updateLiveDataRegistration(0, viewModelImageUrl);


                if (viewModelImageUrl != null) {
                    // read viewModel.imageUrl.getValue()
                    viewModelImageUrlValue = viewModelImageUrl.getValue();
                }
        }
        // safeUnbox turns a null Boolean into false, so a missing LiveData or a missing value
        // hides the icon.
        if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.shouldShowImageUrl
                    viewModelShouldShowImageUrl = viewModel.getShouldShowImageUrl();
                }
                updateLiveDataRegistration(2, viewModelShouldShowImageUrl);


                if (viewModelShouldShowImageUrl != null) {
                    // read viewModel.shouldShowImageUrl.getValue()
                    viewModelShouldShowImageUrlGetValue = viewModelShouldShowImageUrl.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.shouldShowImageUrl.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelShouldShowImageUrlGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShouldShowImageUrlGetValue);
            // Records in the local flags which branch of the padding choice applies: 0x80 for
            // true, 0x40 for false.
            if((dirtyFlags & 0x34L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelShouldShowImageUrlGetValue) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read safeUnbox(viewModel.shouldShowImageUrl.getValue()) ? @dimen/padding_m : @dimen/padding_none
                androidxDatabindingViewDataBindingSafeUnboxViewModelShouldShowImageUrlViewModelMPaddingMPaddingNone = ((androidxDatabindingViewDataBindingSafeUnboxViewModelShouldShowImageUrlGetValue) ? (tvTitle.getResources().getDimension(com.obdalio.myjumbo.R.dimen.padding_m)) : (tvTitle.getResources().getDimension(com.obdalio.myjumbo.R.dimen.padding_none)));
        }
        if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                // Slot 1 tracks the current title LiveData in the same way that slot 0 tracks
                // imageUrl.
                updateLiveDataRegistration(1, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.getValue()
                    viewModelTitleValue = viewModelTitle.getValue();
                }
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The arrow and the external button always get opposite visibility from the same
            // opensExternally value.
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.ivArrow, ivArrowViewModelOpensExternallyIvArrowViewModelOpensExternallyViewsVisibilityGone);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.openExternalButtonNews, viewModelOpensExternally);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The icon's visibility and the title's start padding change together from the one
            // unboxed flag.
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.ivLinkIcon, androidxDatabindingViewDataBindingSafeUnboxViewModelShouldShowImageUrlGetValue);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.tvTitle, androidxDatabindingViewDataBindingSafeUnboxViewModelShouldShowImageUrlViewModelMPaddingMPaddingNone);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // A null view model or an empty LiveData passes a null URL; the remaining arguments
            // are always null or false.
            com.obdalio.uicomponent.core.ImageViewExtensionsKt.loadFrom(this.ivLinkIcon, viewModelImageUrlValue, null, null, false, false, false);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // mCallback14 never changes, so the listener is set only on full invalidation.
            this.mboundView0.setOnClickListener(mCallback14);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitleValue);
        }
        // The divider's own pending bindings run after this layout's views, in the same pass.
        executeBindingsOn(vDivider);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.obdalio.myjumbo.cells.rowlink.RowLinkCell viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // With no view model set, a click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.imageUrl
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.shouldShowImageUrl
        flag 3 (0x8L): vDivider
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): safeUnbox(viewModel.shouldShowImageUrl.getValue()) ? @dimen/padding_m : @dimen/padding_none
        flag 7 (0x80L): safeUnbox(viewModel.shouldShowImageUrl.getValue()) ? @dimen/padding_m : @dimen/padding_none
    flag mapping end*/
}
