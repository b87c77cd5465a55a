/*
 * Binds the customer service screen by tracking changes as bits in mDirtyFlags. It observes the
 * view model's objects LiveData and hands the current list to the content page view. A call to
 * setViewModel or a change in the LiveData sets a bit and requests a rebind, and executeBindings
 * later reads the bits, registers the LiveData again and pushes its value. Every method reads and
 * writes mDirtyFlags inside synchronized(this).
 */
package com.obdalio.more.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdalio.more.BR;
import com.obdalio.more.R;

public class FragmentAemServiceBindingImpl extends FragmentAemServiceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots: 0 root, 1 content page view (binding_1), 2 toolbar (by id).
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
    }
    // views
    @NonNull
    private final android.view.ViewGroup mboundView0;
    @NonNull
    private final com.obdalio.contentpage.views.ContentPageView mboundView1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentAemServiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the three views in an array, which the
        // private constructor then splits into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentAemServiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot. Slot 0 holds the view model's objects LiveData, which
        // executeBindings registers and onFieldChange handles.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        // The tags the layout put on these views are cleared after mapping. setRootTag then stores
        // this binding on the root, so the binding can be found from the root view, and
        // invalidateAll makes the first pass bind everything.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.obdalio.contentpage.views.ContentPageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // invalidateAll replaces the bits rather than adding to them. Bit 0x4 still triggers a
        // full pass, because executeBindings tests the mask 0x7.
        synchronized(this) {
                // Flag 2 stands for "all bindings".
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from a setViewModel call, a LiveData change or invalidateAll until
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted. Any other id stores nothing and returns false, and a
        // value of another type fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.more.about.AemServiceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obdalio.more.about.AemServiceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass read the view model's objects LiveData again.
            // notifyPropertyChanged then informs listeners of this binding.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the objects LiveData registered in executeBindings, so changes to its
                // value arrive here.
                return onChangeViewModelObjects((androidx.lifecycle.LiveData<java.util.List<com.obdalio.service.contentpage.api.dto.ContentPageObject>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObjects(androidx.lifecycle.LiveData<java.util.List<com.obdalio.service.contentpage.api.dto.ContentPageObject>> ViewModelObjects, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1. Any other field id is ignored and
        // reported as no change.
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
            // The flags are copied and cleared under the lock. A change made while this pass runs
            // therefore sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obdalio.more.about.AemServiceViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.util.List<com.obdalio.service.contentpage.api.dto.ContentPageObject>> viewModelObjects = null;
        java.util.List<com.obdalio.service.contentpage.api.dto.ContentPageObject> viewModelObjectsGetValue = null;

        // The mask 0x7 covers all three bits, so any change reads the objects again. For example,
        // after setViewModel the flags are 0x2, and 0x2 & 0x7 is nonzero, so the LiveData is
        // fetched and its value pushed.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.objects
                    viewModelObjects = viewModel.getObjects();
                }
                // Registering in slot 0 replaces the LiveData observed before. When the view model
                // is null, a null LiveData is registered, so nothing is observed.
                updateLiveDataRegistration(0, viewModelObjects);


                // The content page view receives the LiveData's current list. It receives null
                // when the view model, its LiveData or the value is missing.
                if (viewModelObjects != null) {
                    // read viewModel.objects.getValue()
                    viewModelObjectsGetValue = viewModelObjects.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

                this.mboundView1.setObjects(viewModelObjectsGetValue);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.objects
        flag 1 (0x2L): viewModel
        flag 2 (0x3L): null
    flag mapping end*/
    //end
}
