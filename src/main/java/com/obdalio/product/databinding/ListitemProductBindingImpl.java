/*
 * Binds one product list row to a ProductViewModel. The constructor maps the inflated view tree
 * into fields, including two nested bindings, and each later change is recorded as a bit in
 * mDirtyFlags; executeBindings then reads only what those bits cover and pushes the values to the
 * views. Observable inputs are registered by slot number 0 to 9 inside executeBindings, and
 * onFieldChange turns a notification from slot n into that slot's bit, so a change reaches the
 * views only after a rebind is requested and run. Calling setViewModel or invalidateAll sets bit
 * 0x400 or 0x800, which recompute nearly everything. Three click listeners come back through
 * _internalCallbackOnClick and call view-model actions.
 */
package com.obdalio.product.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obdalio.product.BR;
import com.obdalio.product.R;

/**
 * Implements the callback listener interface so the three click listeners built in the
 * constructor, each given this binding and a source id, have a single method to call back into.
 */
public class ListitemProductBindingImpl extends ListitemProductBinding implements com.obdalio.product.generated.callback.OnClickListener.Listener {

    /**
     * Describes the included layouts: the root at index 0 holds the assistance-tool include,
     * stored at binding slot 26, and view 1 holds the unavailable-reason include, stored at slot
     * 25. It is filled once in the static block and shared by every instance.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no bound expressions, each mapped to a fixed slot from 27 to 33 of
     * the bindings array so the constructor can hand them to the superclass.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final com.obdalio.uicomponent.views.quantityselector.UnPressableLinearLayout mboundView0;
    /**
     * Views kept only by this class: bindings[0] is the row root, bindings[1] is the constraint
     * container that hosts the unavailable-reason include, and bindings[22] is the view whose
     * expand animation follows qsExtended.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.view.View mboundView22;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    /**
     * The three click listeners carry source ids 2, 3 and 1 (mCallback11, mCallback12,
     * mCallback10). _internalCallbackOnClick maps those ids to replace, show alternatives and
     * surcharge info.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    /**
     * Holds one bit per pending reason to rebind: 0x1 to 0x200 match observable slots 0 to 9,
     * 0x400 is a new view model and 0x800 a full refresh. Bits from 0x1000 up are set only on the
     * local copy inside executeBindings, to choose branches. The field starts at -1 (every bit
     * set), and the constructor replaces that with 0x800 through invalidateAll. Every read or
     * write happens under the lock on this.
     */
    private long mDirtyFlags = -1L;
    static {
        // Sized 34 to match the slots mapBindings fills, indices 0 to 33.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(34);
        // Index 0 is the root: its include tag named view_product_assistance_tool becomes a nested
        // binding at slot 26 using the given layout.
        sIncludes.setIncludes(0, 
            new String[] {"view_product_assistance_tool"},
            new int[] {26},
            new int[] {R.layout.view_product_assistance_tool});
        // Index 1 is the inner ConstraintLayout, whose tag_unavailable_reason include becomes the
        // nested binding at slot 25.
        sIncludes.setIncludes(1, 
            new String[] {"tag_unavailable_reason"},
            new int[] {25},
            new int[] {R.layout.tag_unavailable_reason});
        // The five guidelines, the allergen warning icon and the price/quantity barrier are found
        // by id and placed at slots 27 to 33, after the tagged views and the includes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline_top_margin, 27);
        sViewsWithIds.put(R.id.guideline_top_margin_for_image, 28);
        sViewsWithIds.put(R.id.guideline_left_margin, 29);
        sViewsWithIds.put(R.id.guideline_right_margin, 30);
        sViewsWithIds.put(R.id.guideline_bottom_margin, 31);
        sViewsWithIds.put(R.id.contains_allergens_warning_icon, 32);
        sViewsWithIds.put(R.id.barrier_price_and_quantity, 33);
    }


