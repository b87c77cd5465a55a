/*
 * Concrete binding that wires the two bottom-sheet buttons to a BottomSheetActions handler. The
 * constructor maps the three tagged views and creates one click listener per button, with source
 * ids 1 and 2. It then calls invalidateAll, whose 0x4 bit makes the next executeBindings attach
 * those listeners. Clicks arrive in _internalCallbackOnClick, which reads mViewModel and mDialog
 * at that moment. Later calls to setViewModel or setDialog therefore take effect on the next click
 * without reattaching any listener.
 */
package com.obdalio.myjumbo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdalio.myjumbo.BR;
import com.obdalio.myjumbo.generated.callback.OnClickListener;

public class InboxNotificationBottomSheetBindingImpl extends InboxNotificationBottomSheetBinding implements com.obdalio.myjumbo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id map is needed. The root and both buttons carry binding tags, so mapBindings finds
        // all three and fills slots 0 to 2.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public InboxNotificationBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private InboxNotificationBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 holds the delete button and slot 1 the mark-as-read button, matching the parent
        // constructor's parameter order.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            );
        // Once mapped, the buttons' and root's binding tags are no longer needed and are cleared.
        this.btDeleteAllMessages.setTag(null);
        this.btMarkAllMessagesAsRead.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit and the only bit that leads to listener attachment;
                // 0x1 and 0x2 just record variable changes.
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
        // Unknown ids return false, so the caller can tell the variable does not belong to this
        // layout; a value of the wrong type fails with ClassCastException.
        if (BR.dialog == variableId) {
            setDialog((com.google.android.material.bottomsheet.BottomSheetDialog) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.myjumbo.inbox.BottomSheetActions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDialog(@Nullable com.google.android.material.bottomsheet.BottomSheetDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // Bit 0x1 marks the dialog as changed, but executeBindings reads no view from it,
            // because the dialog is only used when a button is clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.obdalio.myjumbo.inbox.BottomSheetActions ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged lets observers of this binding see the change, and requestRebind
        // schedules executeBindings.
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
            // The flags are copied and reset under the lock, so a setter that runs concurrently
            // sets fresh bits for another pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.google.android.material.bottomsheet.BottomSheetDialog dialog = mDialog;
        com.obdalio.myjumbo.inbox.BottomSheetActions viewModel = mViewModel;
        // Example: after the constructor the flags are 0x4, so the listeners are attached once; a
        // later setViewModel leaves only 0x2, which skips this block.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btDeleteAllMessages.setOnClickListener(mCallback2);
            this.btMarkAllMessagesAsRead.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.obdalio.myjumbo.inbox.BottomSheetActions viewModel = mViewModel;
                com.google.android.material.bottomsheet.BottomSheetDialog dialog = mDialog;
                // With no view model the click is ignored; the dialog is passed exactly as read
                // and may be null.
                if (viewModel != null) {
                    viewModel.onOptionMarkAllMessagesAsReadClicked(dialog);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.obdalio.myjumbo.inbox.BottomSheetActions viewModel = mViewModel;
                com.google.android.material.bottomsheet.BottomSheetDialog dialog = mDialog;
                if (viewModel != null) {
                    viewModel.onOptionRemoveAllMessagesClicked(dialog);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
