/*
 * Concrete card binding that fills the card from a SuggestedListCellViewModel and forwards card
 * clicks to it. setViewModel stores the model, sets dirty bit 0x1 and requests a rebind.
 * executeBindings snapshots and clears the bits under the instance lock, reads the model and its
 * ListMetadata once, and pushes images, visibility flags and text to the views. The click listener
 * is created once in the constructor and is attached only on a full invalidation. Each click comes
 * back through _internalCallbackOnClick, which acts on whatever model is current at that moment.
 */
package com.obdalio.uicomponent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdalio.uicomponent.BR;
import com.obdalio.uicomponent.R;

/**
 * Implementing the callback Listener lets the OnClickListener built in the constructor call
 * _internalCallbackOnClick on this binding.
 */
public class SuggestedListCellBindingImpl extends SuggestedListCellBinding implements com.obdalio.uicomponent.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The guideline and separator carry ids but no bound expressions, so they are found by id
        // into slots 10 and 11 of the twelve-slot array, and slots 0 to 9 are found by tag.
        sViewsWithIds.put(R.id.guideline_list_details, 10);
        sViewsWithIds.put(R.id.tv_list_info_separator, 11);
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback11;

    public SuggestedListCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: index 0 is the card, 2 a view group, 3 to 5 its images, and the rest match
        // the superclass fields in the order passed below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private SuggestedListCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // Clearing each tag removes the marker mapBindings used to find the view; the guideline
        // and separator were found by id and have no such tag to clear.
        this.listThumbnail.setTag(null);
        this.listVerified.setTag(null);
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvListAuthor.setTag(null);
        this.tvListFollowers.setTag(null);
        this.tvListTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new com.obdalio.uicomponent.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidation and 0x1 a new model; only 0x2 also attaches the
                // click listener.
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
        // Only BR.viewModel is accepted; other ids return false, and a value of another type
        // throws ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.uicomponent.lister.cartridges.lists.SuggestedListCellViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obdalio.uicomponent.lister.cartridges.lists.SuggestedListCellViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets only 0x1, so the next pass rebinds content but leaves the listener as is;
            // clicks still reach the new model because the handler reads mViewModel at click time.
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
        synchronized(this) {
            // Copy-then-clear under the lock lets a setter that runs mid-pass leave its bit for
            // the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obdalio.uicomponent.lister.cartridges.lists.SuggestedListCellViewModel viewModel = mViewModel;
        com.obdalio.uicomponent.lister.cartridges.lists.ListMetadata viewModelList = null;
        java.lang.String viewModelLeftSecondaryImage = null;
        java.lang.String viewModelRightSecondaryImage = null;
        java.lang.String viewModelPrimaryImage = null;
        java.lang.String viewModelListThumbnail = null;
        java.lang.String viewModelListAuthor = null;
        java.lang.String viewModelListTitle = null;
        boolean viewModelListVerified = false;
        int viewModelListFollowers = 0;
        boolean viewModelListThumbnailNotNull = false;
        boolean viewModelListThumbnailIsNull = false;
        java.lang.String tvListFollowersQuantityString = null;

        // Example: a fresh binding holds 0x2 and setViewModel turns it into 0x3; 0x3 & 0x3 is
        // non-zero, so all content is bound, and 0x3 & 0x2 is non-zero, so the listener is
        // attached. A later setViewModel alone leaves 0x1, which rebinds content but skips the
        // listener.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null model leaves every local at its default: null strings, false flags and
                // zero followers.
                if (viewModel != null) {
                    // read viewModel.list
                    viewModelList = viewModel.getList();
                    // read viewModel.leftSecondaryImage
                    viewModelLeftSecondaryImage = viewModel.getLeftSecondaryImage();
                    // read viewModel.primaryImage
                    viewModelPrimaryImage = viewModel.getPrimaryImage();
                    // read viewModel.rightSecondaryImage
                    viewModelRightSecondaryImage = viewModel.getRightSecondaryImage();
                }

                // The model may return a null list; then title, author and thumbnail stay null,
                // verified stays false and followers stay 0.
                if (viewModelList != null) {
                    // read viewModel.list.thumbnail
                    viewModelListThumbnail = viewModelList.getThumbnail();
                    // read viewModel.list.author
                    viewModelListAuthor = viewModelList.getAuthor();
                    // read viewModel.list.verified
                    viewModelListVerified = viewModelList.getVerified();
                    // read viewModel.list.title
                    viewModelListTitle = viewModelList.getTitle();
                    // read viewModel.list.followers
                    viewModelListFollowers = viewModelList.getFollowers();
                }

                // read viewModel.list.thumbnail != null
                viewModelListThumbnailNotNull = (viewModelListThumbnail) != (null);
                // read viewModel.list.thumbnail == null
                viewModelListThumbnailIsNull = (viewModelListThumbnail) == (null);

                // the plural is resolved twice; only the second result is bound
                tvListFollowers.getResources().getQuantityString(com.obdalio.libraries.l10n.R.plurals.socialList_followers_amount, viewModelListFollowers, viewModelListFollowers);
                // The count serves both to pick the plural form and as its format argument, so
                // under English rules 1 selects the singular form, while 0 still yields a
                // formatted string.
                tvListFollowersQuantityString = tvListFollowers.getResources().getQuantityString(com.obdalio.libraries.l10n.R.plurals.socialList_followers_amount, viewModelListFollowers, viewModelListFollowers);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // listThumbnail and mboundView2 get opposite flags from the thumbnail null check, so
            // exactly one receives true; loadFrom still runs on listThumbnail with a null source
            // when there is no thumbnail.
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.listThumbnail, viewModelListThumbnailNotNull);
            com.obdalio.uicomponent.core.ImageViewExtensionsKt.loadFrom(this.listThumbnail, viewModelListThumbnail, null, null, false, false, false);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.listVerified, viewModelListVerified);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.mboundView2, viewModelListThumbnailIsNull);
            // The left, right and primary images come from the model itself, not its ListMetadata,
            // and are loaded whether or not a thumbnail exists.
            com.obdalio.uicomponent.core.ImageViewExtensionsKt.loadFrom(this.mboundView3, viewModelLeftSecondaryImage, null, null, false, false, false);
            com.obdalio.uicomponent.core.ImageViewExtensionsKt.loadFrom(this.mboundView4, viewModelRightSecondaryImage, null, null, false, false, false);
            com.obdalio.uicomponent.core.ImageViewExtensionsKt.loadFrom(this.mboundView5, viewModelPrimaryImage, null, null, false, false, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvListAuthor, viewModelListAuthor);
            // Binds the resolved plural string rather than the raw count.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvListFollowers, tvListFollowersQuantityString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvListTitle, viewModelListTitle);
        }
        // Checked apart from the content bits because the listener depends on no model value.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback11);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.obdalio.uicomponent.lister.cartridges.lists.SuggestedListCellViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.obdalio.uicomponent.lister.cartridges.lists.SuggestedListCellViewModel viewModel1 = mViewModel;



        // The model is read when the click happens, not when it was bound; with no model set the
        // click does nothing, and sourceId is not consulted since only one callback exists.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel1.onClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
