/*
 * Gives the content page fragment typed access to its inflated layout: the included error-state
 * binding, the toolbar and the bound ContentPageViewModel. An instance comes from one of the
 * inflate overloads or from bind on an existing view, and each path ends in the data binding
 * library building or resolving the fragment_content_page layout. The shorter overloads fill in
 * the default binding component. The concrete subclass implements setViewModel and decides how the
 * view model reaches the views.
 */
package com.obdalio.contentpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdalio.contentpage.R;
import com.obdalio.contentpage.views.ContentPageViewModel;
import com.obdalio.uicomponent.databinding.ErrorLayoutBinding;

public abstract class FragmentContentPageBinding extends ViewDataBinding {

    /**
     * Binding of the included error layout, stored by the constructor so callers can reach the
     * error views directly.
     */
    public final ErrorLayoutBinding layoutErrorState;
    /**
     * Returned by getViewModel; the subclass's setViewModel stores into it before scheduling a
     * rebind.
     */
    @Bindable
    protected ContentPageViewModel mViewModel;
    public final Toolbar toolbar;

    public abstract void setViewModel(ContentPageViewModel viewModel);

    protected FragmentContentPageBinding(Object _bindingComponent, View _root, int _localFieldCount, ErrorLayoutBinding layoutErrorState, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutErrorState = layoutErrorState;
        this.toolbar = toolbar;
    }

    public ContentPageViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * Passes the default binding component, so the library picks the generated implementation for
     * this layout.
     */
    public static FragmentContentPageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentContentPageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentContentPageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_content_page, root, attachToRoot, component);
    }

    /**
     * Inflates with a null parent, so the root is not attached and gets no layout params from a
     * parent.
     */
    public static FragmentContentPageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentContentPageBinding inflate(LayoutInflater inflater, Object component) {
        return (FragmentContentPageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_content_page, null, false, component);
    }

    /**
     * Binds a view already inflated from fragment_content_page, with the binding looked up by that
     * layout id.
     */
    public static FragmentContentPageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentContentPageBinding bind(View view, Object component) {
        return (FragmentContentPageBinding) bind(component, view, R.layout.fragment_content_page);
    }
}
