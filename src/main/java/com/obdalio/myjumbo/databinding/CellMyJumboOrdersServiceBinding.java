/*
 * Declares the typed view holder for the cell_my_jumbo_orders_service layout: it holds the
 * my-orders and service buttons, two margin guidelines and the bound MyJumboOrderServiceViewModel.
 * setViewModel is abstract, and the concrete subclass uses it to attach clicks, the enabled state
 * and the padding. The static inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.cell_my_jumbo_orders_service. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and pass it on. Typical use is to inflate or bind, then
 * assign a view model.
 */
package com.obdalio.myjumbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.obdalio.myjumbo.R;
import com.obdalio.myjumbo.cells.ordersservice.MyJumboOrderServiceViewModel;

public abstract class CellMyJumboOrdersServiceBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton btMyOrders;
    @NonNull
    public final MaterialButton btService;
    @NonNull
    public final Guideline guidelineLeftMargin;
    @NonNull
    public final Guideline guidelineRightMargin;

    @Bindable
    protected MyJumboOrderServiceViewModel mViewModel;

    /**
     * Receives the four views the subclass pulled from the mapped array, in the order buttons
     * first, guidelines second. The local field count sets the number of observable slots the base
     * class tracks.
     */
    protected CellMyJumboOrdersServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              MaterialButton btMyOrders, MaterialButton btService, Guideline guidelineLeftMargin,
                                              Guideline guidelineRightMargin) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btMyOrders = btMyOrders;
        this.btService = btService;
        this.guidelineLeftMargin = guidelineLeftMargin;
        this.guidelineRightMargin = guidelineRightMargin;
    }

    /**
     * Implemented by the subclass, which marks the view-model bit and requests a rebind.
     */
    public abstract void setViewModel(@Nullable MyJumboOrderServiceViewModel viewModel);

    @Nullable
    public MyJumboOrderServiceViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static CellMyJumboOrdersServiceBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CellMyJumboOrdersServiceBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CellMyJumboOrdersServiceBinding>inflateInternal(inflater, R.layout.cell_my_jumbo_orders_service, root, attachToRoot, component);
    }

    @NonNull
    public static CellMyJumboOrdersServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CellMyJumboOrdersServiceBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable Object component) {
        // Inflates detached: with a null parent and attachToRoot false, the caller must attach the
        // returned root view itself.
        return ViewDataBinding.<CellMyJumboOrdersServiceBinding>inflateInternal(inflater, R.layout.cell_my_jumbo_orders_service, null, false, component);
    }

    public static CellMyJumboOrdersServiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CellMyJumboOrdersServiceBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast depends on the view having been inflated from cell_my_jumbo_orders_service, the
        // layout id passed to the lookup.
        return (CellMyJumboOrdersServiceBinding)bind(component, view, R.layout.cell_my_jumbo_orders_service);
    }
}
