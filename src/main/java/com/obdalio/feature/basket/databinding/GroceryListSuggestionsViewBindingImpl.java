/*
 * Passes a SuggestionCarouselViewModel from a SuggestionCellViewModel to the suggestionCarousel
 * view; the triangle pattern view is located but gets no bound value. setViewModel sets bit 0x1
 * and invalidateAll replaces the flags with 0x2, and each of them requests a rebind.
 * executeBindings reads and clears the flags under the lock and reapplies the carousel model when
 * either bit is set.
 */
package com.obdalio.feature.basket.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdalio.feature.basket.BR;
import com.obdalio.feature.basket.R;

public class GroceryListSuggestionsViewBindingImpl extends GroceryListSuggestionsViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the pattern view is found by its id, at index 2; the carousel is found by its
        // binding tag.
        sViewsWithIds.put(R.id.v_bottom_triangles, 2);
    }

    private long mDirtyFlags = -1L;

    public GroceryListSuggestionsViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 3 views: the root at index 0, the carousel at index 1 and the pattern view at
        // index 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private GroceryListSuggestionsViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.obdalio.uicomponent.views.listcarousel.SuggestionCarouselView) bindings[1]
            , (com.obdalio.uicomponent.views.pattern.TriangleWithRoundedCornersPatternView) bindings[2]
            );
        ((View) bindings[0]).setTag(null);
        this.suggestionCarousel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // Only the viewModel id is taken. Other ids return false, and a value of another type
            // fails the cast.
            setViewModel((com.obdalio.feature.basket.instorebasket.SuggestionCellViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obdalio.feature.basket.instorebasket.SuggestionCellViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
            // Clearing under the lock means a setViewModel during this pass sets new bits and
            // triggers another pass.
            mDirtyFlags = 0;
        }
        com.obdalio.feature.basket.instorebasket.SuggestionCellViewModel viewModel = mViewModel;
        com.obdalio.uicomponent.views.listcarousel.SuggestionCarouselViewModel viewModelSuggestionCarouselViewModel = null;
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelSuggestionCarouselViewModel = viewModel.getSuggestionCarouselViewModel();
            }
            // Example: with dirtyFlags 0x1, 0x1 & 0x3 is nonzero, so this line runs. A null cell
            // model passes null to the carousel rather than skipping the call.
            this.suggestionCarousel.setViewModel(viewModelSuggestionCarouselViewModel);
        }
    }
}
