/*
 * Concrete binding for the select-ingredients layout that resolves its tagged views into slots
 * once and tracks pending work with a dirty-flag word. The constructor maps the views, hands them
 * to the parent, then marks the binding dirty and requests a rebind. executeBindings only clears
 * the flags and updates no view, and setViewModel just stores the model, so a model change never
 * triggers work here.
 */
package com.obdalio.legacy.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.eldevex.framework.ui.view.fontTypeface.TypefaceButton;
import com.eldevex.jumboclient.modules.ui.fragment.recipes.SelectIngredientsViewModel;
import com.obdalio.legacy.ui.BR;
import com.obdalio.legacy.ui.R;

public class FragmentSelectIngredientsBindingImpl extends FragmentSelectIngredientsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array: 1 the app bar, 2 the toolbar, 3 the
        // list, 4 the add button, while slot 0 is reserved for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.id_toolbar_container, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.ingredients_dialog_list, 3);
        sViewsWithIds.put(R.id.ingredients_dialog_add, 4);
    }
    // views
    @NonNull
    private final CoordinatorLayout boundRootView;

    public FragmentSelectIngredientsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 5 slots, the root at index 0 plus one per entry in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSelectIngredientsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, which matches onFieldChange never reacting to anything.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (TypefaceButton) bindings[4]
            , (ListView) bindings[3]
            , (Toolbar) bindings[2]
            );
        this.boundRootView = (CoordinatorLayout) bindings[0];
        // The root's own tag is cleared and the binding is then stored on the root view, so the
        // framework can later find this binding from the view.
        this.boundRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Runs from the constructor after the field initializer has set all bits, so it
                // narrows the flags to 0x2L; executeBindings clears every bit regardless of which
                // ones are set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind is still due; there are no child bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other ID leaves the binding unchanged and returns
        // false, and a value of the wrong type for viewModel throws ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((SelectIngredientsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SelectIngredientsViewModel ViewModel) {
        // Stores the model without setting a dirty flag or requesting a rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the same lock as hasPendingBindings means that once this runs it
            // reports no pending work.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
