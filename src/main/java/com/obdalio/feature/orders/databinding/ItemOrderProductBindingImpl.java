/*
 * Binds an OrderProductViewModel to an order product row: title, quantity, description, image,
 * current and old price, surcharge text, and click handling on the image, the price and the info
 * icon. setViewModel sets bit 0x1 and invalidateAll sets 0x2 in mDirtyFlags. executeBindings takes
 * and clears those bits under the lock, reads every model value once, then writes the views.
 * Nothing in the model is observed, so the screen changes only after setViewModel or
 * invalidateAll. Three click listeners carry this binding and a source ID, and
 * _internalCallbackOnClick switches on that ID and calls the current model's onPriceClick.
 */
package com.obdalio.feature.orders.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obdalio.feature.orders.BR;
import com.obdalio.feature.orders.R;

public class ItemOrderProductBindingImpl extends ItemOrderProductBinding implements com.obdalio.feature.orders.generated.callback.OnClickListener.Listener {

    /**
     * No layouts are included, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The six guidelines are found by ID at slots 9 to 14; they only shape the layout and get no
     * bound values.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline_left_margin, 9);
        sViewsWithIds.put(R.id.guideline_right_margin, 10);
        sViewsWithIds.put(R.id.guideline_top_margin, 11);
        sViewsWithIds.put(R.id.guideline_bottom_margin, 12);
        sViewsWithIds.put(R.id.guideline_quantity_width, 13);
        sViewsWithIds.put(R.id.guideline_quantity_height, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback2;
    /**
     * mCallback1 is attached to ivProduct, mCallback2 to tvPrice and mCallback3 to infoIcon, and
     * each carries its number as the source ID.
     */
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback1;

    public ItemOrderProductBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: 0 is the root ConstraintLayout, 1 to 8 are the bound views and 9 to 14
        // are the guidelines.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemOrderProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        this.infoIcon.setTag(null);
        this.ivProduct.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvContent.setTag(null);
        this.tvPrice.setTag(null);
        this.tvPriceOld.setTag(null);
        this.tvQuantity.setTag(null);
        this.tvSupCharge.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.obdalio.feature.orders.generated.callback.OnClickListener(this, 2);
        // The listeners are created before invalidateAll, so they already exist when the first
        // pass attaches them.
        mCallback3 = new com.obdalio.feature.orders.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.obdalio.feature.orders.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 attaches the click listeners and sets the strike-through, so those
                // happen on construction and on full invalidation alone.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts at all ones, but the constructor's invalidateAll replaces that with
            // 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other ID returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.feature.orders.details.sections.products.OrderProductViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obdalio.feature.orders.details.sections.products.OrderProductViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 refreshes the model values but leaves the listeners alone; they need no
            // refresh because they read mViewModel when clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing is ever handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setViewModel call made during the
        // pass leads to another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelOldPriceVisible = false;
        android.text.SpannableString viewModelDisplayPrice = null;
        java.lang.String java1LangStringViewModelProductSupSurcharge = null;
        java.lang.String viewModelOldPrice = null;
        com.obdalio.feature.orders.details.sections.products.OrderProductViewModel viewModel = mViewModel;
        boolean tvSupChargeJava1LangStringViewModelProductSupSurcharge = false;
        java.lang.String viewModelQuantityDescription = null;
        java.lang.String java1LangStringTvSupChargeResourcesGetResourcesSupSurchargePrefixJava1LangStringViewModelProductSupSurcharge = null;
        java.lang.String viewModelGetPrimaryImageUrl1 = null;
        java.lang.String viewModelQuantity = null;
        java.lang.String java1LangStringViewModelProductSupSurcharge1 = null;
        java.lang.String viewModelTitle = null;

