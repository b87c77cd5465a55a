/*
 * Binds a disclaimer list item. It shows or hides the bottom placeholder from the view model's
 * displayBottomMargin LiveData and hands the view model's disclaimer config to the disclaimer
 * view, and on a full invalidation it sets the disclaimer view to padded and centered. A bit mask
 * records what changed: setting the view model, the LiveData getting a new value, and
 * invalidateAll each set one bit. executeBindings applies only the updates whose bits are set.
 */
package com.obdalio.disclaimer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdalio.disclaimer.BR;

public class ListitemDisclaimerBindingImpl extends ListitemDisclaimerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no includes and no id-only views, every view is found by its binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout clRoot;

    public ListitemDisclaimerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 the root, 1 the disclaimer view, 2 the bottom placeholder.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListitemDisclaimerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, 0, for the displayBottomMargin LiveData.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[2]
            , (com.obdalio.disclaimer.DisclaimerView) bindings[1]
            );
        this.bottomPlaceholder.setTag(null);
        this.dvPriceDisclaimer.setTag(null);
        this.clRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.clRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask field starts with every bit set and is replaced by 0x4, which lies
                // inside both 0x7 and 0x6 and also triggers the fixed settings, so the first pass
                // applies everything.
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
            setViewModel((com.obdalio.disclaimer.DisclaimerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obdalio.disclaimer.DisclaimerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 matches the 0x7 and 0x6 masks but not 0x4, so giving a reused item a new view
            // model updates visibility and config without reapplying the fixed settings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDisplayBottomMargin((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDisplayBottomMargin(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelDisplayBottomMargin, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x1 matches only 0x7, so a new displayBottomMargin value toggles only the
                    // placeholder.
                    mDirtyFlags |= 0x1L;
            }
            return true;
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
        // localize variables for thread safety
        boolean viewModelDisplayBottomMarginBoolean = false;
        java.lang.Boolean viewModelDisplayBottomMarginGetValue = null;
        com.obdalio.disclaimer.DisclaimerViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelDisplayBottomMargin = null;
        com.obdalio.disclaimer.DisclaimerConfig viewModelDisclaimerConfig = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.displayBottomMargin
                    viewModelDisplayBottomMargin = viewModel.getDisplayBottomMargin();
                }
                // Moves the slot 0 observer to the current view model's LiveData, or removes it
                // when there is none.
                updateLiveDataRegistration(0, viewModelDisplayBottomMargin);


                // After this read, safeUnbox turns a null Boolean into false, so with no view
                // model, no LiveData or no value yet, the placeholder gets false.
                if (viewModelDisplayBottomMargin != null) {
                    // read viewModel.displayBottomMargin.getValue()
                    viewModelDisplayBottomMarginGetValue = viewModelDisplayBottomMargin.getValue();
                }


                // read safeUnbox(viewModel.displayBottomMargin.getValue())
                viewModelDisplayBottomMarginBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDisplayBottomMarginGetValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.disclaimerConfig
                    viewModelDisclaimerConfig = viewModel.getDisclaimerConfig();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: mask 0x2 gives 0x2 & 0x7 = 0x2, so this runs, while 0x2 & 0x4 = 0 skips the
            // fixed block below.
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.bottomPlaceholder, viewModelDisplayBottomMarginBoolean);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The config is null when no view model is set, and that null is still passed to the
            // helper.
            com.obdalio.disclaimer.DisclaimerViewKt.setDisclaimerConfig(this.dvPriceDisclaimer, viewModelDisclaimerConfig);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Fixed values that do not depend on the view model, so they run only when
            // invalidateAll has set 0x4; the click listener on the root is cleared at the same
            // time.
            this.dvPriceDisclaimer.setWithPadding(true);
            this.dvPriceDisclaimer.setCentered(true);
            this.clRoot.setOnClickListener(null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.displayBottomMargin
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
