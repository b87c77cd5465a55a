/*
 * Backs the main screen's binding with a seven-slot view map: slot 0 is the root RelativeLayout
 * and slots 1 to 6 are found by id. No view reads the view model and no observable is registered,
 * so setViewModel only stores the reference, onFieldChange never reports a change, and
 * executeBindings just clears the dirty bits. hasPendingBindings is true from construction until
 * the first executeBindings pass.
 */
package com.obdalio.myjumbo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdalio.myjumbo.BR;

public class FragmentMyjumboMainBindingImpl extends FragmentMyjumboMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 6 are filled by id lookup. sIncludes is null because this layout includes
        // nothing.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.obdalio.myjumbo.R.id.id_toolbar_container, 1);
        sViewsWithIds.put(com.obdalio.myjumbo.R.id.toolbar, 2);
        sViewsWithIds.put(com.obdalio.myjumbo.R.id.iv_user_profile, 3);
        sViewsWithIds.put(com.obdalio.myjumbo.R.id.iv_jumbo_logo, 4);
        sViewsWithIds.put(com.obdalio.myjumbo.R.id.tv_logged_in_user_title, 5);
        sViewsWithIds.put(com.obdalio.myjumbo.R.id.navigation_root_fragment, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentMyjumboMainBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentMyjumboMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange, which never receives an id to handle.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with 0x2. Any non-zero value keeps
                // hasPendingBindings true until executeBindings runs.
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
        // Returns true only for BR.viewModel, so callers can tell that other variables are not
        // part of this layout.
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.myjumbo.MyJumboViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference only. It sets no dirty bit and calls neither notifyPropertyChanged nor
     * requestRebind, so getViewModel sees the new value but no view is redrawn.
     */
    public void setViewModel(@Nullable com.obdalio.myjumbo.MyJumboViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view depends on a variable, so a pass consists only of clearing the bits, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