    /**
     * Entry point: mapBindings walks the inflated root once, guided by the include and id tables,
     * and returns an array of 34 views and nested bindings by slot index. The private constructor
     * then unpacks that array.
     */
    public ListitemProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    /**
     * The literal 10 passed to the superclass is the number of observable slots, 0 to 9, that
     * onFieldChange handles. Each cast below must match the view type at that slot, or
     * construction fails with ClassCastException.
     */
    private ListitemProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Clears the lookup tag each bound view carried in the layout, now that the view is held
        // in a field.
        this.btnAlternatives.setTag(null);
        this.btnReplace.setTag(null);
        this.bvBadgeImage.setTag(null);
        this.containsAllergensContainer.setTag(null);
        // Links the nested binding to this one as its container. The fan-out to it in
        // invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings is still done
        // explicitly in this class.
        setContainedBinding(this.inclPat);
        this.infoIcon.setTag(null);
        this.ivCheckmark.setTag(null);
        this.ivProduct.setTag(null);
        // The root and the two containers are cast here rather than in the super call because only
        // this class keeps them.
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
        // The second nested binding, linked the same way as inclPat.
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
        // Associates the root view with this binding so the binding can later be retrieved from
        // the view.
        setRootTag(root);
        // listeners
        mCallback11 = new com.obdalio.product.generated.callback.OnClickListener(this, 2);
        mCallback12 = new com.obdalio.product.generated.callback.OnClickListener(this, 3);
        mCallback10 = new com.obdalio.product.generated.callback.OnClickListener(this, 1);
        // Sets the full-refresh bit and schedules the first executeBindings. Until that pass runs,
        // the views keep their inflated state and have no click listeners.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x800 rather than ORing it in, because that one bit enables every
     * update block, including the one-time listener setup. The nested bindings are invalidated as
     * well, then a single rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        tagUnavailableReason.invalidateAll();
        inclPat.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true when this binding or either nested binding has unprocessed changes. This
     * binding's own flags are checked under the lock; the children are checked outside it.
     */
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

    /**
     * Accepts only BR.viewModel; any other id returns false and changes nothing. A null value is
     * passed through, while an object of the wrong type throws ClassCastException at the cast.
     */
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

