/*
 * Implements the vertical quantity selector binding by recording in a bit mask, mDirtyFlags, which
 * inputs changed, and then applying only the matching view updates in executeBindings. Setting the
 * view model, or a change in one of its three observed LiveData values (minReached,
 * currentValueString, maxReached), sets a bit and schedules a rebind. executeBindings copies and
 * clears the mask under the object lock, re-reads the changed values, re-registers the LiveData
 * observers, and updates the enabled states, the text and the click listeners. Button clicks come
 * back through _internalCallbackOnClick, keyed by source id, and are forwarded to the current view
 * model.
 */
package com.obdalio.uicomponent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdalio.uicomponent.BR;

public class ViewVerticalQuantitySelectorBindingImpl extends ViewVerticalQuantitySelectorBinding implements com.obdalio.uicomponent.generated.callback.OnClickListener.Listener {

  /**
   * Both tables are null because the layout has no included layouts and no views kept only for
   * their ids.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * Source id 1; it is attached to cvIncrease and routed to viewModel.increase.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback7;
  /**
   * Source id 2; it is attached to cvDecrease and routed to viewModel.decrease.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback8;

  public ViewVerticalQuantitySelectorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects 4 views into an array indexed by binding position: 0 is the root
    // LinearLayout, 1 is cvIncrease, 2 is tvQuantity and 3 is cvDecrease, as the private
    // constructor reads them.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ViewVerticalQuantitySelectorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 3 is the number of local observable fields, one for each LiveData slot (0 to 2) used by
    // onFieldChange and updateLiveDataRegistration.
    super(bindingComponent, root, 3
        , (com.obdalio.uicomponent.views.quantityselector.verticalquantityselector.CircleQuantitySelectorButton) bindings[3]
        , (com.obdalio.uicomponent.views.quantityselector.verticalquantityselector.CircleQuantitySelectorButton) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    // The binding tags were needed only to locate the views during mapBindings, so they are
    // cleared here.
    this.cvDecrease.setTag(null);
    this.cvIncrease.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvQuantity.setTag(null);
    // Stores this binding on the root view, so that a later lookup of the root's binding finds
    // this object.
    setRootTag(root);
    // listeners
    mCallback7 = new com.obdalio.uicomponent.generated.callback.OnClickListener(this, 1);
    mCallback8 = new com.obdalio.uicomponent.generated.callback.OnClickListener(this, 2);
    // Schedules the first bind, so the click listeners are attached even before any view model is
    // set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns flag 4 (0x10) instead of OR-ing it in; every mask tested in executeBindings
        // contains 0x10, so this alone forces every update, e.g. 0x10 & 0x19 = 0x10, which is
        // non-zero.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit counts as pending, including bits from LiveData changes that have not been
        // executed yet.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.viewModel is accepted, and any other id returns false; a value of the wrong type
    // fails at the cast with ClassCastException.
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
      // Flag 3 marks the model itself; the masks 0x19, 0x1a and 0x1c all contain 0x8, so a new
      // model re-reads all three LiveData values.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration (0 minReached, 1
    // currentValueString, 2 maxReached), and returning true requests a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelMinReached((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeViewModelCurrentValueString((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeViewModelMaxReached((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelMinReached(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelMinReached, int fieldId) {
    // Only a whole-value change (BR._all) sets the bit; any other field id returns false and
    // causes no rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelCurrentValueString(androidx.lifecycle.LiveData<java.lang.String> ViewModelCurrentValueString, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelMaxReached(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelMaxReached, int fieldId) {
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
      // The mask is copied and cleared under the lock, so a change that arrives during this pass
      // sets new bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelMinReached = null;
    androidx.lifecycle.LiveData<java.lang.String> viewModelCurrentValueString = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelMaxReached = false;
    java.lang.String viewModelCurrentValueStringGetValue = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelMinReachedGetValue = false;
    com.obdalio.uicomponent.views.quantityselector.QuantitySelectorViewModel viewModel = mViewModel;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelMaxReached = null;
    java.lang.Boolean viewModelMinReachedGetValue = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelMinReached = false;
    java.lang.Boolean viewModelMaxReachedGetValue = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelMaxReachedGetValue = false;

    // 0x1f covers all five flags, so the reads are skipped when nothing has changed.
    if ((dirtyFlags & 0x1fL) != 0) {

                // 0x19 combines flag 0 (minReached), flag 3 (viewModel) and flag 4 (full
                // invalidation).
                if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.minReached
                        viewModelMinReached = viewModel.getMinReached();
                    }
                    // Called even with null, so the observer on a previous model's LiveData is
                    // dropped when the model changes or is cleared.
                    updateLiveDataRegistration(0, viewModelMinReached);

                    // A null LiveData or a null value leaves the Boolean null, which safeUnbox
                    // turns into false; after negation this gives true, so the button is enabled.
                    if (viewModelMinReached != null) {
                        // read viewModel.minReached.getValue()
                        viewModelMinReachedGetValue = viewModelMinReached.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.minReached.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelMinReachedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMinReachedGetValue);
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.minReached.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelMinReached = !androidxDatabindingViewDataBindingSafeUnboxViewModelMinReachedGetValue;
                }
                // 0x1a combines flag 1 (currentValueString) with flags 3 and 4.
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.currentValueString
                        viewModelCurrentValueString = viewModel.getCurrentValueString();
                    }
                    updateLiveDataRegistration(1, viewModelCurrentValueString);

                    if (viewModelCurrentValueString != null) {
                        // read viewModel.currentValueString.getValue()
                        viewModelCurrentValueStringGetValue = viewModelCurrentValueString.getValue();
                    }
                }
                // 0x1c combines flag 2 (maxReached) with flags 3 and 4; null values are handled
                // the same way as for minReached.
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.maxReached
                        viewModelMaxReached = viewModel.getMaxReached();
                    }
                    updateLiveDataRegistration(2, viewModelMaxReached);

                    if (viewModelMaxReached != null) {
                        // read viewModel.maxReached.getValue()
                        viewModelMaxReachedGetValue = viewModelMaxReached.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.maxReached.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelMaxReachedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMaxReachedGetValue);
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.maxReached.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelMaxReached = !androidxDatabindingViewDataBindingSafeUnboxViewModelMaxReachedGetValue;
                }

    }
    if ((dirtyFlags & 0x19L) != 0) {

        // cvDecrease is enabled unless minReached is true: false or null enables it, and true
        // disables it.
        this.cvDecrease.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelMinReached);
    }
    // The listener objects never change, so they are set only on a full invalidation (flag 4), not
    // on model or value changes.
    if ((dirtyFlags & 0x10L) != 0) {

        this.cvDecrease.setOnClickListener(mCallback8);
        this.cvIncrease.setOnClickListener(mCallback7);
    }
    if ((dirtyFlags & 0x1cL) != 0) {

        // cvIncrease is disabled only while maxReached holds true.
        this.cvIncrease.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelMaxReached);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

        // The adapter leaves the view untouched when the new text has the same contents, and a
        // null string shows empty text.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvQuantity, viewModelCurrentValueStringGetValue);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewModel
    com.obdalio.uicomponent.views.quantityselector.QuantitySelectorViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    // A click made while no view model is set is ignored; the case values match the ids given to
    // mCallback7 (1) and mCallback8 (2).
    switch(sourceId) {
      case 1: {
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // The clicked view is passed through to the model unchanged.
            viewModel.increase(callbackArg_0);
        }
        break;
      }
      case 2: {
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.decrease(callbackArg_0);
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.minReached
      flag 1 (0x2L): viewModel.currentValueString
      flag 2 (0x4L): viewModel.maxReached
      flag 3 (0x8L): viewModel
      flag 4 (0x10L): null
    flag mapping end*/
}
