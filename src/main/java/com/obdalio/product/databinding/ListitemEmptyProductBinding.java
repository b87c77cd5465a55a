/*
 * Exposes the empty product row layout, which has no named child views, together with a
 * BaseViewModel slot. Instances come from the inflate or bind helpers. Each helper is tied to
 * R.layout.listitem_empty_product and falls back to the default binding component. The concrete
 * subclass implements setViewModel.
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

import com.obdalio.base.core.BaseViewModel;
import com.obdalio.product.R;

public abstract class ListitemEmptyProductBinding extends ViewDataBinding {
    /**
     * Holds whatever BaseViewModel was last set, or null before that; any subtype of BaseViewModel
     * can be stored.
     */
    @Bindable
    protected BaseViewModel mViewModel;

    /**
     * Only the root and the local field count are forwarded, since this layout exposes no other
     * views.
     */
    protected ListitemEmptyProductBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable BaseViewModel viewModel);

    @Nullable
    public BaseViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ListitemEmptyProductBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListitemEmptyProductBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated row is added to root; otherwise root only
        // supplies layout parameters.
        return ViewDataBinding.<ListitemEmptyProductBinding>inflateInternal(inflater, R.layout.listitem_empty_product, root, attachToRoot, component);
    }

    @NonNull
    public static ListitemEmptyProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListitemEmptyProductBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent and attachToRoot false, the caller must add the returned root to a
        // container itself.
        return ViewDataBinding.<ListitemEmptyProductBinding>inflateInternal(inflater, R.layout.listitem_empty_product, null, false, component);
    }

    public static ListitemEmptyProductBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListitemEmptyProductBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Returns the binding for a view already inflated from this layout; the cast assumes that
        // layout.
        return (ListitemEmptyProductBinding)bind(component, view, R.layout.listitem_empty_product);
    }
}
