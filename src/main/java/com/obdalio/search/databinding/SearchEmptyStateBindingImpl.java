/*
 * Binds the search empty-state layout to an EmptyStateViewModel. It shows or hides the whole view,
 * builds the no-results headline around the product name, switches between the missing-product
 * prompt and its confirmation, and passes button clicks to the view model. setViewModel and
 * onFieldChange set bits in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits under the lock, re-registers the three LiveData fields on slots 0 to 2, and
 * applies their current values. Bit 0x1 marks a new view model and 0x2 a full invalidation, and
 * the click listener is set only on a pass that carries 0x2.
 */
package com.obdalio.search.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdalio.search.BR;
import com.obdalio.search.R;

public class SearchEmptyStateBindingImpl extends SearchEmptyStateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The animation view is found by id and placed at index 7; the constructor reads the other
        // views from indices 0 to 6.
        sViewsWithIds.put(R.id.lav_no_results, 7);
    }

    /**
     * Every bit is set at first; the constructor's invalidateAll replaces this with 0x2.
     */
    private long mDirtyFlags = -1L;

    public SearchEmptyStateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array size: the root at 0, six bound views at 1 to 6, and the animation view at
        // 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SearchEmptyStateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 3 local fields, the visible, showMissingProduct and productNameHtml LiveData,
        // which executeBindings registers at slots 0, 1 and 2.
        super(bindingComponent, root, 3
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        ((View) bindings[0]).setTag(null);
        this.btnMissingProduct.setTag(null);
        this.tvEmptyStateMain.setTag(null);
        this.tvMissingProductConfirmationText.setTag(null);
        this.tvMissingProductConfirmationTitle.setTag(null);
        this.tvMissingProductText.setTag(null);
        this.tvMissingProductTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set, but executeBindings tests against 0x3, so a full invalidation
                // refreshes both the values and the click listener.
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
            setViewModel((com.obdalio.search.EmptyStateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obdalio.search.EmptyStateViewModel viewModel) {
        // A null view model is accepted. The next pass then hides the root, fills the headline
        // with an empty name and shows the confirmation texts.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any observed value changing rebinds every expression.
        if (fieldId == BR._all) {
            synchronized(this) {
                // Both bits are set, so a LiveData change also attaches the click listener again.
                mDirtyFlags |= 0x3L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step keeps a bit that is set during the
            // pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once, so the whole pass works on a single instance.
        com.obdalio.search.EmptyStateViewModel viewModel = mViewModel;
        boolean visible = false;
        boolean showMissingProduct = false;
        java.lang.String productNameHtml = null;
        // This branch runs for bit 0x1 (new view model), bit 0x2 (invalidateAll) or both (a
        // LiveData change).
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.lifecycle.LiveData<java.lang.Boolean> viewModelVisible = null;
            androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowMissingProduct = null;
            androidx.lifecycle.LiveData<java.lang.String> viewModelProductNameHtml = null;
            if (viewModel != null) {
                viewModelVisible = viewModel.getVisible();
                viewModelShowMissingProduct = viewModel.getShowMissingProduct();
                viewModelProductNameHtml = viewModel.getProductNameHtml();
            }
            // Registration runs even when the view model is null; a null LiveData drops the slot's
            // earlier observation, so the old view model's data stops triggering rebinds.
            updateLiveDataRegistration(0, viewModelVisible);
            updateLiveDataRegistration(1, viewModelShowMissingProduct);
            updateLiveDataRegistration(2, viewModelProductNameHtml);
            if (viewModelVisible != null) {
                // safeUnbox turns a null Boolean into false, so a LiveData without a value hides
                // the view.
                visible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisible.getValue());
            }
            if (viewModelShowMissingProduct != null) {
                showMissingProduct = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowMissingProduct.getValue());
            }
            if (viewModelProductNameHtml != null) {
                productNameHtml = viewModelProductNameHtml.getValue();
            }
            getRoot().setVisibility(visible ? View.VISIBLE : View.GONE);
            // A null name becomes "" so the format still gets its argument, and the formatted
            // string is parsed as HTML, so markup in productNameHtml is rendered.
            this.tvEmptyStateMain.setText(androidx.core.text.HtmlCompat.fromHtml(
                    this.tvEmptyStateMain.getResources().getString(R.string.search_empty_state_no_results_format, productNameHtml == null ? "" : productNameHtml),
                    androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY));
            // The two groups are always opposite. When showMissingProduct is true the title, text
            // and button show and the confirmation texts are gone; when it is false it is the
            // other way round.
            int missingVisibility = showMissingProduct ? View.VISIBLE : View.GONE;
            int confirmationVisibility = showMissingProduct ? View.GONE : View.VISIBLE;
            this.tvMissingProductTitle.setVisibility(missingVisibility);
            this.tvMissingProductText.setVisibility(missingVisibility);
            this.btnMissingProduct.setVisibility(missingVisibility);
            this.tvMissingProductConfirmationTitle.setVisibility(confirmationVisibility);
            this.tvMissingProductConfirmationText.setVisibility(confirmationVisibility);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The listener reads mViewModel at click time, so it follows later setViewModel calls
            // without being replaced, and a click with no view model does nothing.
            this.btnMissingProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    com.obdalio.search.EmptyStateViewModel current = mViewModel;
                    if (current != null) {
                        current.productMissing(v);
                    }
                }
            });
        }
    }
}
