/*
 * Binds a bottom sheet layout to a view model. The constructor locates the layout's views into an
 * array, wires a single close-click listener and marks everything dirty. After that,
 * executeBindings pushes the view model's location-description LiveData value into
 * tvLocationDescription. Three bits in mDirtyFlags record what changed: the LiveData, the view
 * model, or a full refresh. setViewModel, onFieldChange and invalidateAll set these bits under the
 * instance lock, and executeBindings reads and clears them together. A tap on ivClose comes back
 * through _internalCallbackOnClick, which forwards it to the view model's onCloseClicked when one
 * is set.
 */
package com.obdalio.feature.basket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obdalio.feature.basket.BR;
import com.obdalio.feature.basket.R;

public class BottomSheetCategoryLocationBindingImpl extends BottomSheetCategoryLocationBinding implements com.obdalio.feature.basket.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Keys are view IDs and values are slots in the 12-entry array built by mapBindings; slots
        // 0 to 2 (root, ivClose, tvLocationDescription) are absent here, so they are found by
        // their binding tags instead.
        sViewsWithIds.put(R.id.guideline_top_margin, 3);
        sViewsWithIds.put(R.id.guideline_bottom_margin, 4);
        sViewsWithIds.put(R.id.guideline_left_margin, 5);
        sViewsWithIds.put(R.id.guideline_right_margin, 6);
        sViewsWithIds.put(R.id.tv_header, 7);
        sViewsWithIds.put(R.id.tv_hint, 8);
        sViewsWithIds.put(R.id.tv_hint_description, 9);
        sViewsWithIds.put(R.id.zoomable_imageview, 10);
        sViewsWithIds.put(R.id.divider, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener closeClickListener;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x4, which
     * executeBindings still treats as a reason to refresh both the text and the click listener.
     */
    private long mDirtyFlags = -1L;
    public BottomSheetCategoryLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array size, one more than the highest slot index 11 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private BottomSheetCategoryLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, used as slot 0 for the location-description
        // LiveData; the views are passed in the superclass parameter order, so reordering these
        // casts would assign the wrong view to a field.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (com.eldevex.jumboclient.application.ui.component.image.JmbZoomableImageView) bindings[10]
            );
        // Clears the tags mapBindings used to find these views, so they no longer carry binding
        // markers.
        this.ivClose.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvLocationDescription.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        closeClickListener = new com.obdalio.feature.basket.generated.callback.OnClickListener(this, 1);
        // Must come after closeClickListener is assigned, because the pass this schedules installs
        // that listener when bit 0x4 is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps flag writes from other threads from interleaving with the read-and-clear
        // in executeBindings.
        synchronized(this) {
                // Replaces rather than ORs: 0x4 alone satisfies both the 0x7 text check and the
                // 0x4 listener check, so this one bit forces a full refresh.
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one set while a pass was running, means a rebind is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is known here; any other ID leaves the binding untouched and
        // returns false, and a value of the wrong type fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.feature.basket.instorebasket.bottomsheets.storelocation.CategoryLocationBottomSheetViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obdalio.feature.basket.instorebasket.bottomsheets.storelocation.CategoryLocationBottomSheetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets 0x2 only, so the next pass reloads the text and re-registers the LiveData but
            // does not reinstall the click listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the location-description LiveData registered in executeBindings; any
                // other slot number is not observed here and returns false.
                return onChangeViewModelLocationDescription((androidx.lifecycle.LiveData<com.obdalio.base.core.Text>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLocationDescription(androidx.lifecycle.LiveData<com.obdalio.base.core.Text> ViewModelLocationDescription, int fieldId) {
        // Only a whole-object change (BR._all) marks flag 0x1; returning true tells the caller a
        // rebind is needed, while other field IDs are ignored.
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
        // Copies and clears the flags in one locked step, so a change arriving while the views are
        // updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.obdalio.base.core.Text> viewModelLocationDescription = null;
        com.obdalio.feature.basket.instorebasket.bottomsheets.storelocation.CategoryLocationBottomSheetViewModel viewModel = mViewModel;
        com.obdalio.base.core.Text viewModelLocationDescriptionGet = null;

        // 0x7 covers all three flags, so any change re-reads the text; for example a LiveData
        // emission sets 0x1, 0x1 & 0x7 is non-zero, and the new value is fetched.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.locationDescription
                    viewModelLocationDescription = viewModel.getLocationDescription();
                }
                // Runs even when the view model or its LiveData is null, so a null here clears
                // slot 0's earlier observer instead of leaving the old LiveData observed.
                updateLiveDataRegistration(0, viewModelLocationDescription);


                // With no view model, LiveData or value, viewModelLocationDescriptionGet stays
                // null and null is what setText receives below.
                if (viewModelLocationDescription != null) {
                    // read viewModel.locationDescription.getValue()
                    viewModelLocationDescriptionGet = viewModelLocationDescription.getValue();
                }
        }
        // Only a full refresh sets 0x4, so the listener is installed after construction or
        // invalidateAll rather than on every data change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.ivClose.setOnClickListener(closeClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.obdalio.uicomponent.core.TextViewExtentionsKt.setText(this.tvLocationDescription, viewModelLocationDescriptionGet);
        }
    }
    /**
     * sourceId is not checked because closeClickListener, created with ID 1, is the only listener
     * routed here; the view model is read once into a local and null-checked, so a tap before
     * setViewModel, or after it is set to null, does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.obdalio.feature.basket.instorebasket.bottomsheets.storelocation.CategoryLocationBottomSheetViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onCloseClicked();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.locationDescription
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
