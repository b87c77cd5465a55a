/*
 * Keeps the category radio button in step with a PlanoCategoriesItemViewModel through a dirty-flag
 * bitmask guarded by the binding's own lock. Setting the view model or invalidating raises a bit
 * and requests a rebind. executeBindings later takes and clears the bits under the lock, then
 * reads the checked state and category title outside it and pushes both to the radio button. No
 * field is registered for change, so edits inside the view model show only after another
 * setViewModel or invalidateAll.
 */
package com.obdalio.feature.basket.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdalio.feature.basket.BR;

public class ListitemBottomSheetCategoryBindingImpl extends ListitemBottomSheetCategoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ListitemBottomSheetCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills one slot and has no include or id tables. Slot 0 is the tagged radio
        // button, which is also the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ListitemBottomSheetCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[0]
            );
        // Clears the binding tag the layout put on the view once it has been located.
        this.rbCategory.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the all-ones starting value is replaced by the
                // single invalidate bit 0x2 during construction.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a binding pass is still owed.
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
            setViewModel((com.obdalio.feature.basket.instorebasket.PlanoCategoriesItemViewModel) variable);
        }
        else {
            // Any other variable id leaves this binding unchanged and reports false, so callers
            // can tell the variable does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obdalio.feature.basket.instorebasket.PlanoCategoriesItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks the view model as changed. ORing keeps an invalidate bit that may
            // already be waiting.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing is observed and there is never a change to react
        // to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setViewModel that arrives during the
            // view updates sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelChecked = false;
        com.obdalio.feature.basket.instorebasket.PlanoCategoriesItemViewModel viewModel = mViewModel;
        com.obdalio.services.instorebakset.dto.InStoreBasketCategories viewModelCategory = null;
        java.lang.String viewModelCategoryCategoryTitle = null;

        // Mask 0x3 covers the view model bit and the invalidate bit; either one refreshes both the
        // checked state and the text.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model or category, checked stays false and the title stays
                // null, so the button is cleared and unchecked rather than keeping stale values.
                if (viewModel != null) {
                    // read viewModel.checked
                    viewModelChecked = viewModel.getChecked();
                    // read viewModel.category
                    viewModelCategory = viewModel.getCategory();
                }


                if (viewModelCategory != null) {
                    // read viewModel.category.categoryTitle
                    viewModelCategoryCategoryTitle = viewModelCategory.getCategoryTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbCategory, viewModelChecked);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rbCategory, viewModelCategoryCategoryTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
