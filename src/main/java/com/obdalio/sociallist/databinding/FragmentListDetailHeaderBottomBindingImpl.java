/*
 * Binds the header bottom layout, whose root holds four included layouts: a swipe banner and three
 * empty-state views. Setting a BottomViewModel or invalidating marks bits. executeBindings then
 * reads three flags from the view model's parent ListDetailHeaderViewModel and hands them, with
 * the parent, to the included bindings. Afterwards it makes each included binding run its own
 * pending bindings. Invalidation, pending checks and the lifecycle owner are passed down to all
 * four children so they stay in step with this binding.
 */
package com.obdalio.sociallist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obdalio.sociallist.BR;

public class FragmentListDetailHeaderBottomBindingImpl extends FragmentListDetailHeaderBottomBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five bindings slots. The root in slot 0 includes layouts at slots 1 to 4 in the listed
        // order; for example, view_swipe_banner lands in slot 1 and becomes swipeOnboardingTip.
        // The name, slot and layout-id arrays are parallel and must keep the same order.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"view_swipe_banner", "cl_empty_sociallist", "cl_empty_favourites", "smart_list_no_data"},
            new int[] {1, 2, 3, 4},
            new int[] {com.obdalio.uicomponent.R.layout.view_swipe_banner,
                com.obdalio.sociallist.R.layout.cl_empty_sociallist, com.obdalio.sociallist.R.layout.cl_empty_favourites,
                com.obdalio.sociallist.R.layout.smart_list_no_data});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentListDetailHeaderBottomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the length of the bindings array, slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentListDetailHeaderBottomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is one observed local field per included binding, matching onFieldChange cases 0
        // to 3. The slots do not follow the parameter order: favorites is slot 3, smart list 4,
        // social list 2 and swipe banner 1.
        super(bindingComponent, root, 4
            , (com.obdalio.sociallist.databinding.ClEmptyFavouritesBinding) bindings[3]
            , (com.obdalio.sociallist.databinding.SmartListNoDataBinding) bindings[4]
            , (com.obdalio.sociallist.databinding.ClEmptySociallistBinding) bindings[2]
            , (com.obdalio.uicomponent.databinding.ViewSwipeBannerBinding) bindings[1]
            );
        // setContainedBinding links each child to this binding as its container.
        setContainedBinding(this.favoritesNoData);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.smartListNoData);
        setContainedBinding(this.socialListNoData);
        setContainedBinding(this.swipeOnboardingTip);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only 0x20, which falls inside the 0x30 mask, then invalidates every child so all of
     * them rebind on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        swipeOnboardingTip.invalidateAll();
        socialListNoData.invalidateAll();
        favoritesNoData.invalidateAll();
        smartListNoData.invalidateAll();
        requestRebind();
    }

    /**
     * Pending if any own bit is set or any child has pending bindings; the checks stop at the
     * first true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (swipeOnboardingTip.hasPendingBindings()) {
            return true;
        }
        if (socialListNoData.hasPendingBindings()) {
            return true;
        }
        if (favoritesNoData.hasPendingBindings()) {
            return true;
        }
        if (smartListNoData.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted; any other id returns false, and a value of the wrong type
     * fails the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.sociallist.view.listdetail.ListDetailHeaderViewModel.BottomViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 makes the next executeBindings re-read the parent's flags and pass them down again.
     */
    public void setViewModel(@Nullable com.obdalio.sociallist.view.listdetail.ListDetailHeaderViewModel.BottomViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Passes the same lifecycle owner to every child so all four bindings use the owner this
     * binding uses.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        swipeOnboardingTip.setLifecycleOwner(lifecycleOwner);
        socialListNoData.setLifecycleOwner(lifecycleOwner);
        favoritesNoData.setLifecycleOwner(lifecycleOwner);
        smartListNoData.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Ids 0 to 3 map to the swipe banner, smart list, favorites and social list children, which
     * set bits 0x1, 0x2, 0x4 and 0x8.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSwipeOnboardingTip((com.obdalio.uicomponent.databinding.ViewSwipeBannerBinding) object, fieldId);
            case 1 :
                return onChangeSmartListNoData((com.obdalio.sociallist.databinding.SmartListNoDataBinding) object, fieldId);
            case 2 :
                return onChangeFavoritesNoData((com.obdalio.sociallist.databinding.ClEmptyFavouritesBinding) object, fieldId);
            case 3 :
                return onChangeSocialListNoData((com.obdalio.sociallist.databinding.ClEmptySociallistBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all counts as a change. Its bit makes hasPendingBindings true but lies outside the
     * 0x30 mask, so the parent flags are not re-read.
     */
    private boolean onChangeSwipeOnboardingTip(com.obdalio.uicomponent.databinding.ViewSwipeBannerBinding SwipeOnboardingTip, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSmartListNoData(com.obdalio.sociallist.databinding.SmartListNoDataBinding SmartListNoData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFavoritesNoData(com.obdalio.sociallist.databinding.ClEmptyFavouritesBinding FavoritesNoData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSocialListNoData(com.obdalio.sociallist.databinding.ClEmptySociallistBinding SocialListNoData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshotting and clearing under the lock keeps a change that arrives during the pass for the
     * next one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelParentShowEmptyFavorites = false;
        boolean viewModelParentShowEmptySocialList = false;
        boolean viewModelParentShowSwipeOnboarding = false;
        com.obdalio.sociallist.view.listdetail.ListDetailHeaderViewModel viewModelParent = null;
        com.obdalio.sociallist.view.listdetail.ListDetailHeaderViewModel.BottomViewModel viewModel = mViewModel;

        // 0x30 covers a new view model (0x10) or a full invalidation (0x20).
        if ((dirtyFlags & 0x30L) != 0) {



                // A null BottomViewModel or a null parent leaves all three flags false and a null
                // parent, so the children receive isVisible false and no view model.
                if (viewModel != null) {
                    // read viewModel.parent
                    viewModelParent = viewModel.getParent();
                }
                if (viewModelParent != null) {
                    // read viewModel.parent.showEmptyFavorites
                    viewModelParentShowEmptyFavorites = viewModelParent.getShowEmptyFavorites();
                    // read viewModel.parent.showSwipeOnboarding
                    viewModelParentShowSwipeOnboarding = viewModelParent.getShowSwipeOnboarding();
                    // read viewModel.parent.showEmptySocialList
                    viewModelParentShowEmptySocialList = viewModelParent.getShowEmptySocialList();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x30L) != 0) {

            this.favoritesNoData.setIsVisible(viewModelParentShowEmptyFavorites);
            this.favoritesNoData.setViewModel(viewModelParent);
            this.smartListNoData.setViewModel(viewModelParent);
            this.socialListNoData.setIsVisible(viewModelParentShowEmptySocialList);
            this.socialListNoData.setViewModel(viewModelParent);
            this.swipeOnboardingTip.setIsVisible(viewModelParentShowSwipeOnboarding);
        }
        // Children flush their own pending bindings on every pass, even when 0x30 is clear, so a
        // change that touches only a child still reaches its views.
        executeBindingsOn(swipeOnboardingTip);
        executeBindingsOn(socialListNoData);
        executeBindingsOn(favoritesNoData);
        executeBindingsOn(smartListNoData);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): swipeOnboardingTip
        flag 1 (0x2L): smartListNoData
        flag 2 (0x4L): favoritesNoData
        flag 3 (0x8L): socialListNoData
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): invalidateAll
    flag mapping end*/
}
