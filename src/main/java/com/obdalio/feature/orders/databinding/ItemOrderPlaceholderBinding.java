/*
 * Holds the views of the order placeholder layout and a BaseViewModel slot. Static factories
 * inflate that layout or bind an already inflated view. The factories without a component argument
 * pass DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those overloads give
 * ViewDataBinding the R.layout.item_order_placeholder id, and it builds and returns the matching
 * binding.
 */
package com.obdalio.feature.orders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.obdalio.feature.orders.R;

/**
 * Defines the abstract {@code ItemOrderPlaceholderBinding} class.
 */
public abstract class ItemOrderPlaceholderBinding extends ViewDataBinding {

    /**
     * The two guidelines, the four plain views and the shimmer container are final and set once in
     * the constructor. Subclasses find them in the inflated tree.
     */
    @NonNull
    public final Guideline guidelineLeftMargin;
    @NonNull
    public final Guideline guidelineRightMargin;
    @NonNull
    public final View orderIcon;
    @NonNull
    public final View orderPrice;
    @NonNull
    public final View orderTag;
    @NonNull
    public final View orderTimeSlot;
    @NonNull
    public final ShimmerFrameLayout shimmerViewContainer;

    @Bindable
    protected com.obdalio.base.core.BaseViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable fields the subclass watches. It is passed
     * straight to ViewDataBinding along with the root view.
     */
    protected ItemOrderPlaceholderBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
                                          final Guideline guidelineLeftMargin, final Guideline guidelineRightMargin, final View orderIcon, final View orderPrice,
                                          final View orderTag, final View orderTimeSlot, final ShimmerFrameLayout shimmerViewContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guidelineLeftMargin = guidelineLeftMargin;
        this.guidelineRightMargin = guidelineRightMargin;
        this.orderIcon = orderIcon;
        this.orderPrice = orderPrice;
        this.orderTag = orderTag;
        this.orderTimeSlot = orderTimeSlot;
        this.shimmerViewContainer = shimmerViewContainer;
    }

    /**
     * Abstract, so each concrete binding decides whether storing a view model also schedules a
     * rebind.
     */
    public abstract void setViewModel(com.obdalio.base.core.BaseViewModel viewModel);

    @Nullable
    public com.obdalio.base.core.BaseViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemOrderPlaceholderBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
                                                      final boolean attachToRoot) {
        // Delegates to the deprecated overload below, using the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemOrderPlaceholderBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
                                                      final boolean attachToRoot, @Nullable final Object component) {
        // attachToRoot decides whether the new view is added to root. When root is null, the view
        // is inflated with no parent at all.
        return ViewDataBinding.<ItemOrderPlaceholderBinding>inflateInternal(inflater, R.layout.item_order_placeholder, root, attachToRoot,
                component);
    }

    @NonNull
    public static ItemOrderPlaceholderBinding inflate(@NonNull final LayoutInflater inflater) {
        // Delegates with the default component to the parentless overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemOrderPlaceholderBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a container.
        return ViewDataBinding.<ItemOrderPlaceholderBinding>inflateInternal(inflater, R.layout.item_order_placeholder, null, false,
                component);
    }

    @NonNull
    public static ItemOrderPlaceholderBinding bind(@NonNull final View view) {
        // Binds an existing view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemOrderPlaceholderBinding bind(@NonNull final View view, @Nullable final Object component) {
        // Binds the view as the root of R.layout.item_order_placeholder and casts the result to
        // this type.
        return (ItemOrderPlaceholderBinding) bind(component, view, R.layout.item_order_placeholder);
    }

}
