/*
 * Abstract binding for the single-button cell layout. It exposes the MaterialButton and the
 * bindable view model, with inflate and bind factories for R.layout.cell_my_jumbo_button.
 * Overloads without a component pass DataBindingUtil's default component on to the overloads that
 * do the work. CellMyJumboButtonBindingImpl supplies setViewModel.
 */
package com.obdalio.myjumbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obdalio.myjumbo.R;
import com.obdalio.myjumbo.cells.button.MyJumboButtonViewModel;

public abstract class CellMyJumboButtonBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton btShowAllLists;
    @Bindable
    protected MyJumboButtonViewModel mViewModel;
    /**
     * The subclass passes 0 local fields, because this layout observes no LiveData.
     */
    protected CellMyJumboButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton btShowAllLists
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btShowAllLists = btShowAllLists;
    }
    public abstract void setViewModel(@Nullable MyJumboButtonViewModel viewModel);
    @Nullable
    public MyJumboButtonViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static CellMyJumboButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CellMyJumboButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated button's root to root; false uses root only for
        // layout parameters.
        return ViewDataBinding.<CellMyJumboButtonBinding>inflateInternal(inflater, R.layout.cell_my_jumbo_button, root, attachToRoot, component);
    }
    @NonNull
    public static CellMyJumboButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CellMyJumboButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The view is inflated with no parent and left detached.
        return ViewDataBinding.<CellMyJumboButtonBinding>inflateInternal(inflater, R.layout.cell_my_jumbo_button, null, false, component);
    }
    @NonNull
    public static CellMyJumboButtonBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CellMyJumboButtonBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view's layout being cell_my_jumbo_button.
        return (CellMyJumboButtonBinding)bind(component, view, R.layout.cell_my_jumbo_button);
    }
}
