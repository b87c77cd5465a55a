/*
 * Binds an IngredientsCollapsibleListItemVM to a collapsible ingredients row. The row has a title,
 * an HTML description in a collapsible layout with a chevron, a container shown from the model's
 * prompt flags, an allergen text given a prefix string, and a button. Clicks on the title and on
 * the chevron both toggle the model's collapsible state, and the button calls navigateToAllergens
 * with the clicked view. The state's collapsed LiveData is the one observed field, so its changes
 * only redo the collapse of layout and chevron. A new model also redoes the texts and prompt
 * visibility, and executeBindings adds derived bits to its local flag copy to choose which values
 * it still must read.
 */
package com.obdalio.productdetail.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.obdalio.base.extensions.NonNullMutableLiveData;
import com.obdalio.productdetail.BR;
import com.obdalio.productdetail.R;
import com.obdalio.productdetail.collapsible.IngredientsCollapsibleListItemVM;
import com.obdalio.productdetail.generated.callback.OnClickListener;
import com.obdalio.uicomponent.core.TextViewExtentionsKt;
import com.obdalio.uicomponent.core.ViewExtensionsKt;
import com.obdalio.uicomponent.views.CollapsibleViewModel;
import com.obdalio.uicomponent.views.collapse.CollapsibleChevron;
import com.obdalio.uicomponent.views.collapse.CollapsibleLayout;

