/*
 * Binds an InformationBarViewModel to a ConstraintLayout that holds a close icon, a title and a
 * message. setViewModel and invalidateAll set dirty bits. executeBindings then fetches the model's
 * title and message LiveData, registers them in observer slots 0 and 1, and copies their current
 * values into the two text views. When either LiveData emits, onFieldChange marks the binding
 * dirty so the next pass rereads both values. The close icon forwards clicks to onClose of the
 * model bound at that pass.
 */
package com.obdalio.uicomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdalio.uicomponent.BR;

/**
 * an information bar with an optional title, a message and a close icon; both texts are observed LiveData.
 */
public class ViewInformationBarBindingImpl extends ViewInformationBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewInformationBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four tagged views: root, close icon, message and title, at binding indexes 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewInformationBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves the observer slots that updateLiveDataRegistration uses for title (0) and
        // message (1). The casts then map index 1 to ivClose, 2 to tvMessage and 3 to tvTitle.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivClose.setTag(null);
        this.tvMessage.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // The first pass runs with a null model: both texts become null, the title's visibility
        // gets false and the close icon gets no listener.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.uicomponent.views.alertbar.InformationBarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obdalio.uicomponent.views.alertbar.InformationBarViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0 to 1 are observed LiveData; any new value rebinds.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Uses the full-rebind bit, so a change to either LiveData refreshes title,
                    // message and listener together. Returning true tells the base class to
                    // request a rebind.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Other field ids are ignored and cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obdalio.uicomponent.views.alertbar.InformationBarViewModel viewModel = mViewModel;
        if (dirtyFlags != 0) {
            androidx.lifecycle.LiveData<java.lang.String> title = viewModel != null ? viewModel.getTitle() : null;
            androidx.lifecycle.LiveData<java.lang.String> message = viewModel != null ? viewModel.getMessage() : null;
            // Moves each slot's observer to the current LiveData; passing null drops the old
            // registration, so a replaced model's data no longer triggers rebinds. LiveData only
            // delivers updates once a LifecycleOwner is set on the binding.
            updateLiveDataRegistration(0, title);
            updateLiveDataRegistration(1, message);
            // getValue gives the value at bind time, which is null if the LiveData has not been
            // set yet.
            java.lang.String titleValue = title != null ? title.getValue() : null;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, titleValue);
            // The title is shown only when it has text: null or an empty string passes false,
            // while any non-empty title passes true. The message has no such rule and is set even
            // when empty.
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.tvTitle, titleValue != null && !titleValue.isEmpty());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessage, message != null ? message.getValue() : null);
            final com.obdalio.uicomponent.views.alertbar.InformationBarViewModel clickModel = viewModel;
            // The listener captures this pass's model; with no model the listener is removed, so
            // taps reach nothing.
            this.ivClose.setOnClickListener(clickModel == null ? null : v -> clickModel.onClose());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
