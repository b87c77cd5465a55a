/*
 * Abstract binding for the fragment_import_basket layout. It exposes the layout's views as final
 * fields and holds the @Bindable BasketImportViewModel, leaving setViewModel to the concrete
 * class. The static inflate and bind methods pass the layout id to ViewDataBinding.inflateInternal
 * or bind, and cast the result to this type.
 */
package com.obdalio.feature.basket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

@SuppressWarnings("unused")
public abstract class FragmentImportBasketBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton btCancelImport;
    @NonNull
    public final com.google.android.material.button.MaterialButton btImportBasket;
    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvImportBasketProducts;
    @NonNull
    public final android.widget.TextView tvImportBasketSubtitle;
    @NonNull
    public final android.widget.TextView tvImportBasketTitle;
    @NonNull
    public final android.widget.TextView tvMessage;
    @NonNull
    public final androidx.cardview.widget.CardView unavailableVagueTermsMessage;
    // variables
    @Bindable
    protected com.obdalio.feature.basket.basket.importdialog.BasketImportViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass uses. The views
     * arrive already located by the subclass, which finds them by index.
     */
    protected FragmentImportBasketBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton btCancelImport
        , com.google.android.material.button.MaterialButton btImportBasket
        , android.widget.ImageView ivClose
        , androidx.recyclerview.widget.RecyclerView rvImportBasketProducts
        , android.widget.TextView tvImportBasketSubtitle
        , android.widget.TextView tvImportBasketTitle
        , android.widget.TextView tvMessage
        , androidx.cardview.widget.CardView unavailableVagueTermsMessage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btCancelImport = btCancelImport;
        this.btImportBasket = btImportBasket;
        this.ivClose = ivClose;
        this.rvImportBasketProducts = rvImportBasketProducts;
        this.tvImportBasketSubtitle = tvImportBasketSubtitle;
        this.tvImportBasketTitle = tvImportBasketTitle;
        this.tvMessage = tvMessage;
        this.unavailableVagueTermsMessage = unavailableVagueTermsMessage;
    }
    /**
     * FragmentImportBasketBindingImpl's version stores the model, sets flag 0x4 and requests a
     * rebind.
     */
    public abstract void setViewModel(@Nullable com.obdalio.feature.basket.basket.importdialog.BasketImportViewModel ViewModel);
    @Nullable
    public com.obdalio.feature.basket.basket.importdialog.BasketImportViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentImportBasketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. With attachToRoot false, a non-null root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentImportBasketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id selects which binding class the library creates; the cast relies on it
        // matching this type.
        return androidx.databinding.ViewDataBinding.<FragmentImportBasketBinding>inflateInternal(inflater, com.obdalio.feature.basket.R.layout.fragment_import_basket, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentImportBasketBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root view has no parent layout parameters until it is
        // attached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentImportBasketBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentImportBasketBinding>inflateInternal(inflater, com.obdalio.feature.basket.R.layout.fragment_import_basket, null, false, component);
    }
    public static FragmentImportBasketBinding bind(@NonNull View view) {
        // For a view already inflated from fragment_import_basket; it is bound with the default
        // component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentImportBasketBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view's layout maps to this binding type.
        return (FragmentImportBasketBinding)bind(component, view, com.obdalio.feature.basket.R.layout.fragment_import_basket);
    }
}
