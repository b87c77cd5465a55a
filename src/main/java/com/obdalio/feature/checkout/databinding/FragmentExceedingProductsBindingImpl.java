/*
 * Turns the exceeding-products count into pluralized title and description text and forwards
 * continue clicks to WarningViewModel.onContinueClicked. The setters set bits in mDirtyFlags and
 * request a rebind. executeBindings recomputes both strings when the count changed or on a full
 * invalidate, and attaches the click listener only on a full invalidate. The listener reads
 * mViewModel at click time, so swapping the view model needs no rebinding of the button, and a
 * click before any view model is set does nothing.
 */
package com.obdalio.feature.checkout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obdalio.feature.checkout.BR;
import com.obdalio.feature.checkout.R;
import com.obdalio.feature.checkout.amendorder.warning.WarningViewModel;

public class FragmentExceedingProductsBindingImpl extends FragmentExceedingProductsBinding implements com.obdalio.feature.checkout.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the two guidelines are listed; slots 0 to 3 hold the root card, the title, the
        // description and the button, which the constructor takes from the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline_left_margin, 4);
        sViewsWithIds.put(R.id.guideline_right_margin, 5);
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    public FragmentExceedingProductsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentExceedingProductsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots: nothing here is LiveData, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.btContinue.setTag(null);
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvScreenDescription.setTag(null);
        this.tvScreenTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new com.obdalio.feature.checkout.generated.callback.OnClickListener(this, 1);
        // mCallback10, created just above with source id 1, is made once so every bind pass reuses
        // the same instance; invalidateAll then forces the first pass that attaches it to the
        // button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x4, the only bit that both recomputes the texts (mask
                // 0x5) and attaches the click listener.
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
        // The (int) cast unboxes the Object, so a null or non-Integer value throws instead of
        // setting the count; unknown ids return false.
        if (BR.exceedingProductsCount == variableId) {
            setExceedingProductsCount((int) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.feature.checkout.amendorder.warning.WarningViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setExceedingProductsCount(int ExceedingProductsCount) {
        this.mExceedingProductsCount = ExceedingProductsCount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.exceedingProductsCount);
        super.requestRebind();
    }
    public void setViewModel(@Nullable WarningViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in neither mask used by executeBindings, so a new view model rebinds no
            // view; the click path reads it from mViewModel instead.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData slots are registered, so every call falls through and reports no change.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock lets setters that run during this pass
            // queue another pass instead of being dropped.
            mDirtyFlags = 0;
        }
        int exceedingProductsCount = mExceedingProductsCount;
        java.lang.String tvScreenTitleAndroidStringAmendOrderExceedingTitleTvScreenAndroidPluralsAmendOrderExceedingTitleExceedingProductsCountExceedingProductsCountJavaLangObjectTvScreenTitleGetResourcesGetQuantityStringR_plurals_amend_order_exceeding_title = null;
        com.obdalio.feature.checkout.amendorder.warning.WarningViewModel viewModel = mViewModel;
        java.lang.String tvScreenDescriptionAndroidStringAmendOrderExceedingDescriptionTvScreenAndroidPluralsAmendOrderExceedingDescriptionExceedingProductsCountExceedingProductsCountJavaLangObject = null;
        java.lang.String tvScreenTitleAndroidStringAmendOrderExceedingTitleTvScreenAndroidPluralsAmendOrderExceedingTitleExceedingProductsCountExceedingProductsCountJavaLangObject = null;
        java.lang.String tvScreenDescriptionAndroidStringAmendOrderExceedingDescriptionTvScreenAndroidPluralsAmendOrderExceedingDescriptionExceedingProductsCountExceedingProductsCountJavaLangObjectTvScreenDescriptionGetResourcesGetQuantityStringR_plurals_amend_order_exceeding_description = null;

        // 0x5 is 0x1 | 0x4: the count changed or a full invalidate happened. getQuantityString
        // picks the plural form for the count under the current locale and passes the count as the
        // format argument, so a count of 3 selects the English "other" form with 3 filled in.
        if ((dirtyFlags & 0x5L) != 0) {



                // read tvScreenTitle.getResources().getQuantityString(R.plurals.amend_order_exceeding_title, exceedingProductsCount, exceedingProductsCount)
                tvScreenTitleAndroidStringAmendOrderExceedingTitleTvScreenAndroidPluralsAmendOrderExceedingTitleExceedingProductsCountExceedingProductsCountJavaLangObject = tvScreenTitle.getResources().getQuantityString(R.plurals.amend_order_exceeding_title, exceedingProductsCount,exceedingProductsCount);
                // read tvScreenTitle.getResources().getQuantityString(R.plurals.amend_order_exceeding_title, exceedingProductsCount, exceedingProductsCount)
                tvScreenTitleAndroidStringAmendOrderExceedingTitleTvScreenAndroidPluralsAmendOrderExceedingTitleExceedingProductsCountExceedingProductsCountJavaLangObjectTvScreenTitleGetResourcesGetQuantityStringR_plurals_amend_order_exceeding_title = tvScreenTitle.getResources().getQuantityString(R.plurals.amend_order_exceeding_title, exceedingProductsCount,exceedingProductsCount);
                // read tvScreenDescription.getResources().getQuantityString(R.plurals.amend_order_exceeding_description, exceedingProductsCount, exceedingProductsCount)
                tvScreenDescriptionAndroidStringAmendOrderExceedingDescriptionTvScreenAndroidPluralsAmendOrderExceedingDescriptionExceedingProductsCountExceedingProductsCountJavaLangObject = tvScreenDescription.getResources().getQuantityString(R.plurals.amend_order_exceeding_description, exceedingProductsCount,exceedingProductsCount);
                // read tvScreenDescription.getResources().getQuantityString(R.plurals.amend_order_exceeding_description, exceedingProductsCount, exceedingProductsCount)
                tvScreenDescriptionAndroidStringAmendOrderExceedingDescriptionTvScreenAndroidPluralsAmendOrderExceedingDescriptionExceedingProductsCountExceedingProductsCountJavaLangObjectTvScreenDescriptionGetResourcesGetQuantityStringR_plurals_amend_order_exceeding_description = tvScreenDescription.getResources().getQuantityString(R.plurals.amend_order_exceeding_description, exceedingProductsCount,exceedingProductsCount);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvScreenDescription, tvScreenDescriptionAndroidStringAmendOrderExceedingDescriptionTvScreenAndroidPluralsAmendOrderExceedingDescriptionExceedingProductsCountExceedingProductsCountJavaLangObjectTvScreenDescriptionGetResourcesGetQuantityStringR_plurals_amend_order_exceeding_description);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvScreenTitle, tvScreenTitleAndroidStringAmendOrderExceedingTitleTvScreenAndroidPluralsAmendOrderExceedingTitleExceedingProductsCountExceedingProductsCountJavaLangObjectTvScreenTitleGetResourcesGetQuantityStringR_plurals_amend_order_exceeding_title);
        }
        // Attached only on a full invalidate, which the constructor triggers, so the listener is
        // in place after the first bind.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btContinue.setOnClickListener(mCallback10);
        }
    }
    /**
     * Called through mCallback10 for clicks on the continue button. mViewModel is copied into a
     * local so the null check and the call use the same reference even if setViewModel runs
     * meanwhile; with no view model the click is dropped.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.obdalio.feature.checkout.amendorder.warning.WarningViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onContinueClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): exceedingProductsCount
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
