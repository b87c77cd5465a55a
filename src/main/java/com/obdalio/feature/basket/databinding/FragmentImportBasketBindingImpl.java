/*
 * Binds the import-basket dialog layout to a BasketImportViewModel. It observes two LiveData
 * values, hasUnavailableProductsOrVagueTerms and dialogSubtitle, and writes them to the message
 * card's visibility and the subtitle text. It also sets the title once from a string resource. As
 * in the other bindings, changes only set bits in mDirtyFlags, and executeBindings takes and
 * clears them under the lock and updates just the affected views.
 */
package com.obdalio.feature.basket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obdalio.feature.basket.BR;
import com.obdalio.feature.basket.R;

public class FragmentImportBasketBindingImpl extends FragmentImportBasketBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout has no includes, so mapBindings gets null here.
        sIncludes = null;
        // Views with ids but no expressions get indexes 4 to 8 in the 9-entry bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 4);
        sViewsWithIds.put(R.id.rv_import_basket_products, 5);
        sViewsWithIds.put(R.id.tv_message, 6);
        sViewsWithIds.put(R.id.bt_import_basket, 7);
        sViewsWithIds.put(R.id.bt_cancel_import, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    // Dirty flag
    private   long mDirtyFlags = -1L;

    public FragmentImportBasketBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentImportBasketBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 observable slots are 0 for hasUnavailableProductsOrVagueTerms and 1 for
        // dialogSubtitle.
        super(bindingComponent, root, 2
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvImportBasketSubtitle.setTag(null);
        this.tvImportBasketTitle.setTag(null);
        this.unavailableVagueTermsMessage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the constant bit. Masks 0xd, 0xe and 0xf all contain it, so a full
                // invalidate re-runs every branch and also sets the title.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nothing is included, so only this binding's own flags decide whether work is
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only BR.viewModel; any other id returns false without changing state.
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.feature.basket.basket.importdialog.BasketImportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obdalio.feature.basket.basket.importdialog.BasketImportViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 appears in masks 0xd and 0xe, so a new view model re-reads and re-registers both
            // LiveData values.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local ids match the slots passed to updateLiveDataRegistration in
                // executeBindings.
                return onChangeViewModelHasUnavailableProductsOrVagueTerms((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelDialogSubtitle((androidx.lifecycle.LiveData<com.obdalio.base.core.Text>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHasUnavailableProductsOrVagueTerms(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelHasUnavailableProductsOrVagueTerms, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x1 falls only in mask 0xd, so this refreshes just the message card's
                    // visibility.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDialogSubtitle(androidx.lifecycle.LiveData<com.obdalio.base.core.Text> ViewModelDialogSubtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x2 falls only in mask 0xe, so this refreshes just the subtitle text.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-then-clear under the lock keeps bits set during this pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelHasUnavailableProductsOrVagueTermsGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHasUnavailableProductsOrVagueTerms = null;
        androidx.lifecycle.LiveData<com.obdalio.base.core.Text> viewModelDialogSubtitle = null;
        boolean viewModelHasUnavailableProductsOrVagueTermsSafeUnbox = false;
        com.obdalio.feature.basket.basket.importdialog.BasketImportViewModel viewModel = mViewModel;
        com.obdalio.base.core.Text viewModelDialogSubtitleGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasUnavailableProductsOrVagueTerms
                        viewModelHasUnavailableProductsOrVagueTerms = viewModel.getHasUnavailableProductsOrVagueTerms();
                    }
                    // Registering null when there is no view model clears slot 0's previous
                    // observation.
                    updateLiveDataRegistration(0, viewModelHasUnavailableProductsOrVagueTerms);


                    // A missing view model, LiveData or value leaves null here; safeUnbox turns
                    // that into false for the card visibility.
                    if (viewModelHasUnavailableProductsOrVagueTerms != null) {
                        // read viewModel.hasUnavailableProductsOrVagueTerms.getValue()
                        viewModelHasUnavailableProductsOrVagueTermsGetValue = viewModelHasUnavailableProductsOrVagueTerms.getValue();
                    }


                    // read safeUnbox(viewModel.hasUnavailableProductsOrVagueTerms.getValue())
                    viewModelHasUnavailableProductsOrVagueTermsSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasUnavailableProductsOrVagueTermsGetValue);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dialogSubtitle
                        viewModelDialogSubtitle = viewModel.getDialogSubtitle();
                    }
                    // Slot 1 follows the current subtitle LiveData, or is cleared when it is null.
                    updateLiveDataRegistration(1, viewModelDialogSubtitle);


                    // The subtitle stays null if the view model or its value is missing, and that
                    // null is passed on to setText.
                    if (viewModelDialogSubtitle != null) {
                        // read viewModel.dialogSubtitle.getValue()
                        viewModelDialogSubtitleGetValue = viewModelDialogSubtitle.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            com.obdalio.uicomponent.core.TextViewExtentionsKt.setText(this.tvImportBasketSubtitle, viewModelDialogSubtitleGetValue);
        }
        // Depends only on the constant bit, so the title is set on the first pass and after each
        // invalidateAll, never on view model changes.
        if ((dirtyFlags & 0x8L) != 0) {

            com.obdalio.uicomponent.core.TextViewExtentionsKt.setHeaderTextFromHtml(this.tvImportBasketTitle, tvImportBasketTitle.getResources().getString(com.obdalio.libraries.l10n.R.string.import_basket_title));
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Receives false whenever the view model or its value is absent, as traced above.
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.unavailableVagueTermsMessage, viewModelHasUnavailableProductsOrVagueTermsSafeUnbox);
        }
    }

    // dirty flag

    /* flag mapping
        flag 0 (0x1L): viewModel.hasUnavailableProductsOrVagueTerms
        flag 1 (0x2L): viewModel.dialogSubtitle
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
