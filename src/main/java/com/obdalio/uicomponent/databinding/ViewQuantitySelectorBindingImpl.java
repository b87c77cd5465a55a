/*
 * Binds a quantity selector layout of two image buttons and two text views to a
 * QuantitySelectorViewModel. Setting the view model, or a change in any of its seven LiveData
 * fields, sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears
 * those bits, re-reads only the affected LiveData values and updates only the views that depend on
 * them. Clicks on the four views arrive through numbered listeners at _internalCallbackOnClick,
 * which forwards them to increase, decrease or expand on the current view model. Every read and
 * write of mDirtyFlags happens under the instance lock.
 */
package com.obdalio.uicomponent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obdalio.uicomponent.BR;

public class ViewQuantitySelectorBindingImpl extends ViewQuantitySelectorBinding implements com.obdalio.uicomponent.generated.callback.OnClickListener.Listener {

    /**
     * Both tables stay null, so mapBindings is given no included layouts and no views to find by
     * id alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Each of the four click listeners is built once in the constructor with its own source id
     * from 1 to 4, and _internalCallbackOnClick switches on that id. executeBindings attaches them
     * only on a full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;

    /**
     * Maps the five tagged views of root into an array in the order the private constructor
     * expects: 0 root layout, 1 minus button, 2 value text, 3 collapsed text, 4 plus button.
     */
    public ViewQuantitySelectorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewQuantitySelectorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven is the number of LiveData slots, ids 0 to 6, shared by onFieldChange and the
        // updateLiveDataRegistration calls in executeBindings.
        super(bindingComponent, root, 7
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags that were used to locate each view, now that the views are held
        // in fields.
        this.ivMinus.setTag(null);
        this.ivPlus.setTag(null);
        this.llQsRoot.setTag(null);
        this.tvCollapsedValue.setTag(null);
        this.tvValue.setTag(null);
        // Links this binding to root so it can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback21 = new com.obdalio.uicomponent.generated.callback.OnClickListener(this, 3);
        // Source ids are 1 for the minus button, 2 for the value text, 3 for the collapsed text
        // and 4 for the plus button. The id, not the field name, decides the action in
        // _internalCallbackOnClick.
        mCallback19 = new com.obdalio.uicomponent.generated.callback.OnClickListener(this, 1);
        mCallback20 = new com.obdalio.uicomponent.generated.callback.OnClickListener(this, 2);
        mCallback22 = new com.obdalio.uicomponent.generated.callback.OnClickListener(this, 4);
        // Schedules the first bind with every view marked out of date.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x100, the full-rebind bit that every mask in executeBindings
     * includes. The next bind therefore refreshes every view and also attaches the click
     * listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set. This includes the all-ones starting value of
     * mDirtyFlags before the constructor calls invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only BR.viewModel. Any other id leaves state untouched and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.uicomponent.views.quantityselector.QuantitySelectorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model before setting 0x80 so that the requested rebind reads the new value.
     * 0x80 is part of every group mask, so all seven LiveData fields are re-read and re-registered
     * against the new model. A null model is allowed: views then get null text, false visibility,
     * zero tint and the transparent plus background.
     */
    @Override
    public void setViewModel(@Nullable com.obdalio.uicomponent.views.quantityselector.QuantitySelectorViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateLiveDataRegistration: 0 value text, 1 state, 2
     * quantity, 3 max reached, 4 initial value text, 5 plus tint, 6 initial value. An unknown slot
     * reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrentValueString((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCurrentState((androidx.lifecycle.LiveData<com.obdalio.uicomponent.views.quantityselector.QuantitySelectorViewModel.State>) object, fieldId);
            case 2 :
                return onChangeViewModelCurrentQuantity((androidx.lifecycle.LiveData<com.obdalio.uicomponent.views.quantityselector.Quantity>) object, fieldId);
            case 3 :
                return onChangeViewModelMaxReached((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelInitialValueString((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelPlusTintRes((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelInitialValue((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets its own bit (slot n sets 1 << n) and returns true only for BR._all. Any
     * other field id is ignored and returns false.
     */
    private boolean onChangeViewModelCurrentValueString(androidx.lifecycle.LiveData<java.lang.String> ViewModelCurrentValueString, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentState(androidx.lifecycle.LiveData<com.obdalio.uicomponent.views.quantityselector.QuantitySelectorViewModel.State> ViewModelCurrentState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentQuantity(androidx.lifecycle.LiveData<com.obdalio.uicomponent.views.quantityselector.Quantity> ViewModelCurrentQuantity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMaxReached(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelMaxReached, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInitialValueString(androidx.lifecycle.LiveData<java.lang.String> ViewModelInitialValueString, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPlusTintRes(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelPlusTintRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 appears in both the 0x1c6 and 0x1c4 masks, because the initial value decides
     * between showing the collapsed text and showing the plus button.
     */
    private boolean onChangeViewModelInitialValue(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelInitialValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears mDirtyFlags under the lock, so changes that arrive during the bind set
     * fresh bits for the next pass. Bits 0x1 to 0x40 match the seven LiveData slots, 0x80 the view
     * model and 0x100 a full rebind, and each group below runs when its mask shares a bit with
     * these. Bits 0x200 to 0x10000 are set only on the local copy, to record which side of a
     * condition held so later steps know which values they still need.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelMaxReachedGetValue = null;
        int colorTintPlusViewModelPlusTintRes = 0;
        com.obdalio.uicomponent.views.quantityselector.QuantitySelectorViewModel viewModel = mViewModel;
        java.lang.Integer viewModelInitialValueGetValue = null;
        java.lang.Integer viewModelPlusTintResGetValue = null;
        java.lang.String viewModelCurrentValueStringGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelPlusTintRes = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelCurrentValueString = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelInitialValueString = null;
        androidx.lifecycle.LiveData<com.obdalio.uicomponent.views.quantityselector.QuantitySelectorViewModel.State> viewModelCurrentState = null;
        boolean viewModelCurrentQuantityValue = false;
        boolean viewModelCurrentStateGetValueViewModelStateEXPANDED = false;
        java.lang.String viewModelInitialValueStringGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelInitialValue = null;
        int quantity = 0;
        com.obdalio.uicomponent.views.quantityselector.Quantity currentQuantity = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelMaxReached = null;
        com.obdalio.uicomponent.views.quantityselector.QuantitySelectorViewModel.State viewModelCurrentStateGetValue = null;
        android.graphics.drawable.Drawable viewModelMaxReachedBgButtonBorderRightRadiusLSmallBgTransparent = null;
        androidx.lifecycle.LiveData<com.obdalio.uicomponent.views.quantityselector.Quantity> viewModelCurrentQuantity = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelInitialValueLESub1 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelInitialValueGTSub1 = false;
        boolean viewModelCurrentQuantityValueInt0 = false;

        // 0x1ff covers every source bit. The later steps keyed on 0x1400 and 0x8000 depend on
        // branch bits set inside this block.
        if ((dirtyFlags & 0x1ffL) != 0) {

                // Value text uses mask 0x181, its own bit 0x1 plus view model 0x80 and full rebind
                // 0x100. Registration runs even when the LiveData is null, so slot 0 drops an
                // observer left on a previous model's field.
                if ((dirtyFlags & 0x181L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.currentValueString
                            viewModelCurrentValueString = viewModel.getCurrentValueString();
                        }
                        updateLiveDataRegistration(0, viewModelCurrentValueString);


                        if (viewModelCurrentValueString != null) {
                            // read viewModel.currentValueString.getValue()
                            viewModelCurrentValueStringGetValue = viewModelCurrentValueString.getValue();
                        }
                }
                // State feeds the minus button directly. A null state compares unequal to
                // EXPANDED, so the minus button is hidden.
                if ((dirtyFlags & 0x182L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.currentState
                            viewModelCurrentState = viewModel.getCurrentState();
                        }
                        updateLiveDataRegistration(1, viewModelCurrentState);


                        if (viewModelCurrentState != null) {
                            // read viewModel.currentState.getValue()
                            viewModelCurrentStateGetValue = viewModelCurrentState.getValue();
                        }


                        // read viewModel.currentState.getValue() == ViewModel.State.EXPANDED
                        viewModelCurrentStateGetValueViewModelStateEXPANDED = (viewModelCurrentStateGetValue) == (com.obdalio.uicomponent.views.quantityselector.QuantitySelectorViewModel.State.EXPANDED);
                }
                // A null LiveData, wrapper or value leaves quantity at 0, which hides the value
                // text.
                if ((dirtyFlags & 0x184L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.currentQuantity
                            viewModelCurrentQuantity = viewModel.getCurrentQuantity();
                        }
                        updateLiveDataRegistration(2, viewModelCurrentQuantity);


                        if (viewModelCurrentQuantity != null) {
                            // read viewModel.currentQuantity.getValue()
                            currentQuantity = viewModelCurrentQuantity.getValue();
                        }


                        if (currentQuantity != null) {
                            // read viewModel.currentQuantity.getValue().value
                            quantity = currentQuantity.getValue();
                        }


                        // read viewModel.currentQuantity.getValue().value != 0
                        viewModelCurrentQuantityValue = (quantity) != (0);
                }
                // Max reached chooses the plus background: true gives the bordered right-radius
                // drawable, while false or null, after safeUnbox, gives the transparent one.
                if ((dirtyFlags & 0x188L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.maxReached
                            viewModelMaxReached = viewModel.getMaxReached();
                        }
                        updateLiveDataRegistration(3, viewModelMaxReached);


                        if (viewModelMaxReached != null) {
                            // read viewModel.maxReached.getValue()
                            viewModelMaxReachedGetValue = viewModelMaxReached.getValue();
                        }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.maxReached.getValue())
                    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelMaxReachedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMaxReachedGetValue);
                    if((dirtyFlags & 0x188L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelMaxReachedGetValue) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.maxReached.getValue()) ? @drawable/bg_button_border_right_radius_l_small : @drawable/bg_transparent
                        viewModelMaxReachedBgButtonBorderRightRadiusLSmallBgTransparent = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivPlus.getContext(),
                            androidxDatabindingViewDataBindingSafeUnboxViewModelMaxReachedGetValue
                            ? com.obdalio.libraries.resources.R.drawable.bg_button_border_right_radius_l_small
                            : com.obdalio.libraries.resources.R.drawable.bg_transparent);
                }
                // The initial value text feeds only the collapsed text view.
                if ((dirtyFlags & 0x190L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.initialValueString
                            viewModelInitialValueString = viewModel.getInitialValueString();
                        }
                        updateLiveDataRegistration(4, viewModelInitialValueString);


                        if (viewModelInitialValueString != null) {
                            // read viewModel.initialValueString.getValue()
                            viewModelInitialValueStringGetValue = viewModelInitialValueString.getValue();
                        }
                }
                // Tint resource id: a null value unboxes to 0 before it reaches setTintSelector.
                if ((dirtyFlags & 0x1a0L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.plusTintRes
                            viewModelPlusTintRes = viewModel.getPlusTintRes();
                        }
                        updateLiveDataRegistration(5, viewModelPlusTintRes);


                        if (viewModelPlusTintRes != null) {
                            // read viewModel.plusTintRes.getValue()
                            viewModelPlusTintResGetValue = viewModelPlusTintRes.getValue();
                        }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.plusTintRes.getValue())
                    colorTintPlusViewModelPlusTintRes = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPlusTintResGetValue);
                }
                // The initial value drives both the collapsed text and the plus button. It is
                // therefore read when state (0x2) or quantity (0x4) changes, not only on its own
                // bit 0x40.
                if ((dirtyFlags & 0x1c6L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.initialValue
                            viewModelInitialValue = viewModel.getInitialValue();
                        }
                        updateLiveDataRegistration(6, viewModelInitialValue);


                        if (viewModelInitialValue != null) {
                            // read viewModel.initialValue.getValue()
                            viewModelInitialValueGetValue = viewModelInitialValue.getValue();
                        }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.initialValue.getValue())
                    int androidxDatabindingViewDataBindingSafeUnboxViewModelInitialValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelInitialValueGetValue);


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.initialValue.getValue()) <= 1
                        androidxDatabindingViewDataBindingSafeUnboxViewModelInitialValueLESub1 = (androidxDatabindingViewDataBindingSafeUnboxViewModelInitialValue) <= (1);

                    // Records which side of the initial value <= 1 test holds: 0x1000 when true,
                    // 0x800 otherwise. For example, initial value 1 sets 0x1000 and 3 sets 0x800,
                    // while a null value unboxes to 0 and counts as <= 1.
                    if((dirtyFlags & 0x1c6L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelInitialValueLESub1) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }
                    // The > 1 test is needed only for the collapsed text, whose mask 0x1c4 leaves
                    // out state. 0x400 marks true and 0x200 false.
                    if ((dirtyFlags & 0x1c4L) != 0) {
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.initialValue.getValue()) > 1
                        androidxDatabindingViewDataBindingSafeUnboxViewModelInitialValueGTSub1 = (androidxDatabindingViewDataBindingSafeUnboxViewModelInitialValue) > (1);

                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelInitialValueGTSub1) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                }
        }

        // 0x1400 is 0x1000 | 0x400. Whichever side of the initial value test held, its result
        // depends on quantity == 0, so quantity is re-read and re-registered here even when only
        // 0x40 or 0x2 changed. If the wrapper is null, the quantity already computed (0 by
        // default) is compared instead.
        if ((dirtyFlags & 0x1400L) != 0) {
                if (viewModel != null) {
                    // read viewModel.currentQuantity
                    viewModelCurrentQuantity = viewModel.getCurrentQuantity();
                }
                updateLiveDataRegistration(2, viewModelCurrentQuantity);


                if (viewModelCurrentQuantity != null) {
                    // read viewModel.currentQuantity.getValue()
                    currentQuantity = viewModelCurrentQuantity.getValue();
                }


                // read viewModel.currentQuantity.getValue().value == 0
                viewModelCurrentQuantityValueInt0 = ((currentQuantity != null) ? (currentQuantity.getValue()) : (quantity)) == (0);
        }
        // read viewModel.initialValue.getValue() > 1 ? viewModel.currentQuantity.getValue().value == 0 : false
        boolean tvCollapsedValueVisible = ((dirtyFlags & 0x1c4L) != 0 && androidxDatabindingViewDataBindingSafeUnboxViewModelInitialValueGTSub1)
            ? (viewModelCurrentQuantityValueInt0)
            : (false);
        // read viewModel.initialValue.getValue() <= 1 ? viewModel.currentQuantity.getValue().value == 0 : false
        boolean viewModelInitialValueLESub1ViewModelCurrentQuantityValueInt0 = false;
        // Computes the first half of the plus button test: initial value <= 1 and quantity is 0.
        // When true, the OR below is already decided and 0x10000 is set; when false, 0x8000 asks
        // for the state to be read.
        if ((dirtyFlags & 0x1c6L) != 0) {
                viewModelInitialValueLESub1ViewModelCurrentQuantityValueInt0 = (androidxDatabindingViewDataBindingSafeUnboxViewModelInitialValueLESub1)
                    ? (viewModelCurrentQuantityValueInt0)
                    : (false);
            if((dirtyFlags & 0x1c6L) != 0) {
                if(viewModelInitialValueLESub1ViewModelCurrentQuantityValueInt0) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
        }
        // Reads state only when the first half of the plus test failed. For example, with initial
        // value 3 and quantity 0 the plus button shows only if state is EXPANDED. A value read
        // from the view model's own LiveData is preferred over the one read earlier.
        if ((dirtyFlags & 0x8000L) != 0) {
                // read viewModel.currentState
                androidx.lifecycle.LiveData<com.obdalio.uicomponent.views.quantityselector.QuantitySelectorViewModel.State> viewModelCurrentStateData = (viewModel != null)
                    ? (viewModel.getCurrentState())
                    : (viewModelCurrentState);
                updateLiveDataRegistration(1, viewModelCurrentStateData);


                // read viewModel.currentState.getValue() == ViewModel.State.EXPANDED
                viewModelCurrentStateGetValueViewModelStateEXPANDED = ((viewModelCurrentStateData != null) ? (viewModelCurrentStateData.getValue()) : (viewModelCurrentStateGetValue))
                    == (com.obdalio.uicomponent.views.quantityselector.QuantitySelectorViewModel.State.EXPANDED);
        }
        // read viewModel.initialValue.getValue() <= 1 && viewModel.currentQuantity.getValue().value == 0 || viewModel.currentState.getValue() == ViewModel.State.EXPANDED
        boolean ivPlusVisible = ((dirtyFlags & 0x1c6L) != 0)
            ? (viewModelInitialValueLESub1ViewModelCurrentQuantityValueInt0 || viewModelCurrentStateGetValueViewModelStateEXPANDED)
            : (false);

        // 0x100 is set only by invalidateAll, so listeners are attached on the first bind and
        // after any later full invalidation, not on each data change.
        if ((dirtyFlags & 0x100L) != 0) {

            this.ivMinus.setOnClickListener(mCallback19);
            this.ivPlus.setOnClickListener(mCallback22);
            this.tvCollapsedValue.setOnClickListener(mCallback21);
            this.tvValue.setOnClickListener(mCallback20);
        }
        // The minus button shows only while state is EXPANDED.
        if ((dirtyFlags & 0x182L) != 0) {

            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.ivMinus, viewModelCurrentStateGetValueViewModelStateEXPANDED);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.ivPlus, viewModelMaxReachedBgButtonBorderRightRadiusLSmallBgTransparent);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            com.obdalio.uicomponent.core.ImageViewExtensionsKt.setTintSelector(this.ivPlus, colorTintPlusViewModelPlusTintRes);
        }
        // The plus button shows when (initial value <= 1 and quantity is 0) or state is EXPANDED.
        // For example, initial 1 with quantity 0 shows it; initial 1 with quantity 2 and state not
        // EXPANDED hides it.
        if ((dirtyFlags & 0x1c6L) != 0) {

            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.ivPlus, ivPlusVisible);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCollapsedValue, viewModelInitialValueStringGetValue);
        }
        // The collapsed text shows only when initial value > 1 and quantity is 0. With initial
        // value 3 it is visible at quantity 0 and hidden at quantity 2.
        if ((dirtyFlags & 0x1c4L) != 0) {

            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.tvCollapsedValue, tvCollapsedValueVisible);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValue, viewModelCurrentValueStringGetValue);
        }
        // The value text is hidden while quantity is 0 or unknown.
        if ((dirtyFlags & 0x184L) != 0) {

            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.tvValue, viewModelCurrentQuantityValue);
        }
    }
    /**
     * Routes a click by source id to the view model held at click time, not at the last bind; with
     * no view model the click is dropped. Both text views (ids 2 and 3) call expand, the minus
     * button calls decrease and the plus button calls increase, each passing the clicked view.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelNotNull = false;
        // viewModel
        com.obdalio.uicomponent.views.quantityselector.QuantitySelectorViewModel viewModel = mViewModel;

        viewModelNotNull = (viewModel) != (null);
        switch(sourceId) {
            case 4: {
                if (viewModelNotNull) {
                    // viewModel.increase(it)
                    viewModel.increase(callbackArg_0);
                }
                break;
            }
            case 1: {
                if (viewModelNotNull) {
                    // viewModel.decrease(it)
                    viewModel.decrease(callbackArg_0);
                }
                break;
            }
            case 3: {
                if (viewModelNotNull) {
                    // viewModel.expand(it)
                    viewModel.expand(callbackArg_0);
                }
                break;
            }
            case 2: {
                if (viewModelNotNull) {
                    // viewModel.expand(it)
                    viewModel.expand(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
