/*
 * Binds an empty-state screen to a view model. The view model's emptyState LiveData supplies an
 * optional animation, header, description and two optional buttons, and each piece sets both the
 * visibility and the content of its view. Setters and LiveData callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later copies and clears those bits, reads the
 * current value and pushes it into the views. Clicks on the two buttons go through numbered
 * OnClickListener instances into _internalCallbackOnClick, which reads the LiveData at click time
 * and runs the matching button's onClick function.
 */
package com.obdalio.uicomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdalio.uicomponent.BR;
import com.obdalio.uicomponent.core.ButtonExtensionsKt;
import com.obdalio.uicomponent.core.LottieExtensionsKt;
import com.obdalio.uicomponent.core.TextViewExtentionsKt;
import com.obdalio.uicomponent.core.ViewExtensionsKt;
import com.obdalio.uicomponent.generated.callback.OnClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Bits of mDirtyFlags: 0x1 means the emptyState LiveData reported a change, 0x2 means a new view
 * model was set, and 0x4 means a full invalidation. executeBindings tests them with the masks 0x4
 * and 0x7.
 */
public class EmptyLayoutBindingImpl extends EmptyLayoutBinding implements OnClickListener.Listener {

    /**
     * Both lookup tables are null, so mapBindings finds views only through their binding tags,
     * with no included layouts and no views looked up by id alone.
     */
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
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    /**
     * mCallback9 carries source id 1 and is attached to btAction, while mCallback10 carries id 2
     * and is attached to btSecondaryAction. The id selects the branch taken in
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    public EmptyLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the number of views mapped into the bindings array: index 0 is the root
        // ConstraintLayout and 1 to 5 are the animation, header, description and the two buttons,
        // matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private EmptyLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed-field slots. Slot 0 holds the emptyState LiveData in
        // executeBindings and onFieldChange.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clearing each view's tag after mapping removes the binding markers that mapBindings used
        // to find it.
        this.btAction.setTag(null);
        this.btSecondaryAction.setTag(null);
        this.lavAnimation.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDescription.setTag(null);
        this.tvHeader.setTag(null);
        // setRootTag links the root view back to this binding, so a later lookup of the binding
        // for this view finds it.
        setRootTag(root);
        // listeners
        mCallback10 = new OnClickListener(this, 2);
        mCallback9 = new OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings attaches the click listeners and
        // fills every view. The all-ones starting value of mDirtyFlags is replaced here by 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 rather than ORing it in; both the 0x4 and 0x7 masks include this
                // bit, so every branch of executeBindings runs.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass of executeBindings is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is known here. Any other id leaves the binding unchanged and
        // returns false, so the caller can tell the variable does not belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.uicomponent.views.empty.EmptyStateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obdalio.uicomponent.views.empty.EmptyStateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls inside mask 0x7, so the next pass re-reads emptyState from the new
            // view model and moves the LiveData observer to it.
            mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged alerts observers of the @Bindable viewModel property, and
        // requestRebind then schedules executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration. Slot 0 is the only one
        // used, so any other id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmptyState((androidx.lifecycle.LiveData<com.obdalio.uicomponent.views.empty.EmptyStateData>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmptyState(androidx.lifecycle.LiveData<com.obdalio.uicomponent.views.empty.EmptyStateData> ViewModelEmptyState, int fieldId) {
        // LiveData changes arrive with BR._all; setting 0x1 and returning true makes the base
        // class schedule a rebind, while any other field id is ignored.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so changes that arrive while views
            // are being updated set fresh bits and trigger another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as null or false. A null anywhere in the chain from view model to
        // LiveData to value therefore leaves null content and a false visibility for the views
        // below.
        java.lang.Integer viewModelEmptyStateAnimationId = null;
        androidx.lifecycle.LiveData<com.obdalio.uicomponent.views.empty.EmptyStateData> viewModelEmptyState = null;
        com.obdalio.uicomponent.views.empty.EmptyStateViewModel viewModel = mViewModel;
        com.obdalio.uicomponent.views.empty.EmptyStateData viewModelEmptyStateValue = null;
        com.obdalio.base.core.Text viewModelEmptyStateHeader = null;
        com.obdalio.uicomponent.views.empty.EmptyStateButton viewModelEmptyStateButton = null;
        com.obdalio.uicomponent.views.empty.EmptyStateButton viewModelEmptyStateSecondaryButton = null;
        com.obdalio.base.core.Text viewModelEmptyStateText = null;
        com.obdalio.base.core.Text viewModelEmptyStateButtonGetLabel = null;
        com.obdalio.base.core.Text viewModelEmptyStateSecondaryButtonGetLabel = null;
        boolean viewModelEmptyStateValueNotNull = false;
        boolean viewModelEmptyStateAnimationIdNotNull = false;
        boolean viewModelEmptyStateButtonNotNull = false;
        boolean viewModelEmptyStateHeaderNotNull = false;
        boolean viewModelEmptyStateSecondaryButtonNotNull = false;
        boolean viewModelEmptyStateTextNotNull = false;

        // All three bits lead here, because a new view model, a changed LiveData value and a full
        // invalidation each require re-reading the whole chain.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.emptyState
                    viewModelEmptyState = viewModel.getEmptyState();
                }
                // Registration runs even when viewModelEmptyState is null, which drops the
                // observer on any earlier LiveData, so a replaced view model's LiveData no longer
                // triggers rebinds.
                updateLiveDataRegistration(0, viewModelEmptyState);


                if (viewModelEmptyState != null) {
                    // read viewModel.emptyState.getValue()
                    viewModelEmptyStateValue = viewModelEmptyState.getValue();
                }


                if (viewModelEmptyStateValue != null) {
                    // read viewModel.emptyState.getValue().animationId
                    viewModelEmptyStateAnimationId = viewModelEmptyStateValue.getAnimationId();
                    // read viewModel.emptyState.getValue().button
                    viewModelEmptyStateButton = viewModelEmptyStateValue.getButton();
                    // read viewModel.emptyState.getValue().header
                    viewModelEmptyStateHeader = viewModelEmptyStateValue.getHeader();
                    // read viewModel.emptyState.getValue().secondaryButton
                    viewModelEmptyStateSecondaryButton = viewModelEmptyStateValue.getSecondaryButton();
                    // read viewModel.emptyState.getValue().text
                    viewModelEmptyStateText = viewModelEmptyStateValue.getText();
                }


                // read viewModel.emptyState.getValue() != null
                viewModelEmptyStateValueNotNull = (viewModelEmptyStateValue) != (null);
                // read viewModel.emptyState.getValue().animationId != null
                viewModelEmptyStateAnimationIdNotNull = (viewModelEmptyStateAnimationId) != (null);
                // read viewModel.emptyState.getValue().button != null
                viewModelEmptyStateButtonNotNull = (viewModelEmptyStateButton) != (null);
                // read viewModel.emptyState.getValue().header != null
                viewModelEmptyStateHeaderNotNull = (viewModelEmptyStateHeader) != (null);
                // read viewModel.emptyState.getValue().secondaryButton != null
                viewModelEmptyStateSecondaryButtonNotNull = (viewModelEmptyStateSecondaryButton) != (null);
                // read viewModel.emptyState.getValue().text != null
                viewModelEmptyStateTextNotNull = (viewModelEmptyStateText) != (null);


                // Labels are read only from a button that is present. A null button leaves its
                // label null and its visibility flag false.
                if (viewModelEmptyStateButton != null) {
                    // read viewModel.emptyState.getValue().button.getLabel()
                    viewModelEmptyStateButtonGetLabel = viewModelEmptyStateButton.getLabel();
                }
                if (viewModelEmptyStateSecondaryButton != null) {
                    // read viewModel.emptyState.getValue().secondaryButton.getLabel()
                    viewModelEmptyStateSecondaryButtonGetLabel = viewModelEmptyStateSecondaryButton.getLabel();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // Listeners are set only on a full invalidation (bit 0x4) because the listener objects
            // never change. For example, dirtyFlags 0x1 from a LiveData update skips this step and
            // refreshes only content.
            this.btAction.setOnClickListener(mCallback9);
            this.btSecondaryAction.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0x7L) != 0) {

		        // Each view's visibility comes from whether its piece of data is present. For
		        // example, a value with a header and text but no buttons or animation passes true
		        // for the header and description and false for both buttons and the animation.
		        ViewExtensionsKt.setViewVisibility(this.btAction, viewModelEmptyStateButtonNotNull);
		        ButtonExtensionsKt.setText(this.btAction, viewModelEmptyStateButtonGetLabel);
		        ViewExtensionsKt.setViewVisibility(this.btSecondaryAction, viewModelEmptyStateSecondaryButtonNotNull);
		        ButtonExtensionsKt.setText(this.btSecondaryAction, viewModelEmptyStateSecondaryButtonGetLabel);
		        ViewExtensionsKt.setViewVisibility(this.lavAnimation, viewModelEmptyStateAnimationIdNotNull);
		        // animationId is a boxed Integer, so a missing animation passes null to setRawId
		        // rather than 0.
		        LottieExtensionsKt.setRawId(this.lavAnimation, viewModelEmptyStateAnimationId);
		        // The root container's visibility follows only whether the LiveData currently
		        // holds a value at all.
		        ViewExtensionsKt.setViewVisibility(this.mboundView0, viewModelEmptyStateValueNotNull);
		        ViewExtensionsKt.setViewVisibility(this.tvDescription, viewModelEmptyStateTextNotNull);
		        // Header and description text go through setTextFromHtml, while the button labels
		        // go through ButtonExtensionsKt.setText.
		        TextViewExtentionsKt.setTextFromHtml(this.tvDescription, viewModelEmptyStateText);
		        ViewExtensionsKt.setViewVisibility(this.tvHeader, viewModelEmptyStateHeaderNotNull);
		        TextViewExtentionsKt.setTextFromHtml(this.tvHeader, viewModelEmptyStateHeader);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to each OnClickListener: 1 for btAction and 2 for
        // btSecondaryAction. Any other id does nothing.
        switch(sourceId) {
        case 1: {
            // localize variables for thread safety
            // viewModel
            com.obdalio.uicomponent.views.empty.EmptyStateViewModel viewModel = mViewModel;
            // The LiveData value is read at click time, not taken from the last bind. Every link
            // is null-checked, so if the view model, LiveData, value, button or onClick is
            // missing, the click does nothing.
            if (viewModel != null) {
                // read viewModel.emptyState
                androidx.lifecycle.LiveData<com.obdalio.uicomponent.views.empty.EmptyStateData> viewModelEmptyState = viewModel.getEmptyState();
                if (viewModelEmptyState != null) {
                    // read viewModel.emptyState.getValue()
                    com.obdalio.uicomponent.views.empty.EmptyStateData viewModelEmptyStateValue = viewModelEmptyState.getValue();
                    if (viewModelEmptyStateValue != null) {
                        // read viewModel.emptyState.getValue().button
                        com.obdalio.uicomponent.views.empty.EmptyStateButton viewModelEmptyStateButton = viewModelEmptyStateValue.getButton();
                        if (viewModelEmptyStateButton != null) {
                            // read viewModel.emptyState.getValue().button.onClick
                            Function0<Unit> viewModelEmptyStateButtonOnClick = viewModelEmptyStateButton.getOnClick();
                            if (viewModelEmptyStateButtonOnClick != null) {
                                // read viewModel.emptyState.getValue().button.onClick.invoke()
                                viewModelEmptyStateButtonOnClick.invoke();
                            }
                        }
                    }
                }
            }
            break;
        }
        // Same chain as case 1, but it goes through secondaryButton, so the secondary button runs
        // its own onClick.
        case 2: {
            // localize variables for thread safety
            // viewModel
            com.obdalio.uicomponent.views.empty.EmptyStateViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // read viewModel.emptyState
                androidx.lifecycle.LiveData<com.obdalio.uicomponent.views.empty.EmptyStateData> viewModelEmptyState = viewModel.getEmptyState();
                if (viewModelEmptyState != null) {
                    // read viewModel.emptyState.getValue()
                    com.obdalio.uicomponent.views.empty.EmptyStateData viewModelEmptyStateValue = viewModelEmptyState.getValue();
                    if (viewModelEmptyStateValue != null) {
                        // read viewModel.emptyState.getValue().secondaryButton
                        com.obdalio.uicomponent.views.empty.EmptyStateButton viewModelEmptyStateSecondaryButton = viewModelEmptyStateValue.getSecondaryButton();
                        if (viewModelEmptyStateSecondaryButton != null) {
                            // read viewModel.emptyState.getValue().secondaryButton.onClick
                            Function0<Unit> viewModelEmptyStateSecondaryButtonOnClick = viewModelEmptyStateSecondaryButton.getOnClick();
                            if (viewModelEmptyStateSecondaryButtonOnClick != null) {
                                // read viewModel.emptyState.getValue().secondaryButton.onClick.invoke()
                                viewModelEmptyStateSecondaryButtonOnClick.invoke();
                            }
                        }
                    }
                }
            }
            break;
        }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
