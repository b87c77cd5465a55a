/*
 * Gives typed access to the single text view of the category header row and holds the
 * ProductViewModel it shows. Callers get an instance through one of the inflate methods or through
 * bind on a view that already exists. Every path resolves to R.layout.listitem_category_header and
 * uses the default binding component unless one is passed. The concrete subclass implements
 * setViewModel and does the view updates, so the model has to be set through it and not by writing
 * mViewModel directly.
 */
package com.obdalio.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdalio.product.ProductViewModel;
import com.obdalio.product.R;

public abstract class ListitemCategoryHeaderBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView categoryHeaderText;

    /**
     * Last model passed to setViewModel; it is null until the first call, and getViewModel returns
     * it unchanged.
     */
    @Bindable
    protected ProductViewModel mViewModel;

    protected ListitemCategoryHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatTextView categoryHeaderText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryHeaderText = categoryHeaderText;
    }

    public abstract void setViewModel(@Nullable ProductViewModel viewModel);

    @Nullable
    public ProductViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ListitemCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListitemCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Parent and attach flag go straight to inflation, so with attachToRoot false the root
        // only supplies layout parameters and the row is not added to it.
        return ViewDataBinding.<ListitemCategoryHeaderBinding>inflateInternal(inflater, R.layout.listitem_category_header, root, attachToRoot, component);
    }

    @NonNull
    public static ListitemCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListitemCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent, the returned root view is detached and gets no layout parameters from a
        // container.
        return ViewDataBinding.<ListitemCategoryHeaderBinding>inflateInternal(inflater, R.layout.listitem_category_header, null, false, component);
    }

    public static ListitemCategoryHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListitemCategoryHeaderBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast assumes the view was inflated from the category header layout.
        return (ListitemCategoryHeaderBinding)bind(component, view, R.layout.listitem_category_header);
    }
}
