/*
 * Implements the extras pass binding. The constructor maps the inflated views into a slot array,
 * hands them to the base class, wraps three click callbacks and marks everything dirty. Setting
 * the view model, or a change in its isExtrasShoppingListCtaEnabled LiveData, ORs a bit into
 * mDirtyFlags and leads to a rebind. executeBindings then takes and clears those bits under the
 * object lock and refreshes only the views each bit covers. Clicks come back through
 * _internalCallbackOnClick, which forwards them to the current view model by source id.
 */
package com.obdalio.myjumbo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obdalio.myjumbo.BR;
import com.obdalio.myjumbo.R;

public class FragmentJumboExtrasPasBindingImpl extends FragmentJumboExtrasPasBinding implements com.obdalio.myjumbo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 6 to 15 of the bindings array; slots 0 to 5 hold the root and the
        // views that receive bound values or listeners. For example, R.id.appbar maps to 6, and
        // the constructor reads bindings[6] as the AppBarLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.cl_parent, 8);
        sViewsWithIds.put(R.id.guideline_bottom_margin, 9);
        sViewsWithIds.put(R.id.guideline_start_margin, 10);
        sViewsWithIds.put(R.id.guideline_end_margin, 11);
        sViewsWithIds.put(R.id.barcode_border, 12);
        sViewsWithIds.put(R.id.iv_extra_barcode, 13);
        sViewsWithIds.put(R.id.iv_arrow, 14);
        sViewsWithIds.put(R.id.tv_scan_title, 15);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Bit set described by the flag mapping: 0x1 is the LiveData, 0x2 the view model, 0x4 a full
     * refresh. The initial -1L is overwritten by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    // OnClickListener
    private final android.view.View.OnClickListener mCallback8;
    // OnClickListener
    private final android.view.View.OnClickListener mCallback10;
    // OnClickListener
    private final android.view.View.OnClickListener mCallback9;

    public FragmentJumboExtrasPasBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 16 slots, matching the highest index, 15, used in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentJumboExtrasPasBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: only the LiveData at local field id 0 is observed. The
        // slot order must match the base constructor's parameter order, for example slot 5 is
        // btClose and slot 1 is tvUserName.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (android.view.View) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[1]
            );
        // After mapping, the views in slots 0 to 5 get a null tag. setRootTag then associates this
        // binding with the root view.
        this.btClose.setTag(null);
        this.btGroceryList.setTag(null);
        this.btPromotions.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBarCodeNumber.setTag(null);
        this.tvUserName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.obdalio.myjumbo.generated.callback.OnClickListener(this, 1);
        // Each wrapper carries a source id that _internalCallbackOnClick switches on: 1 for
        // grocery list, 2 for promotions, 3 for close.
        mCallback10 = new com.obdalio.myjumbo.generated.callback.OnClickListener(this, 3);
        mCallback9 = new com.obdalio.myjumbo.generated.callback.OnClickListener(this, 2);
        // Must come after the views and callbacks are assigned, because the first binding pass
        // attaches these listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 alone passes all three masks in executeBindings, so
                // the next pass sets listeners, visibility and both texts.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means executeBindings has work left.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for BR.viewModel. A value of another type for that id fails the cast
        // in setViewModel.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.myjumbo.extras.JumboExtrasPasViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obdalio.myjumbo.extras.JumboExtrasPasViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x2 passes the 0x7 and 0x6 masks but not 0x4, so a new model refreshes the
            // visibility and texts without reattaching listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the LiveData registered by updateLiveDataRegistration(0, ...) in
        // executeBindings; no other field ids are tracked.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsExtrasShoppingListCtaEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsExtrasShoppingListCtaEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsExtrasShoppingListCtaEnabled, int fieldId) {
        // Only a whole-value change, BR._all, marks the LiveData dirty. Returning true reports
        // that the change affects this binding.
        if (fieldId == BR._all) {
            synchronized(this) {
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
            // The flags are copied and cleared under the same lock the setters use, so changes
            // that arrive during this pass set fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUserName = null;
        com.obdalio.myjumbo.extras.JumboExtrasPasViewModel viewModel = mViewModel;
        java.lang.String viewModelUserJumboExtrasNumber = null;
        boolean viewModelIsExtrasShoppingListCtaEnabledGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsExtrasShoppingListCtaEnabled = null;
        java.lang.Boolean viewModelIsExtrasShoppingListCtaEnabledBoolean1 = null;

        // Any of the three bits re-reads the LiveData. When only 0x1 is set, the texts and
        // listeners are skipped: 0x1 & 0x6 and 0x1 & 0x4 are both 0.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isExtrasShoppingListCtaEnabled
                    viewModelIsExtrasShoppingListCtaEnabled = viewModel.isExtrasShoppingListCtaEnabled();
                }
                // Re-registers slot 0 on every pass that reaches here, so observation follows the
                // model's current LiveData. When the model is null, null is passed for slot 0.
                updateLiveDataRegistration(0, viewModelIsExtrasShoppingListCtaEnabled);


                // User name and extras number are read only when the model or a full refresh is
                // dirty; they are not re-read on a LiveData-only change.
                if ((dirtyFlags & 0x6L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.userJumboExtrasNumber
                            viewModelUserJumboExtrasNumber = viewModel.getUserJumboExtrasNumber();
                            // read viewModel.userName
                            viewModelUserName = viewModel.getUserName();
                        }
                }


                // A null LiveData or a null value leaves the boxed Boolean null, which safeUnbox
                // turns into false.
                if (viewModelIsExtrasShoppingListCtaEnabled != null) {
                    // read viewModel.isExtrasShoppingListCtaEnabled.getValue()
                    viewModelIsExtrasShoppingListCtaEnabledBoolean1 = viewModelIsExtrasShoppingListCtaEnabled.getValue();
                }


                // read safeUnbox(viewModel.isExtrasShoppingListCtaEnabled.getValue())
                viewModelIsExtrasShoppingListCtaEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsExtrasShoppingListCtaEnabledBoolean1);
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.btClose.setOnClickListener(mCallback10);
            // Listeners are attached only on the full-refresh bit, which invalidateAll sets in the
            // constructor.
            this.btGroceryList.setOnClickListener(mCallback8);
            this.btPromotions.setOnClickListener(mCallback9);
        }
        // The unboxed flag is passed to setViewVisibility for the grocery list button whenever any
        // bit is dirty.
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.btGroceryList, viewModelIsExtrasShoppingListCtaEnabledGetValue);
        }
        // With a null model both strings stay null and are passed to setText as null.
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBarCodeNumber, viewModelUserJumboExtrasNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, viewModelUserName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The model is copied into a local once per click and each case acts only if it is
        // non-null; a click while no model is set does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.obdalio.myjumbo.extras.JumboExtrasPasViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onNavigateToGroceryList();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.obdalio.myjumbo.extras.JumboExtrasPasViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onNavigateToPromotion();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.obdalio.myjumbo.extras.JumboExtrasPasViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Source id 3 belongs to mCallback10, the listener set on btClose.
                    viewModel.onClose();
                }
                break;
            }
        }
    }
}
// flag mapping
//   flag 0 (0x1L): viewModel.isExtrasShoppingListCtaEnabled
//   flag 1 (0x2L): viewModel
//   flag 2 (0x4L): null
