/*
 * Exposes the opt-in bottom sheet's fourteen views as public final fields, with static factories
 * that inflate or bind the bottom_sheet_social_list_opt_in layout. The constructor only receives
 * the view references from a subclass and stores them, and the class declares no bindable
 * variables. Each inflate and bind overload without a component argument forwards to its
 * deprecated twin using DataBindingUtil's default component. Those twins delegate to
 * ViewDataBinding and cast the result to this type.
 */
package com.obdalio.sociallist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdalio.sociallist.R;

public abstract class BottomSheetSocialListOptInBinding extends ViewDataBinding {

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView animIllustration;
    @NonNull
    public final android.widget.ImageView closeIcon;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineStartMargin;
    @NonNull
    public final android.widget.ImageView ivFirstCheck;
    @NonNull
    public final android.widget.ImageView ivSecondCheck;
    @NonNull
    public final com.google.android.material.button.MaterialButton makeListPublicButton;
    @NonNull
    public final android.widget.CheckBox termsAndConditionsCheckbox;
    @NonNull
    public final android.widget.ImageView termsAndConditionsLinkImageview;
    @NonNull
    public final android.widget.TextView termsAndConditionsLinkText;
    @NonNull
    public final android.widget.TextView tvBody;
    @NonNull
    public final android.widget.TextView tvFirstMark;
    @NonNull
    public final android.widget.TextView tvSecondMark;
    @NonNull
    public final android.widget.TextView tvTitle1;
    @NonNull
    public final android.widget.TextView tvTitle2;
    /**
     * _localFieldCount goes straight to ViewDataBinding as the number of observed fields, and each
     * view argument is assigned by position to the field of the same name, so callers must keep
     * this parameter order.
     */
    protected BottomSheetSocialListOptInBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.airbnb.lottie.LottieAnimationView animIllustration
        , android.widget.ImageView closeIcon
        , androidx.constraintlayout.widget.Guideline guidelineStartMargin
        , android.widget.ImageView ivFirstCheck
        , android.widget.ImageView ivSecondCheck
        , com.google.android.material.button.MaterialButton makeListPublicButton
        , android.widget.CheckBox termsAndConditionsCheckbox
        , android.widget.ImageView termsAndConditionsLinkImageview
        , android.widget.TextView termsAndConditionsLinkText
        , android.widget.TextView tvBody
        , android.widget.TextView tvFirstMark
        , android.widget.TextView tvSecondMark
        , android.widget.TextView tvTitle1
        , android.widget.TextView tvTitle2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animIllustration = animIllustration;
        this.closeIcon = closeIcon;
        this.guidelineStartMargin = guidelineStartMargin;
        this.ivFirstCheck = ivFirstCheck;
        this.ivSecondCheck = ivSecondCheck;
        this.makeListPublicButton = makeListPublicButton;
        this.termsAndConditionsCheckbox = termsAndConditionsCheckbox;
        this.termsAndConditionsLinkImageview = termsAndConditionsLinkImageview;
        this.termsAndConditionsLinkText = termsAndConditionsLinkText;
        this.tvBody = tvBody;
        this.tvFirstMark = tvFirstMark;
        this.tvSecondMark = tvSecondMark;
        this.tvTitle1 = tvTitle1;
        this.tvTitle2 = tvTitle2;
    }

    /**
     * With attachToRoot true the inflated sheet is added to root; with false, root only supplies
     * layout parameters, following LayoutInflater's rules.
     */
    @NonNull
    public static BottomSheetSocialListOptInBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BottomSheetSocialListOptInBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (BottomSheetSocialListOptInBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_social_list_opt_in, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and no attachment, so the root view gets no layout parameters from a
     * container here.
     */
    @NonNull
    public static BottomSheetSocialListOptInBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BottomSheetSocialListOptInBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (BottomSheetSocialListOptInBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_social_list_opt_in, null, false, component);
    }
    /**
     * Expects the root view of an inflated bottom_sheet_social_list_opt_in layout and returns its
     * binding cast to this type.
     */
    @NonNull
    public static BottomSheetSocialListOptInBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BottomSheetSocialListOptInBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (BottomSheetSocialListOptInBinding)bind(component, view, R.layout.bottom_sheet_social_list_opt_in);
    }


}
