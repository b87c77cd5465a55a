/*
 * Pushes view-model text, visibility and collapsed state into the caution cartridge's views, and
 * turns clicks into view-model calls. Setting the view model, invalidating, or a change in the
 * observed collapsed LiveData sets bits in mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears those bits and updates only the views the bits cover. Each click listener is an
 * OnClickListener adapter tagged with a source id, and _internalCallbackOnClick switches on that
 * id. The flag field is guarded by the instance lock because setters and change callbacks write it
 * while binding reads it.
 */
package com.obdalio.uicomponent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdalio.uicomponent.BR;
import com.obdalio.uicomponent.R;

/**
 * All three clickable views funnel into _internalCallbackOnClick through the Listener interface
 * implemented here.
 */
public class CartridgeCollapsibleCautionBindingImpl extends CartridgeCollapsibleCautionBinding implements com.obdalio.uicomponent.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // iv_warning has an id but no binding expression, so it is placed explicitly in slot 6 of
        // the seven-slot array that mapBindings fills. The constructor reads it back as
        // bindings[6].
        sViewsWithIds.put(R.id.iv_warning, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView shortBodyView;
    @NonNull
    private final com.google.android.material.button.MaterialButton linkButton;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener linkButtonCallback;
    @NonNull
    private final android.view.View.OnClickListener titleCallback;
    @NonNull
    private final android.view.View.OnClickListener chevronCallback;
    /**
     * Bit meanings: 0x1 means the collapsed LiveData changed, 0x2 the view model was replaced, and
     * 0x4 a full rebind is needed. 0x8 and 0x10 are set only on the local copy in executeBindings,
     * to choose the collapsed branch. The field starts at -1 (all bits set) until the
     * constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public CartridgeCollapsibleCautionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: indices 0 to 5 come from views in the layout, and index 6 comes from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CartridgeCollapsibleCautionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0. executeBindings fills that slot
        // with the collapsed LiveData, and onFieldChange handles it as case 0.
        super(bindingComponent, root, 1
            , (com.obdalio.uicomponent.views.collapse.CollapsibleLayout) bindings[3]
            , (com.obdalio.uicomponent.views.collapse.CollapsibleChevron) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Clears the view tags, which are no longer needed once the views are held in fields.
        this.collapsibleSection.setTag(null);
        this.ivChevron.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.shortBodyView = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.shortBodyView.setTag(null);
        this.linkButton = (com.google.android.material.button.MaterialButton) bindings[5];
        this.linkButton.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        linkButtonCallback = new com.obdalio.uicomponent.generated.callback.OnClickListener(this, 3);
        titleCallback = new com.obdalio.uicomponent.generated.callback.OnClickListener(this, 1);
        chevronCallback = new com.obdalio.uicomponent.generated.callback.OnClickListener(this, 2);
        // Schedules the first binding pass, so the listeners and initial values are applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 alone reaches every update block in
                // executeBindings, because each mask there (0x7, 0x6, 0x4) includes it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit, including the initial 0x4, means executeBindings still has work to
            // do.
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
            setViewModel((com.obdalio.uicomponent.lister.cartridges.richtext.CollapsibleRichTextCautionCartridge) variable);
        }
        else {
            // Any other id is not a variable of this layout, and returning false tells the caller
            // nothing was set.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obdalio.uicomponent.lister.cartridges.richtext.CollapsibleRichTextCautionCartridge ViewModel) {
        // The field is written before the flag, so the scheduled rebind reads the new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps any pending collapsed or full-rebind bit.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding's viewModel property, then schedules executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStateCollapsed((com.obdalio.base.extensions.NonNullMutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStateCollapsed(com.obdalio.base.extensions.NonNullMutableLiveData<java.lang.Boolean> ViewModelStateCollapsed, int fieldId) {
        // Only BR._all marks the collapsed value stale. Any other field id leaves the flags
        // untouched and returns false.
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
            // Snapshotting and clearing under the lock means changes that arrive during binding
            // set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLinkText = null;
        java.lang.String viewModelTitle = null;
        com.obdalio.uicomponent.views.CollapsibleViewModel viewModelState = null;
        com.obdalio.base.extensions.NonNullMutableLiveData<java.lang.Boolean> viewModelStateCollapsed = null;
        java.lang.Boolean viewModelStateCollapsedGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelStateCollapsedGetValue = false;
        boolean viewModelStateCollapsedGetValueNull = false;
        java.lang.String viewModelShortBody = null;
        com.obdalio.uicomponent.lister.cartridges.richtext.CollapsibleRichTextCautionCartridge viewModel = mViewModel;
        boolean viewModelShowButton = false;

        // Example: after setViewModel alone the flags are 0x2, so this block and the 0x6 reads
        // below run, but the listeners are not re-attached. After a collapsed change alone (0x1),
        // the texts are not re-read and only the collapsed views update.
        if ((dirtyFlags & 0x7L) != 0) {



                // Text and button visibility are re-read only when the view model was replaced or
                // on a full rebind. With a null view model they stay null and false, and are still
                // pushed to the views.
                if (((dirtyFlags & 0x6L) != 0) && (viewModel != null)) {
                    // read viewModel.linkText
                    viewModelLinkText = viewModel.getLinkText();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.showButton
                    viewModelShowButton = viewModel.getShowButton();
                    // read viewModel.shortBody
                    viewModelShortBody = viewModel.getShortBody();
                }


                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = viewModel.getState();
                }
                if (viewModelState != null) {
                    // read viewModel.state.collapsed
                    viewModelStateCollapsed = viewModelState.getCollapsed();
                }

                // Keeps slot 0 observing the current collapsed LiveData, so the old state of a
                // replaced view model no longer triggers onFieldChange. Passing null leaves the
                // slot with nothing observed.
                updateLiveDataRegistration(0, viewModelStateCollapsed);


                if (viewModelStateCollapsed != null) {
                    // read viewModel.state.collapsed.getValue()
                    viewModelStateCollapsedGetValue = viewModelStateCollapsed.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.state.collapsed.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelStateCollapsedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStateCollapsedGetValue);
                // read viewModel.state.collapsed.getValue() == null
                viewModelStateCollapsedGetValueNull = (viewModelStateCollapsedGetValue) == (null);
            // Each pass through this block sets exactly one of 0x10 or 0x8, so the collapsed views
            // are updated on every rebind that reaches here.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelStateCollapsedGetValueNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // a missing collapsed value counts as collapsed
        if ((dirtyFlags & 0x10L) != 0) {

            this.collapsibleSection.setCollapsed(true);
            this.ivChevron.setCollapsed(true);
        }
        else if ((dirtyFlags & 0x8L) != 0) {

            // Both views receive the same unboxed value, which keeps the chevron and the section
            // in step; for example, false expands both.
            this.collapsibleSection.setCollapsed(androidxDatabindingViewDataBindingSafeUnboxViewModelStateCollapsedGetValue);
            this.ivChevron.setCollapsed(androidxDatabindingViewDataBindingSafeUnboxViewModelStateCollapsedGetValue);
        }
        // Listeners are attached only on a full rebind, because the callbacks read mViewModel at
        // click time and need no rebinding when it changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.ivChevron.setOnClickListener(this.chevronCallback);
            this.linkButton.setOnClickListener(this.linkButtonCallback);
            this.tvTitle.setOnClickListener(this.titleCallback);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The short body is rendered from HTML, while the title and link use plain text. Link
            // visibility follows showButton.
            com.obdalio.uicomponent.core.TextViewExtentionsKt.setTextFromHtml(this.shortBodyView, viewModelShortBody);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.linkButton, viewModelLinkText);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.linkButton, viewModelShowButton);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            case 3: {
                // com.obdalio.uicomponent.lister.cartridges.richtext.CollapsibleRichTextCautionCartridge != null
                boolean viewModelJavaLangObjectNull = false;
                // com.obdalio.uicomponent.lister.cartridges.richtext.CollapsibleRichTextCautionCartridge
                com.obdalio.uicomponent.lister.cartridges.richtext.CollapsibleRichTextCautionCartridge viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClicked();
                }
                break;
            }
            // Title and chevron clicks (ids 1 and 2) both toggle the state object. The views
            // change only when the observed collapsed LiveData reports a change back through
            // onFieldChange.
            case 1: {
                // com.obdalio.uicomponent.views.CollapsibleViewModel != null
                boolean viewModelStateJavaLangObjectNull = false;
                // com.obdalio.uicomponent.views.CollapsibleViewModel
                com.obdalio.uicomponent.views.CollapsibleViewModel viewModelState = null;
                // com.obdalio.uicomponent.lister.cartridges.richtext.CollapsibleRichTextCautionCartridge != null
                boolean viewModelJavaLangObjectNull = false;
                // com.obdalio.uicomponent.lister.cartridges.richtext.CollapsibleRichTextCautionCartridge
                com.obdalio.uicomponent.lister.cartridges.richtext.CollapsibleRichTextCautionCartridge viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    if (viewModel != null) {
                        // read viewModel.state
                        viewModelState = viewModel.getState();
                    }


                    viewModelStateJavaLangObjectNull = (viewModelState) != (null);
                    if (viewModelStateJavaLangObjectNull) {




                        viewModelState.toggle();
                    }
                }
                break;
            }
            case 2: {
                // com.obdalio.uicomponent.views.CollapsibleViewModel != null
                boolean viewModelStateJavaLangObjectNull = false;
                // com.obdalio.uicomponent.views.CollapsibleViewModel
                com.obdalio.uicomponent.views.CollapsibleViewModel viewModelState = null;
                // com.obdalio.uicomponent.lister.cartridges.richtext.CollapsibleRichTextCautionCartridge != null
                boolean viewModelJavaLangObjectNull = false;
                // com.obdalio.uicomponent.lister.cartridges.richtext.CollapsibleRichTextCautionCartridge
                com.obdalio.uicomponent.lister.cartridges.richtext.CollapsibleRichTextCautionCartridge viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    if (viewModel != null) {
                        // read viewModel.state
                        viewModelState = viewModel.getState();
                    }


                    viewModelStateJavaLangObjectNull = (viewModelState) != (null);
                    if (viewModelStateJavaLangObjectNull) {




                        viewModelState.toggle();
                    }
                }
                break;
            }
        }
    }
}
