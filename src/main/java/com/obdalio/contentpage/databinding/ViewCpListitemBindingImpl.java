/*
 * Binds one list row, a LinearLayout holding a marker text view and a body text view, to a
 * ListItemViewModel. setViewModel (or setVariable with BR.viewModel) stores the model and sets
 * dirty bit 0x1, while invalidateAll sets bit 0x2; both then request a rebind. executeBindings
 * later takes and clears the flags under the lock, reads marker and text from the model, and
 * writes them to the two views. The body text goes through an HTML helper that also gets the
 * literal tag "jumbolist".
 */
package com.obdalio.contentpage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obdalio.contentpage.BR;

public class ViewCpListitemBindingImpl extends ViewCpListitemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView markerView;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView textView;

    /**
     * Starts at -1 (every bit set), so hasPendingBindings reports true before the first pass; bit
     * 0x1 means a new view model and bit 0x2 means a full invalidate.
     */
    private long mDirtyFlags = -1L;

    public ViewCpListitemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array from the root; the constructor below reads slot 0
        // as the root layout, 1 as the marker and 2 as the text view, and no includes or id-only
        // views exist here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ViewCpListitemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, so onFieldChange has nothing to handle and always returns
        // false.
        super(bindingComponent, root, 0);

        rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag the layout put on this view, leaving the view's tag free for
        // other uses.
        rootLayout.setTag(null);

        markerView = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        markerView.setTag(null);

        textView = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        textView.setTag(null);

        setRootTag(root);

        // Forces a first pass so the views are filled even if no model is ever set; with a null
        // model both views receive null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, but 0x2 alone still passes the 0x3 mask in executeBindings,
            // so every view is rewritten.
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
        // Only BR.viewModel is accepted; any other id returns false. A value of the wrong type for
        // viewModel throws ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.contentpage.views.lists.ListItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obdalio.contentpage.views.lists.ListItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding's viewModel property learn of the change before the
        // rebind runs.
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
            // Reading and clearing under the lock means a setViewModel that lands during this pass
            // sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelText = null;
        java.lang.String viewModelMarker = null;
        // A local copy keeps this pass on one model even if mViewModel is replaced mid-pass.
        com.obdalio.contentpage.views.lists.ListItemViewModel viewModel = mViewModel;

        // 0x3 covers both the model bit and the invalidate bit. For example, after invalidateAll
        // the flags are 0x2, and 0x2 & 0x3 = 2, so the values are read.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves both strings null, and those nulls are still written to the
                // views below.
                if (viewModel != null) {
                    // read viewModel.text
                    viewModelText = viewModel.getText();
                    // read viewModel.marker
                    viewModelMarker = viewModel.getMarker();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.markerView, viewModelMarker);
            com.obdalio.contentpage.views.ContentPageBindingsKt.setTextFromHtmlWithLinkTracking(this.textView, viewModelText, "jumbolist");
        }
    }
}
