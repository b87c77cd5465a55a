/*
 * Holds the prices RecyclerView of the order prices layout and an OrderPricesViewModel slot.
 * Static factories inflate R.layout.item_order_prices through ViewDataBinding.inflateInternal or
 * bind an existing view. Variants without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.obdalio.feature.orders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdalio.feature.orders.R;

/**
 * Defines the abstract {@code ItemOrderPricesBinding} class.
 */
public abstract class ItemOrderPricesBinding extends ViewDataBinding {

    /**
     * Final and set once by the constructor from the view the subclass located.
     */
    @NonNull
    public final RecyclerView pricesRecyclerView;

    @Bindable
    protected com.obdalio.feature.orders.details.sections.prices.OrderPricesViewModel mViewModel;

    /**
     * The local field count goes to ViewDataBinding, and the RecyclerView is stored as found in
     * the inflated tree.
     */
    protected ItemOrderPricesBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
                                     final RecyclerView pricesRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pricesRecyclerView = pricesRecyclerView;
    }

    /**
     * Implementations decide how storing a view model schedules the adapter update.
     */
    public abstract void setViewModel(com.obdalio.feature.orders.details.sections.prices.OrderPricesViewModel viewModel);

    @Nullable
    public com.obdalio.feature.orders.details.sections.prices.OrderPricesViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemOrderPricesBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
                                                 final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemOrderPricesBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
                                                 final boolean attachToRoot, @Nullable final Object component) {
        // The new view is added to root only when attachToRoot is true. A null root means no
        // parent layout parameters.
        return ViewDataBinding.<ItemOrderPricesBinding>inflateInternal(inflater, R.layout.item_order_prices, root, attachToRoot,
                component);
    }

    @NonNull
    public static ItemOrderPricesBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemOrderPricesBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final Object component) {
        // Inflates detached and with no parent, leaving placement to the caller.
        return ViewDataBinding.<ItemOrderPricesBinding>inflateInternal(inflater, R.layout.item_order_prices, null, false, component);
    }

    @NonNull
    public static ItemOrderPricesBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemOrderPricesBinding bind(@NonNull final View view, @Nullable final Object component) {
        // Binds the view as the item_order_prices root and casts the result to this type.
        return (ItemOrderPricesBinding) bind(component, view, R.layout.item_order_prices);
    }

}
