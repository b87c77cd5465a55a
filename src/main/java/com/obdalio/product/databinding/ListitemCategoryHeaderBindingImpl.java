/*
 * Keeps the header text in step with the title of the model's product, using a bit set of dirty
 * flags to decide when to recompute. The constructor maps the inflated views and then calls
 * invalidateAll, so the first pass always runs. setViewModel marks its own bit and asks for a
 * rebind. executeBindings later takes and clears the flags under the object lock and pushes the
 * title to the text view. Model and product are read with null checks, so a missing model or
 * product leaves the text null.
 */
package com.obdalio.product.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdalio.product.BR;
import com.obdalio.product.ProductViewModel;

public class ListitemCategoryHeaderBindingImpl extends ListitemCategoryHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Bit 0x1 means the model changed and bit 0x2 means everything must be rebound; the starting
     * value is replaced by 0x2 as soon as the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ListitemCategoryHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two bound views are expected: index 0 is the root LinearLayout and index 1 is the header
        // text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ListitemCategoryHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.categoryHeaderText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here: 0x2 alone satisfies the 0x3 mask in
                // executeBindings, since 0x2 & 0x3 = 2, which is not 0.
                mDirtyFlags = 0x2L;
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
        // Only the viewModel id is accepted and any other id returns false; passing a value that
        // is not a ProductViewModel throws ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.product.ProductViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ProductViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of BR.viewModel are told first, and then a rebind is scheduled so the new
        // title reaches the view.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the field count passed up is 0), so there is never
        // a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared in one locked step, so a setViewModel that arrives
            // during binding sets a fresh bit and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelProductTitle = null;
        com.obdalio.product.ProductViewModel viewModel = mViewModel;
        com.obdalio.services.product.data.ProductListItem viewModelProduct = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.product
                    viewModelProduct = viewModel.getProduct();
                }


                if (viewModelProduct != null) {
                    // read viewModel.product.title
                    viewModelProductTitle = viewModelProduct.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs when either bit is set; a null title clears the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoryHeaderText, viewModelProductTitle);
        }
    }
}
