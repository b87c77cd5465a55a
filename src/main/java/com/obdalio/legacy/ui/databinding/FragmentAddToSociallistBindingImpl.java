/*
 * Keeps a progress bar and a RecyclerView in step with the view model's loading LiveData, and
 * forwards clicks on the create-list button to the view model. Changes arrive as bits in
 * mDirtyFlags, set by setViewModel, invalidateAll and onFieldChange when the observed LiveData
 * fires. requestRebind then leads to executeBindings, which takes and clears the bits under the
 * object's lock, reads the view model and writes view state. The click listener is attached only
 * in a pass that sees the bit invalidateAll sets, while visibility is recomputed for any of the
 * three low bits.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obdalio.legacy.ui.BR;
import com.obdalio.legacy.ui.R;

public class FragmentAddToSociallistBindingImpl extends FragmentAddToSociallistBinding implements com.obdalio.legacy.ui.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no binding expressions get fixed slots in the bindings array:
        // divider_top in 4 and divider_bottom in 5, matching the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.divider_top, 4);
        sViewsWithIds.put(R.id.divider_bottom, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback2;

    public FragmentAddToSociallistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 6 slots: 0 to 3 hold the root and the bound views, 4 and 5 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentAddToSociallistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields: the single loading LiveData that executeBindings
        // registers in slot 0.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.ProgressBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Once the views are held in fields, the tags that mapBindings used to find them are
        // cleared.
        this.llCreateListBottom.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pb.setTag(null);
        this.rvMyLists.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.obdalio.legacy.ui.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so that the first pass attaches the click listener and computes
        // visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 alone is enough, because every check in executeBindings tests 0x4
                // or the mask 0x7, which contains it.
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
        // Only the viewModel variable is recognised; for any other id nothing changes and false
        // reports that the variable does not belong here.
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.sociallist.view.mylists.AddToSocialListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obdalio.sociallist.view.mylists.AddToSocialListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read the model's loading LiveData and move the
            // observer to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the loading LiveData registered by executeBindings, so the cast
                // relies on that registration.
                return onChangeViewModelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1; true lets ViewDataBinding request a
        // rebind, while other field ids leave the views unchanged.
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
            // Copying and zeroing under the lock means a change that arrives while views are being
            // updated sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelLoadingViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelLoadingGetValue = null;
        int viewModelLoadingViewGONEViewVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        com.obdalio.sociallist.view.mylists.AddToSocialListViewModel viewModel = mViewModel;
        boolean viewModelLoadingGetValueBoolean = false;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                // Registers the current LiveData in slot 0, or none when the model or its loading
                // is null, replacing any earlier one so a replaced model stops driving these
                // views.
                updateLiveDataRegistration(0, viewModelLoading);


                // A null model, null LiveData or null value all end as false through safeUnbox, so
                // the list shows and the progress bar hides.
                if (viewModelLoading != null) {
                    // read viewModel.loading.getValue()
                    viewModelLoadingGetValue = viewModelLoading.getValue();
                }


                // read safeUnbox(viewModel.loading.getValue())
                viewModelLoadingGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelLoadingGetValueBoolean) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
                // read safeUnbox(viewModel.loading.getValue()) ? View.VISIBLE : View.GONE
                viewModelLoadingViewVISIBLEViewGONE = ((viewModelLoadingGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read safeUnbox(viewModel.loading.getValue()) ? View.GONE : View.VISIBLE
                viewModelLoadingViewGONEViewVISIBLE = ((viewModelLoadingGetValueBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The listener does not depend on the model, so it is set only on full invalidation; the
        // click handler reads mViewModel when the click happens.
        if ((dirtyFlags & 0x4L) != 0) {

            this.llCreateListBottom.setOnClickListener(mCallback2);
        }
        // Example: loading holds true, so pb is VISIBLE and rvMyLists is GONE; with false or null
        // it is the reverse, and the two are never visible together.
        if ((dirtyFlags & 0x7L) != 0) {

            this.pb.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
            this.rvMyLists.setVisibility(viewModelLoadingViewGONEViewVISIBLE);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.obdalio.sociallist.view.mylists.AddToSocialListViewModel viewModel = mViewModel;



        // The click handler ignores sourceId; a click while no model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.createNewListCTA();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.loading
        flag 4 (0x10L): viewModel.loading
        flag 5 (0x20L): viewModel.loading
        flag 6 (0x40L): viewModel.loading
    flag mapping end*/
}
