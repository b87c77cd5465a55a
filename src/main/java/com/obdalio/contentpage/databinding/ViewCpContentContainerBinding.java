/*
 * Typed handle for the content container layout, storing the CPContentContainerViewModel it is
 * bound to. Instances come from the inflate overloads, which build view_cp_content_container
 * through the data binding library, or from bind on an existing view. The short overloads use the
 * default binding component. The generated subclass implements setViewModel to push the model into
 * the views.
 */
package com.obdalio.contentpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdalio.contentpage.R;
import com.obdalio.contentpage.views.viewmodels.CPContentContainerViewModel;

public abstract class ViewCpContentContainerBinding extends ViewDataBinding {
    /**
     * Returned by getViewModel; set through the subclass's setViewModel.
     */
    @Bindable
    protected CPContentContainerViewModel mViewModel;

    public abstract void setViewModel(CPContentContainerViewModel viewModel);

    protected ViewCpContentContainerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public CPContentContainerViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * attachToRoot decides whether the new view joins root; passes the default binding component.
     */
    public static ViewCpContentContainerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewCpContentContainerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ViewCpContentContainerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_cp_content_container, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so nothing is attached and no parent layout params apply.
     */
    public static ViewCpContentContainerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewCpContentContainerBinding inflate(LayoutInflater inflater, Object component) {
        return (ViewCpContentContainerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_cp_content_container, null, false, component);
    }

    /**
     * Binds an existing view from this layout, with the binding found by the layout id.
     */
    public static ViewCpContentContainerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewCpContentContainerBinding bind(View view, Object component) {
        return (ViewCpContentContainerBinding) bind(component, view, R.layout.view_cp_content_container);
    }
}
