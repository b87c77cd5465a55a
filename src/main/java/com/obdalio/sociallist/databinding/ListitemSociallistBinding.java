/*
 * Declares the typed view references and the view-model slot for the listitem_sociallist row, and
 * leaves the binding logic to a subclass. The protected constructor receives each view already
 * located and stores it once in a final field, so callers reach views without lookups. Every
 * static inflate and bind factory routes through ViewDataBinding with this layout id and casts the
 * result to this type. mViewModel is protected so that the subclass's setViewModel can store it,
 * and getViewModel returns it unchanged.
 */
package com.obdalio.sociallist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obdalio.sociallist.R;

public abstract class ListitemSociallistBinding extends ViewDataBinding {

    /**
     * The checkbox's checked state and visibility are both driven from the view model by the
     * implementation.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox cbContainsProduct;
    @NonNull
    public final com.google.android.material.card.MaterialCardView clImageBox;
    @NonNull
    public final androidx.constraintlayout.widget.Barrier endBarrier;
    /**
     * These three visibility groups cover the row's image areas; the implementation shows at most
     * one of them, choosing by thumbnail presence, product count and loading state.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group groupIcons;
    @NonNull
    public final androidx.constraintlayout.widget.Group groupSingle;
    @NonNull
    public final androidx.constraintlayout.widget.Group groupSingleFull;
    /**
     * Layout-only helpers like this guideline, the barriers and the dividers carry no binding
     * expressions and are held here only for direct access.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineBottom;
    @NonNull
    public final android.widget.ImageView ivAuthorIcon;
    @NonNull
    public final android.widget.ImageView ivClock;
    @NonNull
    public final android.widget.ImageView ivImage1;
    @NonNull
    public final android.widget.ImageView ivImage2;
    @NonNull
    public final android.widget.ImageView ivImage3;
    @NonNull
    public final android.widget.ImageView ivImage4;
    /**
     * A custom thumbnail view whose content is set through
     * ShowcaseThumbnailImageViewKt.setViewModel rather than a plain image load.
     */
    @NonNull
    public final com.obdalio.uicomponent.views.showcasethumbnail.ShowcaseThumbnailImageView ivShowcase;
    @NonNull
    public final android.widget.ImageView ivSingle;
    @NonNull
    public final android.widget.ImageView ivSingleFull;
    @NonNull
    public final android.widget.ImageView ivVerifiedIcon;
    /**
     * Holds the included layout's own binding object rather than a view, so its state changes
     * through calls such as setIsLoading.
     */
    @NonNull
    public final com.obdalio.uicomponent.databinding.LoadingLayoutBinding layoutLoadingState;
    @NonNull
    public final androidx.constraintlayout.widget.Barrier startBarrier;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvAuthor;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvProductsAmount;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTitle;
    @NonNull
    public final android.view.View vHorizontalDivider;
    @NonNull
    public final android.view.View vVerticalDivider;
    @Bindable
    protected com.obdalio.sociallist.view.mylists.SocialListViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observed fields or included bindings the
     * subclass tracks; the implementation passes 1 for the loading layout.
     */
    protected ListitemSociallistBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatCheckBox cbContainsProduct
        , com.google.android.material.card.MaterialCardView clImageBox
        , androidx.constraintlayout.widget.Barrier endBarrier
        , androidx.constraintlayout.widget.Group groupIcons
        , androidx.constraintlayout.widget.Group groupSingle
        , androidx.constraintlayout.widget.Group groupSingleFull
        , androidx.constraintlayout.widget.Guideline guidelineBottom
        , android.widget.ImageView ivAuthorIcon
        , android.widget.ImageView ivClock
        , android.widget.ImageView ivImage1
        , android.widget.ImageView ivImage2
        , android.widget.ImageView ivImage3
        , android.widget.ImageView ivImage4
        , com.obdalio.uicomponent.views.showcasethumbnail.ShowcaseThumbnailImageView ivShowcase
        , android.widget.ImageView ivSingle
        , android.widget.ImageView ivSingleFull
        , android.widget.ImageView ivVerifiedIcon
        , com.obdalio.uicomponent.databinding.LoadingLayoutBinding layoutLoadingState
        , androidx.constraintlayout.widget.Barrier startBarrier
        , androidx.appcompat.widget.AppCompatTextView tvAuthor
        , androidx.appcompat.widget.AppCompatTextView tvProductsAmount
        , androidx.appcompat.widget.AppCompatTextView tvTitle
        , android.view.View vHorizontalDivider
        , android.view.View vVerticalDivider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbContainsProduct = cbContainsProduct;
        this.clImageBox = clImageBox;
        this.endBarrier = endBarrier;
        this.groupIcons = groupIcons;
        this.groupSingle = groupSingle;
        this.groupSingleFull = groupSingleFull;
        this.guidelineBottom = guidelineBottom;
        this.ivAuthorIcon = ivAuthorIcon;
        this.ivClock = ivClock;
        this.ivImage1 = ivImage1;
        this.ivImage2 = ivImage2;
        this.ivImage3 = ivImage3;
        this.ivImage4 = ivImage4;
        this.ivShowcase = ivShowcase;
        this.ivSingle = ivSingle;
        this.ivSingleFull = ivSingleFull;
        this.ivVerifiedIcon = ivVerifiedIcon;
        this.layoutLoadingState = layoutLoadingState;
        this.startBarrier = startBarrier;
        this.tvAuthor = tvAuthor;
        this.tvProductsAmount = tvProductsAmount;
        this.tvTitle = tvTitle;
        this.vHorizontalDivider = vHorizontalDivider;
        this.vVerticalDivider = vVerticalDivider;
    }

    /**
     * Abstract so the subclass can store the model and mark its own dirty bits before asking for a
     * rebind.
     */
    public abstract void setViewModel(@Nullable com.obdalio.sociallist.view.mylists.SocialListViewModel viewModel);

    @Nullable
    public com.obdalio.sociallist.view.mylists.SocialListViewModel getViewModel() {
        // Returns null until a model has been set.
        return mViewModel;
    }

    @NonNull
    public static ListitemSociallistBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; when attachToRoot is true the inflated row is
        // added to root, as with LayoutInflater.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListitemSociallistBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.listitem_sociallist and creates its binding; the cast
        // holds only because that layout maps to this binding type.
        return (ListitemSociallistBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.listitem_sociallist, root, attachToRoot, component);
    }
    @NonNull
    public static ListitemSociallistBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, so the returned row is detached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListitemSociallistBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false means the row is neither attached nor given layout
        // params from a parent.
        return (ListitemSociallistBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.listitem_sociallist, null, false, component);
    }
    @NonNull
    public static ListitemSociallistBinding bind(@NonNull android.view.View view) {
        // For a view that was already inflated from listitem_sociallist, using the default
        // component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListitemSociallistBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The layout id lets the base class pick the binding type for the view; a view from
        // another layout would fail this cast.
        return (ListitemSociallistBinding)bind(component, view, R.layout.listitem_sociallist);
    }
}
