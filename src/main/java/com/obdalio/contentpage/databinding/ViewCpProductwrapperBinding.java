/*
 * Wraps the view_cp_productwrapper root without any bound variables. Every override reports no
 * pending work and accepts nothing, so the binding only ties itself to the root view through
 * setRootTag.
 */
package com.obdalio.contentpage.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of view_cp_productwrapper, a RecyclerView with no bound expressions: its view model fills it in onBind.
 */
public class ViewCpProductwrapperBinding extends ViewDataBinding {

    public ViewCpProductwrapperBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Clears the root's tag before setRootTag stores this binding on it.
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, a view-model id included, so a caller can tell the variable
        // was not taken.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
