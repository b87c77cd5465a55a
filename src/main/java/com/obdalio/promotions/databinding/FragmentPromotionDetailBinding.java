/*
 * Holds the views of the fragment_promotion_detail layout: the app bar, the toolbar, the product
 * RecyclerView and the bindings of three included layouts (completion value, error, loading),
 * along with the current PromotionDetailViewModel. Every static inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind with this layout id. When no component is passed, the
 * default binding component is used. The concrete subclass must implement setViewModel.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.obdalio.promotions.R;
import com.obdalio.promotions.detail.PromotionDetailViewModel;
import com.obdalio.uicomponent.databinding.ErrorLayoutBinding;
import com.obdalio.uicomponent.databinding.LoadingLayoutBinding;

public abstract class FragmentPromotionDetailBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final ListitemPromotionCompletionValueBinding inclCompletion;

    @NonNull
    public final ErrorLayoutBinding layoutErrorState;

    @NonNull
    public final LoadingLayoutBinding layoutLoadingState;

    @NonNull
    public final RecyclerView rvProductList;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Protected so the subclass's setViewModel can assign it; getViewModel returns whatever was
     * last set, which may be null.
     */
    @Bindable
    protected PromotionDetailViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observed fields the subclass tracks (the Impl
     * passes 5); the views arrive already resolved from the mapped bindings array.
     */
    protected FragmentPromotionDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appbar, ListitemPromotionCompletionValueBinding inclCompletion,
            ErrorLayoutBinding layoutErrorState, LoadingLayoutBinding layoutLoadingState,
            RecyclerView rvProductList, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.inclCompletion = inclCompletion;
        this.layoutErrorState = layoutErrorState;
        this.layoutLoadingState = layoutLoadingState;
        this.rvProductList = rvProductList;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable PromotionDetailViewModel viewModel);

    @Nullable
    public PromotionDetailViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentPromotionDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component so callers need not pass one; the
        // four-argument overload does the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPromotionDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentPromotionDetailBinding>inflateInternal(inflater, R.layout.fragment_promotion_detail, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPromotionDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPromotionDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so no layout params from a container are
        // applied.
        return ViewDataBinding.<FragmentPromotionDetailBinding>inflateInternal(inflater, R.layout.fragment_promotion_detail, null, false, component);
    }

    public static FragmentPromotionDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPromotionDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind picks the binding for this layout id, and the cast assumes the view was
        // inflated from fragment_promotion_detail.
        return (FragmentPromotionDetailBinding)bind(component, view, R.layout.fragment_promotion_detail);
    }
}
