/*
 * Binds the alert bar's title and message to two LiveData in the view model, wires the close icon
 * to onCloseClicked, and drives an included divider binding. Bit 0x1 marks a message change, 0x2 a
 * title change, 0x4 a replaced view model and 0x8 a full invalidation. executeBindings re-reads
 * only the parts whose bits are set, then runs the divider's pending bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner are each passed on to the divider, so the two bindings
 * act together.
 */
package com.obdalio.myjumbo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdalio.myjumbo.BR;
import com.obdalio.myjumbo.R;

public class CellMyJumboAlertBarBindingImpl extends CellMyJumboAlertBarBinding implements com.obdalio.myjumbo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: root 0, title 1, message 2, close icon 3, divider 4, and the guidelines 5 to
        // 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Inside the root (index 0), the view_divider layout is included and its binding is placed
        // in slot 4.
        sIncludes.setIncludes(0, 
            new String[] {"view_divider"},
            new int[] {4},
            new int[] {com.obdalio.uicomponent.R.layout.view_divider});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline_top, 5);
        sViewsWithIds.put(R.id.guideline_left, 6);
        sViewsWithIds.put(R.id.guideline_right, 7);
        sViewsWithIds.put(R.id.guideline_bottom, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.obdalio.uicomponent.databinding.ViewDividerBinding mboundView01;
    // listeners
    private final android.view.View.OnClickListener mCallback23;

    private long mDirtyFlags = -1L;
    public CellMyJumboAlertBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CellMyJumboAlertBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 2 observed fields: 0 is the message LiveData and 1 is the title LiveData. The
        // guidelines come from slots 8, 6, 7 and 5 to match the superclass's bottom, left, right,
        // top parameter order.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.ivAlertBarCloseBtn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.obdalio.uicomponent.databinding.ViewDividerBinding) bindings[4];
        // Registers the divider binding as contained in this one; the divider is also invalidated,
        // checked and executed explicitly below.
        setContainedBinding(this.mboundView01);
        this.tvMessage.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new com.obdalio.myjumbo.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both masks 0xd and 0xe, so a full invalidation re-reads both title and
                // message.
                mDirtyFlags = 0x8L;
        }
        // The divider keeps its own dirty flags; without this call it would not refresh on a full
        // invalidation.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the divider counts even when this binding's flags are clear.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.myjumbo.cells.alertbar.MyJumboAlertBarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obdalio.myjumbo.cells.alertbar.MyJumboAlertBarViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in both 0xd and 0xe, so a new model re-reads both LiveData and moves both
            // observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the divider's LiveData observers follow the same lifecycle.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMessage((androidx.lifecycle.LiveData<java.lang.CharSequence>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMessage(androidx.lifecycle.LiveData<java.lang.CharSequence> ViewModelMessage, int fieldId) {
        // Only BR._all marks bit 0x1; other field ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelTitle, int fieldId) {
        // Only BR._all marks bit 0x2; other field ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
            // Clearing under the lock lets changes that arrive during this pass set bits for the
            // next pass.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.CharSequence> viewModelMessage = null;
        com.obdalio.myjumbo.cells.alertbar.MyJumboAlertBarViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelTitleValue = null;
        java.lang.CharSequence viewModelMessageGetValue = null;

        // 0xf covers all four bits.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1|0x4|0x8, so a title-only change skips this block. For example, the title
            // LiveData emits, the flags become 0x2, only the 0xe block runs, and tvMessage is left
            // untouched.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.message
                        viewModelMessage = viewModel.getMessage();
                    }
                    // Called even when null, to drop the observer on a previous model's message
                    // LiveData.
                    updateLiveDataRegistration(0, viewModelMessage);


                    if (viewModelMessage != null) {
                        // read viewModel.message.getValue()
                        viewModelMessageGetValue = viewModelMessage.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    // Called even when null, to drop the observer on a previous model's title
                    // LiveData.
                    updateLiveDataRegistration(1, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleValue = viewModelTitle.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on full invalidation because the listener object is fixed and reads
            // mViewModel when clicked.
            this.ivAlertBarCloseBtn.setOnClickListener(mCallback23);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessage, viewModelMessageGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitleValue);
        }
        // Runs last, so the divider's pending bindings execute in the same pass as this binding's
        // own.
        executeBindingsOn(mboundView01);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.obdalio.myjumbo.cells.alertbar.MyJumboAlertBarViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // The model is read once into a local, and a click with no view model does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {





            viewModel.onCloseClicked();
        }
    }
}
