/*
 * Binds the amend order screen to an AmendOrderViewModel. Values on the model drive the loading
 * layout, the error layout's model, the price text, the enabled state of the CTA, its container
 * and the price, the timeslot text, the title image and the recycler's visibility. A click on the
 * CTA calls saveChanges on the current model. Three included bindings (loading, error and divider)
 * receive forwarded invalidation, pending-binding checks, the lifecycle owner and each binding
 * pass. Pending work is a ten-bit mask in mDirtyFlags: setters and observers set bits and request
 * a rebind, and executeBindings clears the mask and applies only the values whose bits are set.
 */
package com.obdalio.feature.checkout.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdalio.feature.checkout.BR;
import com.obdalio.uicomponent.R;

public class FragmentAmendOrderBindingImpl extends FragmentAmendOrderBinding implements com.obdalio.feature.checkout.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 13 slots. The view at index 3 hosts loading_layout at 8 and error_layout at 9.
        // The view at index 5 hosts view_divider at 10. The app bar and toolbar are found by id at
        // 11 and 12.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(3, 
            new String[] {"loading_layout", "error_layout"},
            new int[] {8, 9},
            new int[] {R.layout.loading_layout, R.layout.error_layout});
        sIncludes.setIncludes(5, 
            new String[] {"view_divider"},
            new int[] {10},
            new int[] {R.layout.view_divider});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.obdalio.feature.checkout.R.id.appbar, 11);
        sViewsWithIds.put(com.obdalio.feature.checkout.R.id.toolbar, 12);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    @NonNull
    private final android.widget.ImageView titleImage;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintContainer;
    @Nullable
    private final com.obdalio.uicomponent.databinding.ViewDividerBinding viewDivider;
    @NonNull
    private final android.widget.TextView totalPrice;
    // listeners
    private final android.view.View.OnClickListener ctaClickListener;

    public FragmentAmendOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentAmendOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 8 reserves observer slots 0 to 7. Slots 1 and 3 are the included error and
        // loading bindings; the rest are LiveData read from the model.
        super(bindingComponent, root, 8
            , (com.google.android.material.appbar.AppBarLayout) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            , (com.obdalio.uicomponent.databinding.ErrorLayoutBinding) bindings[9]
            , (com.obdalio.uicomponent.databinding.LoadingLayoutBinding) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[12]
            );
        this.btnAmendOrderCta.setTag(null);
        this.containerAmendOrderCta.setTag(null);
        // Registers the included bindings as children of this binding.
        setContainedBinding(this.layoutErrorState);
        setContainedBinding(this.layoutLoadingState);
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleImage = (android.widget.ImageView) bindings[1];
        this.titleImage.setTag(null);
        this.constraintContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.constraintContainer.setTag(null);
        this.viewDivider = (com.obdalio.uicomponent.databinding.ViewDividerBinding) bindings[10];
        setContainedBinding(this.viewDivider);
        this.totalPrice = (android.widget.TextView) bindings[7];
        this.totalPrice.setTag(null);
        this.recycler.setTag(null);
        this.timeslot.setTag(null);
        setRootTag(root);
        // listeners
        ctaClickListener = new com.obdalio.feature.checkout.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is the full-refresh bit. Every update mask in executeBindings contains it,
                // so this one bit makes the next pass apply every value and attach the click
                // listener. The included bindings are invalidated as well.
                mDirtyFlags = 0x200L;
        }
        layoutLoadingState.invalidateAll();
        layoutErrorState.invalidateAll();
        viewDivider.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work when this binding or any of its three included bindings has
        // unapplied bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutLoadingState.hasPendingBindings()) {
            return true;
        }
        if (layoutErrorState.hasPendingBindings()) {
            return true;
        }
        if (viewDivider.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any variable id other than BR.viewModel returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.feature.checkout.amendorder.AmendOrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obdalio.feature.checkout.amendorder.AmendOrderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 appears in every update mask (0x301, 0x304, 0x310, 0x320, 0x340, 0x380,
            // 0x300), so a new model refreshes all bound values.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed to each included binding so their LiveData are observed with the
        // same owner.
        super.setLifecycleOwner(lifecycleOwner);
        layoutLoadingState.setLifecycleOwner(lifecycleOwner);
        layoutErrorState.setLifecycleOwner(lifecycleOwner);
        viewDivider.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps observer slots to their change handlers. Any slot outside 0 to 7 reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeLayoutErrorState((com.obdalio.uicomponent.databinding.ErrorLayoutBinding) object, fieldId);
            case 2 :
                return onChangeViewModelTotalPriceSpannable((androidx.lifecycle.LiveData<android.text.SpannableString>) object, fieldId);
            case 3 :
                return onChangeLayoutLoadingState((com.obdalio.uicomponent.databinding.LoadingLayoutBinding) object, fieldId);
            case 4 :
                return onChangeViewModelButtonEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelTitleImageRes((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelErrorViewModelVisibility((com.obdalio.base.extensions.NonNullLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutErrorState(com.obdalio.uicomponent.databinding.ErrorLayoutBinding LayoutErrorState, int fieldId) {
        // Sets bit 0x2 when the included error binding reports a change. executeBindings tests no
        // mask containing 0x2, and the included binding is rebound by executeBindingsOn at the end
        // of every pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotalPriceSpannable(androidx.lifecycle.LiveData<android.text.SpannableString> ViewModelTotalPriceSpannable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutLoadingState(com.obdalio.uicomponent.databinding.LoadingLayoutBinding LayoutLoadingState, int fieldId) {
        // Sets bit 0x8 for the included loading binding. As with 0x2, no update mask contains it.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelButtonEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleImageRes(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelTitleImageRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorViewModelVisibility(com.obdalio.base.extensions.NonNullLiveData<java.lang.Boolean> ViewModelErrorViewModelVisibility, int fieldId) {
        // Only a whole-value change (BR._all) marks the bit, and returning true asks for a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and zeroed under the lock, so changes that arrive mid-pass are kept
        // for the next pass. Example: when only buttonEnabled changes (0x10), 0x3f5 & 0x10 is
        // non-zero, only the 0x310 block reads a value, and only the three setEnabled calls run.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        android.text.SpannableString viewModelTotalPriceSpannableGetValue = null;
        androidx.lifecycle.LiveData<android.text.SpannableString> viewModelTotalPriceSpannable = null;
        com.obdalio.base.error.ErrorLayoutViewModel viewModelErrorViewModel = null;
        java.lang.Boolean viewModelButtonEnabledGetValue = null;
        int viewModelTitleImageResGetValue = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelButtonEnabled = null;
        boolean viewModelErrorViewModelVisibilityGetValue = false;
        boolean viewModelErrorViewModelVisibilityGetValue1 = false;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelTitleImageRes = null;
        java.lang.String viewModelTitleGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitle = null;
        boolean viewModelButtonEnabledGetValue1 = false;
        com.obdalio.base.extensions.NonNullLiveData<java.lang.Boolean> viewModelErrorViewModelVisibility = null;
        java.lang.Boolean viewModelLoadingGetValue = null;
        com.obdalio.feature.checkout.amendorder.AmendOrderViewModel viewModel = mViewModel;
        java.lang.Integer viewModelTitleImageResGetValue1 = null;
        java.lang.Boolean viewModelErrorViewModelVisibilityGetValue2 = null;
        boolean AndroidxDatabindingViewDataBindingSafeUnboxViewModelErrorViewModelVisibilityGetValue = false;

        // 0x3f5 is every bit except the two included-binding bits 0x2 and 0x8. With neither model
        // nor value bits set, no value is read here.
        if ((dirtyFlags & 0x3f5L) != 0) {


            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    // This runs even without a model, so slot 0 is re-pointed at the current
                    // LiveData or at nothing. A null model or unset value unboxes to false.
                    updateLiveDataRegistration(0, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read viewModel.loading.getValue()
                        viewModelLoadingGetValue = viewModelLoading.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.totalPriceSpannable
                        viewModelTotalPriceSpannable = viewModel.getTotalPriceSpannable();
                    }
                    // The price text stays null when there is no model, no LiveData or no value
                    // yet, and that null is then passed to setText.
                    updateLiveDataRegistration(2, viewModelTotalPriceSpannable);


                    if (viewModelTotalPriceSpannable != null) {
                        // read viewModel.totalPriceSpannable.getValue()
                        viewModelTotalPriceSpannableGetValue = viewModelTotalPriceSpannable.getValue();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.buttonEnabled
                        viewModelButtonEnabled = viewModel.getButtonEnabled();
                    }
                    updateLiveDataRegistration(4, viewModelButtonEnabled);


                    if (viewModelButtonEnabled != null) {
                        // read viewModel.buttonEnabled.getValue()
                        viewModelButtonEnabledGetValue = viewModelButtonEnabled.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.buttonEnabled.getValue())
                    viewModelButtonEnabledGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelButtonEnabledGetValue);
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateLiveDataRegistration(5, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleGetValue = viewModelTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    // errorViewModel is read only in this 0x380 block. The 0x300 mask used later
                    // to hand it to the error layout is covered here too, because 0x300 & 0x380 is
                    // non-zero.
                    if (viewModel != null) {
                        // read viewModel.errorViewModel
                        viewModelErrorViewModel = viewModel.getErrorViewModel();
                    }


                    if (viewModelErrorViewModel != null) {
                        // read viewModel.errorViewModel.visibility
                        viewModelErrorViewModelVisibility = viewModelErrorViewModel.getVisibility();
                    }
                    updateLiveDataRegistration(7, viewModelErrorViewModelVisibility);


                    if (viewModelErrorViewModelVisibility != null) {
                        // read viewModel.errorViewModel.visibility.getValue()
                        viewModelErrorViewModelVisibilityGetValue2 = viewModelErrorViewModelVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.errorViewModel.visibility.getValue())
                    viewModelErrorViewModelVisibilityGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelErrorViewModelVisibilityGetValue2);


                    // read !(androidx.databinding.ViewDataBinding.safeUnbox(viewModel.errorViewModel.visibility.getValue()))
                    AndroidxDatabindingViewDataBindingSafeUnboxViewModelErrorViewModelVisibilityGetValue = !(viewModelErrorViewModelVisibilityGetValue1);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(!(androidx.databinding.ViewDataBinding.safeUnbox(viewModel.errorViewModel.visibility.getValue())))
                    viewModelErrorViewModelVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(AndroidxDatabindingViewDataBindingSafeUnboxViewModelErrorViewModelVisibilityGetValue);
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleImageRes
                        viewModelTitleImageRes = viewModel.getTitleImageRes();
                    }
                    updateLiveDataRegistration(6, viewModelTitleImageRes);


                    if (viewModelTitleImageRes != null) {
                        // read viewModel.titleImageRes.getValue()
                        viewModelTitleImageResGetValue1 = viewModelTitleImageRes.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.titleImageRes.getValue())
                    viewModelTitleImageResGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTitleImageResGetValue1);
            }
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // The button, its container and the price text always share one enabled state, and it
            // is false when the value is unset.
            this.btnAmendOrderCta.setEnabled(viewModelButtonEnabledGetValue1);
            this.containerAmendOrderCta.setEnabled(viewModelButtonEnabledGetValue1);
            this.totalPrice.setEnabled(viewModelButtonEnabledGetValue1);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            // The listener object never changes, so it is set only on a full refresh.
            this.btnAmendOrderCta.setOnClickListener(this.ctaClickListener);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            this.layoutErrorState.setViewModel(viewModelErrorViewModel);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            this.layoutLoadingState.setIsLoading(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            com.obdalio.uicomponent.core.ViewExtensionsKt.setImageSource(this.titleImage, viewModelTitleImageResGetValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalPrice, viewModelTotalPriceSpannableGetValue);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.recycler, viewModelErrorViewModelVisibilityGetValue);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeslot, viewModelTitleGetValue);
        }
        // The included bindings run their own pending bindings at the end of every pass, whatever
        // bits were set here.
        executeBindingsOn(layoutLoadingState);
        executeBindingsOn(layoutErrorState);
        executeBindingsOn(viewDivider);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.obdalio.feature.checkout.amendorder.AmendOrderViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.saveChanges();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): layoutErrorState
        flag 2 (0x4L): viewModel.totalPriceSpannable
        flag 3 (0x8L): layoutLoadingState
        flag 4 (0x10L): viewModel.buttonEnabled
        flag 5 (0x20L): viewModel.title
        flag 6 (0x40L): viewModel.titleImageRes
        flag 7 (0x80L): viewModel.errorViewModel.visibility
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
