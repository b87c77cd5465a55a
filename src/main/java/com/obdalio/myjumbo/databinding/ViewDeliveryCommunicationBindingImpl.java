/*
 * Builds the delivery banner binding by finding its sixteen views through id lookups and handing
 * them to the parent in the parent's field order. mapBindings fills a 17-slot array, with the root
 * at 0 and each id at the slot listed in the static table. The private constructor casts each slot
 * to its field. The view model is accepted through setViewModel or through setVariable with
 * BR.viewModel. Either route marks bit 0x1 dirty, notifies observers and requests a rebind.
 * executeBindings clears the flags and reads the model but writes nothing to the views.
 */
package com.obdalio.myjumbo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdalio.myjumbo.BR;
import com.obdalio.myjumbo.R;

public class ViewDeliveryCommunicationBindingImpl extends ViewDeliveryCommunicationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot order differs from the constructor's parameter order. Slots 1 to 4 hold the tvBot
        // views, 5 to 8 the tvMid views and 9 to 12 the tvTop views. Slots 13 to 15 hold the
        // footer, main and main-end texts, and slot 16 holds the group.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_bot1, 1);
        sViewsWithIds.put(R.id.tv_bot2, 2);
        sViewsWithIds.put(R.id.tv_bot4, 3);
        sViewsWithIds.put(R.id.tv_bot5, 4);
        sViewsWithIds.put(R.id.tv_mid1, 5);
        sViewsWithIds.put(R.id.tv_mid2, 6);
        sViewsWithIds.put(R.id.tv_mid4, 7);
        sViewsWithIds.put(R.id.tv_mid5, 8);
        sViewsWithIds.put(R.id.tv_top1, 9);
        sViewsWithIds.put(R.id.tv_top2, 10);
        sViewsWithIds.put(R.id.tv_top4, 11);
        sViewsWithIds.put(R.id.tv_top5, 12);
        sViewsWithIds.put(R.id.tv_delivery_communication_footer, 13);
        sViewsWithIds.put(R.id.tv_delivery_communication_main, 14);
        sViewsWithIds.put(R.id.tv_delivery_communication_main_end, 15);
        sViewsWithIds.put(R.id.group_delivery_content, 16);
    }

    private long mDirtyFlags = -1L;

    public ViewDeliveryCommunicationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the root slot 0 plus sixteen id slots, 1 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ViewDeliveryCommunicationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The group is slot 16 but the first view parameter; likewise tvMid1 comes from slot 5 and
        // tvTop1 from slot 9.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[16]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        ((View) bindings[0]).setTag(null);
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
            setViewModel((com.obdalio.myjumbo.delivery.DeliveryCommunicationViewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obdalio.myjumbo.delivery.DeliveryCommunicationViewViewModel viewModel) {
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
            // Reading and clearing the flags under the lock lets a later setViewModel start a
            // fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obdalio.myjumbo.delivery.DeliveryCommunicationViewViewModel viewModel = mViewModel;
    }
}
