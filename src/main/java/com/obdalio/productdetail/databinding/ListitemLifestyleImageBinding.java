/*
 * Declares the binding type for the listitem_lifestyle_image layout, which holds one bindable
 * LifestyleImageViewModel. Each inflate overload without a component argument passes
 * DataBindingUtil's default component to its component-taking twin, and those call
 * ViewDataBinding.inflateInternal with this layout. bind looks up the binding for an existing view
 * of this layout in the same way.
 */
package com.obdalio.productdetail.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class ListitemLifestyleImageBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Bindable field that subclasses assign in setViewModel and that getViewModel returns.
     */
    @Bindable
    protected com.obdalio.productdetail.lifestyle.LifestyleImageViewModel mViewModel;

    protected ListitemLifestyleImageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Subclasses store the model and schedule a rebind; null is allowed.
     */
    public abstract void setViewModel(@Nullable com.obdalio.productdetail.lifestyle.LifestyleImageViewModel viewModel);

    @Nullable
    public com.obdalio.productdetail.lifestyle.LifestyleImageViewModel getViewModel() {
        return mViewModel;
    }

    public static ListitemLifestyleImageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListitemLifestyleImageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return androidx.databinding.ViewDataBinding.<ListitemLifestyleImageBinding>inflateInternal(inflater, com.obdalio.productdetail.R.layout.listitem_lifestyle_image, root, attachToRoot, component);
    }

    public static ListitemLifestyleImageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListitemLifestyleImageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // Passes a null parent with attachToRoot false, so the inflated view is returned without
        // being added to any parent.
        return androidx.databinding.ViewDataBinding.<ListitemLifestyleImageBinding>inflateInternal(inflater, com.obdalio.productdetail.R.layout.listitem_lifestyle_image, null, false, component);
    }

    /**
     * Binds a view that is already inflated, using the default component.
     */
    public static ListitemLifestyleImageBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListitemLifestyleImageBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // Casts the result of the framework lookup for this layout id to this binding type.
        return (ListitemLifestyleImageBinding) bind(component, view, com.obdalio.productdetail.R.layout.listitem_lifestyle_image);
    }
}
