/*
 * Binds a RetailSetViewModel to one retail-set list row, which includes two other layouts. Setters
 * and change callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings then
 * takes and clears that mask under the lock and refreshes only the view groups whose bits are set.
 * The model's product, price, surcharge, availability, image and basket state are copied onto the
 * row's views, and the two included bindings are run at the end of every pass. A tap on the set
 * button reaches the model's addRetailSet through a cached Function1Impl, and a tap on the total
 * price reaches showSupInfo.
 */
package com.obdalio.product.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obdalio.product.BR;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Implements the callback Listener so that the OnClickListener built in the constructor with
 * source id 1 sends clicks back to _internalCallbackOnClick.
 */
public class ListitemRetailSetNewBindingImpl extends ListitemRetailSetNewBinding implements com.obdalio.product.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are sixteen binding slots. Slot 0, the root, includes the two layouts, and they
        // are placed at indices 10 and 11 of the bindings array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"tag_unavailable_reason", "view_retail_set_button"},
            new int[] {10, 11},
            new int[] {com.obdalio.product.R.layout.tag_unavailable_reason, com.obdalio.legacy_uicomponent.R.layout.view_retail_set_button});
        // Views that have ids but no binding expressions, here the four guidelines, are mapped to
        // slots 12 to 15 so the superclass constructor can receive them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.obdalio.product.R.id.guideline_top_margin, 12);
        sViewsWithIds.put(com.obdalio.product.R.id.guideline_left_margin, 13);
        sViewsWithIds.put(com.obdalio.product.R.id.guideline_right_margin, 14);
        sViewsWithIds.put(com.obdalio.product.R.id.guideline_bottom_margin, 15);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // cached wrapper for viewModel.addRetailSet
    private Function1Impl mViewModelAddRetailSetKotlinJvmFunctionsFunction1;
    /**
     * Built once in the constructor with source id 1 and reused as the total price listener on
     * every pass.
     */
    private final android.view.View.OnClickListener mCallback9;

    public ListitemRetailSetNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's views into a 16-slot array, guided by sIncludes and
        // sViewsWithIds, before the private constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ListitemRetailSetNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields: 0 is buttonSet, 1 is tagUnavailableReason
        // and 2 is viewModel.addedToBasket, matching the switch in onFieldChange.
        super(bindingComponent, root, 3
            , (com.obdalio.legacy_uicomponent.databinding.ViewRetailSetButtonBinding) bindings[11]
            , (com.obdalio.product.badge.BadgeView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (com.obdalio.product.databinding.TagUnavailableReasonBinding) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Links the included binding to this one so that its rebind requests are handled through
        // this binding.
        setContainedBinding(this.buttonSet);
        // setTag(null) clears the layout tags that mapBindings used to find these views.
        this.bvBadgeImage.setTag(null);
        this.infoIcon.setTag(null);
        this.ivCheckmark.setTag(null);
        this.ivProduct.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.tagUnavailableReason);
        this.totalPrice.setTag(null);
        this.tvPrice.setTag(null);
        this.tvQuantity.setTag(null);
        this.tvSupCharge.setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding as the root's tag so that a later lookup on the root view finds it.
        setRootTag(root);
        // listeners
        mCallback9 = new com.obdalio.product.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so that the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the invalidate-all bit. Assigning it instead of OR-ing drops older bits,
                // which loses nothing, because 0x10 passes every group test in executeBindings
                // (0x1c and 0x18).
                mDirtyFlags = 0x10L;
        }
        // The included bindings keep their own dirty masks, so they are reset separately.
        tagUnavailableReason.invalidateAll();
        buttonSet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while this binding's own mask has any bit set; otherwise the answer comes from
            // the two included bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (tagUnavailableReason.hasPendingBindings()) {
            return true;
        }
        if (buttonSet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted. Any other id returns false so the caller can
        // tell that nothing was applied.
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.product.retailset.RetailSetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obdalio.product.retailset.RetailSetViewModel ViewModel) {
        // The field is assigned before bit 0x8 is set, so executeBindings, which reads mViewModel
        // once per pass, sees the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed on so the included layouts observe with the same owner as this row.
        super.setLifecycleOwner(lifecycleOwner);
        tagUnavailableReason.setLifecycleOwner(lifecycleOwner);
        buttonSet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the ids used in updateRegistration and the constructor count of 3.
        // Returning true tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeButtonSet((com.obdalio.legacy_uicomponent.databinding.ViewRetailSetButtonBinding) object, fieldId);
            case 1 :
                return onChangeTagUnavailableReason((com.obdalio.product.databinding.TagUnavailableReasonBinding) object, fieldId);
            case 2 :
                return onChangeViewModelAddedToBasket((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeButtonSet(com.obdalio.legacy_uicomponent.databinding.ViewRetailSetButtonBinding ButtonSet, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1. That bit lies outside both masks
        // tested in executeBindings, so it only triggers a pass in which the included bindings are
        // executed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTagUnavailableReason(com.obdalio.product.databinding.TagUnavailableReasonBinding TagUnavailableReason, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddedToBasket(androidx.databinding.ObservableBoolean ViewModelAddedToBasket, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 lies in mask 0x1c but not in 0x18, so a change of addedToBasket
                    // alone refreshes only the checkmark.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared in one locked step. Bits set by another thread during the
        // pass wait for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelAvailable = false;
        java.lang.String viewModelPrimaryImageUrl = null;
        com.obdalio.services.product.data.ProductListItem viewModelProduct = null;
        androidx.databinding.ObservableBoolean viewModelAddedToBasket = null;
        com.obdalio.product.retailset.RetailSetViewModel viewModel = mViewModel;
        java.util.List<com.obdalio.services.product.data.ProductListItem> viewModelRetailSetProducts = null;
        java.lang.String stringBindingAdapterToTagAndValueTagFormat = null;
        java.lang.String tvSupChargeText = null;
        com.obdalio.services.product.data.badge.ProductBadges viewModelProductProductBadges = null;
        java.lang.String viewModelProductTitle = null;
        java.lang.String viewModelProductSupSurcharge = null;
        android.text.SpannableString viewModelDisplayPrice = null;
        boolean viewModelProductSupSurchargeInt0 = false;
        int javaLangStringViewModelRetailSetProductsSizeInt0 = 0;
        boolean viewModelAddedToBasketGet = false;
        com.obdalio.services.product.data.badge.ProductBadges viewModelProductProductPromotionBadges = null;
        com.obdalio.services.product.data.Availability viewModelProductAvailability = null;
        Function1Impl viewModelAddRetailSetKotlinJvmFunctionsFunction1 = null;
        boolean viewModelProductAvailabilityIsAvailable = false;
        int viewModelAvailableViewGONEInt0ViewVISIBLEViewGONE = 0;

        // 0x1c covers addedToBasket (0x4), viewModel (0x8) and invalidate-all (0x10). For example,
        // a mask of 0x4 enters here but skips the inner 0x18 block.
        if ((dirtyFlags & 0x1cL) != 0) {

            if ((dirtyFlags & 0x18L) != 0) {

                // With a null model every read is skipped and the locals keep their defaults, so
                // the views receive null text and false visibility.
                if (viewModel != null) {
                    // read viewModel.retailSetProducts
                    viewModelRetailSetProducts = viewModel.getRetailSetProducts();
                    // read viewModel.primaryImageUrl
                    viewModelPrimaryImageUrl = viewModel.getPrimaryImageUrl();
                    // read viewModel.product
                    viewModelProduct = viewModel.getProduct();
                    // read viewModel.displayPrice
                    viewModelDisplayPrice = viewModel.getDisplayPrice();
                    // read viewModel.productSupSurcharge
                    viewModelProductSupSurcharge = viewModel.getProductSupSurcharge();

                        // The wrapper is created once; later passes only swap the model it holds,
                        // so the button keeps the same listener object.
                        if (mViewModelAddRetailSetKotlinJvmFunctionsFunction1 == null) {
                            mViewModelAddRetailSetKotlinJvmFunctionsFunction1 = new Function1Impl();
                        }
                        viewModelAddRetailSetKotlinJvmFunctionsFunction1 = mViewModelAddRetailSetKotlinJvmFunctionsFunction1.setValue(viewModel);

                    // read viewModel.available
                    viewModelAvailable = viewModel.getAvailable();
                }
                if((dirtyFlags & 0x18L) != 0) {
                    // The unavailable-reason tag is GONE when the model reports available and
                    // VISIBLE otherwise; for example, available false gives View.VISIBLE.
                    if(viewModelAvailable) {
                            dirtyFlags |= 0x40L;


                        // read viewModel.available ? View.GONE : View.VISIBLE
                        viewModelAvailableViewGONEInt0ViewVISIBLEViewGONE = ((viewModelAvailable) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    }
                    else {
                            dirtyFlags |= 0x20L;


                        // read viewModel.available ? View.GONE : View.VISIBLE
                        viewModelAvailableViewGONEInt0ViewVISIBLEViewGONE = ((viewModelAvailable) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    }
                }


                // read viewModel.retailSetProducts.size()
                javaLangStringViewModelRetailSetProductsSizeInt0 = (viewModelRetailSetProducts != null ? viewModelRetailSetProducts.size() : 0);
                // read @string/sup_surcharge_prefix
                stringBindingAdapterToTagAndValueTagFormat = tvSupCharge.getResources().getString(com.obdalio.libraries.l10n.R.string.sup_surcharge_prefix, viewModelProductSupSurcharge);



                // The flag ends up true exactly when the surcharge string is non-null. It drives
                // the info icon, the surcharge text visibility and whether the total price is
                // clickable.
                if (viewModelProductSupSurcharge != null) {
                    // read viewModel.productSupSurcharge == null
                    viewModelProductSupSurchargeInt0 = viewModelProductSupSurcharge == null;
                    // read !(viewModel.productSupSurcharge == null)
                    viewModelProductSupSurchargeInt0 = !viewModelProductSupSurchargeInt0;
                }

                // A null product leaves title, badges and availability null. A null availability
                // keeps isAvailable false, which makes the set button's visibility false.
                if (viewModelProduct != null) {
                    // read viewModel.product.productBadges
                    viewModelProductProductBadges = viewModelProduct.getProductBadges();
                    // read viewModel.product.title
                    viewModelProductTitle = viewModelProduct.getTitle();
                    // read viewModel.product.productPromotionBadges
                    viewModelProductProductPromotionBadges = viewModelProduct.getProductPromotionBadges();
                    // read viewModel.product.availability
                    viewModelProductAvailability = viewModelProduct.getAvailability();
                }

                // The sup_surcharge_prefix text, already formatted with the surcharge above,
                // passes through %s unchanged.
                tvSupChargeText = String.format("%s", stringBindingAdapterToTagAndValueTagFormat);

                if (viewModelProductAvailability != null) {
                    // read viewModel.product.availability.isAvailable
                    viewModelProductAvailabilityIsAvailable = viewModelProductAvailability.isAvailable();
                }
            }
                // addedToBasket is read on every 0x1c pass, not only when the model changes,
                // because it is an observable that can change on its own.
                if (viewModel != null) {
                    // read viewModel.addedToBasket
                    viewModelAddedToBasket = viewModel.getAddedToBasket();
                }
                    // Observes the ObservableBoolean under local id 2. Passing null or a different
                    // object drops the previous registration, so the checkmark follows the current
                    // model.
                    updateRegistration(2, viewModelAddedToBasket);

            if (viewModelAddedToBasket != null) {
                // read viewModel.addedToBasket.get()
                viewModelAddedToBasketGet = viewModelAddedToBasket.get();
            }
        }
        // The 0x18 group holds every view that depends on the model itself, so it runs on a model
        // change or an invalidate-all.
        if ((dirtyFlags & 0x18L) != 0) {

            this.buttonSet.setOnClickListener(viewModelAddRetailSetKotlinJvmFunctionsFunction1);
            // The set button follows the product's availability, while totalPrice and tvQuantity
            // below follow the model's own available flag.
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.buttonSet.getRoot(), viewModelProductAvailabilityIsAvailable);
            com.obdalio.product.badge.BadgeViewKt.showProductBadges(this.bvBadgeImage, viewModelProductProductBadges, viewModelProductProductPromotionBadges);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.infoIcon, viewModelProductSupSurchargeInt0);
            // Loads the primary image, with img_product_list_error supplied as the error drawable.
            com.obdalio.uicomponent.core.ImageViewExtensionsKt.loadFrom(this.ivProduct, viewModelPrimaryImageUrl, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivProduct.getContext(), com.obdalio.libraries.resources.R.drawable.img_product_list_error), false, false, false);
            this.tagUnavailableReason.getRoot().setVisibility(viewModelAvailableViewGONEInt0ViewVISIBLEViewGONE);
            this.tagUnavailableReason.setAvailability(viewModelProductAvailability);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.totalPrice, viewModelAvailable);
            // The listener is always attached, but the view is made clickable only when a
            // surcharge is present.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.totalPrice, mCallback9, viewModelProductSupSurchargeInt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, viewModelDisplayPrice);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.tvQuantity, viewModelAvailable);
            // Receives the number of set products, which is 0 when the list is null.
            com.obdalio.product.ProductBindingAdaptersKt.setTotalRetailSetProductCount(this.tvQuantity, javaLangStringViewModelRetailSetProductsSizeInt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSupCharge, tvSupChargeText);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.tvSupCharge, viewModelProductSupSurchargeInt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelProductTitle);
        }
        // Runs on any 0x1c pass, so an addedToBasket change alone still updates the checkmark.
        if ((dirtyFlags & 0x1cL) != 0) {

            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.ivCheckmark, viewModelAddedToBasketGet);
        }
        // The included bindings run last, after their variables such as availability were set
        // above, so they render in the same pass.
        executeBindingsOn(tagUnavailableReason);
        executeBindingsOn(buttonSet);
    }
    /**
     * Receives clicks from mCallback9. sourceId is not checked because there is one callback, and
     * a null model makes the click do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.obdalio.product.retailset.RetailSetViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is copied to a local first, so a concurrent setViewModel cannot change it
        // between the null check and the call.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.showSupInfo();
        }
    }
    /**
     * Adapts the model's addRetailSet to a Kotlin function of View. setValue returns this only for
     * a non-null model, so a null model yields no listener at all.
     */
    public static class Function1Impl implements Function1<View, Unit> {
        private com.obdalio.product.retailset.RetailSetViewModel value;
        public Function1Impl setValue(com.obdalio.product.retailset.RetailSetViewModel value) {
            this.value = value;
            return ((value == null) ? null : this);
        }
        @Override
        public Unit invoke(android.view.View p0) {
            // Forwards the tapped view to addRetailSet on the model stored by the last setValue.
            this.value.addRetailSet(p0);
            return null;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): buttonSet
        flag 1 (0x2L): tagUnavailableReason
        flag 2 (0x4L): viewModel.addedToBasket
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
        flag 5 (0x20L): viewModel.available is false
        flag 6 (0x40L): viewModel.available is true
    flag mapping end*/
}
