/*
 * Concrete binding for the zoom layout: it finds every view in one pass over the view tree, stores
 * them in the base class fields, and wires the two included divider bindings as children. Its only
 * binding work is handing off to those dividers; setViewModel just stores the model, and
 * executeBindings reads nothing from it. A long of dirty bits, guarded by synchronized(this),
 * records pending work. onFieldChange sets a bit when a divider reports a change, and
 * invalidateAll sets a nonzero value. hasPendingBindings checks the bits and both dividers, and
 * executeBindings clears the bits before running the dividers' pending bindings.
 */
package com.obdalio.productdetail.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.obdalio.productdetail.BR;

public class FragmentProductDetailZoomBindingImpl extends FragmentProductDetailZoomBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots cover the whole layout. Slot 1, the ConstraintLayout, includes two
        // view_divider layouts, whose bindings land in slots 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"view_divider", "view_divider"},
            new int[] {2, 3},
            new int[] {com.obdalio.uicomponent.R.layout.view_divider,
                com.obdalio.uicomponent.R.layout.view_divider});
        // Maps view ids to slots 4 to 11. For example, R.id.guideline_end_margin goes to slot 7,
        // which the constructor casts and passes as guidelineEndMargin.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.obdalio.productdetail.R.id.appbar, 4);
        sViewsWithIds.put(com.obdalio.productdetail.R.id.toolbar, 5);
        sViewsWithIds.put(com.obdalio.productdetail.R.id.guideline_start_margin, 6);
        sViewsWithIds.put(com.obdalio.productdetail.R.id.guideline_end_margin, 7);
        sViewsWithIds.put(com.obdalio.productdetail.R.id.tip_1, 8);
        sViewsWithIds.put(com.obdalio.productdetail.R.id.tip_2, 9);
        sViewsWithIds.put(com.obdalio.productdetail.R.id.zoomable_image_pager, 10);
        sViewsWithIds.put(com.obdalio.productdetail.R.id.rv_images, 11);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FragmentProductDetailZoomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentProductDetailZoomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching the two cases of onFieldChange: 0
        // for divider1, 1 for divider2.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (com.obdalio.uicomponent.databinding.ViewDividerBinding) bindings[2]
            , (com.obdalio.uicomponent.databinding.ViewDividerBinding) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (com.obdalio.uicomponent.views.LockableViewPager) bindings[10]
            );
        // Registers each divider with this binding as its container; this must follow the super
        // call, which is what assigns divider1 and divider2.
        setContainedBinding(this.divider1);
        setContainedBinding(this.divider2);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Tags the root with this binding so it can later be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // resets it. The dividers are invalidated too, so the next pass refreshes them as
                // well.
                mDirtyFlags = 0x8L;
        }
        divider1.invalidateAll();
        divider2.invalidateAll();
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id leaves state unchanged and returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.productdetail.zoom.ProductDetailZoomViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obdalio.productdetail.zoom.ProductDetailZoomViewModel ViewModel) {
        // Only stores the model; no dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded so the included dividers observe with the same lifecycle owner as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        divider1.setLifecycleOwner(lifecycleOwner);
        divider2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDivider1((com.obdalio.uicomponent.databinding.ViewDividerBinding) object, fieldId);
            case 1 :
                return onChangeDivider2((com.obdalio.uicomponent.databinding.ViewDividerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDivider1(com.obdalio.uicomponent.databinding.ViewDividerBinding Divider1, int fieldId) {
        // Only a change of the whole included binding (BR._all) marks it dirty; any other field id
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDivider2(com.obdalio.uicomponent.databinding.ViewDividerBinding Divider2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the dividers run, so a change reported during their work
            // sets a fresh bit instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(divider1);
        executeBindingsOn(divider2);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): divider1
        flag 1 (0x2L): divider2
    flag mapping end*/
}
