/*
 * Fills the stacked-tag layout from a StackedTagViewModel: tvDiscount shows the view model's
 * default tag and tvStatus its additional tag, each with its own text, background and visibility.
 * These values are plain properties rather than LiveData, so nothing is observed. The views change
 * only after setViewModel or invalidateAll marks the binding dirty and executeBindings runs.
 */
package com.obdalio.uicomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obdalio.uicomponent.BR;
import com.obdalio.uicomponent.core.TextViewExtentionsKt;
import com.obdalio.uicomponent.core.ViewExtensionsKt;

public class ViewStackedTagBindingImpl extends ViewStackedTagBinding {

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
    private final TableLayout mboundView0;
    /**
     * Bit 0x1 marks a new view model and 0x2 a full invalidation. The constructor's invalidateAll
     * replaces the all-ones start value with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewStackedTagBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped: index 0 is the TableLayout root, 1 becomes tvStatus and 2
        // becomes tvDiscount.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ViewStackedTagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means that no LiveData or observable fields are tracked, which
        // is why onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (android.widget.TableLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDiscount.setTag(null);
        this.tvStatus.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.uicomponent.views.stackedtag.StackedTagViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obdalio.uicomponent.views.stackedtag.StackedTagViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Changes inside the same view model object are not seen until setViewModel or
            // invalidateAll is called again.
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
            mDirtyFlags = 0;
        }
        boolean viewModelAdditionalTagVisibility = false;
        com.obdalio.uicomponent.views.stackedtag.StackedTagViewModel viewModel = mViewModel;
        boolean viewModelDefaultTagVisibility = false;
        java.lang.String viewModelDefaultTagGetText = null;
        int viewModelAdditionalTagBackground = 0;
        int viewModelDefaultTagBackground = 0;
        com.obdalio.uicomponent.views.stackedtag.PromotionTag viewModelAdditionalTag = null;
        java.lang.String viewModelAdditionalTagGetText = null;
        com.obdalio.uicomponent.views.stackedtag.PromotionTag viewModelDefaultTag = null;

        // Either bit starts a full read. All six properties are read together and every view
        // setter runs, since each one depends only on the view model.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null view model, both visibilities stay false, both backgrounds stay 0 and
            // both texts stay null.
            if (viewModel != null) {
                // read viewModel.defaultTagVisibility
                viewModelDefaultTagVisibility = viewModel.getDefaultTagVisibility();
                // read viewModel.additionalTagVisibility
                viewModelAdditionalTagVisibility = viewModel.getAdditionalTagVisibility();
                // read viewModel.additionalTagBackground
                viewModelAdditionalTagBackground = viewModel.getAdditionalTagBackground();
                // read viewModel.defaultTagBackground
                viewModelDefaultTagBackground = viewModel.getDefaultTagBackground();
                // read viewModel.additionalTag
                viewModelAdditionalTag = viewModel.getAdditionalTag();
                // read viewModel.defaultTag
                viewModelDefaultTag = viewModel.getDefaultTag();
            }


                // A null tag leaves its text null even when the view model is set, while its
                // visibility and background still come from the view model.
                if (viewModelAdditionalTag != null) {
                    // read viewModel.additionalTag.text
                    viewModelAdditionalTagGetText = viewModelAdditionalTag.getText();
                }


                if (viewModelDefaultTag != null) {
                    // read viewModel.defaultTag.text
                    viewModelDefaultTagGetText = viewModelDefaultTag.getText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewExtentionsKt.setBackground(this.tvDiscount, viewModelDefaultTagBackground);

            TextViewBindingAdapter.setText(this.tvDiscount, viewModelDefaultTagGetText);

            ViewExtensionsKt.setViewVisibility(this.tvDiscount, viewModelDefaultTagVisibility);

            TextViewExtentionsKt.setBackground(this.tvStatus, viewModelAdditionalTagBackground);

            TextViewBindingAdapter.setText(this.tvStatus, viewModelAdditionalTagGetText);

            ViewExtensionsKt.setViewVisibility(this.tvStatus, viewModelAdditionalTagVisibility);
        }
    }
}
