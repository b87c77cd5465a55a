/*
 * Concrete binding that turns two Boolean variables into visibility values for the layout's root
 * and its settings button, passed to ViewExtensionsKt.setViewVisibility. Each setter stores its
 * value, sets its own dirty bit and requests a rebind. executeBindings then copies and clears the
 * flags. Through the masks 0x5 and 0x6, it updates only the view whose variable changed, or both
 * after invalidateAll. A null isVisible counts as true, while a null button flag is unboxed to
 * false.
 */
package com.obdalio.myjumbo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdalio.myjumbo.BR;
import com.obdalio.myjumbo.R;
import com.obdalio.uicomponent.core.ViewExtensionsKt;

public class InboxNotificationEmptyViewBindingImpl extends InboxNotificationEmptyViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views without expressions need an id entry. The root and the settings button are
        // found by tag and take slots 0 and 1, so these seven views take slots 2 to 8 and
        // mapBindings gets 9 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline_start_margin, 2);
        sViewsWithIds.put(R.id.guideline_end_margin, 3);
        sViewsWithIds.put(R.id.anim_illustration, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tv_message, 6);
        sViewsWithIds.put(R.id.line_separator, 7);
        sViewsWithIds.put(R.id.tv_setting_message, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public InboxNotificationEmptyViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private InboxNotificationEmptyViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 holds the settings button; the other slots follow sViewsWithIds, so for example
        // slot 4 is the animation view.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        // The button and the root carry expressions, so their binding tags are cleared once they
        // are mapped.
        this.btSettingsNotification.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches both masks, 0x5 and 0x6, so the next pass updates the root and the
                // button alike.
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
        // Other ids return false; a non-Boolean value fails on the cast.
        if (BR.isVisible == variableId) {
            setIsVisible((java.lang.Boolean) variable);
        }
        else if (BR.isNotificationButtonVisible == variableId) {
            setIsNotificationButtonVisible((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsVisible(@Nullable Boolean isVisible) {
        this.mIsVisible = isVisible;
        synchronized(this) {
            // Bit 0x1 falls only in mask 0x5, so this change updates the root but not the button.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isVisible);
        super.requestRebind();
    }
    @Override
    public void setIsNotificationButtonVisible(@Nullable Boolean isNotificationButtonVisible) {
        this.mIsNotificationButtonVisible = isNotificationButtonVisible;
        synchronized(this) {
            // Bit 0x2 falls only in mask 0x6, so only the button is updated.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isNotificationButtonVisible);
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
            // The flags are taken and reset under the lock, so a setter that runs during this pass
            // sets new bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isVisible = mIsVisible;
        java.lang.Boolean isNotificationButtonVisible = mIsNotificationButtonVisible;
        boolean isVisibleNull = false;
        boolean isVisibleOrDefault = false;
        boolean showNotificationButton = false;

        // Example: setIsVisible(null) leaves the flags at 0x1. Since 0x1 & 0x5 is nonzero, the
        // null check runs and the root gets true; since 0x1 & 0x6 is zero, the button blocks are
        // skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            // read isVisible == null
            isVisibleNull = (isVisible) == (null);
            if ((dirtyFlags & 0x5L) != 0) {
                if (isVisibleNull) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // read ViewDataBinding.safeUnbox(isNotificationButtonVisible)
            showNotificationButton = ViewDataBinding.safeUnbox(isNotificationButtonVisible);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // a missing value counts as visible
            isVisibleOrDefault = ((isVisibleNull) ? (true) : (isVisible.booleanValue()));
        }
        // Example: setIsNotificationButtonVisible(true) sets 0x2. Since 0x2 & 0x6 is nonzero, true
        // reaches the button here; since 0x2 & 0x5 is zero, the root is left as it was.
        if ((dirtyFlags & 0x6L) != 0) {
            ViewExtensionsKt.setViewVisibility(this.btSettingsNotification, showNotificationButton);
        }
        // isVisibleOrDefault is applied to the root container, not to any single child view.
        if ((dirtyFlags & 0x5L) != 0) {
            ViewExtensionsKt.setViewVisibility(this.mboundView0, isVisibleOrDefault);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isVisible
        flag 1 (0x2L): isNotificationButtonVisible
        flag 2 (0x4L): null
        flag 3 (0x8L): isVisible == null ? true : isVisible
        flag 4 (0x10L): isVisible == null ? true : isVisible
    flag mapping end*/
}
