/*
 * Wires the content page layout to a ContentPageViewModel. The loading flag goes to the included
 * loading layout, the error view model goes to the included error layout, and the list of page
 * objects goes to the ContentPageView. Changes are recorded as bits in mDirtyFlags under the
 * instance lock, and executeBindings takes and clears them in one step, so each pass pushes only
 * the groups whose bits are set. Bit 1 is the loading LiveData, 2 the error layout binding, 4 the
 * objects LiveData, 8 a new view model and 16 a full refresh. Both LiveData values are observed
 * through updateLiveDataRegistration, and their callbacks come back through onFieldChange.
 */
package com.obdalio.contentpage.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.obdalio.base.error.ErrorLayoutViewModel;
import com.obdalio.contentpage.BR;
import com.obdalio.contentpage.views.ContentPageView;
import com.obdalio.contentpage.views.ContentPageViewModel;
import com.obdalio.service.contentpage.api.dto.ContentPageObject;
import com.obdalio.uicomponent.R;
import com.obdalio.uicomponent.databinding.ErrorLayoutBinding;
import com.obdalio.uicomponent.databinding.LoadingLayoutBinding;

import java.util.List;

public class FragmentContentPageBindingImpl extends FragmentContentPageBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;
    private final LoadingLayoutBinding mboundView01;
    private final ContentPageView mboundView1;

    static {
        // Five slots: 0 is the root ConstraintLayout, 1 the ContentPageView, 2 and 3 the loading
        // and error includes inside slot 0, and 4 the toolbar, found by id.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"loading_layout", "error_layout"}, new int[]{2, 3}, new int[]{R.layout.loading_layout, R.layout.error_layout});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(com.obdalio.contentpage.R.id.toolbar, 4);
    }

    public FragmentContentPageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills the five-slot array, and the private constructor casts each entry by
        // its position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentContentPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields are watched: 0 the loading LiveData, 1 the error layout binding and 2
        // the objects LiveData.
        super(bindingComponent, root, 3, (ErrorLayoutBinding) bindings[3], (Toolbar) bindings[4]);
        this.mDirtyFlags = -1L;
        setContainedBinding(this.layoutErrorState);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        // Clearing the tags removes the markers the layout used to map these views.
        constraintLayout.setTag(null);
        LoadingLayoutBinding loadingLayoutBinding = (LoadingLayoutBinding) bindings[2];
        this.mboundView01 = loadingLayoutBinding;
        setContainedBinding(loadingLayoutBinding);
        ContentPageView contentPageView = (ContentPageView) bindings[1];
        this.mboundView1 = contentPageView;
        contentPageView.setTag(null);
        setRootTag(root);
        // Every value starts out pending, so the first executeBindings pushes the loading, error
        // and objects state.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing replaces the constructor's -1 with the full-refresh bit
            // 16, which every mask in executeBindings contains.
            this.mDirtyFlags = 16L;
        }
        this.mboundView01.invalidateAll();
        this.layoutErrorState.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include also counts, so a caller that waits on this binding also
        // waits on them.
        return this.mboundView01.hasPendingBindings() || this.layoutErrorState.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel id is accepted; any other id returns false, which tells the caller
        // the variable was not applied.
        if (BR.viewModel != variableId) {
            return false;
        }
        setViewModel((ContentPageViewModel) variable);
        return true;
    }

    @Override // com.obdalio.contentpage.databinding.FragmentContentPageBinding
    public void setViewModel(ContentPageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 8 makes the next pass re-read loading, the error view model and objects from the
            // new model, and move the LiveData observers to it.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The includes get the same owner, so their LiveData bindings follow the same lifecycle.
        this.mboundView01.setLifecycleOwner(lifecycleOwner);
        this.layoutErrorState.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0, 1 and 2 map to loading, the error layout and objects; any other id reports no
        // change.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                return onChangeViewModelObjects((MutableLiveData) object, fieldId);
            }
            return onChangeLayoutErrorState((ErrorLayoutBinding) object, fieldId);
        }
        return onChangeViewModelLoading((LiveData) object, fieldId);
    }

    private boolean onChangeViewModelLoading(LiveData<Boolean> liveData, int fieldId) {
        // Only whole-value changes (BR._all) set the loading bit; other property ids return false
        // and request nothing.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeLayoutErrorState(ErrorLayoutBinding layoutErrorState, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelObjects(MutableLiveData<List<ContentPageObject>> mutableLiveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        LiveData<Boolean> loading;
        ErrorLayoutViewModel errorViewModel;
        MutableLiveData<List<ContentPageObject>> objects;
        boolean viewModelLoadingGetValue = false;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ContentPageViewModel viewModel = this.mViewModel;
        List<ContentPageObject> mboundView1Objects = null;
        ErrorLayoutViewModel viewModelErrorViewModel = null;
        // 29 is 16|8|4|1, so when only bit 2 is set nothing is read from the view model.
        if ((29 & dirtyFlags) != 0) {
            // 25 is 16|8|1. safeUnbox turns a null LiveData or a null value into false, so a
            // missing model shows as not loading.
            if ((dirtyFlags & 25) != 0) {
                if (viewModel != null) {
                    loading = viewModel.getLoading();
                } else {
                    loading = null;
                }
                updateLiveDataRegistration(0, loading);
                boolean viewModelLoadingGetValue2 = ViewDataBinding.safeUnbox(loading != null ? loading.getValue() : null);
                viewModelLoadingGetValue = viewModelLoadingGetValue2;
            }
            // 24 is 16|8: the error view model is a plain getter, so it is re-read only on a full
            // refresh or a new view model.
            if ((dirtyFlags & 24) != 0 && viewModel != null) {
                viewModelErrorViewModel = viewModel.getErrorViewModel();
            }
            // 28 is 16|8|4. For example, a new objects value sets only bit 4, so a dirty value of
            // 4 reads objects and skips the loading and error branches.
            if ((dirtyFlags & 28) != 0) {
                if (viewModel != null) {
                    objects = viewModel.getObjects();
                } else {
                    objects = null;
                }
                // Registering at slot 2 moves the observer to the current LiveData, or drops it
                // when objects is null.
                updateLiveDataRegistration(2, objects);
                if (objects != null) {
                    mboundView1Objects = objects.getValue();
                }
            }
            errorViewModel = viewModelErrorViewModel;
        } else {
            errorViewModel = null;
        }
        // Each view is written only when its group's bits are set, so a loading change alone never
        // resets the error layout to null.
        if ((24 & dirtyFlags) != 0) {
            this.layoutErrorState.setViewModel(errorViewModel);
        }
        if ((25 & dirtyFlags) != 0) {
            this.mboundView01.setIsLoading(viewModelLoadingGetValue);
        }
        if ((dirtyFlags & 28) != 0) {
            this.mboundView1.setObjects(mboundView1Objects);
        }
        // The includes run their own pending bindings after their inputs have been set.
        executeBindingsOn(this.mboundView01);
        executeBindingsOn(this.layoutErrorState);
    }
}
