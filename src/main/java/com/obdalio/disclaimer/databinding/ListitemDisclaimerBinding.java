/*
 * Gives typed access to the disclaimer list item layout: the bottom placeholder view and the
 * custom disclaimer view are exposed as fields, and the item's bindable view model is held here.
 * Instances come only from the static inflate and bind methods, which create the binding for
 * listitem_disclaimer and cast it. The subclass implements setViewModel and decides how the view
 * model's data reaches the two views.
 */
package com.obdalio.disclaimer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdalio.disclaimer.DisclaimerView;
import com.obdalio.disclaimer.DisclaimerViewModel;
import com.obdalio.disclaimer.R;

public abstract class ListitemDisclaimerBinding extends ViewDataBinding {

    /**
     * Plain view whose visibility the subclass switches from the view model's bottom-margin flag.
     */
    @NonNull
    public final View bottomPlaceholder;

    @NonNull
    public final DisclaimerView dvPriceDisclaimer;

    @Bindable
    protected DisclaimerViewModel mViewModel;

    /**
     * Fields are filled from views the subclass has already located; _localFieldCount is the
     * number of observed slots.
     */
    protected ListitemDisclaimerBinding(Object _bindingComponent, View _root, int _localFieldCount, View bottomPlaceholder, DisclaimerView dvPriceDisclaimer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomPlaceholder = bottomPlaceholder;
        this.dvPriceDisclaimer = dvPriceDisclaimer;
    }

    /**
     * The implementation marks the view model dirty and schedules a rebind instead of updating the
     * views at once.
     */
    public abstract void setViewModel(@Nullable DisclaimerViewModel viewModel);

    @Nullable
    public DisclaimerViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default binding component; root and attachToRoot follow the usual LayoutInflater
     * rules.
     */
    @NonNull
    public static ListitemDisclaimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListitemDisclaimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ListitemDisclaimerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.listitem_disclaimer, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent container, so no parent layout parameters are applied to the item
     * root.
     */
    @NonNull
    public static ListitemDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListitemDisclaimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ListitemDisclaimerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.listitem_disclaimer, null, false, bindingComponent);
    }

    @NonNull
    public static ListitemDisclaimerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an inflated listitem_disclaimer layout, because the binding is
     * created for that layout id.
     */
    @NonNull
    @Deprecated
    public static ListitemDisclaimerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ListitemDisclaimerBinding) bind(bindingComponent, view, R.layout.listitem_disclaimer);
    }
}
