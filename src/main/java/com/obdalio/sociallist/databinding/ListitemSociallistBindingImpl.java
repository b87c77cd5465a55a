/*
 * Implements the social-list row binding: it maps 26 views from the inflated row, including an
 * included loading layout, and pushes a SocialListViewModel into them. setViewModel, invalidateAll
 * and whole-binding changes in the loading layout each set bits in mDirtyFlags and request a
 * rebind. executeBindings then snapshots the bits, reads the model and its SocialList, works out
 * which image group to show and which author and subtitle text to display, and writes the views in
 * one pass. While loading, it blanks the author text, author image and subtitle and hides all
 * three image groups. The loading layout is invalidated and checked for pending work together with
 * this binding, and its bindings run last.
 */
package com.obdalio.sociallist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.obdalio.sociallist.BR;
import com.obdalio.uicomponent.core.ImageViewExtensionsKt;
import com.obdalio.uicomponent.core.ViewExtensionsKt;
import com.obdalio.uicomponent.views.showcasethumbnail.ShowcaseThumbnailImageViewKt;

public class ListitemSociallistBindingImpl extends ListitemSociallistBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has 26 slots; the inner ConstraintLayout at slot 2 hosts the loading_layout
        // include, whose binding goes into slot 20.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(2, 
            new String[] {"loading_layout"},
            new int[] {20},
            new int[] {com.obdalio.uicomponent.R.layout.loading_layout});
        // Views that have an id but no binding expression get fixed slots 21 to 25, which the
        // constructor casts to the guideline, dividers and barriers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.obdalio.sociallist.R.id.guideline_bottom, 21);
        sViewsWithIds.put(com.obdalio.sociallist.R.id.v_vertical_divider, 22);
        sViewsWithIds.put(com.obdalio.sociallist.R.id.v_horizontal_divider, 23);
        sViewsWithIds.put(com.obdalio.sociallist.R.id.start_barrier, 24);
        sViewsWithIds.put(com.obdalio.sociallist.R.id.end_barrier, 25);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;

    public ListitemSociallistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 26-entry array from view tags, the include table and the id map
        // before any field is assigned.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ListitemSociallistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed local field, the included layoutLoadingState, which
        // onFieldChange handles as id 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[19]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (androidx.constraintlayout.widget.Barrier) bindings[25]
            , (androidx.constraintlayout.widget.Group) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (com.obdalio.uicomponent.views.showcasethumbnail.ShowcaseThumbnailImageView) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[17]
            , (com.obdalio.uicomponent.databinding.LoadingLayoutBinding) bindings[20]
            , (androidx.constraintlayout.widget.Barrier) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[22]
            );
        // Tags are reset to null once mapBindings has used them to place each bound view.
        this.cbContainsProduct.setTag(null);
        this.clImageBox.setTag(null);
        this.groupIcons.setTag(null);
        this.groupSingle.setTag(null);
        this.groupSingleFull.setTag(null);
        this.ivAuthorIcon.setTag(null);
        this.ivClock.setTag(null);
        this.ivImage1.setTag(null);
        this.ivImage2.setTag(null);
        this.ivImage3.setTag(null);
        this.ivImage4.setTag(null);
        this.ivShowcase.setTag(null);
        this.ivSingle.setTag(null);
        this.ivSingleFull.setTag(null);
        this.ivVerifiedIcon.setTag(null);
        // Links the included loading binding to this binding as its container.
        setContainedBinding(this.layoutLoadingState);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.tvAuthor.setTag(null);
        this.tvProductsAmount.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Runs after every field is set, because invalidateAll also calls into layoutLoadingState.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set, but the 0x6 tests in executeBindings include it, so a full
                // invalidate rebinds every model-driven view and also reapplies the clipToOutline
                // call.
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated too, so both rebind on the next pass.
        layoutLoadingState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in either this binding or the included loading layout counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutLoadingState.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any variable id other than viewModel is rejected with false and nothing is stored.
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.sociallist.view.mylists.SocialListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obdalio.sociallist.view.mylists.SocialListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in the 0x6 mask, so a new model, including null, rebinds every
            // model-driven view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included layout uses the same lifecycle owner as this row.
        layoutLoadingState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included layoutLoadingState, matching the 1 passed to the super
        // constructor.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutLoadingState((com.obdalio.uicomponent.databinding.LoadingLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutLoadingState(com.obdalio.uicomponent.databinding.LoadingLayoutBinding LayoutLoadingState, int fieldId) {
        // Only a whole-binding change (BR._all) sets bit 0x1 and asks for a rebind; that bit is
        // outside the 0x6 mask, so the resulting pass only runs the included binding.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so bits set by a setter during this
        // pass carry over to the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each derived value starts at a neutral default; with a null model the list counts as
        // having no thumbnail and zero products, so the single-image group ends up visible.
        java.lang.String viewModelAuthor = null;
        java.lang.String viewModelTopRightImageURL = null;
        int viewModelSocialListTotalProducts = 0;
        com.obdalio.sociallist.view.mylists.SocialListViewModel viewModel = mViewModel;
        boolean viewModelAddToSocialList = false;
        com.obdalio.uicomponent.views.listcarousel.ListItemSubtitle viewModelSubtitle = null;
        com.obdalio.uicomponent.views.showcasethumbnail.ShowcaseThumbnailViewModel viewModelShowcaseThumbnailViewModel = null;
        java.lang.String viewModelAuthorImage = null;
        java.lang.String viewModelBottomRightImageURL = null;
        java.lang.String viewModelTopLeftImageURL = null;
        java.lang.String viewModelTitle = null;
        boolean viewModelContainsProduct = false;
        boolean viewModelAuthorVerified = false;
        java.lang.String viewModelThumbnail = null;
        boolean viewModelLoading = false;
        int viewModelSingleImage = 0;
        int viewModelShowcaseThumbnailVisibility = 0;
        java.lang.String viewModelBottomLeftImageURL = null;
        boolean viewModelAuthorImageNotNull = false;
        int viewModelRightIconVisibility = 0;
        com.obdalio.services.lists.data.SocialList viewModelSocialList = null;
        java.lang.String viewModelSocialListThumbnail = null;
        boolean viewModelAuthorNotNull = false;
        int ViewModelCardViewVisibility = 0;
        boolean viewModelSocialListThumbnailNotNull = false;
        boolean viewModelSocialListThumbnailIsNull = false;
        boolean viewModelSocialListTotalProductsEqualsZero = false;
        boolean viewModelSocialListTotalProductsGreaterThanZero = false;
        boolean viewModelLoadingNot = false;
        boolean showGroupSingleFull = false;
        boolean showGroupSingle = false;
        boolean showGroupIcons = false;
        java.lang.String viewModelSubtitleGetSubtitle = null;
        String finalAuthor = null;
        String finalAuthorImage = null;
        // Bits 0x2 (new model) or 0x4 (full invalidate) mean the model has to be read again.
        if ((dirtyFlags & 0x6L) != 0) {



            // With a null model every read here is skipped and the defaults stand.
            if (viewModel != null) {
                // read viewModel.showcaseThumbnailViewModel
                viewModelShowcaseThumbnailViewModel = viewModel.getShowcaseThumbnailViewModel();
                // read viewModel.socialList
                viewModelSocialList = viewModel.getSocialList();
                // read viewModel.showcaseThumbnailVisibility
                viewModelShowcaseThumbnailVisibility = viewModel.getShowcaseThumbnailVisibility();
                // read viewModel.thumbnail
                viewModelThumbnail = viewModel.getThumbnail();
                // read viewModel.rightIconVisibility
                viewModelRightIconVisibility = viewModel.getRightIconVisibility();
                // read viewModel.loading
                viewModelLoading = viewModel.getLoading();
                // read viewModel.addToSocialList
                viewModelAddToSocialList = viewModel.getAddToSocialList();
                // read viewModel.authorImage
                viewModelAuthorImage = viewModel.getAuthorImage();
                // read viewModel.authorVerified
                viewModelAuthorVerified = viewModel.getAuthorVerified();
                // read viewModel.singleImage
                viewModelSingleImage = viewModel.getSingleImage();
                // read viewModel.author
                viewModelAuthor = viewModel.getAuthor();
                // read viewModel.cardViewVisibility
                ViewModelCardViewVisibility = viewModel.getCardViewVisibility();
            }
            // These bits record which loading branch applies; of them, only 0x8000 (not loading)
            // is tested later, to decide whether the subtitle is read.
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelLoading) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                } else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                }
            }
                // A null SocialList leaves the title, image URLs, thumbnail and containsProduct at
                // their defaults.
                if (viewModelSocialList != null) {
                    // read viewModel.socialList.containsProduct
                    viewModelContainsProduct = viewModelSocialList.getContainsProduct();
                    // read viewModel.socialList.bottomRightImageURL
                    viewModelBottomRightImageURL = viewModelSocialList.getBottomRightImageURL();
                    // read viewModel.socialList.title
                    viewModelTitle = viewModelSocialList.getTitle();
                    // read viewModel.socialList.bottomLeftImageURL
                    viewModelBottomLeftImageURL = viewModelSocialList.getBottomLeftImageURL();
                    // read viewModel.socialList.thumbnail
                    viewModelSocialListThumbnail = viewModelSocialList.getThumbnail();
                    // read viewModel.socialList.topLeftImageURL
                    viewModelTopLeftImageURL = viewModelSocialList.getTopLeftImageURL();
                    // read viewModel.socialList.topRightImageURL
                    viewModelTopRightImageURL = viewModelSocialList.getTopRightImageURL();
                }


                // read viewModel.authorImage != null
                viewModelAuthorImageNotNull = (viewModelAuthorImage) != (null);
                // read viewModel.author != null
                viewModelAuthorNotNull = (viewModelAuthor) != (null);
                // read viewModel.socialList.thumbnail != null
                viewModelSocialListThumbnailNotNull = (viewModelSocialListThumbnail) != (null);
                // read viewModel.socialList.thumbnail == null
                viewModelSocialListThumbnailIsNull = (viewModelSocialListThumbnail) == (null);
            // 0x40 marks a present thumbnail, and only that bit triggers computing !loading for
            // the full-thumbnail group.
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelSocialListThumbnailNotNull) {
                        dirtyFlags |= 0x40L;
                } else {
                        dirtyFlags |= 0x20L;
                }
            }
            // 0x1000 and 0x4000 mark a missing thumbnail and allow the product-count checks below;
            // 0x800 and 0x2000 are not tested further.
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelSocialListThumbnailIsNull) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                } else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
            }
        }
        // While loading, the author text and image are forced to null so that the row shows
        // neither.
        if((dirtyFlags & 0x6L) != 0) {
                if(viewModelLoading) {
                    finalAuthor = null;

                } else {
                    finalAuthor = viewModelAuthor;
                }
                if(viewModelLoading) {
                    finalAuthorImage = null;

                } else {
                    finalAuthorImage = viewModelAuthorImage;
                }
        }

        // product count only matters when the list has no thumbnail
        if ((dirtyFlags & 0x5000L) != 0) {

                // A null list leaves the count at 0; for example, no list gives no thumbnail, so
                // bit 0x1000 is set and totalProducts == 0 becomes true.
                if (viewModelSocialList != null) {
                    // read viewModel.socialList.totalProducts
                    viewModelSocialListTotalProducts = viewModelSocialList.getTotalProducts();
                }

                // read viewModel.socialList.totalProducts == 0
                viewModelSocialListTotalProductsEqualsZero = (dirtyFlags & 0x1000L) != 0 && viewModelSocialListTotalProducts == 0;
                // read viewModel.socialList.totalProducts > 0
                viewModelSocialListTotalProductsGreaterThanZero = (dirtyFlags & 0x4000L) != 0 && viewModelSocialListTotalProducts > 0;
        }

        // Computed here only for the thumbnail case; the 0x500 step below covers the two
        // product-count cases.
        if ((dirtyFlags & 0x40L) != 0) {
                viewModelLoadingNot = !viewModelLoading;
        }

        // the subtitle is only read while not loading
        if ((dirtyFlags & 0x8000L) != 0) {

                // A null model or subtitle leaves the text null, which then clears
                // tvProductsAmount.
                if (viewModel != null) {
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.getSubtitle();
                }

                // Resolving the subtitle text needs a Context, which is taken from the root view.
                if (viewModelSubtitle != null) {
                    // read viewModel.subtitle.getSubtitle(context)
                    viewModelSubtitleGetSubtitle = viewModelSubtitle.getSubtitle(getRoot().getContext());
                }
        }

        // The full thumbnail group needs a thumbnail and no loading, and the count results are
        // zeroed when a thumbnail exists, so no more than one image group can qualify.
        if ((dirtyFlags & 0x6L) != 0) {
                showGroupSingleFull = viewModelSocialListThumbnailNotNull ? viewModelLoadingNot : false;
                if (!viewModelSocialListThumbnailIsNull) {
                    viewModelSocialListTotalProductsEqualsZero = false;
                    viewModelSocialListTotalProductsGreaterThanZero = false;
                }
                // The subtitle is forced to null while loading.
                if (viewModelLoading) {
                    viewModelSubtitleGetSubtitle = null;
                }
            // Setting 0x100 here, or 0x400 below, triggers the !loading computation in the 0x500
            // step for the matching group.
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelSocialListTotalProductsEqualsZero) {
                        dirtyFlags |= 0x100L;
                } else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelSocialListTotalProductsGreaterThanZero) {
                        dirtyFlags |= 0x400L;
                } else {
                        dirtyFlags |= 0x200L;
                }
            }
        } else {
                // Reached only when neither bit 0x2 nor 0x4 is set, and the view-writing block
                // below is then skipped as well.
                viewModelSubtitleGetSubtitle = null;
                showGroupSingleFull = false;
                viewModelSocialListTotalProductsEqualsZero = false;
                viewModelSocialListTotalProductsGreaterThanZero = false;
        }

        // Example: no thumbnail, 3 products, not loading gives 0x4000, then count > 0 sets 0x400,
        // so loadingNot is true and only showGroupIcons ends up true.
        if ((dirtyFlags & 0x500L) != 0) {
                viewModelLoadingNot = !viewModelLoading;
        }

        if ((dirtyFlags & 0x6L) != 0) {
                // Each group needs its own condition plus not loading; the three conditions
                // exclude each other, so at most one group is visible.
                showGroupSingle = viewModelSocialListTotalProductsEqualsZero ? viewModelLoadingNot : false;
                showGroupIcons = viewModelSocialListTotalProductsGreaterThanZero ? viewModelLoadingNot : false;
        } else {
                showGroupSingle = false;
                showGroupIcons = false;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The checkbox is checked from the list's containsProduct and shown only when
            // addToSocialList is true.
            CompoundButtonBindingAdapter.setChecked(this.cbContainsProduct, viewModelContainsProduct);
                        ViewExtensionsKt.setViewVisibility(this.cbContainsProduct, viewModelAddToSocialList);
                this.clImageBox.setVisibility(ViewModelCardViewVisibility);
                        ViewExtensionsKt.setViewVisibility(this.groupIcons, showGroupIcons);
                        ViewExtensionsKt.setViewVisibility(this.groupSingle, showGroupSingle);
                        ViewExtensionsKt.setViewVisibility(this.groupSingleFull, showGroupSingleFull);
                        ViewExtensionsKt.setViewVisibility(this.ivAuthorIcon, viewModelAuthorImageNotNull);
                        // The image source is null while loading, but the icon's visibility still
                        // follows whether the raw author image is non-null.
                        ImageViewExtensionsKt.loadFrom(this.ivAuthorIcon, finalAuthorImage, null, null, false, true, false);
                this.ivClock.setVisibility(viewModelRightIconVisibility);
                        // The four corner URLs fill ivImage1 to ivImage4; with no list all four
                        // are null.
                        ImageViewExtensionsKt.loadFrom(this.ivImage1, viewModelTopLeftImageURL, null, null, false, false, false);
                        ImageViewExtensionsKt.loadFrom(this.ivImage2, viewModelTopRightImageURL, null, null, false, false, false);
                        ImageViewExtensionsKt.loadFrom(this.ivImage3, viewModelBottomLeftImageURL, null, null, false, false, false);
                        ImageViewExtensionsKt.loadFrom(this.ivImage4, viewModelBottomRightImageURL, null, null, false, false, false);
                this.ivShowcase.setVisibility(viewModelShowcaseThumbnailVisibility);
                            ShowcaseThumbnailImageViewKt.setViewModel(this.ivShowcase, viewModelShowcaseThumbnailViewModel);
                        // This image takes the int from getSingleImage, boxed to Integer, through
                        // a shorter loadFrom overload.
                        ImageViewExtensionsKt.loadFrom(this.ivSingle, Integer.valueOf(viewModelSingleImage), null, null, false);
                        ImageViewExtensionsKt.loadFrom(this.ivSingleFull, viewModelThumbnail, null, null, false, false, false);
                        ViewExtensionsKt.setViewVisibility(this.ivVerifiedIcon, viewModelAuthorVerified);
                // This only passes the flag to the included binding; its views change when
                // executeBindingsOn runs at the end.
                this.layoutLoadingState.setIsLoading(viewModelLoading);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAuthor, finalAuthor);
                        // Visibility follows the raw author, so during loading the view can stay
                        // visible while its text is null.
                        ViewExtensionsKt.setViewVisibility(this.tvAuthor, viewModelAuthorNotNull);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProductsAmount, viewModelSubtitleGetSubtitle);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitle);
        }
        // Runs only on a full invalidate (bit 0x4): once after construction and after each
        // invalidateAll, never on a model change alone.
        if ((dirtyFlags & 0x4L) != 0) {

            ImageViewExtensionsKt.clipToOutline(this.ivSingleFull, false);
        }
        // Runs the included loading layout's pending bindings last, so the loading state set above
        // is applied in this same pass.
        executeBindingsOn(layoutLoadingState);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutLoadingState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flags 3, 4, 15, 16, 17, 18 (0x8L, 0x10L, 0x8000L, 0x10000L, 0x20000L, 0x40000L): viewModel.loading
        flags 5, 6 (0x20L, 0x40L): viewModel.socialList.thumbnail != null
        flags 7, 8 (0x80L, 0x100L): viewModel.socialList.totalProducts == 0
        flags 9, 10 (0x200L, 0x400L): viewModel.socialList.totalProducts > 0
        flags 11 - 14 (0x800L - 0x4000L): viewModel.socialList.thumbnail == null
    flag mapping end*/
}
