/*
 * Binds one grocery-list row to a GroceryVagueCellViewModel: a checkbox, a title text and a
 * replace button laid out on a ConstraintLayout. Each change is recorded as a bit in mDirtyFlags:
 * 0x1 when the observed checked LiveData changes, 0x2 when a new view model is set, and 0x4 on
 * full invalidation. requestRebind later runs executeBindings, which clears the bits and updates
 * only the views those bits cover. Clicks go through three numbered OnClickListener instances back
 * into _internalCallbackOnClick, which calls the matching view model action.
 */
package com.obdalio.feature.basket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obdalio.feature.basket.BR;
import com.obdalio.feature.basket.R;

/**
 * Implements the callback Listener so that all three click listeners report back to this one
 * binding, told apart by their source id.
 */
public class ListitemGroceryListVagueTermBindingImpl extends ListitemGroceryListVagueTermBinding implements com.obdalio.feature.basket.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the two guidelines are found by view id, landing in slots 4 and 5 of the array that
        // mapBindings fills; the constructor casts those slots to Guideline.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gl_top, 4);
        sViewsWithIds.put(R.id.gl_bottom, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback9;

    public ListitemGroceryListVagueTermBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array: the root in slot 0, the checkbox in 1, the text in
        // 2, the button in 3 and the two guidelines in 4 and 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ListitemGroceryListVagueTermBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding tracks, matching the single slot 0
        // used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.btVagueTermReplace.setTag(null);
        this.cbCheckVagueTerm.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvVagueTerm.setTag(null);
        // Attaches this binding to the root view so it can be retrieved from that view later.
        setRootTag(root);
        // listeners
        mCallback10 = new com.obdalio.feature.basket.generated.callback.OnClickListener(this, 2);
        // Source ids 2, 3 and 1 select the view model action in _internalCallbackOnClick;
        // executeBindings attaches these listeners to the title text, the replace button and the
        // checkbox.
        mCallback11 = new com.obdalio.feature.basket.generated.callback.OnClickListener(this, 3);
        mCallback9 = new com.obdalio.feature.basket.generated.callback.OnClickListener(this, 1);
        // Forces the first bind pass to attach the listeners and fill every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone reaches every block in
                // executeBindings: 0x4 & 0x7 and 0x4 & 0x6 are both nonzero.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any change until the next executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id leaves the binding unchanged and returns false; a value of the wrong type
        // fails with ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.feature.basket.instorebasket.GroceryVagueCellViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obdalio.feature.basket.instorebasket.GroceryVagueCellViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read the title and the checked LiveData but leaves
            // the listeners alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only observed field: the checked LiveData registered in
            // executeBindings.
            case 0 :
                return onChangeViewModelCheckedLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCheckedLiveData(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelCheckedLiveData, int fieldId) {
        // Only a change reported for all properties counts; returning true tells the caller that a
        // rebind is needed.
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
        // Takes and clears the flags under the lock, so a change that arrives while binding sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        com.obdalio.feature.basket.instorebasket.GroceryVagueCellViewModel viewModel = mViewModel;
        // These defaults apply when the view model or its LiveData is null: no title, unchecked,
        // transparent background.
        int viewModelCheckedLiveDataColorFromResourceViewModelPrimaryLighten90androidRColorTransparent = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCheckedLiveData = null;
        java.lang.Boolean viewModelCheckedLiveDataGetValue = null;
        boolean viewModelCheckedLiveDataGetValueSafeUnboxViewModelCheckedLiveDataGetValue = false;

        // Example: a LiveData change alone gives flags 0x1, so this block runs but the title block
        // (0x6) and the listener block (0x4) are skipped.
        if ((dirtyFlags & 0x7L) != 0) {


            // The title is read only when the view model was replaced or everything was
            // invalidated.
            if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
            }

                if (viewModel != null) {
                    // read viewModel.checkedLiveData
                    viewModelCheckedLiveData = viewModel.getCheckedLiveData();
                }
                // Observes the current LiveData in slot 0 in place of whatever was observed
                // before; with a null view model, null is passed.
                updateLiveDataRegistration(0, viewModelCheckedLiveData);


                // A null LiveData or a null value unboxes to false, so the row shows as unchecked.
                if (viewModelCheckedLiveData != null) {
                    // read viewModel.checkedLiveData.getValue()
                    viewModelCheckedLiveDataGetValue = viewModelCheckedLiveData.getValue();
                }
                // read safeUnbox(viewModel.checkedLiveData.getValue())
                viewModelCheckedLiveDataGetValueSafeUnboxViewModelCheckedLiveDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCheckedLiveDataGetValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelCheckedLiveDataGetValueSafeUnboxViewModelCheckedLiveDataGetValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read safeUnbox(viewModel.checkedLiveData.getValue()) ? @com.obdalio.libraries.resources:color/primary_lighten_90 : @android:color/transparent
                viewModelCheckedLiveDataColorFromResourceViewModelPrimaryLighten90androidRColorTransparent = getColorFromResource(this.mboundView0, viewModelCheckedLiveDataGetValueSafeUnboxViewModelCheckedLiveDataGetValue ? com.obdalio.libraries.resources.R.color.primary_lighten_90 : android.R.color.transparent);
        }
        // The callbacks are final and never change, so they are attached only on full
        // invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btVagueTermReplace.setOnClickListener(mCallback11);
            this.cbCheckVagueTerm.setOnClickListener(mCallback9);
            this.tvVagueTerm.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The checkbox gets the unboxed value, while setStrikeThrough below receives the boxed
            // Boolean, which may be null.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbCheckVagueTerm, viewModelCheckedLiveDataGetValueSafeUnboxViewModelCheckedLiveDataGetValue);
            // Example: checked true gives color primary_lighten_90; false or null gives
            // transparent, both resolved through the root view's resources.
            this.mboundView0.setBackgroundColor(viewModelCheckedLiveDataColorFromResourceViewModelPrimaryLighten90androidRColorTransparent);
            com.obdalio.uicomponent.core.TextViewExtentionsKt.setStrikeThrough(this.tvVagueTerm, viewModelCheckedLiveDataGetValue);
        }
        // Without this mask, a LiveData-only pass would write the still-null viewModelTitle into
        // the text.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVagueTerm, viewModelTitle);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A source id other than 1, 2 or 3 does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.obdalio.feature.basket.instorebasket.GroceryVagueCellViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A null view model turns the click into a no-op.
                if (viewModelJavaLangObjectNull) {




                    viewModel.onCheckClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.obdalio.feature.basket.instorebasket.GroceryVagueCellViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onEditClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.obdalio.feature.basket.instorebasket.GroceryVagueCellViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Only the replace action receives the clicked view.
                    viewModel.onReplacePressed(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.checkedLiveData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): safeUnbox(viewModel.checkedLiveData.getValue()) ? @com.obdalio.libraries.resources:color/primary_lighten_90 : @android:color/transparent
        flag 4 (0x10L): safeUnbox(viewModel.checkedLiveData.getValue()) ? @com.obdalio.libraries.resources:color/primary_lighten_90 : @android:color/transparent
    flag mapping end*/

}
