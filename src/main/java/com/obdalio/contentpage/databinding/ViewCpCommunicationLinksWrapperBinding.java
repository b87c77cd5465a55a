/*
 * Typed handle for the communication links wrapper layout, holding the
 * CPCommunicationLinkViewModel it is bound to. The static inflate and bind overloads resolve
 * view_cp_communication_links_wrapper through the data binding library, and the short forms fill
 * in the default binding component. The returned object is the generated subclass, which
 * implements setViewModel and pushes the model into the root view.
 */
package com.obdalio.contentpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdalio.contentpage.R;
import com.obdalio.contentpage.views.viewmodels.CPCommunicationLinkViewModel;

public abstract class ViewCpCommunicationLinksWrapperBinding extends ViewDataBinding {
    /**
     * Returned by getViewModel; the subclass's setViewModel stores into it before requesting a
     * rebind.
     */
    @Bindable
    protected CPCommunicationLinkViewModel mViewModel;

    public abstract void setViewModel(CPCommunicationLinkViewModel viewModel);

    protected ViewCpCommunicationLinksWrapperBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public CPCommunicationLinkViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * attachToRoot decides whether the inflated view is added to root; a non-null root still
     * supplies its layout params.
     */
    public static ViewCpCommunicationLinksWrapperBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewCpCommunicationLinksWrapperBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ViewCpCommunicationLinksWrapperBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_cp_communication_links_wrapper, root, attachToRoot, component);
    }

    /**
     * Inflates detached, with no parent to supply layout params, and uses the default component.
     */
    public static ViewCpCommunicationLinksWrapperBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewCpCommunicationLinksWrapperBinding inflate(LayoutInflater inflater, Object component) {
        return (ViewCpCommunicationLinksWrapperBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_cp_communication_links_wrapper, null, false, component);
    }

    /**
     * Binds a view already inflated from this layout, using the default component to find the
     * binding.
     */
    public static ViewCpCommunicationLinksWrapperBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewCpCommunicationLinksWrapperBinding bind(View view, Object component) {
        return (ViewCpCommunicationLinksWrapperBinding) bind(component, view, R.layout.view_cp_communication_links_wrapper);
    }
}
