/*
 * Binds one open-order row to an OpenOrderViewModel, pushing its order list into three text views
 * and routing taps on the change-order button back to the view model. A two-bit mask tracks what
 * changed: 0x1 after setViewModel and 0x2 after invalidateAll. executeBindings reads the orders
 * whenever either bit is set, but attaches the click listener only on a 0x2 pass, because the
 * listener object never changes. No fields are observed, so a change inside the view model reaches
 * the views only through another setViewModel or invalidateAll call.
 */
package com.obdalio.feature.basket.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdalio.feature.basket.BR;
import com.obdalio.feature.basket.R;

public class ListitemOpenOrderBindingImpl extends ListitemOpenOrderBinding implements com.obdalio.feature.basket.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The five views reachable only by id take slots 5 to 9 of the ten-slot array; slots 0 to
        // 4 hold the root and the four views whose tags are cleared below.
        sViewsWithIds.put(R.id.guideline_top_margin, 5);
        sViewsWithIds.put(R.id.guideline_left_margin, 6);
        sViewsWithIds.put(R.id.guideline_right_margin, 7);
        sViewsWithIds.put(R.id.guideline_bottom_margin, 8);
        sViewsWithIds.put(R.id.iv_open_order_clock, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ListitemOpenOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ListitemOpenOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no fields are observed, which is why onFieldChange has no
        // cases.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.btnChangeOrder.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvOpenOrderCutoffDate.setTag(null);
        this.tvOpenOrderDate.setTag(null);
        this.tvOpenOrderTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.obdalio.feature.basket.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback3 is built with this binding and source id 1, so the first bind,
        // flagged 0x2, can attach it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops a pending 0x1, which does no harm because 0x2 alone passes the
                // 0x3 check and rereads the orders.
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
            setViewModel((com.obdalio.feature.basket.OpenOrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obdalio.feature.basket.OpenOrderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x1 rereads the orders but skips re-attaching the unchanged click listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every call falls through and returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.util.List<com.obdalio.basketlegacy.domain.data.ecommerce.Order> viewModelOrders = null;
        com.obdalio.feature.basket.OpenOrderViewModel viewModel = mViewModel;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps any bits set during the bind for the next
            // pass.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {



                // A null view model leaves viewModelOrders null, and the three adapters below are
                // still called with that null.
                if (viewModel != null) {
                    // read viewModel.orders
                    viewModelOrders = viewModel.getOrders();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Set only on full invalidation; the constructor's invalidateAll makes sure this
            // happens on the first bind.
            this.btnChangeOrder.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All three adapters receive the same order list, read once per pass.
            com.obdalio.feature.basket.AmendOrderBindingAdapterKt.setCutoffDate(this.tvOpenOrderCutoffDate, viewModelOrders);
            com.obdalio.feature.basket.AmendOrderBindingAdapterKt.setAmendOrderMessage(this.tvOpenOrderDate, viewModelOrders);
            com.obdalio.feature.basket.AmendOrderBindingAdapterKt.setTitle(this.tvOpenOrderTitle, viewModelOrders);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.obdalio.feature.basket.OpenOrderViewModel viewModel = mViewModel;
        // viewModel.onAmendClicked != null
        boolean viewModelOnAmendClickedJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.onAmendClicked
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnAmendClicked = null;
        // viewModel.onAmendClicked.invoke()
        kotlin.Unit viewModelOnAmendClickedInvoke = null;



        // The view model is read when the tap happens, not at bind time, so a tap reaches
        // whichever view model was last set even before a pending rebind has run.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // If either the view model or its onAmendClicked function is null, the tap does
            // nothing.
            viewModelOnAmendClicked = viewModel.getOnAmendClicked();

            viewModelOnAmendClickedJavaLangObjectNull = (viewModelOnAmendClicked) != (null);
            if (viewModelOnAmendClickedJavaLangObjectNull) {


                viewModelOnAmendClickedInvoke = viewModelOnAmendClicked.invoke();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
