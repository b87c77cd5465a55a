/*
 * Binds a QuantitySelectorViewModel to a quantity-selector layout of six views: a RelativeLayout,
 * a LinearLayout, two TextViews and two ImageViews. Seven LiveData properties of the view model
 * are observed as local fields 0 to 6, and each change sets one bit in mDirtyFlags.
 * executeBindings later takes and clears those bits and refreshes only the views that depend on
 * them. Clicks on five views go through numbered OnClickListener objects into
 * _internalCallbackOnClick, which forwards them to increase, decrease or expand on the view model.
 * Setting the view model or calling invalidateAll sets wider bits, so every dependent view is
 * rebound.
 */
package com.obdalio.uicomponent.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.obdalio.libraries.resources.R;
import com.obdalio.uicomponent.BR;
import com.obdalio.uicomponent.core.ImageViewExtensionsKt;
import com.obdalio.uicomponent.core.ViewExtensionsKt;
import com.obdalio.uicomponent.views.quantityselector.Quantity;
import com.obdalio.uicomponent.views.quantityselector.QuantitySelectorViewModel;

/**
 * Implements the Listener interface so that each numbered click listener can call back into
 * _internalCallbackOnClick with its own source id.
 */
public class ViewQuantitySelectorFullBindingImpl extends ViewQuantitySelectorFullBinding implements com.obdalio.uicomponent.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no extra id-only views, mapBindings returns just the six
        // bound views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    private final View.OnClickListener mCallback15;
    private final View.OnClickListener mCallback16;
    private final View.OnClickListener mCallback12;
    private final View.OnClickListener mCallback13;
    private final View.OnClickListener mCallback14;
    /**
     * Bits 0x1 to 0x40 mark changes in LiveData fields 0 to 6, 0x80 a new view model and 0x100 a
     * full invalidation; higher bits are set only inside executeBindings. The all-ones start value
     * is replaced with 0x100 by the constructor's invalidateAll before any binding runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewQuantitySelectorFullBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six views are mapped from the layout, and the private constructor unpacks indexes 0 to
        // 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewQuantitySelectorFullBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 7 as the local field count, one slot for each LiveData id from 0 to 6 that is
        // registered through updateLiveDataRegistration.
        super(bindingComponent, root, 7
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.ivMinus.setTag(null);
        this.ivPlus.setTag(null);
        this.llQsRoot.setTag(null);
        this.qsClickable.setTag(null);
        this.tvCollapsedValue.setTag(null);
        this.tvValue.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new com.obdalio.uicomponent.generated.callback.OnClickListener(this, 4);
        // Each listener carries a fixed source id from 1 to 5, and _internalCallbackOnClick
        // switches on that id; the numbers in the field names do not match the ids.
        mCallback16 = new com.obdalio.uicomponent.generated.callback.OnClickListener(this, 5);
        mCallback12 = new com.obdalio.uicomponent.generated.callback.OnClickListener(this, 1);
        mCallback13 = new com.obdalio.uicomponent.generated.callback.OnClickListener(this, 2);
        mCallback14 = new com.obdalio.uicomponent.generated.callback.OnClickListener(this, 3);
        // Requests the first full bind, which is also the only pass that attaches the click
        // listeners on ivMinus, qsClickable, tvCollapsedValue and tvValue.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is part of every data mask tested in executeBindings and is also the
                // listener mask, so a full invalidation rereads every property and reattaches all
                // listeners.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a change has not yet reached the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel belongs to this layout; any other id returns false, which tells the
        // caller that the variable was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.uicomponent.views.quantityselector.QuantitySelectorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obdalio.uicomponent.views.quantityselector.QuantitySelectorViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x80 is in every property mask, so a new view model, or null, rereads all seven
            // LiveData values and moves each observer registration to the new objects.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateLiveDataRegistration: 0 currentQuantity, 1
        // maxReached, 2 initialValueString, 3 currentValueString, 4 currentState, 5 plusTintRes, 6
        // initialValue. Returning true asks for a rebind, and unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrentQuantity((androidx.lifecycle.LiveData<com.obdalio.uicomponent.views.quantityselector.Quantity>) object, fieldId);
            case 1 :
                return onChangeViewModelMaxReached((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelInitialValueString((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelCurrentValueString((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelCurrentState((androidx.lifecycle.LiveData<com.obdalio.uicomponent.views.quantityselector.QuantitySelectorViewModel.State>) object, fieldId);
            case 5 :
                return onChangeViewModelPlusTintRes((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelInitialValue((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCurrentQuantity(androidx.lifecycle.LiveData<com.obdalio.uicomponent.views.quantityselector.Quantity> ViewModelCurrentQuantity, int fieldId) {
        // LiveData changes arrive with BR._all. Each of these handlers sets the bit for its own
        // field (0x1 here through 0x40 for initialValue) and returns true; it ignores any other
        // field id.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMaxReached(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelMaxReached, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInitialValueString(androidx.lifecycle.LiveData<java.lang.String> ViewModelInitialValueString, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentValueString(androidx.lifecycle.LiveData<java.lang.String> ViewModelCurrentValueString, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentState(androidx.lifecycle.LiveData<com.obdalio.uicomponent.views.quantityselector.QuantitySelectorViewModel.State> ViewModelCurrentState, int fieldId) {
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
    private boolean onChangeViewModelInitialValue(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelInitialValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock. A change that arrives while the views are
        // being updated sets new bits and starts another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the view model once keeps one view model for the whole pass. When it is null,
        // every value below keeps its default of 0, false or null.
        QuantitySelectorViewModel viewModel = mViewModel;
        LiveData<Quantity> viewModelCurrentQuantity = null;
        Quantity viewModelCurrentQuantityGetValue = null;
        int viewModelCurrentQuantityGetValueValue = 0;
        boolean viewModelCurrentQuantityGetValueValueGreaterThanInt0 = false;
        boolean viewModelCurrentQuantityGetValueValueNotInt0 = false;
        Drawable viewModelMaxReachedGetValueIvPlusBackground = null;
        boolean viewModelMaxReachedGetValueNot = false;
        String viewModelInitialValueStringGetValue = null;
        String viewModelCurrentValueStringGetValue = null;
        boolean viewModelCurrentStateGetValueStateCOLLAPSED = false;
        int viewModelPlusTintResGetValue = 0;
        boolean viewModelInitialValueGetValueGreaterThanInt1 = false;

        // 0x1ff covers the seven field bits plus 0x80 and 0x100. Each inner block runs when its
        // own field changed, when the view model changed or on a full invalidation.
        if ((dirtyFlags & 0x1ffL) != 0) {

            // currentQuantity drives three visibilities. A null LiveData or a null Quantity leaves
            // the value at 0, so the minus, plus and value views are all hidden.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentQuantity
                        viewModelCurrentQuantity = viewModel.getCurrentQuantity();
                    }
                    // Registers local field 0 again on each pass, which moves the observer when
                    // the view model returns a different LiveData. Per the data binding library,
                    // LiveData is observed only after a lifecycle owner has been set on the
                    // binding.
                    updateLiveDataRegistration(0, viewModelCurrentQuantity);

                    if (viewModelCurrentQuantity != null) {
                        // read viewModel.currentQuantity.getValue()
                        viewModelCurrentQuantityGetValue = viewModelCurrentQuantity.getValue();
                    }

                    if (viewModelCurrentQuantityGetValue != null) {
                        // read viewModel.currentQuantity.getValue().value
                        viewModelCurrentQuantityGetValueValue = viewModelCurrentQuantityGetValue.getValue();
                    }

                    // Example: a value of 3 makes both flags true, while a value of 0 makes both
                    // false.
                    viewModelCurrentQuantityGetValueValueGreaterThanInt0 = viewModelCurrentQuantityGetValueValue > 0;
                    viewModelCurrentQuantityGetValueValueNotInt0 = viewModelCurrentQuantityGetValueValue != 0;
            }
            // When maxReached is true, the plus button gets the green bordered background and
            // becomes non-clickable. Otherwise it gets the transparent background and stays
            // clickable.
            if ((dirtyFlags & 0x182L) != 0) {
                    LiveData<Boolean> viewModelMaxReached = null;
                    if (viewModel != null) {
                        // read viewModel.maxReached
                        viewModelMaxReached = viewModel.getMaxReached();
                    }
                    updateLiveDataRegistration(1, viewModelMaxReached);

                    // read safeUnbox(viewModel.maxReached.getValue())
                    boolean viewModelMaxReachedGetValue = ViewDataBinding.safeUnbox(viewModelMaxReached != null ? viewModelMaxReached.getValue() : null);
                    // safeUnbox turns a null Boolean into false, so a maxReached that is not yet
                    // set behaves as not reached.
                    if (viewModelMaxReachedGetValue) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }

                    // read viewModel.maxReached.getValue() ? bg_button_green_border_right_radius_l : bg_transparent
                    viewModelMaxReachedGetValueIvPlusBackground = viewModelMaxReachedGetValue ? AppCompatResources.getDrawable(ivPlus.getContext(), R.drawable.bg_button_green_border_right_radius_l) : AppCompatResources.getDrawable(ivPlus.getContext(), R.drawable.bg_transparent);
                    // read !viewModel.maxReached.getValue()
                    viewModelMaxReachedGetValueNot = ViewDataBinding.safeUnbox(!viewModelMaxReachedGetValue);
            }
            if ((dirtyFlags & 0x184L) != 0) {
                    LiveData<String> viewModelInitialValueString = null;
                    if (viewModel != null) {
                        // read viewModel.initialValueString
                        viewModelInitialValueString = viewModel.getInitialValueString();
                    }
                    updateLiveDataRegistration(2, viewModelInitialValueString);

                    if (viewModelInitialValueString != null) {
                        // read viewModel.initialValueString.getValue()
                        viewModelInitialValueStringGetValue = viewModelInitialValueString.getValue();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {
                    LiveData<String> viewModelCurrentValueString = null;
                    if (viewModel != null) {
                        // read viewModel.currentValueString
                        viewModelCurrentValueString = viewModel.getCurrentValueString();
                    }
                    updateLiveDataRegistration(3, viewModelCurrentValueString);

                    if (viewModelCurrentValueString != null) {
                        // read viewModel.currentValueString.getValue()
                        viewModelCurrentValueStringGetValue = viewModelCurrentValueString.getValue();
                    }
            }
            // Mask 0x191 includes currentQuantity's bit 0x1, so a change in quantity alone still
            // re-evaluates the visibility of qsClickable.
            if ((dirtyFlags & 0x191L) != 0) {
                    LiveData<QuantitySelectorViewModel.State> viewModelCurrentState = null;
                    if (viewModel != null) {
                        // read viewModel.currentState
                        viewModelCurrentState = viewModel.getCurrentState();
                    }
                    updateLiveDataRegistration(4, viewModelCurrentState);

                    // read viewModel.currentState.getValue() == State.COLLAPSED
                    viewModelCurrentStateGetValueStateCOLLAPSED = (viewModelCurrentState != null ? viewModelCurrentState.getValue() : null) == QuantitySelectorViewModel.State.COLLAPSED;
                    // 0x1000 (COLLAPSED) is one of the two bits that later decide whether the zero
                    // test on currentQuantity runs. A null state compares unequal and sets 0x800.
                    if (viewModelCurrentStateGetValueStateCOLLAPSED) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
            }
            // A null plusTintRes unboxes to 0 before it is passed to setTintSelector.
            if ((dirtyFlags & 0x1a0L) != 0) {
                    LiveData<Integer> viewModelPlusTintRes = null;
                    if (viewModel != null) {
                        // read viewModel.plusTintRes
                        viewModelPlusTintRes = viewModel.getPlusTintRes();
                    }
                    updateLiveDataRegistration(5, viewModelPlusTintRes);

                    // read safeUnbox(viewModel.plusTintRes.getValue())
                    viewModelPlusTintResGetValue = ViewDataBinding.safeUnbox(viewModelPlusTintRes != null ? viewModelPlusTintRes.getValue() : null);
            }
            // Mask 0x1c1 also holds bit 0x1, so the visibility of tvCollapsedValue is refreshed
            // when the quantity changes.
            if ((dirtyFlags & 0x1c1L) != 0) {
                    LiveData<Integer> viewModelInitialValue = null;
                    if (viewModel != null) {
                        // read viewModel.initialValue
                        viewModelInitialValue = viewModel.getInitialValue();
                    }
                    updateLiveDataRegistration(6, viewModelInitialValue);

                    // read (safeUnbox(viewModel.initialValue.getValue())) > (1)
                    viewModelInitialValueGetValueGreaterThanInt1 = ViewDataBinding.safeUnbox(viewModelInitialValue != null ? viewModelInitialValue.getValue() : null) > 1;
                    // Example: an initialValue of 3 sets 0x400. A value of 1, or null unboxed to
                    // 0, sets 0x200 instead, and tvCollapsedValue stays hidden.
                    if (viewModelInitialValueGetValueGreaterThanInt1) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
            }
        }

        // only needed when the state is collapsed or the initial value is above one
        boolean viewModelCurrentQuantityGetValueValueInt0 = false;
        // 0x1400 is set only when the state is COLLAPSED or initialValue is above 1, the only
        // cases in which either visibility below can be true. A null Quantity falls back to the
        // int read earlier, which is then 0, so it counts as zero.
        if ((dirtyFlags & 0x1400L) != 0) {

                if (viewModel != null) {
                    // read viewModel.currentQuantity
                    viewModelCurrentQuantity = viewModel.getCurrentQuantity();
                }
                updateLiveDataRegistration(0, viewModelCurrentQuantity);

                if (viewModelCurrentQuantity != null) {
                    // read viewModel.currentQuantity.getValue()
                    viewModelCurrentQuantityGetValue = viewModelCurrentQuantity.getValue();
                }

                // read viewModel.currentQuantity.getValue().value == 0
                viewModelCurrentQuantityGetValueValueInt0 = (viewModelCurrentQuantityGetValue != null ? viewModelCurrentQuantityGetValue.getValue() : viewModelCurrentQuantityGetValueValue) == 0;
        }

        // initialValue > 1 && currentQuantity.value == 0
        boolean tvCollapsedValueVisibility = (dirtyFlags & 0x1c1L) != 0 && viewModelInitialValueGetValueGreaterThanInt1 && viewModelCurrentQuantityGetValueValueInt0;
        // currentState == COLLAPSED && currentQuantity.value == 0
        boolean qsClickableVisibility = (dirtyFlags & 0x191L) != 0 && viewModelCurrentStateGetValueStateCOLLAPSED && viewModelCurrentQuantityGetValueValueInt0;

        // Click listeners do not depend on data, so they are attached only on a full invalidation.
        // The listener for ivPlus is set instead in the maxReached block, together with its
        // clickability.
        if ((dirtyFlags & 0x100L) != 0) {
            this.ivMinus.setOnClickListener(mCallback15);
            this.qsClickable.setOnClickListener(mCallback12);
            this.tvCollapsedValue.setOnClickListener(mCallback14);
            this.tvValue.setOnClickListener(mCallback13);
        }
        // tvValue uses != 0 while the buttons use > 0. A quantity of -1 therefore shows the value
        // text without the minus and plus buttons.
        if ((dirtyFlags & 0x181L) != 0) {
            ViewExtensionsKt.setViewVisibility(this.ivMinus, viewModelCurrentQuantityGetValueValueGreaterThanInt0);
            ViewExtensionsKt.setViewVisibility(this.ivPlus, viewModelCurrentQuantityGetValueValueGreaterThanInt0);
            ViewExtensionsKt.setViewVisibility(this.tvValue, viewModelCurrentQuantityGetValueValueNotInt0);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            ViewBindingAdapter.setBackground(this.ivPlus, viewModelMaxReachedGetValueIvPlusBackground);
            ViewBindingAdapter.setOnClick(this.ivPlus, mCallback16, viewModelMaxReachedGetValueNot);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            ImageViewExtensionsKt.setTintSelector(this.ivPlus, viewModelPlusTintResGetValue);
        }
        // Example: state COLLAPSED with quantity 0 shows qsClickable, whose click calls increase;
        // any nonzero quantity hides it.
        if ((dirtyFlags & 0x191L) != 0) {
            ViewExtensionsKt.setViewVisibility(this.qsClickable, qsClickableVisibility);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            TextViewBindingAdapter.setText(this.tvCollapsedValue, viewModelInitialValueStringGetValue);
        }
        // Example: an initialValue of 3 with quantity 0 shows tvCollapsedValue holding
        // initialValueString, and tapping it calls expand.
        if ((dirtyFlags & 0x1c1L) != 0) {
            ViewExtensionsKt.setViewVisibility(this.tvCollapsedValue, tvCollapsedValueVisibility);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            TextViewBindingAdapter.setText(this.tvValue, viewModelCurrentValueStringGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        QuantitySelectorViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        // While no view model is set, every click is dropped.
        if (viewModelJavaLangObjectNull) {
            // Ids 1 (qsClickable) and 5 (ivPlus) both call increase, and 2 (tvValue) and 3
            // (tvCollapsedValue) both call expand; 4 (ivMinus) is the only path to decrease.
            switch (sourceId) {
                case 1:
                    viewModel.increase(callbackArg_0);
                    break;
                case 2:
                    viewModel.expand(callbackArg_0);
                    break;
                case 3:
                    viewModel.expand(callbackArg_0);
                    break;
                case 4:
                    viewModel.decrease(callbackArg_0);
                    break;
                case 5:
                    viewModel.increase(callbackArg_0);
                    break;
            }
        }
    }
}
