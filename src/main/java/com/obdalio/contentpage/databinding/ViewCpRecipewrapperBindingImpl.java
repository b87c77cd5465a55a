/*
 * Passes a CPRecipeWrapperViewModel's recipe card list to the root RecipeWrapperView through
 * setRecipes. mDirtyFlags uses two bits: 0x1 when setViewModel runs and 0x2 when invalidateAll
 * runs. No LiveData is registered, so onFieldChange never triggers a rebind. Changes inside the
 * model reach the view only after another setViewModel or invalidateAll.
 */
package com.obdalio.contentpage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdalio.contentpage.BR;

@SuppressWarnings("unchecked")
public class ViewCpRecipewrapperBindingImpl extends ViewCpRecipewrapperBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because no view here is looked up by id alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.obdalio.contentpage.views.recipe.RecipeWrapperView mboundView0;

    public ViewCpRecipewrapperBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, holding the root RecipeWrapperView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewCpRecipewrapperBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, matching the onFieldChange below that always returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (com.obdalio.contentpage.views.recipe.RecipeWrapperView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 alone is enough, because the 0x3 mask in executeBindings includes
                // it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.contentpage.views.viewmodels.CPRecipeWrapperViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obdalio.contentpage.views.viewmodels.CPRecipeWrapperViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 falls inside the 0x3 mask, so the next pass re-reads recipeWrapper.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered as observable here, so no field change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obdalio.contentpage.views.viewmodels.CPRecipeWrapperViewModel viewModel = mViewModel;
        java.util.List<com.obdalio.service.contentpage.api.dto.ContentPageRecipeCard> viewModelRecipeWrapperRecipeCards = null;
        com.obdalio.service.contentpage.api.dto.ContentPageRecipeWrapper viewModelRecipeWrapper = null;

        // Either bit causes a full re-read, because the one output depends on the view model.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.recipeWrapper
                    viewModelRecipeWrapper = viewModel.getRecipeWrapper();
                }


                // A null view model or a null recipeWrapper leaves the list null, and setRecipes
                // receives that null.
                if (viewModelRecipeWrapper != null) {
                    // read viewModel.recipeWrapper.recipeCards
                    viewModelRecipeWrapperRecipeCards = viewModelRecipeWrapper.getRecipeCards();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The list is handed over as read from the model. A pass with neither bit set leaves
            // the view untouched.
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
