/*
 * Keeps the profile cell's views in step with five LiveData values of the view model, and forwards
 * a tap on the root layout to the view model's onClick. Each source sets its own bit in
 * mDirtyFlags when it changes. Setting the view model sets a bit that every group shares, and
 * invalidateAll sets a bit that forces every group plus the click listener. executeBindings takes
 * and clears those bits under the lock, re-reads and re-registers only the LiveData groups whose
 * bits are set, and writes only the views those groups feed. The spend-limit text is chosen in two
 * steps: first a null check is recorded as an extra local bit, then either the value or a fallback
 * string is formatted.
 */
package com.obdalio.myjumbo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdalio.myjumbo.BR;
import com.obdalio.myjumbo.R;
import com.obdalio.myjumbo.generated.callback.OnClickListener;

public class CellMyjumboProfileBindingImpl extends CellMyjumboProfileBinding implements com.obdalio.myjumbo.generated.callback.OnClickListener.Listener {


	private static final ViewDataBinding.IncludedLayouts sIncludes;
	/**
	 * Views without a binding expression are found by id into fixed slots 4 and 5 of the bindings
	 * array. Slots 0 to 3 are filled from the layout's own binding tags.
	 */
	private static final android.util.SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new android.util.SparseIntArray();
		sViewsWithIds.put(R.id.tv_logged_in_hello, 4);
		sViewsWithIds.put(R.id.tv_arrow, 5);
	}
	// views
	@NonNull
	private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
	// listeners
	private final android.view.View.OnClickListener mCallback7;

	public CellMyjumboProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// Six slots cover the root plus five children, so the indices cast below run from 0 to 5.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}
	private CellMyjumboProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 5 is the number of watched LiveData sources, matching local field ids 0 to 4 in
		// onFieldChange. Slot 3 is textCompanySpendLimit, 2 is tvCompanyName, 4 is
		// tvLoggedInHello, 1 is tvLoggedInUser and 5 is tvArrow.
		super(bindingComponent, root, 5
				, (android.widget.TextView) bindings[3]
				, (android.widget.ImageView) bindings[5]
				, (android.widget.TextView) bindings[2]
				, (android.widget.TextView) bindings[4]
				, (android.widget.TextView) bindings[1]
				);
		this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		// The tags served only to locate views, so they are cleared; setRootTag then records this
		// binding on the root view.
		this.mboundView0.setTag(null);
		this.textCompanySpendLimit.setTag(null);
		this.tvCompanyName.setTag(null);
		this.tvLoggedInUser.setTag(null);
		setRootTag(root);
		// listeners
		mCallback7 = new OnClickListener(this, 1);
		// Runs after mCallback7 exists, because the first executeBindings installs that callback
		// on the root.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// This assigns rather than ORs, which also replaces the all-ones initial value
				// during construction. Every section of executeBindings tests a mask that contains
				// 0x40, so all views and the click listener are refreshed.
				mDirtyFlags = 0x40L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// True while any bit set since the last executeBindings is still uncleared.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// Only the viewModel variable is known here. Any other id returns false so the caller can
		// tell the value was not applied.
		if (BR.viewModel == variableId) {
			setViewModel((com.obdalio.myjumbo.profile.MyJumboProfileViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setViewModel(@Nullable com.obdalio.myjumbo.profile.MyJumboProfileViewModel ViewModel) {
		this.mViewModel = ViewModel;
		synchronized(this) {
			// Bit 0x20 is in every group mask (0x61, 0x62, 0x64, 0x68, 0x70), so all five sources
			// are re-read from the new model. It is not in 0x40, so the root click listener is
			// left alone.
			mDirtyFlags |= 0x20L;
		}
		notifyPropertyChanged(BR.viewModel);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0
		// spendLimit, 1 companyName, 2 showSpendLimit, 3 userName, 4 showCompanyName. A true
		// result tells the base class a rebind is needed.
		switch (localFieldId) {
			case 0 :
				return onChangeViewModelSpendLimit((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
			case 1 :
				return onChangeViewModelCompanyName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
			case 2 :
				return onChangeViewModelShowSpendLimit((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
			case 3 :
				return onChangeViewModelUserName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
			case 4 :
				return onChangeViewModelShowCompanyName((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
		}
		return false;
	}
	private boolean onChangeViewModelSpendLimit(androidx.lifecycle.LiveData<java.lang.String> ViewModelSpendLimit, int fieldId) {
		// LiveData changes arrive as BR._all; any other field id leaves the flags untouched and
		// returns false. The four handlers below follow the same rule, each with its own bit.
		if (fieldId == BR._all) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelCompanyName(androidx.lifecycle.LiveData<java.lang.String> ViewModelCompanyName, int fieldId) {
		if (fieldId == BR._all) {
			synchronized(this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelShowSpendLimit(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowSpendLimit, int fieldId) {
		if (fieldId == BR._all) {
			synchronized(this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelUserName(androidx.lifecycle.LiveData<java.lang.String> ViewModelUserName, int fieldId) {
		if (fieldId == BR._all) {
			synchronized(this) {
				mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelShowCompanyName(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowCompanyName, int fieldId) {
		if (fieldId == BR._all) {
			synchronized(this) {
				mDirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Flags are read and cleared inside one lock. A change that arrives while the views are
		// being written therefore sets fresh bits for the next pass instead of being lost.
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		java.lang.String viewModelSpendLimitGetValue = null;
		boolean viewModelShowCompanyNameSafeUnbox = false;
		java.lang.String viewModelSpendLimit = null;
		java.lang.String viewModelUserNameGetValue = null;
		// Read once so that the whole pass works on a single model, even if setViewModel runs
		// meanwhile.
		com.obdalio.myjumbo.profile.MyJumboProfileViewModel viewModel = mViewModel;
		androidx.lifecycle.LiveData<java.lang.String> viewModelSpendLimitGet = null;
		java.lang.String viewModelCompanyNameGetValue = null;
		androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowSpendLimit = null;
		androidx.lifecycle.LiveData<java.lang.String> viewModelCompanyNameGet = null;
		java.lang.String viewModelSpendLimitText = null;
		boolean viewModelSpendLimitGetValueJavaLangObjectNull = false;
		androidx.lifecycle.LiveData<java.lang.String> viewModelUserName = null;
		boolean viewModelShowSpendLimitSafeUnbox = false;
		androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowCompanyName = null;
		java.lang.Boolean viewModelShowCompanyNameGetValue = null;
		java.lang.Boolean viewModelShowSpendLimitValue = null;

		// 0x7f covers bits 0 to 6. The value bits 0x80 and 0x100 are added to the local copy
		// further down.
		if ((dirtyFlags & 0x7fL) != 0) {


			if ((dirtyFlags & 0x61L) != 0) {
					// read viewModel != null ? viewModel.spendLimit : null
					viewModelSpendLimitGet = ((viewModel) != null) ? viewModel.getSpendLimit() : null;

					// Moves the observer in slot 0 onto whichever LiveData the current model
					// returns. When the model is missing, null is passed instead.
					updateLiveDataRegistration(0, viewModelSpendLimitGet);


					if (viewModelSpendLimitGet != null) {
						// read viewModel.spendLimit.value
						viewModelSpendLimitGetValue = viewModelSpendLimitGet.getValue();
					}

					// read viewModel.spendLimit.value != null
					viewModelSpendLimitGetValueJavaLangObjectNull = ((viewModelSpendLimitGetValue) != null);
				// Records the null check as a local bit. A value such as "500" adds 0x100 and is
				// formatted below; a null value adds 0x80 and leads to the fallback text.
				if((dirtyFlags & 0x61L) != 0) {
					if(viewModelSpendLimitGetValueJavaLangObjectNull) {
							dirtyFlags |= 0x100L;
					}
					else {
							dirtyFlags |= 0x80L;
					}
				}
			}
			else {
					// read viewModel != null ? viewModel.spendLimit : null
					viewModelSpendLimitGet = null;

					// read @string/myjumbo_profile_spend_limit.format(viewModel.spendLimit.value)
					viewModelSpendLimit = null;

					// read viewModel.spendLimit.value != null
					viewModelSpendLimitGetValueJavaLangObjectNull = false;
			}
			// Mask 0x62 means the company-name source changed, the model was replaced, or
			// invalidateAll ran. Each group below uses the same pattern with its own bit.
			if ((dirtyFlags & 0x62L) != 0) {

					// read viewModel != null ? viewModel.companyName : null
					viewModelCompanyNameGet = ((viewModel) != null) ? viewModel.getCompanyName() : null;

					updateLiveDataRegistration(1, viewModelCompanyNameGet);


					if (viewModelCompanyNameGet != null) {
						// read viewModel.companyName.value
						viewModelCompanyNameGetValue = viewModelCompanyNameGet.getValue();
					}
			}
			// safeUnbox turns a missing model, a missing LiveData or a null value into false.
			if ((dirtyFlags & 0x64L) != 0) {

					// read viewModel != null ? viewModel.showSpendLimit : null
					viewModelShowSpendLimit = ((viewModel) != null) ? viewModel.getShowSpendLimit() : null;

					updateLiveDataRegistration(2, viewModelShowSpendLimit);


					if (viewModelShowSpendLimit != null) {
						// read viewModel.showSpendLimit.value
						viewModelShowSpendLimitValue = viewModelShowSpendLimit.getValue();
					}
				// read safeUnbox(viewModel.showSpendLimit.value)
				viewModelShowSpendLimitSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowSpendLimitValue);
			}
			if ((dirtyFlags & 0x68L) != 0) {

					// read viewModel != null ? viewModel.userName : null
					viewModelUserName = ((viewModel) != null) ? viewModel.getUserName() : null;

					updateLiveDataRegistration(3, viewModelUserName);


					if (viewModelUserName != null) {
						// read viewModel.userName.value
						viewModelUserNameGetValue = viewModelUserName.getValue();
					}
			}
			// As with showSpendLimit, a null showCompanyName value unboxes to false.
			if ((dirtyFlags & 0x70L) != 0) {

					// read viewModel != null ? viewModel.showCompanyName : null
					viewModelShowCompanyName = ((viewModel) != null) ? viewModel.getShowCompanyName() : null;

					updateLiveDataRegistration(4, viewModelShowCompanyName);


					if (viewModelShowCompanyName != null) {
						// read viewModel.showCompanyName.value
						viewModelShowCompanyNameGetValue = viewModelShowCompanyName.getValue();
					}
				// read safeUnbox(viewModel.showCompanyName.value)
				viewModelShowCompanyNameSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowCompanyNameGetValue);
			}
		}
		// Runs only for a non-null value, so the format never receives null from here.
		if ((dirtyFlags & 0x100L) != 0) {

				// read @string/myjumbo_profile_spend_limit.format(viewModel.spendLimit.value)
				viewModelSpendLimit = java.lang.String.format(textCompanySpendLimit.getResources().getString(R.string.myjumbo_profile_spend_limit), viewModelSpendLimitGetValue);
		}
		// With 0x100 set, the string formatted above is used. Otherwise the same format resource
		// is filled with the not-available string resource.
		if ((dirtyFlags & 0x61L) != 0) {

				// read viewModel.spendLimit.value != null ? @string/myjumbo_profile_spend_limit.format(viewModel.spendLimit.value) : @string/myjumbo_profile_spend_limit.format(@string/myjumbo_profile_spend_limit_non_available)
				viewModelSpendLimitText = (viewModelSpendLimitGetValueJavaLangObjectNull) ? ((viewModelSpendLimit)) : (java.lang.String.format(textCompanySpendLimit.getResources().getString(R.string.myjumbo_profile_spend_limit), textCompanySpendLimit.getResources().getString(R.string.myjumbo_profile_spend_limit_non_available)));
		}
		// Only invalidateAll sets 0x40, so the root listener is installed on that pass and not on
		// model or data changes.
		if ((dirtyFlags & 0x40L) != 0) {

			this.mboundView0.setOnClickListener(mCallback7);
		}
		if ((dirtyFlags & 0x64L) != 0) {

			// The text below is still written when this flag is false.
			com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.textCompanySpendLimit, viewModelShowSpendLimitSafeUnbox);
		}
		if ((dirtyFlags & 0x61L) != 0) {

			// Unlike the other two TextViews, this one is filled through setTextFromHtml.
			com.obdalio.uicomponent.core.TextViewExtentionsKt.setTextFromHtml(this.textCompanySpendLimit, viewModelSpendLimitText);
		}
		if ((dirtyFlags & 0x62L) != 0) {

			// When the model or its value is missing, null is passed on as the text.
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCompanyName, viewModelCompanyNameGetValue);
		}
		if ((dirtyFlags & 0x70L) != 0) {

			com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.tvCompanyName, viewModelShowCompanyNameSafeUnbox);
		}
		if ((dirtyFlags & 0x68L) != 0) {

			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLoggedInUser, viewModelUserNameGetValue);
		}
	}
	/**
	 * Only one callback exists (id 1, on the root), so sourceId is not examined. The model is
	 * copied to a local so the null check and the call see the same object. A tap with no model
	 * does nothing.
	 */
	@Override
	public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
		// localize variables for thread safety
		// viewModel
		com.obdalio.myjumbo.profile.MyJumboProfileViewModel viewModel = mViewModel;
		// viewModel != null
		boolean viewModelJavaLangObjectNull = false;



		viewModelJavaLangObjectNull = (viewModel) != (null);
		if (viewModelJavaLangObjectNull) {


			viewModel.onClick();
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): viewModel.spendLimit
        flag 1 (0x2L): viewModel.companyName
        flag 2 (0x4L): viewModel.showSpendLimit
        flag 3 (0x8L): viewModel.userName
        flag 4 (0x10L): viewModel.showCompanyName
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.spendLimit.value == null
        flag 8 (0x100L): viewModel.spendLimit.value != null
    flag mapping end*/
}
