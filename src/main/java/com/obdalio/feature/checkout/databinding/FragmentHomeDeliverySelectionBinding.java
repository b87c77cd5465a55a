/*
 * Declares typed handles on the views of fragment_home_delivery_selection and a bindable
 * HomeDeliverySelectionViewModel variable. The view references are fixed in the constructor. The
 * view model is stored by whichever subclass implements setViewModel and is read back through
 * getViewModel. The static inflate and bind overloads go through ViewDataBinding with this layout
 * id and the default or a given binding component, returning the result cast to this type.
 */
package com.obdalio.feature.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdalio.feature.checkout.R;
import com.obdalio.feature.checkout.timeslotselection.homedeliveryselection.HomeDeliverySelectionViewModel;

public abstract class FragmentHomeDeliverySelectionBinding extends ViewDataBinding {
    @Bindable
    protected HomeDeliverySelectionViewModel mViewModel;

    @NonNull
    public final Guideline guidelineLeftMargin;

    @NonNull
    public final Guideline guidelineRightMargin;

    @NonNull
    public final RecyclerView homeDeliveryRecycler;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvTitle;

    /**
     * The views are passed in rather than looked up here, so a subclass must supply each one
     * already cast to its field type. _localFieldCount is passed to ViewDataBinding unchanged.
     */
    protected FragmentHomeDeliverySelectionBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Guideline guidelineLeftMargin, Guideline guidelineRightMargin,
            RecyclerView homeDeliveryRecycler, ImageView ivClose, TextView tvDescription,
            TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guidelineLeftMargin = guidelineLeftMargin;
        this.guidelineRightMargin = guidelineRightMargin;
        this.homeDeliveryRecycler = homeDeliveryRecycler;
        this.ivClose = ivClose;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }

    /**
     * Left abstract so the implementing binding can store the value and schedule a rebind. Null is
     * an accepted argument.
     */
    public abstract void setViewModel(@Nullable HomeDeliverySelectionViewModel viewModel);

    @Nullable
    public HomeDeliverySelectionViewModel getViewModel() {
        // Returns the last value set, or null before any setViewModel call.
        return mViewModel;
    }

    @NonNull
    public static FragmentHomeDeliverySelectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
     */
    @Deprecated
    @NonNull
    public static FragmentHomeDeliverySelectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passing root lets the inflater take layout params from it. Whether the view is attached
        // follows attachToRoot.
        return ViewDataBinding.<FragmentHomeDeliverySelectionBinding>inflateInternal(inflater, R.layout.fragment_home_delivery_selection, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentHomeDeliverySelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater)} instead.
     */
    @Deprecated
    @NonNull
    public static FragmentHomeDeliverySelectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and no attaching, so the root has no container layout params.
        return ViewDataBinding.<FragmentHomeDeliverySelectionBinding>inflateInternal(inflater, R.layout.fragment_home_delivery_selection, null, false, component);
    }

    @NonNull
    public static FragmentHomeDeliverySelectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #bind(android.view.View)} instead.
     */
    @Deprecated
    @NonNull
    public static FragmentHomeDeliverySelectionBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id selects which binding the library builds, so view should be the root of a
        // fragment_home_delivery_selection layout.
        return (FragmentHomeDeliverySelectionBinding)bind(component, view, R.layout.fragment_home_delivery_selection);
    }
}
