/*
 * Implements the checkout button binding by recording pending work as bits in mDirtyFlags and
 * applying that work in executeBindings. Setting the model, invalidating, or a whole-field change
 * from one of the three observed fields each sets a bit. executeBindings swaps the flags to zero
 * under the lock, reads only the model parts those bits call for, re-registers listeners and calls
 * two binding adapters. The bits are 0x1 reservedSlot, 0x2 state, 0x4 textResourceId, 0x8 new
 * model and 0x10 everything.
 */
package com.obdalio.legacy.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.obdalio.basketlegacy.shoppinglist.CheckoutActionViewModel;
import com.obdalio.legacy.ui.BR;
import com.obdalio.legacy.ui.R;

public class LayoutCheckoutButtonBindingImpl extends LayoutCheckoutButtonBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Gives the three views that have no bindings slots 3 to 5 in the array mapBindings fills; slots
   * 0 to 2 are the root, the frame and the button text, which the constructor casts from fixed
   * indexes.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.divider, 3);
    sViewsWithIds.put(R.id.sl_popup_price_button_text, 4);
    sViewsWithIds.put(R.id.sl_popup_price_button_loading, 5);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Starts with every bit set, so a binding is pending even before the constructor's invalidateAll
   * narrows it to 0x10.
   */
  private long mDirtyFlags = -1L;

  public LayoutCheckoutButtonBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private LayoutCheckoutButtonBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, Object[] bindings) {
    // Three is the number of observable fields registered in slots 0 to 2, matching the cases in
    // onFieldChange.
    super(bindingComponent, root, 3, (View) bindings[3], (FrameLayout) bindings[1], (LinearLayout) bindings[5], (TypefaceTextView) bindings[4], (TypefaceTextView) bindings[2]);
    this.flCheckoutButton.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvCheckoutButton.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs: 0x10 is in every mask executeBindings tests, so any other pending
      // bit is already covered.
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

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((CheckoutActionViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable CheckoutActionViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x8 is part of every mask in executeBindings, so a new or null model refreshes both the
      // background and the text.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slots match the updateRegistration calls in executeBindings: 0 reservedSlot, 1 state, 2
    // textResourceId; any other slot returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelReservedSlot((ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelState((ObservableField<CheckoutActionViewModel.State>) object, fieldId);
      case 2 :
        return onChangeViewModelTextResourceId((ObservableField<java.lang.Integer>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelReservedSlot(ObservableField<java.lang.String> ViewModelReservedSlot,
      int fieldId) {
    // Only a notification for the whole field (BR._all) marks it dirty; any other property ID is
    // ignored.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelState(
      ObservableField<CheckoutActionViewModel.State> ViewModelState, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelTextResourceId(
      ObservableField<java.lang.Integer> ViewModelTextResourceId, int fieldId) {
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
      // Reading and clearing the flags together under the lock means a change that arrives during
      // this pass sets a fresh bit for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Integer viewModelTextResourceIdGet = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelReservedSlot = null;
    androidx.databinding.ObservableField<CheckoutActionViewModel.State> viewModelState = null;
    androidx.databinding.ObservableField<java.lang.Integer> viewModelTextResourceId = null;
    com.obdalio.basketlegacy.shoppinglist.CheckoutActionViewModel.State viewModelStateGet = null;
    com.obdalio.basketlegacy.shoppinglist.CheckoutActionViewModel viewModel = mViewModel;
    java.lang.String viewModelReservedSlotGet = null;

    // Worked example: a state change alone leaves 0x2, which passes 0x1a but not 0x1d (0x2 & 0x1d
    // is 0), so only the background is set again.
    if ((dirtyFlags & 0x1fL) != 0) {

      if ((dirtyFlags & 0x1dL) != 0) {

        if (viewModel != null) {
          // read viewModel.reservedSlot
          viewModelReservedSlot = viewModel.getReservedSlot();
          // read viewModel.textResourceId
          viewModelTextResourceId = viewModel.getTextResourceId();
        }
        // Registering on each pass moves the listeners to the current model's fields; with a null
        // model both slots get null.
        updateRegistration(0, viewModelReservedSlot);
        updateRegistration(2, viewModelTextResourceId);


        if ((dirtyFlags & 0x19L) != 0) {

                if (viewModelReservedSlot != null) {
                    // read viewModel.reservedSlot.get()
                    viewModelReservedSlotGet = viewModelReservedSlot.get();
                }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModelTextResourceId != null) {
                    // read viewModel.textResourceId.get()
                    viewModelTextResourceIdGet = viewModelTextResourceId.get();
                }
        }
      }

        if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                  // read viewModel.state
                  viewModelState = viewModel.getState();
                }
                updateRegistration(1, viewModelState);


                if (viewModelState != null) {
                    // read viewModel.state.get()
                    viewModelStateGet = viewModelState.get();
                }
        }
    }
    if ((dirtyFlags & 0x1aL) != 0) {

        com.obdalio.basketlegacy.shoppinglist.ShoppingListBindingAdaptersKt.setBackgroundDrawable(this.flCheckoutButton, viewModelStateGet);
    }
    if ((dirtyFlags & 0x1dL) != 0) {

        // The adapter receives the observable fields themselves, not their values, and both are
        // null when no model is set.
        com.obdalio.basketlegacy.shoppinglist.ShoppingListBindingAdaptersKt.setCheckoutButtonText(this.tvCheckoutButton, viewModelTextResourceId, viewModelReservedSlot);
    }
  }
}
