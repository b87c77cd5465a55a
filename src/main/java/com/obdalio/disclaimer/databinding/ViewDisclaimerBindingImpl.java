/*
 * Applies the two disclaimer booleans to views: withPadding picks between two dimension resources
 * and uses the result as the root's start, top and end padding, and centered is passed to a text
 * view helper. Each setter stores its value, sets one bit in the mask and schedules a rebind.
 * executeBindings copies and clears the mask under the lock and runs only the groups whose bits
 * are set. Nothing in the layout is observed, so onFieldChange always returns false.
 */
package com.obdalio.disclaimer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdalio.disclaimer.BR;
import com.obdalio.libraries.resources.R;

public class ViewDisclaimerBindingImpl extends ViewDisclaimerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both views are found by their binding tags, so no include or id tables are needed.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout clRoot;

    public ViewDisclaimerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 the root, 1 the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewDisclaimerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.clRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.clRoot.setTag(null);
        this.tvDisclaimer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask field starts with every bit set and is replaced by 0x4, which lies
                // inside both 0x5 and 0x6, so the first pass applies padding and centering from
                // the stored booleans, both false by default.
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
        if (BR.withPadding == variableId) {
            // The (boolean) cast unboxes the Object; a null argument throws NullPointerException
            // and a non-Boolean throws ClassCastException.
            setWithPadding((boolean) variable);
        }
        else if (BR.centered == variableId) {
            setCentered((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setWithPadding(boolean WithPadding) {
        this.mWithPadding = WithPadding;
        synchronized(this) {
            // 0x1 matches only the 0x5 mask, so changing withPadding recalculates padding and
            // leaves alignment alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.withPadding);
        super.requestRebind();
    }
    public void setCentered(boolean Centered) {
        this.mCentered = Centered;
        synchronized(this) {
            // 0x2 matches only the 0x6 mask, so changing centered leaves the padding untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.centered);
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
        // localize variables for thread safety
        boolean withPadding = mWithPadding;
        boolean centered = mCentered;
        float clRootResourcesGetDimensionClRootWithPaddingMargin_mClRootResourcesGetDimensionPaddingNone = 0f;

        // withPadding true reads margin_m and false reads padding_none; getDimension returns the
        // size in pixels as a float for the current display.
        if ((dirtyFlags & 0x5L) != 0) {


            if ((dirtyFlags & 0x5L) != 0) {
                if (withPadding) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read withPadding ? @dimen/margin_m : @dimen/padding_none
                clRootResourcesGetDimensionClRootWithPaddingMargin_mClRootResourcesGetDimensionPaddingNone = ((withPadding) ? (clRoot.getResources().getDimension(R.dimen.margin_m)) : (clRoot.getResources().getDimension(R.dimen.padding_none)));
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // Bottom padding is never set here. Example: setWithPadding(true) after binding gives
            // mask 0x1, so 0x1 & 0x5 is nonzero and the padding becomes margin_m, while 0x1 & 0x6
            // = 0 skips the centering step.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.clRoot, clRootResourcesGetDimensionClRootWithPaddingMargin_mClRootResourcesGetDimensionPaddingNone);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.clRoot, clRootResourcesGetDimensionClRootWithPaddingMargin_mClRootResourcesGetDimensionPaddingNone);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.clRoot, clRootResourcesGetDimensionClRootWithPaddingMargin_mClRootResourcesGetDimensionPaddingNone);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Runs after padding within the same pass, using the centered value read at the start
            // of the pass.
            com.obdalio.uicomponent.core.TextViewExtentionsKt.center(this.tvDisclaimer, centered);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): withPadding
        flag 1 (0x2L): centered
        flag 2 (0x4L): null
        flag 3 (0x8L): withPadding ? @dimen/margin_m : @dimen/padding_none == false
        flag 4 (0x10L): withPadding ? @dimen/margin_m : @dimen/padding_none == true
    flag mapping end*/
}
