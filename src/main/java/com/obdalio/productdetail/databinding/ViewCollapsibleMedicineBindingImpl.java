/*
 * Connects one MedicineCollapsibleListItemVM to the medicine layout. It reads the view model's
 * state, observes that state's collapsed LiveData, pushes the value into the description and the
 * chevron, and routes clicks back to the view model. Each change is recorded as a bit in
 * mDirtyFlags under a lock. requestRebind later leads to executeBindings, which takes and clears
 * the bits and updates only the views they cover. The constructor maps the views, creates three
 * click listeners and calls invalidateAll, so the first pass sets everything including the
 * listeners. The title and the chevron toggle the state, and the button forwards to onCanIUse.
 */
package com.obdalio.productdetail.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obdalio.productdetail.BR;
import com.obdalio.productdetail.R;

public class ViewCollapsibleMedicineBindingImpl extends ViewCollapsibleMedicineBinding implements com.obdalio.productdetail.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the divider is located by its id, at index 5. Indexes 0 to 4 are filled by
        // mapBindings from the layout's binding tags, which the constructor clears afterwards.
        sViewsWithIds.put(R.id.divider, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ViewCollapsibleMedicineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array, one slot per view from index 0 (the root
        // ConstraintLayout) to 5 (the divider).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewCollapsibleMedicineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed field: the collapsed LiveData registered under local id 0
        // in executeBindings. The array order fixes which view each field gets; for example, index
        // 3 becomes descriptionCollapsible and index 1 becomes tvTitle.
        super(bindingComponent, root, 1
            , (com.obdalio.uicomponent.views.collapse.CollapsibleLayout) bindings[3]
            , (android.view.View) bindings[5]
            , (com.obdalio.uicomponent.views.collapse.CollapsibleChevron) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.descriptionCollapsible.setTag(null);
        this.ivChevron.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (com.google.android.material.button.MaterialButton) bindings[4];
        this.mboundView4.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.obdalio.productdetail.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.obdalio.productdetail.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.obdalio.productdetail.generated.callback.OnClickListener(this, 2);
        // Runs last, so the views and listeners exist before the first pass is scheduled. It
        // replaces the all-ones initial value of mDirtyFlags with 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits become just 0x4. Every check in
                // executeBindings covers 0x4, and 0x4 alone reattaches the click listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, including the 0x4 left by the constructor, until executeBindings
            // clears the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted. Any other id returns false and changes nothing, and a
        // value of the wrong type fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.productdetail.collapsible.MedicineCollapsibleListItemVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.obdalio.productdetail.collapsible.MedicineCollapsibleListItemVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass reread the state and its collapsed value for the new
            // model. It does not reattach the listeners; the click handlers read mViewModel when
            // the click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the collapsed LiveData registered in executeBindings. Returning
                // true lets the base class schedule a rebind.
                return onChangeViewModelStateCollapsed((com.obdalio.base.extensions.NonNullMutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStateCollapsed(com.obdalio.base.extensions.NonNullMutableLiveData<java.lang.Boolean> ViewModelStateCollapsed, int fieldId) {
        // Only the whole-object change id marks bit 0x1; any other field id is ignored and returns
        // false.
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
        // Copying and clearing the bits under the lock means a change that arrives during this
        // pass sets fresh bits and gets its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obdalio.productdetail.collapsible.MedicineCollapsibleListItemVM viewModel = mViewModel;
        com.obdalio.uicomponent.views.CollapsibleViewModel viewModelState = null;
        com.obdalio.base.extensions.NonNullMutableLiveData<java.lang.Boolean> viewModelStateCollapsed = null;
        boolean viewModelStateCollapsed1 = false;
        java.lang.Boolean viewModelStateCollapsedJavaLangObjectNullViewModelStateCollapsedJavaLangObjectFalse = null;
        boolean viewModelStateCollapsed2 = false;
        boolean viewModelStateCollapsed3 = false;

        // 0x7 covers a new collapsed value (0x1), a new view model (0x2) and the initial pass
        // (0x4), so any of them rereads the state.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.state
                viewModelState = viewModel.getState();
            }


            if ((dirtyFlags & 0x7L) != 0) {
                // read viewModel.state.collapsed
                viewModelStateCollapsed = (viewModelState != null) ? viewModelState.getCollapsed() : null;
                // Registering again on each pass moves the observer to the current LiveData, or
                // drops it when the view model or its state is null.
                updateLiveDataRegistration(0, viewModelStateCollapsed);


                // read viewModel.state.collapsed.getValue()
                viewModelStateCollapsedJavaLangObjectNullViewModelStateCollapsedJavaLangObjectFalse = (viewModelStateCollapsed != null) ? viewModelStateCollapsed.getValue() : null;

                // read viewModel.state.collapsed.getValue() == null
                viewModelStateCollapsed1 = (viewModelStateCollapsedJavaLangObjectNullViewModelStateCollapsedJavaLangObjectFalse) == (null);
                if((dirtyFlags & 0x7L) != 0) {
                    // Example: a collapsed value of Boolean.TRUE gives a null check of false, so
                    // both view values become true and the description and chevron collapse. A
                    // null value, or a missing view model or state, gives false for both.
                    if(viewModelStateCollapsed1) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }


                // without a value the description stays expanded
                viewModelStateCollapsed2 = viewModelStateCollapsed1 ? false : viewModelStateCollapsedJavaLangObjectNullViewModelStateCollapsedJavaLangObjectFalse;
                // without a value the chevron shows expanded
                viewModelStateCollapsed3 = viewModelStateCollapsed1 ? false : viewModelStateCollapsedJavaLangObjectNullViewModelStateCollapsedJavaLangObjectFalse;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Both views receive the same value, so the chevron's collapsed look follows the
            // description.
            this.descriptionCollapsible.setCollapsed(viewModelStateCollapsed2);
            this.ivChevron.setCollapsed(viewModelStateCollapsed3);
        }
        // Only a pass that includes 0x4 (the initial one or one after invalidateAll) sets the
        // listeners; later passes leave them in place.
        if ((dirtyFlags & 0x4L) != 0) {

            this.ivChevron.setOnClickListener(mCallback2);
            this.mboundView4.setOnClickListener(mCallback3);
            this.tvTitle.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches on the listener's number. Cases 1 and 2 run helpers with identical bodies,
        // and case 3 hands the clicked view to onCanIUse.
        switch (sourceId) {
            case 1:
                _internalCallbackOnClick1(sourceId, callbackArg_0);
                break;
            case 2:
                _internalCallbackOnClick2(sourceId, callbackArg_0);
                break;
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.obdalio.productdetail.collapsible.MedicineCollapsibleListItemVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // With no view model set, the button click is dropped without error.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // viewModel.onCanIUse(callbackArg_0)
                    viewModel.onCanIUse(callbackArg_0);
                }
                break;
            }
        }
    }
    private void _internalCallbackOnClick1(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.obdalio.productdetail.collapsible.MedicineCollapsibleListItemVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.state
        com.obdalio.uicomponent.views.CollapsibleViewModel viewModelState = null;
        // viewModel.state != null
        boolean viewModelStateJavaLangObjectNull = false;



        // Each level is null-checked, so a click before setViewModel, or on a model without state,
        // does nothing instead of throwing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // read viewModel.state
            viewModelState = viewModel.getState();
            viewModelStateJavaLangObjectNull = (viewModelState) != (null);
            if (viewModelStateJavaLangObjectNull) {

                // viewModel.state.toggle()
                viewModelState.toggle();
            }
        }
    }
    private void _internalCallbackOnClick2(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.obdalio.productdetail.collapsible.MedicineCollapsibleListItemVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.state
        com.obdalio.uicomponent.views.CollapsibleViewModel viewModelState = null;
        // viewModel.state != null
        boolean viewModelStateJavaLangObjectNull = false;



        // Same steps as the title handler. If toggle changes the collapsed LiveData, the new value
        // returns through onFieldChange as bit 0x1 and reaches both views on the next pass.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // read viewModel.state
            viewModelState = viewModel.getState();
            viewModelStateJavaLangObjectNull = (viewModelState) != (null);
            if (viewModelStateJavaLangObjectNull) {

                // viewModel.state.toggle()
                viewModelState.toggle();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.state.collapsed
        0x2L: viewModel
        0x4L: all bindings (initial bind)
        0x8L - 0x40L: branches of viewModel.state.collapsed.getValue() == null
    */
}
