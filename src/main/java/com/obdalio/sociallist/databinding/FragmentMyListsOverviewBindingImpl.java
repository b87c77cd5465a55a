/*
 * Binds the my-lists overview layout to a MyListsOverviewViewModel: the three list carousels, the
 * create and discover buttons, and the bottom margin of the inner container. Setting the view
 * model, invalidating, or a change in the follow carousel's emptyState LiveData each sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later snapshots those bits and refreshes only
 * the views that depend on them. Button clicks come back through _internalCallbackOnClick, which
 * uses the source id to choose the view model action.
 */
package com.obdalio.sociallist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdalio.libraries.resources.R;
import com.obdalio.sociallist.BR;

/**
 * Also acts as the click listener target, so the two button callbacks can route clicks into this
 * instance by numeric id.
 */
public class FragmentMyListsOverviewBindingImpl extends FragmentMyListsOverviewBinding implements com.obdalio.sociallist.generated.callback.OnClickListener.Listener {

    /**
     * Both are null because this layout has no included layouts and no id-only views, so
     * mapBindings finds views purely by their binding tags.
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
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    public FragmentMyListsOverviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, indices 0 to 6, one per bound view; the private constructor reads them by
        // index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentMyListsOverviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for the emptyState LiveData.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.obdalio.uicomponent.views.listcarousel.ListCarouselView) bindings[5]
            , (com.obdalio.uicomponent.views.listcarousel.ListCarouselView) bindings[3]
            , (com.obdalio.uicomponent.views.listcarousel.ListCarouselView) bindings[4]
            );
        // Tags are cleared once the views have been collected, so they are not matched again on
        // later binds.
        this.btCreateList.setTag(null);
        this.btDiscoverLists.setTag(null);
        this.followListsCarousel.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.ownListsCarousel.setTag(null);
        this.smartListsCarousel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new com.obdalio.sociallist.generated.callback.OnClickListener(this, 2);
        mCallback8 = new com.obdalio.sociallist.generated.callback.OnClickListener(this, 1);
        // Sets mDirtyFlags to 0x4, which makes the first executeBindings run every block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags, because bit 0x4 alone already enables every
                // block in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any dirty bit counts as pending, whether it came from a view model change, a
            // LiveData change or a full invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id other than viewModel, so the caller knows this layout
        // did not accept it.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.sociallist.view.overview.MyListsOverviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obdalio.sociallist.view.overview.MyListsOverviewViewModel ViewModel) {
        // The field is written before the dirty bit is set, so a rebind that follows already reads
        // the new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks a view model change; it triggers the 0x7 and 0x6 blocks but does not
            // reattach the click listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed; other slot ids return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFollowListCarouselViewModelEmptyState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFollowListCarouselViewModelEmptyState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFollowListCarouselViewModelEmptyState, int fieldId) {
        // Only the BR._all notification marks bit 0x1; any other field id is ignored and returns
        // false.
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
            // Flags are copied and cleared together under the lock, so a change that arrives
            // during binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelFollowListCarouselViewModelEmptyState = null;
        float extraSpace = 0f;
        boolean viewModelShouldShowExtraBottomSpace = false;
        com.obdalio.uicomponent.views.listcarousel.ListCarouselViewModel viewModelFollowListCarouselViewModel = null;
        com.obdalio.uicomponent.views.listcarousel.ListCarouselViewModel viewModelSmartListCarouselViewModel = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelFollowListCarouselViewModelEmptyState1 = null;
        com.obdalio.uicomponent.views.listcarousel.ListCarouselViewModel viewModelMyListsCarouselViewModel = null;
        com.obdalio.sociallist.view.overview.MyListsOverviewViewModel viewModel = mViewModel;

        // Mask 0x7 is any of the three bits, so an emptyState change alone (0x1) still re-reads
        // the whole chain down to the LiveData value.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.followListCarouselViewModel
                    viewModelFollowListCarouselViewModel = viewModel.getFollowListCarouselViewModel();
                }
                if (viewModelFollowListCarouselViewModel != null) {
                    // read viewModel.followListCarouselViewModel.emptyState
                    viewModelFollowListCarouselViewModelEmptyState1 = viewModelFollowListCarouselViewModel.getEmptyState();
                }
                // Re-registers observer slot 0 on the current LiveData, or clears it when the
                // chain yields null, so a swapped carousel view model is observed afterwards.
                updateLiveDataRegistration(0, viewModelFollowListCarouselViewModelEmptyState1);


                if (viewModelFollowListCarouselViewModelEmptyState1 != null) {
                    // read viewModel.followListCarouselViewModel.emptyState.getValue()
                    viewModelFollowListCarouselViewModelEmptyState = viewModelFollowListCarouselViewModelEmptyState1.getValue();
                }
        }
        // Mask 0x6 skips this block when only emptyState changed; for example, flags of 0x1 update
        // the discover button's visibility and leave the carousels and margin unchanged.
        if ((dirtyFlags & 0x6L) != 0) {


                if (viewModel != null) {
                    // read viewModel.shouldShowExtraBottomSpace
                    viewModelShouldShowExtraBottomSpace = viewModel.getShouldShowExtraBottomSpace();
                }


                if((dirtyFlags & 0x6L) != 0) {
                    if(viewModelShouldShowExtraBottomSpace) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read viewModel.shouldShowExtraBottomSpace ? @dimen/bottom_space_for_search_fab_lists_overview : @dimen/margin_m
                extraSpace = viewModelShouldShowExtraBottomSpace ? mboundView1.getResources().getDimension(R.dimen.bottom_space_for_search_fab_lists_overview) : mboundView1.getResources().getDimension(R.dimen.margin_m);


                if (viewModel != null) {
                    // read viewModel.myListsCarouselViewModel
                    viewModelMyListsCarouselViewModel = viewModel.getMyListsCarouselViewModel();
                    // read viewModel.smartListCarouselViewModel
                    viewModelSmartListCarouselViewModel = viewModel.getSmartListCarouselViewModel();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.btCreateList.setOnClickListener(mCallback8);
            this.btDiscoverLists.setOnClickListener(mCallback9);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // safeUnbox turns a null emptyState value into false before it is passed as the
            // visibility flag.
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.btDiscoverLists, androidx.databinding.ViewDataBinding.safeUnbox(viewModelFollowListCarouselViewModelEmptyState));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // viewModelFollowListCarouselViewModel was read in the 0x7 block, which always runs
            // when this 0x6 block does, so it is current here.
            this.followListsCarousel.setViewModel(viewModelFollowListCarouselViewModel);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setLayoutMarginBottom(this.mboundView1, extraSpace);
            this.ownListsCarousel.setViewModel(viewModelMyListsCarouselViewModel);
            this.smartListsCarousel.setViewModel(viewModelSmartListCarouselViewModel);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.obdalio.sociallist.view.overview.MyListsOverviewViewModel viewModel = mViewModel;



        // Id 1 is the create button and id 2 the discover button; a null view model leaves the
        // click without effect.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.createNewListCTA();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onDiscoverListsSelected();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
