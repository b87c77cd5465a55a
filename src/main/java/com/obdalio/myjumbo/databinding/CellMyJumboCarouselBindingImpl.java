/*
 * Binds a carousel cell layout to its view model. The constructor maps three views, creates one
 * click listener and marks everything dirty, so the first pass binds every view. Setting the view
 * model, or a change to the nested model's loading LiveData, sets bits in mDirtyFlags.
 * executeBindings takes and clears those bits under the instance lock and updates only the views
 * they affect. When loading is true the show-all button is hidden; otherwise it is shown. The
 * nested model is handed to the carousel view, and button clicks are forwarded to the view model's
 * onAllListsButtonClick.
 */
package com.obdalio.myjumbo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdalio.myjumbo.BR;

public class CellMyJumboCarouselBindingImpl extends CellMyJumboCarouselBinding implements com.obdalio.myjumbo.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null because this layout has no included layouts and no views that are found
     * by id alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * One listener instance with source id 1 is created once, reused on every rebind, and routes
     * clicks back into _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback22;

    public CellMyJumboCarouselBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of view slots mapBindings fills: slot 0 is the root
        // ConstraintLayout, slot 1 the carousel and slot 2 the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CellMyJumboCarouselBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 is the loading LiveData registered
        // in executeBindings.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.obdalio.uicomponent.views.listcarousel.ListCarouselView) bindings[1]
            );
        // Clearing the tags removes the binding markers that were used to locate these views.
        this.btShowAllLists.setTag(null);
        this.carouselMyJumbo.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback22 = new com.obdalio.myjumbo.generated.callback.OnClickListener(this, 1);
        // This has to run after mCallback22 is assigned, because the first binding pass attaches
        // that listener to the button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the flag with no expression behind it. Every mask tested in
                // executeBindings (0x7, 0x4, 0x6) includes it, so a full invalidation rebinds
                // every view and also reattaches the listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The check is made under the same lock that executeBindings uses to read and clear the
        // flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than viewModel, which tells the caller this layout has no
        // such variable.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.myjumbo.cells.carousel.MyJumboCarouselViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obdalio.myjumbo.cells.carousel.MyJumboCarouselViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // 0x2 makes executeBindings re-read the whole chain: viewModel, then
        // myJumboCarouselViewModel, then loading. Swapping the model therefore updates both the
        // carousel and the button visibility.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMyJumboCarouselViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMyJumboCarouselViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelMyJumboCarouselViewModelLoading, int fieldId) {
        // Only a whole-value change (BR._all) marks flag 0x1. Returning true tells the base class
        // a rebind is needed.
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
        // Copying and zeroing the flags under the lock means bits set during this pass survive and
        // cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelMyJumboCarouselViewModelLoading = null;
        com.obdalio.myjumbo.cells.carousel.MyJumboCarouselViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelLoading = null;
        boolean viewModelLoadingAndroidDatabindingViewDataBindingSafeUnboxViewModelMyJumboCarouselViewModelLoading = false;
        com.obdalio.uicomponent.views.listcarousel.ListCarouselViewModel viewModelMyJumboCarouselViewModel = null;
        int viewModelMyJumboCarouselViewModelLoadingViewGONEViewVISIBLE = 0;

        // 0x7 covers a loading change, a view model change or a full invalidation. Any of these
        // requires re-reading the chain from the view model down.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.myJumboCarouselViewModel
                    viewModelMyJumboCarouselViewModel = viewModel.getMyJumboCarouselViewModel();
                }


                if (viewModelMyJumboCarouselViewModel != null) {
                    // read viewModel.myJumboCarouselViewModel.loading
                    viewModelMyJumboCarouselViewModelLoading = viewModelMyJumboCarouselViewModel.getLoading();
                }
            // This runs even when the LiveData is null, so an observer on a previously bound
            // LiveData in slot 0 is dropped.
            updateLiveDataRegistration(0, viewModelMyJumboCarouselViewModelLoading);


                // read viewModel.myJumboCarouselViewModel.loading.getValue()
                viewModelLoading = viewModelMyJumboCarouselViewModelLoading != null ? viewModelMyJumboCarouselViewModelLoading.getValue() : null;
                // read ViewDataBinding.safeUnbox(viewModel.myJumboCarouselViewModel.loading.getValue())
                viewModelLoadingAndroidDatabindingViewDataBindingSafeUnboxViewModelMyJumboCarouselViewModelLoading = ViewDataBinding.safeUnbox(viewModelLoading);
            // Bits 0x8 and 0x10 only record which branch of the GONE/VISIBLE choice was taken. No
            // later mask tests them.
            if((dirtyFlags & 0x7L) != 0) {
                // safeUnbox turns null into false. A missing view model, nested model or value
                // therefore leaves the button VISIBLE; only loading == true gives GONE.
                if(viewModelLoadingAndroidDatabindingViewDataBindingSafeUnboxViewModelMyJumboCarouselViewModelLoading) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read ViewDataBinding.safeUnbox(viewModel.myJumboCarouselViewModel.loading.getValue()) ? View.GONE : View.VISIBLE
                viewModelMyJumboCarouselViewModelLoadingViewGONEViewVISIBLE = ((viewModelLoadingAndroidDatabindingViewDataBindingSafeUnboxViewModelMyJumboCarouselViewModelLoading) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The listener never changes, so it is attached only on a full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btShowAllLists.setOnClickListener(mCallback22);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.btShowAllLists.setVisibility(viewModelMyJumboCarouselViewModelLoadingViewGONEViewVISIBLE);
        }
        // Example: dirtyFlags 0x1 (loading changed) passes 0x7 but fails 0x4 and 0x6. Only the
        // button visibility is updated, and the carousel keeps its current view model.
        if ((dirtyFlags & 0x6L) != 0) {

            this.carouselMyJumbo.setViewModel(viewModelMyJumboCarouselViewModel);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // localize variables for thread safety
        com.obdalio.myjumbo.cells.carousel.MyJumboCarouselViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read once into a local, so the check and the call see the same object. A
        // click with no view model does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onAllListsButtonClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.myJumboCarouselViewModel.loading
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.myJumboCarouselViewModel.loading.getValue().booleanValue() ? View.GONE : View.VISIBLE
        flag 4 (0x10L): viewModel.myJumboCarouselViewModel.loading.getValue().booleanValue() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
