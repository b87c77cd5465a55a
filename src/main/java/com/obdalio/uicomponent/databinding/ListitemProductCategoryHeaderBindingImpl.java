/*
 * Maps the inflated header views onto the binding and pushes a CategoryHeaderViewModel into them.
 * setViewModel stores the model, sets dirty bit 0x1 and requests a rebind; invalidateAll sets bit
 * 0x2. executeBindings later takes and clears those bits under the object lock and, if any were
 * set, refreshes title text, button text, button visibility and the click listener together.
 * Nothing inside the model is observed, so a change inside an already-set model only shows after
 * setViewModel or invalidateAll is called again.
 */
package com.obdalio.uicomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdalio.uicomponent.BR;

/**
 * a category header in a product list, with an optional action button.
 */
public class ListitemProductCategoryHeaderBindingImpl extends ListitemProductCategoryHeaderBinding {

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
    private final android.widget.LinearLayout mboundView0;

    public ListitemProductCategoryHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the three tagged views (root, title, button) into an array indexed
        // by their binding tag. Both static tables are null because there are no included layouts
        // and no extra id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListitemProductCategoryHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes follow the layout's tags, not declaration order: 2 is the action button and 1 is
        // the title.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The binding markers held in the view tags are only needed by mapBindings. Clearing them
        // frees the tags, and setRootTag then records this binding on the root so a later bind on
        // that view can find it.
        this.mboundView0.setTag(null);
        this.tvCategoryHeaderTitle.setTag(null);
        this.btCategoryHeaderAction.setTag(null);
        setRootTag(root);
        // Queues a first pass before any model is set. That pass gives both texts null, calls
        // setViewVisibility with false on the button and installs no listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, because executeBindings only checks for a nonzero
                // value and then redoes every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a setViewModel or invalidateAll has not yet been applied by
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false so generic callers know the
        // variable is not in this layout. A value of another type fails the cast with
        // ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.uicomponent.views.product.categoryheader.CategoryHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obdalio.uicomponent.views.product.categoryheader.CategoryHeaderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs Observable listeners on this binding; requestRebind then
        // schedules executeBindings, or the caller can force it with executePendingBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the local field count is 0, so no change can arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a setViewModel that races with
            // this pass sets a fresh bit and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every view in this pass uses the same model even if setViewModel runs
        // meanwhile.
        com.obdalio.uicomponent.views.product.categoryheader.CategoryHeaderViewModel viewModel = mViewModel;
        if (dirtyFlags != 0) {
            com.obdalio.uicomponent.views.product.categoryheader.CategoryHeaderAction action = viewModel != null ? viewModel.getAction() : null;
            com.obdalio.uicomponent.core.TextViewExtentionsKt.setText(this.tvCategoryHeaderTitle, viewModel != null ? viewModel.getTitle() : null);
            com.obdalio.uicomponent.core.ButtonExtensionsKt.setText(this.btCategoryHeaderAction, action != null ? action.getTitle() : null);
            // Example: if a model's getAction() returns null, the button gets null text and
            // visibility false, but because the model is non-null it still gets a click listener.
            // With any action, the button shows action.getTitle() and visibility true.
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.btCategoryHeaderAction, action != null);
            // Copied to a final local so the lambda captures the model of this pass. A later
            // setViewModel installs a new listener on the next pass, and a null model removes it.
            final com.obdalio.uicomponent.views.product.categoryheader.CategoryHeaderViewModel clickModel = viewModel;
            this.btCategoryHeaderAction.setOnClickListener(clickModel == null ? null : v -> clickModel.onActionClick());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
