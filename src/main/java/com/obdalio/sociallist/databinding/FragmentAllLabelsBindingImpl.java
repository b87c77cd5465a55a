/*
 * Binds the all-labels screen layout to an AllLabelsViewModel. It maps the layout's 19 views,
 * watches five LiveData values of the view model, and pushes them into visibilities, the button
 * state, the help text and six included child bindings. Changes arrive through setViewModel,
 * invalidateAll or onFieldChange, and each of these only ORs a bit into mDirtyFlags and asks for a
 * rebind. executeBindings later takes and clears those bits under the object lock, reads only the
 * values whose bits are set, adds branch bits for the conditions it evaluated, writes the views,
 * and then runs pending work on the child bindings. Clicks on the add-labels button come back
 * through _internalCallbackOnClick to the view model.
 */
package com.obdalio.sociallist.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.obdalio.base.error.ErrorLayoutViewModel;
import com.obdalio.sociallist.BR;
import com.obdalio.sociallist.view.label.AllLabelsViewModel;
import com.obdalio.sociallist.view.label.LabelListViewModel;
import com.obdalio.uicomponent.core.ViewExtensionsKt;

/**
 * FragmentAllLabelsBindingImpl
 *
 * @description This class binds the all labels screen layout and the view model for showing all
 * labels in list config.
 */
public class FragmentAllLabelsBindingImpl extends FragmentAllLabelsBinding implements com.obdalio.sociallist.generated.callback.OnClickListener.Listener {

    /**
     * Describes the six included layouts: they sit inside bound view 1 and fill binding slots 9 to
     * 14, in the same order as the names and layout resources listed with them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression; each id maps to its slot in the bindings
     * array (15 to 18), so the private constructor can pick them out by index.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The count 19 is the size of the bindings array, covering slots 0 to 18: tagged views,
        // included layouts and id-only views together.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(
                1,
                new String[]{"view_divider", "view_label_group", "view_divider", "view_divider", "loading_layout", "error_layout"},
                new int[]{9, 10, 11, 12, 13, 14},
                new int[]{
                        com.obdalio.uicomponent.R.layout.view_divider,
                        com.obdalio.sociallist.R.layout.view_label_group,
                        com.obdalio.uicomponent.R.layout.view_divider,
                        com.obdalio.uicomponent.R.layout.view_divider,
                        com.obdalio.uicomponent.R.layout.loading_layout,
                        com.obdalio.uicomponent.R.layout.error_layout
                }
        );
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.obdalio.sociallist.R.id.appbar, 15);
        sViewsWithIds.put(com.obdalio.sociallist.R.id.toolbar, 16);
        sViewsWithIds.put(com.obdalio.sociallist.R.id.sv_search, 17);
        sViewsWithIds.put(com.obdalio.sociallist.R.id.label_barrier, 18);
    }

    /**
     * Root, container and group views that the base class does not expose as public fields; they
     * are kept so their tags can be cleared, and so the group's visibility can follow edit mode.
     */
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView7;
    // callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    /**
     * Pending-change bits, one per entry of the flag mapping at the bottom; -1L marks every bit
     * until the constructor's invalidateAll replaces it with 0x1000.
     */
    private long mDirtyFlags = -1L;

