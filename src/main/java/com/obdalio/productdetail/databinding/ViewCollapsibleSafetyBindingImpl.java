/*
 * Binds a safety-info list item view model to a collapsible layout. The layout shows a title, an
 * HTML description and a collapse state read from a LiveData, and a disclaimer whose presence also
 * shows the warning icon, warning text and more-info button. Changes are tracked in the
 * mDirtyFlags bit mask: 0x1 means the collapsed LiveData changed, 0x2 means a new view model and
 * 0x4 means a full invalidate. setViewModel, onFieldChange and invalidateAll set bits and request
 * a rebind, then executeBindings takes and clears the mask under the lock and updates only the
 * views those bits cover. Clicks reach one handler keyed by source id: the title and chevron
 * toggle the collapse state, and the button calls onReadMore.
 */
package com.obdalio.productdetail.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdalio.productdetail.BR;
import com.obdalio.productdetail.R;
import com.obdalio.productdetail.generated.callback.OnClickListener;

public class ViewCollapsibleSafetyBindingImpl extends ViewCollapsibleSafetyBinding implements com.obdalio.productdetail.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the divider is listed here because it carries no binding expressions, so it is found by
     * id and placed in slot 8 of the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.divider, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public ViewCollapsibleSafetyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots (0 to 8) are collected from the root, eight for the tagged views and one for
        // the divider added through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewCollapsibleSafetyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields, here only the collapsed LiveData at local field
        // id 0. The slot order follows the layout, so the button is at 6, the chevron at 2, the
        // title at 1 and the warning text at 5.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (android.view.View) bindings[8]
            , (com.obdalio.uicomponent.views.collapse.CollapsibleChevron) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (com.obdalio.uicomponent.views.collapse.CollapsibleLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // The tags used to locate each view are cleared once the views are mapped.
        this.btMoreInfo.setTag(null);
        this.ivChevron.setTag(null);
        this.ivWarning.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.safetyContentCollapsible.setTag(null);
        this.tvDescription.setTag(null);
        this.tvTitle.setTag(null);
        this.tvWarning.setTag(null);
        // Ties the root view to this binding so later lookups on the same root can find it.
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickListener(this, 2);
        mCallback6 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 1);
        // binding each usage of variables
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-invalidate bit replaces the mask rather than adding to it, and because
                // it falls inside both the 0x7 and 0x6 checks it makes executeBindings redo every
                // view and attach the click listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or LiveData change until executeBindings has taken and
            // cleared the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is known, and any other id returns false so the caller can
        // tell it was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.productdetail.collapsible.SafetyCollapsibleListItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obdalio.productdetail.collapsible.SafetyCollapsibleListItemVM ViewModel) {
        // The field is written before the 0x2 bit is set, so the rebind that this requests reads
        // the new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the collapsed LiveData registered in executeBindings.
            case 0 :
                return onChangeViewModelStateCollapsed((com.obdalio.base.extensions.NonNullMutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStateCollapsed(com.obdalio.base.extensions.NonNullMutableLiveData<java.lang.Boolean> ViewModelStateCollapsed, int fieldId) {
        // Only a whole-value change marks bit 0x1, and returning true signals that the change
        // needs a rebind.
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
        // The mask is copied and zeroed inside the lock, so a change that arrives while views are
        // updating sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelStateCollapsedGetValue = null;
        java.lang.String viewModelDescription = null;
        java.lang.String viewModelTitle = null;
        com.obdalio.productdetail.collapsible.SafetyCollapsibleListItemVM viewModel = mViewModel;
        java.lang.String alcoholAndTobaccoDisclaimer = null;
        boolean booleanPredicate = false;
        com.obdalio.uicomponent.views.CollapsibleViewModel viewModelState = null;
        boolean viewModelStateCollapsedGetValueJavaLangObjectNull = false;
        boolean viewModelStateCollapsedValue = false;
        com.obdalio.base.extensions.NonNullMutableLiveData<java.lang.Boolean> viewModelStateCollapsed = null;

        // Any of the three bits re-reads the collapse state, because a new view model or a full
        // invalidate can also change which LiveData is observed.
        if ((dirtyFlags & 0x7L) != 0) {


            // Title, description and disclaimer are re-read only for a new view model or a full
            // invalidate, not when only the LiveData fired (mask 0x1).
            if ((dirtyFlags & 0x6L) != 0) {

                // With a null view model these strings stay null, so booleanPredicate is false and
                // the warning views and button are hidden.
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.description
                    viewModelDescription = viewModel.getDescription();
                    // read viewModel.alcoholAndTobaccoDisclaimer
                    alcoholAndTobaccoDisclaimer = viewModel.getAlcoholAndTobaccoDisclaimer();
                }


                // read viewModel.alcoholAndTobaccoDisclaimer != null
                booleanPredicate = (alcoholAndTobaccoDisclaimer) != (null);
            }


                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = viewModel.getState();
                }


                if (viewModelState != null) {
                    // read viewModel.state.collapsed
                    viewModelStateCollapsed = viewModelState.getCollapsed();
                }
            // Runs on every pass through this block, so the LiveData of a new view model replaces
            // the one observed before.
            updateLiveDataRegistration(0, viewModelStateCollapsed);


                if (viewModelStateCollapsed != null) {
                    // read viewModel.state.collapsed.value
                    viewModelStateCollapsedGetValue = viewModelStateCollapsed.getValue();
                }


                // read viewModel.state.collapsed.value == null
                viewModelStateCollapsedGetValueJavaLangObjectNull = (viewModelStateCollapsedGetValue) == (null);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelStateCollapsedGetValueJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }

        // When the view model, its state or the LiveData value is missing, the value falls back to
        // collapsed. For example, a null view model leaves the value null, so this yields true.
        if ((dirtyFlags & 0x7L) != 0) {


                // read viewModel.state.collapsed.value == null ? true : viewModel.state.collapsed.value
                viewModelStateCollapsedValue = ((viewModelStateCollapsedGetValueJavaLangObjectNull) ? (true) : (viewModelStateCollapsedGetValue.booleanValue()));
        }
        // The disclaimer controls three views: a non-null disclaimer shows the button, icon and
        // warning text, and the warning text also receives the disclaimer as HTML.
        if ((dirtyFlags & 0x6L) != 0) {

            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.btMoreInfo, booleanPredicate);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.ivWarning, booleanPredicate);
            com.obdalio.uicomponent.core.TextViewExtentionsKt.setTextFromHtml(this.tvDescription, viewModelDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitle);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.tvWarning, booleanPredicate);
            com.obdalio.uicomponent.core.TextViewExtentionsKt.setTextFromHtml(this.tvWarning, alcoholAndTobaccoDisclaimer);
        }
        // Listeners never change, so they are attached only on a full invalidate, which the
        // constructor triggers.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btMoreInfo.setOnClickListener(mCallback6);
            this.ivChevron.setOnClickListener(mCallback5);
            this.tvTitle.setOnClickListener(mCallback4);
        }
        // The chevron and the collapsible layout receive the same value, which keeps the icon and
        // the content in step.
        if ((dirtyFlags & 0x7L) != 0) {

            this.ivChevron.setCollapsed(viewModelStateCollapsedValue);
            this.safetyContentCollapsible.setCollapsed(viewModelStateCollapsedValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids match those given to the listeners in the constructor: 1 is the title, 2 the
        // chevron and 3 the more-info button.
        switch(sourceId) {
            // Chevron click: toggles the collapse state, and does nothing if the view model or its
            // state is null.
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.obdalio.productdetail.collapsible.SafetyCollapsibleListItemVM viewModel = mViewModel;
                // viewModel.state
                com.obdalio.uicomponent.views.CollapsibleViewModel viewModelState = null;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    if (viewModel != null) {
                        // read viewModel.state
                        viewModelState = viewModel.getState();
                    }
                    if (viewModelState != null) {
                        // read viewModel.state.toggle()
                        viewModelState.toggle();
                    }
                }
                break;
            }
            // More-info button click: hands off to the view model and is skipped when no view
            // model is set.
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.obdalio.productdetail.collapsible.SafetyCollapsibleListItemVM viewModel = mViewModel;
                // viewModel!= null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onReadMore();
                }
                break;
            }
            // Title click behaves exactly like the chevron, so tapping either one toggles the
            // section.
            case 1: {
                // localize variables for thread safety
                // viewModel.state
                com.obdalio.uicomponent.views.CollapsibleViewModel viewModelState = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.obdalio.productdetail.collapsible.SafetyCollapsibleListItemVM viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    if (viewModel != null) {
                        // read viewModel.state
                        viewModelState = viewModel.getState();
                    }
                    if (viewModelState != null) {
                        // read viewModel.state.toggle()
                        viewModelState.toggle();
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
