/*
 * Binds a reservation view model to a layout holding a button and two text views. It tracks what
 * needs redrawing in one dirty-flag bitmask. Setters and LiveData change callbacks set bits under
 * a lock and request a rebind. executeBindings later takes and clears the whole mask, re-reads
 * only the LiveData groups whose bits are set, re-registers their observers, and passes the values
 * to the main-text and subtext binding adapters. The button's click listener is attached on the
 * full-refresh bit and forwards clicks to the view model's reservation callback.
 */
package com.obdalio.myjumbo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obdalio.myjumbo.BR;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class LayoutMyjumboReservationBindingImpl extends LayoutMyjumboReservationBinding implements com.obdalio.myjumbo.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are bound here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Left null, so mapBindings finds each of the four bound views by its binding tag rather than
     * by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * The only click listener. It carries source id 1, and its clicks come back into
     * _internalCallbackOnClick on this object.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    /**
     * mapBindings returns an array of 4 views indexed by binding slot, which the private
     * constructor unpacks.
     */
    public LayoutMyjumboReservationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutMyjumboReservationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable local fields, slots 0 to 4, matching the cases in
        // onFieldChange. Slot 0 of the array is the root ConstraintLayout, 1 the main text, 2 the
        // subtext and 3 the button.
        super(bindingComponent, root, 5
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to locate each view once they are no longer
        // needed.
        this.btUpdateReservation.setTag(null);
        this.clCommunicationActionMain.setTag(null);
        this.tvCommunicationActionMaintext.setTag(null);
        this.tvCommunicationActionSubtext.setTag(null);
        // Stores this binding on the root view so a later bind or lookup on that view finds it.
        setRootTag(root);
        // listeners
        mCallback9 = new com.obdalio.myjumbo.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback9 is created, because the first executeBindings pass attaches that
        // listener to the button.
        invalidateAll();
    }

    /**
     * Replaces the mask with 0x40 instead of OR-ing. 0x40 falls inside the 0x7f, 0x73 and 0x6c
     * masks, so the next pass re-reads both text groups and attaches the click listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * There are no included bindings to consult, so any set bit means work is pending.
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
     * Returns false for every id other than viewModel so callers can tell the variable is not part
     * of this layout. A value of the wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.myjumbo.MyJumboReservationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x20 lies in both the 0x73 and 0x6c masks, so the next pass reads and re-registers all
     * five LiveData fields of the new model. The click listener is not reattached, because it
     * reads mViewModel at click time.
     */
    @Override
    public void setViewModel(@Nullable com.obdalio.myjumbo.MyJumboReservationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0 main
     * resource id, 1 start-date span, 2 cut-off date, 3 subtext resource id, 4 end-date span.
     * Returning true tells the base class to schedule a rebind, and unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMainTextResourceId((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelMainTextStartDateSpanString((androidx.lifecycle.MutableLiveData<android.text.SpannableString>) object, fieldId);
            case 2 :
                return onChangeViewModelSubTextCutOffDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelSubTextResourceId((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelMainTextEndDateSpanString((androidx.lifecycle.MutableLiveData<android.text.SpannableString>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData changes arrive as BR._all, and only that id marks the field dirty. Bit 0x1 belongs
     * to the 0x73 main-text group.
     */
    private boolean onChangeViewModelMainTextResourceId(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelMainTextResourceId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 belongs to the 0x73 main-text group.
     */
    private boolean onChangeViewModelMainTextStartDateSpanString(androidx.lifecycle.MutableLiveData<android.text.SpannableString> ViewModelMainTextStartDateSpanString, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 belongs to the 0x6c subtext group.
     */
    private boolean onChangeViewModelSubTextCutOffDate(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSubTextCutOffDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 belongs to the 0x6c subtext group.
     */
    private boolean onChangeViewModelSubTextResourceId(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSubTextResourceId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 belongs to the 0x73 main-text group.
     */
    private boolean onChangeViewModelMainTextEndDateSpanString(androidx.lifecycle.MutableLiveData<android.text.SpannableString> ViewModelMainTextEndDateSpanString, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshotting and zeroing the mask under the lock means a change that arrives while views are
     * being updated sets fresh bits and triggers another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay null, or 0 for the unboxed subtext id, whenever the view model or
        // one of its LiveData fields is missing, and that is what the adapters then receive.
        java.lang.Integer viewModelMainTextResourceIdValue = null;
        java.lang.Integer viewModelSubTextResourceIdValue = null;
        java.lang.String viewModelSubTextCutOffDateValue = null;
        int viewModelSubTextResourceIdValue1 = 0;
        android.text.SpannableString viewModelMainTextStartDateSpanStringValue = null;
        android.text.SpannableString viewModelMainTextEndDateSpanStringValue = null;
        androidx.lifecycle.MutableLiveData<android.text.SpannableString> viewModelMainTextEndDateSpanString = null;
        androidx.lifecycle.MutableLiveData<android.text.SpannableString> viewModelMainTextStartDateSpanString = null;
        com.obdalio.myjumbo.MyJumboReservationViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelMainTextResourceId = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSubTextCutOffDate = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelSubTextResourceId = null;

        // 0x7f covers all seven bits. With none set, no view-model fields are read.
        if ((dirtyFlags & 0x7fL) != 0) {


                // 0x73 is bits 0, 1, 4, 5 and 6. For example, a change to the end-date span sets
                // 0x10: 0x10 & 0x73 is nonzero, so the main text is recomputed, while 0x10 & 0x6c
                // is 0, so the subtext is left alone.
                if ((dirtyFlags & 0x73L) != 0) {

                        // A null view model leaves all three LiveData references null.
                        if (viewModel != null) {
                            // read viewModel.mainTextResourceId
                            viewModelMainTextResourceId = viewModel.getMainTextResourceId();
                            // read viewModel.mainTextStartDateSpanString
                            viewModelMainTextStartDateSpanString = viewModel.getMainTextStartDateSpanString();
                            // read viewModel.mainTextEndDateSpanString
                            viewModelMainTextEndDateSpanString = viewModel.getMainTextEndDateSpanString();
                        }
                        // The slot numbers must match the onFieldChange cases. Passing null drops
                        // any observer left on that slot from an earlier model.
                        updateLiveDataRegistration(0, viewModelMainTextResourceId);
                        updateLiveDataRegistration(1, viewModelMainTextStartDateSpanString);
                        updateLiveDataRegistration(4, viewModelMainTextEndDateSpanString);


                        // A missing LiveData leaves its value null rather than failing.
                        if (viewModelMainTextResourceId != null) {
                            // read viewModel.mainTextResourceId.getValue()
                            viewModelMainTextResourceIdValue = viewModelMainTextResourceId.getValue();
                        }
                        if (viewModelMainTextStartDateSpanString != null) {
                            // read viewModel.mainTextStartDateSpanString.getValue()
                            viewModelMainTextStartDateSpanStringValue = viewModelMainTextStartDateSpanString.getValue();
                        }
                        if (viewModelMainTextEndDateSpanString != null) {
                            // read viewModel.mainTextEndDateSpanString.getValue()
                            viewModelMainTextEndDateSpanStringValue = viewModelMainTextEndDateSpanString.getValue();
                        }
                }
                // 0x6c is bits 2, 3, 5 and 6: the cut-off date, the subtext resource id, the view
                // model itself, or a full refresh.
                if ((dirtyFlags & 0x6cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.subTextCutOffDate
                            viewModelSubTextCutOffDate = viewModel.getSubTextCutOffDate();
                            // read viewModel.subTextResourceId
                            viewModelSubTextResourceId = viewModel.getSubTextResourceId();
                        }
                        // Slots 2 and 3 route later changes to the cut-off-date and
                        // subtext-resource-id handlers.
                        updateLiveDataRegistration(2, viewModelSubTextCutOffDate);
                        updateLiveDataRegistration(3, viewModelSubTextResourceId);


                        if (viewModelSubTextCutOffDate != null) {
                            // read viewModel.subTextCutOffDate.getValue()
                            viewModelSubTextCutOffDateValue = viewModelSubTextCutOffDate.getValue();
                        }
                        // safeUnbox below turns a null Integer into 0, so the subtext adapter
                        // always receives a primitive id.
                        if (viewModelSubTextResourceId != null) {
                            // read viewModel.subTextResourceId.getValue()
                            viewModelSubTextResourceIdValue = viewModelSubTextResourceId.getValue();
                        }


                        // read safeUnbox(viewModel.subTextResourceId.getValue())
                        viewModelSubTextResourceIdValue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSubTextResourceIdValue);
                }
        }
        // Only invalidateAll sets 0x40, so the listener is set on the first pass and on full
        // refreshes, not on every view-model change.
        if ((dirtyFlags & 0x40L) != 0) {

            this.btUpdateReservation.setOnClickListener(mCallback9);
        }
        // Any of the three arguments may be null when the view model or its LiveData is absent.
        if ((dirtyFlags & 0x73L) != 0) {

            com.obdalio.basketlegacy.shoppinglist.ShoppingListBindingAdaptersKt.setMainText(this.tvCommunicationActionMaintext, viewModelMainTextStartDateSpanStringValue, viewModelMainTextEndDateSpanStringValue, viewModelMainTextResourceIdValue);
        }
        // Receives the subtext resource id, which is 0 when it is missing, and the cut-off date,
        // which may be null.
        if ((dirtyFlags & 0x6cL) != 0) {

            com.obdalio.basketlegacy.shoppinglist.ShoppingListBindingAdaptersKt.setSubtext(this.tvCommunicationActionSubtext, viewModelSubTextResourceIdValue1, viewModelSubTextCutOffDateValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.obdalio.myjumbo.MyJumboReservationViewModel viewModel = mViewModel;
        // viewModel.onReservationClicked
        Function0<Unit> viewModelOnReservationClicked = null;



        // sourceId is not inspected because mCallback9 is the only listener. A null view model or
        // a null onReservationClicked turns the click into a no-op, and mViewModel is read at
        // click time, so the latest model handles it.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelOnReservationClicked = viewModel.getOnReservationClicked();

            if (viewModelOnReservationClicked != null) {
                viewModelOnReservationClicked.invoke();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mainTextResourceId
        flag 1 (0x2L): viewModel.mainTextStartDateSpanString
        flag 2 (0x4L): viewModel.subTextCutOffDate
        flag 3 (0x8L): viewModel.subTextResourceId
        flag 4 (0x10L): viewModel.mainTextEndDateSpanString
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
