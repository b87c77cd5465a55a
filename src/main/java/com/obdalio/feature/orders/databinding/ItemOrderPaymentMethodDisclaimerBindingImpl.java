/*
 * Binds a payment-method disclaimer row. The content layout takes its top and bottom margins from
 * the view model, and the DisclaimerView takes the config nested in the view model's disclaimer
 * config. Setting the view model or invalidating sets bits in mDirtyFlags and requests a rebind.
 * executeBindings later takes those bits, reads the view model once and pushes the values into
 * both views. Bit 0x1 marks a new view model and bit 0x2 marks the first binding, which alone also
 * sets the disclaimer as not centered and without padding.
 */
package com.obdalio.feature.orders.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdalio.feature.orders.BR;

public class ItemOrderPaymentMethodDisclaimerBindingImpl extends ItemOrderPaymentMethodDisclaimerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public ItemOrderPaymentMethodDisclaimerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array of size 2 holds the content layout at index 0 and the disclaimer at index 1.
        // There are no included layouts and no id-only views, so mapBindings finds both views
        // through the tags the layout puts on them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemOrderPaymentMethodDisclaimerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.obdalio.disclaimer.DisclaimerView) bindings[1]
            );
        // The tags only serve mapBindings in locating the views, so they are cleared once both
        // views are held.
        this.content.setTag(null);
        this.disclaimer.setTag(null);
        setRootTag(root);
        // Construction ends with the initial-binding bit set, so the first executeBindings also
        // applies the fixed disclaimer settings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending viewModel bit is dropped. The value
                // bindings still run because executeBindings tests the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is waiting. executeBindings zeroes the flags, so this
            // returns false after it runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is known. Any other id leaves the binding unchanged and
        // returns false. A value of the wrong type fails the cast with a ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.feature.orders.details.sections.disclaimer.paymentmethod.PaymentMethodViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obdalio.feature.orders.details.sections.disclaimer.paymentmethod.PaymentMethodViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // This ORs, so an unconsumed initial bit survives. For example, 0x2 after construction
            // becomes 0x3, and the first pass does both the values and the fixed settings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock. A setViewModel arriving mid-pass then
            // sets fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.obdalio.feature.orders.details.sections.disclaimer.paymentmethod.PaymentMethodViewModel viewModel = mViewModel;
        // viewModel.top
        int viewModelTop = 0;
        // viewModel.disclaimerConfig.disclaimerConfig
        com.obdalio.disclaimer.DisclaimerConfig viewModelDisclaimerConfigDisclaimerConfig = null;
        // viewModel.bottom
        int viewModelBottom = 0;
        // viewModel.disclaimerConfig
        com.obdalio.feature.orders.details.sections.disclaimer.paymentmethod.PaymentMethodDisclaimerConfig viewModelDisclaimerConfig = null;
        // viewModel.disclaimerConfig != null
        boolean viewModelDisclaimerConfigJavaLangObjectNull = false;

        if ((dirtyFlags & 0x3L) != 0) {

            // With a null view model, or a null outer disclaimer config, the margins fall back to
            // 0 and the disclaimer receives a null config.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelTop = viewModel.getTop();
                viewModelBottom = viewModel.getBottom();
                viewModelDisclaimerConfig = viewModel.getDisclaimerConfig();

                viewModelDisclaimerConfigJavaLangObjectNull = (viewModelDisclaimerConfig) != (null);
                if (viewModelDisclaimerConfigJavaLangObjectNull) {

                    viewModelDisclaimerConfigDisclaimerConfig = viewModelDisclaimerConfig.getDisclaimerConfig();
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // Runs when either bit is set. For example, flags of 0x1 after a later
                // setViewModel reapply both margins and the config.
                com.obdalio.uicomponent.core.ViewExtensionsKt.setMarginTopValue(this.content, viewModelTop);
                com.obdalio.uicomponent.core.ViewExtensionsKt.setMarginBottomValue(this.content, viewModelBottom);
                com.obdalio.disclaimer.DisclaimerViewKt.setDisclaimerConfig(this.disclaimer, viewModelDisclaimerConfigDisclaimerConfig);
        }
        if ((dirtyFlags & 0x2L) != 0) {

                // Runs only on the initial binding, because no view-model value feeds these two
                // settings.
                this.disclaimer.setCentered(false);
                this.disclaimer.setWithPadding(false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): initial binding
    flag mapping end*/
}
