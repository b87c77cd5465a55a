/*
 * Binds the list detail header layout to a ListDetailHeaderViewModel. Setters and LiveData
 * callbacks record what changed as bits in mDirtyFlags and request a rebind. executeBindings later
 * reads those bits, pulls values from the view model and its list, and writes text, images, icons
 * and visibility into the views. Bit 0x1 marks a change of the follow-button LiveData, 0x2 a new
 * view model and 0x4 a full invalidation, while higher bits record which branch each conditional
 * value took. Clicks on the follow button return through _internalCallbackOnClick, which forwards
 * them to the view model.
 */
package com.obdalio.sociallist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obdalio.sociallist.BR;
import com.obdalio.sociallist.R;
import com.obdalio.sociallist.view.listdetail.ListDetailHeaderViewModel;

/**
 * Implementing Listener lets the click wrapper built in the constructor call back into
 * _internalCallbackOnClick.
 */
public class FragmentListDetailHeaderBindingImpl extends FragmentListDetailHeaderBinding implements com.obdalio.sociallist.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout includes no other layouts, so there is nothing for mapBindings to resolve as
        // an include.
        sIncludes = null;
        // Puts the guidelines, barriers and spacer, which have ids but no bound expression, into
        // bindings slots 11 to 15. Slot 0 is the root and slots 1 to 10 hold the bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guide_left, 11);
        sViewsWithIds.put(R.id.guide_right, 12);
        sViewsWithIds.put(R.id.barrier_end_of_avatar_or_by, 13);
        sViewsWithIds.put(R.id.barrier_start_of_button, 14);
        sViewsWithIds.put(R.id.title_spacer, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback11;

    public FragmentListDetailHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the length of the bindings array, one slot for each indexed view from 0 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentListDetailHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only id 0, the follow-button LiveData, is
        // handled in onFieldChange. Each cast index must match the slot that view was given, or
        // the constructor throws ClassCastException.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Barrier) bindings[13]
            , (androidx.constraintlayout.widget.Barrier) bindings[14]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.Space) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Once the bound views have been located, their tags are reset to null.
        this.btFollowList.setTag(null);
        this.ivAuthorIcon.setTag(null);
        this.ivBanner.setTag(null);
        this.ivVerifiedIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAuthor.setTag(null);
        this.tvBy.setTag(null);
        this.tvDescription.setTag(null);
        this.tvFollowersAmount.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new com.obdalio.sociallist.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback11 is assigned, because the first bind pass, driven by bit 0x4, is
        // what attaches that listener to the button.
        invalidateAll();
    }

    /**
     * Overwrites any pending bits with 0x4 alone. Nothing is lost, because 0x4 falls inside every
     * mask that executeBindings tests, so every section reruns.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Reports true from any change until the next executeBindings clears the bits.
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
     * Only BR.viewModel is accepted, and any other id returns false. A non-null value of another
     * type under BR.viewModel fails the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.sociallist.view.listdetail.ListDetailHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 makes the next pass re-read every view-model property and re-register the
     * follow-button LiveData. A null view model is allowed and leaves every value at its default:
     * null strings, false flags and GONE visibilities.
     */
    public void setViewModel(@Nullable com.obdalio.sociallist.view.listdetail.ListDetailHeaderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Local field 0 is the follow-button LiveData registered in executeBindings; other ids report
     * no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFollowButtonState((androidx.lifecycle.MutableLiveData<com.obdalio.sociallist.view.listdetail.ListDetailHeaderViewModel.FollowState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFollowButtonState(androidx.lifecycle.MutableLiveData<com.obdalio.sociallist.view.listdetail.ListDetailHeaderViewModel.FollowState> ViewModelFollowButtonState, int fieldId) {
        // Only BR._all counts as a change. Its bit 0x1 reruns just the follow-button section,
        // because the 0x6 block below is skipped.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshotting and clearing under the lock means a change that arrives while views are being
     * written sets fresh bits for the next pass instead of being wiped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<com.obdalio.sociallist.view.listdetail.ListDetailHeaderViewModel.FollowState> viewModelFollowButtonState = null;
        com.obdalio.services.lists.data.SocialList viewModelList = null;
        boolean followButtonVisible = false;
        int followersAmountVisibility = 0;
        int byVisibility = 0;
        android.graphics.drawable.Drawable followButtonIcon = null;
        boolean viewModelShowPublicListSubtitle = false;
        int verifiedIconVisibility = 0;
        boolean viewModelListImageNotNull = false;
        java.lang.String followButtonText = null;
        int authorVisibility = 0;
        boolean showBanner = false;
        boolean viewModelListDescriptionNotNull = false;
        int viewModelListFollowerCount = 0;
        java.lang.String authorImage = null;
        java.lang.String viewModelListDescription = null;
        com.obdalio.sociallist.view.listdetail.ListDetailHeaderViewModel.FollowState viewModelFollowButtonStateGetValue = null;
        boolean authorImageNotNull = false;
        java.lang.String viewModelListImage = null;
        java.lang.String viewModelListTitle = null;
        com.obdalio.sociallist.view.listdetail.ListDetailHeaderViewModel viewModel = mViewModel;
        java.lang.String authorTitle = null;
        java.lang.String followersAmountText = null;

        // Any of bits 0x1, 0x2 or 0x4 enters the view-model section.
        if ((dirtyFlags & 0x7L) != 0) {


            // Only a new view model or a full invalidation re-reads the list and author fields. A
            // follow-state change alone leaves these locals at their defaults, which is harmless
            // because the view writes that use them sit behind the same 0x6 mask.
            if ((dirtyFlags & 0x6L) != 0) {
                boolean viewModelGetShouldShowFollowersAmount = false;
                boolean viewModelGetShouldShowBy = false;
                boolean viewModelShowVerifiedIcon = false;
                boolean viewModelShowAuthor = false;

                if (viewModel != null) {
                    // read viewModel.list
                    viewModelList = viewModel.getList();
                    // read viewModel.shouldShowFollowersAmount
                    viewModelGetShouldShowFollowersAmount = viewModel.getShouldShowFollowersAmount();
                    // read viewModel.shouldShowBy
                    viewModelGetShouldShowBy = viewModel.getShouldShowBy();
                    // read viewModel.showPublicListSubtitle
                    viewModelShowPublicListSubtitle = viewModel.getShowPublicListSubtitle();
                    // read viewModel.showVerifiedIcon
                    viewModelShowVerifiedIcon = viewModel.getShowVerifiedIcon();
                    // read viewModel.authorImage
                    authorImage = viewModel.getAuthorImage();
                    // read viewModel.authorName
                    authorTitle = viewModel.getAuthorName();
                    // read viewModel.showAuthor
                    viewModelShowAuthor = viewModel.getShowAuthor();
                }
                // Each condition records the branch it took as its own bit. Of these, the 0x400
                // bit set below for a non-null image is the one tested later.
                if(viewModelGetShouldShowFollowersAmount) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
                if(viewModelGetShouldShowBy) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
                if(viewModelShowVerifiedIcon) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
                if(viewModelShowAuthor) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }

                // With a null list, the follower count stays 0 and image, title and description
                // stay null, so the banner and description are hidden.
                if (viewModelList != null) {
                    // read viewModel.list.followerCount
                    viewModelListFollowerCount = viewModelList.getFollowerCount();
                    // read viewModel.list.image
                    viewModelListImage = viewModelList.getImage();
                    // read viewModel.list.title
                    viewModelListTitle = viewModelList.getTitle();
                    // read viewModel.list.description
                    viewModelListDescription = viewModelList.getDescription();
                }

                // read viewModel.shouldShowFollowersAmount ? View.VISIBLE : View.GONE
                followersAmountVisibility = ((viewModelGetShouldShowFollowersAmount) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.shouldShowBy ? View.VISIBLE : View.GONE
                byVisibility = ((viewModelGetShouldShowBy) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.showVerifiedIcon ? View.VISIBLE : View.GONE
                verifiedIconVisibility = ((viewModelShowVerifiedIcon) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.authorImage != null
                authorImageNotNull = ((authorImage) != null);
                // read viewModel.showAuthor ? View.VISIBLE : View.GONE
                authorVisibility = ((viewModelShowAuthor) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read tvFollowersAmount.getResources().getQuantityString(R.plurals.socialList_followers_amount, viewModel.list.followerCount, Integer.valueOf(viewModel.list.followerCount))
                tvFollowersAmount.getResources().getQuantityString(R.plurals.socialList_followers_amount, viewModelListFollowerCount, java.lang.Integer.valueOf(viewModelListFollowerCount));
                // The count is passed twice: once to pick the plural form and once as the format
                // argument. A count of 3 therefore selects the form for 3 and also prints the
                // number 3.
                followersAmountText = tvFollowersAmount.getResources().getQuantityString(R.plurals.socialList_followers_amount, viewModelListFollowerCount, java.lang.Integer.valueOf(viewModelListFollowerCount));
                // read viewModel.list.image != null
                viewModelListImageNotNull = ((viewModelListImage) != null);
                // read viewModel.list.description != null
                viewModelListDescriptionNotNull = ((viewModelListDescription) != null);
                // Setting 0x400 for a non-null image is what allows totalProducts to be read
                // further down.
                if(viewModelListImageNotNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

            // read viewModel.followButtonState
            viewModelFollowButtonState = (((viewModel) != null) ? viewModel.getFollowButtonState() : (null));
            // Registering on id 0 ties later changes of this LiveData to onFieldChange case 0,
            // which sets bit 0x1.
            updateLiveDataRegistration(0, viewModelFollowButtonState);
            // Worked cases for the follow button. FOLLOW gives a visible button with follow text
            // and no icon. UNFOLLOW gives a visible button with unfollow text and the check icon.
            // DISABLED hides the button. A null state, or no LiveData, is not DISABLED, so the
            // button stays visible with unfollow text and no icon.
            if (viewModelFollowButtonState != null) {
                // read viewModel.followButtonState.getValue()
                viewModelFollowButtonStateGetValue = viewModelFollowButtonState.getValue();
            }
            // read viewModel.followButtonState.getValue() != com.obdalio.sociallist.view.listdetail.ListDetailHeaderViewModel.FollowState.DISABLED
            followButtonVisible = ((viewModelFollowButtonStateGetValue) != (ListDetailHeaderViewModel.FollowState.DISABLED));
            // read viewModel.followButtonState.getValue() == com.obdalio.sociallist.view.listdetail.ListDetailHeaderViewModel.FollowState.FOLLOW
            boolean viewModelFollowButtonStateFollow = ((viewModelFollowButtonStateGetValue) == (ListDetailHeaderViewModel.FollowState.FOLLOW));
            // read viewModel.followButtonState.getValue() == com.obdalio.sociallist.view.listdetail.ListDetailHeaderViewModel.FollowState.UNFOLLOW
            boolean viewModelFollowButtonStateUnfollow = ((viewModelFollowButtonStateGetValue) == (ListDetailHeaderViewModel.FollowState.UNFOLLOW));
            // The branch bits are added only inside an active pass; they do not affect which of
            // the view writes below run.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelFollowButtonStateFollow) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelFollowButtonStateUnfollow) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read viewModel.followButtonState.getValue() == com.obdalio.sociallist.view.listdetail.ListDetailHeaderViewModel.FollowState.FOLLOW ? @string/socialList_button_follow : @string/socialList_button_unfollow
                followButtonText = ((viewModelFollowButtonStateFollow) ? (btFollowList.getResources().getString(R.string.socialList_button_follow)) : (btFollowList.getResources().getString(R.string.socialList_button_unfollow)));
                // read viewModel.followButtonState.getValue() == com.obdalio.sociallist.view.listdetail.ListDetailHeaderViewModel.FollowState.UNFOLLOW ? AppCompatResources.getDrawable(btFollowList.getContext(), R.drawable.ic_check) : null
                followButtonIcon = ((viewModelFollowButtonStateUnfollow) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(btFollowList.getContext(), R.drawable.ic_check)) : (null));
        }

        // totalProducts is read only when bit 0x400 was set, meaning the list image is non-null;
        // otherwise the flag stays false.
        boolean viewModelListTotalProductsPositive = false;
        if ((dirtyFlags & 0x400L) != 0) {
                // read viewModel.list.totalProducts > 0
                viewModelListTotalProductsPositive = ((((viewModelList)!=null) ? viewModelList.getTotalProducts() : 0) > (0));
        }
        // The banner shows only when both hold. For example, an image with 0 products stays
        // hidden, and a null image with 5 products also stays hidden.
        if ((dirtyFlags & 0x6L) != 0) {

                // read viewModel.list.image != null ? viewModel.list.totalProducts > 0 : false
                showBanner = ((viewModelListImageNotNull) ? (viewModelListTotalProductsPositive) : (false));
        }
        // Only a full invalidation, the constructor's first pass among them, attaches the click
        // listener; later passes leave it as it is.
        if ((dirtyFlags & 0x4L) != 0) {

                this.btFollowList.setOnClickListener(mCallback11);
        }
        // Runs for any dirty bit, so a follow-state change alone refreshes the button's text,
        // visibility and icon.
        if ((dirtyFlags & 0x7L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btFollowList, followButtonText);
                com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.btFollowList, followButtonVisible);
                this.btFollowList.setIcon(followButtonIcon);
        }
        // Runs only for 0x2 or 0x4, the same bits under which these values were read. Author icon
        // visibility follows whether authorImage is non-null, independently of showAuthor, which
        // controls tvAuthor.
        if ((dirtyFlags & 0x6L) != 0) {

                com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.ivAuthorIcon, authorImageNotNull);
                com.obdalio.uicomponent.core.ImageViewExtensionsKt.loadFrom(this.ivAuthorIcon, authorImage, null, null, false, true, false);
                com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.ivBanner, showBanner);
                com.obdalio.uicomponent.core.ImageViewExtensionsKt.loadFrom(this.ivBanner, viewModelListImage, null, null, false, false, false);
                this.ivVerifiedIcon.setVisibility(verifiedIconVisibility);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAuthor, authorTitle);
                this.tvAuthor.setVisibility(authorVisibility);
                this.tvBy.setVisibility(byVisibility);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, viewModelListDescription);
                com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.tvDescription, viewModelListDescriptionNotNull);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFollowersAmount, followersAmountText);
                this.tvFollowersAmount.setVisibility(followersAmountVisibility);
                com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.tvSubtitle, viewModelShowPublicListSubtitle);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelListTitle);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.obdalio.sociallist.view.listdetail.ListDetailHeaderViewModel viewModel = mViewModel;



        // sourceId is not checked because mCallback11, with id 1, is the only callback. A click
        // made while no view model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.followOrUnfollow();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.followButtonState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
        flag 3 (0x8L): viewModel.followButtonState.getValue() == FOLLOW ? @string/socialList_button_follow : @string/socialList_button_unfollow
        flag 4 (0x10L): viewModel.followButtonState.getValue() == FOLLOW ? @string/socialList_button_follow : @string/socialList_button_unfollow
        flag 5 (0x20L): viewModel.showAuthor ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.showAuthor ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.followButtonState.getValue() == UNFOLLOW ? @drawable/ic_check : null
        flag 8 (0x100L): viewModel.followButtonState.getValue() == UNFOLLOW ? @drawable/ic_check : null
        flag 9 (0x200L): viewModel.list.image != null ? viewModel.list.totalProducts > 0 : false
        flag 10 (0x400L): viewModel.list.image != null ? viewModel.list.totalProducts > 0 : false
        flag 11 (0x800L): viewModel.shouldShowFollowersAmount ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): viewModel.shouldShowFollowersAmount ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): viewModel.showVerifiedIcon ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): viewModel.showVerifiedIcon ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): viewModel.shouldShowBy ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): viewModel.shouldShowBy ? View.VISIBLE : View.GONE
    flag mapping end*/
}
