/*
 * Binds a single MaterialButton. The whole view model is passed to setUpMyJumboButton, and a click
 * calls the model's onClick function when both the model and the function are non-null. No
 * LiveData is observed, so rebinds happen only when the model is set (bit 0x1) or everything is
 * invalidated (bit 0x2).
 */
package com.obdalio.myjumbo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdalio.myjumbo.BR;

public class CellMyJumboButtonBindingImpl extends CellMyJumboButtonBinding implements com.obdalio.myjumbo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id map is needed, because the only bound view is the root itself in slot 0.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    private long mDirtyFlags = -1L;
    public CellMyJumboButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, holding the button as the layout's root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private CellMyJumboButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[0]
            );
        this.btShowAllLists.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.obdalio.myjumbo.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 attaches the click listener and, being inside mask 0x3, also reruns
                // setUpMyJumboButton.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.myjumbo.cells.button.MyJumboButtonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obdalio.myjumbo.cells.button.MyJumboButtonViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 reruns only setUpMyJumboButton; the listener stays attached from the full
            // invalidation.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every change notification returns false and causes no rebind.
        switch (localFieldId) {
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
        com.obdalio.myjumbo.cells.button.MyJumboButtonViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x2L) != 0) {

            this.btShowAllLists.setOnClickListener(mCallback1);
        }
        // This also runs when the model is null, in which case setUpMyJumboButton receives null.
        if ((dirtyFlags & 0x3L) != 0) {

            com.obdalio.myjumbo.MyJumboBindingAdapterKt.setUpMyJumboButton(this.btShowAllLists, viewModel);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.obdalio.myjumbo.cells.button.MyJumboButtonViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.onClick != null
        boolean viewModelOnClickJavaLangObjectNull = false;
        // viewModel.onClick
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnClick = null;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // onClick is read at click time, so a function replaced on the model after binding is
            // still the one invoked.
            viewModelOnClick = viewModel.getOnClick();

            viewModelOnClickJavaLangObjectNull = (viewModelOnClick) != (null);
            // A null function makes the click a no-op.
            if (viewModelOnClickJavaLangObjectNull) {


                viewModelOnClick.invoke();
            }
        }
    }
}
