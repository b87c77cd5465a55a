/*
 * Binds the recipe search empty-state layout to an EmptyStateRecipeViewModel, showing or hiding
 * the whole view and building the no-results headline around the recipe name. setViewModel sets
 * bit 0x1, onFieldChange sets 0x3 and invalidateAll sets 0x2, and each then requests a rebind.
 * executeBindings takes and clears the bits under the lock, re-registers the two LiveData fields
 * on slots 0 and 1, and applies their current values whenever any bit is set.
 */
package com.obdalio.search.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdalio.search.BR;
import com.obdalio.search.R;

public class SearchRecipeEmptyStateBindingImpl extends SearchRecipeEmptyStateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The animation view is found by id and placed at index 2; the headline comes from index 1
        // and the root from index 0.
        sViewsWithIds.put(R.id.lav_no_results, 2);
    }

    private long mDirtyFlags = -1L;

    public SearchRecipeEmptyStateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array size: the root, the headline and the animation view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SearchRecipeEmptyStateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 2 local fields, the visible and recipeNameHtml LiveData, registered at slots 0
        // and 1.
        super(bindingComponent, root, 2
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
        this.tvEmptyStateMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set, but executeBindings tests against 0x3, so a full invalidation
                // still applies both values.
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
            setViewModel((com.obdalio.search.EmptyStateRecipeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obdalio.search.EmptyStateRecipeViewModel viewModel) {
        // A null view model is accepted; the next pass then hides the root and fills the headline
        // with an empty name.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any observed value changing rebinds every expression.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x3L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step keeps a bit that is set during the
            // pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obdalio.search.EmptyStateRecipeViewModel viewModel = mViewModel;
        boolean visible = false;
        java.lang.String recipeNameHtml = null;
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.lifecycle.LiveData<java.lang.Boolean> viewModelVisible = null;
            androidx.lifecycle.LiveData<java.lang.String> viewModelRecipeNameHtml = null;
            if (viewModel != null) {
                viewModelVisible = viewModel.getVisible();
                viewModelRecipeNameHtml = viewModel.getRecipeNameHtml();
            }
            // Registration runs even with a null view model; a null LiveData drops the earlier
            // observation on that slot.
            updateLiveDataRegistration(0, viewModelVisible);
            updateLiveDataRegistration(1, viewModelRecipeNameHtml);
            if (viewModelVisible != null) {
                // safeUnbox turns a null Boolean into false, so a LiveData without a value hides
                // the view.
                visible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisible.getValue());
            }
            if (viewModelRecipeNameHtml != null) {
                recipeNameHtml = viewModelRecipeNameHtml.getValue();
            }
            getRoot().setVisibility(visible ? View.VISIBLE : View.GONE);
            // A null name becomes "" before formatting, and the result is parsed as HTML, so
            // markup in recipeNameHtml is rendered.
            this.tvEmptyStateMain.setText(androidx.core.text.HtmlCompat.fromHtml(
                    this.tvEmptyStateMain.getResources().getString(R.string.search_recipe_empty_state_no_results_format, recipeNameHtml == null ? "" : recipeNameHtml),
                    androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY));
        }
    }
}
