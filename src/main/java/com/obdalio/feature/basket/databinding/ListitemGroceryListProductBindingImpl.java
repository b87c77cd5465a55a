/*
 * Renders a grocery product row from a GroceryProductCellViewModel and reacts to the view model's
 * checked LiveData. Three dirty bits drive executeBindings: 0x1 when the checked LiveData changes,
 * 0x2 when a new view model is set and 0x4 for a full invalidate. The checked value feeds the
 * check box, the row background and the description strike-through. Title, quantity, availability
 * and image are read only on 0x2 or 0x4. The check box's click goes through a callback into this
 * class, which forwards it to the view model's onCheckClick.
 */
package com.obdalio.feature.basket.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdalio.feature.basket.BR;
import com.obdalio.libraries.resources.R;

public class ListitemGroceryListProductBindingImpl extends ListitemGroceryListProductBinding implements com.obdalio.feature.basket.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;

    public ListitemGroceryListProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root constraint layout at 0 and five tagged views at 1 to 5. No id table
        // is needed because every used view is tagged.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ListitemGroceryListProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for observing the checked LiveData.
        super(bindingComponent, root, 1
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.checkbox.setTag(null);
        this.ivProduct.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAvailability.setTag(null);
        this.tvDescription.setTag(null);
        this.tvQuantity.setTag(null);
        setRootTag(root);
        // Source id 1 stands for the check box, and clicks come back through
        // _internalCallbackOnClick.
        mCallback20 = new com.obdalio.feature.basket.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 means refresh everything, including attaching the click listener, which no
                // other bit does.
                mDirtyFlags = 0x4L;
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
            setViewModel((com.obdalio.feature.basket.instorebasket.GroceryProductCellViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obdalio.feature.basket.instorebasket.GroceryProductCellViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 refreshes both the checked-dependent views and the title, quantity,
            // availability and image.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field: the checked LiveData registered in executeBindings.
        // Any other id returns false and triggers nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCheckedLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCheckedLiveData(androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCheckedLiveData, int fieldId) {
        // Only a change reported as BR._all marks bit 0x1. Returning true tells the base class a
        // rebind is needed.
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
            // Takes and clears the bits under the lock, so a change arriving mid-pass sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCheckedLiveData = null;
        java.lang.Boolean viewModelCheckedLiveDataGetValue = null;
        com.obdalio.feature.basket.instorebasket.GroceryProductCellViewModel viewModel = mViewModel;
        boolean viewModelCheckedLiveDataGetValueBooleanUnboxed = false;
        boolean viewModelAvailableInverseUnboxAvailable = false;
        java.lang.String viewModelQuantity = null;
        java.lang.String viewModelTitle = null;
        java.lang.Integer viewModelQuantityGet0 = null;
        java.lang.String viewModelImageSrc = null;
        int mboundView0AndroidColorTransparentMboundView0AndroidColorPrimaryLighten90 = 0;
        java.lang.Boolean viewModelAvailable = null;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.checkedLiveData
                    viewModelCheckedLiveData = viewModel.getCheckedLiveData();
                }
                // Re-registering on each pass moves observation to the current view model's
                // LiveData, or to nothing when it is null. An earlier view model's LiveData then
                // no longer drives this row.
                updateLiveDataRegistration(0, viewModelCheckedLiveData);


                // A null view model, LiveData or value ends up as false after safeUnbox, so the
                // row then shows unchecked.
                if (viewModelCheckedLiveData != null) {
                    // read viewModel.checkedLiveData.getValue()
                    viewModelCheckedLiveDataGetValue = viewModelCheckedLiveData.getValue();
                }


                // read viewModel.checkedLiveData.getValue().booleanValue()
                viewModelCheckedLiveDataGetValueBooleanUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCheckedLiveDataGetValue);


            if ((dirtyFlags & 0x7L) != 0) {
                if(viewModelCheckedLiveDataGetValueBooleanUnboxed) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // read viewModel.checkedLiveData.getValue().booleanValue() ? @color/primary_lighten_90 : @android:color/transparent
            mboundView0AndroidColorTransparentMboundView0AndroidColorPrimaryLighten90 = viewModelCheckedLiveDataGetValueBooleanUnboxed ? getColorFromResource(mboundView0, R.color.primary_lighten_90) : getColorFromResource(mboundView0, android.R.color.transparent);
            // Checked rows get the primary_lighten_90 background and others transparent, computed
            // just above whenever any of the three bits is set. This block needs 0x2 or 0x4, so a
            // lone checked change (flags 0x1) leaves title, quantity, availability and image
            // untouched.
            if((dirtyFlags & 0x6L) != 0) {


                // Without a view model these stay null, so the texts are cleared and the image
                // source is null.
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.quantity
                    viewModelQuantityGet0 = viewModel.getQuantity();
                    // read viewModel.available
                    viewModelAvailable = viewModel.getAvailable();
                    // read viewModel.imageSrc
                    viewModelImageSrc = viewModel.getImageSrc();
                }


                // read @string/shoppingList_product_quantity
                viewModelQuantity = this.tvQuantity.getResources().getString(com.obdalio.libraries.l10n.R.string.shoppingList_product_quantity, viewModelQuantityGet0);


                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.available)
                viewModelAvailableInverseUnboxAvailable = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelAvailable);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The check box, background and strike-through share one checked value. tvDescription
            // receives the boxed Boolean, which may be null.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkbox, viewModelCheckedLiveDataGetValueBooleanUnboxed);
            this.mboundView0.setBackgroundColor(mboundView0AndroidColorTransparentMboundView0AndroidColorPrimaryLighten90);
            com.obdalio.uicomponent.core.TextViewExtentionsKt.setStrikeThrough(this.tvDescription, viewModelCheckedLiveDataGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Set only on invalidate. The listener reads mViewModel when clicked, so a new view
            // model needs no reattachment.
            this.checkbox.setOnClickListener(mCallback20);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The image reloads only when the view model changes or on invalidate, not on each
            // checked change, with img_product_list_error passed as one of its drawables.
            com.obdalio.uicomponent.core.ImageViewExtensionsKt.loadFrom(this.ivProduct, viewModelImageSrc, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivProduct.getContext(), R.drawable.img_product_list_error), false, false, false);
            // Receives true when available is false or null, because safeUnbox turns null into
            // false before the negation.
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.tvAvailability, viewModelAvailableInverseUnboxAvailable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, viewModelTitle);
            // The quantity text is the shoppingList_product_quantity string formatted with the
            // Integer from getQuantity.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvQuantity, viewModelQuantity);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.obdalio.feature.basket.instorebasket.GroceryProductCellViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Clicks with no view model set do nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // The click is forwarded to the view model's onCheckClick, and the displayed checked
            // state follows what the checked LiveData next reports.
            viewModel.onCheckClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.checkedLiveData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.checkedLiveData.getValue() is false
        flag 4 (0x10L): viewModel.checkedLiveData.getValue() is true
    flag mapping end*/
}
