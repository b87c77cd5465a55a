/*
 * Declares the typed handle for the make-public-lists onboarding dialog layout: public final
 * references to its eight views and two bindable slots, the bottom sheet dialog and its view
 * model. Static factories inflate the layout or attach to an existing view through
 * ViewDataBinding, then cast the result to this type. The abstract setters are left to the
 * concrete binding, which decides what each change refreshes.
 */
package com.obdalio.myjumbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.obdalio.myjumbo.R;
import com.obdalio.myjumbo.onboarding.OnboardingMakePublicListsViewModel;

public abstract class DialogOnboardingMakePublicListsBinding extends ViewDataBinding {

	/**
	 * Kept so the layout's click handlers can dismiss the hosting sheet or pass it on; it stays
	 * null until set.
	 */
	@Bindable
	protected BottomSheetDialog mDialog;
	@Bindable
	protected OnboardingMakePublicListsViewModel mViewModel;
	@NonNull
	public final LottieAnimationView animIllustration;
	@NonNull
	public final MaterialButton btLater;
	@NonNull
	public final MaterialButton btMakeListPublic;
	@NonNull
	public final Guideline guidelineStartMargin;
	@NonNull
	public final ImageView ivClose;
	@NonNull
	public final TextView tvMessage;
	@NonNull
	public final TextView tvTitle1;
	@NonNull
	public final TextView tvTitle2;

	/**
	 * The views arrive already found; the base class only stores them along with the
	 * observable-field count.
	 */
	protected DialogOnboardingMakePublicListsBinding(Object _bindingComponent,
			View _root, int _localFieldCount, LottieAnimationView animIllustration,
			MaterialButton btLater, MaterialButton btMakeListPublic,
			Guideline guidelineStartMargin, ImageView ivClose, TextView tvMessage,
			TextView tvTitle1, TextView tvTitle2) {
		super(_bindingComponent, _root, _localFieldCount);

		this.animIllustration = animIllustration;
		this.btLater = btLater;
		this.btMakeListPublic = btMakeListPublic;
		this.guidelineStartMargin = guidelineStartMargin;
		this.ivClose = ivClose;
		this.tvMessage = tvMessage;
		this.tvTitle1 = tvTitle1;
		this.tvTitle2 = tvTitle2;
	}


	@Nullable
	public BottomSheetDialog getDialog() {
		return mDialog;
	}

	/**
	 * Abstract so the concrete binding controls how a new dialog is stored and what it schedules.
	 */
	public abstract void setDialog(@Nullable BottomSheetDialog dialog);

	@Nullable
	public OnboardingMakePublicListsViewModel getViewModel() {
		return mViewModel;
	}



	public abstract void setViewModel(@Nullable OnboardingMakePublicListsViewModel viewModel);


	/**
	 * attachToRoot decides whether the inflated content is added to root or only takes layout
	 * params from it.
	 */
	@NonNull
	public  static DialogOnboardingMakePublicListsBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public  static DialogOnboardingMakePublicListsBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot,
			@Nullable Object bindingComponent) {
		return (DialogOnboardingMakePublicListsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_onboarding_make_public_lists, root, attachToRoot, bindingComponent);
	}


	/**
	 * Inflates with no parent, leaving attachment of the view to the caller.
	 */
	@NonNull
	public  static DialogOnboardingMakePublicListsBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public  static DialogOnboardingMakePublicListsBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object bindingComponent) {
		return (DialogOnboardingMakePublicListsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_onboarding_make_public_lists, null, false, bindingComponent);
	}


	/**
	 * Attaches to a view already inflated from this layout, using the default binding component.
	 */
	public  static DialogOnboardingMakePublicListsBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public  static DialogOnboardingMakePublicListsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
		return (DialogOnboardingMakePublicListsBinding)bind(bindingComponent, view, R.layout.dialog_onboarding_make_public_lists);
	}

}
