/*
 * Binds the error layout to an ErrorLayoutViewModel through three observed LiveData sources.
 * visibility shows or hides the whole container, showButton shows or hides the button, and
 * errorLiveData supplies the button's text and start drawable and the two message texts. Each
 * source has its own dirty bit, so executeBindings re-reads and re-applies only the views tied to
 * sources that changed. A new view model or a full invalidation refreshes all of them. A button
 * click is forwarded to the view model's onButtonClick.
 */
package com.obdalio.uicomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdalio.uicomponent.BR;
import com.obdalio.uicomponent.generated.callback.OnClickListener;

/**
 * Bits of mDirtyFlags: 0x1 visibility changed, 0x2 showButton changed, 0x4 errorLiveData changed,
 * 0x8 view model replaced, 0x10 full invalidation. Each group mask adds 0x8 and 0x10 to one source
 * bit: 0x19 for visibility, 0x1a for showButton and 0x1c for errorLiveData.
 */
public class ErrorLayoutBindingImpl extends ErrorLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ErrorLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped: index 0 is the container, 1 the button, 2 the sub text and 3 the
        // main text, as the casts below show.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ErrorLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed slots: 0 is visibility, 1 is showButton and 2 is errorLiveData, matching
        // onFieldChange and the updateLiveDataRegistration calls.
        super(bindingComponent, root, 3
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.btErrorState.setTag(null);
        this.clContainer.setTag(null);
        this.tvErrorStateMain.setTag(null);
        this.tvErrorStateSub.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 1);
        // Sets only bit 0x10, which every mask below includes, so the first pass attaches the
        // listener and fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // Only viewModel is accepted; any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.base.error.ErrorLayoutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obdalio.base.error.ErrorLayoutViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in all three group masks, so a new view model re-registers all three
            // LiveData observers and refreshes every view.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case maps one observed slot to its dirty bit. An unknown slot returns false and
        // requests nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVisibility((com.obdalio.base.extensions.NonNullLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelShowButton((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelErrorLiveData((com.obdalio.base.extensions.NonNullLiveData<com.obdalio.base.error.ErrorLayoutData>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVisibility(com.obdalio.base.extensions.NonNullLiveData<java.lang.Boolean> ViewModelVisibility, int fieldId) {
        // Only BR._all, the id that LiveData changes arrive with, sets bit 0x1. For example, a new
        // visibility value yields dirtyFlags 0x1, which passes only the 0x19 mask and so touches
        // only the container.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowButton(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 refreshes only the views fed by errorLiveData: the button's drawable and text and
     * the main and sub texts.
     */
    private boolean onChangeViewModelErrorLiveData(com.obdalio.base.extensions.NonNullLiveData<com.obdalio.base.error.ErrorLayoutData> ViewModelErrorLiveData, int fieldId) {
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
            // The flags are copied and cleared under the lock, so changes that arrive during the
            // pass set new bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obdalio.base.core.Text viewModelErrorLiveDataValueButtonText = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowButtonBoolean = null;
        java.lang.Boolean viewModelShowButtonValueBoxed = null;
        com.obdalio.base.extensions.NonNullLiveData<java.lang.Boolean> viewModelVisibility = null;
        boolean viewModelShowButtonValueUnboxed = false;
        java.lang.Boolean viewModelVisibilityValueBoxed = null;
        // These defaults apply when a link is missing: false visibilities, drawable 0 and null
        // texts.
        int viewModelErrorLiveDataValueButtonDrawable = 0;
        com.obdalio.base.core.Text viewModelErrorLiveDataValueMainText = null;
        boolean viewModelVisibilityValueUnboxed = false;
        com.obdalio.base.extensions.NonNullLiveData<com.obdalio.base.error.ErrorLayoutData> viewModelErrorLiveData = null;
        com.obdalio.base.error.ErrorLayoutData viewModelErrorLiveDataValue = null;
        com.obdalio.base.error.ErrorLayoutViewModel viewModel = mViewModel;
        com.obdalio.base.core.Text viewModelErrorLiveDataValueSubText = null;


        // 0x1f is the union of all five bits, so any dirty state enters the read phase.
        if ((dirtyFlags & 0x1fL) != 0) {


                if ((dirtyFlags & 0x19L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.visibility
                            viewModelVisibility = viewModel.getVisibility();
                        }
                        // Registration runs even with a null LiveData, which drops the observer
                        // held in slot 0 for an earlier view model.
                        updateLiveDataRegistration(0, viewModelVisibility);


                        if (viewModelVisibility != null) {
                            // read viewModel.visibility.getValue()
                            viewModelVisibilityValueBoxed = viewModelVisibility.getValue();
                        }


                // safeUnbox is reached only for a non-null Boolean. A null value keeps false, and
                // false is what setViewVisibility receives.
                if(viewModelVisibilityValueBoxed != null) {
                    // read viewModel.visibility.getValue().booleanValue()
                    viewModelVisibilityValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisibilityValueBoxed);
                }
                }

                if ((dirtyFlags & 0x1aL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.showButton
                            viewModelShowButtonBoolean = viewModel.getShowButton();
                        }
                        updateLiveDataRegistration(1, viewModelShowButtonBoolean);


                        if (viewModelShowButtonBoolean != null) {
                            // read viewModel.showButton.getValue()
                            viewModelShowButtonValueBoxed = viewModelShowButtonBoolean.getValue();
                        }


                if(viewModelShowButtonValueBoxed != null) {
                    // read viewModel.showButton.getValue().booleanValue()
                    viewModelShowButtonValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowButtonValueBoxed);
                }
                }

                if ((dirtyFlags & 0x1cL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.errorLiveData
                            viewModelErrorLiveData = viewModel.getErrorLiveData();
                        }
                        updateLiveDataRegistration(2, viewModelErrorLiveData);


                        if (viewModelErrorLiveData != null) {
                            // read viewModel.errorLiveData.getValue()
                            viewModelErrorLiveDataValue = viewModelErrorLiveData.getValue();
                        }


                // With no current ErrorLayoutData, buttonDrawable stays 0 and the three texts stay
                // null, and those defaults are still pushed to the views below.
                if (viewModelErrorLiveDataValue != null) {
                    // read viewModel.errorLiveData.getValue().buttonText
                    viewModelErrorLiveDataValueButtonText = viewModelErrorLiveDataValue.getButtonText();
                    // read viewModel.errorLiveData.getValue().buttonDrawable
                    viewModelErrorLiveDataValueButtonDrawable = viewModelErrorLiveDataValue.getButtonDrawable();
                    // read viewModel.errorLiveData.getValue().mainText
                    viewModelErrorLiveDataValueMainText = viewModelErrorLiveDataValue.getMainText();
                    // read viewModel.errorLiveData.getValue().subText
                    viewModelErrorLiveDataValueSubText = viewModelErrorLiveDataValue.getSubText();
                }
                }
        }
        // batch finished

        if ((dirtyFlags & 0x10L) != 0) {

            // Attached only on a full invalidation, since the listener object never changes.
            this.btErrorState.setOnClickListener(mCallback3);
        }
        // Each view group is updated under the same mask that read its data, so a change to one
        // source never rewrites views fed by another.
        if ((dirtyFlags & 0x1aL) != 0) {

            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.btErrorState, viewModelShowButtonValueUnboxed);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            com.obdalio.uicomponent.core.ButtonExtensionsKt.setDrawableStart(this.btErrorState, viewModelErrorLiveDataValueButtonDrawable);
            com.obdalio.uicomponent.core.ButtonExtensionsKt.setText(this.btErrorState, viewModelErrorLiveDataValueButtonText);
            com.obdalio.uicomponent.core.TextViewExtentionsKt.setText(this.tvErrorStateMain, viewModelErrorLiveDataValueMainText);
            com.obdalio.uicomponent.core.TextViewExtentionsKt.setText(this.tvErrorStateSub, viewModelErrorLiveDataValueSubText);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The container's visibility comes only from visibility, separate from showButton,
            // which governs just the button.
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.clContainer, viewModelVisibilityValueUnboxed);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.obdalio.base.error.ErrorLayoutViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);


        // sourceId is not checked because mCallback3 is the only listener. With no view model the
        // click does nothing.
        if (viewModelJavaLangObjectNull) {



            viewModel.onButtonClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
