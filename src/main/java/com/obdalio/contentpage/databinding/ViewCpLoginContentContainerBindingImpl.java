/*
 * Binds the login prompt container to a CPContentContainerViewModel. Each model change rewrites
 * the button and message texts. A full invalidation also attaches the click listener and sets the
 * rounded background. Bit 0x1 marks a new model and bit 0x2 a full invalidate. A button click goes
 * through an OnClickListener wrapper built with source id 1, which calls _internalCallbackOnClick,
 * and that forwards the view to the model's login method.
 */
package com.obdalio.contentpage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obdalio.contentpage.BR;

public class ViewCpLoginContentContainerBindingImpl extends ViewCpLoginContentContainerBinding implements com.obdalio.contentpage.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.obdalio.contentpage.R.id.group_logged_out, 3);
        sViewsWithIds.put(com.obdalio.contentpage.R.id.iv_lock, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    /**
     * Built once in the constructor and reused on every full rebind, so the button keeps the same
     * listener object.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    /**
     * -1 sets every bit, so a rebind is pending from the start.
     */
    private long mDirtyFlags = -1L;

    public ViewCpLoginContentContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 root ConstraintLayout, 1 message text, 2 button, 3 group, 4 lock image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ViewCpLoginContentContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the parameter order (button 2, group 3, lock 4, message 1),
        // so this mapping must stay in step with sViewsWithIds.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );

        // Tags are cleared only on views found by binding tag; the group and lock image are found
        // by id instead.
        this.btLoginOrRegister.setTag(null);

        contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        contentLayout.setTag(null);

        this.tvLoginToSeeContentMessage.setTag(null);
        // setRootTag lets a later bind on the root view find this binding.
        setRootTag(root);

        // listeners
        mCallback4 = new com.obdalio.contentpage.generated.callback.OnClickListener(this, 1);
        // mCallback4 must exist before this first pass, because the 0x2 branch attaches it to the
        // button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 passes both the 0x2 and the 0x3 checks in executeBindings, so the listener,
            // background and texts are all reapplied.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; other ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.contentpage.views.viewmodels.CPContentContainerViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obdalio.contentpage.views.viewmodels.CPContentContainerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Sets only 0x1, which refreshes the texts but skips the listener and background
            // branch.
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps a concurrent setViewModel's bit for the next pass.
            mDirtyFlags = 0;
        }
        com.obdalio.base.core.Text viewModelLoginButtonText = null;
        com.obdalio.contentpage.views.viewmodels.CPContentContainerViewModel viewModel = mViewModel;
        com.obdalio.base.core.Text viewModelLoginMessage = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves both Text values null, and the nulls are passed to the
                // setters below.
                if (viewModel != null) {
                    // read viewModel.loginButtonText
                    viewModelLoginButtonText = viewModel.getLoginButtonText();
                    // read viewModel.loginMessage
                    viewModelLoginMessage = viewModel.getLoginMessage();
                }
        }
        // Only a full invalidate, including the constructor's, gets here. Example: setViewModel
        // later gives flags 0x1, and 0x1 & 0x2 = 0, so this block is skipped because it does not
        // depend on the model.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btLoginOrRegister.setOnClickListener(mCallback4);
            // The drawable is resolved through AppCompatResources using the container's own
            // context.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.contentLayout, androidx.appcompat.content.res.AppCompatResources.getDrawable(contentLayout.getContext(), com.obdalio.libraries.resources.R.drawable.bg_rounded_corner_rectangle));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // 0x3 covers a new model or a full invalidate; Text values go through extension
            // setters rather than plain String setText.
            com.obdalio.uicomponent.core.ButtonExtensionsKt.setText(this.btLoginOrRegister, viewModelLoginButtonText);
            com.obdalio.uicomponent.core.TextViewExtentionsKt.setText(this.tvLoginToSeeContentMessage, viewModelLoginMessage);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        com.obdalio.contentpage.views.viewmodels.CPContentContainerViewModel viewModel = mViewModel;
        // mViewModel is read at click time, so clicks after a model swap reach the new model. With
        // no model set, a click does nothing, and sourceId is not checked since only one callback
        // exists.
        if (viewModel != null) {
            viewModel.login(view);
        }
    }
}
