/*
 * Applies CollapsibleViewViewModel values to the title, description and chevron, tracking what
 * changed in a bit mask so executeBindings updates only the affected views. setViewModel sets bit
 * 0x2, a collapsibleViewState change reported through onFieldChange sets 0x1, and invalidateAll
 * sets 0x4 for a full bind. setViewModel and invalidateAll request a rebind themselves, while a
 * true result from onFieldChange lets the base class do it. Chevron clicks travel through
 * mCallback2 into _internalCallbackOnClick, which forwards them to the current model, and each
 * update of the mask is made under the instance lock.
 */
package com.obdalio.legacy_uicomponent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obdalio.legacy_uicomponent.BR;
import com.obdalio.legacy_uicomponent.R;

public class ViewCollapsibleBindingImpl extends ViewCollapsibleBinding implements com.obdalio.legacy_uicomponent.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Guidelines have ids but no binding tags, so they are mapped by id into slots 4 to 6 of
        // the seven-slot bindings array; slots 0 to 3 are the tagged root, title, chevron and
        // description.
        sViewsWithIds.put(R.id.guideline_top_margin, 4);
        sViewsWithIds.put(R.id.guideline_left_margin, 5);
        sViewsWithIds.put(R.id.guideline_right_margin, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback2;

    public ViewCollapsibleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewCollapsibleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observed fields, namely the collapsibleViewState LiveData at local id
        // 0; slots 5, 6 and 4 are the left, right and top guidelines.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.ivChevron.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDescription.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.obdalio.legacy_uicomponent.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting value of mDirtyFlags with the full-bind flag
                // alone, so the next pass rereads every model value and attaches the click
                // listener.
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
        // Only BR.viewModel is accepted; other ids return false, and a value of the wrong type
        // fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.legacy_uicomponent.views.collapsable.CollapsibleViewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obdalio.legacy_uicomponent.views.collapsable.CollapsibleViewViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass reread title, description id, maxApplications and both
            // collapsible values.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the LiveData registered in executeBindings; any other id
                // reports no change.
                return onChangeViewModelCollapsibleViewState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCollapsibleViewState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCollapsibleViewState, int fieldId) {
        // Only a whole-object notification marks bit 0x1; returning true is what lets the base
        // class schedule a rebind.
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
        // Reading and clearing the mask in one locked step means a change arriving mid-pass sets
        // fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obdalio.legacy_uicomponent.views.collapsable.CollapsibleViewViewModel viewModel = mViewModel;
        java.lang.String viewModelTitleText = null;
        int viewModelDescriptionResourceId = 0;
        java.lang.Integer viewModelMaxApplications = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelCollapsibleViewState = null;
        boolean viewModelCollapsibleFunctionalityEnabled = false;
        java.lang.Boolean viewModelCollapsibleViewStateGetValue = false;
        boolean viewModelCollapsibleViewStateGetValueViewModelCollapsibleViewState = false;

        // 0x7 means any pending change; 0x6 narrows it to a new model or a full bind, the only
        // cases that reread the texts.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.titleText
                    viewModelTitleText = viewModel.getTitleText();
                    // read viewModel.descriptionResourceId
                    viewModelDescriptionResourceId = viewModel.getDescriptionResourceId();
                    // read viewModel.maxApplications
                    viewModelMaxApplications = viewModel.getMaxApplications();
                }
            }
                // The enabled flag is reread on any pending change and recorded as bit 0x10 when
                // true or 0x8 when false, which decides whether the LiveData is read.
                if (viewModel != null) {
                    // read viewModel.collapsibleFunctionalityEnabled
                    viewModelCollapsibleFunctionalityEnabled = viewModel.getCollapsibleFunctionalityEnabled();
                }

                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelCollapsibleFunctionalityEnabled) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
        }

        // Only with collapsing enabled is the LiveData fetched, registered as local field 0 so its
        // updates reach onFieldChange, and unboxed, with a null value becoming false.
        if ((dirtyFlags & 0x10L) != 0) {

                if (viewModel != null) {
                    // read viewModel.collapsibleViewState
                    viewModelCollapsibleViewState = viewModel.getCollapsibleViewState();
                }
                updateLiveDataRegistration(0, viewModelCollapsibleViewState);

                if (viewModelCollapsibleViewState != null) {
                    // read viewModel.collapsibleViewState.getValue()
                    viewModelCollapsibleViewStateGetValue = viewModelCollapsibleViewState.getValue();
                }


                // read viewModel.collapsibleViewState.getValue() ? true : false
                viewModelCollapsibleViewStateGetValueViewModelCollapsibleViewState = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCollapsibleViewStateGetValue);
        }

        // Example: a LiveData-only change gives 0x1, which skips the text updates but rereads the
        // enabled flag; enabled with value true yields true, while disabled forces false without
        // touching the LiveData.
        if ((dirtyFlags & 0x7L) != 0) {

                // read viewModel.collapsibleFunctionalityEnabled ? viewModel.collapsibleViewState.getValue() ? true : false : false
                viewModelCollapsibleViewStateGetValueViewModelCollapsibleViewState = ((viewModelCollapsibleFunctionalityEnabled) ? viewModelCollapsibleViewStateGetValueViewModelCollapsibleViewState : false);
        }
        // Runs on a new model or full bind; chevron visibility follows the enabled flag, and the
        // description is set from its resource id and maxApplications.
        if ((dirtyFlags & 0x6L) != 0) {

            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.ivChevron, viewModelCollapsibleFunctionalityEnabled);
            com.obdalio.legacy_uicomponent.views.collapsable.CollapsibleViewKt.setDescriptionResourceId(this.tvDescription, viewModelDescriptionResourceId, viewModelMaxApplications);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitleText);
        }
        // The listener is attached only on the full bind, since mCallback2 never changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.ivChevron.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.tvDescription, viewModelCollapsibleViewStateGetValueViewModelCollapsibleViewState);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety

        com.obdalio.legacy_uicomponent.views.collapsable.CollapsibleViewViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read once into a local so the null check and the call see the same model;
        // with no model the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onChevronClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.collapsibleViewState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.collapsibleFunctionalityEnabled is false
        flag 4 (0x10L): viewModel.collapsibleFunctionalityEnabled is true
    flag mapping end*/
}
