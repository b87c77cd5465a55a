/*
 * Binds a Text title into tvTitle of the onboarding layout. The close icon, description and button
 * are located here but get no bound values. setTitle marks bit 0x1 and invalidateAll replaces the
 * flags with 0x2, and each of them requests a rebind. executeBindings then reads and clears the
 * flags and applies the title.
 */
package com.obdalio.feature.amendorder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obdalio.feature.amendorder.BR;

/**
 * Binds the fragment_amend_order_onboarding layout; its views are found by their binding tags.
 */
public class FragmentAmendOrderOnboardingBindingImpl extends FragmentAmendOrderOnboardingBinding  {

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

    public FragmentAmendOrderOnboardingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 5 views: the root ConstraintLayout at index 0 and the four named views at
        // indexes 1 to 4, in the order the parent constructor takes them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentAmendOrderOnboardingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing each tag once its view is found removes the binding tags from the views.
        this.mboundView0.setTag(null);
        this.ivClose.setTag(null);
        this.tvTitle.setTag(null);
        this.tvDescription.setTag(null);
        this.btnNext.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the title id is accepted. Other ids return false, and a value that is not a Text
        // fails the cast.
        if (BR.title == variableId) {
            setTitle((com.obdalio.base.core.Text) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(@Nullable com.obdalio.base.core.Text Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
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
            // Reading and clearing happen under the lock, so a title set during this pass marks
            // new bits and gets its own pass.
            mDirtyFlags = 0;
        }
        com.obdalio.base.core.Text title = mTitle;
        // Example: after setTitle, dirtyFlags is 0x1 and 0x1 & 0x3 is nonzero, so the title is
        // applied. A null title skips the call, and tvTitle keeps whatever text it had.
        if ((dirtyFlags & 0x3L) != 0 && title != null) {
            com.obdalio.uicomponent.core.TextViewExtentionsKt.setText(this.tvTitle, title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
    flag mapping end*/
}
