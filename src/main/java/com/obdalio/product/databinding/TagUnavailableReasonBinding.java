/*
 * Abstract binding for the tag_unavailable_reason layout. It holds one bindable Availability and
 * offers static inflate and bind helpers; setAvailability is left to a subclass that applies the
 * value to the views.
 */
package com.obdalio.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdalio.product.R;
import com.obdalio.services.product.data.Availability;

public abstract class TagUnavailableReasonBinding extends ViewDataBinding {


    /**
     * Written by the subclass's setAvailability; getAvailability only reads it back.
     */
    @Bindable
    protected Availability mAvailability;

    protected TagUnavailableReasonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setAvailability(@Nullable Availability Availability) ;
    public @Nullable Availability getAvailability() {
        return mAvailability;
    }

    @NonNull
    public static TagUnavailableReasonBinding inflate(@NonNull LayoutInflater inflater) {
        // Overloads without a component fall back to DataBindingUtil's default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static TagUnavailableReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false. The cast relies on this layout being
        // mapped to this binding type.
        return (TagUnavailableReasonBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tag_unavailable_reason, null, false, component);
    }

    @NonNull
    public static TagUnavailableReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static TagUnavailableReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passing attachToRoot true adds the inflated row to root; false only uses root for layout
        // parameters.
        return (TagUnavailableReasonBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tag_unavailable_reason, root, attachToRoot, component);
    }

    @NonNull
    public static TagUnavailableReasonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static TagUnavailableReasonBinding bind(@NonNull View view, @Nullable Object component) {
        // bind attaches to a view already inflated from tag_unavailable_reason instead of
        // inflating a new one.
        return (TagUnavailableReasonBinding)bind(component, view, R.layout.tag_unavailable_reason);
    }
}
