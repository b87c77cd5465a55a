/*
 * Gives typed access to four views of the fragment_lists_main_tab layout: the app bar, toolbar,
 * tab strip and LockableViewPager. It builds the binding either by inflating that layout or by
 * wrapping a view already inflated from it. Every factory ends in ViewDataBinding.inflateInternal
 * or the base bind with R.layout.fragment_lists_main_tab. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The final fields are set once by the protected
 * constructor, which a subclass calls with the views it has already located.
 */
package com.obdalio.sociallist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.obdalio.sociallist.R;
import com.obdalio.uicomponent.views.LockableViewPager;

public abstract class FragmentListsMainTabBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final TabLayout listTabs;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final LockableViewPager viewPager;

    protected FragmentListsMainTabBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppBarLayout appbar, TabLayout listTabs, Toolbar toolbar,
            LockableViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.listTabs = listTabs;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @NonNull
    public static FragmentListsMainTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component so callers need not supply one. root and attachToRoot
        // keep their usual LayoutInflater meaning.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentListsMainTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        return (FragmentListsMainTabBinding) ViewDataBinding.<FragmentListsMainTabBinding>inflateInternal(inflater, R.layout.fragment_lists_main_tab, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentListsMainTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentListsMainTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // With no parent, inflation uses a null root and attachToRoot false. The returned
        // binding's root view is therefore unattached, and the caller adds it to a hierarchy
        // itself.
        return (FragmentListsMainTabBinding) ViewDataBinding.<FragmentListsMainTabBinding>inflateInternal(inflater, R.layout.fragment_lists_main_tab, null, false, bindingComponent);
    }

    public static FragmentListsMainTabBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentListsMainTabBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        return (FragmentListsMainTabBinding)bind(bindingComponent, view, R.layout.fragment_lists_main_tab);
    }
}
