/*
 * Connects the retail-set detail screen's views to a RetailSetDetailViewModel through androidx
 * data binding. A new view model, a change in one of its observed LiveData values, or a change in
 * a child binding each sets one bit in mDirtyFlags and asks for a rebind. executeBindings then
 * takes and clears those bits under the lock, reads again only the getters whose bits are set,
 * moves each LiveData observer to its current source, and writes the results into the views. It
 * ends by running the included child bindings. A click on the surcharge view returns through
 * _internalCallbackOnClick and calls showSupInfo on whichever view model is set at that moment.
 */
package com.obdalio.productdetail.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obdalio.productdetail.BR;
import com.obdalio.productdetail.generated.callback.OnClickListener;

public class FragmentRetailSetDetailBindingImpl extends FragmentRetailSetDetailBinding implements com.obdalio.productdetail.generated.callback.OnClickListener.Listener {

    /**
     * Describes the included layouts in the 30-slot bindings array. Slot 0, the root, includes
     * loading_layout at slot 17. Slot 1 includes three view_divider layouts and
     * tag_unavailable_reason at slots 13 to 16.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The size 30 must equal the count passed to mapBindings in the public constructor,
        // because slots 0 to 29 are all filled from this table and from sViewsWithIds.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(30);
        sIncludes.setIncludes(0, new String[]{"loading_layout"}, new int[]{17},
                new int[]{com.obdalio.uicomponent.R.layout.loading_layout});
        sIncludes.setIncludes(1, new String[]{"view_divider", "tag_unavailable_reason", "view_divider", "view_divider"},
                new int[]{13, 14, 15, 16}, new int[]{com.obdalio.uicomponent.R.layout.view_divider, com.obdalio.product.R.layout.tag_unavailable_reason, com.obdalio.uicomponent.R.layout.view_divider, com.obdalio.uicomponent.R.layout.view_divider,});
        // Views that are looked up by resource id instead of by binding tag are placed in slots 18
        // to 29; the private constructor reads them back from those indices.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.obdalio.productdetail.R.id.appbar, 18);
        sViewsWithIds.put(com.obdalio.productdetail.R.id.toolbar, 19);
        sViewsWithIds.put(com.obdalio.productdetail.R.id.guideline_start_margin, 20);
        sViewsWithIds.put(com.obdalio.productdetail.R.id.guideline_end_margin, 21);
        sViewsWithIds.put(com.obdalio.productdetail.R.id.product_image_section, 22);
        sViewsWithIds.put(com.obdalio.productdetail.R.id.guideline_sticker_start_margin, 23);
        sViewsWithIds.put(com.obdalio.productdetail.R.id.guideline_sticker_end_margin, 24);
        sViewsWithIds.put(com.obdalio.productdetail.R.id.product_image_pager, 25);
        sViewsWithIds.put(com.obdalio.productdetail.R.id.product_image_pager_radiogroup, 26);
        sViewsWithIds.put(com.obdalio.productdetail.R.id.product_description_header, 27);
        sViewsWithIds.put(com.obdalio.productdetail.R.id.product_description, 28);
        sViewsWithIds.put(com.obdalio.productdetail.R.id.rv_products, 29);
    }

    /**
     * Holds slot 3; its image is loaded from the view model's badgeImage value.
     */
    @NonNull
    private final android.widget.ImageView badgeImageView;
    /**
     * Built once in the constructor with source id 1. It is attached to supSurcharge only on a
     * full invalidation, so a new view model does not attach it again.
     */
    @Nullable
    private final android.view.View.OnClickListener supInfoClickListener;
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    @NonNull
    private final com.obdalio.uicomponent.databinding.LoadingLayoutBinding loadingLayout;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView10;
    @NonNull
    private final android.widget.ImageView noImagesView;
    @NonNull
    private final com.obdalio.uicomponent.views.stackedsticker.VerticalStackedStickerView stickerView;
    /**
     * Bits are 0x1 divider3, 0x2 price, 0x4 productLiveData, 0x8 tagUnavailableReason, 0x10
     * divider2, 0x20 stickerViewModel, 0x40 loading, 0x80 noImages, 0x100 divider1, 0x200
     * badgeImage, 0x400 stackedTagViewModel, 0x800 productSupSurcharge, 0x1000 originalPrice,
     * 0x2000 view model and 0x4000 full invalidation. The -1 start value is replaced by
     * invalidateAll before the constructor returns.
     */
    private long mDirtyFlags = -1L;

