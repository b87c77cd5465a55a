/*
 * Abstract binding for the view_cp_listwrapper layout, holding a CPListWrapperViewModel that
 * concrete subclasses store through setViewModel. Every static inflate and bind overload ends in
 * the ViewDataBinding helpers with this layout id. The overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.obdalio.contentpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdalio.contentpage.views.viewmodels.CPListWrapperViewModel;

public abstract class ViewCpListwrapperBinding extends ViewDataBinding {
    @Bindable
    protected CPListWrapperViewModel mViewModel;

    protected ViewCpListwrapperBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Implementations must store the model, mark it dirty and request a rebind; getViewModel only
     * returns what was stored.
     */
    public abstract void setViewModel(@Nullable CPListWrapperViewModel viewModel);

    @Nullable
    public CPListWrapperViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewCpListwrapperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated view is added to root. With false, root only
        // supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewCpListwrapperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewCpListwrapperBinding>inflateInternal(inflater, com.obdalio.contentpage.R.layout.view_cp_listwrapper, root, attachToRoot, (Object)component);
    }
    @NonNull
    public static ViewCpListwrapperBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewCpListwrapperBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the view comes back detached with no parent layout
        // params.
        return ViewDataBinding.<ViewCpListwrapperBinding>inflateInternal(inflater, com.obdalio.contentpage.R.layout.view_cp_listwrapper, null, false, (Object)component);
    }
    public static ViewCpListwrapperBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewCpListwrapperBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that was already inflated; the cast assumes the view really comes from
        // view_cp_listwrapper.
        return (ViewCpListwrapperBinding)bind(component, view, com.obdalio.contentpage.R.layout.view_cp_listwrapper);
    }
}
