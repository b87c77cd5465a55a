/*
 * Binds a PromotionExtrasViewModel to a layout holding a WebView and an included loading layout.
 * The view model's extras URL goes to the WebView through BindingAdaptersKt.setExtrasUrl, and its
 * loading LiveData drives the included layout's isLoading flag. Setters and change callbacks only
 * set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock, then updates only the views whose bits are set. Invalidation, lifecycle owner,
 * pending-binding checks and execution are all passed on to the included loading binding.
 */
package com.obdalio.promotions.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.obdalio.promotions.BR;
import com.obdalio.promotions.BindingAdaptersKt;
import com.obdalio.promotions.extras.PromotionExtrasViewModel;
import com.obdalio.uicomponent.R;
import com.obdalio.uicomponent.databinding.LoadingLayoutBinding;

public class FragmentPromotionExtrasBindingImpl extends FragmentPromotionExtrasBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Three binding slots in total. The loading_layout include sits under the root view at
        // index 0 and fills slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0
                , new String[]{"loading_layout"}
                , new int[]{2}
                , new int[]{R.layout.loading_layout});
        // No view is looked up by id here, so only the root, the WebView and the include are
        // mapped.
        sViewsWithIds = null;
    }

    /**
     * Bits: 1 = loading LiveData changed, 2 = included loading binding changed, 4 = view model
     * set, 8 = full invalidate.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentPromotionExtrasBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-element array: 0 is the root ConstraintLayout, 1 the WebView,
        // 2 the included loading binding. The private constructor reads them back by those
        // indexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentPromotionExtrasBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Two local observable fields: 0 is the view model's loading LiveData and 1 is the
        // included loading binding. These match the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (WebView) bindings[1]
                , (LoadingLayoutBinding) bindings[2]);
        mDirtyFlags = -1L;

        this.extrasWebView.setTag(null);
        // Registers the include as a child binding so its changes and pending work are tied to
        // this one.
        setContainedBinding(this.layoutLoadingState);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        // Marks everything dirty so the first executeBindings sets the URL and the loading state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 8 is part of both masks 0xc and 0xd, so every
            // view-model read and view update runs on the next pass.
            mDirtyFlags = 8L;
        }
        this.layoutLoadingState.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // The include can hold pending work of its own even when this binding's flags are all
        // clear.
        if (this.layoutLoadingState.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((PromotionExtrasViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable PromotionExtrasViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 4 is in both masks. A new model therefore re-reads the URL and moves the
            // LiveData observer to the new model's loading field.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.layoutLoadingState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // localFieldId is the slot index used at registration, for example
        // updateLiveDataRegistration(0, ...) for the loading LiveData.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLoading((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeLayoutLoadingState((LoadingLayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelLoading(@Nullable MutableLiveData<Boolean> ViewModelLoading, int fieldId) {
        // Only a whole-object change (BR._all) marks the binding dirty. Any other fieldId returns
        // false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLayoutLoadingState(@Nullable LoadingLayoutBinding LayoutLoadingState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 2 is in neither 0xc nor 0xd, so it re-reads no view-model value.
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared in one locked step. A change that arrives during
        // binding then sets fresh bits for a later pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelExtrasUrl = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoading = null;
        boolean layoutLoadingStateIsLoading = false;
        java.lang.Boolean viewModelLoadingGetValue = null;
        com.obdalio.promotions.extras.PromotionExtrasViewModel viewModel = mViewModel;

        // Example: after setViewModel alone the flags are 4, and 4 & 0xc = 4, so the URL is read.
        // After a loading change alone the flags are 1, and 1 & 0xc = 0, so the URL is skipped.
        if ((dirtyFlags & 0xcL) != 0) {

            if (viewModel != null) {
                // read viewModel.extrasUrl
                viewModelExtrasUrl = viewModel.getExtrasUrl();
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            if (viewModel != null) {
                // read viewModel.loading
                viewModelLoading = viewModel.getLoading();
            }
            // Points the observer at slot 0 to the current LiveData, so later value changes reach
            // onChangeViewModelLoading.
            updateLiveDataRegistration(0, viewModelLoading);


            // A missing model, a missing LiveData or a null value all end up as false through
            // safeUnbox.
            if (viewModelLoading != null) {
                // read viewModel.loading.getValue()
                viewModelLoadingGetValue = viewModelLoading.getValue();
            }

            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue())
            layoutLoadingStateIsLoading = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            BindingAdaptersKt.setExtrasUrl(this.extrasWebView, viewModelExtrasUrl);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.layoutLoadingState.setIsLoading(layoutLoadingStateIsLoading);
        }
        // Runs the include's own pending bindings now, so the new isLoading value takes effect in
        // this same pass.
        executeBindingsOn(layoutLoadingState);
    }
}
