/*
 * Concrete binding for the unavailable-products warning screen. It copies description, main action
 * text and secondary action visibility from viewModel.unavailableProductsData.config into the
 * views and forwards button clicks to the view model. Two dirty bits drive it: setViewModel sets
 * 0x1 and invalidateAll sets 0x2. executeBindings snapshots and clears them, re-reads the config
 * when either bit is set, and attaches click listeners only when 0x2 is set. Clicks arrive through
 * the OnClickListener objects, which call _internalCallbackOnClick with their source id.
 */
package com.obdalio.order.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdalio.order.BR;
import com.obdalio.order.R;
import com.obdalio.order.generated.callback.OnClickListener;

public class FragmentUnavailableProductsWarningBindingImpl extends FragmentUnavailableProductsWarningBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only views with an id but no binding expression are listed here, at indexes 4 to 9.
        // Indexes 0 to 3 are the root and the three views that executeBindings writes to;
        // mapBindings locates those through their tags, which the constructor later clears.
        sViewsWithIds.put(R.id.guideline_left_margin, 4);
        sViewsWithIds.put(R.id.guideline_right_margin, 5);
        sViewsWithIds.put(R.id.tv_screen_title, 6);
        sViewsWithIds.put(R.id.v_divider_top, 7);
        sViewsWithIds.put(R.id.rv_product_list, 8);
        sViewsWithIds.put(R.id.v_divider, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FragmentUnavailableProductsWarningBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 10 slots, indexes 0 to 9, covering every view the layout maps.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentUnavailableProductsWarningBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index mapping: 0 is the root ConstraintLayout, 1 is tvScreenDescription, 2 is btGoBack
        // and 3 is btContinue, followed by the id-only views.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[7]
            );
        // These tags served only to locate the views during mapping, so they are cleared.
        // setRootTag records this binding on the root view so it can be found from that view
        // later.
        this.btContinue.setTag(null);
        this.btGoBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvScreenDescription.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Each listener carries a source id that _internalCallbackOnClick switches on: 1 calls
        // onGoBack and 2 calls onContinue. executeBindings attaches 1 to btGoBack and 2 to
        // btContinue.
        mCallback2 = new OnClickListener(this, 2);
        // Setting flag 0x2 makes the first executeBindings both attach the listeners and push the
        // config values, which are still null or false while no view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because 0x2 alone passes both the 0x3
                // and the 0x2 checks in executeBindings.
                mDirtyFlags = 0x2L;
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
        // A variable of the wrong type makes the cast throw ClassCastException rather than
        // returning false.
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.order.validator.unavailableproducts.UnavailableProductsWarningViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obdalio.order.validator.unavailableproducts.UnavailableProductsWarningViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 on its own makes the next pass re-read the config but leaves the click
            // listeners alone, since those need bit 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        // requestRebind schedules executeBindings rather than running it now, so several setter
        // calls in a row collapse into one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing inside the view model triggers a rebind;
        // new config values show only after setViewModel or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under the lock means a setViewModel that arrives during
        // this pass sets a fresh bit and a new rebind, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean secondaryActionVisible = false;
        com.obdalio.base.core.Text mainActionText = null;
        com.obdalio.order.validator.unavailableproducts.UnavailableProductsWarningViewModel viewModel = mViewModel;
        com.obdalio.base.core.Text description = null;
        com.obdalio.order.validator.unavailableproducts.UnavailableProductsData viewModelUnavailableProductsData = null;
        com.obdalio.order.validator.unavailableproducts.UnavailableProductsWarningConfig viewModelUnavailableProductsDataConfig = null;

        // For example, after setViewModel alone the flags are 0x1: 0x1 & 0x3 is non-zero, so the
        // config is read, and 0x1 & 0x2 is zero, so the listeners are not touched again.
        if ((dirtyFlags & 0x3L) != 0) {



                // If any link in viewModel, unavailableProductsData or config is null, description
                // and mainActionText stay null and secondaryActionVisible stays false, and these
                // defaults are still pushed to the views below.
                if (viewModel != null) {
                    // read viewModel.unavailableProductsData
                    viewModelUnavailableProductsData = viewModel.getUnavailableProductsData();
                }


                if (viewModelUnavailableProductsData != null) {
                    // read viewModel.unavailableProductsData.config
                    viewModelUnavailableProductsDataConfig = viewModelUnavailableProductsData.getConfig();
                }


                if (viewModelUnavailableProductsDataConfig != null) {
                    // read viewModel.unavailableProductsData.config.description
                    description = viewModelUnavailableProductsDataConfig.getDescription();
                    // read viewModel.unavailableProductsData.config.secondaryActionVisible
                    secondaryActionVisible = viewModelUnavailableProductsDataConfig.isSecondaryActionVisible();
                    // read viewModel.unavailableProductsData.config.mainActionText
                    mainActionText = viewModelUnavailableProductsDataConfig.getMainActionText();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.btContinue.setOnClickListener(mCallback2);
            this.btGoBack.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Visibility of btContinue follows secondaryActionVisible, while btGoBack shows
            // mainActionText.
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.btContinue, secondaryActionVisible);
            com.obdalio.uicomponent.core.ButtonExtensionsKt.setText(this.btGoBack, mainActionText);
            com.obdalio.uicomponent.core.TextViewExtentionsKt.setText(this.tvScreenDescription, description);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The view model is read into a local once per click, so a setViewModel on another thread
        // cannot swap it between the null check and the call.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.obdalio.order.validator.unavailableproducts.UnavailableProductsWarningViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A click while no view model is set does nothing.
                if (viewModelJavaLangObjectNull) {










                    viewModel.onGoBack();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.obdalio.order.validator.unavailableproducts.UnavailableProductsWarningViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {










                    viewModel.onContinue();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
