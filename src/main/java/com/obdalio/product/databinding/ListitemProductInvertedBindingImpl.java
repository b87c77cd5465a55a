/*
 * Binds a ProductInvertedViewModel to one inverted product list row. It writes the title, image,
 * prices, surcharge, stock and availability tags and a quantity selector into the inflated views,
 * and sends four click listeners back to the view model. Each change is recorded as a bit in
 * mDirtyFlags: setting the view model, invalidateAll, the view model's qsExtended LiveData or the
 * included unavailable-reason binding sets its bit and asks for a rebind. executeBindings later
 * reads and clears those bits to decide which views to update. The included tag_unavailable_reason
 * binding is kept in step, because invalidation, pending checks, the lifecycle owner and execution
 * are all passed on to it.
 */
package com.obdalio.product.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obdalio.base.extensions.NonNullMutableLiveData;
import com.obdalio.product.BR;
import com.obdalio.product.ProductInvertedViewModel;
import com.obdalio.services.product.data.Availability;
import com.obdalio.uicomponent.core.ImageViewExtensionsKt;
import com.obdalio.uicomponent.core.TextViewExtentionsKt;
import com.obdalio.uicomponent.core.ViewExtensionsKt;
import com.obdalio.uicomponent.views.product.ProductBindingAdaptersKt;
import com.obdalio.uicomponent.views.quantityselector.QuantitySelectorView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Also serves as the click target: each generated OnClickListener carries a callback id and passes
 * clicks on to _internalCallbackOnClick.
 */
