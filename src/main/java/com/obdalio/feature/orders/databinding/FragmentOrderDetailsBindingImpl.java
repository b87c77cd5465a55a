/*
 * Binds the order details layout to an OrderDetailsViewModel. The constructor maps the inflated
 * views and two included layouts. Each change to the view model, or to one of its observed
 * LiveData, sets a bit in mDirtyFlags and requests a rebind. executeBindings then snapshots and
 * clears those bits and reads only the view model values whose bits are set. It then updates the
 * order number and date texts, their visibility, the chat view's visibility and the included
 * loading and error layouts. Each LiveData read is registered again on every read so its later
 * changes come back through onFieldChange, and the included bindings run at the end of every pass.
 */
package com.obdalio.feature.orders.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obdalio.feature.orders.BR;
import com.obdalio.feature.orders.R;
import com.obdalio.uicomponent.core.ViewExtensionsKt;

public class FragmentOrderDetailsBindingImpl extends FragmentOrderDetailsBinding {

    /**
     * Describes the included layouts among the 11 mapped views: the view at index 1 (the content
     * layout) holds loading_layout at index 5 and error_layout at index 6, which become
     * includeLoading and layoutErrorState.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"loading_layout", "error_layout"},
            new int[] {5, 6},
            new int[] {com.obdalio.uicomponent.R.layout.loading_layout,
                com.obdalio.uicomponent.R.layout.error_layout});
        // Views that have ids but no binding expressions, mapped to indices 7 to 10 of the
        // bindings array; these indices must match the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.iv_copy, 9);
        sViewsWithIds.put(R.id.details_recycler_view, 10);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Maps the root's view tree into an array of 11 entries using sIncludes and sViewsWithIds,
     * then hands that array to the private constructor.
     */
    public FragmentOrderDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentOrderDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 passed here is the number of observable local fields, matching ids 0 to 6 in
        // onFieldChange; each bindings index cast here is what ties a field to its view.
        super(bindingComponent, root, 7
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.compose.ui.platform.ComposeView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.obdalio.uicomponent.databinding.LoadingLayoutBinding) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (com.obdalio.uicomponent.databinding.ErrorLayoutBinding) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tag on each view that carries binding expressions once mapping is done, and
        // attaches the two included layouts to this binding as contained bindings.
        this.content.setTag(null);
        this.cvChat.setTag(null);
        setContainedBinding(this.includeLoading);
        setContainedBinding(this.layoutErrorState);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvOrderDate.setTag(null);
        this.tvOrderNumber.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with the single 0x100 bit, which every
        // mask in executeBindings includes, so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets only 0x100, the full-refresh bit, dropping any other pending bits, which is enough
        // because every check in executeBindings includes 0x100; the included bindings are
        // invalidated as well so they also redraw fully.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        includeLoading.invalidateAll();
        layoutErrorState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has any dirty bit or if either included binding
        // still has pending bindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeLoading.hasPendingBindings()) {
            return true;
        }
        if (layoutErrorState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only BR.viewModel and returns false for any other id so the caller learns the
     * variable is not part of this layout; a value of the wrong type fails with ClassCastException
     * at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.feature.orders.details.OrderDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.obdalio.feature.orders.details.OrderDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x80 is the view model bit and is part of every read mask in executeBindings, so any
            // new view model, including null, rereads every value and registers every LiveData
            // again.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the lifecycle owner on to the included bindings so their LiveData bindings follow
        // the same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        includeLoading.setLifecycleOwner(lifecycleOwner);
        layoutErrorState.setLifecycleOwner(lifecycleOwner);
    }


    /**
     * Maps each local field id to its dirty bit: 0 loading (0x1), 1 isChatEnabled (0x2), 2
     * layoutErrorState (0x4), 3 includeLoading (0x8), 4 orderDate (0x10), 5 orderNumber (0x20), 6
     * errorViewModel.visibility (0x40). These ids must match the slots passed to
     * updateLiveDataRegistration; an unknown id returns false and no rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsChatEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeLayoutErrorState((com.obdalio.uicomponent.databinding.ErrorLayoutBinding) object, fieldId);
            case 3 :
                return onChangeIncludeLoading((com.obdalio.uicomponent.databinding.LoadingLayoutBinding) object, fieldId);
            case 4 :
                return onChangeViewModelOrderDate((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelOrderNumber((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelErrorViewModelVisibility((com.obdalio.base.extensions.NonNullLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler marks its bit only for a whole-object change (BR._all) and returns true so a
     * rebind follows; a change reported for a single property id returns false and is ignored.
     */
    private boolean onChangeViewModelLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsChatEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsChatEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutErrorState(com.obdalio.uicomponent.databinding.ErrorLayoutBinding LayoutErrorState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeLoading(com.obdalio.uicomponent.databinding.LoadingLayoutBinding IncludeLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOrderDate(androidx.lifecycle.LiveData<java.lang.String> ViewModelOrderDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOrderNumber(androidx.lifecycle.LiveData<java.lang.String> ViewModelOrderNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorViewModelVisibility(com.obdalio.base.extensions.NonNullLiveData<java.lang.Boolean> ViewModelErrorViewModelVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the dirty bits and clears them under the lock, so a change arriving while views
        // are being updated sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelLoadingBoolean = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        java.lang.String viewModelOrderDateJavaLangObjectNullString = null;
        java.lang.String viewModelOrderNumberJavaLangObjectNullString = null;
        com.obdalio.feature.orders.details.OrderDetailsViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelOrderDate = null;
        com.obdalio.base.error.ErrorLayoutViewModel viewModelErrorViewModel = null;
        boolean viewModelLoadingBoolean1 = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsChatEnabled = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelOrderNumber = null;
        java.lang.Boolean viewModelLoadingGetValue = null;
        boolean viewModelIsChatEnabledGetValueBoolean = false;
        boolean viewModelLoadingGetValueBoolean = false;
        com.obdalio.base.extensions.NonNullLiveData<java.lang.Boolean> viewModelErrorViewModelVisibility = null;
        boolean viewModelErrorViewModelVisibilityGetValueBoolean1 = false;
        java.lang.String viewModelOrderNumberGetValue = null;
        java.lang.String viewModelOrderDateGetValue = null;
        java.lang.Boolean viewModelIsChatEnabledGetValue = null;
        java.lang.Boolean viewModelErrorViewModelVisibilityGetValue = null;

        // 0x1f3 is the union of the masks of the five read blocks below; if none of their bits is
        // set, no view model value is read.
        if ((dirtyFlags & 0x1f3L) != 0) {


            // 0x1c1 covers a full refresh, a new view model, a loading change and an error
            // visibility change, because the combined order info visibility depends on both
            // loading and error values.
            if ((dirtyFlags & 0x1c1L) != 0) {

                    // read viewModel.loading
                    viewModelLoading = null;
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }

                // Registering under slot 0 makes later changes of this LiveData reach
                // onFieldChange with id 0 and set 0x1.
                updateLiveDataRegistration(0, viewModelLoading);


                    // read ViewModel.loading.getValue()
                    viewModelLoadingGetValue = viewModelLoading != null ? viewModelLoading.getValue() : null;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoading.getValue())
                    viewModelLoadingBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
                // Records which branch the later ternary takes: 0x400 when not loading, which
                // enables reading the error visibility, or 0x200 when loading, where the error
                // value is not needed. A null view model or a null LiveData value unboxes to false
                // and so counts as not loading.
                if((dirtyFlags & 0x1c1L) != 0) {
                    if(!viewModelLoadingBoolean) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoading.getValue())
                    viewModelLoadingBoolean1 = !viewModelLoadingBoolean;
            }
            // Chat visibility depends only on isChatEnabled, a new view model or a full refresh; a
            // null view model or null value unboxes to false.
            if ((dirtyFlags & 0x182L) != 0) {

                    // read viewModel.isChatEnabled
                    viewModelIsChatEnabled = null;
                if (viewModel != null) {
                    // read viewModel.isChatEnabled
                    viewModelIsChatEnabled = viewModel.isChatEnabled();
                }

                updateLiveDataRegistration(1, viewModelIsChatEnabled);


                    // read ViewModel.isChatEnabled.getValue()
                    viewModelIsChatEnabledGetValue = viewModelIsChatEnabled != null ? viewModelIsChatEnabled.getValue() : null;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsChatEnabled.getValue())
                    viewModelIsChatEnabledGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsChatEnabledGetValue);
            }
            // The date text comes from the order_date string resource with the LiveData value as
            // its format argument, resolved through the text view's resources.
            if ((dirtyFlags & 0x190L) != 0) {

                    // read viewModel.orderDate
                    viewModelOrderDate = null;
                if (viewModel != null) {
                    // read viewModel.orderDate
                    viewModelOrderDate = viewModel.getOrderDate();
                }

                updateLiveDataRegistration(4, viewModelOrderDate);


                    // read ViewModel.orderDate.getValue()
                    viewModelOrderDateGetValue = viewModelOrderDate != null ? viewModelOrderDate.getValue() : null;
                    // read tvOrderDate.getResources().getString(order_date, viewModelOrderDate.getValue())
                    viewModelOrderDateJavaLangObjectNullString = this.tvOrderDate.getResources().getString(com.obdalio.libraries.l10n.R.string.order_date, viewModelOrderDateGetValue);
            }
            // The error view model itself is not observed; it is read again only when the view
            // model is replaced or everything is invalidated, and is then given to the included
            // error layout.
            if ((dirtyFlags & 0x180L) != 0) {

                    // read viewModel.errorViewModel
                    viewModelErrorViewModel = null;
                if (viewModel != null) {
                    // read viewModel.errorViewModel
                    viewModelErrorViewModel = viewModel.getErrorViewModel();
                }

            }
            // The number text comes from the order_number string resource with the LiveData value
            // as its format argument, and its LiveData is registered under slot 5.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    // read viewModel.orderNumber
                    viewModelOrderNumber = null;
                if (viewModel != null) {
                    // read viewModel.orderNumber
                    viewModelOrderNumber = viewModel.getOrderNumber();
                }

                updateLiveDataRegistration(5, viewModelOrderNumber);


                    // read ViewModel.orderNumber.getValue()
                    viewModelOrderNumberGetValue = viewModelOrderNumber != null ? viewModelOrderNumber.getValue() : null;
                    // read tvOrderNumber.getResources().getString(order_number, viewModelOrderNumber.getValue())
                    viewModelOrderNumberJavaLangObjectNullString = this.tvOrderNumber.getResources().getString(com.obdalio.libraries.l10n.R.string.order_number, viewModelOrderNumberGetValue);
            }
        }
        // Runs only when loading is false: reads the error visibility LiveData, registers it under
        // slot 6 so its changes set 0x40, and keeps its negation; a null value unboxes to false,
        // so the negation is true.
        if ((dirtyFlags & 0x400L) != 0) {

                if (viewModel != null) {
                    // read viewModel.errorViewModel
                    viewModelErrorViewModel = viewModel.getErrorViewModel();
                }

                // read viewModel.errorViewModel.visibility
                viewModelErrorViewModelVisibility = (viewModelErrorViewModel != null) ? viewModelErrorViewModel.getVisibility() : null;

            updateLiveDataRegistration(6, viewModelErrorViewModelVisibility);


                // read ViewModel.errorViewModel.visibility.getValue()
                viewModelErrorViewModelVisibilityGetValue = viewModelErrorViewModelVisibility != null ? viewModelErrorViewModelVisibility.getValue() : null;
                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModelErrorViewModelVisibility.getValue())
                viewModelErrorViewModelVisibilityGetValueBoolean1 = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelErrorViewModelVisibilityGetValue);
        }
        // Example: loading false and error visibility false give true ? true, so the order texts
        // are shown; loading true gives false without reading the error value; loading false with
        // error visibility true gives false.
        if ((dirtyFlags & 0x1c1L) != 0) {
            // order info is only shown while not loading and no error is visible
            viewModelLoadingGetValueBoolean = viewModelLoadingBoolean1 ? viewModelErrorViewModelVisibilityGetValueBoolean1 : false;
        }

        // The loading layout needs only the loading bit, not the error visibility bit that 0x1c1
        // also contains.
        if ((dirtyFlags & 0x181L) != 0) {

            this.includeLoading.setIsLoading(viewModelLoadingBoolean);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            this.layoutErrorState.setViewModel(viewModelErrorViewModel);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            ViewExtensionsKt.setViewVisibility(this.cvChat, viewModelIsChatEnabledGetValueBoolean);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderDate, viewModelOrderDateJavaLangObjectNullString);
        }
        // Both order texts share the one combined flag computed above whenever this mask is set.
        if ((dirtyFlags & 0x1c1L) != 0) {

            ViewExtensionsKt.setViewVisibility(this.tvOrderDate, viewModelLoadingGetValueBoolean);
            ViewExtensionsKt.setViewVisibility(this.tvOrderNumber, viewModelLoadingGetValueBoolean);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderNumber, viewModelOrderNumberJavaLangObjectNullString);
        }
        // Runs the included bindings' pending updates in the same pass, after the values above
        // have been pushed into them.
        executeBindingsOn(includeLoading);
        executeBindingsOn(layoutErrorState);
    }
}
