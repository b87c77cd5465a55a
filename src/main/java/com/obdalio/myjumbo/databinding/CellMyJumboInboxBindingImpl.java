/*
 * Binds the inbox cell to its view model. The root row handles clicks, and an unread badge gets
 * its text and visibility from two LiveData on the model. The included divider binding is a child:
 * invalidation, pending checks, the lifecycle owner and execution are all passed on to it. Changes
 * arrive as dirty bits from setViewModel, the two observed LiveData and the divider.
 * executeBindings clears the bits under the lock and re-reads only the LiveData whose masks match.
 * A click on the root calls the model's onClick when a model is set.
 */
package com.obdalio.myjumbo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdalio.myjumbo.BR;
import com.obdalio.uicomponent.R;

public class CellMyJumboInboxBindingImpl extends CellMyJumboInboxBinding implements com.obdalio.myjumbo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 8 slots. The include table says the root (slot 0) contains a view_divider
        // layout whose binding goes into slot 2. The R imported here belongs to the ui component
        // module, so the cell's own ids below are fully qualified.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"view_divider"},
            new int[] {2},
            new int[] {R.layout.view_divider});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 7 are found by id. Slot 1, the badge, is located by mapBindings through its
        // binding tag.
        sViewsWithIds.put(com.obdalio.myjumbo.R.id.start_margin, 3);
        sViewsWithIds.put(com.obdalio.myjumbo.R.id.end_margin, 4);
        sViewsWithIds.put(com.obdalio.myjumbo.R.id.iv_link_icon, 5);
        sViewsWithIds.put(com.obdalio.myjumbo.R.id.tv_title, 6);
        sViewsWithIds.put(com.obdalio.myjumbo.R.id.iv_arrow, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;

    public CellMyJumboInboxBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CellMyJumboInboxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 observed local fields are: 0 shouldShowMessageCount, 1 the divider binding, 2
        // unreadMessagesCount.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (com.obdalio.uicomponent.databinding.ViewDividerBinding) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.myjumboUnreadInboxNotification.setTag(null);
        // Makes this binding the divider's container, so rebind requests from the divider are
        // routed through this binding.
        setContainedBinding(this.vDivider);
        setRootTag(root);
        // listeners
        mCallback11 = new com.obdalio.myjumbo.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-invalidation flag, and all three masks in executeBindings
                // (0x1d, 0x19, 0x1c) contain it. The divider is invalidated separately because it
                // tracks its own flags.
                mDirtyFlags = 0x10L;
        }
        vDivider.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the divider counts as pending for this cell.
        if (vDivider.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.myjumbo.cells.inbox.MyJumboInboxViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obdalio.myjumbo.cells.inbox.MyJumboInboxViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in both 0x19 and 0x1c, so a new model re-reads both LiveData and updates the
            // badge text and visibility.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the divider binding uses the same lifecycle owner as this cell.
        vDivider.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers are the local field ids used in updateLiveDataRegistration and the
        // constructor's count.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShouldShowMessageCount((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVDivider((com.obdalio.uicomponent.databinding.ViewDividerBinding) object, fieldId);
            case 2 :
                return onChangeViewModelUnreadMessagesCount((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShouldShowMessageCount(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShouldShowMessageCount, int fieldId) {
        // Only a whole-value change (BR._all) marks this field's bit. Returning true requests a
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVDivider(com.obdalio.uicomponent.databinding.ViewDividerBinding VDivider, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUnreadMessagesCount(androidx.lifecycle.LiveData<java.lang.String> ViewModelUnreadMessagesCount, int fieldId) {
        // Sets 0x4, which the 0x1c mask picks up to refresh the badge text.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags under the lock keeps bits set during this pass for the
            // next pass.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShouldShowMessageCount = null;
        java.lang.String viewModelUnreadMessagesCountGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShouldShowMessageCountGetValue = false;
        com.obdalio.myjumbo.cells.inbox.MyJumboInboxViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelShouldShowMessageCountGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelUnreadMessagesCount = null;

        // 0x1d is the union of 0x19 (visibility inputs) and 0x1c (text inputs). Example: only the
        // count changed, so dirtyFlags is 0x4. That passes 0x1d and 0x1c but not 0x19, so only the
        // text is re-read and set.
        if ((dirtyFlags & 0x1dL) != 0) {


            // A null view model, null LiveData or null value all end up as false after safeUnbox.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shouldShowMessageCount
                        viewModelShouldShowMessageCount = viewModel.getShouldShowMessageCount();
                    }
                // This runs even for a null LiveData, which drops the observer on whatever was
                // previously registered in slot 0.
                updateLiveDataRegistration(0, viewModelShouldShowMessageCount);


                    // read viewModel.shouldShowMessageCount.getValue()
                    viewModelShouldShowMessageCountGetValue = viewModelShouldShowMessageCount != null ? viewModelShouldShowMessageCount.getValue() : null;

                    // read ViewDataBinding.safeUnbox(viewModel.shouldShowMessageCount.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelShouldShowMessageCountGetValue = ViewDataBinding.safeUnbox(viewModelShouldShowMessageCountGetValue);
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.unreadMessagesCount
                        viewModelUnreadMessagesCount = viewModel.getUnreadMessagesCount();
                    }
                // Slot 2 is re-registered the same way, so only the current model's count LiveData
                // is observed.
                updateLiveDataRegistration(2, viewModelUnreadMessagesCount);


                    // read viewModel.unreadMessagesCount.getValue()
                    viewModelUnreadMessagesCountGetValue = viewModelUnreadMessagesCount != null ? viewModelUnreadMessagesCount.getValue() : null;
            }
        }
        // The root listener never changes, so it is attached only on a full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView0.setOnClickListener(mCallback11);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.myjumboUnreadInboxNotification, viewModelUnreadMessagesCountGetValue);
        }
        // Visibility comes from the unboxed flag and is false whenever anything in the chain is
        // null.
        if ((dirtyFlags & 0x19L) != 0) {

            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.myjumboUnreadInboxNotification, androidxDatabindingViewDataBindingSafeUnboxViewModelShouldShowMessageCountGetValue);
        }
        // Runs on every pass, after this cell's own views, so the divider applies its own pending
        // changes.
        executeBindingsOn(vDivider);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // localize variables for thread safety
        com.obdalio.myjumbo.cells.inbox.MyJumboInboxViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read once into a local. With no model, the click is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.shouldShowMessageCount
        flag 1 (0x2L): vDivider
        flag 2 (0x4L): viewModel.unreadMessagesCount
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
