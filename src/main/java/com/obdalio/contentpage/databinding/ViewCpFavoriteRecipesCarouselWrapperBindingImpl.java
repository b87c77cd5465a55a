/*
 * Binds a favourite-recipes layout to CPFavouriteRecipesWrapperViewModel: a root frame, a
 * RecyclerView of recipes, an empty-state view and included error and loading layouts. Changes
 * arrive through setViewModel or through the three LiveData the view model exposes, each marking a
 * bit in mDirtyFlags. executeBindings then takes and clears the flags, re-registers the LiveData
 * observers, pushes their values into the views and finally runs the included bindings.
 */
package com.obdalio.contentpage.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdalio.contentpage.BR;
import com.obdalio.contentpage.R;

/**
 * Carousel of the favourite recipes, with the empty, loading and error states.
 */
public class ViewCpFavoriteRecipesCarouselWrapperBindingImpl extends ViewCpFavoriteRecipesCarouselWrapperBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 7 is the number of binding slots, the same count mapBindings gets below; setIncludes(0,
        // ...) places error_layout and loading_layout inside the view in slot 0, in slots 3 and 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
            new String[] {"error_layout", "loading_layout"},
            new int[] {3, 4},
            new int[] {com.obdalio.uicomponent.R.layout.error_layout, com.obdalio.uicomponent.R.layout.loading_layout});
        // The two text views are found by id and put in slots 5 and 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_no_favourites_yet, 5);
        sViewsWithIds.put(R.id.tv_no_favourites_yet_2, 6);
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;

    public ViewCpFavoriteRecipesCarouselWrapperBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewCpFavoriteRecipesCarouselWrapperBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed local fields, ids 0 to 4, matching the cases of
        // onFieldChange.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.obdalio.uicomponent.databinding.ErrorLayoutBinding) bindings[3]
            , (com.obdalio.uicomponent.databinding.LoadingLayoutBinding) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.layoutErrorState);
        setContainedBinding(this.layoutLoadingState);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        this.layoutEmptyState.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x40 replaces the all-ones start value, so the first
                // executeBindings runs every binding and adds the last-item decoration.
                mDirtyFlags = 0x40L;
        }
        layoutErrorState.invalidateAll();
        layoutLoadingState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutErrorState.hasPendingBindings()) {
            return true;
        }
        if (layoutLoadingState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.contentpage.views.favouriterecipes.CPFavouriteRecipesWrapperViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obdalio.contentpage.views.favouriterecipes.CPFavouriteRecipesWrapperViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 lies inside the 0x7c mask checked by executeBindings, so a new view model
            // rebinds the views.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutErrorState.setLifecycleOwner(lifecycleOwner);
        layoutLoadingState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field n maps to bit 1 << n, e.g. field 3 to 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeBit(0x1L, fieldId);
            case 1 :
                return onChangeBit(0x2L, fieldId);
            case 2 :
                return onChangeBit(0x4L, fieldId);
            case 3 :
                return onChangeBit(0x8L, fieldId);
            case 4 :
                return onChangeBit(0x10L, fieldId);
        }
        return false;
    }

    private boolean onChangeBit(long bit, int fieldId) {
        // Only a BR._all change marks the bit; a change reported for one property returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= bit;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared under the lock, so a change arriving during binding sets
            // a bit that stays for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obdalio.contentpage.views.favouriterecipes.CPFavouriteRecipesWrapperViewModel viewModel = mViewModel;
        // 0x7c is 0x4 | 0x8 | 0x10 | 0x20 | 0x40: LiveData fields 2 to 4, the view model or a full
        // invalidation; bits 0x1 and 0x2 alone skip this block and only the includes run.
        if ((dirtyFlags & 0x7cL) != 0) {
            androidx.lifecycle.LiveData<java.util.List<com.obdalio.services.recipe.data.RecipeListItem>> viewModelFavouriteRecipes = viewModel != null ? viewModel.getFavouriteRecipes() : null;
            // Registering on each pass moves the observer to the current view model's LiveData, or
            // drops it when the view model is null.
            updateLiveDataRegistration(2, viewModelFavouriteRecipes);
            androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowEmptyState = viewModel != null ? viewModel.getShowEmptyState() : null;
            updateLiveDataRegistration(3, viewModelShowEmptyState);
            androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = viewModel != null ? viewModel.getLoading() : null;
            updateLiveDataRegistration(4, viewModelLoading);
            java.util.List<com.obdalio.services.recipe.data.RecipeListItem> recipes = viewModelFavouriteRecipes != null ? viewModelFavouriteRecipes.getValue() : null;
            // safeUnbox turns null into false, so a missing view model or unset LiveData hides the
            // empty state and gives the loading view false.
            boolean showEmptyState = safeUnbox(viewModelShowEmptyState != null ? viewModelShowEmptyState.getValue() : null);
            com.obdalio.contentpage.views.favouriterecipes.CPFavouriteRecipesWrapperViewModelKt.setFavouriteRecipes(this.mboundView1, recipes);
            // An empty list hides the RecyclerView just as null does.
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.mboundView1, recipes != null && !recipes.isEmpty());
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.layoutEmptyState, showEmptyState);
            this.layoutLoadingState.setIsLoading(safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null));
            this.layoutErrorState.setViewModel(viewModel != null ? viewModel.getErrorViewModel() : null);
            if ((dirtyFlags & 0x40L) != 0) {
                // Runs only with the full-rebind bit, so a LiveData change does not add the
                // decoration again.
                com.obdalio.contentpage.views.favouriterecipes.CPFavouriteRecipesWrapperViewModelKt.addLastItemDecoration(this.mboundView1, true);
            }
        }
        // The includes run on every pass, whatever the flags.
        executeBindingsOn(layoutErrorState);
        executeBindingsOn(layoutLoadingState);
    }
    /**
     * Starts with every bit set; field initialisers run before the constructor body, whose
     * invalidateAll then sets it to 0x40.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
