/*
 * Gives typed access to the views of fragment_promo_warning_time_slot. It has no bindable
 * variables, so it only holds view references. Its constructor takes the views already found and
 * cast by a subclass. The static inflate and bind overloads delegate to ViewDataBinding with this
 * layout id and either the default or a supplied binding component, then cast the result to this
 * type.
 */
package com.obdalio.feature.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.obdalio.feature.checkout.R;

public abstract class FragmentPromoWarningTimeSlotBinding extends ViewDataBinding {
    /**
     * Set once in the constructor and never reassigned, like every view field here.
     */
    @NonNull
    public final MaterialButton btContinue;

    @NonNull
    public final Guideline guidelineLeftMargin;

    @NonNull
    public final Guideline guidelineRightMargin;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final TextView tvScreenDescription;

    @NonNull
    public final TextView tvScreenTitle;

    /**
     * The argument order is fixed, with the button first and the title last. A subclass must keep
     * it, since the matching types of the two Guidelines and the two TextViews would not catch a
     * swap.
     */
    protected FragmentPromoWarningTimeSlotBinding(Object _bindingComponent, View _root,
            int _localFieldCount, MaterialButton btContinue, Guideline guidelineLeftMargin,
            Guideline guidelineRightMargin, ImageView ivImage, TextView tvScreenDescription,
            TextView tvScreenTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btContinue = btContinue;
        this.guidelineLeftMargin = guidelineLeftMargin;
        this.guidelineRightMargin = guidelineRightMargin;
        this.ivImage = ivImage;
        this.tvScreenDescription = tvScreenDescription;
        this.tvScreenTitle = tvScreenTitle;
    }

    @NonNull
    public static FragmentPromoWarningTimeSlotBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // This overload only adds the default component before delegating.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
     */
    @Deprecated
    @NonNull
    public static FragmentPromoWarningTimeSlotBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root serves only for layout params.
        return ViewDataBinding.<FragmentPromoWarningTimeSlotBinding>inflateInternal(inflater, R.layout.fragment_promo_warning_time_slot, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPromoWarningTimeSlotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater)} instead.
     */
    @Deprecated
    @NonNull
    public static FragmentPromoWarningTimeSlotBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No container, so the root gets no layout params and is not attached.
        return ViewDataBinding.<FragmentPromoWarningTimeSlotBinding>inflateInternal(inflater, R.layout.fragment_promo_warning_time_slot, null, false, component);
    }

    @NonNull
    public static FragmentPromoWarningTimeSlotBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #bind(android.view.View)} instead.
     */
    @Deprecated
    @NonNull
    public static FragmentPromoWarningTimeSlotBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id selects which binding the library builds for view, so view should be the
        // root of that layout.
        return (FragmentPromoWarningTimeSlotBinding)bind(component, view, R.layout.fragment_promo_warning_time_slot);
    }
}
