/*
 * Fills the extras card from an ExtrasItemViewModel and makes the whole card clickable. The
 * constructor maps three tagged views, root first, sets the invalidate-all bit and schedules a
 * rebind, and setViewModel adds bit 0x1 and schedules another. executeBindings takes and clears
 * the bits under the lock. If any bit is set and a view model exists, it sends the title through
 * setTextViewText, the subtitle through TextViewExtentionsKt.setText, and routes root clicks to
 * onLinkClicked; a null view model only removes the click listener.
 */
package com.obdalio.feature.orders.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obdalio.feature.orders.BR;

/**
 * Binds the item_order_extras layout; its views are found by their binding tags.
 */
public class ItemOrderExtrasBindingImpl extends ItemOrderExtrasBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemOrderExtrasBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root ConstraintLayout, 1 tvTitle and 2 tvSubtitle, matching the
        // casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemOrderExtrasBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // mapBindings needed the tags only to find these views, so they are cleared.
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        this.tvSubtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; it also overwrites the all-ones starting value
                // the field holds before this call.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind has been requested but executeBindings has not yet
            // consumed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel is the only variable of this layout; other ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.feature.orders.details.sections.extras.ExtrasItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obdalio.feature.orders.details.sections.extras.ExtrasItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obdalio.feature.orders.details.sections.extras.ExtrasItemViewModel viewModel = mViewModel;
        // With flags 0x3 after a setViewModel on a fresh binding, this branch runs and the flags
        // are already back to 0.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            com.obdalio.uicomponent.core.ViewExtensionsKt.setTextViewText(this.tvTitle, viewModel.getTitle());
            com.obdalio.uicomponent.core.TextViewExtentionsKt.setText(this.tvSubtitle, viewModel.getItemSubtitle());
            final com.obdalio.feature.orders.details.sections.extras.ExtrasItemViewModel clickViewModel = viewModel;
            // The click target is the root card, not a text view; the listener uses the view model
            // captured at this bind.
            this.mboundView0.setOnClickListener(v -> clickViewModel.onLinkClicked());
        } else if ((dirtyFlags & 0x3L) != 0) {
            // With a null view model the texts keep their last values and only the listener is
            // removed.
            this.mboundView0.setOnClickListener(null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
