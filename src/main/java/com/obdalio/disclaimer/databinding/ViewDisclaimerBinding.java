/*
 * Gives typed access to the view_disclaimer layout: it exposes the text view and holds two
 * bindable booleans, withPadding and centered, which the subclass turns into root padding and text
 * alignment. Instances come only from the static inflate and bind methods, which create the
 * binding for that layout and cast it. Both booleans stay false until their setters, implemented
 * by the subclass, store a value and schedule a rebind.
 */
package com.obdalio.disclaimer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdalio.disclaimer.R;

public abstract class ViewDisclaimerBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvDisclaimer;

    /**
     * The getter returns the last stored value, which the views only show after the next binding
     * pass.
     */
    @Bindable
    protected boolean mWithPadding;

    @Bindable
    protected boolean mCentered;

    /**
     * _localFieldCount is the number of observed slots, which is zero in the subclass.
     */
    protected ViewDisclaimerBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView tvDisclaimer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDisclaimer = tvDisclaimer;
    }

    /**
     * The implementation stores the value and requests a rebind; the padding change itself happens
     * during executeBindings.
     */
    public abstract void setWithPadding(boolean withPadding);

    public boolean getWithPadding() {
        return mWithPadding;
    }

    /**
     * The implementation stores the value and requests a rebind; the text alignment changes during
     * executeBindings.
     */
    public abstract void setCentered(boolean centered);

    public boolean getCentered() {
        return mCentered;
    }

    /**
     * Uses the default binding component; root and attachToRoot follow the usual LayoutInflater
     * rules.
     */
    @NonNull
    public static ViewDisclaimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewDisclaimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ViewDisclaimerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_disclaimer, root, attachToRoot,
                bindingComponent);
    }

    /**
     * Inflates with no parent container, so no parent layout parameters are applied.
     */
    @NonNull
    public static ViewDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewDisclaimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ViewDisclaimerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_disclaimer, null, false,
                bindingComponent);
    }

    @NonNull
    public static ViewDisclaimerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an inflated view_disclaimer layout, because the binding is
     * created for that layout id.
     */
    @NonNull
    @Deprecated
    public static ViewDisclaimerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ViewDisclaimerBinding) bind(bindingComponent, view, R.layout.view_disclaimer);
    }
}
