/*
 * Binds a collapsible text item, showing a plain title, an HTML description and a collapse state
 * read from a LiveData. Pending work is tracked in the mDirtyFlags bit mask: 0x1 means the
 * LiveData changed, 0x2 means a new view model and 0x4 means a full invalidate. The setters and
 * onFieldChange set bits and request a rebind, and executeBindings takes and clears the mask, then
 * touches only the views those bits cover. Clicks on the title and on the chevron both toggle the
 * view model's collapse state through one handler keyed by source id.
 */
package com.obdalio.productdetail.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdalio.productdetail.BR;
import com.obdalio.productdetail.R;
import com.obdalio.productdetail.generated.callback.OnClickListener;

public class ViewCollapsibleTextBindingImpl extends ViewCollapsibleTextBinding implements com.obdalio.productdetail.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The divider has no binding expressions, so it is found by id and placed in slot 5.
        sViewsWithIds.put(R.id.divider, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;

    public ViewCollapsibleTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots (0 to 5) are collected: five tagged views plus the divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewCollapsibleTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 covers only the collapsed LiveData. Slots follow the layout order,
        // so the collapsible is at 3, the chevron at 2, the description at 4 and the title at 1.
        super(bindingComponent, root, 1
            , (com.obdalio.uicomponent.views.collapse.CollapsibleLayout) bindings[3]
            , (android.view.View) bindings[5]
            , (com.obdalio.uicomponent.views.collapse.CollapsibleChevron) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // The tags used to locate each view are cleared once the views are mapped.
        this.descriptionCollapsible.setTag(null);
        this.ivChevron.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDescription.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new OnClickListener(this, 1);
        mCallback22 = new OnClickListener(this, 2);
        // binding each usage of variables
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x4 replaces any pending bits, and since 0x4 falls inside both
                // masks checked in executeBindings, every view is rebound and the listeners are
                // attached.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Remains true until executeBindings has taken and zeroed the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any variable other than viewModel is rejected by returning false.
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.productdetail.collapsible.TextCollapsibleListItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obdalio.productdetail.collapsible.TextCollapsibleListItemVM ViewModel) {
        // Assigned before bit 0x2 is set, so the rebind that follows sees the new view model.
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
        // Only a whole-value change marks bit 0x1, and the true result asks for a rebind.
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
        // The snapshot and clear happen under the lock, so a change that arrives while views are
        // updating schedules another pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelStateCollapsedGetValue = null;
        java.lang.String viewModelDescription = null;
        java.lang.String viewModelTitle = null;
        com.obdalio.productdetail.collapsible.TextCollapsibleListItemVM viewModel = mViewModel;
        com.obdalio.uicomponent.views.CollapsibleViewModel viewModelState = null;
        boolean viewModelStateCollapsedGetValueJavaLangObjectNull = false;
        boolean viewModelStateCollapsedValue = false;
        com.obdalio.base.extensions.NonNullMutableLiveData<java.lang.Boolean> viewModelStateCollapsed = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // Title and description are read only for a new view model or a full invalidate,
                // so a LiveData-only change (mask 0x1) leaves the text views alone.
                if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.description
                    viewModelDescription = viewModel.getDescription();
                }


                // The collapse state is read for any dirty bit, because a new view model brings a
                // different state object.
                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = viewModel.getState();
                }


                if (viewModelState != null) {
                    // read viewModel.state.collapsed
                    viewModelStateCollapsed = viewModelState.getCollapsed();
                }
            // Each pass re-registers whatever LiveData the current view model exposes, so changes
            // to it reach onFieldChange.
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
        // A missing view model, state or LiveData value defaults to collapsed. For example, a
        // LiveData holding null gives the value true here.
        if ((dirtyFlags & 0x7L) != 0) {


                // read viewModel.state.collapsed.value == null ? true : viewModel.state.collapsed.value
                viewModelStateCollapsedValue = ((viewModelStateCollapsedGetValueJavaLangObjectNull) ? (true) : (viewModelStateCollapsedGetValue.booleanValue()));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The layout and the chevron get the same value, so the content and the icon always
            // agree.
            this.descriptionCollapsible.setCollapsed(viewModelStateCollapsedValue);
            this.ivChevron.setCollapsed(viewModelStateCollapsedValue);
        }
        // Listeners are fixed objects and are attached only on a full invalidate.
        if ((dirtyFlags & 0x4L) != 0) {

            this.ivChevron.setOnClickListener(mCallback22);
            this.tvTitle.setOnClickListener(mCallback21);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The description is rendered as HTML, while the title is set as plain text.
            com.obdalio.uicomponent.core.TextViewExtentionsKt.setTextFromHtml(this.tvDescription, viewModelDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both source ids run the same toggle, and the toggle is skipped when the view model or
        // its state is null.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel.state
                com.obdalio.uicomponent.views.CollapsibleViewModel viewModelState = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.obdalio.productdetail.collapsible.TextCollapsibleListItemVM viewModel = mViewModel;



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
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.state
                com.obdalio.uicomponent.views.CollapsibleViewModel viewModelState = null;
                // viewModel
                com.obdalio.productdetail.collapsible.TextCollapsibleListItemVM viewModel = mViewModel;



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
