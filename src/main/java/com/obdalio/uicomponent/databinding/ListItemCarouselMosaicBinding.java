/*
 * Declares the typed binding for the list_item_carousel_mosaic layout: public references to its
 * image and text views, a bindable CarouselItemViewModel slot, and static factories that inflate
 * the layout or attach to an inflated one. The binding work itself is left to a subclass that
 * implements setViewModel.
 */
package com.obdalio.uicomponent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemCarouselMosaicBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivAuthorIcon;
    @NonNull
    public final com.obdalio.uicomponent.views.MosaicImageView mivImages;
    @NonNull
    public final android.widget.ImageView tvAuthorVerification;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvListCreator;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvListSubtitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvListTitle;
    /**
     * Assigned by the subclass's setViewModel; getViewModel returns it as stored, possibly null.
     */
    @Bindable
    protected com.obdalio.uicomponent.views.listcarousel.CarouselItemViewModel mViewModel;

    /**
     * The views arrive already looked up from the inflated hierarchy; _localFieldCount is the
     * number of observable fields the subclass tracks.
     */
    protected ListItemCarouselMosaicBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivAuthorIcon
        , com.obdalio.uicomponent.views.MosaicImageView mivImages
        , android.widget.ImageView tvAuthorVerification
        , androidx.appcompat.widget.AppCompatTextView tvListCreator
        , androidx.appcompat.widget.AppCompatTextView tvListSubtitle
        , androidx.appcompat.widget.AppCompatTextView tvListTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAuthorIcon = ivAuthorIcon;
        this.mivImages = mivImages;
        this.tvAuthorVerification = tvAuthorVerification;
        this.tvListCreator = tvListCreator;
        this.tvListSubtitle = tvListSubtitle;
        this.tvListTitle = tvListTitle;
    }

    public abstract void setViewModel(@Nullable com.obdalio.uicomponent.views.listcarousel.CarouselItemViewModel viewModel);

    @Nullable
    public com.obdalio.uicomponent.views.listcarousel.CarouselItemViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Delegates to the four-argument form with the default DataBindingComponent.
     */
    @NonNull
    public static ListItemCarouselMosaicBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemCarouselMosaicBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout by its resource id into root, attaches it only when
        // attachToRoot is true, and returns the binding created for it.
        return androidx.databinding.ViewDataBinding.<ListItemCarouselMosaicBinding>inflateInternal(inflater, com.obdalio.uicomponent.R.layout.list_item_carousel_mosaic, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListItemCarouselMosaicBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and never attaches, so the caller must add the root view itself.
     */
    @NonNull
    @Deprecated
    public static ListItemCarouselMosaicBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<ListItemCarouselMosaicBinding>inflateInternal(inflater, com.obdalio.uicomponent.R.layout.list_item_carousel_mosaic, null, false, bindingComponent);
    }
    @NonNull
    public static ListItemCarouselMosaicBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds a view that is already inflated; the cast assumes the view came from
     * list_item_carousel_mosaic.
     */
    @NonNull
    @Deprecated
    public static ListItemCarouselMosaicBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ListItemCarouselMosaicBinding)bind(bindingComponent, view, com.obdalio.uicomponent.R.layout.list_item_carousel_mosaic);
    }
}
