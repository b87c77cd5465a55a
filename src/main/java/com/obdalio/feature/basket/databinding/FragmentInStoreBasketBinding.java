/*
 * Abstract binding for the fragment_in_store_basket layout. It exposes that layout's views, and
 * one included layout's binding, as final fields and holds the @Bindable InStoreBasketViewModel
 * for a concrete subclass to apply. The static inflate and bind methods pass the layout id to
 * ViewDataBinding.inflateInternal or bind and cast the result to this type, so callers get the
 * layout and its binding in one step.
 */
package com.obdalio.feature.basket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

@SuppressWarnings("unused")
public abstract class FragmentInStoreBasketBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appbar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView btnMenu;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clSelectedStore;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineBottomMargin;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineLeftMargin;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineRightMargin;
    /**
     * A binding object for an included layout rather than a View; its views are reached through
     * its own fields.
     */
    @NonNull
    public final com.obdalio.uicomponent.databinding.ViewButtonSearchBarcodeBinding inclSearchButtons;
    @NonNull
    public final android.widget.ImageView ivStoreIcon;
    @NonNull
    public final android.widget.ProgressBar loadingIndicator;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvInStoreBasket;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvSelectedStore;
    @NonNull
    public final android.widget.TextView tvStoreTitle;
    // variables
    @Bindable
    protected com.obdalio.feature.basket.instorebasket.InStoreBasketViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the concrete subclass tracks. Each view
     * parameter is stored unchanged, so whatever the subclass passes, including null, ends up in
     * the field.
     */
    protected FragmentInStoreBasketBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appbar
        , androidx.appcompat.widget.AppCompatImageView btnMenu
        , androidx.constraintlayout.widget.ConstraintLayout clSelectedStore
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayout
        , androidx.constraintlayout.widget.Guideline guidelineBottomMargin
        , androidx.constraintlayout.widget.Guideline guidelineLeftMargin
        , androidx.constraintlayout.widget.Guideline guidelineRightMargin
        , com.obdalio.uicomponent.databinding.ViewButtonSearchBarcodeBinding inclSearchButtons
        , android.widget.ImageView ivStoreIcon
        , android.widget.ProgressBar loadingIndicator
        , androidx.recyclerview.widget.RecyclerView rvInStoreBasket
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.TextView tvSelectedStore
        , android.widget.TextView tvStoreTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.btnMenu = btnMenu;
        this.clSelectedStore = clSelectedStore;
        this.constraintLayout = constraintLayout;
        this.guidelineBottomMargin = guidelineBottomMargin;
        this.guidelineLeftMargin = guidelineLeftMargin;
        this.guidelineRightMargin = guidelineRightMargin;
        this.inclSearchButtons = inclSearchButtons;
        this.ivStoreIcon = ivStoreIcon;
        this.loadingIndicator = loadingIndicator;
        this.rvInStoreBasket = rvInStoreBasket;
        this.toolbar = toolbar;
        this.tvSelectedStore = tvSelectedStore;
        this.tvStoreTitle = tvStoreTitle;
    }
    /**
     * Left to the concrete binding, which decides which dirty flags a new model sets.
     */
    public abstract void setViewModel(@Nullable com.obdalio.feature.basket.instorebasket.InStoreBasketViewModel ViewModel);
    @Nullable
    public com.obdalio.feature.basket.instorebasket.InStoreBasketViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentInStoreBasketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. With attachToRoot false, root only provides layout
        // parameters and the view is not added to it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentInStoreBasketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id determines which binding class is created, and the cast relies on that
        // mapping.
        return androidx.databinding.ViewDataBinding.<FragmentInStoreBasketBinding>inflateInternal(inflater, com.obdalio.feature.basket.R.layout.fragment_in_store_basket, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentInStoreBasketBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root view detached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentInStoreBasketBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false explicitly, so the result matches the
        // parentless overload above.
        return androidx.databinding.ViewDataBinding.<FragmentInStoreBasketBinding>inflateInternal(inflater, com.obdalio.feature.basket.R.layout.fragment_in_store_basket, null, false, component);
    }
    public static FragmentInStoreBasketBinding bind(@NonNull View view) {
        // For a view that was already inflated from fragment_in_store_basket; it is bound with the
        // default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentInStoreBasketBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only when the view's layout maps to this binding type.
        return (FragmentInStoreBasketBinding)bind(component, view, com.obdalio.feature.basket.R.layout.fragment_in_store_basket);
    }
}
