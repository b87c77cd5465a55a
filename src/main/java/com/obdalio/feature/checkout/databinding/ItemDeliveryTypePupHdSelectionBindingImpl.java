/*
 * Binds one pick-up or home-delivery option card to a PupHdSelectionItemDeliveryTypeViewModel.
 * Plain view-model properties such as title, icon, availability and edit state are read only when
 * the view model is replaced or the binding is fully invalidated. Three LiveData values,
 * isClickable, content and isSelected, are observed through slots 0 to 2, and each refreshes only
 * its own views. All state meets in mDirtyFlags: setters and change callbacks OR in bits under a
 * lock, and executeBindings takes and clears them before picking which blocks run. Two click
 * callbacks route through _internalCallbackOnClick by source id: 1 selects the item, 2 runs the
 * view model's edit callback.
 */
package com.obdalio.feature.checkout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obdalio.feature.checkout.BR;
import com.obdalio.feature.checkout.R;

public class ItemDeliveryTypePupHdSelectionBindingImpl extends ItemDeliveryTypePupHdSelectionBinding implements com.obdalio.feature.checkout.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only header_background is looked up by id, at index 11. Indexes 0 to 10 are the views
        // with binding expressions or cleared tags.
        sViewsWithIds.put(R.id.header_background, 11);
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback15;
    private final android.view.View.OnClickListener mCallback14;

    public ItemDeliveryTypePupHdSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 12 must exceed the highest index, 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemDeliveryTypePupHdSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 3 matches the LiveData slots 0, 1 and 2 used by updateLiveDataRegistration and
        // dispatched in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.view.View) bindings[11]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[4]
            , (android.view.View) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            );
        this.contentNotPossibleTv.setTag(null);
        this.contentTv.setTag(null);
        this.editBackground.setTag(null);
        this.editIcon.setTag(null);
        // mboundView0, mboundView2 and mboundView3 are bound here but have no public field. They
        // are the root card, the title text at index 2 and a visibility-bound image at index 3.
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.selectRadioButton.setTag(null);
        this.selectedIndicator.setTag(null);
        this.titleIcon.setTag(null);
        this.unavailableReasonTv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new com.obdalio.feature.checkout.generated.callback.OnClickListener(this, 2);
        mCallback14 = new com.obdalio.feature.checkout.generated.callback.OnClickListener(this, 1);
        // This runs after both callbacks exist, so the first pass wires non-null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is included in every block mask: 0x18, 0x19, 0x1a, 0x1c and 0x1f.
                // Setting it alone therefore recomputes every view and re-registers all three
                // LiveData slots.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.feature.checkout.timeslotselection.puphdselection.PupHdSelectionItemDeliveryTypeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obdalio.feature.checkout.timeslotselection.puphdselection.PupHdSelectionItemDeliveryTypeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is also in every mask except the 0x10-only edit-listener block. A new view
            // model refreshes all views and moves all three observers to its LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration. Returning true tells the
        // base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsClickable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelContent((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsSelected((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsClickable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsClickable, int fieldId) {
        // Only a change reported for BR._all marks bit 0x1 and requests a rebind. Any other field
        // id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContent(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelContent, int fieldId) {
        // This is the content slot. A change sets bit 0x2, which reruns only the 0x1a block and
        // the contentTv text update.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSelected(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsSelected, int fieldId) {
        // This is the isSelected slot. A change sets bit 0x4, which reruns only the 0x1c block:
        // the radio's checked state and the selected indicator.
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
            dirtyFlags = mDirtyFlags;
            // The flags are taken and cleared atomically, so LiveData changes that arrive mid-pass
            // set new bits for the next pass.
            mDirtyFlags = 0;
        }
        // These defaults apply when viewModel is null: zero resource ids, false booleans and null
        // text.
        int viewModelGetImageRes = 0;
        android.graphics.drawable.Drawable viewModelEditBackgroundAndroidxAppcompatContentResAppCompatResourcesGetDrawable = null;
        boolean viewModelIsOrderingNotPossible = false;
        com.obdalio.feature.checkout.timeslotselection.puphdselection.PupHdSelectionItemDeliveryTypeViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsClickable = null;
        java.lang.Boolean viewModelIsClickableGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsClickableGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelContent = null;
        int viewModelEditIconViewVISIBLEViewModelEditIconInvisible = 0;
        int viewModelIsAvailable4Viewzero = 0;
        boolean viewModelShouldBeEdited = false;
        int viewModelTitleRes = 0;
        int viewModelGetUnavailableReason = 0;
        int viewModelContentTvAndroidViewViewINVISIBLEViewVISIBLE = 0;
        boolean viewModelIsAvailable = false;
        boolean viewModelIsEditable = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsSelected = null;
        java.lang.Boolean viewModelIsSelectedGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsSelectedGetValue = false;
        java.lang.String viewModelContentGetValue = null;

        // 0x1f is the union of all five flag bits. If none is set, every value keeps its default,
        // and no later block runs because each block mask is a subset of 0x1f.
        if ((dirtyFlags & 0x1fL) != 0) {


            // The plain properties are not observed. Changing them on the same view model instance
            // shows nothing until setViewModel or invalidateAll sets 0x8 or 0x10.
            if ((dirtyFlags & 0x18L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.imageRes
                        viewModelGetImageRes = viewModel.getImageRes();
                        // read viewModel.isOrderingNotPossible
                        viewModelIsOrderingNotPossible = viewModel.isOrderingNotPossible();
                        // read viewModel.shouldBeEdited
                        viewModelShouldBeEdited = viewModel.getShouldBeEdited();
                        // read viewModel.titleRes
                        viewModelTitleRes = viewModel.getTitleRes();
                        // read viewModel.unavailableReason
                        viewModelGetUnavailableReason = viewModel.getUnavailableReason();
                        // read viewModel.isAvailable
                        viewModelIsAvailable = viewModel.isAvailable();
                        // read viewModel.isEditable
                        viewModelIsEditable = viewModel.isEditable();
                    }
                // isOrderingNotPossible swaps the two content texts. When true, contentTv becomes
                // INVISIBLE, keeping its space, and contentNotPossibleTv is shown through the
                // boolean helper.
                if((dirtyFlags & 0x18L) != 0) {
                    if(viewModelIsOrderingNotPossible) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // shouldBeEdited picks the edit background drawable: primary_color_circle_medium
                // when true, gray_circle_medium when false. The drawable is loaded with
                // editBackground's context.
                if((dirtyFlags & 0x18L) != 0) {
                    if(viewModelShouldBeEdited) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // The radio button's visibility is computed from isAvailable first, and then the
                // same local is negated in place. From that point it means "unavailable", and it
                // drives mboundView3 and unavailableReasonTv. For example, isAvailable true gives
                // a VISIBLE radio, while the image and the reason get false.
                if((dirtyFlags & 0x18L) != 0) {
                    if(viewModelIsAvailable) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // isEditable sets one visibility value that is shared by editBackground and
                // editIcon, so both are VISIBLE or INVISIBLE together.
                if((dirtyFlags & 0x18L) != 0) {
                    if(viewModelIsEditable) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read viewModelIsOrderingNotPossible ? INVISIBLE : VISIBLE
                    viewModelContentTvAndroidViewViewINVISIBLEViewVISIBLE = ((viewModelIsOrderingNotPossible) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                    // read androidx.appcompat.content.res.AppCompatResources.getDrawable(viewModelEditBackground.getContext(), viewModelShouldBeEdited ? R.drawable.primary_color_circle_medium : R.drawable.gray_circle_medium)
                    viewModelEditBackgroundAndroidxAppcompatContentResAppCompatResourcesGetDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(editBackground.getContext(), viewModelShouldBeEdited ? R.drawable.primary_color_circle_medium : R.drawable.gray_circle_medium);
                    // read viewModelIsAvailable ? VISIBLE : INVISIBLE
                    viewModelIsAvailable4Viewzero = ((viewModelIsAvailable) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                    // read !viewModelIsAvailable
                    viewModelIsAvailable = !viewModelIsAvailable;
                    // read viewModelIsEditable ? VISIBLE : INVISIBLE
                    viewModelEditIconViewVISIBLEViewModelEditIconInvisible = ((viewModelIsEditable) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }

            // This block runs when isClickable emits (0x1), when the view model changes (0x8) or
            // on full invalidation (0x10). Registering re-points observer slot 0 at the current
            // LiveData, which may be null when there is no view model.
            if ((dirtyFlags & 0x19L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isClickable()
                        viewModelIsClickable = viewModel.isClickable();
                    }
                    updateLiveDataRegistration(0, viewModelIsClickable);


                    // If the LiveData or its value is null, safeUnbox yields false, so the radio
                    // button is bound as not clickable.
                    if (viewModelIsClickable != null) {
                        // read viewModel.isClickable().getValue()
                        viewModelIsClickableGetValue = viewModelIsClickable.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isClickable().getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsClickableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsClickableGetValue);
            }
            // This block runs for a content emission, a view model change or a full invalidation.
            // A null LiveData leaves the text value null.
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.content
                        viewModelContent = viewModel.getContent();
                    }
                    updateLiveDataRegistration(1, viewModelContent);


                    if (viewModelContent != null) {
                        // read viewModel.content.getValue()
                        viewModelContentGetValue = viewModelContent.getValue();
                    }
            }
            // A null LiveData or value unboxes to false, which leaves the radio unchecked and the
            // indicator hidden.
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isSelected
                        viewModelIsSelected = viewModel.isSelected();
                    }
                    updateLiveDataRegistration(2, viewModelIsSelected);


                    if (viewModelIsSelected != null) {
                        // read viewModel.isSelected.getValue()
                        viewModelIsSelectedGetValue = viewModelIsSelected.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isSelected.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsSelectedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSelectedGetValue);
            }
        }
        // These views depend only on plain properties, so they are refreshed only on 0x8 or 0x10,
        // never on a LiveData emission.
        if ((dirtyFlags & 0x18L) != 0) {

            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.contentNotPossibleTv, viewModelIsOrderingNotPossible);
            this.contentTv.setVisibility(viewModelContentTvAndroidViewViewINVISIBLEViewVISIBLE);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.editBackground, viewModelEditBackgroundAndroidxAppcompatContentResAppCompatResourcesGetDrawable);
            this.editBackground.setVisibility(viewModelEditIconViewVISIBLEViewModelEditIconInvisible);
            this.editIcon.setVisibility(viewModelEditIconViewVISIBLEViewModelEditIconInvisible);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setTextViewText(this.mboundView2, viewModelTitleRes);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.mboundView3, viewModelIsAvailable);
            this.selectRadioButton.setVisibility(viewModelIsAvailable4Viewzero);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setImageSource(this.titleIcon, viewModelGetImageRes);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setTextViewText(this.unavailableReasonTv, viewModelGetUnavailableReason);
            // This uses the negated availability flag, so the reason is shown only when the option
            // is unavailable.
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.unavailableReasonTv, viewModelIsAvailable);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The text is set on every pass that includes 0x2, 0x8 or 0x10.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentTv, viewModelContentGetValue);
        }
        // The edit listener is attached once, on full invalidation. Replacing the view model does
        // not re-set it, because the callback reads mViewModel at click time.
        if ((dirtyFlags & 0x10L) != 0) {

            this.editBackground.setOnClickListener(mCallback15);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The same unboxed value drives both the checked state and the indicator, keeping them
            // in step.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.selectRadioButton, androidxDatabindingViewDataBindingSafeUnboxViewModelIsSelectedGetValue);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.selectedIndicator, androidxDatabindingViewDataBindingSafeUnboxViewModelIsSelectedGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // ViewBindingAdapter.setOnClick attaches mCallback14 and sets the view's clickable
            // flag from isClickable. When that value is false, taps are not handled as clicks.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.selectRadioButton, mCallback14, androidxDatabindingViewDataBindingSafeUnboxViewModelIsClickableGetValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The sourceId values come from the constructor: 1 is the radio button's click, 2 is the
        // edit background's click.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.obdalio.feature.checkout.timeslotselection.puphdselection.PupHdSelectionItemDeliveryTypeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // The view model is read at click time. A null view model makes the radio click a
                // no-op.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.select();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.obdalio.feature.checkout.timeslotselection.puphdselection.PupHdSelectionItemDeliveryTypeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // A null view model makes the edit click a no-op.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read viewModel.onEditClicked
                    kotlin.jvm.functions.Function1<com.obdalio.feature.checkout.timeslotselection.puphdselection.PupHdSelectionItemDeliveryTypeViewModel.DeliveryType,kotlin.Unit> viewModelOnEditClicked = viewModel.getOnEditClicked();
                    // viewModel.onEditClicked != null
                    boolean viewModelOnEditClickedJavaLangObjectNull = false;


                    // The edit callback is optional. When it is null nothing happens; otherwise it
                    // receives this item's DeliveryType from getType.
                    viewModelOnEditClickedJavaLangObjectNull = (viewModelOnEditClicked) != (null);
                    if (viewModelOnEditClickedJavaLangObjectNull) {


                        // read viewModel.type
                        com.obdalio.feature.checkout.timeslotselection.puphdselection.PupHdSelectionItemDeliveryTypeViewModel.DeliveryType viewModelType = viewModel.getType();


                        viewModelOnEditClicked.invoke(viewModelType);
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isClickable
        flag 1 (0x2L): viewModel.content
        flag 2 (0x4L): viewModel.isSelected
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
