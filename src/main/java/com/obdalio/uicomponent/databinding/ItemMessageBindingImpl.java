/*
 * Binds the root TextView to a MessageViewModel, showing the current value of its message LiveData
 * and applying its four margins. setViewModel sets bit 0x1 and invalidateAll sets 0x2. Bit 0x4 is
 * set by onFieldChange when the observed message emits, so a new message rebinds without a new
 * view model. executeBindings re-registers the observer on each pass, moving it to the LiveData of
 * whichever view model is current.
 */
package com.obdalio.uicomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdalio.uicomponent.BR;

/**
 * a message text; the view model's LiveData text is observed, and its margins applied.
 */
public class ItemMessageBindingImpl extends ItemMessageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No includes and no id-only views, so the TextView root fills the single slot.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView0;

    public ItemMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 tracks the message LiveData registered in executeBindings.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.uicomponent.views.MessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obdalio.uicomponent.views.MessageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is viewModel.message; a new value rebinds the text.
        if (localFieldId == 0 && fieldId == BR._all) {
            // 0x4 is ORed with bits already pending. Returning true makes the base class schedule
            // a rebind.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        com.obdalio.uicomponent.views.MessageViewModel viewModel = mViewModel;
        if (dirtyFlags != 0) {
            androidx.lifecycle.MutableLiveData<com.obdalio.base.core.Text> message = viewModel != null ? viewModel.getMessage() : null;
            // Points the observer in slot 0 at this LiveData, or drops it when message is null.
            // Updates arrive only once a lifecycle owner is set on the binding.
            updateLiveDataRegistration(0, message);
            // Reads the value at bind time. A null LiveData or an unset value passes null to
            // setText.
            com.obdalio.uicomponent.core.TextViewExtentionsKt.setText(this.mboundView0, message != null ? message.getValue() : null);
            // With no view model, the text is cleared but the margins stay as last applied.
            if (viewModel != null) {
                // Runs on every rebind, so all four margins are reapplied even when only the
                // message changed.
                com.obdalio.uicomponent.core.ViewExtensionsKt.setMargin(this.mboundView0, viewModel.getMarginTop(), viewModel.getMarginEnd(), viewModel.getMarginBottom(), viewModel.getMarginStart());
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