public class ListitemProductInvertedBindingImpl extends ListitemProductInvertedBinding implements com.obdalio.product.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 24 binding slots in total. Slot 4, the tagContainer FrameLayout, hosts the
        // included tag_unavailable_reason layout, and that layout's binding goes into slot 17.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(4, 
            new String[] {"tag_unavailable_reason"},
            new int[] {17},
            new int[] {com.obdalio.product.R.layout.tag_unavailable_reason});
        // Views that have an id but no binding expression (guidelines, space, barrier) are mapped
        // to slots 18 to 23, so mapBindings can still find them and hand them to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.obdalio.product.R.id.guideline_top_margin, 18);
        sViewsWithIds.put(com.obdalio.product.R.id.guideline_left_margin, 19);
        sViewsWithIds.put(com.obdalio.product.R.id.guideline_right_margin, 20);
        sViewsWithIds.put(com.obdalio.product.R.id.space_view, 21);
        sViewsWithIds.put(com.obdalio.product.R.id.barrier_price_and_quantity, 22);
        sViewsWithIds.put(com.obdalio.product.R.id.guideline_fake_qs_position, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * This is the target of playExpandAnimation, which is driven by viewModel.qsExtended.
     */
    @NonNull
    private final android.view.View mboundView15;
    /**
     * Shown only when replaceVisible is false; a click calls viewModel.remove().
     */
    @NonNull
    private final android.widget.ImageView mboundView7;
    /**
     * Shown only when replaceVisible is true and also calls viewModel.remove(), so the two remove
     * icons switch with replaceVisible.
     */
    @NonNull
    private final android.widget.ImageView mboundView8;
    // listeners
    private final View.OnClickListener mCallback2;
    /**
     * Each listener field is named one higher than its callback id: mCallback2 has id 1
     * (btReplace), mCallback3 id 2 (mboundView7), mCallback4 id 3 (mboundView8) and mCallback5 id
     * 4 (totalPrice).
     */
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback3;

    /**
     * mapBindings walks the root and fills an array of 24 views, which the private constructor
     * then casts into place.
     */
    public ListitemProductInvertedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    /**
     * The 2 passed to super is the number of observed local fields. Id 0 is the included
     * tagUnavailableReason binding and id 1 is the qsExtended LiveData, which matches the cases in
     * onFieldChange.
     */
    private ListitemProductInvertedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Barrier) bindings[22]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (com.obdalio.uicomponent.views.quantityselector.QuantitySelectorView) bindings[16]
            , (android.widget.Space) bindings[21]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.obdalio.product.databinding.TagUnavailableReasonBinding) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (com.google.android.material.textview.MaterialTextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tags removes the binding markers that mapBindings used to locate these
        // views.
        this.btReplace.setTag(null);
        this.infoIcon.setTag(null);
        this.ivProduct.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView15 = (android.view.View) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.qsProductItem.setTag(null);
        this.tagContainer.setTag(null);
        this.tagExceededStockLimit.setTag(null);
        // Links the included binding to this one, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.tagUnavailableReason);
        this.totalPrice.setTag(null);
        this.tvPrice.setTag(null);
        this.tvPriceOld.setTag(null);
        this.tvQuantity.setTag(null);
        this.tvQuantityDetails.setTag(null);
        this.tvSupCharge.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.obdalio.product.generated.callback.OnClickListener(this, 1);
        mCallback5 = new com.obdalio.product.generated.callback.OnClickListener(this, 4);
        mCallback4 = new com.obdalio.product.generated.callback.OnClickListener(this, 3);
        mCallback3 = new com.obdalio.product.generated.callback.OnClickListener(this, 2);
        // This must come after the listeners are created, because the first executeBindings
        // attaches them under the 0x8 bit.
        invalidateAll();
    }

    /**
     * Overwrites mDirtyFlags with the full-rebind bit 0x8 instead of OR-ing it in. Every update
     * block in executeBindings tests a mask that contains 0x8 (0x8, 0xc or 0xe), so all views are
     * rewritten and the one-time setup runs again. The included binding is invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        tagUnavailableReason.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when this binding has dirty bits or when the included binding does.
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
        return false;
    }

    /**
     * Only BR.viewModel is accepted; any other id returns false so callers know no expression here
     * uses it. A value of the wrong type fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.product.ProductInvertedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 marks the view model as changed, which triggers every block guarded by 0xc. Null is
     * allowed: executeBindings then uses its defaults, for example all flags false and the
     * quantity selector INVISIBLE.
     */
    @Override
    public void setViewModel(@Nullable com.obdalio.product.ProductInvertedViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Passed on to the included binding so its LiveData expressions are observed with the same
     * owner. Without an owner, the qsExtended LiveData does not drive rebinds.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        tagUnavailableReason.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId matches the registration ids, 0 for the included binding and 1 for qsExtended.
     * Any other id returns false, which means no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTagUnavailableReason((com.obdalio.product.databinding.TagUnavailableReasonBinding) object, fieldId);
            case 1 :
                return onChangeViewModelQsExtended((com.obdalio.base.extensions.NonNullMutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all change counts. The 0x1 bit set here is in none of the update masks, so it
     * only causes a rebind pass that ends in executeBindingsOn for the included binding.
     */
    private boolean onChangeTagUnavailableReason(com.obdalio.product.databinding.TagUnavailableReasonBinding TagUnavailableReason, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A LiveData change arrives as BR._all. Bit 0x2 is inside the 0xe mask but not the 0xc mask,
     * so the next pass re-reads qsExtended and replays only the expand animation.
     */
    private boolean onChangeViewModelQsExtended(com.obdalio.base.extensions.NonNullMutableLiveData<java.lang.Boolean> ViewModelQsExtended, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits: 0x1 is the included binding, 0x2 qsExtended, 0x4 viewModel and 0x8 invalidateAll. Bits
     * 0x10 to 0x800 are set only on the local copy, to record which branch of a condition was
     * taken so that later derived values are computed only when needed.
     */
    @Override
    protected void executeBindings() {
        // Takes a snapshot and clears the flags under the lock. A change that arrives while views
        // are being updated then sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts at a default, so a null viewModel still gives a consistent result:
        // strings and objects null, flags false.
        Integer viewModelUnitPriceStringRes = null;
        ProductInvertedViewModel viewModel = mViewModel;
        String afterSupCharge = null;
        boolean viewModelOldPriceVisible = false;
        boolean viewModelQsExtendedGetValue2 = false;
        boolean viewModelReplaceVisibleNot = false;
        QuantitySelectorView.InitData viewModelQsInitData = null;
        CharSequence viewModelDisplayPrice = null;
        Availability viewModelAvailability = null;
        String viewModelPrimaryImageUrl = null;
        int qsProductItemVisibility = 0;
        String viewModelOldPrice = null;
        boolean viewModelReplaceVisible = false;
        Function0<Unit> viewModelOnQuantitySelectorClosed = null;
        boolean viewModelQuantitySelectorVisible = false;
        boolean viewModelQuantityDetailsVisible = false;
        String tagExceededStockLimitResourcesGetStringTagStockLimitViewModelStockLimit = null;
        boolean viewModelQuantityVisible = false;
        String viewModelTitle = null;
        Function0<Unit> viewModelOnQuantitySelectorOpened = null;
        Function1<Integer, Unit> viewModelOnMaxAmountReached = null;
        boolean tagContainerVisible = false;
        boolean viewModelUnavailableVisibleNot = false;
        Function1<Integer, Unit> viewModelOnQuantityChanged = null;
        boolean tvSupChargeViewModelProductSupSurchargeNotNull = false;
        String viewModelQuantityDescription = null;
        Integer viewModelStockLimit = null;
        String viewModelProductSupSurcharge = null;
        String viewModelUnitPrice = null;
        String tvSupChargeResourcesGetStringSupSurchargePrefixViewModelProductSupSurcharge = null;
        Boolean viewModelQsExtendedGetValue1 = null;
        boolean viewModelUnavailableVisible = false;
        boolean viewModelExceedingStockLimit = false;
        NonNullMutableLiveData<Boolean> viewModelQsExtended = null;
        boolean viewModelDisplayPriceNotNull = false;
        boolean viewModelDisplayPriceNotEmpty = false;
        boolean viewModelTotalPriceVisibleAvailableDisplayPriceNotNull = false;
        boolean totalPriceVisible = false;

        if ((dirtyFlags & 0xeL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                // All getters are read together, but only when the view model itself changed or
                // everything was invalidated.
                if (viewModel != null) {
                    // read viewModel.unitPriceStringRes
                    viewModelUnitPriceStringRes = viewModel.getUnitPriceStringRes();
                    // read viewModel.oldPriceVisible
                    viewModelOldPriceVisible = viewModel.getOldPriceVisible();
                    // read viewModel.qsInitData
                    viewModelQsInitData = viewModel.getQsInitData();
                    // read viewModel.availability
                    viewModelAvailability = viewModel.getAvailability();
                    // read viewModel.primaryImageUrl
                    viewModelPrimaryImageUrl = viewModel.getPrimaryImageUrl();
                    // read viewModel.oldPrice
                    viewModelOldPrice = viewModel.getOldPrice();
                    // read viewModel.replaceVisible
                    viewModelReplaceVisible = viewModel.getReplaceVisible();
                    // read viewModel.displayPrice
                    viewModelDisplayPrice = viewModel.getDisplayPrice();
                    // read viewModel.onQuantitySelectorClosed
                    viewModelOnQuantitySelectorClosed = viewModel.getOnQuantitySelectorClosed();
                    // read viewModel.quantitySelectorVisible
                    viewModelQuantitySelectorVisible = viewModel.getQuantitySelectorVisible();
                    // read viewModel.quantityDetailsVisible
                    viewModelQuantityDetailsVisible = viewModel.getQuantityDetailsVisible();
                    // read viewModel.quantityVisible
                    viewModelQuantityVisible = viewModel.getQuantityVisible();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.onQuantitySelectorOpened
                    viewModelOnQuantitySelectorOpened = viewModel.getOnQuantitySelectorOpened();
                    // read viewModel.onMaxAmountReached
                    viewModelOnMaxAmountReached = viewModel.getOnMaxAmountReached();
                    // read viewModel.unavailableVisible
                    viewModelUnavailableVisible = viewModel.getUnavailableVisible();
                    // read viewModel.onQuantityChanged
                    viewModelOnQuantityChanged = viewModel.getOnQuantityChanged();
                    // read viewModel.quantityDescription
                    viewModelQuantityDescription = viewModel.getQuantityDescription();
                    // read viewModel.stockLimit
                    viewModelStockLimit = viewModel.getStockLimit();
                    // read viewModel.productSupSurcharge
                    viewModelProductSupSurcharge = viewModel.getProductSupSurcharge();
                    // read viewModel.unitPrice
                    viewModelUnitPrice = viewModel.getUnitPrice();
                    // read viewModel.exceedingStockLimit
                    viewModelExceedingStockLimit = viewModel.getExceedingStockLimit();
                }
                if(viewModelQuantitySelectorVisible) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
                if(viewModelUnavailableVisible) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
                // read viewModel.replaceVisible ? false : true
                viewModelReplaceVisibleNot = !viewModelReplaceVisible;
                // read viewModel.quantitySelectorVisible ? View.VISIBLE : View.INVISIBLE
                qsProductItemVisibility = viewModelQuantitySelectorVisible ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
                // read viewModel.unavailableVisible ? false : true
                viewModelUnavailableVisibleNot = !viewModelUnavailableVisible;
                // read com.obdalio.libraries.l10n.R.string.tag_stock_limit
                tagExceededStockLimitResourcesGetStringTagStockLimitViewModelStockLimit = tagExceededStockLimit.getResources().getString(com.obdalio.libraries.l10n.R.string.tag_stock_limit, viewModelStockLimit);
                // read com.obdalio.libraries.l10n.R.string.sup_surcharge_prefix
                tvSupChargeResourcesGetStringSupSurchargePrefixViewModelProductSupSurcharge = tvSupCharge.getResources().getString(com.obdalio.libraries.l10n.R.string.sup_surcharge_prefix, viewModelProductSupSurcharge);
                // read viewModel.productSupSurcharge != null
                tvSupChargeViewModelProductSupSurchargeNotNull = (viewModelProductSupSurcharge) != (null);
                // Bit 0x80 marks an available item, which is the only case in which displayPrice
                // is null-checked below; 0x40 marks the unavailable branch.
                if(viewModelUnavailableVisibleNot) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
                // read String.format("%s", tvSupCharge.getResources().getString(com.obdalio.libraries.l10n.R.string.sup_surcharge_prefix, viewModel.productSupSurcharge))
                afterSupCharge = String.format("%s", tvSupChargeResourcesGetStringSupSurchargePrefixViewModelProductSupSurcharge);
            }
            // qsExtended is read whenever 0x2, 0x4 or 0x8 is set, so a LiveData change on its own
            // re-reads it without calling the other getters.
            if (viewModel != null) {
                // read viewModel.qsExtended
                viewModelQsExtended = viewModel.getQsExtended();
            }
            // Observes the current qsExtended LiveData as local field 1, replacing any earlier
            // registration.
            updateLiveDataRegistration(1, viewModelQsExtended);
            // With no view model or no value set, the Boolean stays null and safeUnbox turns it
            // into false, so the animation is told the selector is not extended.
            if (viewModelQsExtended != null) {
                // read viewModel.qsExtended.getValue()
                viewModelQsExtendedGetValue1 = viewModelQsExtended.getValue();
            }
            // read safeUnbox(viewModel.qsExtended.getValue())
            viewModelQsExtendedGetValue2 = ViewDataBinding.safeUnbox(viewModelQsExtendedGetValue1);
        }
        // The tag container is shown when the item is unavailable or exceeds its stock limit.
        if ((dirtyFlags & 0xcL) != 0) {
            // read viewModel.unavailableVisible ? true : viewModel.exceedingStockLimit
            tagContainerVisible = viewModelUnavailableVisible ? true : viewModelExceedingStockLimit;
        }
        // Tests the bit set earlier in this same pass, so displayPrice is null-checked only for
        // available items.
        if ((dirtyFlags & 0x80L) != 0) {
            // read viewModel.displayPrice != null
            viewModelDisplayPriceNotNull = (viewModelDisplayPrice) != (null);
        }
        // Example: an available item (unavailableVisible false) with displayPrice "12,99" gives
        // NotNull true, sets bit 0x200, and has length 5 > 0, so totalPriceVisible ends up true.
        // With displayPrice "" the length check gives false. An unavailable item skips both checks
        // and stays false.
        if ((dirtyFlags & 0xcL) != 0) {
            // read viewModel.unavailableVisible ? false : viewModel.displayPrice != null
            viewModelTotalPriceVisibleAvailableDisplayPriceNotNull = viewModelUnavailableVisibleNot ? viewModelDisplayPriceNotNull : false;
            if (viewModelTotalPriceVisibleAvailableDisplayPriceNotNull) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }
        // The length is checked only after the null check passed.
        if ((dirtyFlags & 0x200L) != 0) {
            // read viewModel.displayPrice.length() > 0
            viewModelDisplayPriceNotEmpty = (viewModelDisplayPrice != null ? viewModelDisplayPrice.length() : 0) > 0;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            totalPriceVisible = viewModelTotalPriceVisibleAvailableDisplayPriceNotNull ? viewModelDisplayPriceNotEmpty : false;
        }
        // One-time setup that runs only after invalidateAll: the click listeners, no parent
        // animation for the quantity selector, and a lasting strike-through on the old price.
        if ((dirtyFlags & 0x8L) != 0) {
            this.btReplace.setOnClickListener(mCallback2);
            this.mboundView7.setOnClickListener(mCallback3);
            this.mboundView8.setOnClickListener(mCallback4);
            this.qsProductItem.setAnimateParent(false);
            this.totalPrice.setOnClickListener(mCallback5);
            TextViewExtentionsKt.setStrikeThrough(this.tvPriceOld, true);
        }
        // Writes every view model value to its view; runs on 0x4 or 0x8 even if the values did not
        // change.
        if ((dirtyFlags & 0xcL) != 0) {
            ViewExtensionsKt.setViewVisibility(this.btReplace, viewModelReplaceVisible);
            ViewExtensionsKt.setViewVisibility(this.infoIcon, tvSupChargeViewModelProductSupSurchargeNotNull);
            // Loads the primary image URL and uses a drawable from the shared resources as the
            // error image.
            ImageViewExtensionsKt.loadFrom(this.ivProduct, viewModelPrimaryImageUrl, null, AppCompatResources.getDrawable(this.ivProduct.getContext(), com.obdalio.libraries.resources.R.drawable.img_product_list_error), false, false, false);
            ViewExtensionsKt.setViewVisibility(this.mboundView7, viewModelReplaceVisibleNot);
            ViewExtensionsKt.setViewVisibility(this.mboundView8, viewModelReplaceVisible);
            // INVISIBLE keeps the selector's space in the layout while it is hidden.
            this.qsProductItem.setVisibility(qsProductItemVisibility);
            this.qsProductItem.setInitData(viewModelQsInitData);
            this.qsProductItem.setOnClosed(viewModelOnQuantitySelectorClosed);
            this.qsProductItem.setOnOpened(viewModelOnQuantitySelectorOpened);
            this.qsProductItem.setOnQuantityChanged(viewModelOnQuantityChanged);
            this.qsProductItem.setOnMaxAmountReached(viewModelOnMaxAmountReached);
            // The selector accepts clicks only while the item is available.
            this.qsProductItem.setClickable(viewModelUnavailableVisibleNot);
            ViewExtensionsKt.setViewVisibility(this.tagContainer, tagContainerVisible);
            TextViewBindingAdapter.setText(this.tagExceededStockLimit, tagExceededStockLimitResourcesGetStringTagStockLimitViewModelStockLimit);
            ViewExtensionsKt.setViewVisibility(this.tagExceededStockLimit, viewModelExceedingStockLimit);
            ViewExtensionsKt.setViewVisibility(this.tagUnavailableReason.getRoot(), viewModelUnavailableVisible);
            // The included binding receives the availability here; its own views update when
            // executeBindingsOn runs at the end.
            this.tagUnavailableReason.setAvailability(viewModelAvailability);
            ViewExtensionsKt.setViewVisibility(this.totalPrice, totalPriceVisible);
            TextViewBindingAdapter.setText(this.tvPrice, viewModelDisplayPrice);
            TextViewBindingAdapter.setText(this.tvPriceOld, viewModelOldPrice);
            ViewExtensionsKt.setViewVisibility(this.tvPriceOld, viewModelOldPriceVisible);
            ViewExtensionsKt.setViewVisibility(this.tvQuantity, viewModelQuantityVisible);
            this.tvQuantity.setText(viewModelQuantityDescription);
            ViewExtensionsKt.setViewVisibility(this.tvQuantityDetails, viewModelQuantityDetailsVisible);
            ProductBindingAdaptersKt.setUnitPrice(this.tvQuantityDetails, viewModelUnitPriceStringRes, viewModelUnitPrice);
            // tvSupCharge always gets the formatted prefix text, but tvSupCharge and infoIcon are
            // shown only when productSupSurcharge is non-null.
            TextViewBindingAdapter.setText(this.tvSupCharge, afterSupCharge);
            ViewExtensionsKt.setViewVisibility(this.tvSupCharge, tvSupChargeViewModelProductSupSurchargeNotNull);
            TextViewBindingAdapter.setText(this.tvTitle, viewModelTitle);
        }
        // The expand animation is replayed on every qsExtended change as well as on view model
        // changes.
        if ((dirtyFlags & 0xeL) != 0) {
            com.obdalio.product.ProductBindingAdaptersKt.playExpandAnimation(this.mboundView15, viewModelQsExtendedGetValue2);
        }
        // Always runs the included binding, so bit 0x1 on its own still updates it.
        executeBindingsOn(tagUnavailableReason);
    }

    /**
     * Handles the four click callbacks. Each reads mViewModel into a local once and does nothing
     * when it is null, so clicks made before a view model is set are ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int callbackId, android.view.View callbackArg_0) {
        switch (callbackId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.obdalio.product.ProductInvertedViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Passes the clicked view on to the view model.
                    viewModel.onReplacePressed(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.obdalio.product.ProductInvertedViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Cases 2 and 3 both remove the item; they come from the two remove icons that
                    // switch with replaceVisible.
                    viewModel.remove();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.obdalio.product.ProductInvertedViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.remove();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.obdalio.product.ProductInvertedViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Triggered by a click on totalPrice.
                    viewModel.showSupInfo();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
