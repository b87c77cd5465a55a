/*
 * Binds a row showing a title, an optional subtitle, a completion animation and a dimming overlay
 * from a completion view model. The only watched source is the view model's dirty LiveData,
 * registered as local field 0. Its changes arrive in onFieldChange, set bit 0x1 and trigger a
 * rebind. setViewModel sets bit 0x2 and invalidateAll sets 0x4, and any of the three bits reruns
 * the whole block in executeBindings. The CompletionData returned by getData is not observed, so
 * new data appears only after one of those three events.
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
 * How far the basket is from completing the promotion; dimmed while the basket changes.
 */
public class ListitemPromotionCompletionValueBindingImpl extends ListitemPromotionCompletionValueBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views without a binding expression are found by id. The five guidelines land at indices
        // 6 to 10 of the bindings array, after the root and the five tagged views at 0 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_animation_right, 6);
        sViewsWithIds.put(R.id.guideline_bottom_margin, 7);
        sViewsWithIds.put(R.id.guideline_left_margin, 8);
        sViewsWithIds.put(R.id.guideline_right_margin, 9);
        sViewsWithIds.put(R.id.guideline_top_margin, 10);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ListitemPromotionCompletionValueBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ListitemPromotionCompletionValueBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of watched local fields, matching the single dirty LiveData slot.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        this.tvSubtitle.setTag(null);
        this.lavCompletion.setTag(null);
        this.rvProducts.setTag(null);
        this.dimmer.setTag(null);
        setRootTag(root);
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
            setViewModel((com.obdalio.promotions.completion.PromotionCompletionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obdalio.promotions.completion.PromotionCompletionViewModel ViewModel) {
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
                // Local field 0 is the dirty LiveData. A change reported with BR._all marks bit
                // 0x1, and returning true lets the base class request a rebind.
                return onChangeBit(0x1L, fieldId);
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
        com.obdalio.promotions.completion.PromotionCompletionViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.lifecycle.LiveData<java.lang.Boolean> viewModelDirty = viewModel != null ? viewModel.getDirty() : null;
            // Registering on each pass through this block moves the observer to the current view
            // model's LiveData, or drops it when the model or its LiveData is null.
            updateLiveDataRegistration(0, viewModelDirty);
            com.obdalio.promotions.completion.CompletionData data = viewModel != null ? viewModel.getData() : null;
            // With no view model or no data, completed is false, so the animation view is given
            // false.
            boolean completed = data != null && data.getCompleted();
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, data != null ? data.getTitle().getValue(this.tvTitle.getResources()) : null);
            // The subtitle is checked for null separately from the data, so a missing subtitle
            // clears its text while the title still shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, data != null && data.getSubtitle() != null ? data.getSubtitle().getValue(this.tvSubtitle.getResources()) : null);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.lavCompletion, completed);
            // safeUnbox turns a null Boolean into false, so the dimmer is given false until the
            // LiveData holds a value.
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.dimmer, safeUnbox(viewModelDirty != null ? viewModelDirty.getValue() : null));
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
