/*
 * Binds the promotion tab header from one tab view model: a title and subtitle, two period buttons
 * in a toggle group, and the period selection. Three LiveData values are watched as local fields 0
 * to 2 (title, selected subtitle, selected period id), mapped to dirty bits 0x1, 0x2 and 0x4.
 * setViewModel uses 0x8 and invalidateAll uses 0x10. Any of these bits reruns the whole
 * executeBindings block, which reads the values, updates the buttons and re-installs the toggle
 * group's checked listener so that user choices flow back into onButtonClicked.
 */
package com.obdalio.promotions.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdalio.promotions.BR;
import com.obdalio.promotions.R;

/**
 * Title of the promotion tab with the switch between the current and the next period.
 */
public class PromotionSectionTopViewBindingImpl extends PromotionSectionTopViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The two period buttons have no expressions of their own and are found by id at slots 4
        // and 5. The root sits at 0 and the other bound views at 1 to 3.
        sViewsWithIds.put(R.id.btn_promotion_period_current, 4);
        sViewsWithIds.put(R.id.btn_promotion_period_next, 5);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PromotionSectionTopViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PromotionSectionTopViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots are reserved, one for each LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 3
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButtonToggleGroup) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        this.tvPromotionTitle.setTag(null);
        this.tglPromotionPeriod.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
            setViewModel((com.obdalio.promotions.tabs.PromotionTabTopViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obdalio.promotions.tabs.PromotionTabTopViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Example: when the selected subtitle LiveData emits, localFieldId 1 sets bit 0x2.
                // Because 0x2 & 0x1f is nonzero, the next pass rebinds every view in the block,
                // not just the subtitle.
                return onChangeBit(0x1L, fieldId);
            case 1 :
                return onChangeBit(0x2L, fieldId);
            case 2 :
                return onChangeBit(0x4L, fieldId);
        }
        return false;
    }

    private boolean onChangeBit(long bit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= bit;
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
        com.obdalio.promotions.tabs.PromotionTabTopViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x1fL) != 0) {
            androidx.lifecycle.LiveData<java.lang.String> viewModelTitle = viewModel != null ? viewModel.getTitle() : null;
            // Registrations are refreshed on each pass through this block, so switching view
            // models moves the observers to the new LiveData, and a null source removes the old
            // observer.
            updateLiveDataRegistration(0, viewModelTitle);
            androidx.lifecycle.LiveData<java.lang.String> viewModelSelectedSubtitle = viewModel != null ? viewModel.getSelectedSubtitle() : null;
            updateLiveDataRegistration(1, viewModelSelectedSubtitle);
            androidx.lifecycle.LiveData<java.lang.Integer> viewModelSelectedPeriodId = viewModel != null ? viewModel.getSelectedPeriodId() : null;
            updateLiveDataRegistration(2, viewModelSelectedPeriodId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitle != null ? viewModelTitle.getValue() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPromotionTitle, viewModelSelectedSubtitle != null ? viewModelSelectedSubtitle.getValue() : null);
            // The current-period value goes to setText as returned, while the next-period Text is
            // first resolved against the button's resources.
            this.btnPromotionPeriodCurrent.setText(viewModel != null ? viewModel.getCurrentValidityPeriod() : null);
            com.obdalio.base.core.Text nextPeriod = viewModel != null ? viewModel.getNextValidityPeriod() : null;
            this.btnPromotionPeriodNext.setText(nextPeriod != null ? nextPeriod.getValue(this.btnPromotionPeriodNext.getResources()) : null);
            // With no view model, the next-period button is disabled.
            this.btnPromotionPeriodNext.setEnabled(viewModel != null && viewModel.getNextEnabled());
            java.lang.Integer selectedId = viewModelSelectedPeriodId != null ? viewModelSelectedPeriodId.getValue() : null;
            // check() is called only when the group shows a different id, and a null value leaves
            // the current choice alone. Because this runs before the listeners are replaced below,
            // the listener left by the previous pass receives the resulting callbacks.
            if (selectedId != null && this.tglPromotionPeriod.getCheckedButtonId() != selectedId) {
                this.tglPromotionPeriod.check(selectedId);
            }
            // Removing all checked listeners before adding one keeps a single listener tied to the
            // current model, but any listener attached to this group elsewhere is removed as well.
            this.tglPromotionPeriod.clearOnButtonCheckedListeners();
            if (viewModel != null) {
                // Copying the model into a final local fixes which model the lambda calls, even if
                // mViewModel changes before the next pass.
                final com.obdalio.promotions.tabs.PromotionTabTopViewModel listener = viewModel;
                // The lambda forwards both checks and unchecks, passing the button id and its new
                // state.
                this.tglPromotionPeriod.addOnButtonCheckedListener((group, checkedId, isChecked) -> listener.onButtonClicked(checkedId, isChecked));
            }
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
