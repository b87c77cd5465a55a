/*
 * Wires the inbox notification screen to its views and to an included empty-state layout, keeping
 * that layout's own binding in step with this one. mapBindings fills five slots: the root at 0,
 * the included binding at 1, and the app bar, list and toolbar at 2 to 4. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each forward to layoutEmptyState, so
 * the child is refreshed along with the parent. The view model can be set directly or through
 * setVariable with BR.viewModel. Either route marks bit 0x1 dirty and requests a rebind, but
 * executeBindings passes no view model value into the views.
 */
package com.obdalio.myjumbo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdalio.myjumbo.BR;
import com.obdalio.myjumbo.R;

public class InboxNotificationFragmentBindingImpl extends InboxNotificationFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are five slots. The include table is indexed by the view that contains the
        // include, which here is the root at 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The include tagged inbox_notification_empty_view goes into slot 1 and is inflated from
        // R.layout.inbox_notification_empty_view.
        sIncludes.setIncludes(0,
            new String[] {"inbox_notification_empty_view"},
            new int[] {1},
            new int[] {R.layout.inbox_notification_empty_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 2);
        sViewsWithIds.put(R.id.rv_messages, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
    }

    private long mDirtyFlags = -1L;

    public InboxNotificationFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private InboxNotificationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (com.obdalio.myjumbo.databinding.InboxNotificationEmptyViewBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        ((View) bindings[0]).setTag(null);
        // Makes the included binding a child of this one, so its rebind requests go through this
        // binding.
        setContainedBinding(this.layoutEmptyState);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 means a full refresh, while setViewModel adds 0x1 for a changed model,
                // giving a two-bit mask.
                mDirtyFlags = 0x2L;
        }
        layoutEmptyState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending work here too.
        if (layoutEmptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.viewModel is the only id accepted; any other id returns false and leaves the state
        // unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.myjumbo.inbox.InboxNotificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obdalio.myjumbo.inbox.InboxNotificationViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // The OR keeps 0x2 if a full refresh is already queued.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout gets the same lifecycle owner as this binding.
        layoutEmptyState.setLifecycleOwner(lifecycleOwner);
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
        com.obdalio.myjumbo.inbox.InboxNotificationViewModel viewModel = mViewModel;
        // Runs the included binding's pending work within this same pass.
        executeBindingsOn(layoutEmptyState);
    }
}
