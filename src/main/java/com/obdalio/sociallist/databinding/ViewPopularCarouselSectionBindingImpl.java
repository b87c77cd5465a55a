/*
 * Binds a popular lists section view model to a ListCarouselView by passing on the carousel view
 * model it holds. setViewModel stores the section model, sets bit 0x1, notifies observers and
 * requests a rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears the mask
 * under the lock and acts when either bit is set, reading the nested model only at that moment.
 */
package com.obdalio.sociallist.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdalio.sociallist.BR;
import com.obdalio.sociallist.view.mylists.PopularListsCarouselSectionViewModel;
import com.obdalio.uicomponent.views.listcarousel.ListCarouselView;
import com.obdalio.uicomponent.views.listcarousel.ListCarouselViewModel;

public class ViewPopularCarouselSectionBindingImpl extends ViewPopularCarouselSectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ViewPopularCarouselSectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 1 yields a one-element array whose index 0 is the ListCarouselView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewPopularCarouselSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ListCarouselView) bindings[0]
            );
        this.popularListsCarousel.setTag(null);
        setRootTag(root);
        // Forces a first pass, so the carousel receives null if setViewModel is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate bit, covered together with the setter bit 0x1 by the 0x3
                // test in executeBindings.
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
        // Returns false for any id other than viewModel; a value of the wrong type fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((PopularListsCarouselSectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PopularListsCarouselSectionViewModel ViewModel) {
        this.mViewModel = ViewModel;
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
            // Copying and clearing under the lock means a setViewModel during the pass requests
            // another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PopularListsCarouselSectionViewModel viewModel = mViewModel;
        ListCarouselViewModel viewModelPopularListsCarouselViewModel = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null section model leaves the local null, so the carousel is given null.
                if (viewModel != null) {
                    // read viewModel.popularListsCarouselViewModel
                    viewModelPopularListsCarouselViewModel = viewModel.getPopularListsCarouselViewModel();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.popularListsCarousel.setViewModel(viewModelPopularListsCarouselViewModel);
        }
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
