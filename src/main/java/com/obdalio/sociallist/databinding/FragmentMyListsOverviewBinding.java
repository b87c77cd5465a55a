/*
 * Gives typed access to the views of the fragment_my_lists_overview layout: a create-list button,
 * a discover-lists button and three ListCarouselView fields, plus a @Bindable
 * MyListsOverviewViewModel. The view model is read through getViewModel and assigned through the
 * abstract setViewModel that a subclass supplies. All inflate and bind factories resolve to
 * ViewDataBinding.inflateInternal or the base bind with R.layout.fragment_my_lists_overview. When
 * the caller passes no component, DataBindingUtil.getDefaultComponent() is used.
 */
package com.obdalio.sociallist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.obdalio.sociallist.R;
import com.obdalio.sociallist.view.overview.MyListsOverviewViewModel;
import com.obdalio.uicomponent.views.listcarousel.ListCarouselView;

public abstract class FragmentMyListsOverviewBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton btCreateList;

    @NonNull
    public final MaterialButton btDiscoverLists;

    @NonNull
    public final ListCarouselView followListsCarousel;

    @NonNull
    public final ListCarouselView ownListsCarousel;

    @NonNull
    public final ListCarouselView smartListsCarousel;

    /**
     * Null until a subclass's setViewModel assigns it. getViewModel returns it unchanged.
     */
    @Bindable
    protected MyListsOverviewViewModel mViewModel;

    /**
     * The three carousels are stored in the order follow, own, smart. All share the type
     * ListCarouselView, so a subclass passing them in the wrong order would still compile but bind
     * the wrong views.
     */
    protected FragmentMyListsOverviewBinding(Object _bindingComponent, View _root,
            int _localFieldCount, MaterialButton btCreateList, MaterialButton btDiscoverLists,
            ListCarouselView followListsCarousel, ListCarouselView ownListsCarousel,
            ListCarouselView smartListsCarousel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btCreateList = btCreateList;
        this.btDiscoverLists = btDiscoverLists;
        this.followListsCarousel = followListsCarousel;
        this.ownListsCarousel = ownListsCarousel;
        this.smartListsCarousel = smartListsCarousel;
    }

    public abstract void setViewModel(@Nullable MyListsOverviewViewModel viewModel);

    @Nullable
    public MyListsOverviewViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentMyListsOverviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and keeps root and attachToRoot with their LayoutInflater
        // meaning.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMyListsOverviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        return (FragmentMyListsOverviewBinding) ViewDataBinding.<FragmentMyListsOverviewBinding>inflateInternal(inflater, R.layout.fragment_my_lists_overview, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentMyListsOverviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMyListsOverviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // With no parent, the root view comes back unattached, and the caller adds it to a
        // hierarchy itself.
        return (FragmentMyListsOverviewBinding) ViewDataBinding.<FragmentMyListsOverviewBinding>inflateInternal(inflater, R.layout.fragment_my_lists_overview, null, false, bindingComponent);
    }

    public static FragmentMyListsOverviewBinding bind(@NonNull View view) {
        // Passes the default component on to the two-argument bind, which casts the base result
        // for R.layout.fragment_my_lists_overview.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMyListsOverviewBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        return (FragmentMyListsOverviewBinding)bind(bindingComponent, view, R.layout.fragment_my_lists_overview);
    }
}
