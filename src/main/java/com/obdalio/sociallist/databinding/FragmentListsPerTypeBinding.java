/*
 * Gives typed access to the views of the fragment_lists_per_type layout: the app bar and toolbar,
 * a create-list button, an overview container, a RecyclerView of lists, and two nested bindings
 * for a divider and an error state. It also holds a @Bindable ListsPerTypeViewModel, which a
 * subclass assigns through the abstract setViewModel and getViewModel returns. Every inflate and
 * bind factory resolves to ViewDataBinding.inflateInternal or the base bind with
 * R.layout.fragment_lists_per_type. When no component is passed,
 * DataBindingUtil.getDefaultComponent() is used.
 */
package com.obdalio.sociallist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.obdalio.sociallist.R;
import com.obdalio.sociallist.view.mylists.ListsPerTypeViewModel;
import com.obdalio.uicomponent.databinding.ErrorLayoutBinding;
import com.obdalio.uicomponent.databinding.ViewDividerBinding;

public abstract class FragmentListsPerTypeBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final MaterialButton btCreateList;

    @NonNull
    public final ConstraintLayout clMyListOverview;

    /**
     * This is a nested binding rather than a view, so code that needs the divider's view must go
     * through its getRoot().
     */
    @NonNull
    public final ViewDividerBinding divider;

    @NonNull
    public final ErrorLayoutBinding layoutErrorState;

    @NonNull
    public final RecyclerView rvMyLists;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Stays null until a subclass assigns it, and getViewModel returns it as is, so callers must
     * handle a missing view model.
     */
    @Bindable
    protected ListsPerTypeViewModel mViewModel;

    protected FragmentListsPerTypeBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppBarLayout appbar, MaterialButton btCreateList,
            ConstraintLayout clMyListOverview, ViewDividerBinding divider,
            ErrorLayoutBinding layoutErrorState, RecyclerView rvMyLists, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.btCreateList = btCreateList;
        this.clMyListOverview = clMyListOverview;
        this.divider = divider;
        this.layoutErrorState = layoutErrorState;
        this.rvMyLists = rvMyLists;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable ListsPerTypeViewModel viewModel);

    @Nullable
    public ListsPerTypeViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentListsPerTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentListsPerTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        return (FragmentListsPerTypeBinding) ViewDataBinding.<FragmentListsPerTypeBinding>inflateInternal(inflater, R.layout.fragment_lists_per_type, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentListsPerTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentListsPerTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflating against a null root means no parent layout params are applied. The caller
        // attaches the returned root view itself.
        return (FragmentListsPerTypeBinding) ViewDataBinding.<FragmentListsPerTypeBinding>inflateInternal(inflater, R.layout.fragment_lists_per_type, null, false, bindingComponent);
    }

    public static FragmentListsPerTypeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentListsPerTypeBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        return (FragmentListsPerTypeBinding)bind(bindingComponent, view, R.layout.fragment_lists_per_type);
    }
}
