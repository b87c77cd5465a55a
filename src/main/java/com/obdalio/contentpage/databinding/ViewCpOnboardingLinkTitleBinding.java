/*
 * Abstract binding for the view_cp_onboarding_link_title layout. It exposes a doodle image, a
 * guideline, the title text and an included divider as public final fields, and holds a
 * LinkTitleViewModel. The subclass constructor supplies all four once, and the static inflate and
 * bind overloads pass this layout id to the ViewDataBinding helpers, falling back to
 * DataBindingUtil's default component.
 */
package com.obdalio.contentpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ViewCpOnboardingLinkTitleBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor; public so callers can reach these views directly.
     */
    @NonNull
    public final android.widget.ImageView ivDoodle;
    /**
     * A ConstraintLayout Guideline, used only as a positioning reference and bound to nothing.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline topMargin;
    @NonNull
    public final android.widget.TextView tvOnboardingTitle;
    /**
     * The included view_divider layout, held as its own binding rather than a View; the subclass
     * must forward rebinds and the lifecycle owner to it.
     */
    @NonNull
    public final com.obdalio.uicomponent.databinding.ViewDividerBinding vDivider;
    @Bindable
    protected com.obdalio.contentpage.views.links.LinkTitleViewModel mViewModel;

    /**
     * _localFieldCount counts the observed fields, and the four views follow in a fixed order that
     * the subclass must match.
     */
    protected ViewCpOnboardingLinkTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivDoodle
        , androidx.constraintlayout.widget.Guideline topMargin
        , android.widget.TextView tvOnboardingTitle
        , com.obdalio.uicomponent.databinding.ViewDividerBinding vDivider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivDoodle = ivDoodle;
        this.topMargin = topMargin;
        this.tvOnboardingTitle = tvOnboardingTitle;
        this.vDivider = vDivider;
    }
    /**
     * Implementations store the model, flag it dirty and request a rebind.
     */
    public abstract void setViewModel(@Nullable com.obdalio.contentpage.views.links.LinkTitleViewModel viewModel);

    @Nullable
    public com.obdalio.contentpage.views.links.LinkTitleViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewCpOnboardingLinkTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the view to root; false uses root only for layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewCpOnboardingLinkTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewCpOnboardingLinkTitleBinding>inflateInternal(inflater, com.obdalio.contentpage.R.layout.view_cp_onboarding_link_title, root, attachToRoot, (Object)component);
    }
    @NonNull
    public static ViewCpOnboardingLinkTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewCpOnboardingLinkTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with false returns a detached view with no parent layout params.
        return ViewDataBinding.<ViewCpOnboardingLinkTitleBinding>inflateInternal(inflater, com.obdalio.contentpage.R.layout.view_cp_onboarding_link_title, null, false, (Object)component);
    }
    public static ViewCpOnboardingLinkTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewCpOnboardingLinkTitleBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already-inflated view; the cast assumes it comes from this layout.
        return (ViewCpOnboardingLinkTitleBinding)bind(component, view, com.obdalio.contentpage.R.layout.view_cp_onboarding_link_title);
    }
}
