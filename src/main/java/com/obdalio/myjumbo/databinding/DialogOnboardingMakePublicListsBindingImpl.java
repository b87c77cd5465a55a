/*
 * Connects the onboarding dialog's three tappable views to actions. The close icon dismisses the
 * bottom sheet, the make-public button calls the view model's onViewMore, and the later button
 * calls onDismiss, each with the current dialog. No LiveData is observed, so the dirty flags only
 * gate installing the click listeners, which happens after invalidateAll. The dialog and view
 * model are read at tap time, so replacing either one takes effect on the next tap without
 * rewriting any view.
 */
package com.obdalio.myjumbo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdalio.myjumbo.BR;
import com.obdalio.myjumbo.R;
import com.obdalio.myjumbo.generated.callback.OnClickListener;

public class DialogOnboardingMakePublicListsBindingImpl extends DialogOnboardingMakePublicListsBinding implements com.obdalio.myjumbo.generated.callback.OnClickListener.Listener {


	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final android.util.SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new android.util.SparseIntArray();
		// Slots 4 to 8 hold views found by id that have no binding expression. Slots 1 to 3 are
		// the clickable views, located through the layout's tags.
		sViewsWithIds.put(R.id.guideline_start_margin, 4);
		sViewsWithIds.put(R.id.anim_illustration, 5);
		sViewsWithIds.put(R.id.tv_title_1, 6);
		sViewsWithIds.put(R.id.tv_title_2, 7);
		sViewsWithIds.put(R.id.tv_message, 8);
	}
	// views
	@NonNull
	private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
	// listeners
	private final android.view.View.OnClickListener mCallback14;
	private final android.view.View.OnClickListener mCallback15;
	private final android.view.View.OnClickListener mCallback13;

	public DialogOnboardingMakePublicListsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// Nine slots: the root at 0 plus eight children.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
	}
	private DialogOnboardingMakePublicListsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Zero observable fields. Slot 1 is ivClose, slot 2 is btMakeListPublic and slot 3 is
		// btLater.
		super(bindingComponent, root, 0
				, (com.airbnb.lottie.LottieAnimationView) bindings[5]
				, (com.google.android.material.button.MaterialButton) bindings[3]
				, (com.google.android.material.button.MaterialButton) bindings[2]
				, (androidx.constraintlayout.widget.Guideline) bindings[4]
				, (android.widget.ImageView) bindings[1]
				, (android.widget.TextView) bindings[8]
				, (android.widget.TextView) bindings[6]
				, (android.widget.TextView) bindings[7]
				);
		this.btLater.setTag(null);
		this.btMakeListPublic.setTag(null);
		this.ivClose.setTag(null);
		this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);
		// listeners
		mCallback14 = new OnClickListener(this, 2);
		mCallback15 = new OnClickListener(this, 3);
		// The ids passed here pick the switch arm in _internalCallbackOnClick: 1 close, 2 make
		// public, 3 later.
		mCallback13 = new OnClickListener(this, 1);
		// Sets bit 0x4 so the first executeBindings installs the three listeners.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Assigning replaces the all-ones initial value. Bit 0x4 is the only bit
				// executeBindings tests.
				mDirtyFlags = 0x4L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		if (BR.dialog == variableId) {
			setDialog((com.google.android.material.bottomsheet.BottomSheetDialog) variable);
		}
		else if (BR.viewModel == variableId) {
			setViewModel((com.obdalio.myjumbo.onboarding.OnboardingMakePublicListsViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setDialog(@Nullable com.google.android.material.bottomsheet.BottomSheetDialog Dialog) {
		this.mDialog = Dialog;
		synchronized(this) {
			// executeBindings acts only on 0x4, so this pass rewrites no view. The new dialog is
			// used on the next tap, because the callback reads mDialog at that point.
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(BR.dialog);
		super.requestRebind();
	}
	@Override
	public void setViewModel(@Nullable com.obdalio.myjumbo.onboarding.OnboardingMakePublicListsViewModel ViewModel) {
		this.mViewModel = ViewModel;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(BR.viewModel);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Nothing is observed in this layout, so no field change asks for a rebind.
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Flags are taken and cleared in one lock, so a setter running meanwhile leaves its bit
		// for the next pass.
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		com.google.android.material.bottomsheet.BottomSheetDialog dialog = mDialog;
		com.obdalio.myjumbo.onboarding.OnboardingMakePublicListsViewModel viewModel = mViewModel;
		// Listeners are installed once per invalidateAll; model or dialog changes do not reinstall
		// them.
		if ((dirtyFlags & 0x4L) != 0) {

			this.btLater.setOnClickListener(mCallback15);
			this.btMakeListPublic.setOnClickListener(mCallback14);
			this.ivClose.setOnClickListener(mCallback13);
		}
	}
	@Override
	public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
		// localize variables for thread safety
		// dialog
		com.google.android.material.bottomsheet.BottomSheetDialog dialog = mDialog;
		// viewModel
		com.obdalio.myjumbo.onboarding.OnboardingMakePublicListsViewModel viewModel = mViewModel;
		// viewModel != null
		boolean viewModelJavaLangObjectNull = false;



		// sourceId is the id given to OnClickListener in the constructor. An id outside 1 to 3
		// matches no case and does nothing.
		switch(sourceId) {
			case 1: {
				// dialog != null
				boolean dialogJavaLangObjectNull = false;

				// dialog != null
				dialogJavaLangObjectNull = (dialog) != (null);
				// Closing needs only the dialog; with no dialog set, the tap is ignored.
				if (dialogJavaLangObjectNull) {


					dialog.dismiss();
				}
				break;
			}
			case 2: {
				// viewModel != null
				viewModelJavaLangObjectNull = (viewModel) != (null);
				if (viewModelJavaLangObjectNull) {


					// Only the view model is null-checked, so dialog is passed as null if it was
					// never set.
					viewModel.onViewMore(dialog);
				}
				break;
			}
			case 3: {
				// viewModel != null
				viewModelJavaLangObjectNull = (viewModel) != (null);
				if (viewModelJavaLangObjectNull) {


					// Same pattern as the make-public case, run by the later button.
					viewModel.onDismiss(dialog);
				}
				break;
			}
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): dialog
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
