/*
 * Concrete binding for the future promotions layout that keeps the toolbar title in step with the
 * view model's title LiveData. A long bitmask of dirty flags records what changed. The view model
 * setter and invalidateAll each set a bit and request a rebind, and a title change reported
 * through onFieldChange also sets a bit. executeBindings later takes and clears the mask under a
 * lock, re-registers the title LiveData as observed field 0 and copies its current value into the
 * toolbar. The disclaimer type is stored but plays no part in executeBindings.
 */
package com.obdalio.promotions.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdalio.promotions.BR;
import com.obdalio.promotions.R;
import com.obdalio.promotions.future.FuturePromotionsViewModel;

public class FragmentFuturePromotionsBindingImpl extends FragmentFuturePromotionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array that mapBindings fills. Slot 0 is the root
        // and slot 1 is the toolbar; neither has an entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 2);
        sViewsWithIds.put(R.id.guideline_top_margin, 3);
        sViewsWithIds.put(R.id.guideline_left_margin, 4);
        sViewsWithIds.put(R.id.guideline_right_margin, 5);
        sViewsWithIds.put(R.id.guideline_bottom_margin, 6);
        sViewsWithIds.put(R.id.rv_future_promotions, 7);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentFuturePromotionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover the root, the toolbar and the six ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentFuturePromotionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field: the toolbar title LiveData at index 0. The guideline slots
        // are passed in bottom, left, right, top order to match the parent's parameters.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // Sets bit 0x8 so that the first rebind fills in the toolbar title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        if (BR.disclaimerType == variableId) {
            setDisclaimerType((com.obdalio.disclaimer.DisclaimerType) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((FuturePromotionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value. No dirty bit or rebind request follows, so executeBindings picks up
     * nothing from it.
     */
    public void setDisclaimerType(@Nullable com.obdalio.disclaimer.DisclaimerType DisclaimerType) {
        this.mDisclaimerType = DisclaimerType;
    }
    public void setViewModel(@Nullable FuturePromotionsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4. For example, with no other change pending, 0x4 & 0xd is 0x4, so the next
            // executeBindings re-reads the title.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelToolbarTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelToolbarTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelToolbarTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 records a title change. Only the catch-all field id counts; any
                    // other id returns false.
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
            // Taking and zeroing the flags under the lock means changes made while bindings run
            // set fresh bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> viewModelToolbarTitle = null;
        java.lang.String viewModelToolbarTitleGetValue = null;
        com.obdalio.promotions.future.FuturePromotionsViewModel viewModel = mViewModel;

        // 0xd combines bits 0x1, 0x4 and 0x8, so a title change, a new view model or a full
        // invalidation each refresh the toolbar.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.toolbarTitle
                    viewModelToolbarTitle = viewModel.getToolbarTitle();
                }
                // Re-registers index 0 on every pass, so a replaced or null view model swaps or
                // drops the observed LiveData. A null title leaves the toolbar title null.
                updateLiveDataRegistration(0, viewModelToolbarTitle);


                if (viewModelToolbarTitle != null) {
                    // read viewModel.toolbarTitle.getValue()
                    viewModelToolbarTitleGetValue = viewModelToolbarTitle.getValue();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.toolbar.setTitle(viewModelToolbarTitleGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
