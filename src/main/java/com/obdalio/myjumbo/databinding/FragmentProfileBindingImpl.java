/*
 * Resolves every view of the profile layout into the fields of its abstract parent, including a
 * nested binding for the included header. Beyond that, it keeps the standard dirty-flag
 * bookkeeping that the data-binding base class calls into. No expression reads the view model and
 * no observable is registered. Because of that, setViewModel only records the reference and
 * executeBindings clears the pending flags without changing any view. Construction ends with
 * invalidateAll, so a rebind is scheduled once even though it writes nothing to the views.
 */
package com.obdalio.myjumbo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdalio.myjumbo.BR;
import com.obdalio.myjumbo.R;

public class FragmentProfileBindingImpl extends FragmentProfileBinding {

    /**
     * No includes are resolved through this table; the header is wired separately from slot 2.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns slots 2 to 12 by view id; slots 0 and 1 are the root CoordinatorLayout and the
     * LinearLayout, found by their binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.b2bHeader, 2);
        sViewsWithIds.put(R.id.appbar, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.myJumbo_content_state, 5);
        sViewsWithIds.put(R.id.user_profile_container, 6);
        sViewsWithIds.put(R.id.profiling_container, 7);
        sViewsWithIds.put(R.id.cookies_container, 8);
        sViewsWithIds.put(R.id.push_notification_container, 9);
        sViewsWithIds.put(R.id.order_alarm_container, 10);
        sViewsWithIds.put(R.id.pref_center_container, 11);
        sViewsWithIds.put(R.id.myJumbo_profile_logout, 12);
    }
    /**
     * Root view of the layout, kept only so its binding tag can be cleared.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array, matching slot indices 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the included header's root; it is wrapped in that layout's own binding when
        // present, otherwise null is passed, and the remaining slots are cast straight to their
        // field types.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (bindings[2]!=null) ? com.obdalio.myjumbo.databinding.MyProfileB2cB2bConversionHeaderBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.FrameLayout) bindings[8]
            , (com.eldevex.jumboclient.application.ui.views.contentstate.ContentStateView) bindings[5]
            , (com.eldevex.framework.ui.view.fontTypeface.TypefaceButton) bindings[12]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.FrameLayout) bindings[6]
            );
        // The two tag-resolved views are cleared of their tags once mapped, since nothing rebinds
        // them later.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Links the root view back to this binding so a later bind on the same root can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag this class sets; it just makes hasPendingBindings true
                // until the next executeBindings.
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
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.myjumbo.profile.ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obdalio.myjumbo.profile.ProfileViewModel ViewModel) {
        // No dirty bit is set and no rebind is requested, since no expression in this layout reads
        // the model.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observable slots, no change is ever reported.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags under the lock is the whole pass; no view depends on them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
