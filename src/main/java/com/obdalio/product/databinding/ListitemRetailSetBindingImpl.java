/*
 * Implements the retail-set list item binding by mapping 14 view slots from the layout and
 * tracking changes as bits in mDirtyFlags. Three local fields are observed: the two included
 * bindings and the view model's addedToBasket flag, each reporting through onFieldChange.
 * setViewModel and invalidateAll set bits and request a rebind; executeBindings then snapshots and
 * clears the bits under lock, reads the view model only for the bit groups that changed, pushes
 * values to the views, and finally runs the included bindings. Function1Impl wraps the view model
 * so a tap on buttonSet calls addRetailSet.
 */
package com.obdalio.product.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.obdalio.product.BR;
import com.obdalio.product.retailset.RetailSetViewModel;

public class ListitemRetailSetBindingImpl extends ListitemRetailSetBinding  {

    /**
     * Slot 0 (the root ConstraintLayout) contains two includes, which land in slots 7 and 8 of the
     * bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 14 is the total slot count, covering indices 0 through 13.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // tag_unavailable_reason fills slot 7 and view_retail_set_button fills slot 8, matching
        // the casts of bindings[7] and bindings[8] in the constructor.
        sIncludes.setIncludes(0, 
            new String[] {"tag_unavailable_reason", "view_retail_set_button"},
            new int[] {7, 8},
            new int[] {com.obdalio.product.R.layout.tag_unavailable_reason,
                com.obdalio.legacy_uicomponent.R.layout.view_retail_set_button});
        // The guidelines carry ids but no expressions, so they are found by id and placed in slots
        // 9 through 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.obdalio.product.R.id.guideline_top_margin, 9);
        sViewsWithIds.put(com.obdalio.product.R.id.guideline_set_top_margin, 10);
        sViewsWithIds.put(com.obdalio.product.R.id.guideline_left_margin, 11);
        sViewsWithIds.put(com.obdalio.product.R.id.guideline_right_margin, 12);
        sViewsWithIds.put(com.obdalio.product.R.id.guideline_bottom_margin, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // cached click handler for viewModel.addRetailSet
    private Function1Impl mViewModelAddRetailSetKotlinJvmFunctionsFunction1;

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with the
     * full-refresh bit.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view and fills a 14-entry array, indexed as sIncludes and
     * sViewsWithIds describe.
     */
    public ListitemRetailSetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ListitemRetailSetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local fields: id 0 is buttonSet, 1 is tagUnavailableReason and 2 is addedToBasket, the
        // ids onFieldChange switches on.
        super(bindingComponent, root, 3
            , (com.obdalio.legacy_uicomponent.databinding.ViewRetailSetButtonBinding) bindings[8]
            , (com.obdalio.product.badge.BadgeView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (com.obdalio.product.databinding.TagUnavailableReasonBinding) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Links the included binding to this one, so its changes come back through onFieldChange
        // with id 0.
        setContainedBinding(this.buttonSet);
        // Clears the tag used while locating views, leaving the view tags empty after mapping.
        this.bvBadgeImage.setTag(null);
        this.ivCheckmark.setTag(null);
        this.ivProduct.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.tagUnavailableReason);
        this.tvPrice.setTag(null);
        this.tvQuantity.setTag(null);
        this.tvTitle.setTag(null);
        // Marks the root with this binding so it can later be found from the view.
        setRootTag(root);
        // Schedules the first full binding pass for the newly built views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit and falls inside both masks 0x18 and 0x1c, so the
                // next pass recomputes every value; assigning here also drops any bits set
                // earlier.
                mDirtyFlags = 0x10L;
        }
        // The includes are invalidated too, since their views are bound by their own passes.
        tagUnavailableReason.invalidateAll();
        buttonSet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own dirty bits are checked first, then either include's pending state.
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
        // Only BR.viewModel is accepted; any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            // A value of the wrong type throws ClassCastException here.
            setViewModel((RetailSetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RetailSetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 marks a new view model; it is in both masks, so every model-derived view is
            // refreshed.
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding that its viewModel property changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the same lifecycle owner to both includes so their own observers follow it.
        super.setLifecycleOwner(lifecycleOwner);
        tagUnavailableReason.setLifecycleOwner(lifecycleOwner);
        buttonSet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids outside 0 to 2 return false and set no bits.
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
        // Only a whole-object change (BR._all) counts; other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 is outside both masks used by executeBindings, so it refreshes none
                    // of this binding's own views; the include is still executed at the end of the
                    // pass.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTagUnavailableReason(com.obdalio.product.databinding.TagUnavailableReasonBinding TagUnavailableReason, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Like 0x1, bit 0x2 is outside both masks and only leads to the include's own
                    // pass.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddedToBasket(androidx.databinding.ObservableBoolean ViewModelAddedToBasket, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x4 is only in mask 0x1c, so a change to the flag alone refreshes just the
                    // checkmark, not the model-derived views.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshotting and clearing under the lock lets changes arriving mid-pass set fresh bits
        // for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.obdalio.services.product.data.ProductListItem> viewModelRetailSetProducts = null;
        java.lang.String viewModelPrimaryImageUrl = null;
        com.obdalio.services.product.data.ProductListItem viewModelProduct = null;
        android.text.SpannableString viewModelDisplayPrice = null;
        com.obdalio.services.product.data.badge.ProductBadges viewModelProductProductBadges = null;
        boolean viewModelAddedToBasket = false;
        java.lang.String productTitle = null;
        int viewModelRetailSetProductsSizeInt0 = 0;
        androidx.databinding.ObservableBoolean viewModelAddedToBasket1 = null;
        com.obdalio.services.product.data.Availability productAvailability = null;
        com.obdalio.services.product.data.badge.ProductBadges productProductPromotionBadges = null;
        int productAvailabilityIsAvailableInt8Int0 = 0;
        // The model is read once, so one pass uses a single consistent model.
        com.obdalio.product.retailset.RetailSetViewModel viewModel = mViewModel;
        Function1Impl viewModelAddRetailSetKotlinJvmFunctionsFunction1 = null;
        boolean productAvailabilityIsAvailable = false;

        // 0x1c covers the addedToBasket change, a new model, or a full refresh.
        if ((dirtyFlags & 0x1cL) != 0) {


            // 0x18 covers a new model or a full refresh.
            if ((dirtyFlags & 0x18L) != 0) {

                    // With a null model every local keeps its default: null texts and image URL, a
                    // count of 0, unavailable, and no click handler.
                    if (viewModel != null) {
                        // read viewModel.retailSetProducts
                        viewModelRetailSetProducts = viewModel.getRetailSetProducts();
                        // read viewModel.primaryImageUrl
                        viewModelPrimaryImageUrl = viewModel.getPrimaryImageUrl();
                        // read viewModel.product
                        viewModelProduct = viewModel.getProduct();
                        // read viewModel.displayPrice
                        viewModelDisplayPrice = viewModel.getDisplayPrice();
                        // One handler object is reused across passes; setValue points it at the
                        // current model.
                        if (mViewModelAddRetailSetKotlinJvmFunctionsFunction1 == null) {
                            mViewModelAddRetailSetKotlinJvmFunctionsFunction1 = new Function1Impl();
                        }
                        // setValue returns null for a null model, which leaves the local handler
                        // null.
                        viewModelAddRetailSetKotlinJvmFunctionsFunction1 = mViewModelAddRetailSetKotlinJvmFunctionsFunction1.setValue(viewModel);
                    }


                    // A null product list leaves the quantity count at 0.
                    if (viewModelRetailSetProducts != null) {
                        // read viewModel.retailSetProducts.size()
                        viewModelRetailSetProductsSizeInt0 = viewModelRetailSetProducts.size();
                    }

                    if (viewModelProduct != null) {
                        // read viewModel.product.productBadges
                        viewModelProductProductBadges = viewModelProduct.getProductBadges();
                        // read viewModel.product.title
                        productTitle = viewModelProduct.getTitle();
                        // read viewModel.product.productPromotionBadges
                        productProductPromotionBadges = viewModelProduct.getProductPromotionBadges();
                        // read viewModel.product.availability
                        productAvailability = viewModelProduct.getAvailability();
                    }


                    // A missing availability counts as not available, which hides the button,
                    // price and quantity and shows the unavailable tag.
                    if (productAvailability != null) {
                        // read viewModel.product.availability.isAvailable()
                        productAvailabilityIsAvailable = productAvailability.isAvailable();
                    }

                if ((dirtyFlags & 0x18L) != 0) {
                    if (productAvailabilityIsAvailable) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // read viewModel.product.availability.isAvailable() ? View.GONE : View.VISIBLE
                productAvailabilityIsAvailableInt8Int0 = productAvailabilityIsAvailable ? 8 : 0;
            }

                // The flag is read again whenever any 0x1c bit is set, since a new model may carry
                // a different ObservableBoolean.
                if (viewModel != null) {
                    // read viewModel.addedToBasket
                    viewModelAddedToBasket1 = viewModel.getAddedToBasket();
                }
            // Re-registers slot 2 to the current flag object, so its later changes arrive at
            // onChangeViewModelAddedToBasket with id 2.
            updateRegistration(2, viewModelAddedToBasket1);


                // A null flag leaves the value false, which hides the checkmark.
                if (viewModelAddedToBasket1 != null) {
                    // read viewModel.addedToBasket.get()
                    viewModelAddedToBasket = viewModelAddedToBasket1.get();
                }
        }

        // Model-derived views update only for a new model or a full refresh.
        if ((dirtyFlags & 0x18L) != 0) {

                // A null handler clears any earlier click listener on the button.
                this.buttonSet.setOnClickListener(viewModelAddRetailSetKotlinJvmFunctionsFunction1);
            // The button, price and quantity share the availability value; the unavailable tag is
            // set to the opposite, so an available product shows them and hides the tag.
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.buttonSet.getRoot(), productAvailabilityIsAvailable);
            com.obdalio.product.badge.BadgeViewKt.showProductBadges(this.bvBadgeImage, viewModelProductProductBadges, productProductPromotionBadges);
            // The error drawable passed here belongs to the resources library.
            com.obdalio.uicomponent.core.ImageViewExtensionsKt.loadFrom(this.ivProduct, viewModelPrimaryImageUrl, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(ivProduct.getContext(), com.obdalio.libraries.resources.R.drawable.img_product_list_error), false, false, false);
            this.tagUnavailableReason.getRoot().setVisibility(productAvailabilityIsAvailableInt8Int0);
            // Hands availability to the included binding's own variable; the include applies it in
            // its own pass.
            this.tagUnavailableReason.setAvailability(productAvailability);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, viewModelDisplayPrice);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.tvPrice, productAvailabilityIsAvailable);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.tvQuantity, productAvailabilityIsAvailable);
            // Example: a set of 3 products passes 3 here; with no list, 0.
            com.obdalio.product.ProductBindingAdaptersKt.setTotalRetailSetProductCount(this.tvQuantity, viewModelRetailSetProductsSizeInt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, productTitle);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The checkmark follows addedToBasket on any 0x1c bit, including a flag change alone.
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.ivCheckmark, viewModelAddedToBasket);
        }
        // The includes are run after this binding's own views so their variables set above are
        // applied in the same frame.
        executeBindingsOn(tagUnavailableReason);
        executeBindingsOn(buttonSet);
    }
    /**
     * Adapts a View-to-Unit function to the view model's addRetailSet, which lets it serve as the
     * button's click handler.
     */
    public static class Function1Impl implements kotlin.jvm.functions.Function1<android.view.View, kotlin.Unit>{
        private RetailSetViewModel value;
        public Function1Impl setValue(RetailSetViewModel value) {
            this.value = value;
            // Example: setValue(null) returns null, so the button gets no listener rather than one
            // whose invoke would dereference a null model.
            return value == null ? null : this;
        }
        @Override
        public kotlin.Unit invoke(android.view.View arg0) { 
            // The tapped view is passed straight through to the model.
            this.value.addRetailSet(arg0);
            return null;
        }
    }
}
