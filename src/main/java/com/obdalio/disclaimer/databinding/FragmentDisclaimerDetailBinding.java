/*
 * Gives typed access to the disclaimer detail screen layout and holds the bindable detail view
 * model. The app bar, the toolbar, the right toolbar image and two included sub-bindings are
 * exposed as final fields, which the subclass fills through the protected constructor. Callers get
 * an instance only from the static inflate and bind methods, which ask the data binding runtime to
 * create the binding for fragment_disclaimer_detail and cast the result to this type. The subclass
 * implements setViewModel, which decides how the view model's data reaches the views.
 */
package com.obdalio.disclaimer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.obdalio.disclaimer.DisclaimerDetailViewModel;
import com.obdalio.disclaimer.R;
import com.obdalio.uicomponent.databinding.ErrorLayoutBinding;
import com.obdalio.uicomponent.databinding.ViewDividerBinding;

public abstract class FragmentDisclaimerDetailBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout ablMain;

    @NonNull
    public final ImageView ivToolbarRight;

    /**
     * Included layouts are exposed as their own binding objects rather than plain views, so their
     * variables and pending work can be handled apart from this binding.
     */
    @NonNull
    public final ViewDividerBinding layoutDivider;

    @NonNull
    public final ErrorLayoutBinding layoutErrorState;

    @NonNull
    public final Toolbar toolbar;

    @Bindable
    protected DisclaimerDetailViewModel mViewModel;

    /**
     * Receives views the subclass has already located in the inflated tree; _localFieldCount is
     * the number of observable slots the subclass tracks for change callbacks.
     */
    protected FragmentDisclaimerDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout ablMain, ImageView ivToolbarRight, ViewDividerBinding layoutDivider, ErrorLayoutBinding layoutErrorState, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ablMain = ablMain;
        this.ivToolbarRight = ivToolbarRight;
        this.layoutDivider = layoutDivider;
        this.layoutErrorState = layoutErrorState;
        this.toolbar = toolbar;
    }

    /**
     * The implementation stores the value, marks it dirty and schedules a rebind, so the views
     * change on the next binding pass rather than at once.
     */
    public abstract void setViewModel(@Nullable DisclaimerDetailViewModel viewModel);

    @Nullable
    public DisclaimerDetailViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * When attachToRoot is false, root only supplies layout parameters, following the usual
     * LayoutInflater rules.
     */
    @NonNull
    public static FragmentDisclaimerDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the overload above, but the caller passes the binding component instead of the
     * application default.
     */
    @NonNull
    @Deprecated
    public static FragmentDisclaimerDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentDisclaimerDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_disclaimer_detail,
                root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent container, so no parent layout parameters are applied to the
     * returned root.
     */
    @NonNull
    public static FragmentDisclaimerDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDisclaimerDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentDisclaimerDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_disclaimer_detail,
                null, false, bindingComponent);
    }

    @NonNull
    public static FragmentDisclaimerDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an inflated fragment_disclaimer_detail layout, because the
     * binding is created for that layout id.
     */
    @NonNull
    @Deprecated
    public static FragmentDisclaimerDetailBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentDisclaimerDetailBinding) bind(bindingComponent, view, R.layout.fragment_disclaimer_detail);
    }
}
