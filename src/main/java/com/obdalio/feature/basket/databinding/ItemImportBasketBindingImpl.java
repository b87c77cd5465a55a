/*
 * Turns a basket import list item view model into view state. Pending work is a bit mask:
 * setViewModel ORs in 0x1 and invalidateAll sets 0x2, and each asks for a rebind. executeBindings
 * then takes and clears the mask under the object's lock. When either bit is set, it toggles the
 * image and the more label and loads the image. The constructor maps the three views and
 * invalidates, so the first pass always runs.
 */
package com.obdalio.feature.basket.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdalio.feature.basket.BR;
import com.obdalio.feature.basket.R;

public class ItemImportBasketBindingImpl extends ItemImportBasketBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts with every bit set, so the binding reports pending work from the moment it exists.
     */
    private long mDirtyFlags = -1L;

    public ItemImportBasketBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects three views; the casts below take index 0 as the root, 1 as the
        // image and 2 as the more label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemImportBasketBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        ((View) bindings[0]).setTag(null);
        this.ivProduct.setTag(null);
        this.tvMore.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces any 0x1 bit, which loses nothing because executeBindings
                // tests both bits with 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.feature.basket.basket.importdialog.BasketImportListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obdalio.feature.basket.basket.importdialog.BasketImportListItemViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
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
            // Reading and clearing in one locked step means a setViewModel call made during
            // binding leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obdalio.feature.basket.basket.importdialog.BasketImportListItemViewModel viewModel = mViewModel;
        java.lang.String viewModelImageUrl = null;
        boolean viewModelIsMore = false;
        if ((dirtyFlags & 0x3L) != 0) {
            // With no view model, isMore stays false and the URL null: the image is shown, the
            // label hidden, and loadFrom gets a null URL.
            if (viewModel != null) {
                viewModelImageUrl = viewModel.getImageUrl();
                viewModelIsMore = viewModel.isMore();
            }
            this.ivProduct.setVisibility(viewModelIsMore ? View.GONE : View.VISIBLE);
            this.tvMore.setVisibility(viewModelIsMore ? View.VISIBLE : View.GONE);
            // A more marker loads nothing, so the hidden image view keeps whatever it last showed.
            if (!viewModelIsMore) {
                com.obdalio.uicomponent.core.ImageViewExtensionsKt.loadFrom(this.ivProduct, viewModelImageUrl, null, null, false, false, false);
            }
        }
    }
}