    public FragmentAllLabelsBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                        @NonNull View root) {
        // mapBindings walks the root view tree and returns a 19-entry array indexed by slot, which
        // the private constructor casts into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes,
                sViewsWithIds));
    }

    @SuppressLint("RestrictedApi")
    private FragmentAllLabelsBindingImpl(DataBindingComponent bindingComponent,
                                         View root,
                                         Object[] bindings) {
        // 11 is the number of observable slots this binding tracks, matching local field ids 0 to
        // 10 in onFieldChange. The other arguments come from fixed slots of the bindings array, so
        // these indices must stay in step with sIncludes and sViewsWithIds.
        super(bindingComponent, root, 11
                , (com.google.android.material.appbar.AppBarLayout) bindings[15]
                , (com.google.android.material.button.MaterialButton) bindings[8]
                , (com.obdalio.uicomponent.databinding.ViewDividerBinding) bindings[12]
                , (androidx.constraintlayout.widget.Barrier) bindings[18]
                , (com.obdalio.uicomponent.databinding.ViewDividerBinding) bindings[11]
                , (com.obdalio.uicomponent.databinding.ViewDividerBinding) bindings[9]
                , (com.obdalio.uicomponent.databinding.ErrorLayoutBinding) bindings[14]
                , (com.obdalio.uicomponent.databinding.LoadingLayoutBinding) bindings[13]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (com.obdalio.sociallist.databinding.ViewLabelGroupBinding) bindings[10]
                , (androidx.appcompat.widget.SearchView) bindings[17]
                , (androidx.appcompat.widget.Toolbar) bindings[16]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
        );
        // The tags on bound views were only needed so mapBindings could find them, so each is
        // reset to null once the view is captured. Included layouts are instead registered as
        // contained bindings of this one.
        this.btAddLabels.setTag(null);
        setContainedBinding(this.dividerAddLabels);
        setContainedBinding(this.labelGroupDivider);
        setContainedBinding(this.labelHelpMessageDivider);
        setContainedBinding(this.layoutErrorState);
        setContainedBinding(this.layoutLoadingState);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView7 = (androidx.constraintlayout.widget.Group) bindings[7];
        this.mboundView7.setTag(null);
        this.rvLabels.setTag(null);
        setContainedBinding(this.selectedLabelGroup);
        this.tvAddLabelsHelpMessage.setTag(null);
        this.tvEmptySearchMessage.setTag(null);
        this.tvEmptySelectedLabelGroup.setTag(null);
        this.tvMaxSelectedLabelsMessage.setTag(null);

        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // listeners
        mCallback13 = new com.obdalio.sociallist.generated.callback.OnClickListener(this, 1);
        // Sets flag 0x1000, which every mask in executeBindings includes. The first pass therefore
        // reads all view-model values and also attaches the click listener, the only step gated on
        // 0x1000 alone.
        invalidateAll();
    }

    /**
     * Marks this binding fully dirty and cascades the invalidation into each of the six child
     * bindings before requesting one rebind, so the next pass refreshes the whole screen.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR: earlier bits can be dropped because 0x1000 already
            // selects every block.
            mDirtyFlags = 4096L;
        }
        labelHelpMessageDivider.invalidateAll();
        selectedLabelGroup.invalidateAll();
        labelGroupDivider.invalidateAll();
        dividerAddLabels.invalidateAll();
        layoutLoadingState.invalidateAll();
        layoutErrorState.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding's own flags are non-zero or if any child binding still
     * has pending work; the lock covers only the read of mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (labelHelpMessageDivider.hasPendingBindings()) {
            return true;
        }
        if (selectedLabelGroup.hasPendingBindings()) {
            return true;
        }
        if (labelGroupDivider.hasPendingBindings()) {
            return true;
        }
        if (dividerAddLabels.hasPendingBindings()) {
            return true;
        }
        if (layoutLoadingState.hasPendingBindings()) {
            return true;
        }
        if (layoutErrorState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only BR.viewModel and returns false for any other id, so the caller learns that the
     * variable does not belong to this layout; a value of another type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((AllLabelsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the view model, sets flag 0x800 and requests a rebind without touching any view.
     * Because 0x800 is part of every mask except the click-listener one, the next pass re-reads
     * all values and re-registers the LiveData observers against the new object.
     */
    @Override
    public void setViewModel(@Nullable AllLabelsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Passes the same owner down to each child binding, so their LiveData observers follow the
     * same lifecycle as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        labelHelpMessageDivider.setLifecycleOwner(lifecycleOwner);
        selectedLabelGroup.setLifecycleOwner(lifecycleOwner);
        labelGroupDivider.setLifecycleOwner(lifecycleOwner);
        dividerAddLabels.setLifecycleOwner(lifecycleOwner);
        layoutLoadingState.setLifecycleOwner(lifecycleOwner);
        layoutErrorState.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps a local field id to the dirty bit for its source. Ids 0, 3, 4, 8 and 9 are the LiveData
     * slots registered in executeBindings, and the others are child bindings. Returning true tells
     * the caller a rebind is needed; an unknown id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsSelectedLabelsReachedMaximum((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1:
                return onChangeSelectedLabelGroup((com.obdalio.sociallist.databinding.ViewLabelGroupBinding) object, fieldId);
            case 2:
                return onChangeLayoutLoadingState((com.obdalio.uicomponent.databinding.LoadingLayoutBinding) object, fieldId);
            case 3:
                return onChangeViewModelShowEmptySearchMessage((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4:
                return onChangeViewModelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5:
                return onChangeLabelHelpMessageDivider((com.obdalio.uicomponent.databinding.ViewDividerBinding) object, fieldId);
            case 6:
                return onChangeLayoutErrorState((com.obdalio.uicomponent.databinding.ErrorLayoutBinding) object, fieldId);
            case 7:
                return onChangeLabelGroupDivider((com.obdalio.uicomponent.databinding.ViewDividerBinding) object, fieldId);
            case 8:
                return onChangeViewModelEnableEditButton((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 9:
                return onChangeViewModelShowSelectedLabels((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 10:
                return onChangeDividerAddLabels((com.obdalio.uicomponent.databinding.ViewDividerBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Like every onChange handler below, it reacts only to BR._all and then sets one bit, here 0x1
     * for the maximum-reached value. Any other field id is ignored and returns false.
     */
    private boolean onChangeViewModelIsSelectedLabelsReachedMaximum(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsSelectedLabelsReachedMaximum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Child-binding bits such as 0x2 are in no mask of executeBindings. They only make
     * hasPendingBindings true and trigger the rebind, and the child itself is refreshed through
     * executeBindingsOn.
     */
    private boolean onChangeSelectedLabelGroup(com.obdalio.sociallist.databinding.ViewLabelGroupBinding SelectedLabelGroup, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLayoutLoadingState(com.obdalio.uicomponent.databinding.LoadingLayoutBinding LayoutLoadingState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShowEmptySearchMessage(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowEmptySearchMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLabelHelpMessageDivider(com.obdalio.uicomponent.databinding.ViewDividerBinding LabelHelpMessageDivider, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLayoutErrorState(com.obdalio.uicomponent.databinding.ErrorLayoutBinding LayoutErrorState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLabelGroupDivider(com.obdalio.uicomponent.databinding.ViewDividerBinding LabelGroupDivider, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEnableEditButton(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelEnableEditButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x200 drives both the selected-label group and its empty-state text, and through the
     * branch bits also the edit-mode re-read.
     */
    private boolean onChangeViewModelShowSelectedLabels(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowSelectedLabels, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDividerAddLabels(com.obdalio.uicomponent.databinding.ViewDividerBinding DividerAddLabels, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared inside the lock, so a change that arrives while views are
        // being written sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works with a single view model even if
        // setViewModel runs meanwhile; each read below checks it for null.
        AllLabelsViewModel viewModel = mViewModel;
        LiveData<Boolean> viewModelIsSelectedLabelsReachedMaximum = null;
        boolean viewModelIsSelectedLabelsReachedMaximumValue = false;
        boolean notViewModelIsSelectedLabelsReachedMaximumValue = false;
        LiveData<Boolean> viewModelGetShowEmptySearchMessage = null;
        Boolean viewModelGetShowEmptySearchMessageGetValue = null;
        boolean viewModelGetShowEmptySearchMessageValue = false;
        boolean notViewModelGetShowEmptySearchMessageValue = false;
        LiveData<Boolean> viewModelLoading = null;
        boolean viewModelLoadingValue = false;
        LabelListViewModel viewModelLabelListViewModel = null;
        boolean viewModelIsEditMode = false;
        ErrorLayoutViewModel viewModelErrorViewModel = null;
        String viewModelIsEditModeAddLabelsHelpMessage = null;
        LiveData<Boolean> viewModelEnableEditButton = null;
        boolean viewModelEnableEditButtonValue = false;
        LiveData<Boolean> viewModelShowSelectedLabels = null;
        boolean viewModelShowSelectedLabelsValue = false;
        boolean notViewModelShowSelectedLabelsValue = false;
        boolean selectedLabelGroupVisible = false;
        boolean emptySelectedLabelGroupVisible = false;
        boolean rvLabelsVisible = false;

        // 0x1b19 is the union of the view-model bits 0x1, 0x8, 0x10, 0x100, 0x200, 0x800 and
        // 0x1000. If none is set, every read is skipped and the computed values keep their false
        // or null defaults.
        if ((dirtyFlags & 0x1b19L) != 0) {


            // Runs on bits 0x1, 0x8, 0x800 or 0x1000. The empty-search bit 0x8 is included because
            // the list visibility depends on both values, so a change of that flag alone still
            // re-reads the maximum and sets a branch bit.
            if ((dirtyFlags & 0x1809L) != 0) {

                    // read viewModel.isSelectedLabelsReachedMaximum()
                    viewModelIsSelectedLabelsReachedMaximum = viewModel != null ? viewModel.isSelectedLabelsReachedMaximum() : null;
                    updateLiveDataRegistration(0, viewModelIsSelectedLabelsReachedMaximum);
                    // safeUnbox turns a null value into false, so a LiveData that holds no value
                    // yet counts as not reached.
                    viewModelIsSelectedLabelsReachedMaximumValue = ViewDataBinding.safeUnbox(
                            viewModelIsSelectedLabelsReachedMaximum != null ? viewModelIsSelectedLabelsReachedMaximum.getValue() : null);

                    // read !viewModel.isSelectedLabelsReachedMaximum()
                    notViewModelIsSelectedLabelsReachedMaximumValue = !viewModelIsSelectedLabelsReachedMaximumValue;
                // Records the outcome of the negation as a branch bit. 0x40000 (not reached) later
                // triggers the read of the empty-search flag, which is only needed in that case.
                if((dirtyFlags & 0x1809L) != 0) {
                    if(notViewModelIsSelectedLabelsReachedMaximumValue) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
            }
            // The boxed value is kept so the block gated on 0x40000 can fall back to it when the
            // view model is null.
            if ((dirtyFlags & 0x1808L) != 0) {

                    // read viewModel.getShowEmptySearchMessage()
                    viewModelGetShowEmptySearchMessage = viewModel != null ? viewModel.getShowEmptySearchMessage() : null;
                    updateLiveDataRegistration(3, viewModelGetShowEmptySearchMessage);


                    // read viewModel.getShowEmptySearchMessage().getValue()
                    viewModelGetShowEmptySearchMessageGetValue = viewModelGetShowEmptySearchMessage != null ? viewModelGetShowEmptySearchMessage.getValue() : null;
                    viewModelGetShowEmptySearchMessageValue = ViewDataBinding.safeUnbox(viewModelGetShowEmptySearchMessageGetValue);
            }
            if ((dirtyFlags & 0x1810L) != 0) {

                    // read viewModel.getLoading()
                    viewModelLoading = viewModel != null ? viewModel.getLoading() : null;
                    updateLiveDataRegistration(4, viewModelLoading);

                    // read viewModel.getLoading().getValue()
                    viewModelLoadingValue = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
            }
            // Edit mode, the label list view model and the error view model are plain getters
            // rather than LiveData. They are read here only when the view model is replaced or
            // everything is invalidated, so a later change inside them is not picked up by this
            // mask.
            if ((dirtyFlags & 0x1800L) != 0) {

                    // read viewModel.getLabelListViewModel()
                    viewModelLabelListViewModel = viewModel != null ? viewModel.getLabelListViewModel() : null;
                    // read viewModel.isEditMode()
                    viewModelIsEditMode = viewModel != null ? viewModel.isEditMode() : false;
                    // read viewModel.getErrorViewModel()
                    viewModelErrorViewModel = viewModel != null ? viewModel.getErrorViewModel() : null;
                if((dirtyFlags & 0x1800L) != 0) {
                    if(viewModelIsEditMode) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }

                    // read viewModel.isEditMode() ? @string/add_label_help_message : @string/search_similar_lists
                    viewModelIsEditModeAddLabelsHelpMessage = ((viewModelIsEditMode) ? (tvAddLabelsHelpMessage.getResources().getString(com.obdalio.libraries.l10n.R.string.add_label_help_message)) : (tvAddLabelsHelpMessage.getResources().getString(com.obdalio.libraries.l10n.R.string.search_similar_lists)));
            }
            if ((dirtyFlags & 0x1900L) != 0) {

                    // read viewModel.getEnableEditButton()
                    viewModelEnableEditButton = viewModel != null ? viewModel.getEnableEditButton() : null;
                    updateLiveDataRegistration(8, viewModelEnableEditButton);

                    // read viewModel.getEnableEditButton().getValue()
                    viewModelEnableEditButtonValue = ViewDataBinding.safeUnbox(viewModelEnableEditButton != null ? viewModelEnableEditButton.getValue() : null);
            }
            // Besides the value, this block sets one bit for the value (0x4000 true, 0x2000 false)
            // and one for its negation (0x100000 true, 0x80000 false). Exactly one of 0x4000 and
            // 0x100000 is set each time, which forces the edit-mode re-read below.
            if ((dirtyFlags & 0x1a00L) != 0) {

                    // read viewModel.getShowSelectedLabels()
                    viewModelShowSelectedLabels = viewModel != null ? viewModel.getShowSelectedLabels() : null;
                    updateLiveDataRegistration(9, viewModelShowSelectedLabels);

                    // read viewModel.getShowSelectedLabels().getValue()
                    viewModelShowSelectedLabelsValue = ViewDataBinding.safeUnbox(viewModelShowSelectedLabels != null ? viewModelShowSelectedLabels.getValue() : null);
                if((dirtyFlags & 0x1a00L) != 0) {
                    if(viewModelShowSelectedLabelsValue) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                    // read !viewModel.getShowSelectedLabels().getValue()
                    notViewModelShowSelectedLabelsValue = !viewModelShowSelectedLabelsValue;
                if((dirtyFlags & 0x1a00L) != 0) {
                    if(notViewModelShowSelectedLabelsValue) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
            }
        }

        // Entered only when the maximum is not reached. With a null view model, the previously
        // read LiveData and boxed value are reused. When the maximum is reached, the negated
        // empty-search value stays false.
        if ((dirtyFlags & 0x40000L) != 0) {

                // read viewModel.getShowEmptySearchMessage()
                viewModelGetShowEmptySearchMessage = viewModel != null ? viewModel.getShowEmptySearchMessage() : viewModelGetShowEmptySearchMessage;
                updateLiveDataRegistration(3, viewModelGetShowEmptySearchMessage);

                // read viewModel.getShowEmptySearchMessage().getValue()
                viewModelGetShowEmptySearchMessageValue = ViewDataBinding.safeUnbox(viewModelGetShowEmptySearchMessage != null ? viewModelGetShowEmptySearchMessage.getValue() : viewModelGetShowEmptySearchMessageGetValue);

                // read !viewModel.getShowEmptySearchMessage().getValue()
                notViewModelGetShowEmptySearchMessageValue = !viewModelGetShowEmptySearchMessageValue;
        }
        // Re-reads edit mode whenever the selected-labels block ran, so the group visibilities use
        // the current edit mode even when 0x800 and 0x1000 are clear and the 0x1800 block was
        // skipped.
        if ((dirtyFlags & 0x104000L) != 0 && viewModel != null) {

                // read viewModel.isEditMode()
                viewModelIsEditMode = viewModel.isEditMode();
        }

        if ((dirtyFlags & 0x1a00L) != 0) {

                // read viewModel.getShowSelectedLabels().getValue() && viewModel.isEditMode()
                selectedLabelGroupVisible = viewModelShowSelectedLabelsValue ? viewModelIsEditMode : false;
                // read !viewModel.getShowSelectedLabels().getValue() && viewModel.isEditMode()
                emptySelectedLabelGroupVisible = notViewModelShowSelectedLabelsValue ? viewModelIsEditMode : false;
        }
        if ((dirtyFlags & 0x1809L) != 0) {

                // labels are listed while the maximum is not reached and no empty search message is shown
                rvLabelsVisible = notViewModelIsSelectedLabelsReachedMaximumValue ? notViewModelGetShowEmptySearchMessageValue : false;
        }

        // The button's enabled state follows the enable-edit LiveData, and a missing value
        // disables it.
        if ((dirtyFlags & 0x1900L) != 0) {

            this.btAddLabels.setEnabled(viewModelEnableEditButtonValue);
        }
        // The listener is attached only in passes that carry 0x1000, that is after invalidateAll.
        // Replacing the view model does not re-attach it, because the callback looks up the view
        // model at click time.
        if ((dirtyFlags & 0x1000L) != 0) {

            this.btAddLabels.setOnClickListener(mCallback13);
        }
        // Edit mode drives the label-group divider and the group view. The child bindings receive
        // their view models here and are brought up to date by the executeBindingsOn calls at the
        // end of this method.
        if ((dirtyFlags & 0x1800L) != 0) {

            ViewExtensionsKt.setViewVisibility(this.labelGroupDivider.getRoot(), viewModelIsEditMode);
            this.layoutErrorState.setViewModel(viewModelErrorViewModel);
            ViewExtensionsKt.setViewVisibility(this.mboundView7, viewModelIsEditMode);
            this.selectedLabelGroup.setViewModel(viewModelLabelListViewModel);
            TextViewBindingAdapter.setText(this.tvAddLabelsHelpMessage, viewModelIsEditModeAddLabelsHelpMessage);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            // The loading flag goes to the included loading layout; a null LiveData or value gives
            // false.
            this.layoutLoadingState.setIsLoading(viewModelLoadingValue);
        }
        if ((dirtyFlags & 0x1809L) != 0) {

            ViewExtensionsKt.setViewVisibility(this.rvLabels, rvLabelsVisible);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

            this.selectedLabelGroup.setIsVisible(selectedLabelGroupVisible);
            ViewExtensionsKt.setViewVisibility(this.tvEmptySelectedLabelGroup, emptySelectedLabelGroupVisible);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            ViewExtensionsKt.setViewVisibility(this.tvEmptySearchMessage, viewModelGetShowEmptySearchMessageValue);
        }
        // Mask 0x1801 leaves out 0x8 because this text depends only on the maximum-reached value.
        if ((dirtyFlags & 0x1801L) != 0) {

            ViewExtensionsKt.setViewVisibility(this.tvMaxSelectedLabelsMessage, viewModelIsSelectedLabelsReachedMaximumValue);
        }
        // Runs after all writes of this pass, so the children bind with the values and view models
        // just set.
        executeBindingsOn(labelHelpMessageDivider);
        executeBindingsOn(selectedLabelGroup);
        executeBindingsOn(labelGroupDivider);
        executeBindingsOn(dividerAddLabels);
        executeBindingsOn(layoutLoadingState);
        executeBindingsOn(layoutErrorState);
    }

    /**
     * Click entry for the callback listener. sourceId is not checked because the button's listener
     * with id 1 is the only one this binding creates. It reads mViewModel at click time and calls
     * editLabels only when that is non-null, so a click before a view model is set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        AllLabelsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.editLabels();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isSelectedLabelsReachedMaximum()
        flag 1 (0x2L): selectedLabelGroup
        flag 2 (0x4L): layoutLoadingState
        flag 3 (0x8L): viewModel.getShowEmptySearchMessage()
        flag 4 (0x10L): viewModel.getLoading()
        flag 5 (0x20L): labelHelpMessageDivider
        flag 6 (0x40L): layoutErrorState
        flag 7 (0x80L): labelGroupDivider
        flag 8 (0x100L): viewModel.getEnableEditButton()
        flag 9 (0x200L): viewModel.getShowSelectedLabels()
        flag 10 (0x400L): dividerAddLabels
        flag 11 (0x800L): viewModel
        flag 12 (0x1000L): null
        flag 13 (0x2000L): viewModel.getShowSelectedLabels() is false
        flag 14 (0x4000L): viewModel.getShowSelectedLabels() is true
        flag 15 (0x8000L): viewModel.isEditMode() is false
        flag 16 (0x10000L): viewModel.isEditMode() is true
        flag 17 (0x20000L): !viewModel.isSelectedLabelsReachedMaximum() is false
        flag 18 (0x40000L): !viewModel.isSelectedLabelsReachedMaximum() is true
        flag 19 (0x80000L): !viewModel.getShowSelectedLabels() is false
        flag 20 (0x100000L): !viewModel.getShowSelectedLabels() is true
    flag mapping end*/
}
