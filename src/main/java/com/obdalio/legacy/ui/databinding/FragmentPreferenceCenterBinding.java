/*
 * Holds typed references to the preference-center layout's views and a bindable
 * PreferenceCenterViewModel. It offers static inflate and bind factories that create or attach a
 * binding for R.layout.fragment_preference_center. Factories without a component argument pass
 * DataBindingUtil's default component to the deprecated overloads that take one. Setting the model
 * is left abstract, so a concrete subclass decides how it is applied to the views.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.eldevex.jumboclient.mvvm.viewmodel.PreferenceCenterViewModel;
import com.obdalio.legacy.ui.R;

/**
 * Callers get instances only through the static factories, since the constructor is protected.
 */
public abstract class FragmentPreferenceCenterBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton btExternalLink;
    @NonNull
    public final ConstraintLayout clMain;
    @NonNull
    public final Group groupContent;
    @NonNull
    public final Guideline guideMarginLeft;
    @NonNull
    public final Guideline guideMarginRight;
    @NonNull
    public final Guideline guideMarginTop;
    @NonNull
    public final ImageView ivHearth;
    @NonNull
    public final ProgressBar pb;
    @NonNull
    public final TextView tvDescription;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View vDivider;
    /**
     * Bindable model that getViewModel returns; the subclass's setViewModel assigns it.
     */
    @Bindable
    protected PreferenceCenterViewModel mViewModel;

    protected FragmentPreferenceCenterBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            MaterialButton btExternalLink,
            ConstraintLayout clMain,
            Group groupContent,

            Guideline guideMarginLeft,
            Guideline guideMarginRight,
            Guideline guideMarginTop,
            ImageView ivHearth,
            ProgressBar pb,
            TextView tvDescription,
            TextView tvTitle,
            View vDivider
    ) {
        // Passes the local field count through to ViewDataBinding, which sizes its observer slots
        // from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.btExternalLink = btExternalLink;
        this.clMain = clMain;
        this.groupContent = groupContent;
        this.guideMarginLeft = guideMarginLeft;
        this.guideMarginRight = guideMarginRight;
        this.guideMarginTop = guideMarginTop;
        this.ivHearth = ivHearth;
        this.pb = pb;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
        this.vDivider = vDivider;
    }

    /**
     * Inflates the layout into the given parent and attaches it only when attachToRoot is true.
     */
    @SuppressWarnings("ConstantConditions")
    public static FragmentPreferenceCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @SuppressWarnings("ConstantConditions")
    @Deprecated
    public static FragmentPreferenceCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only if the inflated layout is this data-binding layout.
        return (FragmentPreferenceCenterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_preference_center, root, attachToRoot, component);
    }

    @SuppressWarnings("ConstantConditions")
    public static FragmentPreferenceCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @SuppressWarnings("ConstantConditions")
    @Deprecated
    public static FragmentPreferenceCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching.
        return (FragmentPreferenceCenterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_preference_center, null, false, component);
    }

    @SuppressWarnings("ConstantConditions")
    public static FragmentPreferenceCenterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @SuppressWarnings("ConstantConditions")
    @Deprecated
    public static FragmentPreferenceCenterBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves against the layout id, so the view must come from fragment_preference_center.
        return (FragmentPreferenceCenterBinding) bind(component, view, R.layout.fragment_preference_center);
    }

    @Nullable
    public PreferenceCenterViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable PreferenceCenterViewModel viewModel);
}
