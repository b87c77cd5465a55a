/*
 * Binds the my-store cell: it maps seven slots, embeds the view_divider binding and wires one
 * click callback on the root. The divider binding is a child of this one, and invalidation,
 * pending checks, the lifecycle owner and each binding pass are forwarded to it. The root listener
 * is attached in passes that follow invalidateAll. It reads the view model only when a click
 * happens, so later setViewModel calls need no view update.
 */
package com.obdalio.myjumbo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdalio.myjumbo.BR;
import com.obdalio.uicomponent.R;

/**
 * Binds the my-store cell: a click anywhere on the row goes to the view model.
 */
public class CellMyJumboMyStoreBindingImpl extends CellMyJumboMyStoreBinding implements com.obdalio.myjumbo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root (index 0) includes view_divider, whose binding sits at index 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"view_divider"},
            new int[] {1},
            new int[] {R.layout.view_divider});
        // The five views found by id take slots 2 to 6. With the root and the divider, that fills
        // the seven slots given to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.obdalio.myjumbo.R.id.start_margin, 2);
        sViewsWithIds.put(com.obdalio.myjumbo.R.id.end_margin, 3);
        sViewsWithIds.put(com.obdalio.myjumbo.R.id.iv_link_icon, 4);
        sViewsWithIds.put(com.obdalio.myjumbo.R.id.tv_title, 5);
        sViewsWithIds.put(com.obdalio.myjumbo.R.id.iv_arrow, 6);
    }
    // views
    @NonNull
    private final android.view.ViewGroup mboundView0;
    /**
     * Created once in the constructor with source id 1. A click calls _internalCallbackOnClick on
     * this binding.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public CellMyJumboMyStoreBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * The super constructor takes the views in its own parameter order (end margin, arrow, icon,
     * start margin, title, divider), not in slot order.
     */
    private CellMyJumboMyStoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot: 0 for the divider.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (com.obdalio.uicomponent.databinding.ViewDividerBinding) bindings[1]
            );
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the divider binding's container. The divider's rebind requests then
        // go through this binding, which binds the divider with executeBindingsOn.
        setContainedBinding(this.vDivider);
        setRootTag(root);
        // listeners
        mCallback1 = new com.obdalio.myjumbo.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The divider is invalidated too, so a full rebind covers both bindings.
        vDivider.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the divider counts as pending for this binding.
        if (vDivider.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.myjumbo.cells.mystore.MyStoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obdalio.myjumbo.cells.mystore.MyStoreViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // executeBindings tests only bit 0x4, so a new view model sets no view. The click
            // callback picks up the new model because it reads mViewModel when it fires.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The divider observes LiveData with the same lifecycle owner as this binding.
        vDivider.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVDivider((com.obdalio.uicomponent.databinding.ViewDividerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVDivider(com.obdalio.uicomponent.databinding.ViewDividerBinding VDivider, int fieldId) {
        // A whole-object change in the divider sets bit 0x1. executeBindingsOn runs for the
        // divider on every pass, whatever the bits are.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets bit 0x4. The root listener is therefore attached on the first
        // pass and after later full invalidations, but not when the view model changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
        // Binds the divider in the same pass, after this binding's own views.
        executeBindingsOn(vDivider);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.obdalio.myjumbo.cells.mystore.MyStoreViewModel viewModel = mViewModel;
        // With no view model set, a click is ignored. sourceId goes unchecked because 1 is the
        // only callback id.
        if ((viewModel) != (null)) {
            viewModel.onClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vDivider
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
