/*
 * Binds the assign-category bottom sheet to an EditVagueTermBottomSheetViewModel. It maps layout
 * views into a bindings array, routes the close icon and choose button to the view model through
 * numbered click callbacks, and shows or hides the empty-search message from the view model's
 * showEmptySearchMessage LiveData. Each state change sets bits in mDirtyFlags under the instance
 * lock and requests a rebind. executeBindings later takes the flags, zeroes them and applies only
 * the sections those bits cover. Setting the view model, a whole-object LiveData change and
 * invalidateAll each lead into that path.
 */
package com.obdalio.feature.basket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obdalio.feature.basket.BR;
import com.obdalio.feature.basket.R;

public class BottomSheetAssignCategoryBindingImpl extends BottomSheetAssignCategoryBinding implements com.obdalio.feature.basket.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id take bindings slots 4 to 11. Slots 0 to 3 hold the root, close icon,
        // empty-search text and choose button, which are found by their layout tags; that is why
        // the constructor clears those four tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline_top_margin, 4);
        sViewsWithIds.put(R.id.guideline_bottom_margin, 5);
        sViewsWithIds.put(R.id.guideline_left_margin, 6);
        sViewsWithIds.put(R.id.guideline_right_margin, 7);
        sViewsWithIds.put(R.id.tv_header, 8);
        sViewsWithIds.put(R.id.til_search_category, 9);
        sViewsWithIds.put(R.id.tiet_search_category, 10);
        sViewsWithIds.put(R.id.rv_plano_categories, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    public BottomSheetAssignCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array, covering slots 0 through 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private BottomSheetAssignCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1: only showEmptySearchMessage is observed, as local field id
        // 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            );
        // The tags used to locate these views are no longer needed once their references are
        // captured, so they are reset to null.
        this.btChoose.setTag(null);
        this.ivClose.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvEmptySearchMessage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.obdalio.feature.basket.generated.callback.OnClickListener(this, 1);
        mCallback8 = new com.obdalio.feature.basket.generated.callback.OnClickListener(this, 2);
        // Sets flag 0x4. Both masks in executeBindings include that bit, so the first pass
        // attaches the click listeners and also evaluates visibility.
        invalidateAll();
    }

    /**
     * Each bit marks one input that needs rebinding. executeBindings reads the bits and clears
     * them together under the instance lock.
     */
    private long mDirtyFlags = -1L;

    public void invalidateAll() {
        synchronized(this) {
                // Assigns the value rather than OR-ing it in: 0x4 alone is enough because every
                // block in executeBindings tests a mask that contains it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any variable id other than bottomSheetViewModel, which tells the caller
     * this binding has no such variable.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.bottomSheetViewModel == variableId) {
            setBottomSheetViewModel((com.obdalio.feature.basket.instorebasket.EditVagueTermBottomSheetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBottomSheetViewModel(@Nullable com.obdalio.feature.basket.instorebasket.EditVagueTermBottomSheetViewModel BottomSheetViewModel) {
        this.mBottomSheetViewModel = BottomSheetViewModel;
        synchronized(this) {
            // Flag 0x2 lies within mask 0x7. The next pass therefore re-reads
            // showEmptySearchMessage from the new model and moves the LiveData observer to it.
            // Click listeners are not reattached, because they read mBottomSheetViewModel only
            // when clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.bottomSheetViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the showEmptySearchMessage LiveData registered in executeBindings. Any
        // other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeBottomSheetViewModelShowEmptySearchMessage((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBottomSheetViewModelShowEmptySearchMessage(androidx.lifecycle.LiveData<java.lang.Boolean> BottomSheetViewModelShowEmptySearchMessage, int fieldId) {
        // Only a whole-object change (BR._all) marks flag 0x1. Returning true tells the base class
        // to schedule a rebind.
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
        // Copying and zeroing the flags inside the lock means a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean bottomSheetViewModelShowEmptySearchMessageGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> bottomSheetViewModelShowEmptySearchMessage = null;
        com.obdalio.feature.basket.instorebasket.EditVagueTermBottomSheetViewModel bottomSheetViewModel = mBottomSheetViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxBottomSheetViewModelShowEmptySearchMessage = false;

        if ((dirtyFlags & 0x7L) != 0) {


                if (bottomSheetViewModel != null) {
                    // read bottomSheetViewModel.showEmptySearchMessage
                    bottomSheetViewModelShowEmptySearchMessage = bottomSheetViewModel.getShowEmptySearchMessage();
                }
                // When there is no view model, this passes null and drops any observer at slot 0.
                // A replaced or cleared model therefore stops driving the message view.
                updateLiveDataRegistration(0, bottomSheetViewModelShowEmptySearchMessage);


                if (bottomSheetViewModelShowEmptySearchMessage != null) {
                    // read bottomSheetViewModel.showEmptySearchMessage.getValue()
                    bottomSheetViewModelShowEmptySearchMessageGetValue = bottomSheetViewModelShowEmptySearchMessage.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(bottomSheetViewModel.showEmptySearchMessage.getValue())
                androidxDatabindingViewDataBindingSafeUnboxBottomSheetViewModelShowEmptySearchMessage = androidx.databinding.ViewDataBinding.safeUnbox(bottomSheetViewModelShowEmptySearchMessageGetValue);
        }
        // Flag 0x4 is set only by invalidateAll and the initial all-ones value. Listeners are
        // therefore attached on invalidation, not on every model or LiveData change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btChoose.setOnClickListener(mCallback8);
            this.ivClose.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.tvEmptySearchMessage, androidxDatabindingViewDataBindingSafeUnboxBottomSheetViewModelShowEmptySearchMessage);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // bottomSheetViewModel != null
                boolean bottomSheetViewModelJavaLangObjectNull = false;
                com.obdalio.feature.basket.instorebasket.EditVagueTermBottomSheetViewModel bottomSheetViewModel = mBottomSheetViewModel;

                // The model is read into a local when the click happens. A click before a model is
                // set, or after it is set to null, does nothing.
                bottomSheetViewModelJavaLangObjectNull = (bottomSheetViewModel) != (null);
                if (bottomSheetViewModelJavaLangObjectNull) {

                    bottomSheetViewModel.onCloseClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // bottomSheetViewModel != null
                boolean bottomSheetViewModelJavaLangObjectNull = false;
                com.obdalio.feature.basket.instorebasket.EditVagueTermBottomSheetViewModel bottomSheetViewModel = mBottomSheetViewModel;

                bottomSheetViewModelJavaLangObjectNull = (bottomSheetViewModel) != (null);
                if (bottomSheetViewModelJavaLangObjectNull) {

                    bottomSheetViewModel.onChooseClicked();
                }
                break;
            }
        }
    }

    /* flag mapping
        flag 0 (0x1L): bottomSheetViewModel.showEmptySearchMessage
        flag 1 (0x2L): bottomSheetViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
