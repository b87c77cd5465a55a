/*
 * Fills an inbox row from its view model: the title, message and time string go into three text
 * views, and the title is bold while the item is unread. The layout has no id table, so
 * mapBindings collects the root at slot 0 and the three text views at slots 1 to 3 by their
 * binding tags. The constructor clears each tag after use. setViewModel sets dirty bit 0x1 and
 * invalidateAll sets 0x2. executeBindings copies and clears the flags under the lock, then
 * rewrites every view when either bit is set.
 */
package com.obdalio.myjumbo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdalio.myjumbo.BR;
import com.obdalio.myjumbo.R;

public class NotificationItemRowBindingImpl extends NotificationItemRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no includes and no id table: each of the three text views carries an
        // expression and is located by its binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    public NotificationItemRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 4 slots: the root at 0, then tvTitle at 1, tvMessage at 2 and tvDate at 3. The
        // private constructor reorders them to date, message, title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NotificationItemRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
        // Clearing the binding tags once the views are captured leaves each view's tag free.
        this.tvDate.setTag(null);
        this.tvMessage.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; setViewModel adds 0x1.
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
        // BR.viewModel is the only id accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.myjumbo.inbox.InboxItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obdalio.myjumbo.inbox.InboxItemViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // The OR keeps 0x2 if a full refresh is already queued.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obdalio.myjumbo.inbox.InboxItemViewModel viewModel = mViewModel;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelMessage = null;
        java.lang.String viewModelTimeString = null;
        boolean viewModelMarkedAsRead = false;
        // 0x3 covers both bits. After setViewModel the flags are 0x1, and 0x1 & 0x3 = 1, so every
        // text is rewritten.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model the defaults stay: the texts are null and markedAsRead is
                // false, so the title is bold.
                if (viewModel != null) {
                    // read viewModel.title, viewModel.message, viewModel.getTimeString(context) and viewModel.markedAsRead
                    viewModelTitle = viewModel.getTitle();
                    viewModelMessage = viewModel.getMessage();
                    // The root view's Context is handed to the model for building the time text.
                    viewModelTimeString = viewModel.getTimeString(getRoot().getContext());
                    viewModelMarkedAsRead = viewModel.getMarkedAsRead();
                }
                // TextViewBindingAdapter.setText skips the call when the new text equals the
                // current one.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitle);
                // The flag is negated, so an unread item (markedAsRead false) gets a bold title.
                com.obdalio.uicomponent.core.TextViewExtentionsKt.setTypefaceBold(this.tvTitle, !viewModelMarkedAsRead);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessage, viewModelMessage);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, viewModelTimeString);
        }
    }
}
