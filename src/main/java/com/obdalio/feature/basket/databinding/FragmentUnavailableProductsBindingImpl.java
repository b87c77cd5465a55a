/*
 * Implements the unavailable-products dialog binding: the subtitle follows the view model's
 * dialogSubtitle LiveData, and the title is set from a string resource rendered as HTML. Setting
 * the view model or a LiveData change sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings takes and clears the bits under the lock before updating the views. There are no
 * included layouts, and there is one observed LiveData.
 */
package com.obdalio.feature.basket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obdalio.feature.basket.BR;
import com.obdalio.feature.basket.R;

public class FragmentUnavailableProductsBindingImpl extends FragmentUnavailableProductsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The close icon, product list and close button have no expressions and are found by id at
        // slots 3 to 5, while slots 1 and 2 hold the bound title and subtitle.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 3);
        sViewsWithIds.put(R.id.rv_unavailable_products, 4);
        sViewsWithIds.put(R.id.bt_close, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentUnavailableProductsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentUnavailableProductsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields: the dialogSubtitle LiveData at local field 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvUnavailableProductsDialogSubtitle.setTag(null);
        this.tvUnavailableProductsDialogTitle.setTag(null);
        setRootTag(root);
        // Invalidate all EagerBinding observables.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; it updates the subtitle and also the title, which
                // is written only on a full refresh.
                mDirtyFlags = 0x4L;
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
            setViewModel((com.obdalio.feature.basket.basket.unavailableproductsdialog.UnavailableProductsDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obdalio.feature.basket.basket.unavailableproductsdialog.UnavailableProductsDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 means the view model changed, which re-reads the subtitle but leaves the title
            // as it is.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDialogSubtitle((androidx.lifecycle.LiveData<com.obdalio.base.core.Text>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDialogSubtitle(androidx.lifecycle.LiveData<com.obdalio.base.core.Text> ViewModelDialogSubtitle, int fieldId) {
        // Only whole-object changes set 0x1; reports for other property ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obdalio.feature.basket.basket.unavailableproductsdialog.UnavailableProductsDialogViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<com.obdalio.base.core.Text> viewModelDialogSubtitle = null;
        com.obdalio.base.core.Text viewModelDialogSubtitleGetValue = null;

        // 0x7 covers the subtitle bit, the view-model bit and full refresh, so any of them
        // re-reads dialogSubtitle; for example, after setViewModel the flags are 0x2, the subtitle
        // is recomputed and the title branch is skipped.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.dialogSubtitle
                    viewModelDialogSubtitle = viewModel.getDialogSubtitle();
                }
                // Passing null when there is no view model or LiveData stops observing the
                // LiveData registered on an earlier pass.
                updateLiveDataRegistration(0, viewModelDialogSubtitle);


                if (viewModelDialogSubtitle != null) {
                    // read viewModel.dialogSubtitle.getValue()
                    viewModelDialogSubtitleGetValue = viewModelDialogSubtitle.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Receives null when the view model, the LiveData or its value is missing.
            com.obdalio.uicomponent.core.TextViewExtentionsKt.setText(this.tvUnavailableProductsDialogSubtitle, viewModelDialogSubtitleGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The title does not come from the view model, so it is written only on a full
            // refresh.
            com.obdalio.uicomponent.core.TextViewExtentionsKt.setHeaderTextFromHtml(this.tvUnavailableProductsDialogTitle, this.tvUnavailableProductsDialogTitle.getResources().getString(com.obdalio.libraries.l10n.R.string.unavailable_products_dialog_title));
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
