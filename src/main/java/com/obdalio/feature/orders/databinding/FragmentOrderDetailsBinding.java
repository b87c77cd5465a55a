/*
 * Holds typed references to the order-details screen's views and a bindable OrderDetailsViewModel;
 * the nested loading and error layouts are held as their own binding objects. A subclass
 * implements setViewModel. The static inflate and bind overloads create an instance from the
 * fragment_order_details layout. The overloads that take a component object are marked deprecated,
 * and the others pass DataBindingUtil's default component. View fields are set once in the
 * constructor, while the view model can be replaced afterwards.
 */
package com.obdalio.feature.orders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.obdalio.feature.orders.R;
import com.obdalio.feature.orders.details.OrderDetailsViewModel;
import com.obdalio.uicomponent.databinding.ErrorLayoutBinding;
import com.obdalio.uicomponent.databinding.LoadingLayoutBinding;

public abstract class FragmentOrderDetailsBinding extends ViewDataBinding {
    public final AppBarLayout appbar;
    public final ConstraintLayout content;
    public final ComposeView cvChat;
    public final RecyclerView detailsRecyclerView;
    /**
     * This is a binding, not a view, so callers reach the loading layout's own views through it;
     * layoutErrorState works the same way for the error layout.
     */
    public final LoadingLayoutBinding includeLoading;
    public final ImageView ivCopy;
    public final ErrorLayoutBinding layoutErrorState;
    public final Toolbar toolbar;
    public final TextView tvOrderDate;
    public final TextView tvOrderNumber;
    /**
     * Read by getViewModel and written through the subclass's setViewModel.
     */
    @Bindable
    protected OrderDetailsViewModel mViewModel;

    public abstract void setViewModel(OrderDetailsViewModel orderDetailsViewModel);

    /**
     * localFieldCount tells the base class how many observable fields the subclass watches; each
     * view argument is kept in a final field.
     */
    protected FragmentOrderDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appbar, ConstraintLayout content, ComposeView cvChat, RecyclerView detailsRecyclerView, LoadingLayoutBinding includeLoading, ImageView ivCopy, ErrorLayoutBinding layoutErrorState, Toolbar toolbar, TextView tvOrderDate, TextView tvOrderNumber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.content = content;
        this.cvChat = cvChat;
        this.detailsRecyclerView = detailsRecyclerView;
        this.includeLoading = includeLoading;
        this.ivCopy = ivCopy;
        this.layoutErrorState = layoutErrorState;
        this.toolbar = toolbar;
        this.tvOrderDate = tvOrderDate;
        this.tvOrderNumber = tvOrderNumber;
    }

    public OrderDetailsViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * attachToRoot decides whether the inflated view is added to root; when it is false, root
     * supplies only layout params.
     */
    public static FragmentOrderDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentOrderDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentOrderDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_order_details, root, attachToRoot, component);
    }

    /**
     * Inflates with a null parent and without attaching.
     */
    public static FragmentOrderDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentOrderDetailsBinding inflate(LayoutInflater inflater, Object component) {
        return (FragmentOrderDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_order_details, null, false, component);
    }

    /**
     * Wraps a view already inflated from fragment_order_details instead of inflating a new one.
     */
    public static FragmentOrderDetailsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentOrderDetailsBinding bind(View view, Object component) {
        return (FragmentOrderDetailsBinding) bind(component, view, R.layout.fragment_order_details);
    }
}
