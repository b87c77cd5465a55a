/*
 * Binds a StoreItemViewModel to the store list item. The name and full address go into two text
 * views, and availability enables the choose button and drives a third text view's visibility. A
 * click on the button runs the model's onChooseClicked action. Setters record what changed as bits
 * in mDirtyFlags and ask for a rebind; executeBindings later takes and clears those bits under the
 * lock and updates only the views that depend on them. The click listener is attached only in a
 * full invalidation pass, which the constructor triggers once.
 */
package com.obdalio.feature.basket.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdalio.feature.basket.BR;
import com.obdalio.feature.basket.R;
import com.obdalio.feature.basket.generated.callback.OnClickListener;

public class ListitemGroceryListStoreBindingImpl extends ListitemGroceryListStoreBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Views found by id fill bindings slots 5 to 9, and slots 0 to 4 are the views tagged for
     * binding, so mapBindings is asked for 10 entries.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.guideline_top_margin, 5);
        sViewsWithIds.put(R.id.guideline_left_margin, 6);
        sViewsWithIds.put(R.id.guideline_right_margin, 7);
        sViewsWithIds.put(R.id.guideline_bottom_margin, 8);
        sViewsWithIds.put(R.id.iv_store, 9);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    @NonNull
    private final TextView mboundView3;

    @NonNull
    private final android.view.View.OnClickListener mCallback17;

    /**
     * Bit 0x1 means the view model was replaced; bit 0x2 means a full invalidation that also
     * attaches the click listener.
     */
    private long mDirtyFlags = -1L;

    public ListitemGroceryListStoreBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ListitemGroceryListStoreBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Passes 0 local fields because nothing here observes LiveData or observable fields, which
        // is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the binding tag on each view that was located by its tag, now that mapping is
        // done.
        this.btnChooseStore.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvStoreAddress.setTag(null);
        this.tvStoreName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR replaces the initial -1 with just the
                // full-invalidation bit.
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
        // Returns false for any variable id other than BR.viewModel and leaves the model
        // untouched; an object of the wrong type throws ClassCastException in the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.feature.basket.instorebasket.StoreItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obdalio.feature.basket.instorebasket.StoreItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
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
            // Taking and clearing the flags under the lock means a setter running during this pass
            // sets fresh bits and schedules another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringStoreName = null;
        com.obdalio.feature.basket.instorebasket.StoreItemViewModel viewModel = mViewModel;
        boolean viewModelGetAvailable = false;
        java.lang.String viewModelGetTotalAddress = null;
        boolean javaLangBooleanFalseViewModelGetAvailable = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model the defaults stand: both texts become null and
                // availability reads as false, so the button is disabled.
                if (viewModel != null) {
                    // read viewModel.storeName
                    javaLangStringStoreName = viewModel.getStoreName();
                    // read viewModel.available
                    viewModelGetAvailable = viewModel.getAvailable();
                    // read viewModel.totalAddress
                    viewModelGetTotalAddress = viewModel.getTotalAddress();
                }


                // read !viewModel.available
                javaLangBooleanFalseViewModelGetAvailable = !viewModelGetAvailable;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnChooseStore.setEnabled(viewModelGetAvailable);
            // The third text view gets the negated flag: available true passes false, and
            // available false passes true.
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.mboundView3, javaLangBooleanFalseViewModelGetAvailable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStoreAddress, viewModelGetTotalAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStoreName, javaLangStringStoreName);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The listener object never changes, so it is attached only on full invalidation, not
            // on every view model swap.
            this.btnChooseStore.setOnClickListener(mCallback17);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.obdalio.feature.basket.instorebasket.StoreItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The model is read once into a local so a concurrent setViewModel cannot change it
        // between the null check and the call.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            kotlin.jvm.functions.Function0<kotlin.Unit> onChooseClicked = viewModel.getOnChooseClicked();
            // onChooseClicked is a nullable Kotlin function; a click with no action set does
            // nothing.
            if (onChooseClicked != null) {
                onChooseClicked.invoke();
            }
        }
    }
}
