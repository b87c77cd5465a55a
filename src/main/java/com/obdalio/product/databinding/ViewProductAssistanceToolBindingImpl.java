/*
 * Connects the product assistance tool layout to a ProductAssistanceToolViewModel by looking up
 * its seven views once and then redrawing them from the view model whenever a dirty bit is set.
 * Bit 0x1 marks a change in the showPanel LiveData, 0x2 a new view model and 0x4 a full refresh.
 * setViewModel, onFieldChange and invalidateAll set these bits under the object lock and ask for a
 * rebind, and executeBindings takes and clears them, re-reading only the values the set bits
 * cover. Clicks on the close icon and the promotion button reach _internalCallbackOnClick through
 * numbered listeners and are forwarded to the current view model.
 */
package com.obdalio.product.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obdalio.product.BR;
import com.obdalio.product.R;

public class ViewProductAssistanceToolBindingImpl extends ViewProductAssistanceToolBinding implements com.obdalio.product.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions get fixed slots: the left guideline takes
        // slot 5 and the divider slot 6, after the root and the four tagged views in slots 0 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.left_guideline, 5);
        sViewsWithIds.put(R.id.promotion_divider, 6);
    }
    @NonNull
    private final android.view.View.OnClickListener mCallback8;
    @NonNull
    private final android.view.View.OnClickListener mCallback6;
    @NonNull
    private final android.view.View.OnClickListener mCallback7;

    public ViewProductAssistanceToolBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers 7 views into an array indexed by slot, which the private constructor
        // below casts into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewProductAssistanceToolBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; slot 0 is the showPanel LiveData that
        // executeBindings registers.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.view.View) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            );
        // Clearing the tags removes the slot markers that mapBindings read from the layout.
        this.ivClose.setTag(null);
        this.promoAssistance.setTag(null);
        this.promotionButton.setTag(null);
        this.rvProducts.setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding on the root view so a later lookup of the binding from that view
        // returns this instance.
        setRootTag(root);
        // listeners
        mCallback8 = new com.obdalio.product.generated.callback.OnClickListener(this, 3);
        // Each listener carries the source id that _internalCallbackOnClick switches on: 3 for the
        // close icon, 1 for the panel root and 2 for the promotion button. They are created before
        // invalidateAll so the first binding pass has them to attach.
        mCallback6 = new com.obdalio.product.generated.callback.OnClickListener(this, 1);
        mCallback7 = new com.obdalio.product.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 alone is enough because every mask in executeBindings (0x7, 0x6,
                // 0x4) includes that bit, so the next pass re-reads every value and attaches the
                // click listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one from a LiveData change that has not
            // been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids other than viewModel return false so the caller can tell the variable does not
        // belong to this layout; a value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.product.ProductAssistanceToolViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obdalio.product.ProductAssistanceToolViewModel ViewModel) {
        // The field is written before the bit is set, so the pass requested below reads the new
        // view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read every view-model property and re-register
            // showPanel, because the 0x7 branch covers it.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding's own viewModel property, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only observed field, registered for showPanel in
                // executeBindings; any other id reports no change.
                return onChangeViewModelShowPanel((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowPanel(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowPanel, int fieldId) {
        // LiveData changes arrive with BR._all. Only in that case is 0x1 set and true returned, so
        // a rebind follows. Example: showPanel turns true, the bits become 0x1, and the next pass
        // updates only the panel's collapsed state.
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
            // Taking the bits and clearing them under the lock means a change that arrives while
            // views are being updated sets fresh bits and is bound on the next pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowPanel = null;
        java.lang.Boolean viewModelShowPanelGetValue = null;
        boolean viewModelShowPanelValue = false;
        com.obdalio.product.ProductAssistanceToolViewModel viewModel = mViewModel;
        com.obdalio.base.core.Text viewModelCtaTextId = null;
        com.obdalio.product.PATMode viewModelMode = null;
        boolean viewModelModeIsCrossSell = false;
        boolean viewModelCtaTextIdNull = false;
        com.obdalio.base.core.Text viewModelDescriptionTextId = null;
        boolean viewModelShowPanelValueNot = false;
        com.obdalio.product.ProductListAdapter viewModelAdapter = null;
        boolean viewModelDescriptionTextIdNull = false;

        if ((dirtyFlags & 0x7L) != 0) {

            // Properties other than showPanel come from plain getters and are not observed, so
            // they are re-read only when the view model is replaced or everything is invalidated,
            // never on a bare 0x1.
            if ((dirtyFlags & 0x6L) != 0) {

                // With a null view model every read stays null, so the mode, ctaTextId and
                // descriptionTextId tests all give false and a null adapter is passed on.
                if (viewModel != null) {
                    // read viewModel.ctaTextId
                    viewModelCtaTextId = viewModel.getCtaTextId();
                    // read viewModel.mode
                    viewModelMode = viewModel.getMode();
                    // read viewModel.descriptionTextId
                    viewModelDescriptionTextId = viewModel.getDescriptionTextId();
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.getAdapter();
                }


                // read viewModel.ctaTextId != null
                viewModelCtaTextIdNull = (viewModelCtaTextId) != (null);
                // read viewModel.mode == com.obdalio.product.PATMode.CROSS_SELL
                viewModelModeIsCrossSell = (viewModelMode) == (com.obdalio.product.PATMode.CROSS_SELL);
                // read viewModel.descriptionTextId != null
                viewModelDescriptionTextIdNull = (viewModelDescriptionTextId) != (null);
            }


                // showPanel is re-read on any set bit, because a new view model may bring a
                // different LiveData.
                if (viewModel != null) {
                    // read viewModel.showPanel
                    viewModelShowPanel = viewModel.getShowPanel();
                }
            // Ties slot 0 to the current LiveData and drops any earlier one, so its changes reach
            // onFieldChange; a null LiveData leaves the slot unobserved.
            updateLiveDataRegistration(0, viewModelShowPanel);


                // A missing LiveData or a null value unboxes to false through safeUnbox, so by
                // default collapsed receives true.
                if (viewModelShowPanel != null) {
                    // read viewModel.showPanel.getValue()
                    viewModelShowPanelGetValue = viewModelShowPanel.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showPanel.getValue())
                viewModelShowPanelValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowPanelGetValue);


                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showPanel.getValue())
                viewModelShowPanelValueNot = !viewModelShowPanelValue;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Listeners are attached only on a full invalidate, which the constructor performs
            // once.
            this.ivClose.setOnClickListener(mCallback8);
            this.promoAssistance.setOnClickListener(mCallback6);
            this.promotionButton.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The close icon follows the CROSS_SELL mode, while the button and the title follow
            // whether their text is non-null.
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.ivClose, viewModelModeIsCrossSell);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.promotionButton, viewModelCtaTextIdNull);
            com.obdalio.uicomponent.core.ButtonExtensionsKt.setText(this.promotionButton, viewModelCtaTextId);
            com.obdalio.uicomponent.core.RecyclerViewExtensionsKt.bindAdapter(this.rvProducts, viewModelAdapter);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.tvTitle, viewModelDescriptionTextIdNull);
            com.obdalio.uicomponent.core.TextViewExtentionsKt.setText(this.tvTitle, viewModelDescriptionTextId);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // collapsed receives the negation of showPanel: showPanel true passes false.
            com.obdalio.uicomponent.core.ViewExtensionsKt.collapsed(this.promoAssistance, viewModelShowPanelValueNot);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.obdalio.product.ProductAssistanceToolViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        switch(sourceId) {
            // Source 3 is the close icon's listener; a null view model turns the click into a
            // no-op.
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.closeCrossSell();
                }
                break;
            }
            // Source 2 is the promotion button's listener, with the same null check.
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCTAClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
