/*
 * Gives typed entry to the activity_amend_order_warning data-binding layout. Every inflate and
 * bind overload ends in ViewDataBinding's inflateInternal or bind with this layout id and a
 * binding component, and the result is cast to this type. The non-deprecated overloads only supply
 * DataBindingUtil.getDefaultComponent() as that component. The class declares no views or
 * variables of its own, so callers reach the layout only through the root.
 */
package com.obdalio.feature.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdalio.feature.checkout.R;

public abstract class ActivityAmendOrderWarningBinding extends ViewDataBinding {
    /**
     * _localFieldCount goes unchanged to ViewDataBinding, which uses it as the number of observed
     * local fields.
     */
    protected ActivityAmendOrderWarningBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityAmendOrderWarningBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
     */
    @Deprecated
    @NonNull
    public static ActivityAmendOrderWarningBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityAmendOrderWarningBinding>inflateInternal(inflater, com.obdalio.feature.checkout.R.layout.activity_amend_order_warning, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAmendOrderWarningBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater)} instead.
     */
    @Deprecated
    @NonNull
    public static ActivityAmendOrderWarningBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the root is neither attached nor given layout params from a
        // container.
        return ViewDataBinding.<ActivityAmendOrderWarningBinding>inflateInternal(inflater, com.obdalio.feature.checkout.R.layout.activity_amend_order_warning, null, false, component);
    }

    @NonNull
    public static ActivityAmendOrderWarningBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #bind(View)} instead.
     */
    @Deprecated
    @NonNull
    public static ActivityAmendOrderWarningBinding bind(@NonNull View view,
                                                        @Nullable Object component) {
        // The layout id tells the library which binding to build for view, so view should be the
        // root of an activity_amend_order_warning layout for this cast to hold.
        return (ActivityAmendOrderWarningBinding)bind(component, view, com.obdalio.feature.checkout.R.layout.activity_amend_order_warning);
    }
}
