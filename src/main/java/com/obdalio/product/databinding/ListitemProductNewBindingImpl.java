/*
 * Binds a ProductViewModel to a product list-item layout of 34 mapped views, two of which are
 * included layouts with their own child bindings. Setting the view model, a change in a watched
 * value, or invalidateAll only sets bits in mDirtyFlags and asks for a rebind. The real work
 * happens in executeBindings: it snapshots and clears those bits, reads only the view-model values
 * whose bits are set, derives visibility flags, pushes the results into the views, and then runs
 * both child bindings. Eight observable values (slots 0-6 and 9) and the two included bindings
 * (slots 7 and 8) report their changes through onFieldChange. Clicks on three views come back
 * through _internalCallbackOnClick, which forwards them to the current view model.
 */
package com.obdalio.product.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obdalio.product.BR;
import com.obdalio.product.R;

/**
 * Implementing the Listener interface lets the three click listeners built in the constructor call
 * _internalCallbackOnClick with their source id, instead of holding their own reference to the
 * view model.
 */
public class ListitemProductNewBindingImpl extends ListitemProductNewBinding implements com.obdalio.product.generated.callback.OnClickListener.Listener {

    /**
     * Describes which views are include tags and which binding slots their child bindings take, so
     * mapBindings can create ViewProductAssistanceToolBinding and TagUnavailableReasonBinding in
     * slots 26 and 25.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to the slots (27-33) of views that carry no binding expression but still need
     * to be found and passed to the superclass constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The capacity 34 matches the slot count handed to mapBindings in the public constructor;
        // both must grow together if the layout gains bound views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(34);
        // The view in slot 0 (the root) holds the assistance-tool include, whose binding lands in
        // slot 26 and is exposed as inclPat.
        sIncludes.setIncludes(0, 
            new String[] {"view_product_assistance_tool"},
            new int[] {26},
            new int[] {com.obdalio.product.R.layout.view_product_assistance_tool});
        // The view in slot 1 (mboundView1) holds the unavailable-reason include, whose binding
        // lands in slot 25 and is exposed as tagUnavailableReason.
        sIncludes.setIncludes(1, 
            new String[] {"tag_unavailable_reason"},
            new int[] {25},
            new int[] {com.obdalio.product.R.layout.tag_unavailable_reason});
        // These seven entries cover the guidelines, the allergen warning icon and the
        // price/quantity barrier, which are only needed as constructor arguments.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.obdalio.product.R.id.guideline_top_margin, 27);
        sViewsWithIds.put(com.obdalio.product.R.id.guideline_top_margin_for_image, 28);
        sViewsWithIds.put(com.obdalio.product.R.id.guideline_left_margin, 29);
        sViewsWithIds.put(com.obdalio.product.R.id.guideline_right_margin, 30);
        sViewsWithIds.put(com.obdalio.product.R.id.guideline_bottom_margin, 31);
        sViewsWithIds.put(com.obdalio.product.R.id.contains_allergens_warning_icon, 32);
        sViewsWithIds.put(com.obdalio.product.R.id.barrier_price_and_quantity, 33);
    }
    // views
    @NonNull
    private final com.obdalio.uicomponent.views.quantityselector.UnPressableLinearLayout mboundView0;
    /**
     * Slot 1 container, kept here only so its binding tag can be cleared in the constructor.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Slot 22 view that receives the expand animation driven by the qsExtended LiveData.
     */
    @NonNull
    private final android.view.View mboundView22;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Created with source id 3, so clicks on btnAlternatives reach case 3 of
     * _internalCallbackOnClick; the field number and the id differ by one.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback4;
    /**
     * Created with source id 2 and attached to btnReplace; the matching handler is case 2.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback3;
    // bits 0x1-0x200: observed fields, 0x400: viewModel, 0x800: first bind,
    // higher bits: which conditionally read values are needed
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree and returns a 34-element array indexed by binding slot.
     * That array is what the private constructor casts element by element.
     */
    public ListitemProductNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    /**
     * Each bindings[n] cast must match the view type at slot n, or construction fails with
     * ClassCastException. The argument order must match the superclass constructor's parameter
     * order.
     */
    private ListitemProductNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observable slots this binding uses, the localFieldId values 0-9
        // handled in onFieldChange.
        super(bindingComponent, root, 10
            , (androidx.constraintlayout.widget.Barrier) bindings[33]
            , (com.google.android.material.button.MaterialButton) bindings[21]
            , (com.google.android.material.button.MaterialButton) bindings[20]
            , (com.obdalio.product.badge.BadgeView) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (android.widget.ImageView) bindings[32]
            , (androidx.constraintlayout.widget.Guideline) bindings[31]
            , (androidx.constraintlayout.widget.Guideline) bindings[29]
            , (androidx.constraintlayout.widget.Guideline) bindings[30]
            , (androidx.constraintlayout.widget.Guideline) bindings[27]
            , (androidx.constraintlayout.widget.Guideline) bindings[28]
            , (com.obdalio.product.databinding.ViewProductAssistanceToolBinding) bindings[26]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (com.obdalio.uicomponent.views.quantityselector.QuantitySelectorView) bindings[23]
            , (com.obdalio.uicomponent.views.quantityselector.verticalquantityselector.VerticalQuantitySelectorView) bindings[24]
            , (com.obdalio.uicomponent.views.stackedsticker.HorizontalStackedStickerView) bindings[12]
            , (com.obdalio.uicomponent.views.stackedtag.StackedTagView) bindings[11]
            , (com.obdalio.product.databinding.TagUnavailableReasonBinding) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[16]
            , (com.google.android.material.textview.MaterialTextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[19]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[17]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            );
        // Clearing the tag that mapBindings used to locate each view leaves the tag free for other
        // use; the included bindings are registered as children instead.
        this.btnAlternatives.setTag(null);
        this.btnReplace.setTag(null);
        this.bvBadgeImage.setTag(null);
        this.containsAllergensContainer.setTag(null);
        // Registers the included binding as a child, so its rebinds and lifecycle follow this
        // binding.
        setContainedBinding(this.inclPat);
        this.infoIcon.setTag(null);
        this.ivCheckmark.setTag(null);
        this.ivProduct.setTag(null);
        this.mboundView0 = (com.obdalio.uicomponent.views.quantityselector.UnPressableLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView22 = (android.view.View) bindings[22];
        this.mboundView22.setTag(null);
        this.qsProductItem.setTag(null);
        this.qsVerticalProductItem.setTag(null);
        this.ssv.setTag(null);
        this.stg.setTag(null);
        setContainedBinding(this.tagUnavailableReason);
        this.totalPrice.setTag(null);
        this.tvAllergenNotice.setTag(null);
        this.tvPrice.setTag(null);
        this.tvPriceOld.setTag(null);
        this.tvPromoted.setTag(null);
        this.tvPromotionPeriod.setTag(null);
        this.tvQuantity.setTag(null);
        this.tvQuantityDetails.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvSupCharge.setTag(null);
        this.tvTitle.setTag(null);
        // Marks the root as owned by this binding, so it can be looked up later from the view.
        setRootTag(root);
        // listeners
        mCallback2 = new com.obdalio.product.generated.callback.OnClickListener(this, 1);
        mCallback4 = new com.obdalio.product.generated.callback.OnClickListener(this, 3);
        mCallback3 = new com.obdalio.product.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        // The child bindings are invalidated too, because the executeBindingsOn calls at the end
        // of executeBindings only do work when a child has pending changes.
        tagUnavailableReason.invalidateAll();
        inclPat.invalidateAll();
        // Schedules executeBindings for the next frame rather than binding synchronously.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (tagUnavailableReason.hasPendingBindings()) {
            return true;
        }
        if (inclPat.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.product.ProductViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obdalio.product.ProductViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Notifies observers of this binding itself that its viewModel property changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        tagUnavailableReason.setLifecycleOwner(lifecycleOwner);
        inclPat.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserAllergen((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelQsInitData((androidx.databinding.ObservableField<com.obdalio.uicomponent.views.quantityselector.QuantitySelectorView.InitData>) object, fieldId);
            case 2 :
                return onChangeViewModelSponsoredVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelQuantityVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelShowProductCheck((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelFreshnessBadgeVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelAllergenVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeTagUnavailableReason((com.obdalio.product.databinding.TagUnavailableReasonBinding) object, fieldId);
            case 8 :
                return onChangeInclPat((com.obdalio.product.databinding.ViewProductAssistanceToolBinding) object, fieldId);
            case 9 :
                return onChangeViewModelQsExtended((com.obdalio.base.extensions.NonNullMutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below reacts only to BR._all, a whole-object change. It sets the single dirty
     * bit for its slot; any other fieldId is ignored and triggers no rebind.
     */
    private boolean onChangeViewModelUserAllergen(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUserAllergen, int fieldId) {
        // For a LiveData slot, a value change reaches this method with BR._all, so every new
        // userAllergen value rebinds tvAllergenNotice.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQsInitData(androidx.databinding.ObservableField<com.obdalio.uicomponent.views.quantityselector.QuantitySelectorView.InitData> ViewModelQsInitData, int fieldId) {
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
    private boolean onChangeViewModelQuantityVisible(androidx.databinding.ObservableBoolean ViewModelQuantityVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowProductCheck(androidx.databinding.ObservableBoolean ViewModelShowProductCheck, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFreshnessBadgeVisible(androidx.databinding.ObservableBoolean ViewModelFreshnessBadgeVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAllergenVisible(androidx.databinding.ObservableBoolean ViewModelAllergenVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * The included bindings use slots 7 and 8 (bits 0x80 and 0x100). Those bits are outside the
     * 0xe7f mask, so executeBindings reads nothing from the view model for them and relies on
     * executeBindingsOn at its end.
     */
    private boolean onChangeTagUnavailableReason(com.obdalio.product.databinding.TagUnavailableReasonBinding TagUnavailableReason, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInclPat(com.obdalio.product.databinding.ViewProductAssistanceToolBinding InclPat, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQsExtended(com.obdalio.base.extensions.NonNullMutableLiveData<java.lang.Boolean> ViewModelQsExtended, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change that arrives during this pass
        // sets fresh bits and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mViewModel once, so the whole pass works on one model even if setViewModel runs
        // meanwhile.
        com.obdalio.product.ProductViewModel viewModel = mViewModel;
        java.lang.String viewModelUserAllergenGetValue = null;
        boolean viewModelOldPriceVisible = false;
        boolean viewModelQsExtendedGetValue = false;
        java.lang.String viewModelProductBadgeDescription = null;
        boolean viewModelSponsoredVisibleGet = false;
        com.obdalio.product.ProductAssistanceToolViewModel inclPatViewModel = null;
        com.obdalio.uicomponent.views.stackedsticker.StackedStickerViewModel viewModelStickerViewModel = null;
        com.obdalio.services.product.data.badge.ProductBadges viewModelProductBadges = null;
        java.lang.String viewModelPrimaryImageUrl = null;
        com.obdalio.uicomponent.views.stackedtag.StackedTagViewModel viewModelTagViewModel = null;
        java.lang.String viewModelProductSupSurcharge = null;
        java.lang.String viewModelOldPrice = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnQuantitySelectorOpened = null;
        boolean viewModelQuantityVisibleGet = false;
        boolean viewModelVerticalQsVisible = false;
        boolean viewModelVerticalQsHidden = false;
        com.obdalio.uicomponent.views.quantityselector.QuantitySelectorView.InitData viewModelQsInitDataGet = null;
        com.obdalio.services.product.data.Availability viewModelAvailability = null;
        com.obdalio.base.extensions.NonNullMutableLiveData<java.lang.Boolean> viewModelQsExtended = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnQuantitySelectorClosed = null;
        androidx.databinding.ObservableField<com.obdalio.uicomponent.views.quantityselector.QuantitySelectorView.InitData> viewModelQsInitData = null;
        java.lang.String viewModelTitle = null;
        androidx.databinding.ObservableBoolean viewModelSponsoredVisible = null;
        com.obdalio.services.product.data.ProductListItem viewModelProduct = null;
        com.obdalio.services.product.data.ProductPrices viewModelProductPrices = null;
        com.obdalio.services.product.data.badge.ProductBadges viewModelProductPromotionBadges = null;
        java.lang.String viewModelPromotionPeriod = null;
        androidx.databinding.ObservableBoolean viewModelAllergenVisible = null;
        com.obdalio.services.product.data.UnitPrice viewModelProductPricesUnitPrice = null;
        boolean viewModelQsVisible = false;
        com.obdalio.product.ProductViewModelConfig viewModelProductViewModelConfig = null;
        boolean viewModelProductViewModelConfigInReplaceMode = false;
        boolean viewModelFreshnessBadgeVisibleGet = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUserAllergen = null;
        boolean viewModelShowTagsStickers = false;
        boolean viewModelAllergenVisibleGet = false;
        android.text.SpannableString viewModelDisplayPrice = null;
        boolean viewModelShowProductCheckGet = false;
        java.lang.String viewModelProductQuantity = null;
        boolean viewModelIsShowcase = false;
        boolean viewModelIsShowcase1 = false;
        boolean viewModelQuantityDetailsVisibility = false;
        boolean viewModelAlternativesVisible = false;
        androidx.databinding.ObservableBoolean viewModelQuantityVisible = null;
        boolean viewModelAvailable = false;
        androidx.databinding.ObservableBoolean viewModelFreshnessBadgeVisible = null;
        boolean viewModelUnavailableReasonVisible = false;
        androidx.databinding.ObservableBoolean viewModelShowProductCheck = null;
        java.lang.String tvSupChargeAndroidStringSupSurchargePrefixViewModelProductSupSurcharge = null;
        java.lang.String supChargeText = null;
        boolean viewModelProductSupSurchargeNotNull = false;
        boolean viewModelPromotionPeriodNotNull = false;
        boolean viewModelTagViewModelNotEmpty = false;

        // 0xe7f covers bits 0x1-0x40, 0x200, 0x400 and 0x800. It excludes only the two
        // included-binding bits, so a pass caused only by a child binding skips every view-model
        // read.
        if ((dirtyFlags & 0xe7fL) != 0) {


            // Plain (non-observable) properties are read only on a new view model or a full
            // invalidate. A change to them on the same model shows only after setViewModel or
            // invalidateAll.
            if ((dirtyFlags & 0xc00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.oldPriceVisible
                        viewModelOldPriceVisible = viewModel.getOldPriceVisible();
                        // read viewModel.onQuantitySelectorClosed
                        viewModelOnQuantitySelectorClosed = viewModel.getOnQuantitySelectorClosed();
                        // read viewModel.stickerViewModel
                        viewModelStickerViewModel = viewModel.getStickerViewModel();
                        // read viewModel.onQuantitySelectorOpened
                        viewModelOnQuantitySelectorOpened = viewModel.getOnQuantitySelectorOpened();
                        // read viewModel.showTagsStickers
                        viewModelShowTagsStickers = viewModel.getShowTagsStickers();
                        // read viewModel.productAssistanceTool
                        inclPatViewModel = viewModel.getProductAssistanceTool();
                        // read viewModel.product
                        viewModelProduct = viewModel.getProduct();
                        // read viewModel.isShowcase()
                        viewModelIsShowcase = viewModel.isShowcase();
                        // read viewModel.available
                        viewModelAvailable = viewModel.getAvailable();
                        // read viewModel.tagViewModel
                        viewModelTagViewModel = viewModel.getTagViewModel();
                        // read viewModel.primaryImageUrl
                        viewModelPrimaryImageUrl = viewModel.getPrimaryImageUrl();
                        // read viewModel.oldPrice
                        viewModelOldPrice = viewModel.getOldPrice();
                        // read viewModel.displayPrice
                        viewModelDisplayPrice = viewModel.getDisplayPrice();
                        // read viewModel.unavailableReasonVisible
                        viewModelUnavailableReasonVisible = viewModel.getUnavailableReasonVisible();
                        // read viewModel.productSupSurcharge
                        viewModelProductSupSurcharge = viewModel.getProductSupSurcharge();
                        // read viewModel.promotionPeriod
                        viewModelPromotionPeriod = viewModel.getPromotionPeriod();
                        // read viewModel.quantityDetailsVisibility
                        viewModelQuantityDetailsVisibility = viewModel.getQuantityDetailsVisibility();
                    }
                if((dirtyFlags & 0xc00L) != 0) {
                    if(viewModelShowTagsStickers) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                if((dirtyFlags & 0xc00L) != 0) {
                    if(viewModelAvailable) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                // When the model has no product, every product-derived value stays null, and a
                // null product passed to the views below.
                if (viewModelProduct != null) {
                    // read viewModel.product.quantity
                    viewModelProductQuantity = viewModelProduct.getQuantity();
                    // read viewModel.product.badgeDescription
                    viewModelProductBadgeDescription = viewModelProduct.getBadgeDescription();
                    // read viewModel.product.productBadges
                    viewModelProductBadges = viewModelProduct.getProductBadges();
                    // read viewModel.product.prices
                    viewModelProductPrices = viewModelProduct.getPrices();
                    // read viewModel.product.title
                    viewModelTitle = viewModelProduct.getTitle();
                    // read viewModel.product.productPromotionBadges
                    viewModelProductPromotionBadges = viewModelProduct.getProductPromotionBadges();
                    // read viewModel.product.availability
                    viewModelAvailability = viewModelProduct.getAvailability();
                }

                // read !viewModel.isShowcase()
                viewModelIsShowcase1 = !viewModelIsShowcase;
                // read @string/sup_surcharge_prefix
                tvSupChargeAndroidStringSupSurchargePrefixViewModelProductSupSurcharge = tvSupCharge.getResources().getString(R.string.sup_surcharge_prefix, viewModelProductSupSurcharge);
                // read viewModel.productSupSurcharge != null
                viewModelProductSupSurchargeNotNull = viewModelProductSupSurcharge != null;
                // read viewModel.promotionPeriod != null
                viewModelPromotionPeriodNotNull = viewModelPromotionPeriod != null;
                // Not being a showcase (viewModelIsShowcase1 true) enables the reads of
                // verticalQsVisible (0x20000), alternativesVisible (0x80000), qsVisible (0x800000)
                // and the replace-mode config (0x2000000). For a showcase item none of these
                // getters is called.
                if ((dirtyFlags & 0xc00L) != 0) {
                    if (viewModelIsShowcase1) {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x1000000L;
                    }
                }

                // read viewModel.product.prices.unitPrice
                viewModelProductPricesUnitPrice = (viewModelProductPrices) != null ? viewModelProductPrices.getUnitPrice() : null;
                supChargeText = java.lang.String.format("%s", tvSupChargeAndroidStringSupSurchargePrefixViewModelProductSupSurcharge);
            }
            // Slot 0 is re-registered whenever the model changes, so the listener follows the
            // current model's userAllergen LiveData.
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userAllergen
                        viewModelUserAllergen = viewModel.getUserAllergen();
                    }
                    updateLiveDataRegistration(0, viewModelUserAllergen);


                    if (viewModelUserAllergen != null) {
                        // read viewModel.userAllergen.value
                        viewModelUserAllergenGetValue = viewModelUserAllergen.getValue();
                    }
            }
            // Each block below repeats one pattern for its slot: fetch the observable from the
            // model, move the slot's registration to it, then read its current value. The mask is
            // the slot's own bit plus 0xc00.
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.qsInitData
                        viewModelQsInitData = viewModel.getQsInitData();
                    }
                    updateRegistration(1, viewModelQsInitData);


                    if (viewModelQsInitData != null) {
                        // read viewModel.qsInitData.get()
                        viewModelQsInitDataGet = viewModelQsInitData.get();
                    }
            }
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sponsoredVisible
                        viewModelSponsoredVisible = viewModel.getSponsoredVisible();
                    }
                    updateRegistration(2, viewModelSponsoredVisible);


                    if (viewModelSponsoredVisible != null) {
                        // read viewModel.sponsoredVisible.get()
                        viewModelSponsoredVisibleGet = viewModelSponsoredVisible.get();
                    }
                if((dirtyFlags & 0xc04L) != 0) {
                    if(viewModelSponsoredVisibleGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
            }
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.quantityVisible
                        viewModelQuantityVisible = viewModel.getQuantityVisible();
                    }
                    updateRegistration(3, viewModelQuantityVisible);


                    if (viewModelQuantityVisible != null) {
                        // read viewModel.quantityVisible.get()
                        viewModelQuantityVisibleGet = viewModelQuantityVisible.get();
                    }
            }
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showProductCheck
                        viewModelShowProductCheck = viewModel.getShowProductCheck();
                    }
                    updateRegistration(4, viewModelShowProductCheck);


                    if (viewModelShowProductCheck != null) {
                        // read viewModel.showProductCheck.get()
                        viewModelShowProductCheckGet = viewModelShowProductCheck.get();
                    }
            }
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.freshnessBadgeVisible
                        viewModelFreshnessBadgeVisible = viewModel.getFreshnessBadgeVisible();
                    }
                    updateRegistration(5, viewModelFreshnessBadgeVisible);


                    if (viewModelFreshnessBadgeVisible != null) {
                        // read viewModel.freshnessBadgeVisible.get()
                        viewModelFreshnessBadgeVisibleGet = viewModelFreshnessBadgeVisible.get();
                    }
            }
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.allergenVisible
                        viewModelAllergenVisible = viewModel.getAllergenVisible();
                    }
                    updateRegistration(6, viewModelAllergenVisible);


                    if (viewModelAllergenVisible != null) {
                        // read viewModel.allergenVisible.get()
                        viewModelAllergenVisibleGet = viewModelAllergenVisible.get();
                    }
            }
            // Mask 0xe00 joins the qsExtended bit 0x200 with the model and first-bind bits.
            if ((dirtyFlags & 0xe00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.qsExtended
                        viewModelQsExtended = viewModel.getQsExtended();
                    }
                    updateLiveDataRegistration(9, viewModelQsExtended);


                    // read safeUnbox(viewModel.qsExtended.value)
                    viewModelQsExtendedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelQsExtended != null ? viewModelQsExtended.getValue() : null);
            }
        }
        if ((dirtyFlags & 0x2000000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getProductViewModelConfig()
                    viewModelProductViewModelConfig = viewModel.getProductViewModelConfig();
                }


                if (viewModelProductViewModelConfig != null) {
                    // read viewModel.getProductViewModelConfig().getInReplaceMode()
                    viewModelProductViewModelConfigInReplaceMode = viewModelProductViewModelConfig.getInReplaceMode();
                }
        }
        if ((dirtyFlags & 0x200000L) != 0) {
            // read !viewModel.tagViewModel.isEmpty()
            viewModelTagViewModelNotEmpty = !(viewModelTagViewModel != null ? viewModelTagViewModel.isEmpty() : false);
        }
        // 0x2a000 combines available true (0x2000), sponsored true (0x8000) and not showcase
        // (0x20000). These are the three consumers of verticalQsVisible.
        if ((dirtyFlags & 0x2a000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.verticalQsVisible
                    viewModelVerticalQsVisible = viewModel.getVerticalQsVisible();
                }
                // The negation is needed only by total-price visibility (available) and promoted
                // visibility (sponsored), so 0xa000 omits the showcase bit.
                if ((dirtyFlags & 0xa000L) != 0) {
                    // read !viewModel.verticalQsVisible
                    viewModelVerticalQsHidden = !viewModelVerticalQsVisible;
                }
        }
        if ((dirtyFlags & 0x800000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.qsVisible
                    viewModelQsVisible = viewModel.getQsVisible();
                }
        }
        if ((dirtyFlags & 0x80000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.alternativesVisible
                    viewModelAlternativesVisible = viewModel.getAlternativesVisible();
                }
        }

        boolean viewModelTagsVisible = false;
        boolean viewModelTotalPriceVisible = false;
        boolean viewModelReplaceMode = false;
        // Derives the combined flags from values read above. For example, available true and
        // verticalQsVisible false give hidden true, so totalPrice visibility is true; with
        // available false it is false whatever verticalQsVisible is.
        if ((dirtyFlags & 0xc00L) != 0) {

                // read viewModel.available && !viewModel.verticalQsVisible
                viewModelTotalPriceVisible = (viewModelAvailable) ? viewModelVerticalQsHidden : false;
                // read !viewModel.isShowcase() && viewModel.verticalQsVisible
                viewModelVerticalQsVisible = (viewModelIsShowcase1) ? viewModelVerticalQsVisible : false;
                // read !viewModel.isShowcase() && viewModel.alternativesVisible
                viewModelAlternativesVisible = (viewModelIsShowcase1) ? viewModelAlternativesVisible : false;
                // read viewModel.showTagsStickers && !viewModel.tagViewModel.isEmpty()
                viewModelTagsVisible = (viewModelShowTagsStickers) ? viewModelTagViewModelNotEmpty : false;
                // read !viewModel.isShowcase() && viewModel.qsVisible
                viewModelQsVisible = (viewModelIsShowcase1) ? viewModelQsVisible : false;
                // read !viewModel.isShowcase() && viewModel.getProductViewModelConfig().getInReplaceMode()
                viewModelReplaceMode = (viewModelIsShowcase1) ? viewModelProductViewModelConfigInReplaceMode : false;
        }
        else {
                viewModelAlternativesVisible = false;
                viewModelQsVisible = false;
                viewModelVerticalQsVisible = false;
        }
        boolean viewModelPromotedVisible = false;
        // For example, sponsoredVisible true with verticalQsVisible false gives promoted true;
        // sponsoredVisible false gives false without looking at verticalQsVisible.
        if ((dirtyFlags & 0xc04L) != 0) {

                // read viewModel.sponsoredVisible.get() && !viewModel.verticalQsVisible
                viewModelPromotedVisible = (viewModelSponsoredVisibleGet) ? viewModelVerticalQsHidden : false;
        }

        // View setup that does not depend on the model runs only on the first bind, or after
        // invalidateAll, because only those set 0x800.
        if ((dirtyFlags & 0x800L) != 0) {

            // The button listeners are attached once; they stay valid across model changes because
            // the callback reads mViewModel at click time.
            this.btnAlternatives.setOnClickListener(mCallback4);
            this.btnReplace.setOnClickListener(mCallback3);
            this.qsProductItem.setAnimateParent(false);
            this.stg.setOrientation(com.obdalio.uicomponent.views.stackedtag.StackedTagView.Orientation.COMPACT);
            com.obdalio.uicomponent.core.TextViewExtentionsKt.setStrikeThrough(this.tvPriceOld, true);
        }
        // Applies every plain property under the same condition that read it, so views are only
        // written when their inputs were actually reloaded in this pass.
        if ((dirtyFlags & 0xc00L) != 0) {

            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.btnAlternatives, viewModelAlternativesVisible);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.btnReplace, viewModelReplaceMode);
            com.obdalio.product.badge.BadgeViewKt.showProductBadges(this.bvBadgeImage, viewModelProductBadges, viewModelProductPromotionBadges);
            this.inclPat.setViewModel(inclPatViewModel);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.infoIcon, viewModelProductSupSurchargeNotNull);
            // Loads the primary image into ivProduct, passing the img_product_list_error drawable
            // as the third argument.
            com.obdalio.uicomponent.core.ImageViewExtensionsKt.loadFrom(this.ivProduct, viewModelPrimaryImageUrl, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivProduct.getContext(), R.drawable.img_product_list_error), false, false, false);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.qsProductItem, viewModelQsVisible);
            // The open and close callbacks are taken from the model on each model change, so the
            // selector never keeps calling a previous model's functions.
            this.qsProductItem.setOnClosed(viewModelOnQuantitySelectorClosed);
            this.qsProductItem.setOnOpened(viewModelOnQuantitySelectorOpened);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.qsVerticalProductItem, viewModelVerticalQsVisible);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.ssv, viewModelShowTagsStickers);
            com.obdalio.uicomponent.views.stackedsticker.HorizontalStackedStickerViewKt.setViewModel(this.ssv, viewModelStickerViewModel);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.stg, viewModelTagsVisible);
            this.stg.setViewModel(viewModelTagViewModel);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.tagUnavailableReason.getRoot(), viewModelUnavailableReasonVisible);
            this.tagUnavailableReason.setAvailability(viewModelAvailability);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.totalPrice, viewModelTotalPriceVisible);
            // The androidx adapter sets the listener and makes totalPrice clickable only when a
            // surcharge exists. A tap then reaches case 1, which calls showSupInfo.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.totalPrice, mCallback2, viewModelProductSupSurchargeNotNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, viewModelDisplayPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPriceOld, viewModelOldPrice);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.tvPriceOld, viewModelOldPriceVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPromotionPeriod, viewModelPromotionPeriod);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.tvPromotionPeriod, viewModelPromotionPeriodNotNull);
            this.tvQuantity.setText(viewModelProductQuantity);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.tvQuantityDetails, viewModelQuantityDetailsVisibility);
            com.obdalio.product.ProductBindingAdaptersKt.setUnitPrice(this.tvQuantityDetails, viewModelProductPricesUnitPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, viewModelProductBadgeDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSupCharge, supChargeText);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.tvSupCharge, viewModelProductSupSurchargeNotNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitle);
        }
        // Each block from here updates one view from one observable. Its mask is that observable's
        // bit plus 0xc00, so it runs on a value change or a model change, but not for unrelated
        // observables.
        if ((dirtyFlags & 0xc40L) != 0) {

            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.containsAllergensContainer, viewModelAllergenVisibleGet);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            com.obdalio.product.ProductBindingAdaptersKt.animateAddToBasket(this.ivCheckmark, viewModelShowProductCheckGet);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            // mboundView22 receives the qsExtended value; this runs on its own bit 0x200 as well
            // as on model changes.
            com.obdalio.product.ProductBindingAdaptersKt.playExpandAnimation(this.mboundView22, viewModelQsExtendedGetValue);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            // Both selectors share the same init data object, so the horizontal and vertical
            // variants start from identical state.
            this.qsProductItem.setInitData(viewModelQsInitDataGet);
            this.qsVerticalProductItem.setInitData(viewModelQsInitDataGet);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAllergenNotice, viewModelUserAllergenGetValue);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.tvPromoted, viewModelPromotedVisible);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.tvQuantity, viewModelQuantityVisibleGet);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.tvSubtitle, viewModelFreshnessBadgeVisibleGet);
        }
        // The child bindings run last, after setViewModel and setAvailability above, so values
        // pushed into them in this pass are applied in the same frame.
        executeBindingsOn(tagUnavailableReason);
        executeBindingsOn(inclPat);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.obdalio.product.ProductViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // If no view model is set, every click is silently ignored.
        switch(sourceId) {
            // btnAlternatives, through mCallback4, asks the model for alternatives.
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onShowAlternativesButtonClicked();
                }
                break;
            }
            // btnReplace, through mCallback3, triggers the model's replace action.
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onReplaceButtonClicked();
                }
                break;
            }
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.showSupInfo();
                }
                break;
            }
        }
    }
}
