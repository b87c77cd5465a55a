/*
 * Abstract binding for the carousel cell layout. It holds the MaterialButton, the ListCarouselView
 * and the bindable view model, with inflate and bind factories for
 * R.layout.cell_my_jumbo_carousel. Overloads without a component pass DataBindingUtil's default
 * component to the overloads that call inflateInternal or bind. Subclasses must implement
 * setViewModel.
 */
package com.obdalio.myjumbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obdalio.myjumbo.R;
import com.obdalio.myjumbo.cells.carousel.MyJumboCarouselViewModel;

public abstract class CellMyJumboCarouselBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton btShowAllLists;
    @NonNull
    public final com.obdalio.uicomponent.views.listcarousel.ListCarouselView carouselMyJumbo;
    @Bindable
    protected MyJumboCarouselViewModel mViewModel;
    /**
     * A subclass passes the count of observed fields and the two views in this order.
     */
    protected CellMyJumboCarouselBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton btShowAllLists
        , com.obdalio.uicomponent.views.listcarousel.ListCarouselView carouselMyJumbo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btShowAllLists = btShowAllLists;
        this.carouselMyJumbo = carouselMyJumbo;
    }
    public abstract void setViewModel(@Nullable MyJumboCarouselViewModel viewModel);
    @Nullable
    public MyJumboCarouselViewModel getViewModel() {
        // Returns null until a model is set.
        return mViewModel;
    }
    @NonNull
    public static CellMyJumboCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CellMyJumboCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated view to root; false uses root only for layout
        // parameters.
        return ViewDataBinding.<CellMyJumboCarouselBinding>inflateInternal(inflater, R.layout.cell_my_jumbo_carousel, root, attachToRoot, component);
    }
    @NonNull
    public static CellMyJumboCarouselBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CellMyJumboCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The view is inflated with no parent and left detached.
        return ViewDataBinding.<CellMyJumboCarouselBinding>inflateInternal(inflater, R.layout.cell_my_jumbo_carousel, null, false, component);
    }
    @NonNull
    public static CellMyJumboCarouselBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CellMyJumboCarouselBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view's layout being cell_my_jumbo_carousel.
        return (CellMyJumboCarouselBinding)bind(component, view, R.layout.cell_my_jumbo_carousel);
    }
}
