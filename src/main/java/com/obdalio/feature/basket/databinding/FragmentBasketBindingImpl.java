/*
 * Binds the basket screen's layout to a BasketViewModel. It locates the inflated views, observes
 * two LiveData booleans and the included empty-state binding, and applies their values to the
 * share container, its icon and label, the list's bottom padding and the empty-state layout. Every
 * change only ORs a bit into mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits under the lock, then updates only the views whose bits were set. A click on
 * the share container comes back through _internalCallbackOnClick to the view model.
 */
package com.obdalio.feature.basket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obdalio.feature.basket.BR;

/**
 * Implements the click Listener so that clicks from mCallback13 (source id 1) arrive in
 * _internalCallbackOnClick instead of a separate listener class.
 */
public class FragmentBasketBindingImpl extends FragmentBasketBinding implements com.obdalio.feature.basket.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 13 slots match the 13-entry bindings array. setIncludes(4, ...) says the view at
        // index 4 (mboundView4) hosts an include of empty_layout, whose binding object is stored
        // at index 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(4, 
            new String[] {"empty_layout"},
            new int[] {6},
            new int[] {com.obdalio.uicomponent.R.layout.empty_layout});
        // Views that have ids but no expressions get fixed indexes 7 to 12, so the constructor can
        // cast them out of the bindings array by position.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.obdalio.feature.basket.R.id.appbar, 7);
        sViewsWithIds.put(com.obdalio.feature.basket.R.id.toolbar, 8);
        sViewsWithIds.put(com.obdalio.feature.basket.R.id.guideline_bottom_margin, 9);
        sViewsWithIds.put(com.obdalio.feature.basket.R.id.guideline_left_margin, 10);
        sViewsWithIds.put(com.obdalio.feature.basket.R.id.guideline_right_margin, 11);
        sViewsWithIds.put(com.obdalio.feature.basket.R.id.basket_ctas, 12);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback13;

    // Dirty flag
    private   long mDirtyFlags = -1L;

    public FragmentBasketBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an Object array of 13 entries, laid out
        // by the indexes fixed in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentBasketBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots used by onFieldChange (0 to 2). Each cast takes
        // a view or included binding from the index that mapBindings assigned to it.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (androidx.compose.ui.platform.ComposeView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (com.obdalio.uicomponent.databinding.EmptyLayoutBinding) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            );
        // Clears the tags that marked these views for binding, now that they are held in fields.
        this.clShare.setTag(null);
        // Registers the included empty-state binding as a child of this one; its change
        // notifications reach onFieldChange as local id 0.
        setContainedBinding(this.layoutEmptyStateGeneric);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.rvItemList.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // listeners
        mCallback13 = new com.obdalio.feature.basket.generated.callback.OnClickListener(this, 1);
        // Runs last so that the first executeBindings sees every flag set and mCallback13 is
        // already assigned when the listener is attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is flag 4, the constant bit. It is contained in every mask executeBindings
                // tests (0x1e, 0x1a, 0x18, 0x1c), so setting it alone re-runs every branch.
                mDirtyFlags = 0x10L;
        }
        // The child keeps its own dirty flags, so it has to be invalidated separately.
        layoutEmptyStateGeneric.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means a pass is still owed; the child's pending work counts as
            // well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutEmptyStateGeneric.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel belongs to this layout. Any other id leaves the state untouched and
        // returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.feature.basket.basket.BasketViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obdalio.feature.basket.basket.BasketViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is flag 3. It appears in masks 0x1a, 0x18 and 0x1c, so a replaced view model
            // re-reads all three groups of values and re-registers both LiveData slots.
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding's @Bindable viewModel that the object was swapped.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the child's observation follows the same lifecycle as this
        // binding's LiveData.
        layoutEmptyStateGeneric.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids match the slots used with updateLiveDataRegistration (1 and 2) and the contained
        // binding (0). A true result tells the base class to schedule a rebind; unknown ids return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutEmptyStateGeneric((com.obdalio.uicomponent.databinding.EmptyLayoutBinding) object, fieldId);
            case 1 :
                return onChangeViewModelEmptyStateVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelShouldShowLargeShareIcon((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutEmptyStateGeneric(com.obdalio.uicomponent.databinding.EmptyLayoutBinding LayoutEmptyStateGeneric, int fieldId) {
        // Only a whole-object notification (BR._all) marks the flag; any other field id is ignored
        // and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmptyStateVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelEmptyStateVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x2 falls only inside mask 0x1a. For example, emptyStateVisible changing
                    // from false to true re-runs just the padding branch, not the share-icon
                    // reads.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShouldShowLargeShareIcon(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShouldShowLargeShareIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x4 falls only inside mask 0x1c, so this re-evaluates only the share icon
                    // background and the label visibility.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the flags inside one lock. A change arriving during this pass sets
            // new bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelEmptyStateVisibleGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelEmptyStateVisible = null;
        boolean viewModelEmptyStateVisibleSafeUnbox = false;
        android.graphics.drawable.Drawable viewModelShouldShowLargeShareIconIcWhatsappButtonBackgroundIcWhatsappIcon = null;
        boolean viewModelShouldShowBasketSharingIcon = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShouldShowLargeShareIcon = null;
        java.lang.Boolean viewModelShouldShowLargeShareIconGetValue = null;
        boolean viewModelShouldShowLargeShareIconSafeUnbox = false;
        float viewModelEmptyStateVisiblePaddingNoneBottomSpaceForSearchFabBasket = 0;
        com.obdalio.feature.basket.basket.BasketViewModel viewModel = mViewModel;
        com.obdalio.uicomponent.views.empty.EmptyStateViewModel viewModelGetEmptyStateViewModel = null;

        // 0x1e covers flags 1 to 4. If only flag 0 (the child) is dirty, all view-model reads are
        // skipped and only executeBindingsOn runs.
        if ((dirtyFlags & 0x1eL) != 0) {


            // 0x1a is flags 1, 3 and 4: the LiveData changed, the view model was replaced, or
            // everything was invalidated.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emptyStateVisible
                        viewModelEmptyStateVisible = viewModel.getEmptyStateVisible();
                    }
                    // Re-points slot 1 to the current LiveData. Passing null when there is no view
                    // model clears the slot.
                    updateLiveDataRegistration(1, viewModelEmptyStateVisible);


                    // If the LiveData is absent or has no value, this stays null. safeUnbox then
                    // maps it to false, so the list gets the bottom_space_for_search_fab_basket
                    // padding instead of padding_none.
                    if (viewModelEmptyStateVisible != null) {
                        // read viewModel.emptyStateVisible.getValue()
                        viewModelEmptyStateVisibleGetValue = viewModelEmptyStateVisible.getValue();
                    }


                    // read safeUnbox(viewModel.emptyStateVisible.getValue())
                    viewModelEmptyStateVisibleSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEmptyStateVisibleGetValue);
                // Records in the local copy which ternary branch is taken: 0x40 for true, 0x20 for
                // false.
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelEmptyStateVisibleSafeUnbox) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read safeUnbox(viewModel.emptyStateVisible.getValue()) ? @dimen/padding_none : @dimen/bottom_space_for_search_fab_basket
                    viewModelEmptyStateVisiblePaddingNoneBottomSpaceForSearchFabBasket = ((viewModelEmptyStateVisibleSafeUnbox) ? (rvItemList.getResources().getDimension(com.obdalio.libraries.resources.R.dimen.padding_none)) : (rvItemList.getResources().getDimension(com.obdalio.libraries.resources.R.dimen.bottom_space_for_search_fab_basket)));
            }
            // 0x18 is flags 3 and 4 only. These two values are plain calls, not LiveData, so later
            // changes inside the view model show only after setViewModel or invalidateAll.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shouldShowBasketSharingIcon
                        viewModelShouldShowBasketSharingIcon = viewModel.shouldShowBasketSharingIcon();
                        // read viewModel.emptyStateViewModel
                        viewModelGetEmptyStateViewModel = viewModel.getEmptyStateViewModel();
                    }
            }
            // 0x1c is flags 2, 3 and 4: the share-icon LiveData changed, the view model was
            // replaced, or everything was invalidated.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shouldShowLargeShareIcon
                        viewModelShouldShowLargeShareIcon = viewModel.getShouldShowLargeShareIcon();
                    }
                    // Slot 2 holds the share-icon LiveData. Registering null here drops any
                    // earlier observation.
                    updateLiveDataRegistration(2, viewModelShouldShowLargeShareIcon);


                    if (viewModelShouldShowLargeShareIcon != null) {
                        // read viewModel.shouldShowLargeShareIcon.getValue()
                        viewModelShouldShowLargeShareIconGetValue = viewModelShouldShowLargeShareIcon.getValue();
                    }


                    // read safeUnbox(viewModel.shouldShowLargeShareIcon.getValue())
                    viewModelShouldShowLargeShareIconSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShouldShowLargeShareIconGetValue);
                // 0x100 marks true and 0x80 marks false. True selects the button-background
                // drawable and false the plain icon, both resolved with mboundView2's context.
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelShouldShowLargeShareIconSafeUnbox) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read safeUnbox(viewModel.shouldShowLargeShareIcon.getValue()) ? @drawable/ic_whatsapp_button_background : @drawable/ic_whatsapp_icon
                    viewModelShouldShowLargeShareIconIcWhatsappButtonBackgroundIcWhatsappIcon = ((viewModelShouldShowLargeShareIconSafeUnbox) ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), com.obdalio.libraries.resources.R.drawable.ic_whatsapp_button_background) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), com.obdalio.libraries.resources.R.drawable.ic_whatsapp_icon));
            }
        }
        // Flag 4 is set only by invalidateAll, so the listener is attached on the first pass and
        // not on every view model change. The callback reads mViewModel at click time, so it never
        // needs rebinding.
        if ((dirtyFlags & 0x10L) != 0) {

            this.clShare.setOnClickListener(mCallback13);
        }
        // With no view model, the share container receives false and the empty-state child
        // receives a null view model.
        if ((dirtyFlags & 0x18L) != 0) {

            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.clShare, viewModelShouldShowBasketSharingIcon);
            this.layoutEmptyStateGeneric.setViewModel(viewModelGetEmptyStateViewModel);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // One boolean drives both the image background and the visibility of the text label
            // next to it.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, viewModelShouldShowLargeShareIconIcWhatsappButtonBackgroundIcWhatsappIcon);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.mboundView3, viewModelShouldShowLargeShareIconSafeUnbox);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The value is in pixels from getDimension, taken from rvItemList's own resources.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.rvItemList, viewModelEmptyStateVisiblePaddingNoneBottomSpaceForSearchFabBasket);
        }
        // Runs after the child received its view model above, so it applies that model in this
        // same pass.
        executeBindingsOn(layoutEmptyStateGeneric);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.obdalio.feature.basket.basket.BasketViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Reads mViewModel once into a local. A concurrent setViewModel therefore cannot null it
        // between the check and the call, and with no view model the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onBasketSharedClicked();
        }
    }

    // dirty flag

    /* flag mapping
        flag 0 (0x1L): layoutEmptyStateGeneric
        flag 1 (0x2L): viewModel.emptyStateVisible
        flag 2 (0x4L): viewModel.shouldShowLargeShareIcon
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): safeUnbox(viewModel.emptyStateVisible.getValue()) false
        flag 6 (0x40L): safeUnbox(viewModel.emptyStateVisible.getValue()) true
        flag 7 (0x80L): safeUnbox(viewModel.shouldShowLargeShareIcon.getValue()) false
        flag 8 (0x100L): safeUnbox(viewModel.shouldShowLargeShareIcon.getValue()) true
    flag mapping end*/
}