    /**
     * Stores the model and sets 0x400, so the next pass rereads every property and re-registers
     * all ten observable slots against the new model. It also notifies observers of this binding
     * that viewModel changed.
     */
    @Override
    public void setViewModel(@Nullable com.obdalio.product.ProductViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    /**
     * Passes the same owner to both nested bindings, so whatever LiveData they observe follows the
     * same lifecycle as userAllergen and qsExtended here.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        tagUnavailableReason.setLifecycleOwner(lifecycleOwner);
        inclPat.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Receives the slot number that was given to updateRegistration or updateLiveDataRegistration
     * and dispatches to the handler that sets that slot's bit. Slots 7 and 8 are the nested
     * bindings. An unknown slot returns false, so no rebind follows.
     */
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
     * Every handler below follows one pattern: only a whole-object change (BR._all) sets its bit
     * and returns true, which asks for a rebind, and any other fieldId returns false. Here slot 0
     * maps to bit 0x1, which is read back in the blocks masked with 0xc01.
     */
    private boolean onChangeViewModelUserAllergen(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUserAllergen, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 maps to bit 0x2. Both quantity selectors get the new init data in the 0xc02 block.
     */
    private boolean onChangeViewModelQsInitData(androidx.databinding.ObservableField<com.obdalio.uicomponent.views.quantityselector.QuantitySelectorView.InitData> ViewModelQsInitData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 maps to bit 0x4. It drives tvPromoted, whose visibility also depends on
     * verticalQsVisible.
     */
    private boolean onChangeViewModelSponsoredVisible(androidx.databinding.ObservableBoolean ViewModelSponsoredVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 maps to bit 0x8, which controls only the visibility of tvQuantity.
     */
    private boolean onChangeViewModelQuantityVisible(androidx.databinding.ObservableBoolean ViewModelQuantityVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 maps to bit 0x10, which reruns the checkmark add-to-basket animation with the new
     * value.
     */
    private boolean onChangeViewModelShowProductCheck(androidx.databinding.ObservableBoolean ViewModelShowProductCheck, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 maps to bit 0x20, which controls the visibility of tvSubtitle.
     */
    private boolean onChangeViewModelFreshnessBadgeVisible(androidx.databinding.ObservableBoolean ViewModelFreshnessBadgeVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 maps to bit 0x40, which controls the visibility of the allergen container.
     */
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
     * Slot 7, the unavailable-reason include, sets 0x80. No update block in executeBindings tests
     * this bit, so it only marks this binding pending; the include's own changes are applied by
     * executeBindingsOn.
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
    /**
     * Slot 8, the assistance-tool include, sets 0x100 and, like 0x80, is tested by no update
     * block.
     */
    private boolean onChangeInclPat(com.obdalio.product.databinding.ViewProductAssistanceToolBinding InclPat, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 maps to bit 0x200. It is read in the 0xe00 block and feeds playExpandAnimation on
     * mboundView22.
     */
    private boolean onChangeViewModelQsExtended(com.obdalio.base.extensions.NonNullMutableLiveData<java.lang.Boolean> ViewModelQsExtended, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on each rebind. It snapshots and clears the flags under the lock, then reads only the
     * view-model values whose bits are set and writes to the views outside the lock. A change that
     * arrives mid-pass therefore sets a fresh bit and gets its own pass. The method ends by
     * running the nested bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing must happen together; clearing after the reads would drop any
        // change that landed in between.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so every value in this pass comes from the same model, even if
        // setViewModel runs meanwhile.
        com.obdalio.product.ProductViewModel viewModel = mViewModel;
        // These defaults are what the views receive when the model or a nested value is null: null
        // text and false visibility.
        java.lang.String viewModelUserAllergenGetValue = null;
        boolean viewModelSponsoredVisibleGet = false;
        com.obdalio.uicomponent.views.quantityselector.QuantitySelectorView.InitData viewModelQsInitDataGet = null;
        boolean viewModelQuantityVisibleGet = false;
        boolean viewModelShowProductCheckGet = false;
        boolean viewModelFreshnessBadgeVisibleGet = false;
        boolean viewModelOldPriceVisible = false;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnQuantitySelectorClosed = null;
        com.obdalio.uicomponent.views.stackedsticker.StackedStickerViewModel viewModelStickerViewModel = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnQuantitySelectorOpened = null;
        boolean viewModelShowTagsStickers = false;
        com.obdalio.product.ProductAssistanceToolViewModel viewModelProductAssistanceTool = null;
        com.obdalio.services.product.data.Availability viewModelProductAvailability = null;
        com.obdalio.services.product.data.ProductListItem viewModelProduct = null;
        boolean viewModelShowcase = false;
        boolean viewModelAllergenVisibleGet = false;
        java.lang.String viewModelPrimaryImageUrl = null;
        java.lang.String viewModelOldPrice = null;
        com.obdalio.services.product.data.ProductPrices viewModelProductPrices = null;
        android.text.SpannableString viewModelDisplayPrice = null;
        kotlin.jvm.functions.Function1<java.lang.Integer, kotlin.Unit> viewModelOnMaxAmountReached = null;
        boolean viewModelAvailable = false;
        boolean qsExtendedGetValue = false;
        boolean viewModelUnavailableReasonVisible = false;
        com.obdalio.services.product.data.UnitPrice viewModelProductPricesUnitPrice = null;
        com.obdalio.services.product.data.badge.ProductBadges viewModelProductProductBadges = null;
        java.lang.String viewModelProductSupSurcharge = null;
        java.lang.String viewModelProductSupSurchargeViewTvSupChargeAndroidStringSupSurchargePrefixViewModelProductSupSurcharge = null;
        com.obdalio.services.product.data.badge.ProductBadges viewModelProductPromotionBadges = null;
        java.lang.String viewModelPromotionPeriod = null;
        com.obdalio.uicomponent.views.stackedtag.StackedTagViewModel viewModelTagViewModel = null;
        boolean viewModelVerticalQsVisibleGet = false;
        boolean viewModelVerticalQsVisibleHidden = false;
        boolean viewModelQsVisible = false;
        boolean viewModelAlternativesVisible = false;
        boolean viewModelInReplaceMode = false;
        com.obdalio.product.ProductViewModelConfig viewModelProductViewModelConfig = null;
        boolean viewModelQuantityDetailsVisibility = false;
        java.lang.String productQuantity = null;
        java.lang.String productBadgeDescription = null;
        java.lang.String productTitle = null;
        boolean viewModelShowcaseViewModelShowcase = false;
        boolean viewModelProductSupSurchargeNull = false;
        boolean viewModelPromotionPeriodNull = false;
        boolean totalPriceVisible = false;
        boolean tvPromotedVisible = false;

        // The mask 0xe7f covers every own bit except 0x80 and 0x100, so a change only inside a
        // nested binding skips all the reads here.
        if ((dirtyFlags & 0xe7fL) != 0) {
            // Runs on a new model (0x400) or a full refresh (0x800). Plain, non-observable
            // properties are read only here, so they reach the views only then and not when some
            // observable changes.
            if ((dirtyFlags & 0xc00L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getOldPriceVisible()
                    viewModelOldPriceVisible = viewModel.getOldPriceVisible();
                    // read viewModel.getOnQuantitySelectorClosed()
                    viewModelOnQuantitySelectorClosed = viewModel.getOnQuantitySelectorClosed();
                    // read viewModel.getStickerViewModel()
                    viewModelStickerViewModel = viewModel.getStickerViewModel();
                    // read viewModel.getOnQuantitySelectorOpened()
                    viewModelOnQuantitySelectorOpened = viewModel.getOnQuantitySelectorOpened();
                    // read viewModel.getShowTagsStickers()
                    viewModelShowTagsStickers = viewModel.getShowTagsStickers();
                    // read viewModel.getProductAssistanceTool()
                    viewModelProductAssistanceTool = viewModel.getProductAssistanceTool();
                    // read viewModel.getProduct()
                    viewModelProduct = viewModel.getProduct();
                    // read viewModel.isShowcase()
                    viewModelShowcase = viewModel.isShowcase();
                    // read viewModel.getAvailable()
                    viewModelAvailable = viewModel.getAvailable();
                    // read viewModel.getTagViewModel()
                    viewModelTagViewModel = viewModel.getTagViewModel();
                    // read viewModel.getPrimaryImageUrl()
                    viewModelPrimaryImageUrl = viewModel.getPrimaryImageUrl();
                    // read viewModel.getOldPrice()
                    viewModelOldPrice = viewModel.getOldPrice();
                    // read viewModel.getDisplayPrice()
                    viewModelDisplayPrice = viewModel.getDisplayPrice();
                    // read viewModel.getOnMaxAmountReached()
                    viewModelOnMaxAmountReached = viewModel.getOnMaxAmountReached();
                    // read viewModel.getUnavailableReasonVisible()
                    viewModelUnavailableReasonVisible = viewModel.getUnavailableReasonVisible();
                    // read viewModel.getProductSupSurcharge()
                    viewModelProductSupSurcharge = viewModel.getProductSupSurcharge();
                    // read viewModel.getPromotionPeriod()
                    viewModelPromotionPeriod = viewModel.getPromotionPeriod();
                    // read viewModel.getQuantityDetailsVisibility()
                    viewModelQuantityDetailsVisibility = viewModel.getQuantityDetailsVisibility();
                }
            // Sets a branch bit on the local copy: 0x2000 when available, otherwise 0x1000. Only
            // 0x2000 is tested later, where it enables reading verticalQsVisible for totalPrice.
            if ((dirtyFlags & 0xc00L) != 0) {
                if(viewModelAvailable) {
                        dirtyFlags |= 0x2000L;
                } else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // The product fields stay null if the model or its product is null, so the title,
                // quantity and subtitle texts get null and showProductBadges gets two nulls.
                if (viewModelProduct != null) {
                    // read viewModel.product.quantity
                    productQuantity = viewModelProduct.getQuantity();
                    // read viewModel.product.badgeDescription
                    productBadgeDescription = viewModelProduct.getBadgeDescription();
                    // read viewModel.product.productBadges
                    viewModelProductProductBadges = viewModelProduct.getProductBadges();
                    // read viewModel.product.prices
                    viewModelProductPrices = viewModelProduct.getPrices();
                    // read viewModel.product.title
                    productTitle = viewModelProduct.getTitle();
                    // read viewModel.product.productPromotionBadges
                    viewModelProductPromotionBadges = viewModelProduct.getProductPromotionBadges();
                    // read viewModel.product.availability
                    viewModelProductAvailability = viewModelProduct.getAvailability();
                }
                // read !viewModel.showcase
                viewModelShowcaseViewModelShowcase = !viewModelShowcase;
                // read tvSupCharge.getResources().getString(R.string.sup_surcharge_prefix, viewModel.productSupSurcharge)
                java.lang.String viewModelProductSupSurchargeViewTvSupChargeResourcesGetString = tvSupCharge.getResources().getString(com.obdalio.libraries.l10n.R.string.sup_surcharge_prefix, viewModelProductSupSurcharge);
                // read (viewModel.productSupSurcharge) != null
                viewModelProductSupSurchargeNull = (viewModelProductSupSurcharge) != (null);
                // read (viewModel.promotionPeriod) != null
                viewModelPromotionPeriodNull = (viewModelPromotionPeriod) != (null);
            // Branches on not-showcase. True sets 0xaa0000 (bits 0x20000, 0x80000, 0x200000,
            // 0x800000), which enables reading verticalQsVisible, alternativesVisible, qsVisible
            // and the replace-mode config. A showcase row sets 0x550000 instead; no later check
            // tests those bits, so those reads are skipped.
            if ((dirtyFlags & 0xc00L) != 0) {
                if(viewModelShowcaseViewModelShowcase) {
                        dirtyFlags |= 0xaa0000L;
                } else {
                        dirtyFlags |= 0x550000L;
                }
            }


                // read viewModel.product.prices != null ? viewModel.product.prices.unitPrice : null
                viewModelProductPricesUnitPrice = (viewModelProductPrices != null) ? viewModelProductPrices.getUnitPrice() : null;
                // Formatting with %s yields the resource string unchanged. The string is built
                // even when the surcharge is null, but tvSupCharge visibility is tied to that same
                // null check.
                viewModelProductSupSurchargeViewTvSupChargeAndroidStringSupSurchargePrefixViewModelProductSupSurcharge = java.lang.String.format("%s",viewModelProductSupSurchargeViewTvSupChargeResourcesGetString);
            }
            // Pattern for slots 0 to 9: fetch the observable from the model, re-register its slot,
            // which drops the observer on any previous object, then read the current value. A null
            // model or observable leaves the default.
            if ((dirtyFlags & 0xc01L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUserAllergen = null;
                if (viewModel != null) {
                    // read viewModel.getUserAllergen()
                    viewModelUserAllergen = viewModel.getUserAllergen();
                }
                // A LiveData slot is observed through the lifecycle owner given in
                // setLifecycleOwner.
                updateLiveDataRegistration(0, viewModelUserAllergen);
                if (viewModelUserAllergen != null) {
                    viewModelUserAllergenGetValue = viewModelUserAllergen.getValue();
                }
            }
            if ((dirtyFlags & 0xc02L) != 0) {
                androidx.databinding.ObservableField<com.obdalio.uicomponent.views.quantityselector.QuantitySelectorView.InitData> viewModelQsInitData = null;
                if (viewModel != null) {
                    // read viewModel.qsInitData
                    viewModelQsInitData = viewModel.getQsInitData();
                }
                // Registering under slot 1 is what routes later changes of this field to
                // onChangeViewModelQsInitData.
                updateRegistration(1, viewModelQsInitData);
                if (viewModelQsInitData != null) {
                    viewModelQsInitDataGet = viewModelQsInitData.get();
                }
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                androidx.databinding.ObservableBoolean viewModelSponsoredVisible = null;
                if (viewModel != null) {
                    // read viewModel.sponsoredVisible
                    viewModelSponsoredVisible = viewModel.getSponsoredVisible();
                }
                updateRegistration(2, viewModelSponsoredVisible);
                if (viewModelSponsoredVisible != null) {
                    viewModelSponsoredVisibleGet = viewModelSponsoredVisible.get();
                }
                // Sets 0x8000 when sponsored, otherwise 0x4000. Only 0x8000 is tested later; it
                // makes the verticalQsVisible read and its negation run for tvPromoted.
                if ((dirtyFlags & 0xc04L) != 0) {
                    if(viewModelSponsoredVisibleGet) {
                            dirtyFlags |= 0x8000L;
                    } else {
                            dirtyFlags |= 0x4000L;
                    }
                }
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                androidx.databinding.ObservableBoolean viewModelQuantityVisible = null;
                if (viewModel != null) {
                    // read viewModel.quantityVisible
                    viewModelQuantityVisible = viewModel.getQuantityVisible();
                }
                // Slot 3 registration; a later toggle of quantityVisible reruns only this read and
                // the tvQuantity update.
                updateRegistration(3, viewModelQuantityVisible);
                if (viewModelQuantityVisible != null) {
                    viewModelQuantityVisibleGet = viewModelQuantityVisible.get();
                }
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                androidx.databinding.ObservableBoolean viewModelShowProductCheck = null;
                if (viewModel != null) {
                    // read viewModel.showProductCheck
                    viewModelShowProductCheck = viewModel.getShowProductCheck();
                }
                // Slot 4 registration, feeding animateAddToBasket.
                updateRegistration(4, viewModelShowProductCheck);
                if (viewModelShowProductCheck != null) {
                    viewModelShowProductCheckGet = viewModelShowProductCheck.get();
                }
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                androidx.databinding.ObservableBoolean viewModelFreshnessBadgeVisible = null;
                if (viewModel != null) {
                    // read viewModel.freshnessBadgeVisible
                    viewModelFreshnessBadgeVisible = viewModel.getFreshnessBadgeVisible();
                }
                // Slot 5 registration, feeding tvSubtitle visibility.
                updateRegistration(5, viewModelFreshnessBadgeVisible);
                if (viewModelFreshnessBadgeVisible != null) {
                    viewModelFreshnessBadgeVisibleGet = viewModelFreshnessBadgeVisible.get();
                }
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                androidx.databinding.ObservableBoolean viewModelAllergenVisible = null;
                if (viewModel != null) {
                    // read viewModel.allergenVisible
                    viewModelAllergenVisible = viewModel.getAllergenVisible();
                }
                // Slot 6 registration, feeding the allergen container visibility.
                updateRegistration(6, viewModelAllergenVisible);
                if (viewModelAllergenVisible != null) {
                    viewModelAllergenVisibleGet = viewModelAllergenVisible.get();
                }
            }
            // The mask 0xe00 includes 0x200, so qsExtended is reread on its own change as well as
            // on a new model or full refresh. safeUnbox turns a null model, null LiveData or null
            // value into false.
            if ((dirtyFlags & 0xe00L) != 0) {
                com.obdalio.base.extensions.NonNullMutableLiveData<java.lang.Boolean> viewModelQsExtended = null;
                if (viewModel != null) {
                    // read viewModel.qsExtended
                    viewModelQsExtended = viewModel.getQsExtended();
                }
                updateLiveDataRegistration(9, viewModelQsExtended);
                qsExtendedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelQsExtended != null ? viewModelQsExtended.getValue() : null);
            }
        }
        // Bit 0x800000 is set only on the not-showcase branch, so replace mode is read only for
        // non-showcase rows, and only when 0x400 or 0x800 was dirty.
        if ((dirtyFlags & 0x800000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.productViewModelConfig
                    viewModelProductViewModelConfig = viewModel.getProductViewModelConfig();
                }
                if (viewModelProductViewModelConfig != null) {
                    // read viewModel.productViewModelConfig.inReplaceMode
                    viewModelInReplaceMode = viewModelProductViewModelConfig.getInReplaceMode();
                }
        }
        // The mask 0x2a000 means not-showcase (0x20000), sponsored (0x8000) or available (0x2000):
        // verticalQsVisible is read whenever any result depends on it. Example: a showcase row
        // that is available and not sponsored sets only 0x2000, so the value is read for
        // totalPrice but never shown as the vertical selector.
        if ((dirtyFlags & 0x2a000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.verticalQsVisible
                    viewModelVerticalQsVisibleGet = viewModel.getVerticalQsVisible();
                }
            // The negation is needed only by totalPrice and tvPromoted, which means only when the
            // row is available or sponsored; otherwise it stays false.
            if((dirtyFlags & 0xa000L) != 0) {
                    // read !viewModel.verticalQsVisible
                    viewModelVerticalQsVisibleHidden = !viewModelVerticalQsVisibleGet;
            }
        }
        // Set only for non-showcase rows, via 0x200000.
        if ((dirtyFlags & 0x200000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.qsVisible
                    viewModelQsVisible = viewModel.getQsVisible();
                }
        }
        // Set only for non-showcase rows, via 0x80000.
        if ((dirtyFlags & 0x80000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.alternativesVisible
                    viewModelAlternativesVisible = viewModel.getAlternativesVisible();
                }
        }
        // A showcase row forces alternatives, both quantity selectors and the replace button off.
        // Example: available, not showcase and verticalQsVisible false gives totalPriceVisible
        // true and the vertical selector false; with verticalQsVisible true, totalPrice hides and
        // the vertical selector shows.
        if ((dirtyFlags & 0xc00L) != 0) {
                // read viewModel.available ? viewModelVerticalQsVisibleHidden : false
                totalPriceVisible = ((viewModelAvailable) ? (viewModelVerticalQsVisibleHidden) : (false));
                // read viewModel.showcase ? false : viewModelVerticalQsVisibleGet
                viewModelVerticalQsVisibleGet = ((viewModelShowcaseViewModelShowcase) ? (viewModelVerticalQsVisibleGet) : (false));
                // read viewModel.showcase ? false : viewModel.alternativesVisible
                viewModelAlternativesVisible = ((viewModelShowcaseViewModelShowcase) ? (viewModelAlternativesVisible) : (false));
                // read viewModel.showcase ? false : viewModel.qsVisible
                viewModelQsVisible = ((viewModelShowcaseViewModelShowcase) ? (viewModelQsVisible) : (false));
                // read viewModel.showcase ? false : viewModel.inReplaceMode
                viewModelInReplaceMode = ((viewModelShowcaseViewModelShowcase) ? (viewModelInReplaceMode) : (false));
        } else {
                // These values are not applied, because the block that uses them also requires
                // 0xc00. On a pass driven only by observables, those views keep their last values.
                viewModelAlternativesVisible = false;
                viewModelQsVisible = false;
                viewModelInReplaceMode = false;
                viewModelVerticalQsVisibleGet = false;
                totalPriceVisible = false;
        }
        // tvPromoted shows only when the row is sponsored and the vertical selector is off. It is
        // recomputed when sponsoredVisible changes, or on a new model or full refresh.
        if ((dirtyFlags & 0xc04L) != 0) {
                // read viewModel.sponsoredVisible ? viewModelVerticalQsVisibleHidden : false
                tvPromotedVisible = ((viewModelSponsoredVisibleGet) ? (viewModelVerticalQsVisibleHidden) : (false));
        }
        // Setup tied only to 0x800, so it runs at construction and on each invalidateAll but never
        // on setViewModel alone: click listeners, no parent animation on the selector, compact
        // tags and strike-through on the old price.
        if ((dirtyFlags & 0x800L) != 0) {
            this.btnAlternatives.setOnClickListener(mCallback12);
            this.btnReplace.setOnClickListener(mCallback11);
            this.qsProductItem.setAnimateParent(false);
            this.stg.setOrientation(com.obdalio.uicomponent.views.stackedtag.StackedTagView.Orientation.COMPACT);
            com.obdalio.uicomponent.core.TextViewExtentionsKt.setStrikeThrough(this.tvPriceOld, true);
        }
        // Applies every non-observable property; this runs only after setViewModel or
        // invalidateAll.
        if ((dirtyFlags & 0xc00L) != 0) {
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.btnAlternatives, viewModelAlternativesVisible);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.btnReplace, viewModelInReplaceMode);
            com.obdalio.product.badge.BadgeViewKt.showProductBadges(this.bvBadgeImage, viewModelProductProductBadges, viewModelProductPromotionBadges);
            // Hands the assistance-tool model to the nested binding, which applies it when
            // executeBindingsOn runs at the end of this method.
            this.inclPat.setViewModel(viewModelProductAssistanceTool);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.infoIcon, viewModelProductSupSurchargeNull);
            // Loads the primary image, with a fixed error drawable from the shared resources; a
            // null URL is passed through as is.
            com.obdalio.uicomponent.core.ImageViewExtensionsKt.loadFrom(this.ivProduct, viewModelPrimaryImageUrl, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivProduct.getContext(), com.obdalio.libraries.resources.R.drawable.img_product_list_error), false, false, false);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.qsProductItem, viewModelQsVisible);
            this.qsProductItem.setOnClosed(viewModelOnQuantitySelectorClosed);
            this.qsProductItem.setOnOpened(viewModelOnQuantitySelectorOpened);
            this.qsProductItem.setOnMaxAmountReached(viewModelOnMaxAmountReached);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.qsVerticalProductItem, viewModelVerticalQsVisibleGet);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.ssv, viewModelShowTagsStickers);
            com.obdalio.uicomponent.views.stackedsticker.HorizontalStackedStickerViewKt.setViewModel(this.ssv, viewModelStickerViewModel);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.stg, viewModelShowTagsStickers);
            this.stg.setViewModel(viewModelTagViewModel);
            // Visibility is set on the include's root view, while availability is set as a
            // variable of the nested binding itself.
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.tagUnavailableReason.getRoot(), viewModelUnavailableReasonVisible);
            this.tagUnavailableReason.setAvailability(viewModelProductAvailability);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.totalPrice, totalPriceVisible);
            // Gives totalPrice the surcharge-info listener and makes it clickable only when a
            // surcharge exists; a click reaches showSupInfo through source id 1.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.totalPrice, this.mCallback10, viewModelProductSupSurchargeNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, viewModelDisplayPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPriceOld, viewModelOldPrice);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.tvPriceOld, viewModelOldPriceVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPromotionPeriod, viewModelPromotionPeriod);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.tvPromotionPeriod, viewModelPromotionPeriodNull);
            this.tvQuantity.setText(productQuantity);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.tvQuantityDetails, viewModelQuantityDetailsVisibility);
            // The unit price is null when the product or its prices are null, and the adapter
            // receives that null.
            com.obdalio.product.ProductBindingAdaptersKt.setUnitPrice(this.tvQuantityDetails, viewModelProductPricesUnitPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, productBadgeDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSupCharge, viewModelProductSupSurchargeViewTvSupChargeAndroidStringSupSurchargePrefixViewModelProductSupSurcharge);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.tvSupCharge, viewModelProductSupSurchargeNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, productTitle);
        }
        // Each block from here applies one observable slot and is keyed by its bit plus 0xc00, so
        // a single observable change touches only its own view.
        if ((dirtyFlags & 0xc40L) != 0) {
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.containsAllergensContainer, viewModelAllergenVisibleGet);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            // Passes the current value on every qualifying pass, including a full refresh, not
            // only when it flips.
            com.obdalio.product.ProductBindingAdaptersKt.animateAddToBasket(this.ivCheckmark, viewModelShowProductCheckGet);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
            // Plays on qsExtended changes as well as on a new model or full refresh.
            com.obdalio.product.ProductBindingAdaptersKt.playExpandAnimation(this.mboundView22, qsExtendedGetValue);
        }
        // Both selectors share the same init data, including null when the model or field is null.
        if ((dirtyFlags & 0xc02L) != 0) {
            this.qsProductItem.setInitData(viewModelQsInitDataGet);
            this.qsVerticalProductItem.setInitData(viewModelQsInitDataGet);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAllergenNotice, viewModelUserAllergenGetValue);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.tvPromoted, tvPromotedVisible);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.tvQuantity, viewModelQuantityVisibleGet);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.tvSubtitle, viewModelFreshnessBadgeVisibleGet);
        }
        // The nested bindings run last so the values set on them above, the availability and the
        // assistance-tool model, are applied in this same pass.
        executeBindingsOn(tagUnavailableReason);
        executeBindingsOn(inclPat);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Maps the listener's source id to a view-model action. Each case reads the model at click
        // time, so a click after setViewModel goes to the new model and a click with no model does
        // nothing. Ids other than 1 to 3 do nothing.
        switch(sourceId) {
            // Id 2 is btnReplace, whose visibility follows replace mode.
            case 2: {
                // localize variables for thread safety
                com.obdalio.product.ProductViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onReplaceButtonClicked();
                }
                break;
            }
            // Id 3 is btnAlternatives, shown only for non-showcase rows where alternativesVisible
            // is true.
            case 3: {
                // localize variables for thread safety
                com.obdalio.product.ProductViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onShowAlternativesButtonClicked();
                }
                break;
            }
            // Id 1 is totalPrice, which is clickable only while a surcharge is present.
            case 1: {
                // localize variables for thread safety
                com.obdalio.product.ProductViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.showSupInfo();
                }
                break;
            }
        }
    }
}
