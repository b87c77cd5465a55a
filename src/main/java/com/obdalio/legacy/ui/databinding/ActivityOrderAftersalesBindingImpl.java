/*
 * Keeps the loader overlay of the aftersales activity in step with the loading LiveData of a
 * CutoffViewModel. setViewModel, invalidateAll and the change callbacks set bits in mDirtyFlags
 * under a lock and request a rebind. executeBindings later takes and clears those bits, reads
 * viewModel.loading, observes that LiveData in local field slot 0, and pushes its value into the
 * included loader. The loader is a contained binding, so invalidation, pending checks, the
 * lifecycle owner and execution are all passed on to it.
 */
package com.obdalio.legacy.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.eldevex.jumboclient.mvvm.order.aftersales.CutoffViewModel;
import com.obdalio.legacy.ui.BR;
import com.obdalio.legacy.ui.R;
import com.obdalio.legacy_uicomponent.views.CenteredToolbar;
import com.obdalio.uicomponent.databinding.LoadingLayoutBinding;

/**
 * Binds CutoffViewModel to the aftersales activity: the loader overlay follows viewModel.loading.
 */
public class ActivityOrderAftersalesBindingImpl extends ActivityOrderAftersalesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The loader is included under the root (slot 0) and takes slot 1. The toolbar and the
        // navigation host are found by their ids and take slots 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"loading_layout"},
            new int[] {1},
            new int[] {com.obdalio.uicomponent.R.layout.loading_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.my_toolbar, 2);
        sViewsWithIds.put(R.id.nav_host, 3);
    }

    @NonNull
    private final FrameLayout mboundView0;

    public ActivityOrderAftersalesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and fills a four-element array: slot 0 holds the
        // root FrameLayout, slot 1 the included loader binding, and slots 2 and 3 the views found
        // by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityOrderAftersalesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: slot 0 is viewModel.loading, slot 1 the included loader.
        super(bindingComponent, root, 2
            , (LoadingLayoutBinding) bindings[1]
            , (CenteredToolbar) bindings[2]
            , (FragmentContainerView) bindings[3]
            );
        // Makes the loader a child of this binding, so a rebind the loader requests runs through
        // this binding's pass.
        setContainedBinding(this.loader);
        this.mboundView0 = (FrameLayout) bindings[0];
        // The root's layout tag has served its purpose once the views are mapped; setRootTag then
        // links the root view to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starting fully dirty makes the first pass read the view model and set the loader state
        // before any change has arrived.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning rather than or-ing replaces any pending bits; 0x8 falls inside the 0xd
            // mask, so the next pass rereads everything bound here.
            mDirtyFlags = 0x8L;
        }
        loader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The loader's pending work counts too, so the result is false only when both this binding
        // and the loader are clean.
        return loader.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel id is handled here; any other id returns false, which tells the
        // caller the variable was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((CutoffViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CutoffViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x4 is inside the 0xd mask, so the next pass drops the old loading LiveData and
            // observes the one from the new view model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 only ever holds the loading LiveData registered in executeBindings, which
                // is what makes this cast hold.
                return onChangeViewModelLoading((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeLoader((LoadingLayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelLoading(LiveData<Boolean> viewModelLoading, int fieldId) {
        // Only a whole-object change counts; any other field id is reported as unhandled and sets
        // no bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoader(LoadingLayoutBinding loader, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x2 is outside the 0xd mask, so a change in the loader does not reread the
                // view model; executeBindingsOn(loader) still runs the loader's own bindings.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a change that arrives during
            // this pass sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelLoadingGetValue = false;
        LiveData<Boolean> viewModelLoading = null;
        CutoffViewModel viewModel = mViewModel;

        // 0xd = loading (0x1) | viewModel (0x4) | invalidateAll (0x8).
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                // read viewModel.loading
                viewModelLoading = viewModel.getLoading();
            }
            // Passing null, when there is no view model, removes the earlier observer in slot 0;
            // otherwise the new LiveData is observed and its changes come back through
            // onFieldChange.
            updateLiveDataRegistration(0, viewModelLoading);

            // safeUnbox turns a null value into false. For example, with no view model set,
            // viewModelLoading stays null, the value stays false, and the loader is hidden.
            if (viewModelLoading != null) {
                // read viewModel.loading.getValue()
                viewModelLoadingGetValue = ViewDataBinding.safeUnbox(viewModelLoading.getValue());
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The same 0xd mask applies here, so when only bit 0x2 is set the loader keeps its
            // last isLoading value.
            this.loader.setIsLoading(viewModelLoadingGetValue);
        }
        // The loader's own bindings run in this pass, after its isLoading value has been set.
        executeBindingsOn(loader);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): loader
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
