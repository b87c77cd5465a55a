/*
 * Declares the binding for the view_stacked_tag layout, which holds the two tag TextViews and a
 * StackedTagViewModel. Its static inflate and bind factories build the binding from that layout,
 * and a concrete subclass implements setViewModel to fill both views.
 */
package com.obdalio.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdalio.uicomponent.R;
import com.obdalio.uicomponent.views.stackedtag.StackedTagViewModel;

public abstract class ViewStackedTagBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvDiscount;
    @NonNull
    public final TextView tvStatus;
    /**
     * Set by the subclass's setViewModel and returned by getViewModel; it is null until a view
     * model is set.
     */
    @Bindable
    protected StackedTagViewModel mViewModel;

    protected ViewStackedTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    TextView tvDiscount, TextView tvStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDiscount = tvDiscount;
        this.tvStatus = tvStatus;
    }

    public abstract void setViewModel(@Nullable StackedTagViewModel viewModel);

    @Nullable
    public StackedTagViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates the layout using root's parameters. When attachToRoot is true, the new hierarchy is
     * added to root; otherwise root only supplies layout parameters.
     */
    @NonNull
    public static ViewStackedTagBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewStackedTagBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot,
                                                @Nullable Object component) {
        return ViewDataBinding.<ViewStackedTagBinding>inflateInternal(inflater, R.layout.view_stacked_tag, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root view is attached nowhere and gets no parent layout
     * parameters.
     */
    @NonNull
    public static ViewStackedTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewStackedTagBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable Object component) {
        return ViewDataBinding.<ViewStackedTagBinding>inflateInternal(inflater, R.layout.view_stacked_tag, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from view_stacked_tag instead of inflating a new one,
     * using the default component.
     */
    public static ViewStackedTagBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewStackedTagBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewStackedTagBinding) bind(component, view, R.layout.view_stacked_tag);
    }
}
