/*
 * Implements the open-order banner binding. It maps the inflated tree into eight view slots once,
 * keeps a bit set of pending changes, and applies the isVisible variable to the root banner view
 * when the library runs executeBindings. setIsVisible and invalidateAll set dirty bits and request
 * a rebind. executeBindings then takes and clears those bits under the object's lock, turns the
 * Boolean into a primitive and passes it to setViewVisibility. No observable fields are tracked,
 * so onFieldChange never reports a change.
 */
package com.obdalio.myjumbo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdalio.myjumbo.BR;
import com.obdalio.myjumbo.R;

public class MyjumboBannerOpenOrderBindingImpl extends MyjumboBannerOpenOrderBinding {

    /**
     * No included layouts, so this stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each child id to its slot in the bindings array; slot 0 is left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.barrier_start, 1);
        sViewsWithIds.put(R.id.iv_open_order_clock, 2);
        sViewsWithIds.put(R.id.tv_open_order_title, 3);
        sViewsWithIds.put(R.id.tv_open_order_date, 4);
        sViewsWithIds.put(R.id.tv_open_order_cutoff_date, 5);
        sViewsWithIds.put(R.id.banner_open_order_content_state_view, 6);
        sViewsWithIds.put(R.id.btn_start_open_order, 7);
    }

    public MyjumboBannerOpenOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at index 0 plus the seven ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MyjumboBannerOpenOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.eldevex.jumboclient.application.ui.views.contentstate.JumboContentStateView) bindings[6]
            , (androidx.constraintlayout.widget.Barrier) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.obdalio.myjumbo.order.JumboRelevantOrderBannerView) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the binding tag on the root once mapBindings has used it to find the view.
        this.buttonOpenOrder.setTag(null);
        setRootTag(root);
        // Marks the binding dirty, so the first pass runs with isVisible still null and passes
        // false to setViewVisibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full rebind; it lies inside the 0x3 mask that
                // executeBindings checks.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any dirty bit means a pass is due; there are no child bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the isVisible id is handled; any other id returns false, so the caller knows
        // nothing was set.
        if (BR.isVisible == variableId) {
            setIsVisible((Boolean) variable);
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
            // Bit 0x1 marks isVisible as changed.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners before the rebind is scheduled.
        notifyPropertyChanged(BR.isVisible);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a setter called during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isVisible = mIsVisible;
        boolean isVisibleBoolean = false;
        boolean isVisibleNull = false;

        // Example: after setIsVisible(true) the flags are 0x1, 0x1 & 0x3 is nonzero and
        // isVisibleNull is false, so buttonOpenOrder gets true; after setIsVisible(null) it gets
        // false.
        if ((dirtyFlags & 0x3L) != 0) {
                    isVisibleNull = (isVisible) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(isVisibleNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // a null isVisible counts as hidden
        if ((dirtyFlags & 0x3L) != 0 && !isVisibleNull) {
            isVisibleBoolean = isVisible;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs only when isVisible has changed or a full rebind is pending, so other passes
            // leave the view untouched.
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.buttonOpenOrder, isVisibleBoolean);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
