/*
 * Keeps the views of a communication-action row (one button, two text views and the constraint
 * layout that holds them) in step with a handler, a state and a view model, redrawing only the
 * parts whose inputs have changed. Each setter and each change in a watched view-model field sets
 * one bit in mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits,
 * rereads just the inputs that the set bits cover, moves its change listeners onto the fields it
 * reads and pushes the values into the views. Button clicks go through a single shared listener,
 * which hands each click to whatever handler is set when the click happens.
 */
package com.obdalio.feature.basket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obdalio.feature.basket.BR;
import com.obdalio.feature.basket.R;

/**
 * Implementing the callback Listener lets the shared click listener built in the constructor
 * report clicks back to this object through _internalCallbackOnClick.
 */
public class LayoutCommunicationActionBindingImpl extends LayoutCommunicationActionBinding implements com.obdalio.feature.basket.generated.callback.OnClickListener.Listener {

    /**
     * Left null because this layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that have an id but no binding expression, so mapBindings can still find them
     * and place them in the given slots of the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The two guidelines take slots 4 and 5, after the four views in slots 0 to 3 that hold
        // binding expressions.
        sViewsWithIds.put(R.id.guide_margin_right, 4);
        sViewsWithIds.put(R.id.guide_margin_left, 5);
    }
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    /**
     * Six is the size of the bindings array, one slot for each view mapped from the root (slots 0
     * to 5).
     */
    public LayoutCommunicationActionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutCommunicationActionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eight is the number of local field ids (0 to 7) that this binding can watch, matching
        // the cases in onFieldChange; the casts take each view from its slot in the bindings
        // array.
        super(bindingComponent, root, 8
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to find these views, now that they are held in
        // fields.
        this.btCommunicationAction.setTag(null);
        this.clCommunicationActionMain.setTag(null);
        this.tvCommunicationActionMaintext.setTag(null);
        this.tvCommunicationActionSubtext.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.obdalio.feature.basket.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind, so the views get their values and the click listener
        // before they are first drawn.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing into them; 0x800 is part of every mask in
                // executeBindings, so this one bit makes the next pass reread and reapply
                // everything.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, whether from a setter, a field change or invalidateAll, means
            // executeBindings has work that has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Sends a variable id to its typed setter; the cast throws if the object is of the wrong
        // type for that id.
        boolean variableSet = true;
        if (BR.handler == variableId) {
            setHandler((com.obdalio.feature.basket.basket.CommunicationClickHandler) variable);
        }
        else if (BR.state == variableId) {
            setState((com.obdalio.feature.basket.cta.BasketCtaState) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.basketlegacy.shoppinglist.CommunicationActionViewModel) variable);
        }
        else {
            // Unknown ids return false so the caller can tell that this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.obdalio.feature.basket.basket.CommunicationClickHandler Handler) {
        // Flag 0x100 falls only inside the 0xfff gate in executeBindings and under no view mask,
        // because clicks read mHandler when they happen; a new handler therefore changes no view.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    @Override
    public void setState(@Nullable com.obdalio.feature.basket.cta.BasketCtaState State) {
        // Flag 0x200 is in mask 0xa00, so a new state changes only the button text.
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.obdalio.basketlegacy.shoppinglist.CommunicationActionViewModel ViewModel) {
        // Flag 0x400 is in every view-model mask, so a new view model makes the next pass reread
        // every field, re-register every listener and update all view-model-driven views.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The cases match the ids passed to updateRegistration and updateLiveDataRegistration in
        // executeBindings; any other id returns false, which reports the change as unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMainTextResourceId((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelButtonVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelMainTextEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelButtonEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelLayoutEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelMainTextStartDateSpanString((androidx.databinding.ObservableField<android.text.SpannableString>) object, fieldId);
            case 6 :
                return onChangeViewModelCutOffMessage((androidx.lifecycle.LiveData<com.obdalio.base.core.Text>) object, fieldId);
            case 7 :
                return onChangeViewModelMainTextEndDateSpanString((androidx.databinding.ObservableField<android.text.SpannableString>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change (BR._all) sets the bit; any other field id is ignored and returns
     * false, so nothing is rebound.
     */
    private boolean onChangeViewModelMainTextResourceId(androidx.databinding.ObservableField<java.lang.Integer> ViewModelMainTextResourceId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelButtonVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMainTextEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelMainTextEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same pattern for a LiveData source, registered under id 3 with
     * updateLiveDataRegistration.
     */
    private boolean onChangeViewModelButtonEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelButtonEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLayoutEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelLayoutEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMainTextStartDateSpanString(androidx.databinding.ObservableField<android.text.SpannableString> ViewModelMainTextStartDateSpanString, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x40, which covers both the visibility and the text of the subtext view.
     */
    private boolean onChangeViewModelCutOffMessage(androidx.lifecycle.LiveData<com.obdalio.base.core.Text> ViewModelCutOffMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMainTextEndDateSpanString(androidx.databinding.ObservableField<android.text.SpannableString> ViewModelMainTextEndDateSpanString, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the flags under the lock, so changes that arrive while views are
        // updating set fresh bits for the next pass and are not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelMainTextResourceId = null;
        android.text.SpannableString viewModelMainTextStartDateSpanString = null;
        // Starts as false instead of null; with no view model or an unset field, safeUnbox then
        // leaves the button hidden.
        java.lang.Boolean viewModelButtonVisible = false;
        java.lang.Boolean viewModelMainTextEnabled = null;
        com.obdalio.feature.basket.basket.CommunicationClickHandler handler = mHandler;
        com.obdalio.feature.basket.cta.BasketCtaState state = mState;
        com.obdalio.base.core.Text stateText = null;
        androidx.lifecycle.LiveData<com.obdalio.base.core.Text> viewModelCutOffMessage = null;
        com.obdalio.base.core.Text viewModelCutOffMessageGetValue = null;
        boolean viewModelCutOffMessageGetValueNotNull = false;
        android.text.SpannableString viewModelMainTextEndDateSpanString = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelButtonVisible1 = null;
        com.obdalio.basketlegacy.shoppinglist.CommunicationActionViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelMainTextEnabled1 = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelMainTextResourceId1 = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelLayoutEnabled = null;
        androidx.databinding.ObservableField<android.text.SpannableString> viewModelMainTextStartDateSpanString1 = null;
        java.lang.Boolean viewModelButtonEnabledGetValue = null;
        java.lang.Boolean viewModelLayoutEnabledGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelButtonEnabled = null;
        androidx.databinding.ObservableField<android.text.SpannableString> viewModelMainTextEndDateSpanString1 = null;

        // Mask 0xfff covers all twelve flag bits; if none is set, every read below is skipped.
        if ((dirtyFlags & 0xfff) != 0) {
                // read state == null ? null : state.text()
            stateText = ((dirtyFlags & 0xa00L) == 0) ? null : ((state != null) ? state.text() : null);


            // Mask 0xca1 joins the resource id, start date and end date bits with the view-model
            // and full bits, because setMainText needs all three values together.
            if ((dirtyFlags & 0xca1L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getMainTextResourceId()
                    viewModelMainTextResourceId1 = viewModel.getMainTextResourceId();
                }
                // Moves the slot-0 listener onto the current field, or drops it when the field is
                // null, so a replaced view model's old field no longer triggers rebinds.
                updateRegistration(0, viewModelMainTextResourceId1);
                if (viewModelMainTextResourceId1 != null) {
                    // read viewModel.getMainTextResourceId().get()
                    viewModelMainTextResourceId = viewModelMainTextResourceId1.get();
                }
            }
            // Uses the same 0xca1 mask, so a change to the resource id alone (0x1) still rereads
            // the start date, keeping all three main-text inputs current.
            if ((dirtyFlags & 0xca1L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getMainTextStartDateSpanString()
                    viewModelMainTextStartDateSpanString1 = viewModel.getMainTextStartDateSpanString();
                }
                updateRegistration(5, viewModelMainTextStartDateSpanString1);
                if (viewModelMainTextStartDateSpanString1 != null) {
                    // read viewModel.getMainTextStartDateSpanString().get()
                    viewModelMainTextStartDateSpanString = viewModelMainTextStartDateSpanString1.get();
                }
            }
            if ((dirtyFlags & 0xc02L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getButtonVisible()
                    viewModelButtonVisible1 = viewModel.getButtonVisible();
                }
                updateRegistration(1, viewModelButtonVisible1);
                if (viewModelButtonVisible1 != null) {
                    // read viewModel.getButtonVisible().get()
                    viewModelButtonVisible = viewModelButtonVisible1.get();
                }
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getMainTextEnabled()
                    viewModelMainTextEnabled1 = viewModel.getMainTextEnabled();
                }
                updateRegistration(2, viewModelMainTextEnabled1);
                if (viewModelMainTextEnabled1 != null) {
                    // read viewModel.getMainTextEnabled().get()
                    viewModelMainTextEnabled = viewModelMainTextEnabled1.get();
                }
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getButtonEnabled()
                    viewModelButtonEnabled = viewModel.getButtonEnabled();
                }
                // Registers the button-enabled value under id 3 with the LiveData variant, because
                // this value is a MutableLiveData and not an ObservableField.
                updateLiveDataRegistration(3, viewModelButtonEnabled);
                if (viewModelButtonEnabled != null) {
                    // read viewModel.getButtonEnabled().getValue()
                    viewModelButtonEnabledGetValue = viewModelButtonEnabled.getValue();
                }
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getLayoutEnabled()
                    viewModelLayoutEnabled = viewModel.getLayoutEnabled();
                }
                updateRegistration(4, viewModelLayoutEnabled);
                if (viewModelLayoutEnabled != null) {
                    // read viewModel.getLayoutEnabled().get()
                    viewModelLayoutEnabledGet = viewModelLayoutEnabled.get();
                }
            }
            // Rereads the end date under the same 0xca1 mask as the other main-text inputs.
            if ((dirtyFlags & 0xca1L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getMainTextEndDateSpanString()
                    viewModelMainTextEndDateSpanString1 = viewModel.getMainTextEndDateSpanString();
                }
                updateRegistration(7, viewModelMainTextEndDateSpanString1);
                if (viewModelMainTextEndDateSpanString1 != null) {
                    // read viewModel.getMainTextEndDateSpanString().get()
                    viewModelMainTextEndDateSpanString = viewModelMainTextEndDateSpanString1.get();
                }
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getCutOffMessage()
                    viewModelCutOffMessage = viewModel.getCutOffMessage();
                }
                updateLiveDataRegistration(6, viewModelCutOffMessage);
                if (viewModelCutOffMessage != null) {
                    // read viewModel.getCutOffMessage().getValue()
                    viewModelCutOffMessageGetValue = viewModelCutOffMessage.getValue();
                }
                // Worked out here so the subtext is shown only when the cut-off message holds a
                // value; with no view model it stays false.
                viewModelCutOffMessageGetValueNotNull = viewModelCutOffMessageGetValue != null;
            }
        }
        // Only a full invalidation attaches the listener; a single field change does not.
        if ((dirtyFlags & 0x800L) != 0) {
            this.btCommunicationAction.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            // safeUnbox turns a null LiveData value into false, so the button is disabled until a
            // value is posted.
            this.btCommunicationAction.setEnabled(androidx.databinding.ViewDataBinding.safeUnbox(viewModelButtonEnabledGetValue));
        }
        if ((dirtyFlags & 0xa00L) != 0) {
            com.obdalio.uicomponent.core.ButtonExtensionsKt.setText(this.btCommunicationAction, stateText);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            // A null or missing buttonVisible value unboxes to false, passing false for the
            // button's visibility.
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.btCommunicationAction, androidx.databinding.ViewDataBinding.safeUnbox(viewModelButtonVisible));
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            // Visibility of the whole row comes from layoutEnabled, with null read as false.
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.clCommunicationActionMain, androidx.databinding.ViewDataBinding.safeUnbox(viewModelLayoutEnabledGet));
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.tvCommunicationActionMaintext, androidx.databinding.ViewDataBinding.safeUnbox(viewModelMainTextEnabled));
        }
        if ((dirtyFlags & 0xca1L) != 0) {
            // Any of bits 0x1, 0x20 or 0x80 reaches this call; for example, a start-date change
            // sets 0x20, and 0x20 & 0xca1 = 0x20, so all three values reread above are passed in
            // together.
            com.obdalio.basketlegacy.shoppinglist.ShoppingListBindingAdaptersKt.setMainText(this.tvCommunicationActionMaintext, viewModelMainTextStartDateSpanString, viewModelMainTextEndDateSpanString, viewModelMainTextResourceId);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            // Visibility and text come from the same cut-off value, so a null message gives false
            // for visibility and passes null as the text.
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.tvCommunicationActionSubtext, viewModelCutOffMessageGetValueNotNull);
            com.obdalio.uicomponent.core.TextViewExtentionsKt.setText(this.tvCommunicationActionSubtext, viewModelCutOffMessageGetValue);
        }
    }
    /**
     * sourceId is not checked because one click source exists, the listener built with id 1.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.obdalio.feature.basket.basket.CommunicationClickHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        // Reads mHandler once and null-checks that local copy, so a click with no handler set does
        // nothing.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            handler.onReservationButtonClicked(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mainTextResourceId
        flag 1 (0x2L): viewModel.buttonVisible
        flag 2 (0x4L): viewModel.mainTextEnabled
        flag 3 (0x8L): viewModel.buttonEnabled
        flag 4 (0x10L): viewModel.layoutEnabled
        flag 5 (0x20L): viewModel.mainTextStartDateSpanString
        flag 6 (0x40L): viewModel.cutOffMessage
        flag 7 (0x80L): viewModel.mainTextEndDateSpanString
        flag 8 (0x100L): handler
        flag 9 (0x200L): state
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): null
    flag mapping end*/
}
