/*
 * Binds the unavailable-products screen to a WarningViewModel. The constructor maps the layout's
 * views into a binding array and hands them to the parent's view fields. It also creates one click
 * callback with source id 1. Setting the view model only stores it and marks a dirty bit, and the
 * base class later runs executeBindings after requestRebind. That pass attaches the
 * continue-button listener only on a full invalidation. Each click reads mViewModel at that moment
 * and calls onContinueClicked when it is non-null.
 */
package com.obdalio.feature.checkout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obdalio.feature.checkout.BR;
import com.obdalio.feature.checkout.R;

public class FragmentUnavailableProductsBindingImpl extends FragmentUnavailableProductsBinding implements com.obdalio.feature.checkout.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indexes 2 to 8 are looked up by view id. Indexes 0 and 1 are absent from this map; they
        // hold the root card and the continue button, whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline_left_margin, 2);
        sViewsWithIds.put(R.id.guideline_right_margin, 3);
        sViewsWithIds.put(R.id.tv_screen_title, 4);
        sViewsWithIds.put(R.id.tv_screen_description, 5);
        sViewsWithIds.put(R.id.v_divider_top, 6);
        sViewsWithIds.put(R.id.rv_product_list, 7);
        sViewsWithIds.put(R.id.v_divider, 8);
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback16;

    public FragmentUnavailableProductsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 9 must exceed the largest index used, 8 for v_divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentUnavailableProductsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false. The casts must follow the parent constructor's
        // parameter order, with the continue button at index 1.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[6]
            );
        // This clears the layout tag that mapBindings used to locate the button.
        this.btContinue.setTag(null);
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new com.obdalio.feature.checkout.generated.callback.OnClickListener(this, 1);
        // This must come after mCallback16 is assigned, so the first binding pass attaches a
        // non-null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-invalidation flag. Assigning it, rather than OR-ing it in,
                // is enough because 0x2 alone drives the only work in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the all-ones initial value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted. Any other id returns false, so the caller can
        // tell that the id was not handled.
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.feature.checkout.amendorder.warning.WarningViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obdalio.feature.checkout.amendorder.warning.WarningViewModel ViewModel) {
        // The field is written before the flag so that the next pass, or any later click, sees the
        // new instance. No view reads the view model here, so bit 0x1 triggers no view update.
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
        // Copying and clearing the flags under the lock means changes that arrive during the pass
        // set fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obdalio.feature.checkout.amendorder.warning.WarningViewModel viewModel = mViewModel;
        // The listener is attached only after the constructor's invalidateAll or a later
        // invalidateAll, not after setViewModel.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btContinue.setOnClickListener(mCallback16);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.obdalio.feature.checkout.amendorder.warning.WarningViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // If no view model has been set, a click on the continue button does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onContinueClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
