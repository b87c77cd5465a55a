/*
 * Exposes the add-to-list fragment's seven views and its AddToSocialListViewModel, with static
 * inflate and bind factories for the fragment_add_to_sociallist layout. setViewModel is abstract,
 * so the subclass decides how a stored model reaches the views. getViewModel only returns
 * mViewModel, which is null until a model is set. As in the other bindings, the overloads without
 * a component use DataBindingUtil's default component.
 */
package com.obdalio.sociallist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obdalio.sociallist.R;
import com.obdalio.sociallist.view.mylists.AddToSocialListViewModel;

public abstract class FragmentAddToSociallistBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appbar;
    @NonNull
    public final android.view.View dividerBottom;
    @NonNull
    public final android.view.View dividerTop;
    @NonNull
    public final com.google.android.material.button.MaterialButton llCreateListBottom;
    @NonNull
    public final android.widget.ProgressBar pb;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvMyLists;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @Bindable
    protected AddToSocialListViewModel mViewModel;
    protected FragmentAddToSociallistBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appbar
        , android.view.View dividerBottom
        , android.view.View dividerTop
        , com.google.android.material.button.MaterialButton llCreateListBottom
        , android.widget.ProgressBar pb
        , androidx.recyclerview.widget.RecyclerView rvMyLists
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        // Each view argument is stored by position in the field of the same name, so callers must
        // keep this parameter order.
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.dividerBottom = dividerBottom;
        this.dividerTop = dividerTop;
        this.llCreateListBottom = llCreateListBottom;
        this.pb = pb;
        this.rvMyLists = rvMyLists;
        this.toolbar = toolbar;
    }
    public abstract void setViewModel(@Nullable AddToSocialListViewModel viewModel);
    @Nullable
    public AddToSocialListViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static FragmentAddToSociallistBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAddToSociallistBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Casts the result of ViewDataBinding.inflateInternal for fragment_add_to_sociallist; root
        // and attachToRoot follow LayoutInflater's rules.
        return (FragmentAddToSociallistBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_add_to_sociallist, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentAddToSociallistBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAddToSociallistBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, leaving the caller to add the returned root
        // to a container.
        return (FragmentAddToSociallistBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_add_to_sociallist, null, false, component);
    }
    @NonNull
    public static FragmentAddToSociallistBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAddToSociallistBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Looks up the binding for a view inflated from fragment_add_to_sociallist and casts it to
        // this type.
        return (FragmentAddToSociallistBinding)bind(component, view, R.layout.fragment_add_to_sociallist);
    }

}
