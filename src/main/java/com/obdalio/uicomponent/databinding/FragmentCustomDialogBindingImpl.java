/*
 * Fills the custom dialog from a ConfirmDialogViewModel. setViewModel, called directly or through
 * setVariable, stores the model, sets dirty bit 0x1, notifies listeners and schedules a rebind;
 * executeBindings then reads the model's config once and writes its title, message and button
 * title to the three views. The same pass installs a click listener that calls onConfirm on the
 * model, or removes it when no model is set. Bit 0x2 marks a full invalidation and leads to the
 * same complete update.
 */
package com.obdalio.uicomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdalio.uicomponent.BR;

/**
 * a title, a message and one confirm button, all taken from the view model's config.
 */
public class FragmentCustomDialogBindingImpl extends FragmentCustomDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentCustomDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots found through layout tags: root 0, title 1, message 2, button 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentCustomDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes button, message, title, so the slots are read as 3, 2, 1.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each mapped view's layout tag is cleared once it is held in a field.
        this.mboundView0.setTag(null);
        this.tvDialogTitle.setTag(null);
        this.tvDialogMessage.setTag(null);
        this.btDialogConfirm.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; setViewModel uses 0x1, and executeBindings treats
                // either as a full update.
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
        // BR.viewModel is the id of the layout's viewModel variable; any other id makes the method
        // return false.
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.uicomponent.confirmdialog.ConfirmDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obdalio.uicomponent.confirmdialog.ConfirmDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps a pending invalidate-all bit: flags of 0x2 become 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Listeners observing this binding's viewModel property are told before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing under the lock lets a concurrent setViewModel set fresh bits for
            // the next pass.
            mDirtyFlags = 0;
        }
        // The field is read once so the pass uses one model even if it is replaced meanwhile.
        com.obdalio.uicomponent.confirmdialog.ConfirmDialogViewModel viewModel = mViewModel;
        if (dirtyFlags != 0) {
            // With no model, or a model whose config is null, title, message and button text all
            // receive null.
            com.obdalio.uicomponent.confirmdialog.ConfirmDialogConfig config = viewModel != null ? viewModel.getConfig() : null;
            com.obdalio.uicomponent.core.TextViewExtentionsKt.setText(this.tvDialogTitle, config != null ? config.getTitle() : null);
            com.obdalio.uicomponent.core.TextViewExtentionsKt.setText(this.tvDialogMessage, config != null ? config.getMessage() : null);
            com.obdalio.uicomponent.core.ButtonExtensionsKt.setText(this.btDialogConfirm, config != null ? config.getButtonTitle() : null);
            // Captured in a final local so the lambda keeps the model of this pass, not whatever
            // mViewModel holds later.
            final com.obdalio.uicomponent.confirmdialog.ConfirmDialogViewModel clickModel = viewModel;
            // Each pass replaces the previous listener; with no model the listener is null and a
            // tap does nothing.
            this.btDialogConfirm.setOnClickListener(clickModel == null ? null : v -> clickModel.onConfirm());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
