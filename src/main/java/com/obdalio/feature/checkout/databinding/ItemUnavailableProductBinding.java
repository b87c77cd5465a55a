/*
 * Holds the views and the bindable view model for the item_unavailable_product layout, with static
 * factories that inflate it or bind an existing view. The protected constructor receives the
 * product name text, the quantity image and the divider from a subclass, and that subclass
 * implements setViewModel. The non-deprecated inflate and bind overloads forward to the deprecated
 * ones with DataBindingUtil's default component. All paths end in ViewDataBinding with
 * R.layout.item_unavailable_product.
 */
package com.obdalio.feature.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdalio.feature.checkout.R;
import com.obdalio.feature.checkout.amendorder.warning.UnavailableProductItemViewModel;

public abstract class ItemUnavailableProductBinding extends ViewDataBinding {

    @NonNull
    public final TextView ivProductName;
    @NonNull
    public final ImageView ivQuantity;
    @NonNull
    public final View vDivider;

    /**
     * This field is set only through a subclass's setViewModel, so getViewModel returns null
     * before that.
     */
    @Bindable
    protected UnavailableProductItemViewModel mViewModel;

    /**
     * Subclasses must pass the views in this parameter order. _localFieldCount is the number of
     * observable slots that the subclass tracks.
     */
    protected ItemUnavailableProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView ivProductName, ImageView ivQuantity, View vDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivProductName = ivProductName;
        this.ivQuantity = ivQuantity;
        this.vDivider = vDivider;
    }

    public abstract void setViewModel(@Nullable UnavailableProductItemViewModel viewModel);

    @Nullable
    public UnavailableProductItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemUnavailableProductBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemUnavailableProductBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The parent and attachToRoot are passed through unchanged. With attachToRoot false, the
        // caller must add the returned root view to a parent.
        return ViewDataBinding.<ItemUnavailableProductBinding>inflateInternal(inflater, R.layout.item_unavailable_product, root, attachToRoot, component);
    }
    @NonNull
    public static ItemUnavailableProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemUnavailableProductBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent with attachToRoot false inflates a detached root, so its layout_
        // parameters are not resolved against a parent.
        return ViewDataBinding.<ItemUnavailableProductBinding>inflateInternal(inflater, R.layout.item_unavailable_product, null, false, component);
    }
    @NonNull
    public static ItemUnavailableProductBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemUnavailableProductBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The layout id selects which binding the base class builds for an existing view. The cast
        // assumes the view was inflated from item_unavailable_product.
        return (ItemUnavailableProductBinding)bind(component, view, R.layout.item_unavailable_product);
    }
}
