/*
 * Binds the amend-order screen layout to an AmendOrderViewModel. Each LiveData the view model
 * exposes drives the text, enabled state, gravity, image or visibility of one or more views, and
 * four included layouts get their own child view models. A single long bitmask, mDirtyFlags, is
 * the shared state: setters and change handlers set bits in it, and executeBindings takes a
 * snapshot, clears it, re-reads and re-observes only the LiveData whose bits are set, then pushes
 * those values to the views. Bits 0x1 to 0x8000 belong to local field ids 0 to 15, 0x10000 marks a
 * new view model, and 0x20000 marks a full invalidation. Clicks on the call-to-action button come
 * back through _internalCallbackOnClick and reach the view model.
 */
package com.obdalio.feature.amendorder.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obdalio.feature.amendorder.BR;

/**
 * Implements the callback Listener so that the single OnClickListener built in the constructor can
 * hand clicks back to this binding. Change tracking and view updates are all driven by
 * mDirtyFlags.
 */
public class FragmentAmendOrderModeBindingImpl extends FragmentAmendOrderModeBinding implements com.obdalio.feature.amendorder.generated.callback.OnClickListener.Listener {

    /**
     * Describes the included layouts. All four are attached under the ConstraintLayout at binding
     * index 3 and occupy binding slots 9 to 12, which the constructor then casts to the four child
     * binding types.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the three view ids that have no binding expression to binding slots 13 to 15, so
     * mapBindings can still find and return them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size of 16 matches the view count passed to mapBindings, so slot indices 0 to 15 are
        // all valid.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(3, 
            new String[] {"empty_layout", "item_message", "loading_layout", "error_layout"},
            new int[] {9, 10, 11, 12},
            new int[] {com.obdalio.uicomponent.R.layout.empty_layout, com.obdalio.uicomponent.R.layout.item_message,
                com.obdalio.uicomponent.R.layout.loading_layout, com.obdalio.uicomponent.R.layout.error_layout});
        // Only the app bar, the toolbar and the Compose container are looked up by id. The other
        // views come from their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.obdalio.feature.amendorder.R.id.appbar, 13);
        sViewsWithIds.put(com.obdalio.feature.amendorder.R.id.toolbar, 14);
        sViewsWithIds.put(com.obdalio.feature.amendorder.R.id.compose_container, 15);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Public entry point. mapBindings walks the inflated tree once and returns an array of 16
     * slots, which the private constructor unpacks by index.
     */
    public FragmentAmendOrderModeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * Slot indices are fixed by sIncludes, sViewsWithIds and the layout's tags. Casting a slot to
     * the wrong type throws ClassCastException here, so changing the layout means changing these
     * indices too.
     */
    private FragmentAmendOrderModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 16
            , (com.google.android.material.appbar.AppBarLayout) bindings[13]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (androidx.compose.ui.platform.ComposeView) bindings[15]
            , (com.obdalio.uicomponent.databinding.EmptyLayoutBinding) bindings[9]
            , (com.obdalio.uicomponent.databinding.ErrorLayoutBinding) bindings[12]
            , (com.obdalio.uicomponent.databinding.LoadingLayoutBinding) bindings[11]
            , (android.widget.ProgressBar) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (com.obdalio.uicomponent.databinding.ItemMessageBinding) bindings[10]
            , (android.view.View) bindings[5]
            );
        // Clearing each bound view's tag removes the binding marker once its slot has been taken,
        // so the view can later be tagged by other code.
        this.btnAmendOrderCta.setTag(null);
        // Registering each include as a contained binding lets this binding track it, so
        // invalidateAll, hasPendingBindings and setLifecycleOwner below can forward to it.
        setContainedBinding(this.layoutEmptyState);
        setContainedBinding(this.layoutErrorState);
        setContainedBinding(this.layoutLoadingState);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.pbAmendOrder.setTag(null);
        this.rvItemList.setTag(null);
        this.timeslot.setTag(null);
        this.tvPrice.setTag(null);
        setContainedBinding(this.viewCreditCheckMessage);
        this.viewDivider.setTag(null);
        // Tags the root with this binding so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback1 = new com.obdalio.feature.amendorder.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Every earlier bit is replaced by 0x20000, which every
                // view-model mask in executeBindings also covers, because all those masks include
                // 0x30000. As a result, the next pass re-reads every property and reapplies the
                // click listener.
                mDirtyFlags = 0x20000L;
        }
        // Each include keeps its own dirty state, so it has to be invalidated separately.
        // requestRebind then schedules a single pass that also runs the includes through
        // executeBindingsOn.
        layoutEmptyState.invalidateAll();
        viewCreditCheckMessage.invalidateAll();
        layoutLoadingState.invalidateAll();
        layoutErrorState.invalidateAll();
        requestRebind();
    }

    /**
     * Reports true if this binding or any of its four includes has unapplied changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the same lock used by the writers of mDirtyFlags, so a bit set on
            // another thread is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The includes are asked in the same order they are bound in executeBindings. The first
        // one that answers true ends the checks.
        if (layoutEmptyState.hasPendingBindings()) {
            return true;
        }
        if (viewCreditCheckMessage.hasPendingBindings()) {
            return true;
        }
        if (layoutLoadingState.hasPendingBindings()) {
            return true;
        }
        if (layoutErrorState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Generic setter used by DataBindingUtil-style callers. viewModel is the only variable this
     * layout declares.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A matching id with an object of the wrong type fails with ClassCastException in the
        // cast. Any other id leaves the binding untouched and returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.feature.amendorder.AmendOrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Accepts null. The next pass then registers null LiveData in every slot, so views fall back
     * to false, 0 or null and no old view model stays observed.
     */
    @Override
    public void setViewModel(@Nullable com.obdalio.feature.amendorder.AmendOrderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10000 is part of every view-model mask in executeBindings (0x30000 and 0x3XXXX),
            // so a new view model re-reads all sixteen properties and the three child view models.
            mDirtyFlags |= 0x10000L;
        }
        // Lets observers of this binding see that the viewModel variable changed. The rebind
        // request then schedules executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * The owner is forwarded to every include, so LiveData inside the child layouts is observed
     * against the same lifecycle as the parent's.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutEmptyState.setLifecycleOwner(lifecycleOwner);
        viewCreditCheckMessage.setLifecycleOwner(lifecycleOwner);
        layoutLoadingState.setLifecycleOwner(lifecycleOwner);
        layoutErrorState.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when a registered observable changes. localFieldId is the slot number passed to
     * updateLiveDataRegistration, so slot n maps to bit 1 << n; for example, slot 13,
     * totalPriceSpannable, maps to 0x2000. A true return makes the framework schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The casts depend on the slot numbers used at registration. Slots 1, 2, 9 and 10
                // hold the include bindings, and the other twelve hold view-model LiveData.
                return onChangeViewModelButtonTextResource((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeLayoutEmptyState((com.obdalio.uicomponent.databinding.EmptyLayoutBinding) object, fieldId);
            case 2 :
                return onChangeLayoutLoadingState((com.obdalio.uicomponent.databinding.LoadingLayoutBinding) object, fieldId);
            case 3 :
                return onChangeViewModelButtonEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelSpendingLimitSurpassedVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelIsEmptiedByUser((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelTitleImageRes((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeViewModelScreenLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewCreditCheckMessage((com.obdalio.uicomponent.databinding.ItemMessageBinding) object, fieldId);
            case 10 :
                return onChangeLayoutErrorState((com.obdalio.uicomponent.databinding.ErrorLayoutBinding) object, fieldId);
            case 11 :
                return onChangeViewModelButtonGravity((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 12 :
                return onChangeViewModelTotalVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeViewModelTotalPriceSpannable((androidx.lifecycle.LiveData<android.text.SpannableString>) object, fieldId);
            case 14 :
                return onChangeViewModelButtonSpinnerVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onChangeViewModelContentVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        // An unknown slot id marks nothing and triggers no rebind.
        return false;
    }
    /**
     * LiveData change events arrive with BR._all, so any other field id is ignored and returns
     * false. Every handler below follows the same pattern with its own bit.
     */
    private boolean onChangeViewModelButtonTextResource(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelButtonTextResource, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 is tested by mask 0x30001, which re-reads buttonTextResource and
                    // resets the button text.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * For an include, the marked bit only records that something changed. No mask in
     * executeBindings tests 0x2, 0x4, 0x200 or 0x400, and the includes rebind through
     * executeBindingsOn.
     */
    private boolean onChangeLayoutEmptyState(com.obdalio.uicomponent.databinding.EmptyLayoutBinding LayoutEmptyState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutLoadingState(com.obdalio.uicomponent.databinding.LoadingLayoutBinding LayoutLoadingState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelButtonEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSpendingLimitSurpassedVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelSpendingLimitSurpassedVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 is in the 0x38040 mask, not a mask of its own. A change to isEmptiedByUser
     * therefore re-reads contentVisible first, because the CTA visibility needs both values.
     */
    private boolean onChangeViewModelIsEmptiedByUser(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsEmptiedByUser, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleImageRes(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelTitleImageRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScreenLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelScreenLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewCreditCheckMessage(com.obdalio.uicomponent.databinding.ItemMessageBinding ViewCreditCheckMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutErrorState(com.obdalio.uicomponent.databinding.ErrorLayoutBinding LayoutErrorState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonGravity(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelButtonGravity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotalVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelTotalVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotalPriceSpannable(androidx.lifecycle.LiveData<android.text.SpannableString> ViewModelTotalPriceSpannable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonSpinnerVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelButtonSpinnerVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContentVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelContentVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs a binding pass. Per-property locals start at false, 0 or null, so any property whose
     * bit is clear keeps its default, and the matching view is left alone because the setter calls
     * below use the same masks.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the snapshot and clearing under the lock means any change that arrives while
        // views are updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so a setViewModel call during this pass cannot mix properties from two view
        // models.
        com.obdalio.feature.amendorder.AmendOrderViewModel viewModel = mViewModel;
        boolean viewModelContentVisible = false;
        com.obdalio.base.error.ErrorLayoutViewModel viewModelErrorViewModel = null;
        int viewModelButtonGravity = 0;
        boolean viewModelScreenLoading = false;
        int viewModelTitleImageRes = 0;
        java.lang.String viewModelTitleGetValue = null;
        com.obdalio.uicomponent.views.MessageViewModel viewModelSpendingLimitSurpassedViewModel = null;
        android.text.SpannableString viewModelTotalPriceSpannableGetValue = null;
        boolean viewModelSpendingLimitSurpassedVisible = false;
        com.obdalio.uicomponent.views.empty.EmptyStateViewModel viewModelEmptyStateViewModel = null;
        boolean viewModelButtonEnabled = false;
        int viewModelButtonTextResource = 0;
        boolean viewModelButtonSpinnerVisible = false;
        boolean viewModelTotalVisible = false;
        boolean viewModelIsEmptiedByUser = false;
        boolean ctaVisible = false;

        // 0x3f9f9 covers bits 0x10000 and 0x20000 plus every view-model LiveData bit: 0, 3 to 8
        // and 11 to 15. It leaves out the include bits 1, 2, 9 and 10, so an include-only change
        // skips all reading.
        if ((dirtyFlags & 0x3f9f9L) != 0) {
            // Each block below follows the same pattern. It fetches the LiveData only if a view
            // model is present and re-registers that slot, which swaps the observer when the
            // LiveData instance changed. It then reads the value, with null unboxed to the
            // default.
            if ((dirtyFlags & 0x30001L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Integer> viewModelButtonTextResourceLiveData = null;
                if (viewModel != null) {
                    // read viewModel.buttonTextResource
                    viewModelButtonTextResourceLiveData = viewModel.getButtonTextResource();
                }
                // The slot number here must match the case in onFieldChange that marks the same
                // bit. Otherwise a change would set a bit that no mask reads.
                updateLiveDataRegistration(0, viewModelButtonTextResourceLiveData);
                // read viewModel.buttonTextResource.getValue()
                viewModelButtonTextResource = androidx.databinding.ViewDataBinding.safeUnbox(viewModelButtonTextResourceLiveData != null ? viewModelButtonTextResourceLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x30008L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelButtonEnabledLiveData = null;
                if (viewModel != null) {
                    // read viewModel.buttonEnabled
                    viewModelButtonEnabledLiveData = viewModel.getButtonEnabled();
                }
                updateLiveDataRegistration(3, viewModelButtonEnabledLiveData);
                // read viewModel.buttonEnabled.getValue()
                viewModelButtonEnabled = androidx.databinding.ViewDataBinding.safeUnbox(viewModelButtonEnabledLiveData != null ? viewModelButtonEnabledLiveData.getValue() : null);
            }
            // These three child view models are plain values rather than LiveData, so nothing
            // observes them. They are read again only when the view model is replaced or
            // everything is invalidated.
            if ((dirtyFlags & 0x30000L) != 0 && viewModel != null) {
                // read viewModel.emptyStateViewModel
                viewModelEmptyStateViewModel = viewModel.getEmptyStateViewModel();
                // read viewModel.spendingLimitSurpassedViewModel
                viewModelSpendingLimitSurpassedViewModel = viewModel.getSpendingLimitSurpassedViewModel();
                // read viewModel.errorViewModel
                viewModelErrorViewModel = viewModel.getErrorViewModel();
            }
            if ((dirtyFlags & 0x30010L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSpendingLimitSurpassedVisibleLiveData = null;
                if (viewModel != null) {
                    // read viewModel.spendingLimitSurpassedVisible
                    viewModelSpendingLimitSurpassedVisibleLiveData = viewModel.getSpendingLimitSurpassedVisible();
                }
                updateLiveDataRegistration(4, viewModelSpendingLimitSurpassedVisibleLiveData);
                // read viewModel.spendingLimitSurpassedVisible.getValue()
                viewModelSpendingLimitSurpassedVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSpendingLimitSurpassedVisibleLiveData != null ? viewModelSpendingLimitSurpassedVisibleLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x30020L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> viewModelTitleLiveData = null;
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitleLiveData = viewModel.getTitle();
                }
                updateLiveDataRegistration(5, viewModelTitleLiveData);
                // Strings are not unboxed, so with no LiveData, or no value in it, the title stays
                // null and timeslot's text is cleared.
                if (viewModelTitleLiveData != null) {
                    // read viewModel.title.getValue()
                    viewModelTitleGetValue = viewModelTitleLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x30080L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Integer> viewModelTitleImageResLiveData = null;
                if (viewModel != null) {
                    // read viewModel.titleImageRes
                    viewModelTitleImageResLiveData = viewModel.getTitleImageRes();
                }
                updateLiveDataRegistration(7, viewModelTitleImageResLiveData);
                // read viewModel.titleImageRes.getValue()
                viewModelTitleImageRes = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTitleImageResLiveData != null ? viewModelTitleImageResLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x30100L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelScreenLoadingLiveData = null;
                if (viewModel != null) {
                    // read viewModel.screenLoading
                    viewModelScreenLoadingLiveData = viewModel.getScreenLoading();
                }
                updateLiveDataRegistration(8, viewModelScreenLoadingLiveData);
                // read viewModel.screenLoading.getValue()
                viewModelScreenLoading = androidx.databinding.ViewDataBinding.safeUnbox(viewModelScreenLoadingLiveData != null ? viewModelScreenLoadingLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x30800L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Integer> viewModelButtonGravityLiveData = null;
                if (viewModel != null) {
                    // read viewModel.buttonGravity
                    viewModelButtonGravityLiveData = viewModel.getButtonGravity();
                }
                updateLiveDataRegistration(11, viewModelButtonGravityLiveData);
                // read viewModel.buttonGravity.getValue()
                viewModelButtonGravity = androidx.databinding.ViewDataBinding.safeUnbox(viewModelButtonGravityLiveData != null ? viewModelButtonGravityLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x31000L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelTotalVisibleLiveData = null;
                if (viewModel != null) {
                    // read viewModel.totalVisible
                    viewModelTotalVisibleLiveData = viewModel.getTotalVisible();
                }
                updateLiveDataRegistration(12, viewModelTotalVisibleLiveData);
                // read viewModel.totalVisible.getValue()
                viewModelTotalVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTotalVisibleLiveData != null ? viewModelTotalVisibleLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x32000L) != 0) {
                androidx.lifecycle.LiveData<android.text.SpannableString> viewModelTotalPriceSpannableLiveData = null;
                if (viewModel != null) {
                    // read viewModel.totalPriceSpannable
                    viewModelTotalPriceSpannableLiveData = viewModel.getTotalPriceSpannable();
                }
                updateLiveDataRegistration(13, viewModelTotalPriceSpannableLiveData);
                // Like the title, a missing or empty price LiveData leaves null, which clears
                // tvPrice's text.
                if (viewModelTotalPriceSpannableLiveData != null) {
                    // read viewModel.totalPriceSpannable.getValue()
                    viewModelTotalPriceSpannableGetValue = viewModelTotalPriceSpannableLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x34000L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelButtonSpinnerVisibleLiveData = null;
                if (viewModel != null) {
                    // read viewModel.buttonSpinnerVisible
                    viewModelButtonSpinnerVisibleLiveData = viewModel.getButtonSpinnerVisible();
                }
                updateLiveDataRegistration(14, viewModelButtonSpinnerVisibleLiveData);
                // read viewModel.buttonSpinnerVisible.getValue()
                viewModelButtonSpinnerVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelButtonSpinnerVisibleLiveData != null ? viewModelButtonSpinnerVisibleLiveData.getValue() : null);
            }
            // Also runs for bit 0x40, so that a change in isEmptiedByUser alone still supplies the
            // current contentVisible to the ctaVisible calculation.
            if ((dirtyFlags & 0x38040L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelContentVisibleLiveData = null;
                if (viewModel != null) {
                    // read viewModel.contentVisible
                    viewModelContentVisibleLiveData = viewModel.getContentVisible();
                }
                updateLiveDataRegistration(15, viewModelContentVisibleLiveData);
                // read viewModel.contentVisible.getValue()
                viewModelContentVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelContentVisibleLiveData != null ? viewModelContentVisibleLiveData.getValue() : null);
                // isEmptiedByUser only needs to be read when the content is hidden
                if (viewModelContentVisible) {
                    // Only 0x40000 is tested below. When content is visible, isEmptiedByUser is
                    // neither re-read nor re-registered in this pass, and it keeps its false
                    // default.
                    dirtyFlags |= 0x80000L;
                }
                else {
                    dirtyFlags |= 0x40000L;
                }
            }
        }
        // Set only in the branch above for hidden content. isEmptiedByUser is fetched and observed
        // in slot 6 only when contentVisible is false.
        if ((dirtyFlags & 0x40000L) != 0) {
            androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsEmptiedByUserLiveData = null;
            if (viewModel != null) {
                // read viewModel.isEmptiedByUser()
                viewModelIsEmptiedByUserLiveData = viewModel.isEmptiedByUser();
            }
            updateLiveDataRegistration(6, viewModelIsEmptiedByUserLiveData);
            // read viewModel.isEmptiedByUser().getValue()
            viewModelIsEmptiedByUser = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEmptiedByUserLiveData != null ? viewModelIsEmptiedByUserLiveData.getValue() : null);
        }
        // Covers changes to contentVisible, to isEmptiedByUser, to the view model, or a full
        // invalidation. The CTA and the divider always change together.
        if ((dirtyFlags & 0x38040L) != 0) {
            // the CTA and divider show with the content, or when the user emptied the order
            ctaVisible = viewModelContentVisible ? true : viewModelIsEmptiedByUser;

            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.btnAmendOrderCta, ctaVisible);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.viewDivider, ctaVisible);
        }
        if ((dirtyFlags & 0x30001L) != 0) {
            // Takes a resource id. When no view model or value is present this passes 0, and the
            // outcome depends on setTextViewText.
            com.obdalio.uicomponent.core.ViewExtensionsKt.setTextViewText(this.btnAmendOrderCta, viewModelButtonTextResource);
        }
        if ((dirtyFlags & 0x30008L) != 0) {
            // tvPrice follows the button's enabled state, so the price shows as disabled whenever
            // the CTA is.
            this.btnAmendOrderCta.setEnabled(viewModelButtonEnabled);
            this.tvPrice.setEnabled(viewModelButtonEnabled);
        }
        // Only a full invalidation reattaches the listener. Setting a new view model does not,
        // because mCallback1 reads mViewModel when clicked, not when attached.
        if ((dirtyFlags & 0x20000L) != 0) {
            this.btnAmendOrderCta.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x30800L) != 0) {
            this.btnAmendOrderCta.setGravity(viewModelButtonGravity);
        }
        // The child view models change only with the parent view model. Passing null to the
        // includes clears their bindings when there is no view model.
        if ((dirtyFlags & 0x30000L) != 0) {
            this.layoutEmptyState.setViewModel(viewModelEmptyStateViewModel);
            this.layoutErrorState.setViewModel(viewModelErrorViewModel);
            this.viewCreditCheckMessage.setViewModel(viewModelSpendingLimitSurpassedViewModel);
        }
        if ((dirtyFlags & 0x30100L) != 0) {
            this.layoutLoadingState.setIsLoading(viewModelScreenLoading);
        }
        if ((dirtyFlags & 0x30080L) != 0) {
            // mboundView1 is the title image, and its resource id defaults to 0 when no value is
            // present.
            com.obdalio.uicomponent.core.ViewExtensionsKt.setImageSource(this.mboundView1, viewModelTitleImageRes);
        }
        if ((dirtyFlags & 0x34000L) != 0) {
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.pbAmendOrder, viewModelButtonSpinnerVisible);
        }
        // Mask 0x38000 leaves out 0x40, because the list's visibility depends on contentVisible
        // alone and not on isEmptiedByUser.
        if ((dirtyFlags & 0x38000L) != 0) {
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.rvItemList, viewModelContentVisible);
        }
        if ((dirtyFlags & 0x30020L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeslot, viewModelTitleGetValue);
        }
        // tvPrice visibility and text are driven separately, by totalVisible in bit 0x1000 and
        // totalPriceSpannable in bit 0x2000, so one can change without the other.
        if ((dirtyFlags & 0x31000L) != 0) {
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.tvPrice, viewModelTotalVisible);
        }
        if ((dirtyFlags & 0x32000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, viewModelTotalPriceSpannableGetValue);
        }
        if ((dirtyFlags & 0x30010L) != 0) {
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.viewCreditCheckMessage.getRoot(), viewModelSpendingLimitSurpassedVisible);
        }
        // Each include runs its own pending pass right after the parent, so child view models set
        // above are applied in this same frame. The order matches hasPendingBindings.
        executeBindingsOn(layoutEmptyState);
        executeBindingsOn(viewCreditCheckMessage);
        executeBindingsOn(layoutLoadingState);
        executeBindingsOn(layoutErrorState);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.obdalio.feature.amendorder.AmendOrderViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not checked because this binding creates only one callback, with id 1. When
        // no view model is set, a click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // The single action bound to the CTA button. What follows the click is decided by the
            // view model, not by this binding.
            viewModel.validateOrderOrExit();
        }
    }
}
