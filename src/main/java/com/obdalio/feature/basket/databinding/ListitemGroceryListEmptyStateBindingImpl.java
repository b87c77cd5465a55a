/*
 * Binds the empty grocery list row to an EmptyBasketCellViewModel, and its only link to that model
 * is the finish button's click. Views are located once at construction through an id table, and
 * the click listener is attached during the first binding pass. Clicks return through a callback
 * object into this class, which reads the current view model at the moment of the click. Nothing
 * else is shown from the view model, so setting a new one raises a dirty bit but changes no view.
 */
package com.obdalio.feature.basket.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdalio.feature.basket.BR;
import com.obdalio.feature.basket.R;

public class ListitemGroceryListEmptyStateBindingImpl extends ListitemGroceryListEmptyStateBinding implements com.obdalio.feature.basket.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the untagged views' ids to their slots so mapBindings fills slots 2 to 8 by id.
        // Slot 0 is the root and slot 1 the tagged finish button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_start_margin, 2);
        sViewsWithIds.put(R.id.lav_store_basket, 3);
        sViewsWithIds.put(R.id.tv_empty_state_main, 4);
        sViewsWithIds.put(R.id.tv_empty_state_sub, 5);
        sViewsWithIds.put(R.id.tip_first_line, 6);
        sViewsWithIds.put(R.id.tip, 7);
        sViewsWithIds.put(R.id.tip_2, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;

    public ListitemGroceryListEmptyStateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root, the button and the seven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ListitemGroceryListEmptyStateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.btnFinished.setTag(null);
        // The root constraint layout is kept privately because the base class does not expose it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Source id 1 stands for the finish button. The callback receives this binding as its
        // listener, so clicks arrive in _internalCallbackOnClick.
        mCallback12 = new com.obdalio.feature.basket.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate bit. executeBindings attaches the click listener only when
                // this bit is set, which first happens through the constructor's call.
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
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.feature.basket.instorebasket.EmptyBasketCellViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obdalio.feature.basket.instorebasket.EmptyBasketCellViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Raises bit 0x1, but executeBindings acts only on 0x2, so nothing is reattached. The
            // click handler picks up the new model when it reads mViewModel.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed here (local field count 0), so no change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits under the lock, so requests made during the pass are kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obdalio.feature.basket.instorebasket.EmptyBasketCellViewModel viewModel = mViewModel;
        // Example: right after construction the flags are 0x2 and the listener is set. A later
        // setViewModel alone gives 0x1, and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnFinished.setOnClickListener(mCallback12);
        }
    }
    /**
     * sourceId is not consulted because only one callback, id 1, exists.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.obdalio.feature.basket.instorebasket.EmptyBasketCellViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click before any view model is set, or after it is set to null, is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
