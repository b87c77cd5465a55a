/*
 * Binds a promotion detail view model to a constraint layout that shows a product image, a badge,
 * a sticker stack, a tag stack, a title, an HTML summary and four included product placeholders.
 * Setters and LiveData callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later snapshots those bits, reads only the view model values whose bits are set,
 * and pushes them into the views. The four placeholder bindings are nested: invalidation,
 * pending-state checks, lifecycle owner and binding passes are all forwarded to them. A lifecycle
 * owner must be set for the LiveData values to be observed.
 */
package com.obdalio.promotions.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdalio.promotions.BR;
import com.obdalio.promotions.R;

/**
 * Holds only views that bind to expressions, plus the root and sticker view; the other views are
 * exposed through fields on the superclass.
 */
public class PromotionDetailTopViewBindingImpl extends PromotionDetailTopViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The binding array has 17 slots: index 0 is the root, 1 to 7 are tagged views, 8 to 11
        // are the included placeholders and 12 to 16 are looked up by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // The root (index 0) contains the same placeholder layout four times, mapped to slots 8,
        // 9, 10 and 11.
        sIncludes.setIncludes(0, 
            new String[] {"listitem_product_placeholder", "listitem_product_placeholder", "listitem_product_placeholder", "listitem_product_placeholder"},
            new int[] {8, 9, 10, 11},
            new int[] {com.obdalio.product.R.layout.listitem_product_placeholder, com.obdalio.product.R.layout.listitem_product_placeholder, com.obdalio.product.R.layout.listitem_product_placeholder, com.obdalio.product.R.layout.listitem_product_placeholder});
        // These views are found by id only and have no expressions, so none of them has its tag
        // cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline_top_margin, 12);
        sViewsWithIds.put(R.id.guideline_left_margin, 13);
        sViewsWithIds.put(R.id.guideline_right_margin, 14);
        sViewsWithIds.put(R.id.cv_info, 15);
        sViewsWithIds.put(R.id.layout_divider_bottom, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.obdalio.uicomponent.views.stackedsticker.VerticalStackedStickerView mboundView4;

    public PromotionDetailTopViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 17-entry array whose indices match
        // the slots declared above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private PromotionDetailTopViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observed local fields, matching localFieldId 0 to 5 in
        // onFieldChange. The array entries are cast in the order the superclass constructor
        // expects its view fields, so indices and types must stay in step with the tables above.
        super(bindingComponent, root, 6
            , (androidx.compose.ui.platform.ComposeView) bindings[15]
            , (androidx.constraintlayout.widget.Group) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.Space) bindings[16]
            , (com.obdalio.product.databinding.ListitemProductPlaceholderBinding) bindings[8]
            , (com.obdalio.product.databinding.ListitemProductPlaceholderBinding) bindings[9]
            , (com.obdalio.product.databinding.ListitemProductPlaceholderBinding) bindings[10]
            , (com.obdalio.product.databinding.ListitemProductPlaceholderBinding) bindings[11]
            , (com.obdalio.uicomponent.views.stackedtag.StackedTagView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Clears the binding tag that mapBindings used to find each tagged view, so the view can
        // be found again only through this binding.
        this.groupLoadingPlaceholder.setTag(null);
        this.ivBadgeLeftTop.setTag(null);
        this.ivProduct.setTag(null);
        // Links each included placeholder binding to this one so it is treated as part of this
        // binding.
        setContainedBinding(this.layoutProductPlaceholder);
        setContainedBinding(this.layoutProductPlaceholder2);
        setContainedBinding(this.layoutProductPlaceholder3);
        setContainedBinding(this.layoutProductPlaceholder4);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (com.obdalio.uicomponent.views.stackedsticker.VerticalStackedStickerView) bindings[4];
        this.mboundView4.setTag(null);
        this.stackedTagView.setTag(null);
        this.tvSummary.setTag(null);
        this.tvTitle.setTag(null);
        // invalidateAll overwrites the initial all-ones flags with 0x80, so the first pass takes
        // every branch in executeBindings.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough, because every mask tested in
                // executeBindings includes 0x80.
                mDirtyFlags = 0x80L;
        }
        // The placeholders are invalidated too, so a full refresh also rebinds the included
        // layouts.
        layoutProductPlaceholder.invalidateAll();
        layoutProductPlaceholder2.invalidateAll();
        layoutProductPlaceholder3.invalidateAll();
        layoutProductPlaceholder4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that setters and executeBindings use for mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending placeholder counts as pending for the whole binding, even when this binding's
        // own flags are zero.
        if (layoutProductPlaceholder.hasPendingBindings()) {
            return true;
        }
        if (layoutProductPlaceholder2.hasPendingBindings()) {
            return true;
        }
        if (layoutProductPlaceholder3.hasPendingBindings()) {
            return true;
        }
        if (layoutProductPlaceholder4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown variable id returns false and changes nothing, so the caller can tell the
        // variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.promotions.detail.PromotionDetailTopViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obdalio.promotions.detail.PromotionDetailTopViewModel ViewModel) {
        // Bit 0x40 is inside every value mask (0xc0, 0xc8, 0xe0), so a new view model re-reads
        // badge, sticker, tag, placeholders and promotion data. It does not set 0x80, so the tag
        // orientation is not reapplied.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        // The rebind is scheduled, not run here, so several setter calls in a row lead to one
        // binding pass.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed down to each placeholder binding as well, so their LiveData
        // observation follows the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.layoutProductPlaceholder.setLifecycleOwner(lifecycleOwner);
        this.layoutProductPlaceholder2.setLifecycleOwner(lifecycleOwner);
        this.layoutProductPlaceholder3.setLifecycleOwner(lifecycleOwner);
        this.layoutProductPlaceholder4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id is the index given to updateLiveDataRegistration or to a contained
        // binding. Ids 3 and 5 are the view model LiveData fields, and the rest are the
        // placeholder bindings.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutProductPlaceholder2((com.obdalio.product.databinding.ListitemProductPlaceholderBinding) object, fieldId);
            case 1 :
                return onChangeLayoutProductPlaceholder4((com.obdalio.product.databinding.ListitemProductPlaceholderBinding) object, fieldId);
            case 2 :
                return onChangeLayoutProductPlaceholder3((com.obdalio.product.databinding.ListitemProductPlaceholderBinding) object, fieldId);
            case 3 :
                return onChangeViewModelPlaceholdersEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeLayoutProductPlaceholder((com.obdalio.product.databinding.ListitemProductPlaceholderBinding) object, fieldId);
            case 5 :
                return onChangeViewModelPromotionData((androidx.lifecycle.MutableLiveData<com.obdalio.promotions.data.Promotion>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutProductPlaceholder2(com.obdalio.product.databinding.ListitemProductPlaceholderBinding LayoutProductPlaceholder2, int fieldId) {
        // Only a whole-object change (BR._all) marks the bit. Any other property id returns false,
        // so no rebind is requested.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutProductPlaceholder4(com.obdalio.product.databinding.ListitemProductPlaceholderBinding LayoutProductPlaceholder4, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutProductPlaceholder3(com.obdalio.product.databinding.ListitemProductPlaceholderBinding LayoutProductPlaceholder3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPlaceholdersEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelPlaceholdersEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutProductPlaceholder(com.obdalio.product.databinding.ListitemProductPlaceholderBinding LayoutProductPlaceholder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPromotionData(androidx.lifecycle.MutableLiveData<com.obdalio.promotions.data.Promotion> ViewModelPromotionData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step. A change that arrives while views
        // are being updated sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPromotionDataSubtitle = null;
        boolean androidXDatabindingViewDataBindingSafeUnboxViewModelPlaceholdersEnabledGetValue = false;
        java.lang.Boolean ViewModelPlaceholdersEnabledGetValue = null;
        java.lang.String viewModelBadgeImageUrl = null;
        com.obdalio.uicomponent.views.stackedsticker.StackedStickerViewModel viewModelStickerViewModel = null;
        com.obdalio.promotions.data.PromotionImage viewModelPromotionDataImage = null;
        com.obdalio.uicomponent.views.stackedtag.StackedTagViewModel viewModelTagViewModel = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelPlaceholdersEnabled = null;
        java.lang.String title = null;
        androidx.lifecycle.MutableLiveData<com.obdalio.promotions.data.Promotion> ViewModelPromotionData = null;
        com.obdalio.promotions.detail.PromotionDetailTopViewModel ViewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelPromotionDataSubtitleIsEmpty1 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelPromotionDataSubtitleIsEmpty = false;
        java.lang.String viewModelPromotionDataImageUrl = null;
        com.obdalio.promotions.data.Promotion viewModelPromotionDataGetValue = null;

        // 0xe8 is 0x80 | 0x40 | 0x20 | 0x08, the union of the masks below, so reading is skipped
        // entirely when only placeholder-binding bits are set.
        if ((dirtyFlags & 0xe8L) != 0) {


            // Badge, sticker and tag values are plain getters, so only a new view model (0x40) or
            // a full invalidate (0x80) refreshes them.
            if ((dirtyFlags & 0xc0L) != 0) {

                if (ViewModel != null) {
                    // read ViewModel.badgeImageUrl
                    viewModelBadgeImageUrl = ViewModel.getBadgeImageUrl();
                    // read ViewModel.stickerViewModel
                    viewModelStickerViewModel = ViewModel.getStickerViewModel();
                    // read ViewModel.tagViewModel
                    viewModelTagViewModel = ViewModel.getTagViewModel();
                }
            }


                // 0xc8 adds the placeholdersEnabled LiveData bit (0x08), so a change to that
                // LiveData updates only the placeholder group's visibility.
                if ((dirtyFlags & 0xc8L) != 0) {


                        if (ViewModel != null) {
                            // read ViewModel.placeholdersEnabled
                            ViewModelPlaceholdersEnabled = ViewModel.getPlaceholdersEnabled();
                        }
                        // Re-registers the observer on the current LiveData for field 3. A null
                        // LiveData, for example from a null view model, removes any previous
                        // observation.
                        updateLiveDataRegistration(3, ViewModelPlaceholdersEnabled);


                        // A missing LiveData or a null value leaves the Boolean null, and
                        // safeUnbox then turns it into false.
                        if (ViewModelPlaceholdersEnabled != null) {
                            // read ViewModel.placeholdersEnabled.getValue()
                            ViewModelPlaceholdersEnabledGetValue = ViewModelPlaceholdersEnabled.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.placeholdersEnabled.getValue())
                        androidXDatabindingViewDataBindingSafeUnboxViewModelPlaceholdersEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelPlaceholdersEnabledGetValue);
                }


                // 0xe0 adds the promotionData bit (0x20), so emitting a new Promotion refreshes
                // the image, title and summary without touching the badge or tags.
                if ((dirtyFlags & 0xe0L) != 0) {


                        if (ViewModel != null) {
                            // read ViewModel.promotionData
                            ViewModelPromotionData = ViewModel.getPromotionData();
                        }
                        // Observation for field 5 is kept on whichever LiveData the view model
                        // currently returns.
                        updateLiveDataRegistration(5, ViewModelPromotionData);


                        if (ViewModelPromotionData != null) {
                            // read ViewModel.promotionData.getValue()
                            viewModelPromotionDataGetValue = ViewModelPromotionData.getValue();
                        }


                        // With no Promotion value, image, subtitle and title all stay null and are
                        // pushed to the views as null.
                        if (viewModelPromotionDataGetValue != null) {
                            // read ViewModel.promotionData.getValue().image
                            viewModelPromotionDataImage = viewModelPromotionDataGetValue.getImage();
                            // read ViewModel.promotionData.getValue().subtitle
                            viewModelPromotionDataSubtitle = viewModelPromotionDataGetValue.getSubtitle();
                            // read ViewModel.promotionData.getValue().title
                            title = viewModelPromotionDataGetValue.getTitle();
                        }


                        // A missing image leaves the URL null, and ivProduct then receives a null
                        // URL.
                        if (viewModelPromotionDataImage != null) {
                            // read ViewModel.promotionData.getValue().image.url
                            viewModelPromotionDataImageUrl = viewModelPromotionDataImage.getUrl();
                        }


                        // Worked cases: subtitle "Two for one" gives isEmpty false and a
                        // visibility flag of true. Subtitle "" gives isEmpty true and a flag of
                        // false. A null subtitle skips this check, so isEmpty stays false and the
                        // flag is true.
                        if (viewModelPromotionDataSubtitle != null) {
                            // read ViewModel.promotionData.getValue().subtitle.isEmpty()
                            androidxDatabindingViewDataBindingSafeUnboxViewModelPromotionDataSubtitleIsEmpty = viewModelPromotionDataSubtitle.isEmpty();
                        }


                        // read !(ViewModel.promotionData.getValue().subtitle.isEmpty())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelPromotionDataSubtitleIsEmpty1 = !androidxDatabindingViewDataBindingSafeUnboxViewModelPromotionDataSubtitleIsEmpty;
                }
        }
        // Views are written only for the groups whose bits were set, using the values read above.
        if ((dirtyFlags & 0xc8L) != 0) {

            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.groupLoadingPlaceholder, androidXDatabindingViewDataBindingSafeUnboxViewModelPlaceholdersEnabledGetValue);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // The badge image is loaded from the view model URL without the error drawable that
            // the product image uses.
            com.obdalio.uicomponent.core.ImageViewExtensionsKt.loadFrom(this.ivBadgeLeftTop, viewModelBadgeImageUrl, null, null, false, false, false);
            com.obdalio.uicomponent.views.stackedsticker.VerticalStackedStickerViewKt.setViewModel(this.mboundView4, viewModelStickerViewModel);
            this.stackedTagView.setViewModel(viewModelTagViewModel);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // The product image gets img_product_list_error as the drawable passed for load
            // failures, resolved from the view's own context.
            com.obdalio.uicomponent.core.ImageViewExtensionsKt.loadFrom(this.ivProduct, viewModelPromotionDataImageUrl, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivProduct.getContext(), com.obdalio.libraries.resources.R.drawable.img_product_list_error), false, false, false);
            // The summary text is set from the subtitle, and its visibility comes from the negated
            // isEmpty result computed above.
            com.obdalio.uicomponent.core.TextViewExtentionsKt.setTextFromHtml(this.tvSummary, viewModelPromotionDataSubtitle);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.tvSummary, androidxDatabindingViewDataBindingSafeUnboxViewModelPromotionDataSubtitleIsEmpty1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, title);
        }
        // The tag orientation is set only on a full invalidate, which happens in the constructor
        // or when invalidateAll is called.
        if ((dirtyFlags & 0x80L) != 0) {

            this.stackedTagView.setOrientation(com.obdalio.uicomponent.views.stackedtag.StackedTagView.Orientation.AUTO);
        }
        // Each placeholder binding runs its own pending bindings as part of this pass.
        executeBindingsOn(layoutProductPlaceholder);
        executeBindingsOn(layoutProductPlaceholder2);
        executeBindingsOn(layoutProductPlaceholder3);
        executeBindingsOn(layoutProductPlaceholder4);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutProductPlaceholder2
        flag 1 (0x2L): layoutProductPlaceholder4
        flag 2 (0x4L): layoutProductPlaceholder3
        flag 3 (0x8L): viewModel.placeholdersEnabled
        flag 4 (0x10L): layoutProductPlaceholder
        flag 5 (0x20L): viewModel.promotionData
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
