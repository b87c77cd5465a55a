/*
 * Feeds the recipe cards of a CPRecipeWrapperViewModel into the root RecipeWrapperView.
 * setViewModel stores the model and sets bit 0x1, and invalidateAll sets bit 0x2; both schedule a
 * rebind. executeBindings takes and clears the bits under the lock, follows the model to
 * getRecipeWrapper and then to getRecipeCards, and passes the resulting list to setRecipes.
 * Nothing inside the model is observed, so new cards only appear after setViewModel or
 * invalidateAll is called again.
 */
package com.obdalio.contentpage.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdalio.contentpage.BR;

public class ViewCpRecipeCarouselWrapperBindingImpl extends ViewCpRecipeCarouselWrapperBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The layout has no includes and no views found only by id, so only the root occupies a
        // binding slot.
        sViewsWithIds = null;
    }
    @NonNull
    private final com.obdalio.contentpage.views.recipe.RecipeWrapperView mboundView0;

    public ViewCpRecipeCarouselWrapperBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, index 0, for the root RecipeWrapperView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewCpRecipeCarouselWrapperBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: no observables are registered, which is why onFieldChange returns
        // false for every input.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (com.obdalio.contentpage.views.recipe.RecipeWrapperView) bindings[0];
        // Clears the binding tag that mapBindings used to find the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so setRecipes is called even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone selects the single binding group, so assignment rather than OR is
                // enough.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id is refused with a false return.
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.contentpage.views.viewmodels.CPRecipeWrapperViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obdalio.contentpage.views.viewmodels.CPRecipeWrapperViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property listeners on this binding are notified before the rebind that reads the new
        // model is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags under the lock lets a setViewModel call made during this pass set
            // fresh bits, so it is not lost.
            mDirtyFlags = 0;
        }
        com.obdalio.contentpage.views.viewmodels.CPRecipeWrapperViewModel viewModel = mViewModel;
        java.util.List<com.obdalio.service.contentpage.api.dto.ContentPageRecipeCard> viewModelRecipeWrapperRecipeCards = null;
        com.obdalio.service.contentpage.api.dto.ContentPageRecipeWrapper viewModelRecipeWrapper = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Each step is null-checked, so a null model or null wrapper leaves the list null.
                // For example, setViewModel(null) ends in setRecipes(null).
                if (viewModel != null) {
                    // read viewModel.recipeWrapper
                    viewModelRecipeWrapper = viewModel.getRecipeWrapper();
                }


                if (viewModelRecipeWrapper != null) {
                    // read viewModel.recipeWrapper.recipeCards
                    viewModelRecipeWrapperRecipeCards = viewModelRecipeWrapper.getRecipeCards();
                }
        }
        // Mask 0x3 means the root view is rewritten on both a new model and a full invalidate,
        // even when the list is the same instance as before.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView0.setRecipes(viewModelRecipeWrapperRecipeCards);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag mapping end*/
}
