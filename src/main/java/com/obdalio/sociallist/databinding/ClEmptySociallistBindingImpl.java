/*
 * Concrete binding for cl_empty_sociallist. isVisible drives the root layout's visibility, the
 * view model's showButtonEmptyState drives the onboarding button's visibility, and a tap on that
 * button calls the view model's showSwipeOnboarding. Setters record a bit in mDirtyFlags and
 * request a rebind. executeBindings then clears the flags under the lock and, by masking, updates
 * only the views that depend on the changed inputs. The listener is created once and looks up the
 * current view model on every tap.
 */
package com.obdalio.sociallist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdalio.sociallist.BR;
import com.obdalio.sociallist.R;

public class ClEmptySociallistBindingImpl extends ClEmptySociallistBinding implements com.obdalio.sociallist.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with no expression of their own get slots 2 and 3; slot 0 is the root and slot 1
        // the onboarding button.
        sViewsWithIds.put(R.id.lav_empty_anim, 2);
        sViewsWithIds.put(R.id.textView, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    // dirty flag: 0x1 isVisible, 0x2 viewModel, 0x4 invalidateAll
    private  long mDirtyFlags = -1L;

    public ClEmptySociallistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 4-slot array from the inflated tree in one pass, and the private
        // constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ClEmptySociallistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.onboardingButtonSociallist.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.obdalio.sociallist.generated.callback.OnClickListener(this, 1);
        // Forces a first pass so that visibility, button state and the listener are applied even
        // if no setter runs.
        invalidateAll();
    }

    /**
     * Setting only 0x4 still triggers all three updates, because each check in executeBindings
     * (0x5, 0x4, 0x6) includes that bit.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Unknown BR ids return false so that callers can tell the variable is not in this layout;
        // a value of the wrong type for a known id throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.isVisible == variableId) {
            setIsVisible((java.lang.Boolean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.sociallist.view.listdetail.ListDetailHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsVisible(@Nullable java.lang.Boolean IsVisible) {
        this.mIsVisible = IsVisible;
        synchronized(this) {
            // Bit 0x1 falls only in the 0x5 mask, so only the root visibility is recomputed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isVisible);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.obdalio.sociallist.view.listdetail.ListDetailHeaderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls only in the 0x6 mask: a new view model re-reads showButtonEmptyState
            // and updates the button, leaving root visibility untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the flags out under the setters' lock keeps a bit that a setter sets mid-pass
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isVisible = mIsVisible;
        com.obdalio.sociallist.view.listdetail.ListDetailHeaderViewModel viewModel = mViewModel;
        boolean isVisibleField = false;
        boolean viewModelShowButtonEmptyStateJavaLangBooleanTrueViewModelGetShowButtonEmptyState = false;

        if ((dirtyFlags & 0x5L) != 0) {

                // Unlike the favourites layout, a null isVisible resolves to false here, so the
                // root receives false until a flag is set.
                if (isVisible == null) {
                    isVisibleField = false;
                }
                else {
                    isVisibleField = isVisible;
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(isVisible == null) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // With no view model the value stays false. It is read only during a pass, so a
                // later change inside the view model reaches the button only after setViewModel or
                // invalidateAll schedules another pass.
                if (viewModel != null) {
                    // read viewModel.showButtonEmptyState
                    viewModelShowButtonEmptyStateJavaLangBooleanTrueViewModelGetShowButtonEmptyState = viewModel.getShowButtonEmptyState();
                }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // Runs only when the flag or a full rebind is pending, so a view model change does not
            // touch the root.
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.rootLayout, isVisibleField);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on a full rebind, since the listener instance never changes.
            this.onboardingButtonSociallist.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // For example, a view model whose getShowButtonEmptyState returns true passes true
            // here, and a null view model passes false.
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.onboardingButtonSociallist, viewModelShowButtonEmptyStateJavaLangBooleanTrueViewModelGetShowButtonEmptyState);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.obdalio.sociallist.view.listdetail.ListDetailHeaderViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A tap with no view model set does nothing; sourceId goes unchecked because only the
        // callback with id 1 exists.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.showSwipeOnboarding();
        }
    }
}
