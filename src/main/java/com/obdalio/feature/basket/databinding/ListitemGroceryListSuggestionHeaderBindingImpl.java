/*
 * Binds a SuggestionHeaderCellViewModel to the suggestion header row. A click on the row calls the
 * model's onClick, and a click on the chevron toggles its collapsible model. That model's
 * collapsed LiveData drives the chevron state and the bottom triangles' visibility. Changes arrive
 * in two ways, by setViewModel and by the observed LiveData through onFieldChange, and both set
 * bits in mDirtyFlags and request a rebind. executeBindings then takes the bits, re-reads the
 * model chain, re-registers the LiveData in local field slot 0 and updates the views. The two
 * click listeners are attached only in a full invalidation pass.
 */
package com.obdalio.feature.basket.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdalio.feature.basket.BR;
import com.obdalio.feature.basket.R;
import com.obdalio.feature.basket.generated.callback.OnClickListener;

public class ListitemGroceryListSuggestionHeaderBindingImpl extends ListitemGroceryListSuggestionHeaderBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Views found by id fill bindings slots 3 to 7, and slots 0 to 2 are the tagged root, chevron
     * and bottom triangles, giving the 8 entries passed to mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.guideline_left_margin, 3);
        sViewsWithIds.put(R.id.guideline_right_margin, 4);
        sViewsWithIds.put(R.id.v_top_triangles, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.dotted_divider, 7);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Source ids 1 and 2 let _internalCallbackOnClick tell a row click from a chevron click.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    /**
     * Bit 0x1 marks a change of the collapsed LiveData, 0x2 a new view model, and 0x4 a full
     * invalidation that also attaches the listeners.
     */
    private long mDirtyFlags = -1L;

    public ListitemGroceryListSuggestionHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ListitemGroceryListSuggestionHeaderBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // One local field: slot 0 holds the collapsed LiveData that updateLiveDataRegistration
        // observes.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (com.obdalio.uicomponent.views.collapse.CollapsibleChevron) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (com.obdalio.uicomponent.views.pattern.TriangleWithRoundedCornersPatternView) bindings[2]
            , (com.obdalio.uicomponent.views.pattern.TriangleWithRoundedCornersPatternView) bindings[5]
            );
        this.ivChevron.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.vBottomTriangles.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickListener(this, 1);
        mCallback6 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            setViewModel((com.obdalio.feature.basket.instorebasket.SuggestionHeaderCellViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obdalio.feature.basket.instorebasket.SuggestionHeaderCellViewModel ViewModel) {
        // Sets only bit 0x2, but executeBindings masks with 0x7, so a new model re-reads the whole
        // chain and re-registers its LiveData.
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
            case 0 :
                // Slot 0 is the only observed source; any other local field id reports no change.
                return onChangeViewModelCollapsibleViewModelCollapsed((com.obdalio.base.extensions.NonNullMutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCollapsibleViewModelCollapsed(com.obdalio.base.extensions.NonNullMutableLiveData<java.lang.Boolean> ViewModelCollapsibleViewModelCollapsed, int fieldId) {
        // Only a whole-value notification marks the LiveData dirty; returning true tells the base
        // class a rebind is needed.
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
            // The flags are copied and cleared under the lock so a change arriving mid-pass
            // schedules another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obdalio.uicomponent.views.CollapsibleViewModel viewModelCollapsibleViewModel = null;
        boolean javaLangBooleanViewModelCollapsibleViewModelCollapsedValueGetBoolean = false;
        java.lang.Boolean viewModelCollapsibleViewModelCollapsedValue = null;
        com.obdalio.base.extensions.NonNullMutableLiveData<java.lang.Boolean> viewModelCollapsibleViewModelCollapsed = null;
        boolean javaLangObjectNullJavaLangBooleanFalseViewModelCollapsibleViewModelCollapsedValue = false;
        com.obdalio.feature.basket.instorebasket.SuggestionHeaderCellViewModel viewModel = mViewModel;
        boolean viewModelCollapsibleViewModelCollapsedValueGetBooleanViewModelCollapsibleViewModelCollapsedValueJavaLangBooleanTrueViewModelCollapsedValue = false;

        if ((dirtyFlags & 0x7L) != 0) {



                // The chain is read step by step with null checks; a missing view model or
                // collapsible model leaves the LiveData null.
                if (viewModel != null) {
                    // read viewModel.collapsibleViewModel
                    viewModelCollapsibleViewModel = viewModel.getCollapsibleViewModel();
                }


                if (viewModelCollapsibleViewModel != null) {
                    // read viewModel.collapsibleViewModel.collapsed
                    viewModelCollapsibleViewModelCollapsed = viewModelCollapsibleViewModel.getCollapsed();
                }
            // Called on every pass so the observed LiveData follows the current model; passing
            // null drops the previous registration.
            updateLiveDataRegistration(0, viewModelCollapsibleViewModelCollapsed);


                if (viewModelCollapsibleViewModelCollapsed != null) {
                    // read viewModel.collapsibleViewModel.collapsed.value
                    viewModelCollapsibleViewModelCollapsedValue = viewModelCollapsibleViewModelCollapsed.getValue();
                }


                // read safeUnbox(viewModel.collapsibleViewModel.collapsed.value)
                javaLangBooleanViewModelCollapsibleViewModelCollapsedValueGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCollapsibleViewModelCollapsedValue);
                // read (viewModel.collapsibleViewModel.collapsed.value) == (null)
                javaLangObjectNullJavaLangBooleanFalseViewModelCollapsibleViewModelCollapsedValue = (viewModelCollapsibleViewModelCollapsedValue) == (null);
            if((dirtyFlags & 0x7L) != 0) {
                if(javaLangObjectNullJavaLangBooleanFalseViewModelCollapsibleViewModelCollapsedValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read (viewModel.collapsibleViewModel.collapsed.value) == (null) ? (true) : (viewModel.collapsibleViewModel.collapsed.value)
                viewModelCollapsibleViewModelCollapsedValueGetBooleanViewModelCollapsibleViewModelCollapsedValueJavaLangBooleanTrueViewModelCollapsedValue = javaLangObjectNullJavaLangBooleanFalseViewModelCollapsibleViewModelCollapsedValue ? true : viewModelCollapsibleViewModelCollapsedValue.booleanValue();
        }
        // The listener objects never change, so they are set only on full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            this.ivChevron.setOnClickListener(mCallback6);
            // Row clicks go through mCallback5 with source 1, and chevron clicks go through
            // mCallback6 with source 2.
            this.mboundView0.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The two views read null differently: a null value gives the chevron true but the
            // triangles false via safeUnbox, while true or false pass through unchanged to both.
            this.ivChevron.setCollapsed(viewModelCollapsibleViewModelCollapsedValueGetBooleanViewModelCollapsibleViewModelCollapsedValueJavaLangBooleanTrueViewModelCollapsedValue);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.vBottomTriangles, javaLangBooleanViewModelCollapsibleViewModelCollapsedValueGetBoolean);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel.collapsibleViewModel
        com.obdalio.uicomponent.views.CollapsibleViewModel viewModelCollapsibleViewModel = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.obdalio.feature.basket.instorebasket.SuggestionHeaderCellViewModel viewModel = mViewModel;



            // The model was read once into a local before the switch, so both branches use the
            // same instance even if setViewModel runs meanwhile.
            switch(sourceId) {
                case 1: {

                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    // A row click with no view model does nothing.
                    if (viewModelJavaLangObjectNull) {




                        viewModel.onClick();
                    }
                    break;
                }
                case 2: {



                    if (viewModel != null) {
                        // read viewModel.collapsibleViewModel
                        viewModelCollapsibleViewModel = viewModel.getCollapsibleViewModel();
                    }


                    // Nothing sets the chevron here; its state follows the collapsed LiveData on
                    // the next rebind.
                    if (viewModelCollapsibleViewModel != null) {
                        // read viewModel.collapsibleViewModel != null
                        // read viewModel.collapsibleViewModel.toggle()
                        viewModelCollapsibleViewModel.toggle();
                    }
                    break;
                }
            }
    }
}