    public FragmentRetailSetDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree and fills the 30-slot array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    /**
     * The count 13 is the number of observable local fields. It matches onFieldChange cases 0 to
     * 12. The casts that follow must stay in the order the superclass constructor declares,
     * because each argument becomes a public view field there.
     */
    private FragmentRetailSetDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 13
                , (com.google.android.material.appbar.AppBarLayout) bindings[18]
                , (com.google.android.material.button.MaterialButton) bindings[12]
                , (com.obdalio.uicomponent.databinding.ViewDividerBinding) bindings[13]
                , (com.obdalio.uicomponent.databinding.ViewDividerBinding) bindings[15]
                , (com.obdalio.uicomponent.databinding.ViewDividerBinding) bindings[16]
                , (androidx.constraintlayout.widget.Guideline) bindings[21]
                , (androidx.constraintlayout.widget.Guideline) bindings[20]
                , (androidx.constraintlayout.widget.Guideline) bindings[24]
                , (androidx.constraintlayout.widget.Guideline) bindings[23]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[27]
                , (androidx.viewpager.widget.ViewPager) bindings[25]
                , (android.widget.RadioGroup) bindings[26]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[29]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (com.obdalio.product.databinding.TagUnavailableReasonBinding) bindings[14]
                , (androidx.appcompat.widget.Toolbar) bindings[19]
                , (com.google.android.material.textview.MaterialTextView) bindings[10]
                , (com.obdalio.uicomponent.views.stackedtag.StackedTagView) bindings[6]
        );
        // Clears the layout tag that mapBindings used to find this view, so the view carries no
        // binding tag after setup.
        this.btAddAll.setTag(null);
        // Registers each included binding as a child, so its changes and rebinds are tied to this
        // binding.
        setContainedBinding(this.divider1);
        setContainedBinding(this.divider2);
        setContainedBinding(this.divider3);
        this.infoIcon.setTag(null);
        // Slot 0 is the root of the layout, the view that holds the loading_layout include.
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.loadingLayout = (com.obdalio.uicomponent.databinding.LoadingLayoutBinding) bindings[17];
        setContainedBinding(this.loadingLayout);
        // Slot 1 holds the divider and unavailable-tag includes. Its visibility follows whether a
        // product is present.
        this.mboundView10 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView10.setTag(null);
        this.noImagesView = (android.widget.ImageView) bindings[2];
        this.noImagesView.setTag(null);
        this.badgeImageView = (android.widget.ImageView) bindings[3];
        this.badgeImageView.setTag(null);
        this.stickerView = (com.obdalio.uicomponent.views.stackedsticker.VerticalStackedStickerView) bindings[4];
        this.stickerView.setTag(null);
        this.productPrice.setTag(null);
        this.productPromoPrice.setTag(null);
        this.productTitle.setTag(null);
        this.supSurcharge.setTag(null);
        setContainedBinding(this.tagUnavailableReason);
        this.tvSupCharge.setTag(null);
        this.tvTagPrimary.setTag(null);
        // Links the root view back to this binding, so a later bind call on that view can find it.
        setRootTag(root);
        // listeners
        this.supInfoClickListener = new OnClickListener(this, 1);
        // Runs last, so every field above is assigned before the first rebind is requested.
        invalidateAll();
    }

    /**
     * Stores only 0x4000 and drops any pending bits. Every section mask in executeBindings
     * contains 0x4000, so the next pass reads every value and also applies the one-time listener
     * and orientation settings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4000L;
        }
        divider1.invalidateAll();
        tagUnavailableReason.invalidateAll();
        divider2.invalidateAll();
        divider3.invalidateAll();
        loadingLayout.invalidateAll();
        // The child bindings are invalidated before this request, so the parent's pass through
        // executeBindingsOn finds their work pending.
        requestRebind();
    }

    /**
     * Returns true when this binding has dirty bits or any of the five children has pending work.
     * The children are checked outside the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (divider1.hasPendingBindings()) {
            return true;
        }
        if (tagUnavailableReason.hasPendingBindings()) {
            return true;
        }
        if (divider2.hasPendingBindings()) {
            return true;
        }
        if (divider3.hasPendingBindings()) {
            return true;
        }
        if (loadingLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted; any other id returns false and changes nothing. A value that
     * is not a RetailSetDetailViewModel makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.productdetail.RetailSetDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Null is allowed. In that case every getter is skipped and the views receive the defaults
     * declared at the top of executeBindings, such as null text, hidden views and a zero resource
     * id.
     */
    public void setViewModel(@Nullable com.obdalio.productdetail.RetailSetDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2000 is present in every view-model mask except 0x4000, so a new view model
            // re-reads every LiveData and moves each observer to it.
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Passes the owner to each child as well, so LiveData inside the included layouts is observed
     * with the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        divider1.setLifecycleOwner(lifecycleOwner);
        tagUnavailableReason.setLifecycleOwner(lifecycleOwner);
        divider2.setLifecycleOwner(lifecycleOwner);
        divider3.setLifecycleOwner(lifecycleOwner);
        loadingLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps the local field id of a changed observable to its dirty bit. The ids 1, 2, 5, 6, 7, 9,
     * 10, 11 and 12 match the slots passed to updateLiveDataRegistration. A true result means the
     * change was recorded and a rebind should follow.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDivider3((com.obdalio.uicomponent.databinding.ViewDividerBinding) object, fieldId);
            case 1:
                return onChangeViewModelPrice((androidx.lifecycle.LiveData<java.lang.CharSequence>) object, fieldId);
            case 2:
                return onChangeViewModelProductLiveData((androidx.lifecycle.MutableLiveData<com.obdalio.services.product.data.Product>) object, fieldId);
            case 3:
                return onChangeTagUnavailableReason((com.obdalio.product.databinding.TagUnavailableReasonBinding) object, fieldId);
            case 4:
                return onChangeDivider2((com.obdalio.uicomponent.databinding.ViewDividerBinding) object, fieldId);
            case 5:
                return onChangeViewModelStickerViewModel((androidx.lifecycle.LiveData<com.obdalio.uicomponent.views.stackedsticker.StackedStickerViewModel>) object, fieldId);
            case 6:
                return onChangeViewModelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7:
                return onChangeViewModelNoImages((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 8:
                return onChangeDivider1((com.obdalio.uicomponent.databinding.ViewDividerBinding) object, fieldId);
            case 9:
                return onChangeViewModelBadgeImage((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 10:
                return onChangeViewModelStackedTagViewModel((androidx.lifecycle.LiveData<com.obdalio.uicomponent.views.stackedtag.StackedTagViewModel>) object, fieldId);
            case 11:
                return onChangeViewModelProductSupSurcharge((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 12:
                return onChangeViewModelOriginalPrice((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    /**
     * Only a BR._all notification counts as a change. Any narrower field id returns false and
     * leaves the flags unchanged.
     */
    private boolean onChangeDivider3(com.obdalio.uicomponent.databinding.ViewDividerBinding Divider3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 falls inside the 0x6002 mask, so a new price redraws only productPrice.
     */
    private boolean onChangeViewModelPrice(androidx.lifecycle.LiveData<java.lang.CharSequence> ViewModelPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 falls inside the 0x6004 mask, which re-reads the product and updates its title, the
     * visibility of mboundView10 and the unavailable-reason tag.
     */
    private boolean onChangeViewModelProductLiveData(androidx.lifecycle.MutableLiveData<com.obdalio.services.product.data.Product> ViewModelProductLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTagUnavailableReason(com.obdalio.product.databinding.TagUnavailableReasonBinding TagUnavailableReason, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDivider2(com.obdalio.uicomponent.databinding.ViewDividerBinding Divider2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelStickerViewModel(androidx.lifecycle.LiveData<com.obdalio.uicomponent.views.stackedsticker.StackedStickerViewModel> ViewModelStickerViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelNoImages(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelNoImages, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDivider1(com.obdalio.uicomponent.databinding.ViewDividerBinding Divider1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelBadgeImage(androidx.lifecycle.LiveData<java.lang.String> ViewModelBadgeImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelStackedTagViewModel(androidx.lifecycle.LiveData<com.obdalio.uicomponent.views.stackedtag.StackedTagViewModel> ViewModelStackedTagViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelProductSupSurcharge(androidx.lifecycle.LiveData<java.lang.String> ViewModelProductSupSurcharge, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelOriginalPrice(androidx.lifecycle.LiveData<java.lang.String> ViewModelOriginalPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes mDirtyFlags under the lock. A change that arrives while views are being
     * written therefore sets fresh bits for another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the view model, a LiveData or its value
        // is null.
        java.lang.String viewModelProductSurStringValue = null;
        int viewModelButtonTitleResIdInt0 = 0;
        boolean viewModelProductOriginalPriceNotNull = false;
        androidx.lifecycle.LiveData<com.obdalio.uicomponent.views.stackedsticker.StackedStickerViewModel> viewModelStickerViewModel = null;
        java.lang.Boolean viewModelLoadingValue = null;
        boolean viewModelLoadingSafeUnbox = false;
        java.lang.CharSequence viewModelPriceValue = null;
        androidx.lifecycle.LiveData<com.obdalio.uicomponent.views.stackedtag.StackedTagViewModel> viewModelStackedTagViewModel = null;
        com.obdalio.services.product.data.Product viewModelProduct = null;
        java.lang.String viewModelProductBadgeImage = null;
        androidx.lifecycle.LiveData<java.lang.CharSequence> viewModelPrice = null;
        boolean viewModelProductSurchargeNotNull = false;
        boolean productAvailabilityIsAvailable = false;
        java.lang.String viewModelProductTitle = null;
        androidx.lifecycle.MutableLiveData<com.obdalio.services.product.data.Product> viewModelProductLiveData = null;
        boolean viewModelProductStackedTagNotNull = false;
        boolean productNotAvailable = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelBadgeImage = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        boolean viewModelProductNotNull = false;
        java.lang.String viewModelProductSurchargeGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelProductSupSurcharge = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelOriginalPrice = null;
        com.obdalio.services.product.data.Availability productAvailability = null;
        com.obdalio.uicomponent.views.stackedtag.StackedTagViewModel viewModelStackedTagViewModelValue = null;
        com.obdalio.uicomponent.views.stackedsticker.StackedStickerViewModel viewModelStickerViewModelValue = null;
        java.lang.String viewModelOriginalPriceValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelNoImages = null;
        java.lang.Boolean viewModelNoImagesValue = null;
        boolean viewModelNoImagesSafeUnbox = false;
        com.obdalio.productdetail.RetailSetDetailViewModel viewModel = mViewModel;

        // 0x7ee6 is the union of every bit that depends on the view model: 0x2, 0x4, 0x20, 0x40,
        // 0x80, 0x200, 0x400, 0x800, 0x1000, 0x2000 and 0x4000. A pass triggered only by
        // child-binding bits skips all reads.
        if ((dirtyFlags & 0x7ee6L) != 0) {


            // Example: a price update sets only 0x2. 0x2 & 0x6002 is not zero, so price is read
            // again, while blocks such as 0x6004 stay skipped and keep their views as they are.
            if ((dirtyFlags & 0x6002L) != 0) {

                if (viewModel != null) {
                    // read viewModel.price
                    viewModelPrice = viewModel.getPrice();
                }
                // Points observer slot 1 at the current price LiveData. When the view model is
                // replaced, updates from the old LiveData no longer reach this binding.
                updateLiveDataRegistration(1, viewModelPrice);


                if ((dirtyFlags & 0x6002L) != 0) {

                    if (viewModelPrice != null) {
                        // read viewModel.price.value
                        viewModelPriceValue = viewModelPrice.getValue();
                    }
                }
            }
            if ((dirtyFlags & 0x6004L) != 0) {

                if (viewModel != null) {
                    // read viewModel.productLiveData
                    viewModelProductLiveData = viewModel.getProductLiveData();
                }
                updateLiveDataRegistration(2, viewModelProductLiveData);


                if ((dirtyFlags & 0x6004L) != 0) {

                    if (viewModelProductLiveData != null) {
                        // read viewModel.productLiveData.value
                        viewModelProduct = viewModelProductLiveData.getValue();
                    }


                    // Controls the visibility of mboundView10: the section holding the dividers
                    // and the unavailable tag is shown only when a product exists.
                    viewModelProductNotNull = (viewModelProduct) != (null);

                    if (viewModelProduct != null) {
                        // read viewModel.productLiveData.value.availability
                        productAvailability = viewModelProduct.getAvailability();
                        // read viewModel.productLiveData.value.title
                        viewModelProductTitle = viewModelProduct.getTitle();
                    }


                    // If the product or its availability is null, isAvailable stays false, so
                    // productNotAvailable becomes true. With no product the tag is still marked
                    // visible, but its parent mboundView10 is hidden in the same pass.
                    if (productAvailability != null) {
                        // read viewModel.productLiveData.value.availability.available
                        productAvailabilityIsAvailable = productAvailability.isAvailable();
                    }


                    productNotAvailable = !productAvailabilityIsAvailable;
                }
            }
            // buttonTitleResId is a plain getter and not a LiveData. It is read again only on a
            // new view model or a full invalidation, and it stays 0 when the view model is null.
            if ((dirtyFlags & 0x6000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.buttonTitleResId
                    viewModelButtonTitleResIdInt0 = viewModel.getButtonTitleResId();
                }
            }
            if ((dirtyFlags & 0x6020L) != 0) {

                if (viewModel != null) {
                    // read viewModel.stickerViewModel
                    viewModelStickerViewModel = viewModel.getStickerViewModel();
                }
                updateLiveDataRegistration(5, viewModelStickerViewModel);


                if ((dirtyFlags & 0x6020L) != 0) {

                    if (viewModelStickerViewModel != null) {
                        // read viewModel.stickerViewModel.value
                        viewModelStickerViewModelValue = viewModelStickerViewModel.getValue();
                    }
                }
            }
            if ((dirtyFlags & 0x6040L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                updateLiveDataRegistration(6, viewModelLoading);


                if ((dirtyFlags & 0x6040L) != 0) {

                    if (viewModelLoading != null) {
                        // read viewModel.loading.value
                        viewModelLoadingValue = viewModelLoading.getValue();
                    }


                    // safeUnbox turns a null Boolean into false, so a missing loading value shows
                    // the layout as not loading.
                    viewModelLoadingSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingValue);
                }
            }
            if ((dirtyFlags & 0x6080L) != 0) {

                if (viewModel != null) {
                    // read viewModel.noImages
                    viewModelNoImages = viewModel.getNoImages();
                }
                updateLiveDataRegistration(7, viewModelNoImages);


                if ((dirtyFlags & 0x6080L) != 0) {

                    if (viewModelNoImages != null) {
                        // read viewModel.noImages.value
                        viewModelNoImagesValue = viewModelNoImages.getValue();
                    }


                    // A null noImages value unboxes to false and hides noImagesView.
                    viewModelNoImagesSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNoImagesValue);
                }
            }
            if ((dirtyFlags & 0x6200L) != 0) {

                if (viewModel != null) {
                    // read viewModel.badgeImage
                    viewModelBadgeImage = viewModel.getBadgeImage();
                }
                updateLiveDataRegistration(9, viewModelBadgeImage);


                if ((dirtyFlags & 0x6200L) != 0) {

                    if (viewModelBadgeImage != null) {
                        // read viewModel.badgeImage.value
                        viewModelProductBadgeImage = viewModelBadgeImage.getValue();
                    }
                }
            }
            if ((dirtyFlags & 0x6400L) != 0) {

                if (viewModel != null) {
                    // read viewModel.stackedTagViewModel
                    viewModelStackedTagViewModel = viewModel.getStackedTagViewModel();
                }
                updateLiveDataRegistration(10, viewModelStackedTagViewModel);


                if ((dirtyFlags & 0x6400L) != 0) {

                    if (viewModelStackedTagViewModel != null) {
                        // read viewModel.stackedTagViewModel.value
                        viewModelStackedTagViewModelValue = viewModelStackedTagViewModel.getValue();
                    }


                    // The stacked tag view is shown only when the LiveData holds a non-null value.
                    viewModelProductStackedTagNotNull = (viewModelStackedTagViewModelValue) != (null);
                }
            }
            if ((dirtyFlags & 0x6800L) != 0) {

                if (viewModel != null) {
                    // read viewModel.productSupSurcharge
                    viewModelProductSupSurcharge = viewModel.getProductSupSurcharge();
                }
                updateLiveDataRegistration(11, viewModelProductSupSurcharge);


                if ((dirtyFlags & 0x6800L) != 0) {

                    if (viewModelProductSupSurcharge != null) {
                        // read viewModel.productSupSurcharge.value
                        viewModelProductSurchargeGetValue = viewModelProductSupSurcharge.getValue();
                    }


                    // The three surcharge views share this flag: infoIcon, supSurcharge and
                    // tvSupCharge appear or hide together.
                    viewModelProductSurchargeNotNull = (viewModelProductSurchargeGetValue) != (null);

                    // The one-element array is passed as the varargs of String.format, so "%s"
                    // returns that element's string. Example: if the resource yields "Surcharge
                    // 2.00", the label text is "Surcharge 2.00".
                    java.lang.Object[] tvSupChargeResourcesGetStringProductsSsSurchargeViewModelProductSsSurchargeGetValue2 = new java.lang.Object[1];
                    // Runs even when the value is null. The string resource then receives null as
                    // its argument, but the views it feeds are hidden in that case.
                    java.lang.String tvSupChargeResourcesGetStringProductsSsSurchargeViewModelProductSsSurchargeGetValue = this.tvSupCharge.getResources().getString(com.obdalio.libraries.l10n.R.string.sup_surcharge, viewModelProductSurchargeGetValue);

                    tvSupChargeResourcesGetStringProductsSsSurchargeViewModelProductSsSurchargeGetValue2[0] = tvSupChargeResourcesGetStringProductsSsSurchargeViewModelProductSsSurchargeGetValue;

                    viewModelProductSurStringValue = java.lang.String.format("%s", tvSupChargeResourcesGetStringProductsSsSurchargeViewModelProductSsSurchargeGetValue2);
                }
            }
            if ((dirtyFlags & 0x7000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.originalPrice
                    viewModelOriginalPrice = viewModel.getOriginalPrice();
                }
                updateLiveDataRegistration(12, viewModelOriginalPrice);


                if ((dirtyFlags & 0x7000L) != 0) {

                    if (viewModelOriginalPrice != null) {
                        // read viewModel.originalPrice.value
                        viewModelOriginalPriceValue = viewModelOriginalPrice.getValue();
                    }


                    // The original price is shown in productPromoPrice only when it is non-null.
                    viewModelProductOriginalPriceNotNull = null != viewModelOriginalPriceValue;
                }
            }
        }
        // Each write below uses the same mask as the read that produced its value, so a view is
        // touched only in passes where that value was computed.
        if ((dirtyFlags & 0x6000L) != 0) {

            // Passes the resource id read above, which is 0 when no view model is set.
            com.obdalio.uicomponent.core.ViewExtensionsKt.setTextViewText(this.btAddAll, viewModelButtonTitleResIdInt0);
        }
        if ((dirtyFlags & 0x6800L) != 0) {

            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.infoIcon, viewModelProductSurchargeNotNull);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.supSurcharge, viewModelProductSurchargeNotNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSupCharge, viewModelProductSurStringValue);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.tvSupCharge, viewModelProductSurchargeNotNull);
        }
        if ((dirtyFlags & 0x6040L) != 0) {

            // Sets the loading state on the included loading_layout binding. Its own rebind runs
            // in executeBindingsOn at the end of this method.
            this.loadingLayout.setIsLoading(viewModelLoadingSafeUnbox);
        }
        if ((dirtyFlags & 0x6004L) != 0) {

            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.mboundView10, viewModelProductNotNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productTitle, viewModelProductTitle);
            // Hides or shows the root of the included tag binding and hands it the availability,
            // which can be null, for its own bindings.
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.tagUnavailableReason.getRoot(), productNotAvailable);
            this.tagUnavailableReason.setAvailability(productAvailability);
        }
        if ((dirtyFlags & 0x6080L) != 0) {

            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.noImagesView, viewModelNoImagesSafeUnbox);
        }
        if ((dirtyFlags & 0x6200L) != 0) {

            // The badge value can be null when the view model or LiveData is missing. The
            // remaining arguments are fixed for every call.
            com.obdalio.uicomponent.core.ImageViewExtensionsKt.loadFrom(this.badgeImageView, viewModelProductBadgeImage, null, null, false, false, false);
        }
        if ((dirtyFlags & 0x6020L) != 0) {

            // Passes the current sticker value, which can be null, to the vertical sticker view.
            com.obdalio.uicomponent.views.stackedsticker.VerticalStackedStickerViewKt.setViewModel(this.stickerView, viewModelStickerViewModelValue);
        }
        if ((dirtyFlags & 0x6002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productPrice, viewModelPriceValue);
        }
        if ((dirtyFlags & 0x7000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productPromoPrice, viewModelOriginalPriceValue);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.productPromoPrice, viewModelProductOriginalPriceNotNull);
        }
        // Runs only on a full invalidation, meaning construction or an explicit invalidateAll. A
        // new view model keeps the existing listener and orientation.
        if ((dirtyFlags & 0x4000L) != 0) {

            this.supSurcharge.setOnClickListener(supInfoClickListener);
            this.tvTagPrimary.setOrientation(com.obdalio.uicomponent.views.stackedtag.StackedTagView.Orientation.AUTO);
        }
        // The value is passed to the view even when it is null; the view is then hidden by the
        // visibility flag set just before.
        if ((dirtyFlags & 0x6400L) != 0) {

            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.tvTagPrimary, viewModelProductStackedTagNotNull);
            this.tvTagPrimary.setViewModel(viewModelStackedTagViewModelValue);
        }
        // Child bindings run after this binding's own writes, so values passed to them above, such
        // as isLoading and availability, are already in place.
        executeBindingsOn(divider1);
        executeBindingsOn(tagUnavailableReason);
        executeBindingsOn(divider2);
        executeBindingsOn(divider3);
        executeBindingsOn(loadingLayout);
    }

    /**
     * sourceId is not checked because this binding creates only one listener, id 1. mViewModel is
     * read at click time, so a click with no view model set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {

        com.obdalio.productdetail.RetailSetDetailViewModel viewModel = mViewModel;
        // viewModel != null
        if (viewModel != null) {

            viewModel.showSupInfo();
        }
    }
}
