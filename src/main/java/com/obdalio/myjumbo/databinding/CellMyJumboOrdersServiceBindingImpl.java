/*
 * Binds the orders/service cell to its view model: the two buttons forward clicks to
 * navigateToMyOrders and navigateToService, the my-orders button is enabled from the
 * ordersOverviewEnabled LiveData, and the root's bottom padding depends on newMyJumboEnabled. One
 * dirty-flag word, guarded by synchronized(this), records what changed, and executeBindings takes
 * a snapshot of it and clears it before applying updates. A LiveData change touches only the
 * enabled state, while a new view model or invalidate-all also recomputes the padding. Only
 * invalidate-all attaches the click listeners.
 */
package com.obdalio.myjumbo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdalio.myjumbo.BR;
import com.obdalio.myjumbo.R;
import com.obdalio.myjumbo.generated.callback.OnClickListener;

public class CellMyJumboOrdersServiceBindingImpl extends CellMyJumboOrdersServiceBinding implements com.obdalio.myjumbo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The two guidelines carry no binding expressions and are found by their view ids; this
        // table places them in slots 3 and 4 of the mapped array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline_left_margin, 3);
        sViewsWithIds.put(R.id.guideline_right_margin, 4);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private OnClickListener mCallback5;
    /**
     * Button to handler: mCallback4 (id 1) goes on btMyOrders and calls navigateToMyOrders, and
     * mCallback5 (id 2) on btService calls navigateToService.
     */
    private OnClickListener mCallback4;

    public CellMyJumboOrdersServiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CellMyJumboOrdersServiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot layout: 0 is the root ConstraintLayout, 1 and 2 are the buttons, 3 and 4 are the
        // guidelines. The single local field is observable slot 0, used for ordersOverviewEnabled.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            );
        // Only views located by tag have their tags cleared; the guidelines, found by id, are left
        // untouched.
        this.btMyOrders.setTag(null);
        this.btService.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.obdalio.myjumbo.generated.callback.OnClickListener(this, 2);
        mCallback4 = new com.obdalio.myjumbo.generated.callback.OnClickListener(this, 1);
        // Sets only the invalidate-all bit, so the first pass attaches listeners and computes both
        // the enabled state and the padding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
            setViewModel((com.obdalio.myjumbo.cells.ordersservice.MyJumboOrderServiceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // Any variable id other than viewModel returns false, which tells the caller it was
            // not applied.
            return variableSet;
    }

    public void setViewModel(@Nullable com.obdalio.myjumbo.cells.ordersservice.MyJumboOrderServiceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks only the view-model bit: the next pass recomputes the enabled state and the
            // padding but does not re-attach listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOrdersOverviewEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOrdersOverviewEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelOrdersOverviewEnabled, int fieldId) {
        // Only a whole-object change marks bit 0x1; a change to the LiveData alone later refreshes
        // the enabled state and skips the padding.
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
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so updates that arrive during the
            // pass set new bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelOrdersOverviewEnabled = null;
        java.lang.Boolean viewModelOrdersOverviewEnabledGetValue = null;
        float viewModelNewMyJumboEnabledPaddingMZeroViewModelNewMyJumboEnabledPad = 0f;
        boolean viewModelNewMyJumboEnabled = false;
        com.obdalio.myjumbo.cells.ordersservice.MyJumboOrderServiceViewModel viewModel = mViewModel;
        boolean viewModelOrdersOverviewEnabledGetValueBoolean = false;
        boolean notViewModelNewMyJumboEnabled = false;

        if ((dirtyFlags & 0x7L) != 0) {

                // read viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // read viewModel.ordersOverviewEnabled
                    viewModelOrdersOverviewEnabled = viewModel.getOrdersOverviewEnabled();
                }

                // Re-registers slot 0 with whatever LiveData the current view model returns, so
                // that after a swap the new view model's LiveData is observed.
                updateLiveDataRegistration(0, viewModelOrdersOverviewEnabled);

                if (viewModelOrdersOverviewEnabled != null) {
                    // read viewModel.ordersOverviewEnabled.getValue()
                    viewModelOrdersOverviewEnabledGetValue = viewModelOrdersOverviewEnabled.getValue();
                }

                // read safeUnbox(viewModel.ordersOverviewEnabled.getValue())
                viewModelOrdersOverviewEnabledGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelOrdersOverviewEnabledGetValue);
            // This block sits inside the 0x7 check because it reuses the null test made above.
            // Because 0x6 excludes 0x1, a change to the LiveData alone does not reach it.
            if((dirtyFlags & 0x6L) != 0) {
                if (viewModelJavaLangObjectNull) {
                    // read viewModel.newMyJumboEnabled
                    viewModelNewMyJumboEnabled = viewModel.getNewMyJumboEnabled();
                }

                // read !viewModel.newMyJumboEnabled
                notViewModelNewMyJumboEnabled = !viewModelNewMyJumboEnabled;
                if(notViewModelNewMyJumboEnabled) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }

                // A null view model leaves newMyJumboEnabled false, so the negation is true and
                // the root gets padding_m. An enabled flag gives padding_none.
                if(notViewModelNewMyJumboEnabled) {
                        viewModelNewMyJumboEnabledPaddingMZeroViewModelNewMyJumboEnabledPad = mboundView0.getResources().getDimension(com.obdalio.libraries.resources.R.dimen.padding_m);
                }
                else {
                        viewModelNewMyJumboEnabledPaddingMZeroViewModelNewMyJumboEnabledPad = mboundView0.getResources().getDimension(com.obdalio.libraries.resources.R.dimen.padding_none);
                }
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.btMyOrders.setOnClickListener(mCallback4);
            this.btService.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null LiveData value unboxes to false, so the my-orders button stays disabled until
            // a true value arrives.
            this.btMyOrders.setEnabled(viewModelOrdersOverviewEnabledGetValueBoolean);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // For example, a change only to ordersOverviewEnabled leaves 0x1: 0x1 & 0x6 is zero,
            // so the padding is not reapplied.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.mboundView0, viewModelNewMyJumboEnabledPaddingMZeroViewModelNewMyJumboEnabledPad);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The view model is read once into a local, and a null view model makes either click do
        // nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                com.obdalio.myjumbo.cells.ordersservice.MyJumboOrderServiceViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.navigateToService();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                com.obdalio.myjumbo.cells.ordersservice.MyJumboOrderServiceViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.navigateToMyOrders();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.ordersOverviewEnabled
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
        flag 3 (0x8L): !viewModel.newMyJumboEnabled ? padding_m : padding_none == false
        flag 4 (0x10L): !viewModel.newMyJumboEnabled ? padding_m : padding_none == true
    flag mapping end*/
}
