/*
 * Keeps the edit address screen in step with four LiveData values of EditAddressViewModel. Three
 * Booleans toggle the entry, manual address and confirm layouts, and a String fills tvAddress.
 * Bits 0x1 to 0x8 track those values, 0x10 the model and 0x20 a full refresh. onFieldChange,
 * setViewModel and invalidateAll set bits, and executeBindings re-reads and re-registers only the
 * values whose mask matches. LiveData changes arrive only once a lifecycle owner is set on the
 * binding; before that, only model changes and invalidations refresh the views.
 */
package com.obdalio.myjumbo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdalio.myjumbo.BR;
import com.obdalio.myjumbo.R;

public class FragmentEditAddressBindingImpl extends FragmentEditAddressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The four tagged views (slots 1 to 4) are bound; these are only looked up.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.sp_country, 6);
        sViewsWithIds.put(R.id.et_postal_code, 7);
        sViewsWithIds.put(R.id.et_house_number, 8);
        sViewsWithIds.put(R.id.et_house_number_addition, 9);
        sViewsWithIds.put(R.id.et_street, 10);
        sViewsWithIds.put(R.id.et_city, 11);
        sViewsWithIds.put(R.id.bt_lookup_address, 12);
        sViewsWithIds.put(R.id.bt_save_address, 13);
    }

    public FragmentEditAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root plus the thirteen views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentEditAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed LiveData fields: inEntry (0), notDutch (1), inConfirm (2), addressString (3).
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[13]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.Spinner) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        ((View) bindings[0]).setTag(null);
        // Clears the binding tags of the four bound views once they are mapped, leaving the tags
        // free for other use.
        this.llAddressConfirm.setTag(null);
        this.llAddressEntry.setTag(null);
        this.llManualAddress.setTag(null);
        this.tvAddress.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x20 alone, replacing the all-ones field initializer (which Java runs
                // before the constructor body); every mask in executeBindings includes 0x20, so
                // the first pass reads and registers all four LiveData.
                mDirtyFlags = 0x20L;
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
            setViewModel((com.obdalio.myjumbo.profile.address.EditAddressViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obdalio.myjumbo.profile.address.EditAddressViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x10 is in all four masks (0x31, 0x32, 0x34, 0x38), so a new model re-reads every
            // value and moves each registration to the new model's LiveData.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each LiveData change marks only its own flag, so only the views reading it are rebound.
        if (fieldId != BR._all) {
            return false;
        }
        switch (localFieldId) {
            case 0 :
            case 1 :
            case 2 :
            case 3 : {
                synchronized(this) {
                    // For example, a change of inConfirm (slot 2) sets 1L << 2 = 0x4, which only
                    // mask 0x34 matches, so llAddressConfirm is the only view rebound.
                    mDirtyFlags |= 1L << localFieldId;
                }
                // true tells the base class to schedule a rebind.
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags set after this point start a new pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.obdalio.myjumbo.profile.address.EditAddressViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelInEntry = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelNotDutch = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelInConfirm = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelAddressString = null;
        boolean inEntry = false;
        boolean notDutch = false;
        boolean inConfirm = false;
        java.lang.String addressString = null;

        // 0x31 = 0x20 | 0x10 | 0x1: runs on a full refresh, a new model or an inEntry change.
        if ((dirtyFlags & 0x31L) != 0) {
            if (viewModel != null) {
                viewModelInEntry = viewModel.getInEntry();
            }
            // Points slot 0 at the current LiveData, or drops the registration when it is null, so
            // a replaced model's LiveData no longer triggers rebinds.
            updateLiveDataRegistration(0, viewModelInEntry);
            // safeUnbox turns null into false, so with no model or no value yet, the entry layout
            // receives false.
            inEntry = ViewDataBinding.safeUnbox(viewModelInEntry != null ? viewModelInEntry.getValue() : null);
        }
        // 0x32: full refresh, new model or a notDutch change (0x2).
        if ((dirtyFlags & 0x32L) != 0) {
            if (viewModel != null) {
                viewModelNotDutch = viewModel.getNotDutch();
            }
            updateLiveDataRegistration(1, viewModelNotDutch);
            notDutch = ViewDataBinding.safeUnbox(viewModelNotDutch != null ? viewModelNotDutch.getValue() : null);
        }
        // 0x34: full refresh, new model or an inConfirm change (0x4).
        if ((dirtyFlags & 0x34L) != 0) {
            if (viewModel != null) {
                viewModelInConfirm = viewModel.getInConfirm();
            }
            updateLiveDataRegistration(2, viewModelInConfirm);
            inConfirm = ViewDataBinding.safeUnbox(viewModelInConfirm != null ? viewModelInConfirm.getValue() : null);
        }
        // 0x38: full refresh, new model or an addressString change (0x8).
        if ((dirtyFlags & 0x38L) != 0) {
            if (viewModel != null) {
                viewModelAddressString = viewModel.getAddressString();
            }
            updateLiveDataRegistration(3, viewModelAddressString);
            // Stays null when there is no model or no value, and setText then receives null.
            addressString = viewModelAddressString != null ? viewModelAddressString.getValue() : null;
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {
            // Writes reuse the read masks, so a view is touched only in a pass where its value was
            // just read; other views keep their state.
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.llAddressEntry, inEntry);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.llManualAddress, notDutch);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.llAddressConfirm, inConfirm);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, addressString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.inEntry
        flag 1 (0x2L): viewModel.notDutch
        flag 2 (0x4L): viewModel.inConfirm
        flag 3 (0x8L): viewModel.addressString
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