public class ViewCollapsibleIngredientsBindingImpl extends ViewCollapsibleIngredientsBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the divider is found by its view id, into slot 8; slots 0 to 7 are found through
        // their tags, which the constructor then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView5;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback8;
    @Nullable
    private final View.OnClickListener mCallback9;
    @Nullable
    private final View.OnClickListener mCallback7;

    public ViewCollapsibleIngredientsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 root, 1 title, 2 chevron, 3 collapsible layout, 4 description, 5 prompt
        // container, 6 allergen text, 7 button, 8 divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewCollapsibleIngredientsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, 0, used for the collapsed LiveData.
        super(bindingComponent, root, 1
            , (MaterialButton) bindings[7]
            , (CollapsibleLayout) bindings[3]
            , (View) bindings[8]
            , (CollapsibleChevron) bindings[2]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[1]
            );
        this.btnAllergenSelectionScreenTrigger.setTag(null);
        this.descriptionCollapsible.setTag(null);
        this.ivChevron.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.tvAllergenTrigger.setTag(null);
        this.tvDescription.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new OnClickListener(this, 2);
        mCallback9 = new OnClickListener(this, 3);
        mCallback7 = new OnClickListener(this, 1);
        // The listeners exist before this call so the pass it requests can attach them. Id 1 goes
        // to the title, 2 to the chevron and 3 to the allergen button, matching the cases in
        // _internalCallbackOnClick.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit that attaches listeners and sets the prefix text, and it
                // lies in both the 0x7 and 0x6 masks.
                mDirtyFlags = 0x4L;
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
            setViewModel((IngredientsCollapsibleListItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable IngredientsCollapsibleListItemVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 lies in both masks, so a new model redoes collapse, texts and prompt visibility
            // but not the listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the LiveData registered by updateLiveDataRegistration(0, ...) in
                // executeBindings.
                return onChangeViewModelStateCollapsed((NonNullMutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStateCollapsed(NonNullMutableLiveData<Boolean> ViewModelStateCollapsed, int fieldId) {
        // Only a BR._all change sets 0x1; other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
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
            // Copying and clearing under the lock lets a change made during this pass mark the
            // next pass. The local copy can then gain the derived bits 0x8 to 0x40 without
            // touching the shared flags.
            mDirtyFlags = 0;
        }
        String viewModelTitle = null;
        IngredientsCollapsibleListItemVM viewModel = mViewModel;
        boolean viewModelShowPrompt = false;
        boolean viewModelStateCollapsedGetValueNull = false;
        Boolean viewModelStateCollapsedGetValue1 = null;
        boolean viewModelStateCollapsedValue = false;
        boolean viewModelUserAllergensRequested = false;
        boolean promptVisible = false;
        NonNullMutableLiveData<Boolean> viewModelStateCollapsed = null;
        CollapsibleViewModel viewModelState = null;
        String viewModelDescription = null;

        // Example: only the collapsed value changed, so the flags are 0x1; 0x1 & 0x7 is nonzero
        // and 0x1 & 0x6 is zero, so the collapse is reapplied and the texts are not reread.
        if ((dirtyFlags & 0x7L) != 0) {
            // read viewModel.state.collapsed
                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = viewModel.getState();
                }


                if (viewModelState != null) {
                    // read viewModel.state.getCollapsed()
                    viewModelStateCollapsed = viewModelState.getCollapsed();
                }
            // Registered on each such pass, even with null, so replacing the model or its state
            // moves the observation to the new LiveData or drops it.
            updateLiveDataRegistration(0, viewModelStateCollapsed);


                if (viewModelStateCollapsed != null) {
                    // read viewModel.state.collapsed.getValue()
                    viewModelStateCollapsedGetValue1 = viewModelStateCollapsed.getValue();
                }
                // read viewModel.state.collapsed.getValue() == null
                viewModelStateCollapsedGetValueNull = viewModelStateCollapsedGetValue1 == null;
                if ((dirtyFlags & 0x7L) != 0) {
                    if(viewModelStateCollapsedGetValueNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

            // Title, description and prompt flag are not observed, so they are reread only for a
            // new model or a full invalidation.
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.description
                    viewModelDescription = viewModel.getDescription();
                    // read viewModel.shouldShowPrompt
                    viewModelShowPrompt = viewModel.getShouldShowPrompt();
                }
                // The prompt choice becomes bit 0x10 when shown or 0x8 when hidden; 0x10 gates the
                // read of userAllergensRequested below.
                if ((dirtyFlags & 0x6L) != 0) {
                    if(viewModelShowPrompt) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
            }
        }
        // Example: shouldShowPrompt true and userAllergensRequested false gives promptVisible
        // false; shouldShowPrompt false skips this read entirely.
        if ((dirtyFlags & 0x10L) != 0) {
                if (viewModel != null) {
                    // read viewModel.userAllergensRequested
                    viewModelUserAllergensRequested = viewModel.getUserAllergensRequested();
                }
        }
        // a missing collapsed value counts as expanded
        if ((dirtyFlags & 0x7L) != 0 && !viewModelStateCollapsedGetValueNull) {
            // The unboxing is reached only with a non-null value, so a null collapsed value leaves
            // false instead of throwing.
            viewModelStateCollapsedValue = viewModelStateCollapsedGetValue1;
        }
        // the allergen prompt shows only when requested and the prompt is enabled
        if ((dirtyFlags & 0x6L) != 0 && viewModelShowPrompt) {
            promptVisible = viewModelUserAllergensRequested;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Click callbacks read mViewModel when they fire, so a new model needs no
            // reattachment.
            this.btnAllergenSelectionScreenTrigger.setOnClickListener(mCallback9);
            this.ivChevron.setOnClickListener(mCallback8);
            // The prefix text comes from the l10n library's strings, not from the model, so it is
            // set only on full invalidation.
            TextViewExtentionsKt.setPrefixInKalamBold(this.tvAllergenTrigger, this.tvAllergenTrigger.getResources().getString(com.obdalio.libraries.l10n.R.string.allergens_selection_trigger_explanation_prefix));
            this.tvTitle.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Layout and chevron always receive the same value, keeping the chevron in step with
            // the content.
            this.descriptionCollapsible.setCollapsed(viewModelStateCollapsedValue);
            this.ivChevron.setCollapsed(viewModelStateCollapsedValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewExtensionsKt.setViewVisibility(this.mboundView5, promptVisible);
            // The description is rendered as HTML, the title as plain text.
            TextViewExtentionsKt.setTextFromHtml(this.tvDescription, viewModelDescription);
            TextViewBindingAdapter.setText(this.tvTitle, viewModelTitle);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Cases 1 and 2 toggle the same collapsible state for the title and the chevron; case 3
        // passes the clicked view to navigateToAllergens.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // com.obdalio.uicomponent.views.CollapsibleViewModel.toggle()
                CollapsibleViewModel viewModelState = null;
                // viewModel
                IngredientsCollapsibleListItemVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.state
                CollapsibleViewModel viewModelState1 = null;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModelState1 = viewModel.getState();

                    viewModelState = viewModelState1;
                }
                // A null model or null state makes the click do nothing.
                if ((viewModelState) != (null)) {
                    viewModelState.toggle();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                IngredientsCollapsibleListItemVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Nothing happens when no model is bound.
                if (viewModelJavaLangObjectNull) {
                    // read viewModel.navigateToAllergens(view)
                    viewModel.navigateToAllergens(callbackArg_0);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // com.obdalio.uicomponent.views.CollapsibleViewModel.toggle()
                CollapsibleViewModel viewModelState = null;
                // viewModel
                IngredientsCollapsibleListItemVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.state
                CollapsibleViewModel viewModelState1 = null;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModelState1 = viewModel.getState();

                    viewModelState = viewModelState1;
                }
                if ((viewModelState) != (null)) {
                    // Same toggle as case 2, reached from the title.
                    viewModelState.toggle();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.state.collapsed
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.shouldShowPrompt false
        flag 4 (0x10L): viewModel.shouldShowPrompt true
        flag 5 (0x20L): viewModel.state.collapsed.getValue() != null
        flag 6 (0x40L): viewModel.state.collapsed.getValue() == null
    flag mapping end*/
}
