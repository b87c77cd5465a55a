/*
 * Holds the views of the order prices section header, a collapsible chevron, a price icon and the
 * discount and total text views with their labels, together with a PricesSectionHeaderViewModel
 * slot. Static factories inflate R.layout.item_order_prices_section_header through
 * ViewDataBinding.inflateInternal, or bind an already inflated view with the same id. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads that take one. The abstract setViewModel leaves storing and refreshing to the concrete
 * binding.
 */
package com.obdalio.feature.orders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdalio.feature.orders.R;
import com.obdalio.uicomponent.views.collapse.CollapsibleChevron;

/**
 * Defines the abstract {@code ItemOrderPricesSectionHeaderBinding} class.
 */
public abstract class ItemOrderPricesSectionHeaderBinding extends ViewDataBinding {

    /**
     * All six views are final and set once in the constructor, in the order they are declared.
     */
    @NonNull
    public final CollapsibleChevron ivChevron;
    @NonNull
    public final ImageView ivOrderPriceIcon;
    /**
     * Discount value and its label are separate views, as are the total value and its label, so
     * each can be set on its own.
     */
    @NonNull
    public final TextView tvDiscount;
    @NonNull
    public final TextView tvDiscountLabel;
    @NonNull
    public final TextView tvTotal;
    @NonNull
    public final TextView tvTotalLabel;

    @Bindable
    protected com.obdalio.feature.orders.details.sections.prices.PricesSectionHeaderViewModel mViewModel;

    /**
     * Subclasses pass the views located in the inflated tree in this parameter order, plus their
     * observed field count.
     */
    protected ItemOrderPricesSectionHeaderBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
                                                  final CollapsibleChevron ivChevron, final ImageView ivOrderPriceIcon, final TextView tvDiscount, final TextView tvDiscountLabel,
                                                  final TextView tvTotal, final TextView tvTotalLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivChevron = ivChevron;
        this.ivOrderPriceIcon = ivOrderPriceIcon;
        this.tvDiscount = tvDiscount;
        this.tvDiscountLabel = tvDiscountLabel;
        this.tvTotal = tvTotal;
        this.tvTotalLabel = tvTotalLabel;
    }

    /**
     * Implementations decide how a stored view model reaches the header views.
     */
    public abstract void setViewModel(com.obdalio.feature.orders.details.sections.prices.PricesSectionHeaderViewModel viewModel);

    @Nullable
    public com.obdalio.feature.orders.details.sections.prices.PricesSectionHeaderViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemOrderPricesSectionHeaderBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
                                                              final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemOrderPricesSectionHeaderBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
                                                              final boolean attachToRoot, @Nullable final Object component) {
        // attachToRoot controls whether the view is added to root. A null root inflates without
        // parent layout parameters.
        return ViewDataBinding.<ItemOrderPricesSectionHeaderBinding>inflateInternal(inflater, R.layout.item_order_prices_section_header, root,
                attachToRoot, component);
    }

    @NonNull
    public static ItemOrderPricesSectionHeaderBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemOrderPricesSectionHeaderBinding inflate(@NonNull final LayoutInflater inflater,
                                                              @Nullable final Object component) {
        // Inflates with no parent and unattached, so the caller places the view.
        return ViewDataBinding.<ItemOrderPricesSectionHeaderBinding>inflateInternal(inflater, R.layout.item_order_prices_section_header, null,
                false, component);
    }

    @NonNull
    public static ItemOrderPricesSectionHeaderBinding bind(@NonNull final View view) {
        // Uses the default component for binding an existing view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemOrderPricesSectionHeaderBinding bind(@NonNull final View view, @Nullable final Object component) {
        // Binds the view as the section header layout root and casts the result to this type.
        return (ItemOrderPricesSectionHeaderBinding) bind(component, view, R.layout.item_order_prices_section_header);
    }

}
