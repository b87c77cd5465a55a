/*
 * Holds the views of the fragment_promotion_extras layout, a WebView and the binding of the
 * included loading layout, and keeps the current PromotionExtrasViewModel. Every static inflate
 * and bind overload ends in ViewDataBinding's inflateInternal or bind with this layout id. When no
 * component is passed, the default component is used. A concrete subclass must implement
 * setViewModel.
 */
package com.obdalio.promotions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdalio.promotions.R;
import com.obdalio.promotions.extras.PromotionExtrasViewModel;
import com.obdalio.uicomponent.databinding.LoadingLayoutBinding;

public abstract class FragmentPromotionExtrasBinding extends ViewDataBinding {
    @NonNull
    public final WebView extrasWebView;

    @NonNull
    public final LoadingLayoutBinding layoutLoadingState;

    /**
     * Protected so a subclass's setViewModel can assign it; getViewModel returns whatever was last
     * set, which may be null.
     */
    @Bindable
    protected PromotionExtrasViewModel mViewModel;

    /**
     * The WebView and the loading binding come in already resolved, and _localFieldCount tells the
     * base class how many observed fields the subclass tracks.
     */
    protected FragmentPromotionExtrasBinding(Object _bindingComponent, View _root,
            int _localFieldCount, WebView extrasWebView, LoadingLayoutBinding layoutLoadingState) {
        super(_bindingComponent, _root, _localFieldCount);
        this.extrasWebView = extrasWebView;
        this.layoutLoadingState = layoutLoadingState;
    }

    public abstract void setViewModel(@Nullable PromotionExtrasViewModel viewModel);

    @Nullable
    public PromotionExtrasViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentPromotionExtrasBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component; the four-argument overload does the
        // inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPromotionExtrasBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_promotion_extras through the base class, which attaches it to root
        // only when attachToRoot is true.
        return ViewDataBinding.<FragmentPromotionExtrasBinding>inflateInternal(inflater, R.layout.fragment_promotion_extras, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPromotionExtrasBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPromotionExtrasBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so no layout params from a container are
        // applied.
        return ViewDataBinding.<FragmentPromotionExtrasBinding>inflateInternal(inflater, R.layout.fragment_promotion_extras, null, false, component);
    }

    public static FragmentPromotionExtrasBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPromotionExtrasBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind picks the binding for this layout id, and the cast assumes the view came
        // from fragment_promotion_extras.
        return (FragmentPromotionExtrasBinding)bind(component, view, R.layout.fragment_promotion_extras);
    }
}
