/*
 * Implements the label group binding by recording changed variables in a bit mask and applying
 * them on the next binding pass. Each setter stores its value, sets its bit (0x1 for visibility,
 * 0x2 for the view model), notifies property observers and requests a rebind. invalidateAll sets
 * 0x4, which counts as a change to both variables. executeBindings takes and clears the mask under
 * the lock, then passes the view model to the LabelListView when 0x2 or 0x4 is set and applies
 * visibility when 0x1 or 0x4 is set, treating a null flag as visible.
 */
package com.obdalio.sociallist.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdalio.sociallist.BR;
import com.obdalio.sociallist.view.label.LabelListView;
import com.obdalio.sociallist.view.label.LabelListViewModel;
import com.obdalio.uicomponent.core.ViewExtensionsKt;

public class ViewLabelGroupBindingImpl extends ViewLabelGroupBinding  {

    /**
     * Both tables are null: the layout has no included layouts and no extra views with ids, so
     * mapping finds only the single bound view.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ViewLabelGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 1 yields a one-element array whose index 0 is the LabelListView cast in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewLabelGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable fields are watched, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (LabelListView) bindings[0]
            );
        this.labelFlowView.setTag(null);
        setRootTag(root);
        // Forces the first pass to apply both variables even if neither setter is ever called, so
        // a null flag still makes the view visible.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the mask; 0x4 matches both the 0x5 and the 0x6 test in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or invalidateAll until executeBindings clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for ids this layout does not declare; a value of the wrong type fails the
        // cast with ClassCastException.
        if (BR.isVisible == variableId) {
            setIsVisible((Boolean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((LabelListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsVisible(@Nullable Boolean IsVisible) {
        this.mIsVisible = IsVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isVisible);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable LabelListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter called during the pass sets a
            // fresh bit and requests another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isVisible = mIsVisible;
        LabelListViewModel viewModel = mViewModel;
        boolean isVisibleJavaLangObjectNull = false;
        boolean isVisibleJavaLangObjectNullBooleanTrueIsVisible = false;

        // 0x5 combines the visibility bit 0x1 and the invalidate bit 0x4.
        if ((dirtyFlags & 0x5L) != 0) {

                // read isVisible == null
                isVisibleJavaLangObjectNull = (isVisible) == (null);
            if((dirtyFlags & 0x5L) != 0) {
                if(isVisibleJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // For example null gives true, Boolean.FALSE gives false and Boolean.TRUE gives true, so
        // unboxing never meets a null.
        if ((dirtyFlags & 0x5L) != 0) {

                // read (isVisible == null) ? true : isVisible
                isVisibleJavaLangObjectNullBooleanTrueIsVisible = (isVisibleJavaLangObjectNull) ? (true) : (isVisible);
        }
        // 0x6 combines the view model bit 0x2 and the invalidate bit 0x4; a null view model is
        // passed on unchanged.
        if ((dirtyFlags & 0x6L) != 0) {

            this.labelFlowView.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            ViewExtensionsKt.setViewVisibility(this.labelFlowView, (isVisibleJavaLangObjectNullBooleanTrueIsVisible));
        }
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
