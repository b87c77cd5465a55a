/*
 * Abstract binding for the view_product_assistance_tool layout. It keeps the layout's seven views
 * as final fields, holds a bindable ProductAssistanceToolViewModel and offers static inflate and
 * bind helpers. setViewModel is abstract, so a subclass decides how the model reaches the views.
 */
package com.obdalio.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.obdalio.product.ProductAssistanceToolViewModel;
import com.obdalio.product.R;

public abstract class ViewProductAssistanceToolBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final Guideline leftGuideline;

    @NonNull
    public final ConstraintLayout promoAssistance;

    @NonNull
    public final MaterialButton promotionButton;

    @NonNull
    public final View promotionDivider;

    @NonNull
    public final RecyclerView rvProducts;

    @NonNull
    public final MaterialTextView tvTitle;

    @Bindable
    protected ProductAssistanceToolViewModel mViewModel;

    /**
     * The view references are handed in by the subclass. _localFieldCount is the number of
     * observables that subclass may register.
     */
    protected ViewProductAssistanceToolBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivClose, Guideline leftGuideline, ConstraintLayout promoAssistance,
        MaterialButton promotionButton, View promotionDivider, RecyclerView rvProducts,
        MaterialTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.leftGuideline = leftGuideline;
        this.promoAssistance = promoAssistance;
        this.promotionButton = promotionButton;
        this.promotionDivider = promotionDivider;
        this.rvProducts = rvProducts;
        this.tvTitle = tvTitle;
    }

    /**
     * Implementations are expected to store the model in mViewModel and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable ProductAssistanceToolViewModel viewModel);

    @Nullable
    public ProductAssistanceToolViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewProductAssistanceToolBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component fall back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewProductAssistanceToolBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal returns the binding mapped to this layout; the explicit type argument
        // stands in for a cast.
        return ViewDataBinding.<ViewProductAssistanceToolBinding>inflateInternal(inflater, R.layout.view_product_assistance_tool, root, attachToRoot, component);
    }

    @NonNull
    public static ViewProductAssistanceToolBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewProductAssistanceToolBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the root view
        // itself.
        return ViewDataBinding.<ViewProductAssistanceToolBinding>inflateInternal(inflater, R.layout.view_product_assistance_tool, null, false, component);
    }

    /**
     * bind wraps a view already inflated from view_product_assistance_tool.
     */
    public static ViewProductAssistanceToolBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewProductAssistanceToolBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast relies on the layout being mapped to this binding type.
        return (ViewProductAssistanceToolBinding)bind(component, view, R.layout.view_product_assistance_tool);
    }
}
