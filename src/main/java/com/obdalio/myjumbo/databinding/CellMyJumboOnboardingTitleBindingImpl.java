/*
 * Binds a MyJumboOnboardingLinkTitleViewModel to the onboarding title cell. setViewModel stores
 * the model, sets dirty bit 0x1 and requests a rebind. executeBindings then reads doodleImageUrl,
 * showDoodle and title to set the doodle's visibility and image and the title text through the
 * HTML setter. onFieldChange always returns false, so only a new model or a full invalidate
 * updates the views.
 */
package com.obdalio.myjumbo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdalio.myjumbo.BR;
import com.obdalio.myjumbo.R;

public class CellMyJumboOnboardingTitleBindingImpl extends CellMyJumboOnboardingTitleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the divider needs a fixed index; the constructor reads the root, title and doodle
        // from indices 0, 1 and 2.
        sViewsWithIds.put(R.id.v_divider, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CellMyJumboOnboardingTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots hold the root, title, doodle and divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CellMyJumboOnboardingTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[3]
            );
        this.ivDoodle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvOnboardingTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask that executeBindings checks, so a full invalidate
                // rebinds every view even without a new model.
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
        // Any id other than viewModel is refused with false.
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.myjumbo.onboardinglink.MyJumboOnboardingLinkTitleViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.obdalio.myjumbo.onboardinglink.MyJumboOnboardingLinkTitleViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The 0x3 mask in executeBindings also covers this bit, so a new model rebinds all
            // three views.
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
            // Reading and clearing under the same lock keeps changes that arrive during the pass
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDoodleImageUrl = null;
        boolean viewModelShowDoodle = false;
        java.lang.String viewModelTitle = null;
        com.obdalio.myjumbo.onboardinglink.MyJumboOnboardingLinkTitleViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves the defaults: no URL, showDoodle false and a null title.
                if (viewModel != null) {
                    // read viewModel.doodleImageUrl
                    viewModelDoodleImageUrl = viewModel.getDoodleImageUrl();
                    // read viewModel.showDoodle
                    viewModelShowDoodle = viewModel.getShowDoodle();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
        }
        // Example: showDoodle false with a URL still passes that URL to loadFrom, while
        // setViewVisibility receives false.
        if ((dirtyFlags & 0x3L) != 0) {

            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.ivDoodle, viewModelShowDoodle);
            com.obdalio.uicomponent.core.ImageViewExtensionsKt.loadFrom(this.ivDoodle, viewModelDoodleImageUrl,
                    null, null, false, false,
                    false);
            // The title goes through setTextFromHtml rather than a plain setText.
            com.obdalio.uicomponent.core.TextViewExtentionsKt.setTextFromHtml(this.tvOnboardingTitle, viewModelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
