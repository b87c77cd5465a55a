/*
 * Abstract binding for the view_cp_login_content_container layout. It exposes four of the layout's
 * views as public final fields: a login-or-register button, a logged-out Group, a lock image and a
 * message text. It also holds a CPContentContainerViewModel. The subclass constructor supplies the
 * views once, and the static inflate and bind overloads all pass this layout id to the
 * ViewDataBinding helpers, using DataBindingUtil's default component when none is given.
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

import com.obdalio.contentpage.views.viewmodels.CPContentContainerViewModel;

public abstract class ViewCpLoginContentContainerBinding extends ViewDataBinding {
    /**
     * Assigned only in the constructor from the subclass's mapped view array; public so screens
     * can reach the button directly.
     */
    @NonNull
    public final com.google.android.material.button.MaterialButton btLoginOrRegister;
    /**
     * A ConstraintLayout Group, which sets visibility on all the views it references together.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group groupLoggedOut;
    @NonNull
    public final android.widget.ImageView ivLock;
    @NonNull
    public final android.widget.TextView tvLoginToSeeContentMessage;
    @Bindable
    protected CPContentContainerViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable fields the binding tracks; the four views
     * follow in a fixed order that the subclass must match.
     */
    protected ViewCpLoginContentContainerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton btLoginOrRegister
        , androidx.constraintlayout.widget.Group groupLoggedOut
        , android.widget.ImageView ivLock
        , android.widget.TextView tvLoginToSeeContentMessage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btLoginOrRegister = btLoginOrRegister;
        this.groupLoggedOut = groupLoggedOut;
        this.ivLock = ivLock;
        this.tvLoginToSeeContentMessage = tvLoginToSeeContentMessage;
    }
    /**
     * Implementations store the model, flag it dirty and request a rebind.
     */
    public abstract void setViewModel(@Nullable CPContentContainerViewModel viewModel);

    @Nullable
    public CPContentContainerViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewCpLoginContentContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the view to root; false uses root only for layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewCpLoginContentContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewCpLoginContentContainerBinding>inflateInternal(inflater, com.obdalio.contentpage.R.layout.view_cp_login_content_container, root, attachToRoot, (Object)component);
    }
    @NonNull
    public static ViewCpLoginContentContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewCpLoginContentContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with false returns a detached view with no parent layout params.
        return ViewDataBinding.<ViewCpLoginContentContainerBinding>inflateInternal(inflater, com.obdalio.contentpage.R.layout.view_cp_login_content_container, null, false, (Object)component);
    }
    public static ViewCpLoginContentContainerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewCpLoginContentContainerBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already-inflated view; the cast assumes it comes from this layout.
        return (ViewCpLoginContentContainerBinding)bind(component, view, com.obdalio.contentpage.R.layout.view_cp_login_content_container);
    }
}
