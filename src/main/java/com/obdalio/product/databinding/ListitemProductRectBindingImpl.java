/*
 * Keeps the product rectangle list item in sync with a ProductRectViewModel. setViewModel and the
 * observable callbacks reached through onFieldChange only set bits in mDirtyFlags under the
 * instance lock and ask for a rebind. executeBindings later takes and clears those bits, reads
 * only the view-model values whose bits are set, derives visibility from availability and
 * sponsorship, and writes the results into the views. The included tag_unavailable_reason binding
 * shares the lifecycle owner, invalidation and pending state, and it runs at the end of each pass.
 * Clicks on the total price area go through mCallback1 to viewModel.showSupInfo().
 */
package com.obdalio.product.databinding;

import android.text.SpannableString;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.obdalio.base.extensions.NonNullMutableLiveData;
import com.obdalio.product.BR;
import com.obdalio.product.ProductBindingAdaptersKt;
import com.obdalio.product.ProductRectViewModel;
import com.obdalio.product.badge.BadgeViewKt;
import com.obdalio.product.generated.callback.OnClickListener;
import com.obdalio.services.product.data.Availability;
import com.obdalio.services.product.data.ProductListItem;
import com.obdalio.services.product.data.badge.ProductBadges;
import com.obdalio.uicomponent.core.TextViewExtentionsKt;
import com.obdalio.uicomponent.views.quantityselector.QuantitySelectorView;
import com.obdalio.uicomponent.views.stackedtag.StackedTagViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Implements OnClickListener.Listener so that the shared OnClickListener held in mCallback1 can
 * call back into _internalCallbackOnClick.
 */
