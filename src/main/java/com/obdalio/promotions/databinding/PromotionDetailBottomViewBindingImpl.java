package com.obdalio.promotions.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdalio.base.core.Text;
import com.obdalio.promotions.BR;
import com.obdalio.promotions.R;
import com.obdalio.promotions.detail.PromotionDetailBottomViewModel;
import com.obdalio.uicomponent.core.TextViewExtentionsKt;

/**
 * Binds the text of the PromotionDetailBottomViewModel into tvOffline; the guidelines carry no
 * bindings.
 */
public class PromotionDetailBottomViewBindingImpl extends PromotionDetailBottomViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The guidelines are found by id in slots 2 to 4. Slot 0 is the root and slot 1 is
        // tvOffline.
        sViewsWithIds.put(R.id.guideline_right_margin, 2);
        sViewsWithIds.put(R.id.guideline_left_margin, 3);
        sViewsWithIds.put(R.id.guideline_top_margin, 4);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public PromotionDetailBottomViewBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // The 5 is the bindings array size, one more than the highest slot, which is 4.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private PromotionDetailBottomViewBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The left guideline comes from slot 3 and the right from slot 2, following the id table,
        // not the parameter order.
        super(bindingComponent, view, 0, (Guideline) bindings[3], (Guideline) bindings[2], (Guideline) bindings[4],
                (AppCompatTextView) bindings[1]);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        tvOffline.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns bit 2, which the mask in executeBindings covers, so the first pass
            // always sets the text.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Passes the viewModel to the binding method
     *
     * @param what identifies the viewModel
     * @param o    will be casted to a viewModel
     * @return true if the variable is the viewModel and was set, false otherwise
     */
    @Override
    public boolean setVariable(int what, @Nullable Object o) {
        boolean variableSet = true;
        if (BR.viewModel == what) {
            setViewModel((PromotionDetailBottomViewModel) o);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets the viewModel and schedules a rebind of the views
     *
     * @param viewModel to bind to
     */
    @Override
    public void setViewModel(@Nullable PromotionDetailBottomViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Extracts the data from the viewModel and
     * sets the views with the data
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // get the data from the viewModel
        PromotionDetailBottomViewModel viewModel = mViewModel;

        Text text = null;

        // The mask 3 covers both the view model bit 1 and the invalidation bit 2.
        long viewModelBitField = 3 & dirtyFlags;

        if (viewModelBitField != 0) {
            if (viewModel != null) {
                // A null view model leaves text null, and it is still passed on, so tvOffline is
                // updated when the view model is cleared.
                text = viewModel.getText();
            }
        }

        if (viewModelBitField != 0) {
            //bind the views with the data extracted from the viewModel
            TextViewExtentionsKt.setText(tvOffline, text);
        }
    }

    @Override
    protected boolean onFieldChange(int i, @Nullable Object o, int i1) {
        // There are no observable fields, so a field change never triggers a rebind.
        return false;
    }

}
