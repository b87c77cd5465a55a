/*
 * Binds a popular-labels section layout to a PopularLabelsSectionViewViewModel: a title, a loading
 * indicator, a label list with a show-all button, an empty-state text and an included error
 * layout. Setting the view model, or a change in its loading, emptyState or
 * errorViewModel.visibility LiveData, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the lock and recomputes only the
 * visibilities that depend on them. The list and button show only with no error, no loading and no
 * empty state. The empty text shows when empty and not loading, and the indicator follows loading.
 */
package com.obdalio.sociallist.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.obdalio.base.error.ErrorLayoutViewModel;
import com.obdalio.base.extensions.NonNullLiveData;
import com.obdalio.sociallist.BR;
import com.obdalio.sociallist.generated.callback.OnClickListener;
import com.obdalio.sociallist.view.mylists.PopularLabelsSectionViewViewModel;
import com.obdalio.uicomponent.R;
import com.obdalio.uicomponent.core.TextViewExtentionsKt;
import com.obdalio.uicomponent.core.ViewExtensionsKt;
import com.obdalio.uicomponent.databinding.ErrorLayoutBinding;

public class ViewPopularLabelsBindingImpl extends ViewPopularLabelsBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The layout maps 8 views into the bindings array; the root at index 0 includes
        // error_layout, whose binding lands at index 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"error_layout"},
            new int[] {6},
            new int[] {R.layout.error_layout});
        // The subtitle gets slot 7 only so it can be found by id; no binding code in this class
        // ever touches it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.obdalio.sociallist.R.id.tv_popular_labels_subtitle, 7);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Single listener for the show-all button; it reports source id 1 back to
     * _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener mCallback7;

    public ViewPopularLabelsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewPopularLabelsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the count of observed local fields: loading (0), the included error layout (1),
        // emptyState (2) and the error visibility (3), the ids onFieldChange switches on. Slots: 1
        // title, 2 list, 3 button, 4 empty text, 5 progress, 6 error include, 7 subtitle.
        super(bindingComponent, root, 4
            , (MaterialButton) bindings[3]
            , (ErrorLayoutBinding) bindings[6]
            , (ProgressBar) bindings[5]
            , (RecyclerView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[1]
            );
        this.btShowAllLabels.setTag(null);
        // Makes the included error layout a child of this binding.
        setContainedBinding(this.layoutErrorState);
        this.loadingIndicator.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvPopularLabels.setTag(null);
        this.tvEmptyState.setTag(null);
        this.tvPopularLabelsTitle.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so the first binding pass, which sees bit 0x20, has a
        // listener to attach to the button.
        mCallback7 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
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
        if (layoutErrorState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((PopularLabelsSectionViewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PopularLabelsSectionViewViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.layoutErrorState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeLayoutErrorState((ErrorLayoutBinding) object, fieldId);
            case 2 :
                return onChangeViewModelEmptyState((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelErrorViewModelVisibility((NonNullLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(LiveData<Boolean> ViewModelLoading, int fieldId) {
        // Only BR._all, the id a whole-value change is reported with, marks the field dirty; any
        // other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutErrorState(ErrorLayoutBinding LayoutErrorState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmptyState(MutableLiveData<Boolean> ViewModelEmptyState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorViewModelVisibility(NonNullLiveData<Boolean> ViewModelErrorViewModelVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving while views are updated
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PopularLabelsSectionViewViewModel viewModel = mViewModel;
        LiveData<Boolean> viewModelLoading = null;
        Boolean viewModelLoadingGetValue = null;
        boolean viewModelLoadingBoolean = false;
        boolean viewModelLoadingGetValueIsFalse = false;
        MutableLiveData<Boolean> viewModelEmptyState = null;
        Boolean viewModelEmptyStateGetValue = null;
        boolean viewModelEmptyStateBoolean = false;
        boolean viewModelEmptyStateGetValueIsFalse = false;
        ErrorLayoutViewModel viewModelErrorViewModel = null;
        NonNullLiveData<Boolean> viewModelErrorViewModelVisibility = null;
        boolean viewModelErrorStateGetValueIsFalse = false;
        // error hidden and not loading
        boolean errorHiddenAndNotLoading = false;
        boolean showEmptyState = false;

        // 0x3d is every input bit except 0x2, so a change only in the included layout skips all of
        // this.
        if ((dirtyFlags & 0x3dL) != 0) {


            // 0x31 is loading, the view model or a full refresh.
            if ((dirtyFlags & 0x31L) != 0) {
                    // read viewModel != null ? viewModel.loading : null
                    viewModelLoading = ((viewModel) != null) ? viewModel.getLoading() : null;

                    // Registering in slot 0 makes later loading changes come back through
                    // onFieldChange with id 0; safeUnbox turns a null value into false.
                    updateLiveDataRegistration(0, viewModelLoading);
                        // read viewModel.loading.getValue()
                        viewModelLoadingGetValue = (viewModelLoading != null) ? viewModelLoading.getValue() : null;


                        // read safeUnbox(viewModel.loading.getValue())
                        viewModelLoadingBoolean = ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
            }
            // 0x35 adds emptyState to the bits of 0x31, because the empty text also depends on
            // loading.
            if ((dirtyFlags & 0x35L) != 0) {


                    // read viewModel != null ? viewModel.emptyState : null
                    viewModelEmptyState = ((viewModel) != null) ? viewModel.getEmptyState() : null;

                    updateLiveDataRegistration(2, viewModelEmptyState);
                        // read viewModel.emptyState.getValue()
                        viewModelEmptyStateGetValue = (viewModelEmptyState != null) ? viewModelEmptyState.getValue() : null;


                        // read safeUnbox(viewModel.emptyState.getValue())
                        viewModelEmptyStateBoolean = ViewDataBinding.safeUnbox(viewModelEmptyStateGetValue);
                if((dirtyFlags & 0x35L) != 0) {
                    // 0x800 marks the empty case, in which loading must be read later to decide
                    // the empty text.
                    if(viewModelEmptyStateBoolean) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }

                // read viewModel != null ? viewModel.errorViewModel : null
                viewModelErrorViewModel = ((viewModel) != null) ? viewModel.getErrorViewModel() : null;
                // read viewModel.errorViewModel.visibility
                viewModelErrorViewModelVisibility = (viewModelErrorViewModel) != null ? viewModelErrorViewModel.getVisibility() : null;

                // The error visibility is read on each pass through this block, since the list and
                // button depend on it whichever input changed; a null view model, errorViewModel
                // or value counts as hidden.
                updateLiveDataRegistration(3, viewModelErrorViewModelVisibility);
                // read !safeUnbox(viewModel.errorViewModel.visibility.getValue())
                viewModelErrorStateGetValueIsFalse = !ViewDataBinding.safeUnbox((viewModelErrorViewModelVisibility != null) ? viewModelErrorViewModelVisibility.getValue() : null);
                if((dirtyFlags & 0x3dL) != 0) {
                    // 0x200 when the error is hidden: only then does loading matter for the list
                    // and button.
                    if(viewModelErrorStateGetValueIsFalse) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
        }

        // Loading is read again here because the 0x31 block is skipped when only emptyState or the
        // error visibility changed.
        if ((dirtyFlags & 0x200L) != 0) {

                // read viewModel != null ? viewModel.loading : null
                viewModelLoading = ((viewModel) != null) ? viewModel.getLoading() : viewModelLoading;

                updateLiveDataRegistration(0, viewModelLoading);
                    // read viewModel.loading.getValue()
                    if (viewModelLoading != null) {
                        viewModelLoadingGetValue = viewModelLoading.getValue();
                    }


                    // read safeUnbox(viewModel.loading.getValue())
                    viewModelLoadingBoolean = ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
                // read !safeUnbox(viewModel.loading.getValue())
                viewModelLoadingGetValueIsFalse = !viewModelLoadingBoolean;
        }
        if ((dirtyFlags & 0x3dL) != 0) {

                // Example: error hidden and loading false gives true; with the error shown it is
                // false and loading is never consulted.
                errorHiddenAndNotLoading = viewModelErrorStateGetValueIsFalse ? viewModelLoadingGetValueIsFalse : false;
            if((dirtyFlags & 0x3dL) != 0) {
                if(errorHiddenAndNotLoading) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }

        // 0x80: only with the error hidden and nothing loading does emptyState decide the list's
        // visibility, so it is read again here.
        if ((dirtyFlags & 0x80L) != 0) {

                // read viewModel != null ? viewModel.emptyState : null
                if (viewModel != null) {
                    viewModelEmptyState = viewModel.getEmptyState();
                }

                updateLiveDataRegistration(2, viewModelEmptyState);
                    // read safeUnbox(viewModel.emptyState.getValue())
                    viewModelEmptyStateBoolean = ViewDataBinding.safeUnbox((viewModelEmptyState != null) ? viewModelEmptyState.getValue() : viewModelEmptyStateGetValue);
                // read !safeUnbox(viewModel.emptyState.getValue())
                viewModelEmptyStateGetValueIsFalse = !viewModelEmptyStateBoolean;
            // Re-chooses 0x800 or 0x400 from the fresh emptyState value.
            if((dirtyFlags & 0x35L) != 0) {
                if(viewModelEmptyStateBoolean) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        // labels are shown when there is no error, no loading and no empty state
        boolean showLabels = ((dirtyFlags & 0x3dL) != 0 && errorHiddenAndNotLoading) ? viewModelEmptyStateGetValueIsFalse : false;

        // 0x800: the state is empty, so loading decides whether the empty text shows.
        if ((dirtyFlags & 0x800L) != 0) {

                // read viewModel != null ? viewModel.loading : null
                if (viewModel != null) {
                    viewModelLoading = viewModel.getLoading();
                }

                updateLiveDataRegistration(0, viewModelLoading);
                    // read safeUnbox(viewModel.loading.getValue())
                    viewModelLoadingBoolean = ViewDataBinding.safeUnbox((viewModelLoading != null) ? viewModelLoading.getValue() : viewModelLoadingGetValue);
                // read !safeUnbox(viewModel.loading.getValue())
                viewModelLoadingGetValueIsFalse = !viewModelLoadingBoolean;
        }
        // Trace: emptyState true and loading false give showEmptyState true; with loading true it
        // stays false and the progress bar shows instead; with emptyState false it stays false.
        if ((dirtyFlags & 0x35L) != 0 && viewModelEmptyStateBoolean) {
            showEmptyState = viewModelLoadingGetValueIsFalse;
        }

        // 0x20 is set only by invalidateAll, so the click listener and the title text from a
        // string resource are applied once per full refresh, not on view model changes.
        if ((dirtyFlags & 0x20L) != 0) {

            this.btShowAllLabels.setOnClickListener(mCallback7);
            TextViewExtentionsKt.setHeaderTextFromHtml(this.tvPopularLabelsTitle,
                this.tvPopularLabelsTitle.getResources().getString(com.obdalio.libraries.l10n.R.string.the_most_popular_labels));
        }
        // The button and the list always share one visibility. Example: error hidden, loading
        // false, empty false shows both; any of the three true hides both.
        if (((dirtyFlags & 0x3dL) != 0)) {

            ViewExtensionsKt.setViewVisibility(this.btShowAllLabels, showLabels);
            ViewExtensionsKt.setViewVisibility(this.rvPopularLabels, showLabels);
        }
        // 0x30: the included layout gets the error view model only when the view model is set or
        // on a full refresh; a null view model passes null.
        if ((dirtyFlags & 0x30L) != 0) {

            this.layoutErrorState.setViewModel(viewModelErrorViewModel);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            ViewExtensionsKt.setViewVisibility(this.loadingIndicator, viewModelLoadingBoolean);
        }
        if ((dirtyFlags & 0x35L) != 0) {

            ViewExtensionsKt.setViewVisibility(this.tvEmptyState, showEmptyState);
        }
        // Runs the included error layout's own pending bindings after this layout's.
        executeBindingsOn(layoutErrorState);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        boolean viewModelJavaLangObjectNull = false;
        PopularLabelsSectionViewViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onAllLabelsClicked();
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x20 before
     * any binding runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
