/*
 * Pushes a StackedTagViewModel into the vertical tag layout, with tvDiscount taking the default
 * tag and tvStatus the additional tag. setViewModel records a model change with dirty bit 0x1 and
 * invalidateAll with bit 0x2, and both ask for a rebind. executeBindings then clears the bits
 * under the lock and, if any were set, rewrites text, visibility and background for both tags from
 * one read of the model. Its binding steps match the horizontal implementation; only the bound
 * layout differs.
 */
package com.obdalio.uicomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdalio.uicomponent.BR;

/**
 * the default promotion tag above the additional one.
 */
public class ViewStackedTagVerticalBindingImpl extends ViewStackedTagVerticalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewStackedTagVerticalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the root and the two tag texts. sIncludes and sViewsWithIds are
        // null because the layout has no included layouts and no extra id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewStackedTagVerticalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed. Index 1 maps to tvDiscount and index 2 to
        // tvStatus.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags are cleared after mapping; setRootTag then stores this binding on the root view so
        // a later bind on it can find it.
        this.mboundView0.setTag(null);
        this.tvDiscount.setTag(null);
        this.tvStatus.setTag(null);
        setRootTag(root);
        // Queues a first pass so both tags start with null text, visibility false and background 0
        // before a model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags mean a model change or an invalidation is still waiting for
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is handled; the return value tells callers whether the variable
        // belongs to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.uicomponent.views.stackedtag.StackedTagViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obdalio.uicomponent.views.stackedtag.StackedTagViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks a model change; executeBindings treats it like 0x2 because it only
            // tests for nonzero.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observed fields exist.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obdalio.uicomponent.views.stackedtag.StackedTagViewModel viewModel = mViewModel;
        // Example: after setViewModel the flags are 0x1, which is nonzero, so all six properties
        // are rewritten even if only one changed in the model.
        if (dirtyFlags != 0) {
            java.lang.String defaultText = null;
            java.lang.String additionalText = null;
            boolean defaultVisible = false;
            boolean additionalVisible = false;
            int defaultBackground = 0;
            int additionalBackground = 0;
            // A null model keeps the defaults above, so both tags end up with null text and
            // visibility false.
            if (viewModel != null) {
                defaultText = viewModel.getDefaultTagText();
                additionalText = viewModel.getAdditionalTagText();
                defaultVisible = viewModel.getDefaultTagVisibility();
                additionalVisible = viewModel.getAdditionalTagVisibility();
                defaultBackground = viewModel.getDefaultTagBackground();
                additionalBackground = viewModel.getAdditionalTagBackground();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDiscount, defaultText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, additionalText);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.tvDiscount, defaultVisible);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.tvStatus, additionalVisible);
            // Background ints come from the model's getters, or are 0 when there is no model.
            com.obdalio.uicomponent.core.ViewExtensionsKt.setBackground(this.tvDiscount, defaultBackground);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setBackground(this.tvStatus, additionalBackground);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