public class ListitemProductRectBindingImpl extends ListitemProductRectBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 21 binding slots in all; the view in slot 1 hosts the include, whose binding
        // lands in slot 15.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(1, 
            new String[] {"tag_unavailable_reason"},
            new int[] {15},
            new int[] {com.obdalio.product.R.layout.tag_unavailable_reason});
        // The guidelines carry no expressions, so they are found by id and given slots 16 to 20,
        // which the constructor casts into the guideline fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.obdalio.product.R.id.guideline_top_margin, 16);
        sViewsWithIds.put(com.obdalio.product.R.id.guideline_left_margin, 17);
        sViewsWithIds.put(com.obdalio.product.R.id.guideline_right_margin, 18);
        sViewsWithIds.put(com.obdalio.product.R.id.guideline_bottom_margin, 19);
        sViewsWithIds.put(com.obdalio.product.R.id.guideline_fake_qs_position, 20);
    }
    // views
    @NonNull
    private final com.obdalio.uicomponent.views.quantityselector.UnPressableLinearLayout mboundView0;
    /**
     * Slot 1 container that hosts the include; it receives no values, only its tag is cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * This slot 13 view has no field of its own; only executeBindings touches it, to play the
     * expand animation driven by qsExtended.
     */
    @Nullable
    private final android.view.View mboundView13;
    /**
     * The single click listener for totalPrice, created once with callback id 1 and reused across
     * every rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // dirty flags, see the flag mapping at the end of the class
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ListitemProductRectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills an array of 21 entries, one view or included
        // binding per slot, which the private constructor then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ListitemProductRectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local observable slots, numbered 0 to 4 as handled in onFieldChange.
        super(bindingComponent, root, 5
            , (com.obdalio.product.badge.BadgeView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (com.obdalio.uicomponent.views.quantityselector.QuantitySelectorView) bindings[14]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.obdalio.uicomponent.views.stackedtag.StackedTagView) bindings[5]
            , (com.obdalio.product.databinding.TagUnavailableReasonBinding) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            );
        // Clearing the tags removes the slot markers that mapBindings used to find these views, so
        // the tags are free for other uses.
        this.bvBadgeImage.setTag(null);
        this.infoIcon.setTag(null);
        this.ivCheckmark.setTag(null);
        this.ivProduct.setTag(null);
        this.mboundView0 = (com.obdalio.uicomponent.views.quantityselector.UnPressableLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView13 = (android.view.View) bindings[13];
        this.mboundView13.setTag(null);
        this.qsProductItem.setTag(null);
        this.sponsored.setTag(null);
        this.stg.setTag(null);
        // Registers the included binding as a child of this one.
        setContainedBinding(this.tagUnavailableReason);
        this.totalPrice.setTag(null);
        this.tvPrice.setTag(null);
        this.tvPriceOld.setTag(null);
        this.tvSupCharge.setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding on the root view so that a later bind on the same root can find it.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Starts with a full pass pending, so the first executeBindings fills every view even
        // before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone intersects every mask tested in executeBindings (0x60, 0x61, 0x64,
                // 0x68, 0x70, 0x7d), so every value is recomputed and the one-time settings under
                // mask 0x40 run as well.
                mDirtyFlags = 0x40L;
        }
        // The included binding keeps its own dirty flags, so it is invalidated separately before
        // the rebind is requested.
        tagUnavailableReason.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, because that work only runs
        // from this binding's executeBindings.
        if (tagUnavailableReason.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.product.ProductRectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ProductRectViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 marks the model itself as replaced; through the 0x6x masks it makes
            // executeBindings re-read every model-derived value and re-register all observable
            // slots against the new model.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        // The rebind is requested rather than done inline, so several setter calls before the next
        // frame collapse into one pass.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that LiveData in the included layout is observed with the same owner;
        // LiveData slots such as qsExtended are only observed while an owner is set.
        tagUnavailableReason.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration or
        // updateLiveDataRegistration in executeBindings; a true result tells the base class to
        // request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelQsInitData((androidx.databinding.ObservableField<com.obdalio.uicomponent.views.quantityselector.QuantitySelectorView.InitData>) object, fieldId);
            case 1 :
                return onChangeTagUnavailableReason((com.obdalio.product.databinding.TagUnavailableReasonBinding) object, fieldId);
            case 2 :
                return onChangeViewModelSponsoredVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelShowProductCheck((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelQsExtended((com.obdalio.base.extensions.NonNullMutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelQsInitData(androidx.databinding.ObservableField<com.obdalio.uicomponent.views.quantityselector.QuantitySelectorView.InitData> ViewModelQsInitData, int fieldId) {
        // Only a whole-object change (BR._all) marks the slot dirty; a report for a specific
        // property id returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTagUnavailableReason(com.obdalio.product.databinding.TagUnavailableReasonBinding TagUnavailableReason, int fieldId) {
        // Bit 0x2 is left out of mask 0x7d, so a change reported by the included binding
        // recomputes nothing here and is picked up by executeBindingsOn at the end of the pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSponsoredVisible(androidx.databinding.ObservableBoolean ViewModelSponsoredVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowProductCheck(androidx.databinding.ObservableBoolean ViewModelShowProductCheck, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQsExtended(com.obdalio.base.extensions.NonNullMutableLiveData<java.lang.Boolean> ViewModelQsExtended, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that arrives while views
            // are being written sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults (null, false, 0) are what the views receive for any value that is not
        // read, for example every value when viewModel is null.
        java.lang.String viewModelOldPrice = null;
        QuantitySelectorView.InitData viewModelQsInitDataGet = null;
        boolean viewModelOldPriceVisible = false;
        boolean tagUnavailableReasonVisible = false;
        Function1<Integer, Unit> viewModelOnMaxAmountReached = null;
        boolean viewModelQsVisible = false;
        java.lang.String viewModelPrimaryImageUrl = null;
        ProductBadges productProductBadges = null;
        java.lang.String tvSupChargeText = null;
        boolean viewModelShowTagsStickers = false;
        int viewModelImageSize = 0;
        ProductListItem viewModelProduct = null;
        Availability productAvailability = null;
        StackedTagViewModel viewModelTagViewModel = null;
        boolean sponsoredVisible = false;
        boolean viewModelSponsoredVisibleGet = false;
        int tvTitleMaxLines = 0;
        boolean viewModelQsExtendedGetValueSafeUnbox = false;
        java.lang.String productTitle = null;
        ObservableBoolean viewModelShowProductCheck = null;
        boolean viewModelShowProductCheckGet = false;
        ProductRectViewModel viewModel = mViewModel;
        java.lang.String viewModelProductSupSurcharge = null;
        boolean viewModelProductSupSurchargeNotNull = false;
        NonNullMutableLiveData<java.lang.Boolean> viewModelQsExtended = null;
        boolean viewModelAvailable = false;
        boolean notViewModelAvailable = false;
        java.lang.Boolean viewModelQsExtendedGetValue = null;
        Function0<Unit> viewModelOnQuantitySelectorClosed = null;
        SpannableString viewModelDisplayPrice = null;
        Function0<Unit> viewModelOnQuantitySelectorOpened = null;
        ObservableBoolean viewModelSponsoredVisible = null;
        ProductBadges productProductPromotionBadges = null;
        ObservableField<QuantitySelectorView.InitData> viewModelQsInitData = null;
        java.lang.String tvSupChargeSupSurchargePrefix = null;
        boolean verticalQsVisible = false;
        boolean notVerticalQsVisible = false;
        boolean priceVisible = false;

        // 0x7d covers every source bit except the included binding's 0x2; when none of them is
        // set, the whole read phase is skipped.
        if ((dirtyFlags & 0x7dL) != 0) {

            // Plain, non-observable view-model properties are read only when the model changed or
            // on a full pass, because nothing else signals that they changed.
            if ((dirtyFlags & 0x60L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.oldPriceVisible
                        viewModelOldPriceVisible = viewModel.getOldPriceVisible();
                        // read viewModel.primaryImageUrl
                        viewModelPrimaryImageUrl = viewModel.getPrimaryImageUrl();
                        // read viewModel.oldPrice
                        viewModelOldPrice = viewModel.getOldPrice();
                        // read viewModel.qsVisible
                        viewModelQsVisible = viewModel.getQsVisible();
                        // read viewModel.displayPrice
                        viewModelDisplayPrice = viewModel.getDisplayPrice();
                        // read viewModel.onQuantitySelectorClosed
                        viewModelOnQuantitySelectorClosed = viewModel.getOnQuantitySelectorClosed();
                        // read viewModel.onQuantitySelectorOpened
                        viewModelOnQuantitySelectorOpened = viewModel.getOnQuantitySelectorOpened();
                        // read viewModel.onMaxAmountReached
                        viewModelOnMaxAmountReached = viewModel.getOnMaxAmountReached();
                        // read viewModel.showTagsStickers
                        viewModelShowTagsStickers = viewModel.getShowTagsStickers();
                        // read viewModel.product
                        viewModelProduct = viewModel.getProduct();
                        // read viewModel.productSupSurcharge
                        viewModelProductSupSurcharge = viewModel.getProductSupSurcharge();
                        // read viewModel.available
                        viewModelAvailable = viewModel.getAvailable();
                        // read viewModel.tagViewModel
                        viewModelTagViewModel = viewModel.getTagViewModel();
                        // read viewModel.imageSize
                        viewModelImageSize = viewModel.getImageSize();
                    }
                // Records availability as derived bit 0x100 (true) or 0x80 (false); 0x100 later
                // decides whether verticalQsVisible must be read for the price.
                if((dirtyFlags & 0x60L) != 0) {
                    if(viewModelAvailable) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // read tvSupCharge.getResources().getString(R.string.sup_surcharge_prefix, viewModel.productSupSurcharge)
                tvSupChargeSupSurchargePrefix = tvSupCharge.getResources().getString(com.obdalio.libraries.l10n.R.string.sup_surcharge_prefix, viewModelProductSupSurcharge);
                // read viewModel.productSupSurcharge != null
                viewModelProductSupSurchargeNotNull = (viewModelProductSupSurcharge) != (null);
                // read !viewModel.available
                notViewModelAvailable = !viewModelAvailable;
                if((dirtyFlags & 0x60L) != 0) {
                    // Bit 0x1000 (not available) later causes verticalQsVisible to be read for the
                    // unavailable-reason tag; 0x800 leaves it unread.
                    if(notViewModelAvailable) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // With a null product, the badges, title and availability stay null, and the views
                // are given null.
                if (viewModelProduct != null) {
                    // read viewModel.product.productBadges
                    productProductBadges = viewModelProduct.getProductBadges();
                    // read viewModel.product.title
                    productTitle = viewModelProduct.getTitle();
                    // read viewModel.product.productPromotionBadges
                    productProductPromotionBadges = viewModelProduct.getProductPromotionBadges();
                    // read viewModel.product.availability
                    productAvailability = viewModelProduct.getAvailability();
                }
                // read String.format("%s", tvSupChargeSupSurchargePrefix)
                tvSupChargeText = java.lang.String.format("%s", tvSupChargeSupSurchargePrefix);
            }
            if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.qsInitData
                        viewModelQsInitData = viewModel.getQsInitData();
                    }
                    // Re-registering slot 0 moves the observer to the current qsInitData object,
                    // or drops it when the model or the field is null, so changes on an old model
                    // no longer trigger rebinds.
                    updateRegistration(0, viewModelQsInitData);

                    if (viewModelQsInitData != null) {
                        // read viewModel.qsInitData.get()
                        viewModelQsInitDataGet = viewModelQsInitData.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.sponsoredVisible
                        viewModelSponsoredVisible = viewModel.getSponsoredVisible();
                    }
                    updateRegistration(2, viewModelSponsoredVisible);

                    if (viewModelSponsoredVisible != null) {
                        // read viewModel.sponsoredVisible.get()
                        viewModelSponsoredVisibleGet = viewModelSponsoredVisible.get();
                    }
                // A true sponsored flag sets 0x4000 (with 0x400), which makes availability be
                // re-read below; false sets 0x2200 and needs nothing more.
                if((dirtyFlags & 0x64L) != 0) {
                    if(viewModelSponsoredVisibleGet) {
                            dirtyFlags |= 0x4400L;
                    }
                    else {
                            dirtyFlags |= 0x2200L;
                    }
                }
                // read viewModel.sponsoredVisible.get() ? 1 : 2
                tvTitleMaxLines = ((viewModelSponsoredVisibleGet) ? (1) : (2));
            }
            if ((dirtyFlags & 0x68L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showProductCheck
                        viewModelShowProductCheck = viewModel.getShowProductCheck();
                    }
                    updateRegistration(3, viewModelShowProductCheck);

                    if (viewModelShowProductCheck != null) {
                        // read viewModel.showProductCheck.get()
                        viewModelShowProductCheckGet = viewModelShowProductCheck.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.qsExtended
                        viewModelQsExtended = viewModel.getQsExtended();
                    }
                    // Unlike the Observable slots, this LiveData registration only delivers
                    // changes while a lifecycle owner is set on this binding.
                    updateLiveDataRegistration(4, viewModelQsExtended);

                    if (viewModelQsExtended != null) {
                        // read viewModel.qsExtended.getValue()
                        viewModelQsExtendedGetValue = viewModelQsExtended.getValue();
                    }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.qsExtended.getValue())
                viewModelQsExtendedGetValueSafeUnbox = ViewDataBinding.safeUnbox(viewModelQsExtendedGetValue);
            }
        }

        // verticalQsVisible is read here only for unavailable products and feeds the
        // unavailable-reason tag. Example: available false and verticalQsVisible false give
        // notVerticalQsVisible true, so the tag is shown; for an available product the tag is
        // hidden.
        if ((dirtyFlags & 0x1000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.verticalQsVisible
                    verticalQsVisible = viewModel.getVerticalQsVisible();
                }
                // read !viewModel.verticalQsVisible
                notVerticalQsVisible = !verticalQsVisible;
        }
        // Needed when only sponsoredVisible changed: the 0x60 block did not run, so
        // viewModelAvailable would still be false. Example: sponsoredVisible flips to true for an
        // available product; 0x4000 re-reads available as true, so sponsoredVisible below becomes
        // true and the label appears.
        if ((dirtyFlags & 0x4000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.available
                    viewModelAvailable = viewModel.getAvailable();
                }
            if ((dirtyFlags & 0x60L) != 0) {
                if(viewModelAvailable) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }

        // read !viewModel.available ? !viewModel.verticalQsVisible : false
        tagUnavailableReasonVisible = (dirtyFlags & 0x60L) != 0 && (notViewModelAvailable) ? notVerticalQsVisible : false;
        // read viewModel.sponsoredVisible.get() ? viewModel.available : false
        sponsoredVisible = (dirtyFlags & 0x64L) != 0 && (viewModelSponsoredVisibleGet) ? viewModelAvailable : false;
        // For available products, notVerticalQsVisible is read from the model here so that
        // priceVisible can use it; the stored verticalQsVisible is only the fallback when the
        // model is null.
        if ((dirtyFlags & 0x100L) != 0) {
                // read !viewModel.verticalQsVisible
                notVerticalQsVisible = !(viewModel != null ? viewModel.getVerticalQsVisible() : verticalQsVisible);
        }
        // Example: available true and verticalQsVisible false give priceVisible true;
        // verticalQsVisible true, or an unavailable product, hides both totalPrice and tvPrice.
        if ((dirtyFlags & 0x60L) != 0) {
                // read viewModel.available ? !viewModel.verticalQsVisible : false
                priceVisible = ((viewModelAvailable) ? (notVerticalQsVisible) : (false));
        }

        // Values from plain properties are written only on a model change or a full pass;
        // ivProduct gets imageSize for both its width and height before its image URL is loaded.
        if ((0x60L & dirtyFlags) != 0) {
            BadgeViewKt.showProductBadges(this.bvBadgeImage, productProductBadges, productProductPromotionBadges);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.infoIcon, viewModelProductSupSurchargeNotNull);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setLayoutHeight(this.ivProduct, viewModelImageSize);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setLayoutWidth(this.ivProduct, viewModelImageSize);
            com.obdalio.uicomponent.core.ImageViewExtensionsKt.loadFrom(this.ivProduct, viewModelPrimaryImageUrl, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivProduct.getContext(), com.obdalio.libraries.resources.R.drawable.img_product_list_error), false, false, false);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.qsProductItem, viewModelQsVisible);
            this.qsProductItem.setOnClosed(viewModelOnQuantitySelectorClosed);
            this.qsProductItem.setOnOpened(viewModelOnQuantitySelectorOpened);
            this.qsProductItem.setOnMaxAmountReached(viewModelOnMaxAmountReached);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.stg, viewModelShowTagsStickers);
            this.stg.setViewModel(viewModelTagViewModel);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.tagUnavailableReason.getRoot(), tagUnavailableReasonVisible);
            this.tagUnavailableReason.setAvailability(productAvailability);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.totalPrice, priceVisible);
            // The click listener is always attached, but the area is clickable only when a
            // surcharge exists, matching the visibility of infoIcon and tvSupCharge.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.totalPrice, mCallback1, viewModelProductSupSurchargeNotNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, viewModelDisplayPrice);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.tvPrice, priceVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPriceOld, viewModelOldPrice);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.tvPriceOld, viewModelOldPriceVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSupCharge, tvSupChargeText);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.tvSupCharge, viewModelProductSupSurchargeNotNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, productTitle);
        }
        // Runs on a model change, a full pass or a showProductCheck change, passing the current
        // flag to the checkmark animation.
        if ((0x68L & dirtyFlags) != 0) {
            ProductBindingAdaptersKt.animateAddToBasket(this.ivCheckmark, viewModelShowProductCheckGet);
        }
        if ((0x70L & dirtyFlags) != 0) {
            ProductBindingAdaptersKt.playExpandAnimation(this.mboundView13, viewModelQsExtendedGetValueSafeUnbox);
        }
        // Fixed settings with no model input, applied only on a full pass, that is at construction
        // or after invalidateAll.
        if ((0x40L & dirtyFlags) != 0) {
            this.qsProductItem.setAnimateParent(false);
            this.stg.setOrientation(com.obdalio.uicomponent.views.stackedtag.StackedTagView.Orientation.COMPACT);
            TextViewExtentionsKt.setStrikeThrough(this.tvPriceOld, true);
        }
        // Init data is pushed when qsInitData fires or the model changes; null is passed when
        // either one is null.
        if ((0x61L & dirtyFlags) != 0) {
            this.qsProductItem.setInitData(viewModelQsInitDataGet);
        }
        // The sponsored label's visibility and the title's line limit both depend on
        // sponsoredVisible, so they update together.
        if ((0x64L & dirtyFlags) != 0) {
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.sponsored, sponsoredVisible);
            this.tvTitle.setMaxLines(tvTitleMaxLines);
        }
        // Runs the included binding's pending work last, after its visibility and availability
        // were set above.
        executeBindingsOn(tagUnavailableReason);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
            com.obdalio.product.ProductRectViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // sourceId is not checked because mCallback1 is the only callback; without a model, a
        // click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.showSupInfo();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.qsInitData
        flag 1 (0x2L): tagUnavailableReason
        flag 2 (0x4L): viewModel.sponsoredVisible
        flag 3 (0x8L): viewModel.showProductCheck
        flag 4 (0x10L): viewModel.qsExtended
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.available == false
        flag 8 (0x100L): viewModel.available == true
        flag 9 (0x200L): viewModel.sponsoredVisible.get() == false
        flag 10 (0x400L): viewModel.sponsoredVisible.get() == true
        flag 11 (0x800L): !viewModel.available == false
        flag 12 (0x1000L): !viewModel.available == true
        flag 13 (0x2000L): viewModel.sponsoredVisible.get() == false
        flag 14 (0x4000L): viewModel.sponsoredVisible.get() == true
    flag mapping end*/
}
