/*
 * Binds one search-warning list row: a root ConstraintLayout with a warning text view and a
 * view-more button, taking a SearchWarningListItem as its only variable. Construction maps the
 * three views from the root, clears their tags, creates the click callback and marks everything
 * dirty so that the first pass binds the row. executeBindings reads and clears mDirtyFlags under
 * the object lock, and only the full-invalidate bit wires the button listener and the warning
 * prefix. Clicks come back through _internalCallbackOnClick, which reads the view model at click
 * time.
 */
package com.obdalio.sociallist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obdalio.libraries.l10n.R;
import com.obdalio.sociallist.BR;
import com.obdalio.uicomponent.core.TextViewExtentionsKt;

public class ListitemSearchWarningBindingImpl extends ListitemSearchWarningBinding implements com.obdalio.sociallist.generated.callback.OnClickListener.Listener {

    /**
     * Both stay null, so mapBindings gets neither an include table nor an id-to-slot map for this
     * layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ListitemSearchWarningBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 sizes the bindings array; the private constructor reads slot 0 as the root
        // layout, 1 as the warning text and 2 as the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListitemSearchWarningBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields are tracked, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Tags are reset to null once mapBindings has used them to place each view in the array.
        this.btViewMore.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvWarning.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.obdalio.sociallist.generated.callback.OnClickListener(this, 1);
        // Must come after mCallback1 is created: the first executeBindings installs that field on
        // the button, and a null there would clear the listener instead.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending 0x1 bit is replaced; 0x2 is the only bit
                // executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; for any other id nothing is stored and false is
        // returned.
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.sociallist.view.listdetail.SearchWarningListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obdalio.sociallist.view.listdetail.SearchWarningListItem ViewModel) {
        // The click path sees the new model at once because it reads mViewModel directly;
        // executeBindings tests only bit 0x2, so the 0x1 set here leads to a rebind that leaves
        // the views as they are.
        this.mViewModel = ViewModel;
        synchronized(this) {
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
        // The flags are copied and cleared under the lock, so a setter running during this pass
        // marks bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obdalio.sociallist.view.listdetail.SearchWarningListItem viewModel = mViewModel;
        // True on the first pass, when the flags start as all ones, and after each invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btViewMore.setOnClickListener(mCallback1);

                // Looks up R.string.caution from the l10n library resources and passes it to
                // setPrefixInKalamBold along with the warning view.
                TextViewExtentionsKt.setPrefixInKalamBold(this.tvWarning, this.tvWarning.getResources().getString(R.string.caution));
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.obdalio.sociallist.view.listdetail.SearchWarningListItem viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // When no model is set, the tap is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onViewDelistedClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
