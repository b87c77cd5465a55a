/*
 * Binds the edit-term bottom sheet layout to an EditVagueTermBottomSheetViewModel. The title
 * LiveData drives the text field in both directions, the category LiveData fills the
 * current-category label, and four click targets call handlers on the view model. Any change only
 * sets bits in mDirtyFlags under a lock and asks for a rebind. executeBindings later takes those
 * bits, clears them and updates only the views whose masks match. LiveData changes reach it
 * through onFieldChange, user edits flow back through the inverse text listener into the title,
 * and every click goes through a per-id OnClickListener into _internalCallbackOnClick.
 */
package com.obdalio.feature.basket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obdalio.feature.basket.BR;
import com.obdalio.feature.basket.R;

/**
 * Acts as the click target for its own OnClickListener objects, which pass back the source id they
 * were built with.
 */
public class BottomSheetEditVagueTermBindingImpl extends BottomSheetEditVagueTermBinding implements com.obdalio.feature.basket.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression sit after the tagged views, at slots 7
        // to 14 of the bindings array, and the constructor reads them back from those slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline_top_margin, 7);
        sViewsWithIds.put(R.id.guideline_bottom_margin, 8);
        sViewsWithIds.put(R.id.guideline_left_margin, 9);
        sViewsWithIds.put(R.id.guideline_right_margin, 10);
        sViewsWithIds.put(R.id.tv_header, 11);
        sViewsWithIds.put(R.id.til_edit_vague_term, 12);
        sViewsWithIds.put(R.id.cl_category, 13);
        sViewsWithIds.put(R.id.tv_category, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private androidx.databinding.InverseBindingListener tietEditVagueTermandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the user edits the text field and copies the field's text into the title
        // LiveData; the edit is dropped when there is no view model or its title LiveData is null.
        @Override
        public void onChange() {
            // Inverse of bottomSheetViewModel.title.getValue()
            //         is bottomSheetViewModel.title.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tietEditVagueTerm);
            // localize variables for thread safety
            // bottomSheetViewModel
            com.obdalio.feature.basket.instorebasket.EditVagueTermBottomSheetViewModel bottomSheetViewModel = mBottomSheetViewModel;
            // bottomSheetViewModel.title
            androidx.lifecycle.MutableLiveData<java.lang.String> bottomSheetViewModelTitle = null;
            // bottomSheetViewModel != null
            boolean bottomSheetViewModelTitleJavaLangObjectNull = false;



            // Reading the field once into a local means a concurrent setBottomSheetViewModel
            // cannot swap it between the null check and the setValue call.
            bottomSheetViewModelTitleJavaLangObjectNull = (bottomSheetViewModel) != (null);
            if (bottomSheetViewModelTitleJavaLangObjectNull) {




                bottomSheetViewModelTitle = bottomSheetViewModel.getTitle();

                if (bottomSheetViewModelTitle != null) {
                    bottomSheetViewModelTitle.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    // dirty flag
    /* flag mapping
        flag 0 (0x1L): bottomSheetViewModel.title
        flag 1 (0x2L): bottomSheetViewModel.category
        flag 2 (0x4L): bottomSheetViewModel
        flag 3 (0x8L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;
    /**
     * Maps the root's views into a 15-slot array, tagged views by their tag index and the others
     * through sViewsWithIds, then passes that array to the private constructor.
     */
    public BottomSheetEditVagueTermBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private BottomSheetEditVagueTermBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed fields, title at local id 0 and category at local id 1;
        // each cast must match the view type at its slot, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 2
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the tags that the mapping step used to find these views.
        this.btAdjust.setTag(null);
        this.btChangeCategory.setTag(null);
        this.btDelete.setTag(null);
        this.ivClose.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tietEditVagueTerm.setTag(null);
        this.tvCurrentCategory.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.obdalio.feature.basket.generated.callback.OnClickListener(this, 4);
        // Each listener carries a source id that _internalCallbackOnClick switches on: 1 is close,
        // 2 is change category, 3 is adjust and 4 is delete.
        mCallback2 = new com.obdalio.feature.basket.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.obdalio.feature.basket.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.obdalio.feature.basket.generated.callback.OnClickListener(this, 1);
        // Sets only bit 0x8, and both the 0xd and 0xe masks include it, so the first
        // executeBindings attaches listeners and also reads title and category.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x8 alone already selects every step in
                // executeBindings and other bits would add nothing.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any dirty bit is still set, for example 0x4 between
            // setting a view model and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other variable id, so the caller can tell this layout declares no
        // such variable.
        if (BR.bottomSheetViewModel == variableId) {
            setBottomSheetViewModel((com.obdalio.feature.basket.instorebasket.EditVagueTermBottomSheetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBottomSheetViewModel(@Nullable com.obdalio.feature.basket.instorebasket.EditVagueTermBottomSheetViewModel BottomSheetViewModel) {
        this.mBottomSheetViewModel = BottomSheetViewModel;
        synchronized(this) {
            // Bit 0x4 lies in both the 0xd and 0xe masks, so a new view model re-reads title and
            // category; it is outside 0x8, so listeners are not reattached.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.bottomSheetViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the slots given to updateLiveDataRegistration, 0 for title and 1 for
        // category; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeBottomSheetViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeBottomSheetViewModelCategory((androidx.lifecycle.MutableLiveData<com.obdalio.services.instorebakset.dto.InStoreBasketCategories>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBottomSheetViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> BottomSheetViewModelTitle, int fieldId) {
        // Only the BR._all notification marks the title dirty; returning true tells the base class
        // this binding needs a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottomSheetViewModelCategory(androidx.lifecycle.MutableLiveData<com.obdalio.services.instorebakset.dto.InStoreBasketCategories> BottomSheetViewModelCategory, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 selects only the category step, because 0x2 & 0xd is 0 while 0x2 &
                    // 0xe is 2.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags in one locked step means a change that arrives during
            // binding sets a fresh bit and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bottomSheetViewModelTitleJavaLangObjectNullBottomSheetViewModelTitleGetValue = null;
        com.obdalio.services.instorebakset.dto.InStoreBasketCategories bottomSheetViewModelCategoryGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> bottomSheetViewModelTitle = null;
        androidx.lifecycle.MutableLiveData<com.obdalio.services.instorebakset.dto.InStoreBasketCategories> bottomSheetViewModelCategory = null;
        com.obdalio.feature.basket.instorebasket.EditVagueTermBottomSheetViewModel bottomSheetViewModel = mBottomSheetViewModel;
        java.lang.String bottomSheetViewModelCategoryGetValueCategoryTitle = null;
        java.lang.String bottomSheetViewModelTitleJavaLangObjectNullBottomSheetViewModelTitleGetValueBottomSheetViewModelCategoryJavaLangObjectNullCategoryTitle = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // The title step runs for bits 0x1, 0x4 or 0x8; a title change sets 0x1, and 0x1 & 0xd
            // is 1 while 0x1 & 0xe is 0, so the category label is left alone.
            if ((dirtyFlags & 0xdL) != 0) {

                if (bottomSheetViewModel != null) {
                    // read bottomSheetViewModel.title
                    bottomSheetViewModelTitle = bottomSheetViewModel.getTitle();
                }
                // Re-registers slot 0 every time, with null when there is no view model, so the
                // binding watches whichever title LiveData the current view model holds.
                updateLiveDataRegistration(0, bottomSheetViewModelTitle);


                if (bottomSheetViewModelTitle != null) {
                    // read bottomSheetViewModel.title.getValue()
                    bottomSheetViewModelTitleJavaLangObjectNullBottomSheetViewModelTitleGetValue = bottomSheetViewModelTitle.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (bottomSheetViewModel != null) {
                    // read bottomSheetViewModel.category
                    bottomSheetViewModelCategory = bottomSheetViewModel.getCategory();
                }
                // Same re-registration for slot 1, so replacing the view model moves the category
                // observation to the new LiveData.
                updateLiveDataRegistration(1, bottomSheetViewModelCategory);


                if (bottomSheetViewModelCategory != null) {
                    // read bottomSheetViewModel.category.getValue()
                    bottomSheetViewModelCategoryGetValue = bottomSheetViewModelCategory.getValue();
                }


                // With no view model or a null category value, the label text stays null.
                if (bottomSheetViewModelCategoryGetValue != null) {
                    // read bottomSheetViewModel.category.getValue().categoryTitle
                    bottomSheetViewModelCategoryGetValueCategoryTitle = bottomSheetViewModelCategoryGetValue.getCategoryTitle();
                }
                // read bottomSheetViewModel.category.getValue() != null ? bottomSheetViewModel.category.getValue().categoryTitle : null
                bottomSheetViewModelTitleJavaLangObjectNullBottomSheetViewModelTitleGetValueBottomSheetViewModelCategoryJavaLangObjectNullCategoryTitle = ((bottomSheetViewModelCategoryGetValue) != (null)) ? bottomSheetViewModelCategoryGetValueCategoryTitle : null;
            }
        }
        // Listeners and the text watcher are attached only on the 0x8 pass; they read
        // mBottomSheetViewModel when they fire, so a later view model swap needs no reattach.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btAdjust.setOnClickListener(mCallback3);
            this.btChangeCategory.setOnClickListener(mCallback2);
            this.btDelete.setOnClickListener(mCallback4);
            this.ivClose.setOnClickListener(mCallback1);
            // Only the after-change slot carries a listener, the inverse one that writes edits
            // back into title; the other three text hooks are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tietEditVagueTerm, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tietEditVagueTermandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Passes null when there is no view model, no title LiveData or no title value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tietEditVagueTerm, bottomSheetViewModelTitleJavaLangObjectNullBottomSheetViewModelTitleGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCurrentCategory, bottomSheetViewModelTitleJavaLangObjectNullBottomSheetViewModelTitleGetValueBottomSheetViewModelCategoryJavaLangObjectNullCategoryTitle);
        }
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;
    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mBottomSheetViewModel once and calls its handler only when it is
        // non-null, so a click before a view model is set is dropped.
        switch(sourceId) {
            case 4: {
                // localize variables for thread safety
                // bottomSheetViewModel != null
                boolean bottomSheetViewModelJavaLangObjectNull = false;
                // bottomSheetViewModel
                com.obdalio.feature.basket.instorebasket.EditVagueTermBottomSheetViewModel bottomSheetViewModel = mBottomSheetViewModel;



                bottomSheetViewModelJavaLangObjectNull = (bottomSheetViewModel) != (null);
                if (bottomSheetViewModelJavaLangObjectNull) {


                    bottomSheetViewModel.onDeleteClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // bottomSheetViewModel != null
                boolean bottomSheetViewModelJavaLangObjectNull = false;
                // bottomSheetViewModel
                com.obdalio.feature.basket.instorebasket.EditVagueTermBottomSheetViewModel bottomSheetViewModel = mBottomSheetViewModel;



                bottomSheetViewModelJavaLangObjectNull = (bottomSheetViewModel) != (null);
                if (bottomSheetViewModelJavaLangObjectNull) {


                    // Source id 2 belongs to btChangeCategory, the listener set on it in
                    // executeBindings.
                    bottomSheetViewModel.onEditCategoryClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // bottomSheetViewModel != null
                boolean bottomSheetViewModelJavaLangObjectNull = false;
                // bottomSheetViewModel
                com.obdalio.feature.basket.instorebasket.EditVagueTermBottomSheetViewModel bottomSheetViewModel = mBottomSheetViewModel;



                bottomSheetViewModelJavaLangObjectNull = (bottomSheetViewModel) != (null);
                if (bottomSheetViewModelJavaLangObjectNull) {


                    // Source id 3 belongs to btAdjust.
                    bottomSheetViewModel.onAdjustClicked();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // bottomSheetViewModel != null
                boolean bottomSheetViewModelJavaLangObjectNull = false;
                // bottomSheetViewModel
                com.obdalio.feature.basket.instorebasket.EditVagueTermBottomSheetViewModel bottomSheetViewModel = mBottomSheetViewModel;



                bottomSheetViewModelJavaLangObjectNull = (bottomSheetViewModel) != (null);
                if (bottomSheetViewModelJavaLangObjectNull) {


                    // Source id 1 belongs to ivClose.
                    bottomSheetViewModel.onCloseClicked();
                }
                break;
            }
        }
    }
}
