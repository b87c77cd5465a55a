/*
 * Binds a products-list item view model to a row that shows a title, a pluralized product count
 * and a collapsible chevron. The constructor caches the views, clears their tags and calls
 * invalidateAll, so the first executeBindings pass fills every view. setViewModel and the two
 * LiveData change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * takes and clears those bits under the lock, then updates only the views whose inputs changed.
 * Bit 0x1 is the product-count LiveData, 0x2 the collapsed-state LiveData, 0x4 the view model and
 * 0x8 a full invalidation.
 */
package com.obdalio.feature.orders.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obdalio.feature.orders.BR;
import com.obdalio.feature.orders.R;
import com.obdalio.uicomponent.views.collapse.CollapsibleChevron;

public class ItemOrderProductsBindingImpl extends ItemOrderProductsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // order_type_icon is found by its id and stored at slot 4 of the bindings array, which the
        // constructor casts to the ImageView.
        sViewsWithIds.put(R.id.order_type_icon, 4);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Starting with every bit set makes hasPendingBindings report true before the constructor's
     * invalidateAll has run.
     */
    private long mDirtyFlags = -1L;

    public ItemOrderProductsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 5 slots: the root at 0, the views read at 1 to 3, and the id-mapped icon
        // at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemOrderProductsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching ids 0 (product count) and 1
        // (collapsed state) used by onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 2, (CollapsibleChevron) bindings[3], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[1], (android.widget.ImageView) bindings[4]);
        this.ivChevron.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.orderProductCount.setTag(null);
        this.orderProductsTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // No setter uses 0x8. Every mask in executeBindings (0xf, 0xd, 0xe, 0xc) includes it,
            // so this one bit refreshes all three views.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.feature.orders.details.sections.products.ProductsListItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.obdalio.feature.orders.details.sections.products.ProductsListItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x4 is part of masks 0xd, 0xe and 0xc, so a new view model refreshes the count,
            // chevron and title and re-registers both LiveData observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids here must match the ids passed to updateLiveDataRegistration in
        // executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelProductCount((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1:
                return onChangeViewModelIsSectionCollapsed((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProductCount(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelProductCount, int fieldId) {
        // Only a whole-object change (BR._all) marks the count dirty. Returning true tells the
        // caller that a rebind is needed.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSectionCollapsed(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsSectionCollapsed, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives during the pass sets
        // fresh bits and triggers another pass rather than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelProductCountQuantityString = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelProductCount = null;
        com.obdalio.feature.orders.details.sections.products.ProductsListItemViewModel viewModel = mViewModel;
        boolean viewModelIsSectionCollapsedJavaLangObjectNull = false;
        boolean viewModelProductCountJavaLangObjectNull = false;
        java.lang.Integer viewModelProductCountValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsSectionCollapsed = null;
        int viewModelProductCountUnboxed = 0;
        com.obdalio.feature.orders.details.sections.OrderDetailsExpandableItemName viewModelExpandableItemName = null;
        boolean viewModelIsSectionCollapsedUnboxed = false;
        java.lang.Boolean viewModelIsSectionCollapsedValue = null;
        int viewModelExpandableItemNameTitleId = 0;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1, 0x4 and 0x8 together: the count LiveData changed, the view model
            // changed, or everything was invalidated.
            if ((dirtyFlags & 0xdL) != 0) {
                    // read viewModel != null ? viewModel.ProductCount : null
                    viewModelProductCount = ((viewModel) == (null)) ? (null) : (viewModel.getProductCount());
                    // Registering again on each pass moves the observer to the current view
                    // model's LiveData, or drops it when the view model is null.
                    updateLiveDataRegistration(0, viewModelProductCount);
                    viewModelProductCountValue = viewModelProductCount != null ? viewModelProductCount.getValue() : null;
                    viewModelProductCountJavaLangObjectNull = (viewModelProductCountValue) == (null);
                if ((dirtyFlags & 0xdL) != 0) {
                    if(viewModelProductCountJavaLangObjectNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
            }
            // 0xc is 0x4 and 0x8 only. The title depends on no LiveData, so LiveData changes never
            // refresh it.
            if ((dirtyFlags & 0xcL) != 0) {
                    // read viewModel != null ? viewModel.ExpandableItemName : null
                    viewModelExpandableItemName = ((viewModel) == (null)) ? (null) : (viewModel.getExpandableItemName());
                // A null view model or item name leaves the title id at 0.
                if (viewModelExpandableItemName != null) {
                    // read viewModel.ExpandableItemName.TitleId
                    viewModelExpandableItemNameTitleId = viewModelExpandableItemName.getTitleId();
                }
            }
            // 0xe is 0x2, 0x4 and 0x8: the collapsed LiveData changed, the view model changed, or
            // everything was invalidated.
            if ((dirtyFlags & 0xeL) != 0) {
                    // read viewModel != null ? viewModel.IsSectionCollapsed : null
                    viewModelIsSectionCollapsed = ((viewModel) == (null)) ? (null) : (viewModel.isSectionCollapsed());
                    updateLiveDataRegistration(1, viewModelIsSectionCollapsed);
                    viewModelIsSectionCollapsedValue = viewModelIsSectionCollapsed != null ? viewModelIsSectionCollapsed.getValue() : null;
                    viewModelIsSectionCollapsedJavaLangObjectNull = (viewModelIsSectionCollapsedValue) == (null);
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelIsSectionCollapsedJavaLangObjectNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
        }

        if ((dirtyFlags & 0xdL) != 0) {
            // a missing product count is shown as zero
            viewModelProductCountUnboxed = viewModelProductCountJavaLangObjectNull ? 0 : viewModelProductCountValue;
            // The same number picks the plural form and fills the format argument. For example, a
            // count of 3 selects the form for 3 and puts 3 into the text.
            viewModelProductCountQuantityString = this.orderProductCount.getResources().getQuantityString(com.obdalio.libraries.l10n.R.plurals.order_product_count, viewModelProductCountUnboxed, viewModelProductCountUnboxed);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // a missing collapsed state counts as collapsed
            viewModelIsSectionCollapsedUnboxed = viewModelIsSectionCollapsedJavaLangObjectNull ? true : viewModelIsSectionCollapsedValue.booleanValue();
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderProductCount, viewModelProductCountQuantityString);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // With a null view model or a null value this passes true, per the rule above.
            this.ivChevron.setCollapsed(viewModelIsSectionCollapsedUnboxed);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            com.obdalio.uicomponent.core.ViewExtensionsKt.setTextViewText(this.orderProductsTitle, viewModelExpandableItemNameTitleId);
        }
    }
}
