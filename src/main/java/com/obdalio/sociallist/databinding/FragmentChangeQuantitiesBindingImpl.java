/*
 * Binds the change-quantities layout to a ChangeListQuantitiesViewModel. productsLoading shows or
 * hides the progress bar, and updateQuantitiesEnabled enables or disables the update button. The
 * close icon and update button forward their clicks to the view model, and the included error
 * layout receives the error view model. Setters and observed LiveData changes mark bits in
 * mDirtyFlags and request a rebind. executeBindings then clears the flags, re-registers the
 * LiveData, applies the values and runs the included bindings.
 */
package com.obdalio.sociallist.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdalio.sociallist.BR;
import com.obdalio.sociallist.R;

/**
 * Products of a list with their quantities; the button saves the changed ones.
 */
public class FragmentChangeQuantitiesBindingImpl extends FragmentChangeQuantitiesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are thirteen slots: 0 is the root LinearLayout, 1 to 3 are the tagged close icon,
        // progress bar and update button, 4 to 7 are the included dividers and error layout, and 8
        // to 12 are views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0,
            new String[] {"view_divider", "view_divider", "view_divider", "error_layout"},
            new int[] {4, 5, 6, 7},
            new int[] {com.obdalio.uicomponent.R.layout.view_divider, com.obdalio.uicomponent.R.layout.view_divider, com.obdalio.uicomponent.R.layout.view_divider, com.obdalio.uicomponent.R.layout.error_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_header, 8);
        sViewsWithIds.put(R.id.tv_description, 9);
        sViewsWithIds.put(R.id.rv_products, 10);
        sViewsWithIds.put(R.id.gl_start, 11);
        sViewsWithIds.put(R.id.gl_end, 12);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentChangeQuantitiesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentChangeQuantitiesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields, ids 0 to 5, can be observed, each owning dirty bit 1 << id; the casts
        // follow the parameter order of the superclass constructor.
        super(bindingComponent, root, 6
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.obdalio.uicomponent.databinding.ViewDividerBinding) bindings[4]
            , (com.obdalio.uicomponent.databinding.ViewDividerBinding) bindings[5]
            , (com.obdalio.uicomponent.databinding.ViewDividerBinding) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (com.obdalio.uicomponent.databinding.ErrorLayoutBinding) bindings[7]
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Views found through their binding tags have those tags cleared once they are mapped.
        this.mboundView0.setTag(null);
        // Registers each included binding as contained in this one, so its rebind requests go
        // through this binding.
        setContainedBinding(this.divider1);
        setContainedBinding(this.divider2);
        setContainedBinding(this.divider3);
        setContainedBinding(this.layoutErrorState);
        this.ivClose.setTag(null);
        this.loadingIndicator.setTag(null);
        this.btUpdateQuantities.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-refresh bit and replaces any pending bit; it lies inside the
                // 0xf0 mask, so the next pass rebinds every own view.
                mDirtyFlags = 0x80L;
        }
        divider1.invalidateAll();
        divider2.invalidateAll();
        divider3.invalidateAll();
        layoutErrorState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (divider1.hasPendingBindings()) {
            return true;
        }
        if (divider2.hasPendingBindings()) {
            return true;
        }
        if (divider3.hasPendingBindings()) {
            return true;
        }
        if (layoutErrorState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is known, and any other id returns false; a value of another type
        // fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.sociallist.view.listquantities.ChangeListQuantitiesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obdalio.sociallist.view.listquantities.ChangeListQuantitiesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 marks the view model as changed; notifyPropertyChanged lets listeners on this
            // binding's viewModel property hear of it.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        divider1.setLifecycleOwner(lifecycleOwner);
        divider2.setLifecycleOwner(lifecycleOwner);
        divider3.setLifecycleOwner(lifecycleOwner);
        layoutErrorState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field n maps to bit 1 << n. Example: a change on updateQuantitiesEnabled,
        // registered as field 5, sets 0x20. Unlisted field ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeBit(0x1L, fieldId);
            case 1 :
                return onChangeBit(0x2L, fieldId);
            case 2 :
                return onChangeBit(0x4L, fieldId);
            case 3 :
                return onChangeBit(0x8L, fieldId);
            case 4 :
                return onChangeBit(0x10L, fieldId);
            case 5 :
                return onChangeBit(0x20L, fieldId);
        }
        return false;
    }

    private boolean onChangeBit(long bit, int fieldId) {
        // Only a whole-object change (BR._all) marks the field dirty; changes to single properties
        // are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= bit;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the same lock, so a change arriving during binding sets
        // fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obdalio.sociallist.view.listquantities.ChangeListQuantitiesViewModel viewModel = mViewModel;
        // 0xf0 covers fields 4 and 5, the view model and full refresh; bits 0x1 to 0x8 alone do
        // not run this block.
        if ((dirtyFlags & 0xf0L) != 0) {
            androidx.lifecycle.LiveData<java.lang.Boolean> viewModelProductsLoading = viewModel != null ? viewModel.getProductsLoading() : null;
            // Registering under a fixed field id drops the LiveData previously observed under that
            // id, so a new view model moves observation to its own LiveData.
            updateLiveDataRegistration(4, viewModelProductsLoading);
            androidx.lifecycle.LiveData<java.lang.Boolean> viewModelUpdateQuantitiesEnabled = viewModel != null ? viewModel.getUpdateQuantitiesEnabled() : null;
            updateLiveDataRegistration(5, viewModelUpdateQuantitiesEnabled);
            // safeUnbox turns a missing view model or an unset value into false, which hides the
            // indicator and disables the button.
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.loadingIndicator, safeUnbox(viewModelProductsLoading != null ? viewModelProductsLoading.getValue() : null));
            this.btUpdateQuantities.setEnabled(safeUnbox(viewModelUpdateQuantitiesEnabled != null ? viewModelUpdateQuantitiesEnabled.getValue() : null));
            this.layoutErrorState.setViewModel(viewModel != null ? viewModel.getErrorViewModel() : null);
            // Click listeners are attached only when a view model is present.
            if (viewModel != null) {
                final com.obdalio.sociallist.view.listquantities.ChangeListQuantitiesViewModel clickViewModel = viewModel;
                this.ivClose.setOnClickListener(v -> clickViewModel.closeDialog());
                this.btUpdateQuantities.setOnClickListener(v -> clickViewModel.updateProductsQuantities());
            }
        }
        executeBindingsOn(divider1);
        executeBindingsOn(divider2);
        executeBindingsOn(divider3);
        executeBindingsOn(layoutErrorState);
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x80.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
