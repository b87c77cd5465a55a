/*
 * Keeps the views of an in-store list row in step with an InStoreItemViewModel through a three-bit
 * dirty mask. setViewModel, invalidateAll and a change to the view model's selected LiveData each
 * set a bit and ask for a rebind. executeBindings later swaps the mask for zero under the object
 * lock and updates only the views whose inputs are marked. The selected LiveData is the only
 * observed field (local field 0), and it is registered again on every pass so that it tracks the
 * current view model. Plain properties such as the title and image URL are read once per
 * view-model change and are not observed.
 */
package com.obdalio.feature.basket.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdalio.feature.basket.BR;
import com.obdalio.feature.basket.R;

public class ListitemInStoreBindingImpl extends ListitemInStoreBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only iv_selected is located by its id, in slot 5 of the six-slot array; mapBindings
        // fills the other slots through its own lookup.
        sViewsWithIds.put(R.id.iv_selected, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView4;

    public ListitemInStoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, the four views bound below, and ivSelected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ListitemInStoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the slot for the observed selected LiveData; bindings
        // 3, 5, 1 and 2 become ivProduct, ivSelected, tvItemCount and tvTitle.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Tags are cleared on every view reached by index, but not on ivSelected, which was found
        // by id.
        this.ivProduct.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.tvItemCount.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Forces the first full bind; the field's all-ones start value is overwritten here with
        // flag 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any earlier bits, which is enough because 0x4 alone
                // passes both the 0x6 and 0x7 checks and refreshes every view.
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
        // Any other variable id returns false, so the caller can tell that the variable was not
        // accepted.
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.feature.basket.instorebasket.InStoreItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obdalio.feature.basket.instorebasket.InStoreItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x2 rereads every view-model property and also redoes the selected
            // registration.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelected((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelected(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSelected, int fieldId) {
        // Only a change reported as BR._all counts; any other fieldId returns false and leaves the
        // mask untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Flag 0x1 alone refreshes only the selection frame: a mask of 0x1 passes the
                    // 0x7 check but fails 0x6, so the image and text are left as they are.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String viewModelImageUrl = null;
        boolean viewModelTextVisible = false;
        java.lang.String viewModelNumberOfItems = null;
        com.obdalio.feature.basket.instorebasket.InStoreItemViewModel viewModel = mViewModel;
        java.lang.String viewModelTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelSelected = null;
        java.lang.Boolean viewModelSelectedGetValue = null;
        boolean viewModelSelectedGetValueGet = false;
        boolean viewModelImageVisible = false;

        synchronized(this) {
            // Copying and then clearing under the lock means a change that arrives during the bind
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x7L) != 0) {



                // Properties are read only when the view model changed or everything was
                // invalidated; with a null view model they keep their defaults of null and false.
                if ((dirtyFlags & 0x6L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.imageUrl
                            viewModelImageUrl = viewModel.getImageUrl();
                            // read viewModel.textVisible
                            viewModelTextVisible = viewModel.getTextVisible();
                            // read viewModel.numberOfItems
                            viewModelNumberOfItems = viewModel.getNumberOfItems();
                            // read viewModel.imageVisible
                            viewModelImageVisible = viewModel.getImageVisible();
                            // read viewModel.title
                            viewModelTitle = viewModel.getTitle();
                        }
                }
                // read viewModel.selected
                viewModelSelected = ((viewModel != null) ? viewModel.getSelected() : null);

                // Points local field 0 at the current selected LiveData, or at null when there is
                // none; safeUnbox below turns a null Boolean into false, so a missing view model,
                // LiveData or value hides the frame.
                updateLiveDataRegistration(0, viewModelSelected);


                // read viewModel.selected.getValue()
                viewModelSelectedGetValue = ((viewModelSelected != null) ? viewModelSelected.getValue() : null);

                // read safeUnbox(viewModel.getSelected().getValue())
                viewModelSelectedGetValueGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelectedGetValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.ivProduct, viewModelImageVisible);
            // The URL is passed even when it is null; the img_product_list_error drawable is
            // resolved from the image view's context on each full bind.
            com.obdalio.uicomponent.core.ImageViewExtensionsKt.loadFrom(this.ivProduct, viewModelImageUrl, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivProduct.getContext(), R.drawable.img_product_list_error), false, false, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemCount, viewModelNumberOfItems);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitle);

            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.tvTitle, viewModelTextVisible);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The FrameLayout's visibility follows the unboxed selected value on every pass that
            // has any flag set.
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.mboundView4, viewModelSelectedGetValueGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.selected
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
