/*
 * Concrete binding for the feedback screen that only maps views. It declares no variables and
 * observes no fields, so dirty flags are set by invalidateAll and simply cleared by
 * executeBindings with no view updates. The seven id'd views fill slots 1 to 7 and the FrameLayout
 * root fills slot 0.
 */
package com.obdalio.legacy.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.obdalio.legacy.ui.R;

public class UserFeedbackActivityBindingImpl extends UserFeedbackActivityBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts, so there is nothing to map beyond the ids below.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to the slot index that the private constructor reads from the bindings
        // array.
        sViewsWithIds.put(R.id.background, 1);
        sViewsWithIds.put(R.id.contentView, 2);
        sViewsWithIds.put(R.id.headerTextView, 3);
        sViewsWithIds.put(R.id.bodyTextView, 4);
        sViewsWithIds.put(R.id.sendFeedbackTextView, 5);
        sViewsWithIds.put(R.id.cancelTextView, 6);
        sViewsWithIds.put(R.id.rateappNevereverTextView, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootView;

    private long mDirtyFlags = -1L;
    public UserFeedbackActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: slot 0 for the root plus the seven id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private UserFeedbackActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, which is why onFieldChange never has anything to handle.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView) bindings[4]
            , (com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView) bindings[3]
            , (com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView) bindings[7]
            , (com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView) bindings[5]
            );
        // The root in slot 0 must be a FrameLayout, or this cast fails.
        this.rootView = (android.widget.FrameLayout) bindings[0];
        this.rootView.setTag(null);
        // Stores this binding on the root view so a later bind on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one flag exists, and nothing in executeBindings depends on it.
                mDirtyFlags = 0x1L;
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
        // Returns true for any variable id without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, a binding pass only resets the flags, which makes
        // hasPendingBindings return false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
