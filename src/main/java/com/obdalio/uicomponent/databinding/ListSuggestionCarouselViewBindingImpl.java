/*
 * Connects a SuggestionCarouselViewModel to a ConstraintLayout holding a RecyclerView, a
 * ProgressBar, three guidelines and an included error_layout binding. Three LiveData sources are
 * watched, and any emission sets the whole-rebind bit. executeBindings then re-reads all three,
 * recomputes the indicator and list visibility, and passes the error view model on to the included
 * binding. The included binding is kept in step with this one: invalidation, pending checks and
 * the lifecycle owner are forwarded to it, and executeBindingsOn runs it after this binding's own
 * work.
 */
package com.obdalio.uicomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.obdalio.uicomponent.BR;

/**
 * Binds a SuggestionCarouselViewModel: the loading indicator follows loading, the included error
 * layout gets the error view model, and the list hides while loading, failed or empty. Local
 * fields: 0 loading, 1 errorViewModel.visibility, 2 emptyState.
 */
public class ListSuggestionCarouselViewBindingImpl extends ListSuggestionCarouselViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root (slot 0) includes error_layout, whose binding goes into slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Slot numbers are shared with sViewsWithIds and the constructor: 0 root, 1 list, 2
        // indicator, 3 error binding, 4 to 6 guidelines. That makes seven slots, the count given
        // to IncludedLayouts and mapBindings.
        sIncludes.setIncludes(0,
            new String[] {"error_layout"},
            new int[] {3},
            new int[] {com.obdalio.uicomponent.R.layout.error_layout});
        // The guidelines carry no bound expression, so they are located by id and stored in slots
        // 4 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.obdalio.uicomponent.R.id.guideline_left_margin, 4);
        sViewsWithIds.put(com.obdalio.uicomponent.R.id.guideline_right_margin, 5);
        sViewsWithIds.put(com.obdalio.uicomponent.R.id.guideline_top_margin, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ListSuggestionCarouselViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 must match the slot numbers above; a smaller count would leave higher indexes without
        // a place in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ListSuggestionCarouselViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local fields, for loading, error visibility and emptyState. The view arguments are
        // cast from their slots in the order the superclass constructor takes them.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (com.obdalio.uicomponent.databinding.ErrorLayoutBinding) bindings[3]
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // Makes this binding the container of the error layout's binding, so rebinds requested by
        // the included binding are routed through this one.
        setContainedBinding(this.layoutErrorState);
        // The bound indicator, root and list have their binding tags cleared once they have been
        // mapped.
        this.loadingIndicator.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvLists.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Start from the whole-rebind bit alone, dropping any earlier bits.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so the next pass redoes the error layout as well as this
        // binding's own views.
        layoutErrorState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A change pending inside the error layout counts as pending here, even when this binding
        // has no bits set.
        if (layoutErrorState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // Only the viewModel id is accepted, and the value must be a
            // SuggestionCarouselViewModel or null at this cast.
            setViewModel((com.obdalio.uicomponent.views.listcarousel.SuggestionCarouselViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obdalio.uicomponent.views.listcarousel.SuggestionCarouselViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 records a new view model. onFieldChange uses 0x2, and either bit leads to
            // the same full pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets the error layout observe its own LiveData; without it, that
        // layout would not react to its sources.
        layoutErrorState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any new value of loading, error visibility or emptyState rebinds every view.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // The single shared bit works because the list's visibility depends on all
                    // three values together, so any one change needs a full re-evaluation.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local, so every source in this pass comes from the
        // same object.
        com.obdalio.uicomponent.views.listcarousel.SuggestionCarouselViewModel viewModel = mViewModel;
        if (dirtyFlags != 0) {
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> loading = viewModel != null ? viewModel.getLoading() : null;
            com.obdalio.base.error.ErrorLayoutViewModel errorViewModel = viewModel != null ? viewModel.getErrorViewModel() : null;
            androidx.lifecycle.LiveData<java.lang.Boolean> errorVisibility = errorViewModel != null ? errorViewModel.getVisibility() : null;
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> emptyState = viewModel != null ? viewModel.getEmptyState() : null;
            // Each call replaces the observer in its slot. After a view model swap, the old
            // LiveData stops triggering rebinds, and a null source clears the slot.
            updateLiveDataRegistration(0, loading);
            updateLiveDataRegistration(1, errorVisibility);
            updateLiveDataRegistration(2, emptyState);
            // safeUnbox turns a null source or unset value into false. A missing view model
            // therefore reads as not loading, no error and not empty.
            boolean isLoading = ViewDataBinding.safeUnbox(loading != null ? loading.getValue() : null);
            boolean isError = ViewDataBinding.safeUnbox(errorVisibility != null ? errorVisibility.getValue() : null);
            boolean isEmpty = ViewDataBinding.safeUnbox(emptyState != null ? emptyState.getValue() : null);

            // INVISIBLE rather than GONE, so the indicator keeps its space in the layout.
            this.loadingIndicator.setVisibility(isLoading ? View.VISIBLE : View.INVISIBLE);
            // Empty takes priority. For example, isLoading true with isEmpty true gives GONE,
            // isLoading true with isEmpty false gives INVISIBLE, and all three false gives
            // VISIBLE. GONE frees the list's space; INVISIBLE keeps it.
            this.rvLists.setVisibility(isLoading || isError || isEmpty ? (isEmpty ? View.GONE : View.INVISIBLE) : View.VISIBLE);
            // When there is no view model, the error layout receives a null error view model.
            this.layoutErrorState.setViewModel(errorViewModel);
        }
        // Outside the dirty check, so the error layout's own pending changes are applied even when
        // this binding had nothing to do.
        executeBindingsOn(layoutErrorState);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
