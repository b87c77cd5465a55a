/*
 * Wires the login bottom sheet to its view model: four buttons forward clicks to login,
 * loginWithExtras, createAccount and manageCookies, and the manage-cookies button follows the
 * shouldShowManageCookies LiveData. State is kept in one dirty-flag word guarded by
 * synchronized(this). setViewModel and LiveData changes set bits and request a rebind, and
 * executeBindings takes a snapshot of the bits, clears them and then updates only what those bits
 * cover. Click listeners are attached only when the invalidate-all bit is present, which
 * invalidateAll sets from the constructor.
 */
package com.obdalio.myjumbo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdalio.myjumbo.BR;
import com.obdalio.myjumbo.generated.callback.OnClickListener;

/**
 * Each OnClickListener carries a numeric source id and calls back into _internalCallbackOnClick,
 * so a single switch dispatches every button click.
 */
public class BottomSheetLoginBindingImpl extends BottomSheetLoginBinding implements com.obdalio.myjumbo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView1;
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView2;
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView3;
    // listeners
    private OnClickListener mCallback7;
    /**
     * Button to handler: mCallback6 (id 1) goes on mboundView1 and calls login, mCallback7 (id 2)
     * on mboundView2 calls loginWithExtras, mCallback8 (id 3) on mboundView3 calls createAccount,
     * and mCallback9 (id 4) on btManageCookies calls manageCookies.
     */
    private OnClickListener mCallback8;
    private OnClickListener mCallback6;
    private OnClickListener mCallback9;

    public BottomSheetLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are mapped: index 0 is the root LinearLayout, indexes 1 to 3 are the unnamed
        // buttons, and index 4 is the manage-cookies button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BottomSheetLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0, which executeBindings fills with
        // the shouldShowManageCookies LiveData.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[4]
            );
        // Each tagged view has its tag cleared once mapBindings has located it, so the tag no
        // longer marks it and is free for other use.
        this.btManageCookies.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.button.MaterialButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.google.android.material.button.MaterialButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.google.android.material.button.MaterialButton) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.obdalio.myjumbo.generated.callback.OnClickListener(this, 2);
        mCallback8 = new com.obdalio.myjumbo.generated.callback.OnClickListener(this, 3);
        mCallback6 = new com.obdalio.myjumbo.generated.callback.OnClickListener(this, 1);
        mCallback9 = new com.obdalio.myjumbo.generated.callback.OnClickListener(this, 4);
        // Replaces the all-ones starting value with only the invalidate-all bit and schedules the
        // first binding pass, which is the pass that attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.myjumbo.login.LoginBottomSheetDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // Returns false for any id other than viewModel, so a caller can tell that this
            // binding ignored the variable.
            return variableSet;
    }

    public void setViewModel(@Nullable com.obdalio.myjumbo.login.LoginBottomSheetDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets only the view-model bit, not invalidate-all, so the later pass re-reads the
            // LiveData but keeps the listeners already attached.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field. Returning true makes the base class schedule
                // a rebind.
                return onChangeViewModelShouldShowManageCookies((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShouldShowManageCookies(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShouldShowManageCookies, int fieldId) {
        // Only a whole-object change (BR._all) marks the LiveData bit. Any other field id returns
        // false and triggers nothing.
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
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass sets fresh bits and is picked up by the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obdalio.myjumbo.login.LoginBottomSheetDialogViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShouldShowManageCookies = null;
        boolean viewModelShouldShowManageCookiesGetValueBoolean = false;
        java.lang.Boolean viewModelShouldShowManageCookiesGetValueJavaLangBoolean = null;

        // Any of the three bits makes the LiveData be read again. For example, setViewModel leaves
        // 0x2: 0x2 & 0x7 is nonzero, so the value is re-read, while 0x2 & 0x4 is zero, so the
        // listeners stay as they are.
        if ((dirtyFlags & 0x7L) != 0) {

                // read viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModelShouldShowManageCookies = viewModel.getShouldShowManageCookies();
                }

                // Slot 0 is registered again with the current LiveData, so that after a view model
                // swap the new view model's LiveData is the one observed.
                updateLiveDataRegistration(0, viewModelShouldShowManageCookies);

                if (viewModelShouldShowManageCookies != null) {
                    // read viewModel.shouldShowManageCookies.getValue()
                    viewModelShouldShowManageCookiesGetValueJavaLangBoolean = viewModelShouldShowManageCookies.getValue();
                }

                // read safeUnbox(viewModel.shouldShowManageCookies.getValue())
                viewModelShouldShowManageCookiesGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShouldShowManageCookiesGetValueJavaLangBoolean);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.btManageCookies.setOnClickListener(mCallback9);
            this.mboundView1.setOnClickListener(mCallback6);
            this.mboundView2.setOnClickListener(mCallback7);
            this.mboundView3.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // safeUnbox turns a null view model or an unset LiveData value into false before that
            // flag is applied to the button.
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.btManageCookies, viewModelShouldShowManageCookiesGetValueBoolean);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The view model is read once into a local, and a null view model makes the click do
        // nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                com.obdalio.myjumbo.login.LoginBottomSheetDialogViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.loginWithExtras();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.obdalio.myjumbo.login.LoginBottomSheetDialogViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.createAccount();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                com.obdalio.myjumbo.login.LoginBottomSheetDialogViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.login();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.obdalio.myjumbo.login.LoginBottomSheetDialogViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.manageCookies();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.shouldShowManageCookies
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
