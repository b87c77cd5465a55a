/*
 * Declares the typed handle for the profile cell layout: public final references to its five views
 * plus a bindable view-model slot, and static factories that either inflate the layout or attach
 * to a view that already holds it. Both factory routes go through ViewDataBinding, and the result
 * is cast to this type. The abstract setter leaves storing the model and refreshing the views to
 * the concrete binding.
 */
package com.obdalio.myjumbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdalio.myjumbo.R;
import com.obdalio.myjumbo.profile.MyJumboProfileViewModel;

public abstract class CellMyjumboProfileBinding extends ViewDataBinding {

	/**
	 * Only the setter assigns this field; getViewModel just hands it back.
	 */
	@Bindable
	protected MyJumboProfileViewModel mViewModel;
	@NonNull
	public final TextView textCompanySpendLimit;
	@NonNull
	public final ImageView tvArrow;
	@NonNull
	public final TextView tvCompanyName;
	@NonNull
	public final TextView tvLoggedInHello;
	@NonNull
	public final TextView tvLoggedInUser;

	/**
	 * The subclass passes views it has already found. _localFieldCount is how many observable
	 * sources the base class tracks for change callbacks.
	 */
	protected CellMyjumboProfileBinding(Object _bindingComponent,
			View _root, int _localFieldCount, TextView textCompanySpendLimit,
			ImageView tvArrow, TextView tvCompanyName, TextView tvLoggedInHello,
			TextView tvLoggedInUser) {
		super(_bindingComponent, _root, _localFieldCount);

		this.textCompanySpendLimit = textCompanySpendLimit;
		this.tvArrow = tvArrow;
		this.tvCompanyName = tvCompanyName;
		this.tvLoggedInHello = tvLoggedInHello;
		this.tvLoggedInUser = tvLoggedInUser;
	}


	@Nullable
	public MyJumboProfileViewModel getViewModel() {
		return mViewModel;
	}



	public abstract void setViewModel(@Nullable MyJumboProfileViewModel viewModel);


	/**
	 * attachToRoot follows LayoutInflater: when true the inflated view is added to root, otherwise
	 * root only supplies layout params.
	 */
	@NonNull
	public  static CellMyjumboProfileBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public  static CellMyjumboProfileBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot,
			@Nullable Object bindingComponent) {
		return (CellMyjumboProfileBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cell_myjumbo_profile, root, attachToRoot, bindingComponent);
	}


	/**
	 * Inflates with no parent, so attaching the view is left to the caller.
	 */
	@NonNull
	public  static CellMyjumboProfileBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public  static CellMyjumboProfileBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object bindingComponent) {
		return (CellMyjumboProfileBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cell_myjumbo_profile, null, false, bindingComponent);
	}


	/**
	 * Attaches to a view already inflated from this layout, using the default binding component.
	 */
	public  static CellMyjumboProfileBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public  static CellMyjumboProfileBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
		return (CellMyjumboProfileBinding)bind(bindingComponent, view, R.layout.cell_myjumbo_profile);
	}

}
