/*
 * Declares the typed view references and the view-model slot for the fragment_promotions_overview
 * layout. That layout has an app bar and toolbar, a TabLayout with a ViewPager, two fade views
 * beside the tabs, and empty, error and loading includes. The static inflate and bind methods pass
 * fragment_promotions_overview to the data binding library and cast the binding it returns.
 * Subclasses implement setViewModel, and getViewModel reads back the stored
 * PromotionsMainViewModel.
 */
package com.obdalio.promotions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.obdalio.promotions.PromotionsMainViewModel;
import com.obdalio.promotions.R;
import com.obdalio.uicomponent.databinding.ErrorLayoutBinding;
import com.obdalio.uicomponent.databinding.LoadingLayoutBinding;

public abstract class FragmentPromotionsOverviewBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appbar;
    /**
     * This empty state uses its own PromotionsOverviewEmptyStateBinding, while the error and
     * loading includes use the shared uicomponent bindings.
     */
    @NonNull
    public final PromotionsOverviewEmptyStateBinding layoutEmptyState;
    @NonNull
    public final ErrorLayoutBinding layoutErrorState;
    @NonNull
    public final LoadingLayoutBinding layoutLoadingState;
    @NonNull
    public final View tabFadeLeft;
    @NonNull
    public final View tabFadeRight;
    @NonNull
    public final TabLayout tlTabs;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ViewPager vpTabs;
    /**
     * Set through the subclass's setViewModel and read by getViewModel. It is null until a model
     * is supplied.
     */
    @Bindable
    protected PromotionsMainViewModel mViewModel;

    /**
     * Every view and include arrives already resolved from the inflated layout. _localFieldCount
     * is the number of observable slots the subclass tracks.
     */
    protected FragmentPromotionsOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appbar, PromotionsOverviewEmptyStateBinding layoutEmptyState, ErrorLayoutBinding layoutErrorState, LoadingLayoutBinding layoutLoadingState, View tabFadeLeft, View tabFadeRight, TabLayout tlTabs, Toolbar toolbar, ViewPager vpTabs) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.layoutEmptyState = layoutEmptyState;
        this.layoutErrorState = layoutErrorState;
        this.layoutLoadingState = layoutLoadingState;
        this.tabFadeLeft = tabFadeLeft;
        this.tabFadeRight = tabFadeRight;
        this.tlTabs = tlTabs;
        this.toolbar = toolbar;
        this.vpTabs = vpTabs;
    }

    @NonNull
    public static FragmentPromotionsOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPromotionsOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout and returns its binding. When attachToRoot is false, root supplies
        // only layout parameters.
        return ViewDataBinding.<FragmentPromotionsOverviewBinding>inflateInternal(inflater, R.layout.fragment_promotions_overview, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPromotionsOverviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPromotionsOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Has no parent and does not attach, so the caller must add the root view itself.
        return ViewDataBinding.<FragmentPromotionsOverviewBinding>inflateInternal(inflater, R.layout.fragment_promotions_overview, null, false, component);
    }

    @NonNull
    public static FragmentPromotionsOverviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPromotionsOverviewBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view, which must have been inflated from fragment_promotions_overview
        // for the cast to hold.
        return (FragmentPromotionsOverviewBinding)bind(component, view, R.layout.fragment_promotions_overview);
    }

    /**
     * Implementations store the model and schedule the views that depend on it to rebind.
     */
    public abstract void setViewModel(@Nullable PromotionsMainViewModel viewModel);

    @Nullable
    public PromotionsMainViewModel getViewModel() {
        return mViewModel;
    }
}