        // Either bit rereads all model values; with a null model the texts and URL stay null,
        // oldPriceVisible stays false and the surcharge flag stays false.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.oldPriceVisible
                    viewModelOldPriceVisible = viewModel.getOldPriceVisible();
                    // read viewModel.getQuantityDescription()
                    viewModelQuantityDescription = viewModel.getQuantityDescription();
                    // read viewModel.getPrimaryImageUrl()
                    viewModelGetPrimaryImageUrl1 = viewModel.getPrimaryImageUrl();
                    // read viewModel.oldPrice
                    viewModelOldPrice = viewModel.getOldPrice();
                    // read viewModel.getDisplayPrice()
                    viewModelDisplayPrice = viewModel.getDisplayPrice();
                    // read viewModel.getProductSupSurcharge()
                    java1LangStringViewModelProductSupSurcharge = viewModel.getProductSupSurcharge();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.quantity
                    viewModelQuantity = viewModel.getQuantity();
                }


                // read @string/sup_surcharge_prefix
                java1LangStringTvSupChargeResourcesGetResourcesSupSurchargePrefixJava1LangStringViewModelProductSupSurcharge = tvSupCharge.getResources().getString(com.obdalio.libraries.l10n.R.string.sup_surcharge_prefix, java1LangStringViewModelProductSupSurcharge);
                // read java.lang.String.format("%s", @string/sup_surcharge_prefix)
                java1LangStringViewModelProductSupSurcharge1 = java.lang.String.format("%s", java1LangStringTvSupChargeResourcesGetResourcesSupSurchargePrefixJava1LangStringViewModelProductSupSurcharge);
                // read viewModel.getProductSupSurcharge() != null
                tvSupChargeJava1LangStringViewModelProductSupSurcharge = java1LangStringViewModelProductSupSurcharge != null;
        }
        // The strike-through on tvPriceOld does not depend on the model, so it is set only here.
        if ((dirtyFlags & 0x2L) != 0) {

            this.infoIcon.setOnClickListener(mCallback3);
            this.ivProduct.setOnClickListener(mCallback1);
            this.tvPrice.setOnClickListener(mCallback2);
            com.obdalio.uicomponent.core.TextViewExtentionsKt.setStrikeThrough(this.tvPriceOld, true);
        }
        // Example: a model whose surcharge is null gives false for the flag, so tvSupCharge and
        // infoIcon are both hidden even though the prefixed text is still built.
        if ((dirtyFlags & 0x3L) != 0) {

            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.infoIcon, tvSupChargeJava1LangStringViewModelProductSupSurcharge);
            // Loads the primary image URL into ivProduct and passes the img_product_list_error
            // drawable from the resources library to the loader.
            com.obdalio.uicomponent.core.ImageViewExtensionsKt.loadFrom(this.ivProduct, viewModelGetPrimaryImageUrl1, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivProduct.getContext(),com.obdalio.libraries.resources.R.drawable.img_product_list_error), false, false, false);
            this.tvContent.setText(viewModelQuantityDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, viewModelDisplayPrice);
            // The same oldPriceVisible flag drives the price colour and the old price's
            // visibility, so the two change together.
            com.obdalio.feature.orders.utils.UtilsKt.setPriceColor(this.tvPrice, viewModelOldPriceVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPriceOld, viewModelOldPrice);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.tvPriceOld, viewModelOldPriceVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvQuantity, viewModelQuantity);
            // The text is the sup_surcharge_prefix string filled in with the model's surcharge
            // value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSupCharge, java1LangStringViewModelProductSupSurcharge1);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.tvSupCharge, tvSupChargeJava1LangStringViewModelProductSupSurcharge);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitle);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.obdalio.feature.orders.details.sections.products.OrderProductViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is copied into a local first, so the null check and the call use the same
        // reference even if setViewModel runs meanwhile. Example: a tap on infoIcon arrives as 3,
        // on ivProduct as 1 and on tvPrice as 2, and all three call onPriceClick with the tapped
        // view.
        switch(sourceId) {
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A click that arrives with no model bound is ignored, and an ID outside 1 to 3
                // falls through the switch and does nothing.
                if (viewModelJavaLangObjectNull) {

                    // viewModel.onPriceClick(view)
                    viewModel.onPriceClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // viewModel.onPriceClick(view)
                    viewModel.onPriceClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // viewModel.onPriceClick(view)
                    viewModel.onPriceClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
