/*
 * Holds the two views of the price disclaimer layout, the content container and the disclaimer
 * view, plus a PriceDisclaimerViewModel slot. Static factories inflate
 * R.layout.item_order_price_disclaimer through ViewDataBinding.inflateInternal, or bind an
 * existing view with the same layout id. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.obdalio.feature.orders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdalio.feature.orders.R;

/**
 * Defines the abstract {@code ItemOrderPriceDisclaimerBinding} class.
 */
public abstract class ItemOrderPriceDisclaimerBinding extends ViewDataBinding {

    /**
     * Both views are final and set once in the constructor from the views the subclass located.
     */
    @NonNull
    public final ConstraintLayout content;
    @NonNull
    public final com.obdalio.disclaimer.DisclaimerView disclaimer;

    @Bindable
    protected com.obdalio.feature.orders.details.sections.disclaimer.price.PriceDisclaimerViewModel mViewModel;

    /**
     * Subclasses pass the views they found in the inflated tree together with their count of
     * observed fields.
     */
    protected ItemOrderPriceDisclaimerBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
                                              final ConstraintLayout content, final com.obdalio.disclaimer.DisclaimerView disclaimer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.disclaimer = disclaimer;
    }

    /**
     * Each implementation decides how a new view model is stored and when the views are refreshed.
     */
    public abstract void setViewModel(com.obdalio.feature.orders.details.sections.disclaimer.price.PriceDisclaimerViewModel viewModel);

    @Nullable
    public com.obdalio.feature.orders.details.sections.disclaimer.price.PriceDisclaimerViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemOrderPriceDisclaimerBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
                                                          final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemOrderPriceDisclaimerBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
                                                          final boolean attachToRoot, @Nullable final Object component) {
        // If attachToRoot is false and root is non-null, root only supplies layout parameters and
        // the caller adds the view itself.
        return ViewDataBinding.<ItemOrderPriceDisclaimerBinding>inflateInternal(inflater, R.layout.item_order_price_disclaimer, root, attachToRoot,
                component);
    }

    @NonNull
    public static ItemOrderPriceDisclaimerBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemOrderPriceDisclaimerBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final Object component) {
        // Inflates detached and with no parent.
        return ViewDataBinding.<ItemOrderPriceDisclaimerBinding>inflateInternal(inflater, R.layout.item_order_price_disclaimer, null, false,
                component);
    }

    @NonNull
    public static ItemOrderPriceDisclaimerBinding bind(@NonNull final View view) {
        // Uses the default component for binding an existing view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemOrderPriceDisclaimerBinding bind(@NonNull final View view, @Nullable final Object component) {
        // Binds the view as this layout's root and casts the result to this type.
        return (ItemOrderPriceDisclaimerBinding) bind(component, view, R.layout.item_order_price_disclaimer);
    }

}
