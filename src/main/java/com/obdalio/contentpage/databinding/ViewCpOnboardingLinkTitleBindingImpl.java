/*
 * Binds the onboarding link title to a LinkTitleViewModel and drives the nested divider binding
 * along with it. Dirty bits are 0x1 for a divider change, 0x2 for a new model and 0x4 for a full
 * invalidate. Only 0x2 or 0x4 cause the model to be read and the title and doodle to be rewritten.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each also forward to
 * the divider, so the included layout stays in step with this one.
 */
package com.obdalio.contentpage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.obdalio.contentpage.BR;

public class ViewCpOnboardingLinkTitleBindingImpl extends ViewCpOnboardingLinkTitleBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 5 matches the five binding slots. setIncludes(0, ...) places the included
        // view_divider inside the view at slot 0, the root, and puts its binding in slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"view_divider"},
            new int[] {3},
            new int[] {com.obdalio.uicomponent.R.layout.view_divider});
        sViewsWithIds = new android.util.SparseIntArray();
        // The guideline has an id but no binding expression, so it is found by id in slot 4.
        sViewsWithIds.put(com.obdalio.contentpage.R.id.top_margin, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public ViewCpOnboardingLinkTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 root, 1 title, 2 doodle, 3 divider binding, 4 guideline.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ViewCpOnboardingLinkTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the divider binding, which onFieldChange treats as field 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (com.obdalio.uicomponent.databinding.ViewDividerBinding) bindings[3]
            );

        this.ivDoodle.setTag(null);

        rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        this.tvOnboardingTitle.setTag(null);
        // Makes vDivider a child of this binding, so its rebinds run as part of this binding's
        // pass.
        setContainedBinding(this.vDivider);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 passes the 0x6 mask in executeBindings, so the title and doodle are rewritten.
            mDirtyFlags = 0x4L;
        }
        // A full invalidate must reach the included layout too, or its views would keep stale
        // values.
        vDivider.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // The divider's pending work counts as pending here even when this binding's own flags are
        // zero.
        if (vDivider.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // Only BR.viewModel is accepted; other ids return false.
            setViewModel((com.obdalio.contentpage.views.links.LinkTitleViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obdalio.contentpage.views.links.LinkTitleViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x2 passes the 0x6 mask, so the new model's values are read on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps both bindings on the same lifecycle owner.
        this.vDivider.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the divider, is known; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVDivider((com.obdalio.uicomponent.databinding.ViewDividerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVDivider(com.obdalio.uicomponent.databinding.ViewDividerBinding VDivider, int fieldId) {
        // Only BR._all counts as a change; it sets 0x1, and other field ids are ignored. The 0x1
        // bit lies outside the 0x6 mask, so it never rereads the model; it just keeps a rebind
        // pending, and that rebind ends in executeBindingsOn(vDivider).
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        com.obdalio.contentpage.views.links.LinkTitleViewModel viewModel = mViewModel;
        // These defaults (false and null) are what the views receive when the model is null.
        boolean viewModelShowDoodle = false;
        java.lang.String viewModelDoodleImageUrl = null;

        // Example: after invalidateAll the flags are 0x4, and 0x4 & 0x6 = 4, so values are read; a
        // divider-only change gives 0x1, and 0x1 & 0x6 = 0, so this block is skipped.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.showDoodle
                    viewModelShowDoodle = viewModel.getShowDoodle();
                    // read viewModel.doodleImageUrl
                    viewModelDoodleImageUrl = viewModel.getDoodleImageUrl();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.ivDoodle, viewModelShowDoodle);
            // The trailing null and false arguments are passed as fixed literals on every bind.
            com.obdalio.uicomponent.core.ImageViewExtensionsKt.loadFrom(this.ivDoodle, viewModelDoodleImageUrl, null, null, false, false, false);
            com.obdalio.uicomponent.core.TextViewExtentionsKt.setHeaderTextFromHtml(this.tvOnboardingTitle, viewModelTitle);
        }
        // Runs the divider's own bindings at the end of every pass, whatever this binding's flags
        // were.
        executeBindingsOn(vDivider);
    }
}
