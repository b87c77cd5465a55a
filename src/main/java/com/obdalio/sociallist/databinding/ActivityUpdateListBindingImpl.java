/*
 * Keeps the update-list views and an UpdateListViewModel in sync in both directions. Each change
 * is recorded as a bit in mDirtyFlags (0x1 button-enabled LiveData, 0x2 description, 0x4 name, 0x8
 * model replaced, 0x10 full refresh), and requestRebind leads to executeBindings, which pulls
 * current LiveData values into the button and the two text fields and re-registers the observers.
 * Typing flows back through the two inverse listeners into the model's MutableLiveData, and both
 * click callbacks route through _internalCallbackOnClick to updateList or closeDialog. After
 * construction, every read or write of the flags holds the instance lock.
 */
package com.obdalio.sociallist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obdalio.sociallist.BR;
import com.obdalio.sociallist.R;

public class ActivityUpdateListBindingImpl extends ActivityUpdateListBinding implements com.obdalio.sociallist.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array for views that have an id but no
        // expression. Slot 0 is the root and slots 1 to 4 are the views that take part in
        // expressions, so 13 slots are needed in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gl_start, 5);
        sViewsWithIds.put(R.id.gl_end, 6);
        sViewsWithIds.put(R.id.tv_header, 7);
        sViewsWithIds.put(R.id.tv_name_title, 8);
        sViewsWithIds.put(R.id.til_name, 9);
        sViewsWithIds.put(R.id.tv_description_title, 10);
        sViewsWithIds.put(R.id.tv_description_title_appendix, 11);
        sViewsWithIds.put(R.id.til_description, 12);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener tietDescriptionandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each edit of tietDescription once setTextWatcher has installed it, and copies
        // the text into the model's description LiveData. The resulting setValue reaches
        // onFieldChange as local field 1, which sets 0x2, so the next pass writes the text back.
        @Override
        public void onChange() {
            // Inverse of viewModel.getListDescription().getValue()
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tietDescription);
            // viewModel
            com.obdalio.sociallist.view.listname.UpdateListViewModel viewModel = mViewModel;
            // With no model or no LiveData the typed text is dropped and the model is not touched.
            if (viewModel != null) {
                // viewModel.getListDescription()
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelListDescription = viewModel.getListDescription();
                if (viewModelListDescription != null) {
                    viewModelListDescription.setValue(textString);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener tietNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same path as the description listener, but for tietName, ending in local field 2 and
        // flag 0x4.
        @Override
        public void onChange() {
            // Inverse of viewModel.getListName().getValue()
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tietName);
            // viewModel
            com.obdalio.sociallist.view.listname.UpdateListViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // viewModel.getListName()
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelListName = viewModel.getListName();
                if (viewModelListName != null) {
                    viewModelListName.setValue(textString);
                }
            }
        }
    };
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x10 before
     * the first binding pass.
     */
    private long mDirtyFlags = -1;

    public ActivityUpdateListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Locates 13 views (the root, the four expression views and the eight id-only views in
        // sViewsWithIds) and then delegates to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityUpdateListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 3 as the local field count, one slot for each LiveData registered under ids 0 to
        // 2. Each array index must match sViewsWithIds, for example slot 6 is glEnd and slot 5 is
        // glStart.
        super(bindingComponent, root, 3
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tags on the views found by mapBindings, and setRootTag then marks the root so
        // the binding can be looked up from it.
        this.btCreateList.setTag(null);
        this.ivClose.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tietDescription.setTag(null);
        this.tietName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new com.obdalio.sociallist.generated.callback.OnClickListener(this, 2);
        mCallback10 = new com.obdalio.sociallist.generated.callback.OnClickListener(this, 1);
        // Sets 0x10, so the first pass binds everything, listeners included.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them in, because 0x10 alone falls inside
                // every mask that executeBindings tests (0x1f, 0x19, 0x1a, 0x1c, 0x10).
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any bit remains, that is, until executeBindings clears
            // them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is known. Any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.sociallist.view.listname.UpdateListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obdalio.sociallist.view.listname.UpdateListViewModel ViewModel) {
        // Stores the model before setting 0x8, so the next pass reads the new instance. 0x8 lies
        // in masks 0x19, 0x1a and 0x1c, so all three LiveData are re-read and re-registered, but
        // listeners (mask 0x10 only) are not reinstalled.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration: 0 is button enabled, 1 is
        // description and 2 is name. Returning true tells the base class a rebind is needed, and
        // unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelButtonEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelListDescription((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelListName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelButtonEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelButtonEnabled, int fieldId) {
        // Only whole-value notifications (BR._all), which is how LiveData changes arrive, mark the
        // field dirty, and any other fieldId is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelListDescription(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelListDescription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelListName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelListName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags under the lock, so a change made while this pass runs
        // sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelButtonEnabled = null;
        java.lang.String viewModelListDescriptionGetValue = null;
        java.lang.Boolean javaLangBooleanFalseViewModelButtonEnabledGetValueViewModelButtonEnabledGetValueBoolean = null;
        com.obdalio.sociallist.view.listname.UpdateListViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelListDescription = null;
        java.lang.String viewModelListNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelListName = null;
        boolean viewModelButtonEnabledGetValueViewModelButtonEnabledGetValueBoolean = false;

        // 0x1f is the union of all five bits, and model values are read only if at least one of
        // them is set.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 means full refresh, new model or button LiveData changed. With a null model,
            // viewModelButtonEnabled stays null and updateLiveDataRegistration(0, null) drops the
            // previous observer. Observing LiveData also depends on a lifecycle owner being set on
            // the binding.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getButtonEnabled()
                        viewModelButtonEnabled = viewModel.getButtonEnabled();
                    }
                    updateLiveDataRegistration(0, viewModelButtonEnabled);


                    if (viewModelButtonEnabled != null) {
                        // read viewModel.getButtonEnabled().getValue()
                        javaLangBooleanFalseViewModelButtonEnabledGetValueViewModelButtonEnabledGetValueBoolean = viewModelButtonEnabled.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getButtonEnabled().getValue())
                    viewModelButtonEnabledGetValueViewModelButtonEnabledGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(javaLangBooleanFalseViewModelButtonEnabledGetValueViewModelButtonEnabledGetValueBoolean);
            }
            // 0x1a means full refresh, new model or description changed. A null model or LiveData
            // leaves the text value null.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getListDescription()
                        viewModelListDescription = viewModel.getListDescription();
                    }
                    updateLiveDataRegistration(1, viewModelListDescription);


                    if (viewModelListDescription != null) {
                        // read viewModel.getListDescription().getValue()
                        viewModelListDescriptionGetValue = viewModelListDescription.getValue();
                    }
            }
            // Same as the description block for the name, using mask 0x1c and registration id 2.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getListName()
                        viewModelListName = viewModel.getListName();
                    }
                    updateLiveDataRegistration(2, viewModelListName);


                    if (viewModelListName != null) {
                        // read viewModel.getListName().getValue()
                        viewModelListNameGetValue = viewModelListName.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

            // For example, after setViewModel only 0x8 is set, 0x8 & 0x19 is nonzero, and the
            // button state is re-applied.
            this.btCreateList.setEnabled(viewModelButtonEnabledGetValueViewModelButtonEnabledGetValueBoolean);
        }
        // Listeners and text watchers are installed only on a full refresh. The inverse listeners
        // and click handler read mViewModel when they fire, so a later setViewModel needs no
        // reinstall.
        if ((dirtyFlags & 0x10L) != 0) {

            this.btCreateList.setOnClickListener(mCallback11);
            this.ivClose.setOnClickListener(mCallback10);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tietDescription, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tietDescriptionandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tietName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tietNameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Setting the text fires the watcher, which pushes the same value back into the
            // LiveData. TextViewBindingAdapter.setText skips text that has not changed, which ends
            // that round trip.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tietDescription, viewModelListDescriptionGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tietName, viewModelListNameGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.obdalio.sociallist.view.listname.UpdateListViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click does nothing while no model is set. The model is read once into a local, so a
        // concurrent setViewModel cannot swap it between the null check and the call.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // The sourceId comes from the constructor's callbacks, 2 from btCreateList and 1 from
            // ivClose, and any other id is ignored.
            switch(sourceId) {
                case 2: {
                    // viewModel.updateList()
                    viewModel.updateList();
                    break;
                }
                case 1: {
                    // viewModel.closeDialog()
                    viewModel.closeDialog();
                    break;
                }
            }
        }
    }
    /**
     * Both are final and assigned in the constructor, so they exist before the first
     * executeBindings attaches them to the views.
     */
    private final com.obdalio.sociallist.generated.callback.OnClickListener mCallback11;
    private final com.obdalio.sociallist.generated.callback.OnClickListener mCallback10;

}
