/*
 * Binds a NutritionCollapsibleListItemVM to the nutrition layout. The view model's title goes into
 * the title text and its info list into the nutrition table. Its state's collapsed LiveData drives
 * the chevron and the table's collapsible wrapper. Changes are stored as bits in mDirtyFlags under
 * a lock. executeBindings takes and clears them and refreshes only the views the bits cover. The
 * constructor maps the views, creates two click listeners and calls invalidateAll, so the first
 * pass sets listeners, text, table and collapsed state together. Clicks on the title or the
 * chevron toggle the shared state.
 */
package com.obdalio.productdetail.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obdalio.productdetail.BR;
import com.obdalio.productdetail.R;

public class ViewCollapsibleNutritionBindingImpl extends ViewCollapsibleNutritionBinding implements com.obdalio.productdetail.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the divider, at index 5, is found by id; indexes 0 to 4 are taken from the layout's
        // binding tags, which the constructor clears afterwards.
        sViewsWithIds.put(R.id.divider, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;

    public ViewCollapsibleNutritionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: 0 is the root, 1 the title, 2 the chevron, 3 the collapsible wrapper, 4 the
        // table and 5 the divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewCollapsibleNutritionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 means one observed field, the collapsed LiveData under local id 0.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[5]
            , (com.obdalio.uicomponent.views.collapse.CollapsibleChevron) bindings[2]
            , (com.obdalio.productdetail.view.NutritionTableLayout) bindings[4]
            , (com.obdalio.uicomponent.views.collapse.CollapsibleLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.ivChevron.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tlNutrition.setTag(null);
        this.tlNutritionCollapsible.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new com.obdalio.productdetail.generated.callback.OnClickListener(this, 2);
        mCallback11 = new com.obdalio.productdetail.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial flags with 0x4, so the first pass runs every block in
        // executeBindings, including the one that sets the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing; 0x4 alone is enough, because each check in
                // executeBindings includes that bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the 0x4 from the constructor before the first
            // pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any variable id other than viewModel is rejected with false.
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.productdetail.collapsible.NutritionCollapsibleListItemVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.obdalio.productdetail.collapsible.NutritionCollapsibleListItemVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 is included in both the 0x6 and 0x7 checks, so a new view model refreshes the
            // title, table and collapsed state but not the listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the collapsed LiveData; true lets the base class request a rebind.
                return onChangeViewModelStateCollapsed((com.obdalio.base.extensions.NonNullMutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStateCollapsed(com.obdalio.base.extensions.NonNullMutableLiveData<java.lang.Boolean> ViewModelStateCollapsed, int fieldId) {
        // Only the whole-object change id marks 0x1; other field ids return false without marking
        // anything.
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
            // The bits are copied and zeroed under the lock, so a change that arrives mid-pass
            // sets new bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obdalio.productdetail.collapsible.NutritionCollapsibleListItemVM viewModel = mViewModel;
        com.obdalio.uicomponent.views.CollapsibleViewModel viewModelState = null;
        com.obdalio.base.extensions.NonNullMutableLiveData<java.lang.Boolean> viewModelStateCollapsed = null;
        boolean viewModelStateCollapsed1 = false;
        java.lang.Boolean viewModelStateCollapsedJavaLangObjectNullViewModelStateCollapsedJavaLangObjectFalse = null;
        boolean viewModelStateCollapsed2 = false;
        boolean tlNutritionAndroidVisibilityGone = false;
        java.util.List<com.obdalio.services.product.data.extended.ProductNutritionInformation> viewModelInfo = null;
        java.lang.String viewModelTitle = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // 0x6 is a new view model or the initial pass. A change that carries only bit 0x1
            // skips this block, so toggling does not reread the title or info.
            if ((dirtyFlags & 0x6L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                        // read viewModel.info
                        viewModelInfo = viewModel.getInfo();
                    }
            }
            // The state is reread on any of the three bits, because the collapsed value can change
            // without a new view model.
            if (viewModel != null) {
                // read viewModel.state
                viewModelState = viewModel.getState();
            }


            if ((dirtyFlags & 0x7L) != 0) {
                // read viewModel.state.collapsed
                viewModelStateCollapsed = (viewModelState != null) ? viewModelState.getCollapsed() : null;
                // Registering again moves the observer to the current LiveData, or removes it when
                // the model or its state is null.
                updateLiveDataRegistration(0, viewModelStateCollapsed);


                // read viewModel.state.collapsed.getValue()
                viewModelStateCollapsedJavaLangObjectNullViewModelStateCollapsedJavaLangObjectFalse = (viewModelStateCollapsed != null) ? viewModelStateCollapsed.getValue() : null;

                // read viewModel.state.collapsed.getValue() == null
                viewModelStateCollapsed1 = (viewModelStateCollapsedJavaLangObjectNullViewModelStateCollapsedJavaLangObjectFalse) == (null);
                if((dirtyFlags & 0x7L) != 0) {
                    // Example: a collapsed value of Boolean.FALSE gives a null check of false, so
                    // both values are false and the table shows expanded. Boolean.TRUE collapses
                    // both, and a null value leaves both false.
                    if(viewModelStateCollapsed1) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read viewModel.state.collapsed.getValue(), false when unset
                viewModelStateCollapsed2 = viewModelStateCollapsed1 ? false : viewModelStateCollapsedJavaLangObjectNullViewModelStateCollapsedJavaLangObjectFalse;
                // read viewModel.state.collapsed.getValue(), false when unset
                tlNutritionAndroidVisibilityGone = viewModelStateCollapsed1 ? false : viewModelStateCollapsedJavaLangObjectNullViewModelStateCollapsedJavaLangObjectFalse;
            }
        }
        // The listeners are attached only on a pass that includes 0x4.
        if ((dirtyFlags & 0x4L) != 0) {

            this.ivChevron.setOnClickListener(mCallback12);
            this.tvTitle.setOnClickListener(mCallback11);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The chevron and the table's wrapper get the same value, so they collapse and expand
            // together.
            this.ivChevron.setCollapsed(viewModelStateCollapsed2);
            this.tlNutritionCollapsible.setCollapsed(tlNutritionAndroidVisibilityGone);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // With no view model, viewModelInfo and viewModelTitle stay null and both are passed
            // on as null.
            this.tlNutrition.setData(viewModelInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitle);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch (sourceId) {
            // title and chevron both toggle the state
            case 1:
            case 2:
                _internalCallbackOnClick1(sourceId, callbackArg_0);
                break;
        }
    }
    private void _internalCallbackOnClick1(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.obdalio.productdetail.collapsible.NutritionCollapsibleListItemVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.state
        com.obdalio.uicomponent.views.CollapsibleViewModel viewModelState = null;
        // viewModel.state != null
        boolean viewModelStateJavaLangObjectNull = false;



        // A click with no view model, or with a model whose state is null, does nothing. If toggle
        // changes the collapsed LiveData, the change returns as bit 0x1.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // read viewModel.state
            viewModelState = viewModel.getState();
            viewModelStateJavaLangObjectNull = (viewModelState) != (null);
            if (viewModelStateJavaLangObjectNull) {

                // viewModel.state.toggle()
                viewModelState.toggle();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.state.collapsed
        0x2L: viewModel
        0x4L: all bindings (initial bind)
        0x8L - 0x10L: branches of viewModel.state.collapsed.getValue() == null
    */
}
