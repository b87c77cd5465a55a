/*
 * Binds a replacement-product view model to a LinearLayout that includes the unavailable-product
 * layout twice: once for the unavailable product and once for the product that replaces it. The
 * binding observes nothing itself. setViewModel sets bit 0x1 and invalidateAll sets bit 0x2.
 * executeBindings then hands each child binding its sub-view-model and runs the children's pending
 * bindings. invalidateAll, hasPendingBindings and setLifecycleOwner are forwarded to both children
 * so they stay in step with this binding.
 */
package com.obdalio.feature.orders.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obdalio.feature.orders.BR;
import com.obdalio.feature.orders.R;

public class ItemOrderReplacedProductsBindingImpl extends ItemOrderReplacedProductsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Three slots: the root at 0 and the two included bindings at 1 and 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        // Both includes sit under the view at slot 0. Indices 1 and 2 become bindings[1]
        // (unavailable product) and bindings[2] (replacement).
        sIncludes.setIncludes(0
            , new String[] {"item_order_unavailable_product", "item_order_unavailable_product"}
            , new int[] {1, 2}
            , new int[] {R.layout.item_order_unavailable_product,
                R.layout.item_order_unavailable_product});
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final com.obdalio.feature.orders.databinding.ItemOrderUnavailableProductBinding unavailableProductBinding;
    @NonNull
    private final com.obdalio.feature.orders.databinding.ItemOrderUnavailableProductBinding toReplaceProductBinding;
    private long mDirtyFlags = -1L;

    public ItemOrderReplacedProductsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemOrderReplacedProductsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so onFieldChange never has an id to match.
        super(bindingComponent, root, 0);
        this.unavailableProductBinding = (com.obdalio.feature.orders.databinding.ItemOrderUnavailableProductBinding) bindings[1];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toReplaceProductBinding = (com.obdalio.feature.orders.databinding.ItemOrderUnavailableProductBinding) bindings[2];
        // Both children are registered as contained bindings of this one.
        setContainedBinding(unavailableProductBinding);
        setContainedBinding(toReplaceProductBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        unavailableProductBinding.invalidateAll();
        toReplaceProductBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if this binding or either child has changes not yet bound.
        if (unavailableProductBinding.hasPendingBindings()) {
            return true;
        }
        if (toReplaceProductBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.feature.orders.details.sections.products.ReplacementOrderProductViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.obdalio.feature.orders.details.sections.products.ReplacementOrderProductViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The children get the same owner, so any LiveData they observe follows this binding's
        // lifecycle.
        unavailableProductBinding.setLifecycleOwner(lifecycleOwner);
        toReplaceProductBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obdalio.feature.orders.details.sections.products.ReplacementOrderProductViewModel viewModel = mViewModel;
        com.obdalio.feature.orders.details.sections.products.OrderProductToReplaceViewModel viewModelToReplaceProductViewModel = null;
        com.obdalio.feature.orders.details.sections.products.OrderProductToReplaceViewModel viewModelUnavailableProductViewModel = null;

        // 0x3 covers a new view model or a full invalidation. With a null view model both
        // sub-view-models stay null.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
                // read viewModel.UnavailableProductViewModel
                viewModelUnavailableProductViewModel = viewModel.getUnavailableProductViewModel();

                // read viewModel.ToReplaceProductViewModel
                viewModelToReplaceProductViewModel = viewModel.getToReplaceProductViewModel();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null sub-view-model is still passed on, which clears what the child showed before.
            this.toReplaceProductBinding.setViewModel(viewModelToReplaceProductViewModel);
            this.unavailableProductBinding.setViewModel(viewModelUnavailableProductViewModel);
        }
        // The children run even when this binding's own flags were 0, so their pending changes are
        // applied in the same pass.
        executeBindingsOn(unavailableProductBinding);
        executeBindingsOn(toReplaceProductBinding);
    }
}
