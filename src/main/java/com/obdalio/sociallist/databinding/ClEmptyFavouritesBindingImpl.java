/*
 * Concrete binding for cl_empty_favourites: it turns the isVisible flag into the visibility of the
 * root layout and routes taps on the onboarding button to the view model. Each setter stores its
 * value, sets its bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears
 * the flags under the lock and updates only the views whose bits are set. The click listener is
 * built once in the constructor and attached on a full rebind, and at click time it reads the
 * current view model, so replacing the view model needs no new listener.
 */
package com.obdalio.sociallist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdalio.sociallist.BR;
import com.obdalio.sociallist.R;

public class ClEmptyFavouritesBindingImpl extends ClEmptyFavouritesBinding implements com.obdalio.sociallist.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Gives slots in the bindings array to views that need a field but carry no expression;
        // the root takes slot 0, and the onboarding button, bound through the listener, takes slot
        // 1.
        sViewsWithIds.put(R.id.lav_empty_anim, 2);
        sViewsWithIds.put(R.id.tv_favorites_emptystate, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    // dirty flag: 0x1 isVisible, 0x2 viewModel, 0x4 invalidateAll
    private  long mDirtyFlags = -1L;

    public ClEmptyFavouritesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills an array of 4 views, which the
        // private constructor then casts by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ClEmptyFavouritesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the marker tags that the layout set on these views for mapBindings.
        this.rootLayout.setTag(null);
        this.onboardingButtonFavorites.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.obdalio.sociallist.generated.callback.OnClickListener(this, 1);
        // Makes sure the first pass applies visibility and attaches the listener even if no setter
        // is ever called.
        invalidateAll();
    }

    /**
     * Replaces every pending bit with 0x4. This is enough because the 0x5 check covers the root
     * visibility and the 0x4 check covers the listener; for example, a pending 0x1 becomes 0x4 and
     * still updates visibility.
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
        // True while any bit remains, meaning a setter or invalidateAll has run since the last
        // executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Lets generic code set variables by BR id. An id this layout does not use returns false,
        // and a value of the wrong type for a known id fails the cast with ClassCastException.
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
            // Sets only bit 0x1, so the next pass recomputes root visibility and leaves the click
            // listener alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isVisible);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.obdalio.sociallist.view.listdetail.ListDetailHeaderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 matches neither the 0x5 nor the 0x4 check below, so a new view model alone
            // updates no views; the click handler picks it up from mViewModel when the button is
            // tapped.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is nothing to react
        // to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under the same lock the setters use means a setter
        // running during this pass leaves its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isVisible = mIsVisible;
        com.obdalio.sociallist.view.listdetail.ListDetailHeaderViewModel viewModel = mViewModel;
        boolean isVisibleNull = false;
        boolean BooleantrueIsVisible = false;

        if ((dirtyFlags & 0x5L) != 0) {

                isVisibleNull = (isVisible) == (null);
            if((dirtyFlags & 0x5L) != 0) {
                if(isVisibleNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // an unset isVisible counts as visible
                BooleantrueIsVisible = ((isVisibleNull) ? (true) : (isVisible.booleanValue()));
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // For example, a null isVisible yields true and Boolean.FALSE yields false before the
            // flag is handed to setViewVisibility.
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.rootLayout, BooleantrueIsVisible);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Set only on a full rebind, since the listener object never changes.
            this.onboardingButtonFavorites.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.obdalio.sociallist.view.listdetail.ListDetailHeaderViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // With no view model set, the tap is ignored; sourceId is not checked because this layout
        // registers a single callback, with id 1.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.showSwipeOnboarding();
        }
    }
}
