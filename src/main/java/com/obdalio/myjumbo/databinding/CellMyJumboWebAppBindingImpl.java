/*
 * Wires the web-app cell's single button to its view model and otherwise leaves the layout as
 * inflated. No view model value is shown in any view, so executeBindings only attaches the click
 * listener, and only when flag 0x2 from invalidateAll is set. A click reads mViewModel at that
 * moment and calls onButtonAction on it, so replacing the view model needs no re-attachment.
 */
package com.obdalio.myjumbo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obdalio.myjumbo.BR;
import com.obdalio.myjumbo.R;
import com.obdalio.myjumbo.generated.callback.OnClickListener;

public class CellMyJumboWebAppBindingImpl extends CellMyJumboWebAppBinding implements OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts; the seven ids below place views in slots 2 to 8, with
        // slot 0 the root and slot 1 the button.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webapp_container, 2);
        sViewsWithIds.put(R.id.guideline_top_margin, 3);
        sViewsWithIds.put(R.id.guideline_bottom_margin, 4);
        sViewsWithIds.put(R.id.guideline_left_margin, 5);
        sViewsWithIds.put(R.id.guideline_right_margin, 6);
        sViewsWithIds.put(R.id.tv_roc_title, 7);
        sViewsWithIds.put(R.id.tv_roc_subtitle, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback3;

    public CellMyJumboWebAppBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the highest index in sViewsWithIds is 8, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CellMyJumboWebAppBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            );
        // The button's and the root's tags are cleared once they have been located.
        this.btnRocPrimary.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later bind on that view returns it.
        setRootTag(root);
        // listeners
        mCallback3 = new com.obdalio.myjumbo.generated.callback.OnClickListener(this, 1);
        // The callback is created first because the first executeBindings attaches it under flag
        // 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings tests, so a full invalidation re-attaches
                // the button listener.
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
        // Any id other than viewModel returns false; a viewModel value of another type throws
        // ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.myjumbo.cells.webappcell.MyJumboWebAppCellViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obdalio.myjumbo.cells.webappcell.MyJumboWebAppCellViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // executeBindings never tests flag 0x1, so a new view model changes no view; only
            // clicks read it.
            mDirtyFlags |= 0x1L;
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
            dirtyFlags = mDirtyFlags;
            // The flags are read and cleared together under the lock, so a change during this pass
            // schedules another pass.
            mDirtyFlags = 0;
        }
        com.obdalio.myjumbo.cells.webappcell.MyJumboWebAppCellViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnRocPrimary.setOnClickListener(mCallback3);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.obdalio.myjumbo.cells.webappcell.MyJumboWebAppCellViewModel viewModel = mViewModel;


        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // sourceId is not checked because 1 is the only callback id. The local copy keeps the null
        // check and the call on the same reference, and with no view model the click is ignored.
        if (viewModelJavaLangObjectNull) {




            viewModel.onButtonAction();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
