/*
 * Binds the header of a label search result to its view model. The label goes into tvTitle, and a
 * pluralised list count goes into tvAuthor. Calls to setViewModel and changes to the list count
 * LiveData set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears
 * those bits under the lock and writes the views. Bit 0x1 marks the observed count LiveData, 0x2
 * marks the view model and 0x4 marks a full invalidation, so the mask 0x7 reacts to any of them.
 */
package com.obdalio.sociallist.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdalio.sociallist.BR;
import com.obdalio.sociallist.R;

/**
 * Header of the lists found for one label: the label and how many lists carry it.
 */
public class FragmentSearchByLabelResultHeaderBindingImpl extends FragmentSearchByLabelResultHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only the two guidelines are found by id. They land at indexes 3 and 4 of the bindings
        // array, after the root at 0 and the two text views at 1 and 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guide_start, 3);
        sViewsWithIds.put(R.id.guide_end, 4);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSearchByLabelResultHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into an array of 5 views, which the private
        // constructor below hands out to the fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSearchByLabelResultHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, which is the list count LiveData
        // registered as field 0 in executeBindings.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to locate these views.
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        this.tvAuthor.setTag(null);
        setRootTag(root);
        // Runs at the end of construction, so the first pass writes every view even before any
        // view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits rather than adding to them; 0x4 alone is enough because
                // executeBindings tests all three bits together.
                mDirtyFlags = 0x4L;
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
            setViewModel((com.obdalio.sociallist.view.searchlistsbylabel.SearchListByResultHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obdalio.sociallist.view.searchlistsbylabel.SearchListByResultHeaderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks the view model bit, so the next pass rereads the label and count from the new
            // model, or clears them when the model is null.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the list count LiveData. A change reported for all properties
                // (BR._all) marks bit 0x1; any other field id leaves the flags untouched and
                // returns false.
                return onChangeBit(0x1L, fieldId);
        }
        return false;
    }

    private boolean onChangeBit(long bit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= bit;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked step lets a change that arrives while the views
            // are being written set fresh bits for its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obdalio.sociallist.view.searchlistsbylabel.SearchListByResultHeaderViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.lifecycle.LiveData<java.lang.Integer> listCount = viewModel != null ? viewModel.getSearchListsByResultViewModel().getListCount() : null;
            // Moves the observer onto the current LiveData, or drops it when there is no model, so
            // later count changes come back through onFieldChange.
            updateLiveDataRegistration(0, listCount);
            java.lang.String label = viewModel != null ? viewModel.getSearchListsByResultViewModel().getLabel() : null;
            // safeUnbox turns a missing value into 0. For example, with no view model the count is
            // 0 and the plural text is built for 0.
            int count = safeUnbox(listCount != null ? listCount.getValue() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, label);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAuthor,
                this.tvAuthor.getResources().getQuantityString(com.obdalio.libraries.l10n.R.plurals.socialList_lists_amount, count, count));
            // tvAuthor gets true only when the LiveData exists and already holds a value. In the
            // case where safeUnbox produced 0 from nothing, it gets false.
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.tvAuthor, listCount != null && listCount.getValue() != null);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this value with
     * 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
